/*
 * Base for the home-section activities, holding a presenter and an int page field for subclasses,
 * plus helpers for an event key and for hiding the keyboard.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorrorex.libs.ui.base.BaseActivity;
import com.lorrorex.zixun.home.BaseHomePresenter;

/**
 * 首页下各页面(文章, 评论, 搜索)的基类.
 */
public abstract class HomeBaseActivity extends BaseActivity {
    protected BaseHomePresenter presenter;
    protected int page;

    /** 事件的标记, 与presenter的标记相同. */
    public String getEventKey() {
        // Falls back to the activity's own toString when no presenter is set, so a key exists
        // before the presenter does.
        return presenter != null ? presenter.getTag() : toString();
    }

    /** 收起软键盘. */
    void hideMethodPanel() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
