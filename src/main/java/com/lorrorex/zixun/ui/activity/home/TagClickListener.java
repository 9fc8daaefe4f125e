/*
 * Turns a tapped related tag on ArticleDetailActivity into a search. It logs a Umeng analytics
 * event, reads the tag text, and starts SearchActivity with it as the search_keyword extra, which
 * SearchActivity reads in initData and puts in its search box on resume.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrorex.libs.widget.tagview.OnTagItemClickListener;
import com.lorrorex.zixun.LogKeys;
import com.umeng.analytics.MobclickAgent;

class TagClickListener implements OnTagItemClickListener {
    final ArticleDetailActivity activity;

    TagClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        MobclickAgent.onEvent(activity.getBaseContext(), LogKeys.relatedTagArticle);
        // The cast expects every tag view to be a TextView.
        TextView textView = (TextView) v;
        String key_word = textView.getText().toString();
        Intent intent = new Intent(activity.getBaseContext(), SearchActivity.class);
        intent.putExtra("search_keyword", key_word);
        activity.startActivityForResult(intent, 0);
    }
}
