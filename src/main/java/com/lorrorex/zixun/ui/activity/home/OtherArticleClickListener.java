/*
 * Opens a related article from the related-news list of ArticleDetailActivity. Each click logs a
 * Umeng analytics event, takes the item at the clicked position from the list's adapter, and
 * starts a new ArticleDetailActivity for that item's article_id with request code 0.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.net.result.home.ArticleDetail;
import com.umeng.analytics.MobclickAgent;

class OtherArticleClickListener implements AdapterView.OnItemClickListener {
    final ArticleDetailActivity activity;

    OtherArticleClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//相关新闻中的点击事件
        MobclickAgent.onEvent(activity.getBaseContext(), LogKeys.relatedNewsArticle);
        // The cast expects the adapter to hold ArticleDetail.OherArticle items.
        ArticleDetail.OherArticle oherArticle = (ArticleDetail.OherArticle) parent.getAdapter().getItem(position);
        // A null item stops here after the analytics event has already been sent, so nothing
        // opens.
        if (oherArticle == null) return;
        Intent intent = new Intent(activity.getBaseContext(), ArticleDetailActivity.class);
        intent.putExtra("article_id", oherArticle.article_id);
        activity.startActivityForResult(intent, 0);
    }
}
