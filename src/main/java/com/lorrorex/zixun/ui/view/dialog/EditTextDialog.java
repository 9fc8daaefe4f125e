/*
 * A Dialog with a title, an EditText and Ok/Cancel buttons. The setters only store values in
 * fields, and onCreate copies them into the inflated views when the dialog is first created, so
 * they must be called before the first show() to take effect. Each button click goes to a listener
 * object that holds this dialog; OkClickListener dismisses it and then reports ButtonType.Ok to
 * the listener. The attach and detach callbacks keep the attached flag current, and dismiss() acts
 * on that flag.
 */
package com.lorrorex.zixun.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrorex.zixun.R;

public class EditTextDialog extends Dialog {
    private boolean attached;// 用来标识第一次是否是有效的，如果有效然后调用父类dismiss，保持onDetach前后一致
    private Button okButton;
    private Button cancelButton;
    private boolean cancelVisible = true;
    private CharSequence cancelText;
    private CharSequence okText;
    private EditText editText;

    /**
     * This field is package-private so the click listener classes can read it. When it is null,
     * clicks still dismiss the dialog but nothing is notified.
     */
    DialogClickListener listener;
    private TextView titleView;
    private CharSequence titleText;

    public EditTextDialog(Context context) {
        super(context);
    }

    public EditTextDialog(Context context, int theme) {
        super(context, theme);
    }

    protected EditTextDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * This returns null until onCreate has inflated the layout.
     */
    public EditText getEditText() {
        return editText;
    }

    public void setCancelText(int cancelText) {
        setCancelText(getContext().getResources().getString(cancelText));
    }

    public void setOnButtonClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    public void setOkText(int okText) {
        setOkText(getContext().getResources().getString(okText));
    }

    public void setOkText(CharSequence okText) {
        this.okText = okText;
    }

    @Override
    public void dismiss() {
        // A dismiss while the dialog is not attached to a window is ignored. This covers a call
        // before show() and one after the window has detached.
        if (attached) {
            super.dismiss();

        }
    }

    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_edittext);
        titleView = (TextView) findViewById(R.id.editText_tvTitle);
        editText = (EditText) findViewById(R.id.reply_dialog_editText);
        cancelButton = (Button) findViewById(R.id.reply_cancel_btn);
        okButton = (Button) findViewById(R.id.reply_ok_btn);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        okButton.setOnClickListener(new OkClickListener(this));
        // A null or empty title hides the title row completely instead of showing a blank line.
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(titleText);
        }

        // Null or empty button texts keep whatever text the layout gives the buttons.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }
        if (cancelVisible) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();

    }

    @Override
    public void setTitle(int titleId) {
        // A zero or negative id is ignored and leaves the previously set title in place.
        if (titleId > 0) {
            setTitle(getContext().getResources().getString(titleId));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is only stored here. Once onCreate has run, a new title is not copied into
        // titleView.
        this.titleText = title;
    }

    @Override
    public void show() {

        super.show();

    }
}
