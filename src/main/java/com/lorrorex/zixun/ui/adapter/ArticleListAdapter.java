/*
 * Backs a grouped article list: addArticles appends articles and refreshes the view, getView binds
 * each row through an ArticleItemHolder stored as the row view's tag, and getGroupName labels rows
 * by publish_time. Row backgrounds come from the R.array.article_type resources, chosen by
 * article_type. onPraiseResult applies the outcome of a praise request to an article and its
 * holder, and refreshItemState repaints a row's title and comment count after its article changes.
 */
package com.lorrorex.zixun.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrorex.libs.image.loader.DraweeImageLoader;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.libs.widget.pulltorefresh.library.GroupedListAdapter;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.ArticleList;
import com.lorrorex.zixun.ui.view.home.articledetail.EllipsisIconSpan;
import com.lorrorex.zixun.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends GroupedListAdapter {
    /**
     * Backing data for every position; getCount, getItem and getView all index into it.
     */
    private List<ArticleList.Article> articles;
    /**
     * Drawable resource ids in R.array.article_type order; entry i serves article_type i+1.
     */
    private List<Integer> articleTypeBackgrounds;
    Context context;
    ArticleItemListener listener;

    public ArticleListAdapter(Context context) {
        articles = new ArrayList<ArticleList.Article>();
        articleTypeBackgrounds = new ArrayList<Integer>();
        this.context = context;
        // The typed array is read once and recycled right after, as TypedArray requires; an entry
        // that is not a resource is stored as 0.
        TypedArray typedArray = this.context.getResources().obtainTypedArray(R.array.article_type);
        int length = typedArray.length();
        for (int i = 0; i < length; i++) {
            int bg = typedArray.getResourceId(i, 0);
            articleTypeBackgrounds.add(bg);
        }
        typedArray.recycle();
    }

    /**
     * On success, sets is_prase to 1, adds one to prase_num and gives the holder the same praised
     * look getView uses, removing the tap listener so the row stops taking praise taps; on
     * failure, only a toast is shown.
     */
    public void onPraiseResult(int position, ArticleItemHolder holder, boolean result) {
        if (result) {
            if (articles != null && holder != null) {
                // position must still be inside the list, since get throws otherwise.
                ArticleList.Article article = articles.get(position);
                if (article != null) {
                    article.is_prase = 1;
                    article.prase_num += 1;
                    holder.praiseIcon.setSelected(true);
                    holder.praiseCount.setVisibility(View.VISIBLE);
                    holder.praiseCount.setText("" + article.prase_num);
                    holder.praiseCount.setTextColor(context.getResources().getColor(R.color.common_color_ff5252));
                    holder.praiseLayout.setOnClickListener(null);
                }
            }
        } else {
            ToastUtil.getInstance().showBottomToast(context, "点赞失败");
        }
    }

    /**
     * view must be a row built by getView, because its tag is cast to ArticleItemHolder; only a
     * read article changes ellipsizing and color here, while title text and comment count are
     * always reset.
     */
    public void refreshItemState(View view, int position, ArticleList.Article article) {
        if (view != null) {
            ArticleItemHolder holder = (ArticleItemHolder) view.getTag();
            if (true == article.is_read) {
                holder.title.setEllipsizeEnabled(true);
                holder.title.setTextColor(context.getResources().getColor(R.color.common_color_FF5252));
            }
            holder.title.setText(article.article_title);
            holder.commentCount.setText("" + article.comment_num);
        }
    }

    public void setOnItemListener(ArticleItemListener listener) {
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so clear must come first to reload the content; null is
     * ignored.
     */
    public void addArticles(List<ArticleList.Article> articles) {
        if (articles != null) {
            this.articles.addAll(articles);
            this.notifyDataSetChanged();
        }
    }

    public ArticleList.Article getArticle(int index) {
        // Returns null for an empty list or a negative index, but an index past the end still
        // throws from get.
        if (articles == null || articles.size() <= 0 || index < 0) {
            return null;
        }
        return articles.get(index);
    }

    /**
     * Does not call notifyDataSetChanged, so the view reflects the change on the next notify, such
     * as the one in addArticles.
     */
    public void clear() {
        articles.clear();
    }

    /**
     * Linear search by article_id, returning the first match or null.
     */
    public ArticleList.Article findArticleById(int id) {
        if (articles != null) {
            for (ArticleList.Article article : articles) {
                if (article.article_id == id) {
                    return article;
                }
            }
        }
        return null;
    }

    @Override
    public List<ArticleList.Article> getItems() {
        return articles;
    }

    @Override
    public String getGroupName(int groupPosition) {
        String groupName = null;
        if (groupPosition >= 0) {
            ArticleList.Article article = getArticle(groupPosition);
            if (article != null) {
                groupName = article.publish_time;
            }
        }
        return groupName;
    }

    /**
     * Linear search by article_id, returning the first matching position or -1.
     */
    public int indexOfArticleId(int id) {
        if (articles != null) {
            for (int i = 0; i < articles.size(); i++) {
                if (articles.get(i).article_id == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return articles != null ? articles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getArticle(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id changes whenever items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ArticleItemHolder holder;
        // Rows are recycled: a view is inflated only when none is passed in, and its holder is
        // kept in the tag so reuse skips the lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_home_list, null);
            holder = new ArticleItemHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ArticleItemHolder) view.getTag();
        }
        final ArticleList.Article article = articles.get(position);
        // article_type is 1-based into articleTypeBackgrounds: type 3 uses entry 2, while
        // out-of-range types such as 0 fall back to entry 0, which requires the array to be
        // non-empty.
        int bgIndex = article.article_type - 1;
        if (bgIndex >= 0 && bgIndex < articleTypeBackgrounds.size()) {
            holder.background.setBackgroundResource(articleTypeBackgrounds.get(bgIndex));
        } else {
            holder.background.setBackgroundResource(articleTypeBackgrounds.get(0));
        }
        holder.background.setOnClickListener(new AnalyticsClickListener(this));
        holder.typeName.setText(article.article_type_name);
        // The first row never shows a cover, and neither does an article with no cover or cover
        // url.
        if (article.article_cover == null || article.article_cover.url == null || position == 0) {
            holder.cover.setVisibility(View.GONE);
        } else {
            holder.cover.setVisibility(View.VISIBLE);
            new DraweeImageLoader(context,holder.cover,article.article_cover.url).load();
        }
        // article_title must be non-null, since it is trimmed here.
        String title = article.article_title.trim();
        // Each bind sets the top margin, 25dp for the first row and 15dp otherwise, so a recycled
        // view never keeps the other row's value.
        if (position != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            params.topMargin = ScreenUtils.dpToPx(context, 15);
            holder.title.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            params.topMargin = ScreenUtils.dpToPx(context, 25);
            holder.title.setLayoutParams(params);
        }
        // Unread titles are drawn fake-bold, read ones plain; both branches set it because views
        // are reused.
        if (true == article.is_read) {
            holder.title.getPaint().setFakeBoldText(false);
        } else {
            holder.title.getPaint().setFakeBoldText(true);
        }
        if(article.is_top>0)
        {
            // the trailing space is replaced by the pinned-to-top icon
            EllipsisIconSpan span = new EllipsisIconSpan(context, R.drawable.home_title_top);
            // For a 10-character title, temp has length 11 and the span covers index 10 to 11, the
            // added space alone.
            String temp = title + " ";
            int len = temp.length();
            SpannableString spannableString = new SpannableString(temp);
            spannableString.setSpan(span, len - 1, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.title.setEllipsizeEnabled(true);
            holder.title.setText(spannableString.subSequence(0, len));
        } else {
            holder.title.setEllipsizeEnabled(false);
            holder.title.setText(title);
        }

        holder.snippet.setText(article.snippet == null ? "" : article.snippet);
        // The count text is always set but hidden when zero or negative.
        if (article.comment_num <= 0) {
            holder.commentCount.setVisibility(View.GONE);
        } else {
            holder.commentCount.setVisibility(View.VISIBLE);
        }
        holder.commentCount.setText("" + article.comment_num);
        // Listeners capture this row's article and position and are replaced on every bind, so a
        // recycled view never acts on the article it showed before.
        holder.commentLayout.setOnClickListener(new CommentClickListener(this, article));
        // A praised article gets the same state onPraiseResult sets: selected icon, count in
        // common_color_ff5252 and no tap listener; otherwise the count is common_color_969696,
        // hidden at zero or below, and a PraiseClickListener is attached.
        if (article.is_prase > 0) {
            holder.praiseIcon.setSelected(true);
            holder.praiseCount.setVisibility(View.VISIBLE);
            holder.praiseCount.setText("" + article.prase_num);
            holder.praiseCount.setTextColor(context.getResources().getColor(R.color.common_color_ff5252));
            holder.praiseLayout.setOnClickListener(null);
        } else {
            holder.praiseIcon.setSelected(false);
            if (article.prase_num <= 0) {
                holder.praiseCount.setVisibility(View.GONE);
            } else {
                holder.praiseCount.setVisibility(View.VISIBLE);
            }
            holder.praiseCount.setTextColor(context.getResources().getColor(R.color.common_color_969696));
            holder.praiseCount.setText("" + article.prase_num);
            holder.praiseLayout.setOnClickListener(new PraiseClickListener(this, position, holder, article));
        }
        return view;
    }
}
