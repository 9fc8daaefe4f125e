/*
 * Shows the user's messages in a pull-to-refresh list and opens the related article when a row is
 * tapped. MessageListPresenter sends the requests, and the results come back as MyMessageEvent
 * over EventBus, handled by onRequestComplete, with registration spanning onCreateView to
 * onDestroyView. Pull-down reloads page 1, pull-up asks for the page counter set after the last
 * non-empty load, and a page shorter than the presenter's page size shows an end footer and
 * disables pull-up. The error view covers the loading, empty, offline and failed-request states.
 */
package com.lorrorex.zixun.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorrorex.libs.ui.base.BaseFragment;
import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.libs.util.NetworkUtils;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.libs.widget.pulltorefresh.library.Mode;
import com.lorrorex.libs.widget.pulltorefresh.library.OnRefreshListener;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshBase;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshListView;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.my.MyMessageEvent;
import com.lorrorex.zixun.net.result.my.Message;
import com.lorrorex.zixun.user.MessageListPresenter;
import com.lorrorex.zixun.ui.activity.home.ArticleDetailActivity;
import com.lorrorex.zixun.ui.adapter2.MessageAdapter;
import com.lorrorex.zixun.util.DialogHelper;
import com.lorrorex.zixun.util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description : 我的消息
 */
public class MyMessageFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        OnRefreshListener{

    private MessageAdapter adapter;
    private PullToRefreshListView listView;
    private MessageListPresenter myMessagePresenter;
    /**
     * End-of-list footer, inflated without a parent and attached only when a page comes back short
     * or empty.
     */
    private View footerLatout;
    /**
     * Next page for pull-up; -1 until a non-empty load sets it to event.type + 1.
     */
    private int page = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_message, container, false);
        initView(view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.my_message_listView);
        adapter = new MessageAdapter(getActivity());
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        footerLatout = View.inflate(getActivity(), R.layout.common_no_content_footer, null);
        footerLatout.setVisibility(View.GONE);

        //初始空页面
        createErrorView((LinearLayout) view, null);
        errorView.setEmptyDataResId(R.string.empty_data);
        errorView.setErrorListener(new MyMessageStateListener(this));
        // Stays in Loading until the first MyMessageEvent is handled.
        showErrorView(ViewState.Loading);

    }

    private void otherLogin(String errorInfo) {
        // Clears the stored profile, then shows a dialog with the server's errorInfo;
        // MyMessageDialogListener handles its buttons.
        UserManager.getInstance().clearUserProfile();
        DialogHelper.showCustomDialog(getActivity(), "提示", errorInfo, "取消",
                "确定", new MyMessageDialogListener(this));
    }

    public void hideView() {
        listView.setVisibility(View.GONE);
    }

    public void showView() {
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on each onStart, so the list is requested again, with a new presenter, whenever
        // the fragment starts.
        initData();
    }


    /**
     * 初始化数据
     */

    final void initData() {
        myMessagePresenter = new MessageListPresenter();
        if(!NetworkUtils.isNetworkAvailable(getActivity())){
            showErrorView(ViewState.NetworkNotAvailable);
            ToastUtil.getInstance().showResourceToast(getActivity(), R.string.no_internet_available);
        }else {
            // The initial request passes page 0; later pull-down reloads pass 1.
            myMessagePresenter.loadMessages(getActivity(), 0);
        }
    }

    @Subscribe
    public void onRequestComplete(MyMessageEvent event) {
        if (event.status == 0) {
            if (event.getMessages() == null || event.getMessages().size() == 0) {
                // An empty result on page 1 with no rows shown means the user has no messages;
                // otherwise it marks the end of paging.
                if (event.type == 1 && adapter.getCount()<=0) {
                    hideView();
                    showErrorView(ViewState.NoData);
                } else {
                    // The footer is removed and re-added so it is attached once, then
                    // PULL_FROM_START disables pull-up until a pull-down restores BOTH.
                    if (listView != null) {
                        listView.onLoadDone();
                    }
                    ((ListView) listView.getRefreshableView()).removeFooterView(footerLatout);
                    ((ListView) listView.getRefreshableView()).addFooterView(footerLatout);
                    listView.setMode(Mode.PULL_FROM_START);
                    footerLatout.setVisibility(View.VISIBLE);
                }
            }else {
                // Page 1 replaces the current rows; other pages are appended.
                if (event.type == 1) {
                    adapter.clearMessages();
                }
                if (adapter != null) {
                    adapter.addMessages(event.getMessages());
                }
                // A short page ends paging: e.g. if pageSize were 20 and 5 messages arrived, the
                // footer appears and pull-up is turned off.
                if (event.getMessages().size() < myMessagePresenter.pageSize) {
                    if (listView != null) {
                        listView.onLoadDone();
                    }
                    ((ListView) listView.getRefreshableView()).removeFooterView(footerLatout);
                    ((ListView) listView.getRefreshableView()).addFooterView(footerLatout);
                    listView.setMode(Mode.PULL_FROM_START);
                    footerLatout.setVisibility(View.VISIBLE);
                }
                // After page 1 loads, page becomes 2 for the next pull-up.
                page = event.type + 1;
                showView();
                hideErrorView();
            }
        }else {
            // Statuses 29 and 16 also run otherLogin; for every failure the list is hidden and the
            // error view shows either the offline state or NoData.
            if (event.status == 29 || event.status == 16) {
                otherLogin(event.errorInfo);
            }
            hideView();
            if(!NetworkUtils.isNetworkAvailable(getActivity())){
                showErrorView(ViewState.NetworkNotAvailable);
            }else {
                showErrorView(ViewState.NoData);
            }
        }
        // Stops the loading indicator on all outcomes.
        if (listView != null) {
            listView.onLoadDone();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is looked up through the inner ListView's adapter; the message's acticle_id is
        // passed under the article_id extra.
        Message message = (Message) ((ListView) listView.getRefreshableView()).getAdapter().getItem(position);
        if (message != null) {
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            intent.putExtra("article_id", message.acticle_id);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        ((ListView) listView.getRefreshableView()).removeFooterView(footerLatout);
        // Detaches the end footer and turns pull-up back on before reloading page 1.
        listView.setMode(Mode.BOTH);
        listView.onRefreshDone();
        myMessagePresenter.loadMessages(getActivity(), 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Covers the -1 start value so the first pull-up asks for page 1.
        if (page <= 0) {
            page = 1;
        }
        listView.onRefreshDone();
        myMessagePresenter.loadMessages(getActivity(), page);
    }
}
