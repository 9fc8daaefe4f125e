/*
 * TextView subclass that shortens its text to about two lines and puts an icon span after it.
 * setEllipsizeEnabled(true) arms a flag. The next onLayout, once super.onLayout has given the view
 * a width, clears the flag and runs ellipsizeWithIcon. That method subtracts the icon, a 9 dp gap
 * and two characters' size from twice the inner width, ellipsizes to that budget and, only if text
 * was cut, appends a space carrying the icon. The other ellipsize variants build the same
 * trailing-space span after tab spacing, and measureTextWidth is a standalone static helper.
 */
package com.lorrorex.zixun.ui.view.home.articledetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.util.ScreenUtils;

public class MyTextView extends TextView {
    //屏幕宽度
    int screenWidth;
    /**
     * Armed by setEllipsizeEnabled and consumed by the next onLayout, so the trimming runs once
     * per arming.
     */
    private boolean ellipsizeEnabled;

    /**
     * 计算字符串所占的像素宽度
     */
    public static int measureTextWidth(Paint paint, String str) {
        // Null or empty input returns 0. Each glyph width is rounded up before summing, so the
        // result can exceed the paint's float total: widths 3.2 and 4.1 give 4 + 5 = 9, not 7.3.
        int width = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            //widths[0]表示第一个字符宽度，widths[1]表示第二个字符宽度...，widths[len-1]表示倒数字符宽度
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                //ceil(3.2F)=4.0F , ceil(-3.2F)=-3.0F.  ceil(-3.8F)=-3.0F.
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }

    /**
     * 直接代码实例化View时，会调用此构造方法
     */
    public MyTextView(Context context) {
        super(context);
    }

