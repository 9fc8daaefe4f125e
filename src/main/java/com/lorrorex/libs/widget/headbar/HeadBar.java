/*
 * Title bar with a left and a right text button. The title and both button labels come from XML
 * attributes. Taps on either button container go to one listener as Left or Right, and the right
 * button can be disabled.
 */
package com.lorrorex.libs.widget.headbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.libs.R;

/**
 * 页面顶部的标题栏: 左边的文字按钮, 标题, 右边的文字按钮.
 */
public class HeadBar extends RelativeLayout implements View.OnClickListener {
    private final TextView rightText;
    private final View rightContainer;
    private OnHeadBarClickListener listener;

    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_headbar, this, true);
        // Attributes missing from the XML give null strings, which leave those labels empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadBar);
        ((TextView) findViewById(R.id.headbar_title)).setText(a.getString(R.styleable.HeadBar_barTitle));
        ((TextView) findViewById(R.id.headbar_left_text)).setText(a.getString(R.styleable.HeadBar_leftButtonText));
        rightText = (TextView) findViewById(R.id.headbar_right_text);
        rightText.setText(a.getString(R.styleable.HeadBar_rightButtonText));
        // The array is recycled once the three strings are read and must not be used after this.
        a.recycle();
        findViewById(R.id.headbar_left_btn_container).setOnClickListener(this);
        rightContainer = findViewById(R.id.headbar_right_btn_container);
        rightContainer.setOnClickListener(this);
    }

    public void setOnHeadBarClickListener(OnHeadBarClickListener listener) {
        this.listener = listener;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public void setRightTextEnable(boolean enable) {
        rightText.setEnabled(enable);
        // Both views are disabled. The text shows its disabled look, and the container stops
        // passing clicks to onClick.
        rightContainer.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Only the right container maps to Right. The left container, and any other view, map
            // to Left.
            listener.onHeadBarClick(v == rightContainer ? HeadBarAction.Right : HeadBarAction.Left);
        }
    }
}
