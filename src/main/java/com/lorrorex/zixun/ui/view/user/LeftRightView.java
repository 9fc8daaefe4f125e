/*
 * Settings-style row that inflates a fixed layout holding an icon inside a container, a left
 * label, a right label and a divider, then configures them from XML attributes. Attribute values
 * are cached in fields and pushed to the child views once during construction; the setters then
 * update fields and views together. The horizontal shift iconOffset is applied only when
 * setIconVisible or setDividerVisible is called, while leftTextOffset is applied at construction.
 */
package com.lorrorex.zixun.ui.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ViewStyleables;
import com.nineoldandroids.view.ViewHelper;

public class LeftRightView extends RelativeLayout {

    private static final String TAG = "LeftRightView";
    //左侧图标
    private ImageView iconView;
    //左侧文字内容
    private TextView leftTextView;
    //右侧文字内容
    private TextView rightTextView;
    //左右两边的分割线view
    private View dividerView;

    /**
     * Wraps iconView; setImageVisibility shows or hides both views, while setIconVisible touches
     * only the icon.
     */
    private View iconContainer;

    //左侧图标资源id
    private int imageRes;
    //左侧文本内容
    private String leftText;
    //左侧文本颜色
    private int leftTextColor;
    //右侧文本内容
    private String rightText;
    //右侧文本颜色
    private int rightTextColor;
    //分割线是否显示
    private boolean dividerVisible;
    //头像图标是否显示
    private boolean iconVisible;
    //头像图标容器是否显示
    private boolean iconContainerVisible;
    //当布局比较拥挤时候，需要左右偏移分别-->负长度  \  +-->正长度
    private int iconOffset;
    private int leftTextOffset;
    /**
     * Compound drawables placed to the left of the left text and to the right of the right text.
     */
    private Drawable leftDrawable;
    private Drawable rightDrawable;

    /**
     * Without attributes every field keeps its Java default: the colors become 0, which is fully
     * transparent, and the divider, icon and icon container are hidden because the booleans
     * default to false.
     */
    public LeftRightView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public LeftRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public LeftRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // Indices 0 to 11 read positions in the ViewStyleables.LeftRightView array, so that
            // array's order must match this reading order.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.LeftRightView);
            imageRes = typedArray.getResourceId(0, 0);
            leftText = typedArray.getString(1);
            // Colors default to opaque black, and the three visibility flags below default to true
            // when their attribute is absent.
            leftTextColor = typedArray.getColor(2, 0xff000000);
            rightText = typedArray.getString(3);
            rightTextColor = typedArray.getColor(4, 0xff000000);
            dividerVisible = typedArray.getBoolean(5, true);
            iconVisible = typedArray.getBoolean(6, true);
            iconContainerVisible = typedArray.getBoolean(7, true);
            leftDrawable = typedArray.getDrawable(8);
            rightDrawable = typedArray.getDrawable(9);
            // Offsets are read as whole pixels from dimension attributes, and are 0 when absent.
            iconOffset = typedArray.getDimensionPixelSize(10,0);
            leftTextOffset = typedArray.getDimensionPixelSize(11,0);
            typedArray.recycle();
        }
        // Inflating with attachToRoot true adds the layout's children to this view, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_userinfo_leftrightview, this, true);
        leftTextView = (TextView) findViewById(R.id.leftRightView_left_text);
        rightTextView = (TextView) findViewById(R.id.leftRightView_right_text);
        iconView = (ImageView) findViewById(R.id.leftRightView_icon);
        dividerView = findViewById(R.id.leftRightView_divider);
        iconContainer = findViewById(R.id.leftRightView_icon_container);
        // A value of 0 means there was no icon attribute, so the layout's own image stays.
        if(imageRes > 0) {
            iconView.setImageResource(imageRes);
        }
        leftTextView.setText(leftText);
        leftTextView.setTextColor(leftTextColor);
        rightTextView.setText(rightText);
        rightTextView.setTextColor(rightTextColor);
        dividerView.setVisibility(dividerVisible? VISIBLE : GONE);
        iconView.setVisibility(iconVisible? VISIBLE : GONE);
        iconContainer.setVisibility(iconContainerVisible ? VISIBLE : GONE);
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable,null,null,null);
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        // Shifts the left text horizontally by leftTextOffset pixels; a negative value moves it
        // left.
        ViewHelper.setTranslationX(leftTextView,leftTextOffset);
    }

    /**
     *  设置右侧文本及其右侧图标和图标间距
     * @param rightText
     * @param imgResId
     * @param width
     */
    public void setRightTextWithIcon(String rightText, int imgResId, int width){
        this.rightText = rightText;
        // width is the gap in pixels between the text and the icon.
        rightTextView.setCompoundDrawablePadding(width);
        rightTextView.setText(this.rightText);
        // Replaces any right drawable, including one set from XML.
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(imgResId), null);
    }

    /**
     *  设置分割线可见
     * @param visible
     */
    public void setDividerVisible(boolean visible){
        this.dividerVisible = visible;
        dividerView.setVisibility(dividerVisible? VISIBLE : GONE);
        // Also shifts the divider by iconOffset on each call, whichever visibility is set.
        ViewHelper.setTranslationX(dividerView,iconOffset);
    }

    /**
     *  设置左侧icon可见
     * @param visible
     */
    public void setIconVisible(boolean visible){
        this.iconVisible = visible;
        iconView.setVisibility(iconVisible? VISIBLE : GONE);
        // Applies iconOffset to the icon on each call, even when hiding it.
        ViewHelper.setTranslationX(iconView,iconOffset);
    }

    /**
     *  获取leftTextView的内容
     * @return
     */
    public String getLeftText(){
        // Returns the cached field, which tracks only values set through this class.
        return leftText;
    }

    public View getLeftView(){
        return leftTextView == null ? null : leftTextView;
    }

    /**
     *  获取RightTextView的内容
     * @return
     */
    public String getRightText(){
        return rightText;
    }
    /**
     *  获取RightTextView
     * @return
     */
    public View getRightTextView(){
        return rightTextView == null ? null : rightTextView;
    }

    /**
     *  设置imageView显示资源
     * @param imageRes
     */
    public void setImageRes(int imageRes){
        this.imageRes = imageRes;
        // Unlike construction, there is no positive check here: the given id goes straight to
        // setImageResource.
        iconView.setImageResource(this.imageRes);
    }
    /**
     *  设置iconContainer和imageView可见,头像icon,默认可见
     * @param visibility
     */
    public void setImageVisibility(int visibility){
        // Takes a View visibility constant and applies it to the container and the icon alike,
        // without updating iconVisible or iconContainerVisible.
        iconContainer.setVisibility(visibility);
        iconView.setVisibility(visibility);
    }

    /**
     *  设置leftTextView的内容
     * @param leftText
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
        leftTextView.setText(this.leftText);
    }

    /**
     *  设置rightTextView的内容
     * @param rightText
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;
        rightTextView.setText(this.rightText);
    }

    /**
     *  设置rightTextView的内容并移除右侧图标
     * @param rightText
     */
    public void setRightTextClearIcon(String rightText) {
        this.rightText = rightText;
        // Clears all four compound drawables of the right text before setting it.
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rightTextView.setText(this.rightText);
    }

    public void setRightTextColor(int rightTextColor) {
        // Only the view is updated; the rightTextColor field keeps the value read from XML.
        this.rightTextView.setTextColor(rightTextColor);
    }
}
