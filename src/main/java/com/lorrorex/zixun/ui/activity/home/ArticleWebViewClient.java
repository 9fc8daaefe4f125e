/*
 * Connects the article WebView to ArticleDetailActivity. Image-link URLs open ImageBrowseActivity
 * instead of loading. Load failures are tracked in the activity's isWebViewError flag:
 * onPageStarted clears it, onReceivedError sets it, and onPageFinished passes it with isDataError
 * to handleLoadPageFinished.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.zixun.ui.activity.ImageBrowseActivity;

class ArticleWebViewClient extends WebViewClient {
    final ArticleDetailActivity activity;

    ArticleWebViewClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {//压缩图弹层显示事件
        boolean override = false;
        if (url != null && url.toLowerCase().indexOf("imagesurl://?name=") >= 0
                && url.contains("?")) {
            int startIndex = url.toLowerCase().indexOf("imagesurl://?name=");
            String imageUrl = url.substring(startIndex + "imagesurl://?name=".length());
            Intent intent = new Intent(activity.getBaseContext(), ImageBrowseActivity.class);
            intent.putExtra("url", imageUrl);
            activity.startActivity(intent);
            return true;
        }
        return override;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // When isBack is set the scroll position is left untouched.
        if (!activity.isBack) {
            activity.myScrollView.smoothScrollTo(0,0);//兼容处理，使得页面显示顶部
        }
        activity.handleLoadPageFinished(activity.isDataError, activity.isWebViewError);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is cleared at every start so an error from an earlier load does not mark this
        // page as failed.
        activity.isWebViewError = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        activity.isWebViewError = true;
        activity.showErrorView(ViewState.NoData);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
}
