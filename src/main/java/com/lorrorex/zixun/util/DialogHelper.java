/*
 * Builds, shows and returns the app's dialogs through static methods that share no state. Most of
 * them inflate a layout with no parent and wire its views to listener objects that also hold the
 * new dialog. They then anchor the window to the bottom of the screen, let a touch outside cancel
 * it, and show it. The wheel pickers hand the shown dialog to their wheel view afterwards. The
 * progress, custom and simple dialogs are skipped when the context is a finishing Activity; null
 * then comes back, and the caller must check for it.
 */
package com.lorrorex.zixun.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrorex.libs.widget.dialog.CustomAreaWheelView;
import com.lorrorex.libs.widget.dialog.CustomDataTimerWheelView;
import com.lorrorex.libs.widget.dialog.CustomDialog;
import com.lorrorex.libs.widget.dialog.CustomDialogListener;
import com.lorrorex.libs.widget.dialog.CustomWheelView;
import com.lorrorex.libs.widget.dialog.DataTimerWheelListener;
import com.lorrorex.libs.widget.dialog.OnAreaWheelViewClickListener;
import com.lorrorex.libs.widget.dialog.WheelListener;
import com.lorrorex.libs.widget.tagview.TagCloudLayout;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.AgeTags;
import com.lorrorex.zixun.ui.activity.home.OnDialogClickListener;
import com.lorrorex.zixun.ui.adapter.AgeTagAdapter;
import com.lorrorex.zixun.ui.adapter.HorizontalAdapter;
import com.lorrorex.zixun.ui.fragment.AgeTagsSelectCallback;
import com.lorrorex.zixun.ui.view.dialog.DialogClickListener;
import com.lorrorex.zixun.ui.view.dialog.EditTextDialog;
import com.lorrorex.zixun.ui.view.home.recyclehorizontal.MyRecyclerView;
import com.lorrorex.zixun.ui.view.home.recyclehorizontal.OnItemScrollChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every method is static and builds a fresh dialog on each call.
 */
public class DialogHelper {

    /**
     * Shows a bottom-anchored province and city picker; the two int arguments are item indexes
     * passed unchanged to the wheel view.
     */
    public static Dialog showAreaWheelDialog(Context context, int defaultProvinceItem, int defaultCityItem, final OnAreaWheelViewClickListener listener) {
        final Dialog mDialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_dialog_area_wheel_view, null);

        final CustomAreaWheelView centreView = (CustomAreaWheelView) layout.findViewById(R.id.custom_areaWheelView);
        centreView.setOnAreaWheelViewClickListener(listener);
        centreView.setProvinceItem(defaultProvinceItem);
        centreView.setCityViewItem(defaultCityItem);
        // initView runs last, after the listener and both default items are already in place on
        // the wheel view.
        centreView.initView();

        layout.setMinimumWidth(2000);
        Window window = mDialog.getWindow();
        // Only gravity is changed on the window's attributes, and the edited object is passed back
        // through onWindowAttributesChanged so the dialog applies it.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        mDialog.onWindowAttributesChanged(lp);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(layout);
        mDialog.show();