    /**
     * XML中静态声明View时，会调用此构造方法
     * AttributeSet属性值来自于View的XML声明
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 带默认样式的构造方法，context需为Activity
     */
    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取手机屏幕宽度px
        screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 文本超出两行时进行省略，并在末尾添加图标
     */
    private void ellipsizeWithIcon() {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        TextPaint textPaint = this.getPaint();
        // getWidth() is 0 before the first layout, which is why this runs from onLayout after
        // super.onLayout.
        float width = this.getWidth();
        EllipsisIconSpan iconSpan = new EllipsisIconSpan(getContext(), R.drawable.home_title_top);
        Rect rect = iconSpan.getDrawable().getBounds();
        //可用宽度：两行宽度减去图标、图标间距和两个字符的宽度
        float widthCanUse = (width - left - right) * 2 - (rect.right - rect.left)
                - ScreenUtils.dpToPx(getContext(), 9) - (int) textPaint.getTextSize() * 2;
        //经过省略号处理后的string
        CharSequence showTxt = TextUtils.ellipsize(this.getText(), textPaint, widthCanUse, TextUtils.TruncateAt.END);
        // Example: width 500, padding 20 on each side, icon 40, 9 dp converting to 27 px and text
        // size 40 give 460 * 2 - 40 - 27 - 80 = 773 px. ellipsize returns shorter text, ending in
        // an ellipsis, only when the full text is wider than that; otherwise the text is left
        // unchanged.
        if (showTxt.length() < this.getText().length()) {//只有原文较长时，才加上drawable
            // The extra space is the single character the icon span replaces, covering [length -
            // 1, length).
            showTxt = showTxt + " ";
            SpannableString str2 = new SpannableString(showTxt);
            int imagePosition = showTxt.length();
            //最后一个空白符占位给drawable
            str2.setSpan(iconSpan, imagePosition - 1, imagePosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // setText may trigger another layout; since the flag is already false, that pass does
            // not trim again.
            this.setText(str2);
        }

    }

    /**
     * 在现有内容末尾添加图片method 2
     */
    private void ellipsizeWithImageSpan() {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        TextPaint textPaint = this.getPaint(); //获取TextView的paint
        float strWidth = this.getTextSize(); //字符宽度
        // First checks the plain two-line budget minus one character's size. The icon is
        // considered only if even that budget cuts the text.
        float width = this.getWidth();
        //先看原文在两行内能否放下，放不下才添加图标
        if (TextUtils.ellipsize(this.getText(), textPaint, (width - left - right) * 2 - strWidth,
                TextUtils.TruncateAt.END).length() < this.getText().length()) {
            //获取drawable宽度
            ImageSpan imageSpan = new ImageSpan(getContext(), BitmapFactory.decodeResource(getResources(), R.drawable.home_title_top), ImageSpan.ALIGN_BASELINE);
            Rect rect = imageSpan.getDrawable().getBounds();
            int imgWidth = rect.right - rect.left;
            // Tab spacing and icon width come off each line before doubling: width 500, padding
            // 40, icon 40, tabs 20 and text size 40 give (500 - 40 - 40 - 20) * 2 - 40 = 760.
            float widthCanUse = (width - left - right - imgWidth - textPaint.measureText("\t\t")) * 2 - strWidth; //可用宽度
            //经过省略号处理后的string
            CharSequence showTxt = TextUtils.ellipsize(this.getText(), textPaint, widthCanUse, TextUtils.TruncateAt.END);
            if (showTxt.length() < this.getText().length()) {//只有原文较长时，才加上drawable

                //一个 空白符，一个图标
                //将原文字符串做进一步处理：
                String strTmp = showTxt.toString();
                // Two tabs separate the text from the icon, and the trailing space is the
                // character the span replaces.
                strTmp = strTmp + "\t\t";
                strTmp = strTmp + " ";

                SpannableString str2 = new SpannableString(strTmp);
                int imagePosition = strTmp.length();
                //最后一个空白符占位给drawable
                str2.setSpan(imageSpan, imagePosition - 1, imagePosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                this.setText(str2);
            }
        }
    }

    /**
     * 在现有内容末尾添加图片method 3
     */
    private void ellipsizeWithIconSpacing() {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        TextPaint textPaint = this.getPaint(); //获取TextView的paint
        float strWidth = this.getTextSize(); //字符宽度

        EllipsisIconSpan imageSpan = new EllipsisIconSpan(getContext(), R.drawable.home_title_top);
        //图标宽度在Rect里面
        Rect rect = imageSpan.getDrawable().getBounds();
        int imgWidth = rect.right - rect.left;
        float widthCanUse = ((float) this.getWidth() - left - right - imgWidth - textPaint.measureText("\t\t")) * 2 - strWidth; //可用宽度
        //经过省略号处理后的string
        CharSequence showTxt = TextUtils.ellipsize(this.getText(), textPaint, widthCanUse, TextUtils.TruncateAt.END);
        // Both branches build the same string, so this variant appends the tabs and icon even when
        // the text fits without shortening.
        if (showTxt.length() < this.getText().length()) {//只有原文较长时，才加上drawable
            //将原文字符串做进一步处理：
            String strTmp = showTxt.toString();
            strTmp = strTmp + "\t\t";
            strTmp = strTmp + " ";

            SpannableString str2 = new SpannableString(strTmp);
            int imagePosition = strTmp.length();
            //最后一个空白符占位给drawable
            str2.setSpan(imageSpan, imagePosition - 1, imagePosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            this.setText(str2);
        } else {
            String strTmp = showTxt.toString();
            strTmp = strTmp + "\t\t";
            strTmp = strTmp + " ";

            SpannableString str2 = new SpannableString(strTmp);
            int imagePosition = strTmp.length();
            //最后一个空白符占位给drawable
            str2.setSpan(imageSpan, imagePosition - 1, imagePosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            this.setText(str2);
        }

    }

    /**
     * Takes effect at the next onLayout. Because that pass clears the flag, new text needs another
     * call to be trimmed.
     */
    public void setEllipsizeEnabled(boolean enabled) {
        ellipsizeEnabled = enabled;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (ellipsizeEnabled) {
            // 只省略一次: setText 引起的下一次布局不再省略已处理过的文字
            ellipsizeEnabled = false;
            ellipsizeWithIcon();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
