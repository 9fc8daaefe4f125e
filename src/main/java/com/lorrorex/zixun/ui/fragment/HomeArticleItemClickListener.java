/*
 * Opens the article detail page when a home list item that is an ArticleList.Article is clicked,
 * passing its id as "article_id".
 */
package com.lorrorex.zixun.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.net.result.home.ArticleList;
import com.lorrorex.zixun.ui.activity.home.ArticleDetailActivity;
import com.umeng.analytics.MobclickAgent;

class HomeArticleItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    HomeArticleItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the list's adapter at the clicked position; items of any other
        // type do nothing, so the analytics event is logged only for articles.
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof ArticleList.Article) {
            MobclickAgent.onEvent(fragment.getActivity(), LogKeys.cardHome);
            Intent intent = new Intent(fragment.getActivity(), ArticleDetailActivity.class);
            intent.putExtra("article_id", ((ArticleList.Article) item).article_id);
            fragment.startActivity(intent);
        }
    }
}