        // The wheel view gets the dialog only after show, so it holds the same instance that is
        // returned to the caller.
        centreView.setParentDialog(mDialog);
        return mDialog;
    }

    /**
     * Shows a bottom sheet with up to two option buttons and a cancel button. firstMsg and
     * secondMsg are string resource ids, and caputreEnable and picEnable decide whether each
     * option is shown. For example, showCaptureDialog passes true for both, so both buttons get
     * their text and the space view stays visible.
     */
    public static Dialog showSelectDialog(Context context, int firstMsg, int secondMsg, boolean caputreEnable, boolean picEnable, final OnClickListener listener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_custom_selectview, null);
        View containerView = layout.findViewById(R.id.view_custom_selector_container);
        layout.setMinimumWidth(10000);
        final Dialog dia = new Dialog(context, R.style.DataSheet);
        // One wrapper listener, built around the caller's listener and this dialog, serves the
        // first, second and cancel buttons, so the caller tells them apart by the clicked view.
        OnClickListener bClicklistener = new DismissAfterClickListener(listener, dia);

        Button mfirstSelector = (Button) containerView.findViewById(R.id.view_custom_selector_first);
        // The space view is hidden whenever either option is disabled; with both disabled it is
        // set GONE twice and only cancel remains.
        if (caputreEnable) {
            mfirstSelector.setText(firstMsg);
            mfirstSelector.setOnClickListener(bClicklistener);
        } else {
            mfirstSelector.setVisibility(View.GONE);
            View spaceView = containerView.findViewById(R.id.view_custom_selector_space);
            spaceView.setVisibility(View.GONE);

        }
        containerView.findViewById(R.id.view_custom_selector_cancle).setOnClickListener(bClicklistener);

        Button msecondSelector = (Button) containerView.findViewById(R.id.view_custom_selector_second);

        if (picEnable) {
            msecondSelector.setText(secondMsg);
            msecondSelector.setOnClickListener(bClicklistener);
        }else {
            msecondSelector.setVisibility(View.GONE);
            View spaceView = containerView.findViewById(R.id.view_custom_selector_space);
            spaceView.setVisibility(View.GONE);
        }

        Window window = dia.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // The window is pushed to the bottom with fixed offsets and a fixed width, and these
        // values are handed back through onWindowAttributesChanged below.
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        params.width = 80;


        dia.onWindowAttributesChanged(params);

        dia.setCanceledOnTouchOutside(true);

        dia.setContentView(layout);


        dia.show();
        return dia;
    }

    /**
     * Shortcut for the two-option sheet with the capture and picture strings and both options
     * enabled.
     */
    public static Dialog showCaptureDialog(Context context, final OnClickListener listener) {
        return showSelectDialog(context, R.string.text_capture, R.string.text_picture, true, true, listener);
    }

    /**
     * Shows a bottom date-time wheel; curTime is passed unchanged to the wheel view, and the
     * layout and window setup match the other wheel dialogs.
     */
    public static Dialog showDataTimerDialog(Context context, final DataTimerWheelListener wheelListener, long curTime) {
        final Dialog mDialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_dialog_data_timer_wheel_view, null);

        final CustomDataTimerWheelView centreView = (CustomDataTimerWheelView) layout.findViewById(R.id.dialog_costomer_data_wheel_view);
        centreView.setCurrentTime(curTime);
        centreView.setWheelListener(wheelListener);

        layout.setMinimumWidth(10000);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        params.width = 80;

        mDialog.onWindowAttributesChanged(params);

        mDialog.setCanceledOnTouchOutside(true);

        mDialog.setContentView(layout);

        mDialog.show();

        // As in the area picker, the wheel view receives the dialog only once it is showing.
        centreView.setParentDialog(mDialog);
        return mDialog;
    }

    /**
     * Shows the report menu. The advertisement, reactionary and other rows each get their own
     * listener holding the caller's listener and this dialog, while the cancel row only dismisses
     * the dialog.
     */
    public static Dialog showReportDialog(Context context, final OnDialogClickListener listener) {
        final Dialog dia = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_home_postcomment_item_report, null);

        // The listener may be null; the handler for the other row checks for that before
        // forwarding the click.
        OnClickListener clickListener = new ReportAdvertisementClickListener(listener, dia);
        layout.findViewById(R.id.home_comment_report_advertisement).setOnClickListener(clickListener);
        OnClickListener clickListener6 = new ReportReactionaryClickListener(listener, dia);
        layout.findViewById(R.id.home_comment_report_reactionary).setOnClickListener(clickListener6);
        OnClickListener clickListener7 = new ReportOtherClickListener(listener, dia);
        layout.findViewById(R.id.home_comment_report_other).setOnClickListener(clickListener7);
        OnClickListener clickListener8 = new CancelDialogListener(dia);
        layout.findViewById(R.id.home_comment_report_cancel).setOnClickListener(clickListener8);


        Window window = dia.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;


        dia.onWindowAttributesChanged(params);

        dia.setCanceledOnTouchOutside(true);

        dia.setContentView(layout);


        dia.show();
        return dia;
    }

    /**
     * Shows a single-column wheel over areaList, with areaItem as the starting index; the data is
     * set before initView.
     */
    public static Dialog showWheelDialog(Context context, List<String> areaList, int areaItem, final WheelListener wheelListener) {
        final Dialog mDialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_dialog_wheel_view, null);

        final CustomWheelView centreView = (CustomWheelView) layout.findViewById(R.id.dialog_costomer_wheel_view);
        centreView.setWheelListener(wheelListener);
        centreView.setData(areaList, areaItem);
        centreView.initView();

        layout.setMinimumWidth(10000);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        params.width = 80;

        mDialog.onWindowAttributesChanged(params);

        mDialog.setCanceledOnTouchOutside(true);

        mDialog.setContentView(layout);

        mDialog.show();

        centreView.setParentDialog(mDialog);
        return mDialog;
    }

    /**
     * Shows the age tag chooser. selectTags starts empty, and the same list instance goes both to
     * the tag item click listener and to the finish button's listener. The finish button therefore
     * reports whatever that list holds when it is clicked.
     */
    public static Dialog showTagDialog(Context context, List<AgeTags.Tags> datas, final AgeTagsSelectCallback tagsselectCallback) {
        final Dialog mDialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_main_tagview, null);
        final List<AgeTags.Tags> selectTags = new ArrayList<>();

        final ImageView selectfilish = (ImageView) layout.findViewById(R.id.home_tagview_btu);
        selectfilish.setOnClickListener(new TagFilterClickListener(tagsselectCallback, mDialog, selectTags));
        // The finish button starts disabled and is itself passed to the tag item click listener.
        selectfilish.setEnabled(false);
        final TagCloudLayout tagCloudLayout = (TagCloudLayout) layout.findViewById(R.id.tagviewcontainer);
        tagCloudLayout.setAdapter(new AgeTagAdapter(context, datas));
        tagCloudLayout.setItemClickListener(new TagSelectListener(selectfilish, context, selectTags, datas));
        // Unlike the other sheets, a touch outside does not cancel this dialog, and its window
        // keeps its default gravity.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(layout);
        mDialog.show();
        return mDialog;
    }

    /**
     * Shows a horizontal list built from selectIds and selectTexts. The cancel button dismisses
     * the dialog. An item click is forwarded to actionListener together with the dialog, and any
     * dismissal is left to that listener.
     */
    public static Dialog showRecyclerDialog(Context context, List<Integer> selectIds, List<String> selectTexts, OnItemScrollChangeListener scrollChangeListener, final ItemActionListener actionListener) {
        final Dialog dia = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.recycler_horizontal, null);
        MyRecyclerView recyclerview = (MyRecyclerView) layout.findViewById(R.id.myRecyclerView);
        Button mCancel = (Button) layout.findViewById(R.id.myRecycler_cancel_btn);
        layout.setMinimumWidth(2000);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        mCancel.setOnClickListener(new DismissDialogListener(dia));
        recyclerview.setOnItemScrollChangeListener(scrollChangeListener);

        HorizontalAdapter adapter = new HorizontalAdapter(context, inflater, selectIds, selectTexts);
        recyclerview.setAdapter(adapter);

        adapter.setItemClickCallback(new ItemClickDialogListener(actionListener, dia));
        Window window = dia.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        dia.onWindowAttributesChanged(params);

        dia.setCanceledOnTouchOutside(true);

        dia.setContentView(layout);

        dia.show();

        return dia;
    }

    /**
     * Returns null without creating anything when the context is a finishing Activity. Otherwise
     * it builds a spinner dialog with the given title and message and shows it only when show is
     * true, so with show false the caller gets an unshown dialog to show later.
     */
    public static ProgressDialog showProgressDialog(Context context  , String title  , String message  , boolean cancelable, boolean show){
        ProgressDialog dia = null ;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return dia;
        }
        dia = new ProgressDialog(context);
        dia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dia.setTitle(title);
        dia.setMessage(message);
        dia.setIndeterminate(false);


         dia.setCancelable(cancelable);
        if (show) {
            dia.show();
        }
        return dia ;
    }
    /**
     * Returns null for a finishing Activity. Otherwise it shows a CustomDialog with the given
     * title, content and button labels, and passes listener as its button click listener.
     */
    public static CustomDialog showCustomDialog(final Context context  , String title, String content, String leftText, String rightText, CustomDialogListener listener) {
        CustomDialog dialog = null ;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return dialog;
        }
        dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setRightText(rightText);
        dialog.setLeftText(leftText);

        dialog.setOnButtonClickListener(listener);
        dialog.show();
        return dialog  ;
    }

    /**
     * Follows the same null rule for a finishing Activity; content becomes the OK button text and
     * negative becomes the cancel text, not body text.
     */
    public static EditTextDialog showSimpleDialog(final Context context  , String titile, String content, String negative, final DialogClickListener listener) {
        EditTextDialog dialog = null ;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return dialog;
        }
        dialog = new EditTextDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(titile);
        dialog.setCancelText(negative);
        dialog.setOkText(content);
        dialog.setOnButtonClickListener(listener);
        dialog.show();
        return dialog  ;
    }
    /**
     * Shows a fixed-text confirmation through showCustomDialog with a LoginPromptListener built on
     * the same context; the returned dialog, which is null for a finishing Activity, is dropped.
     */
    public static void showLoginDialog(final  Context context ){
        DialogHelper.showCustomDialog(context , "登录" , "确定登录?" , "取消" , "确定" , new LoginPromptListener(context));
    }
}
