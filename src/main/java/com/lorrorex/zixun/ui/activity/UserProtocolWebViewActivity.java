/*
 * Shows the user agreement page bundled in the app's assets in a WebView; any head bar click
 * finishes the activity.
 */
package com.lorrorex.zixun.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.lorrorex.libs.ui.base.BaseActivity;
import com.lorrorex.libs.widget.headbar.HeadBar;
import com.lorrorex.libs.widget.headbar.HeadBarAction;
import com.lorrorex.libs.widget.headbar.OnHeadBarClickListener;
import com.lorrorex.zixun.R;

/**
 * 用户协议, 来自应用自带的网页.
 */
public class UserProtocolWebViewActivity extends BaseActivity implements OnHeadBarClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol_web_view);
        ((HeadBar) findViewById(R.id.userProtocol_headBar)).setOnHeadBarClickListener(this);
        ((WebView) findViewById(R.id.userProtocol_webView)).loadUrl("file:///android_asset/user_protocol.html");
    }

    @Override
    public void onHeadBarClick(HeadBarAction action) {
        // The action is not checked, so every head bar button acts as back.
        finish();
    }
}
