/*
 * Stand-in for the Umeng social share SDK (not served by any registry): the activity Weibo returns to
 * after a share. No Weibo client exists here; it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
