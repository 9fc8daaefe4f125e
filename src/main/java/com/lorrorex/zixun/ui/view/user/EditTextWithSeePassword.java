/*
 * Password field with a right-side eye icon that toggles between masked and plain text. Touches
 * ending inside the rightmost 48 pixels flip passwordVisible, and updatePasswordIcon applies the
 * matching icon and transformation method. Long clicks are disabled and a custom selection action
 * mode callback is installed at setup.
 */
package com.lorrorex.zixun.ui.view.user;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.lorrorex.zixun.R;

public class EditTextWithSeePassword extends EditText {

    /**
     * Icon shown while the text is plain; invisibleDrawable below is shown while the text is
     * masked.
     */
    private Drawable visibleDrawable;

    private Drawable invisibleDrawable;

    private Context context;

    private boolean passwordVisible = false;

    public EditTextWithSeePassword(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EditTextWithSeePassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EditTextWithSeePassword(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        invisibleDrawable = context.getResources().getDrawable(R.drawable.common_pwd_invisible);
        visibleDrawable = context.getResources().getDrawable(R.drawable.common_pwd_visible);
        // Runs before any touch, so the field starts masked with the invisible icon because
        // passwordVisible starts false.
        updatePasswordIcon();
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new SeePasswordSelectionCallback(this));
    }

    private void updatePasswordIcon() {
        if (passwordVisible) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, visibleDrawable, null);
            // A null transformation method shows the raw characters.
            setTransformationMethod(null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, invisibleDrawable, null);
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    /**
     * Note the argument order: the invisible icon comes first, then the visible one. The icon is
     * refreshed at once for the current state.
     */
    public void setDrawables(Drawable invisibleDrawable, Drawable visibleDrawable) {
        this.visibleDrawable = visibleDrawable;
        this.invisibleDrawable = invisibleDrawable;
        updatePasswordIcon();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Toggling is handled only on ACTION_UP and only while invisibleDrawable is non-null, so
        // passing null for it through setDrawables turns the toggle off.
        if (invisibleDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Raw coordinates are paired with getGlobalVisibleRect, which is not relative to this
            // view.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // 点击区域取控件右侧48像素
            rect.left = rect.right - 48;
            // Example: if the visible rectangle spans x 200 to 500, the hot zone covers x 452 to
            // 499, because Rect.contains excludes the right edge.
            if (rect.contains(x, y)) {// 判断触摸点是否在点击区域内
                passwordVisible = !passwordVisible;
                updatePasswordIcon();
                // Keeps the cursor at the end of the text after the transformation change.
                setSelection(length());
                requestFocus();
                // Consuming the event keeps the tap from reaching EditText's own touch handling.
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

}
