/*
 * Click handler whose only effect is logging the LogKeys.typeIconHome event through Umeng's
 * MobclickAgent, using the adapter's context.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;

import com.lorrorex.zixun.LogKeys;
import com.umeng.analytics.MobclickAgent;

class AnalyticsClickListener implements View.OnClickListener {
    final ArticleListAdapter adapter;
    AnalyticsClickListener(ArticleListAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.context, LogKeys.typeIconHome);
    }
}
