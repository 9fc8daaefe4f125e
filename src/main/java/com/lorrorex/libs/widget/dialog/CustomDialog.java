/*
 * Dialog that shows a title, an optional message and two text buttons, and reports which button
 * was tapped. Both buttons share one click handler. It closes the dialog, then tells the listener
 * Ok for the right button or Cancel for the left.
 */
package com.lorrorex.libs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrorex.libs.R;

/**
 * 标题, 内容(为空时隐藏), 左(取消)右(确定)两个按钮的对话框; 点击按钮后关闭.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    private final TextView title;
    private final TextView message;
    private final TextView left;
    private final TextView right;
    private CustomDialogListener listener;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.view_custom_dialog);
        title = (TextView) findViewById(R.id.custom_dialog_title);
        message = (TextView) findViewById(R.id.custom_dialog_message);
        left = (TextView) findViewById(R.id.customer_dialog_cancel);
        right = (TextView) findViewById(R.id.customer_dialog_ok);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        message.setText(text);
        // Null or empty text hides the message view completely, so it takes no space.
        message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setLeftText(String text) {
        left.setText(text);
    }

    public void setRightText(String text) {
        right.setText(text);
    }

    public void setOnButtonClickListener(CustomDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener is notified, so it closes even when no
        // listener is set.
        dismiss();
        if (listener != null) {
            // Any view other than the right button counts as Cancel.
            listener.onButtonClick(v == right ? DialogResult.Ok : DialogResult.Cancel);
        }
    }
}
