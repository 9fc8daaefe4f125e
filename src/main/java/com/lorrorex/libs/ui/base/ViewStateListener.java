/*
 * Callback that the ErrorView refresh button reports its current state to.
 */
package com.lorrorex.libs.ui.base;

/**
 * 错误视图的刷新按钮被点击时, 带着当前的状态回调.
 */
public interface ViewStateListener {
    void onStateChanged(ViewState viewState);
}
