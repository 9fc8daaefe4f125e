/*
 * Full-size overlay with a loading section and an error section that holds an image, a message and
 * a refresh button. show picks the section and message for a ViewState and raises the overlay
 * above its siblings; hide clears the state. Clicking refresh reports the state current at that
 * moment to the ViewStateListener, so a listener can tell a retry after no data from one after a
 * network failure.
 */
package com.lorrorex.libs.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.libs.R;
import com.lorrorex.libs.util.NetworkUtils;

/**
 * 加载中/无数据/无网络的状态视图, 盖在内容上面.
 */
public class ErrorView extends FrameLayout implements View.OnClickListener {
    private final View loadingContainer;
    private final View errorContainer;
    private final ImageView image;
    private final TextView text;
    private ViewStateListener listener;
    private ViewState state;
    /**
     * Read only when NoData is shown, so a change applies from the next show(NoData).
     */
    private int emptyDataResId = R.string.view_shared_errorview_message_nodata;

    public ErrorView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_error, this, true);
        loadingContainer = findViewById(R.id.errorview_loading_container);
        errorContainer = findViewById(R.id.errorview_error_container);
        image = (ImageView) findViewById(R.id.errorview_image);
        text = (TextView) findViewById(R.id.errorview_text);
        findViewById(R.id.refresh_button).setOnClickListener(this);
        // A clickable overlay consumes touches, so views underneath do not receive taps while it
        // is visible.
        setClickable(true);
    }

    /** 在 container 里加一个状态视图, 开始时隐藏. */
    public static ErrorView attach(ViewGroup container) {
        ErrorView view = new ErrorView(container.getContext());
        // Starts hidden so adding it does not cover content until show is called.
        view.setVisibility(GONE);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setErrorListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public void setEmptyDataResId(int emptyDataResId) {
        this.emptyDataResId = emptyDataResId;
    }

    public void show(ViewState state) {
        this.state = state;
        setVisibility(VISIBLE);
        // bringToFront draws it above siblings that were added after it was attached.
        bringToFront();
        loadingContainer.setVisibility(state == ViewState.Loading ? VISIBLE : GONE);
        // Every state except Loading shows the error section, so NoData and NetworkNotAvailable
        // share it and differ only in the image and text set below.
        errorContainer.setVisibility(state == ViewState.Loading ? GONE : VISIBLE);
        if (state == ViewState.NoData) {
            image.setImageResource(android.R.drawable.ic_menu_info_details);
            text.setText(emptyDataResId);
        } else if (state == ViewState.NetworkNotAvailable) {
            image.setImageResource(android.R.drawable.ic_dialog_alert);
            text.setText(R.string.view_shared_errorview_message_networknotavailable);
        }
    }

    public void hide() {
        // Clearing the state stops onClick from calling the listener while the view is hidden.
        state = null;
        setVisibility(GONE);
    }

    /** 没有网络时显示无网络状态并返回true. */
    static boolean showIfNoNetwork(Context context, ErrorView view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }
        if (view != null) {
            view.show(ViewState.NetworkNotAvailable);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the refresh button has this listener; nothing is reported after hide or before the
        // first show.
        if (listener != null && state != null) {
            listener.onStateChanged(state);
        }
    }
}
