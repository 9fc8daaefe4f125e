/*
 * Base fragment that owns an optional ErrorView for loading, empty and error states. Subclasses
 * call createErrorView once their layout exists; before that, showErrorView and hideErrorView do
 * nothing because both check for null.
 */
package com.lorrorex.libs.ui.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.libs.BaseApplication;

/**
 * 所有Fragment的基类, 带状态视图.
 */
public class BaseFragment extends Fragment {
    protected ErrorView errorView;

    protected void createErrorView(ViewGroup container, View contentView) {
        errorView = ErrorView.attach(container);
    }

    public void showErrorView(ViewState state) {
        if (errorView != null) {
            errorView.show(state);
        }
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.hide();
        }
    }

    public boolean showNetworkNotErrorView() {
        // Falls back to the application context when the fragment is detached and getActivity
        // returns null, so the network check still has a context.
        return ErrorView.showIfNoNetwork(getActivity() != null ? getActivity() : BaseApplication.getContext(), errorView);
    }
}
