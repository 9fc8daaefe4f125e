/*
 * Collects feedback text and an optional contact entry and submits them through FeedBackPresenter
 * when the head bar's right button is pressed. The right button starts disabled, and a text
 * watcher built with this fragment is attached to the content field. The result arrives as a
 * FeedBackEvent over EventBus, so registration spans onCreateView to onDestroyView, and on that
 * event the fragment closes its activity.
 */
package com.lorrorex.zixun.ui.fragment.my;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorrorex.libs.ui.base.BaseFragment;
import com.lorrorex.libs.util.DeviceUtils;
import com.lorrorex.libs.util.NetworkUtils;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.libs.widget.headbar.HeadBar;
import com.lorrorex.libs.widget.headbar.HeadBarAction;
import com.lorrorex.libs.widget.headbar.OnHeadBarClickListener;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.my.FeedBackEvent;
import com.lorrorex.zixun.user.FeedBackPresenter;
import com.lorrorex.zixun.util.UserManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description : 反馈
 */
public class FeedbackFragment extends BaseFragment implements OnHeadBarClickListener {


    HeadBar headBar;
    private EditText feedBackContent;
    private EditText feedBackContactWay;
    private FeedBackPresenter mFeedBackPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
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
        mFeedBackPresenter = new FeedBackPresenter();
        headBar = (HeadBar) view.findViewById(R.id.feedBack_headBar);
        feedBackContent = (EditText) view.findViewById(R.id.feedBack_content);
        feedBackContactWay = (EditText) view.findViewById(R.id.feedBack_contact_way);

        headBar.setOnHeadBarClickListener(this);
        setRightTextColor(headBar);
        // Starts disabled; feedBackContentTextWatcher is attached to the content field on the next
        // line.
        headBar.setRightTextEnable(false);
        feedBackContent.addTextChangedListener(feedBackContentTextWatcher);
    }

    private void setRightTextColor(HeadBar headBar) {
        ColorStateList colorStateList;
        // API 23 and above use the overload that takes a Theme; older levels use the
        // single-argument call.
        if (android.os.Build.VERSION.SDK_INT > 22) {
            colorStateList = getContext().getResources().getColorStateList(R.color.btn_submit_red_selector,
                    getContext().getTheme());
        } else {
            colorStateList = getContext().getResources().getColorStateList(R.color.btn_submit_red_selector);
        }
        headBar.getRightTextView().setTextColor(colorStateList);
    }

    /**
     * 提交按钮
     */
    @Override
    public void onHeadBarClick(HeadBarAction which) {
        // Only the right action submits; other head bar actions fall through and do nothing.
        switch (which) {
            case Right:
                feedBackSubmit();
                break;
        }
    }

    private void feedBackSubmit() {
        String feedBackWay = feedBackContactWay.getText().toString().trim();
        String feedBackContentStr = feedBackContent.getText().toString().trim();
        // Checks run in order: network first, then content that is non-empty after trimming; the
        // contact may be empty and is sent as it is.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.getInstance().showResourceToast(getActivity(), R.string.no_internet_available);
        } else if (TextUtils.isEmpty(feedBackContentStr)) {
            ToastUtil.getInstance().showToastWithIcon(getActivity(), "反馈内容不能为空!", 0);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("suggest", feedBackContentStr);
            params.put("contact", feedBackWay);
            // The device id is added as did only when the session id is non-null and equals the
            // empty string and a device id is available.
            if (UserManager.getInstance().getSessionId() != null && UserManager.getInstance().getSessionId()
                    .equals("") && DeviceUtils.getDeviceId(getActivity()) != null) {
                params.put("did", DeviceUtils.getDeviceId(getActivity()));
            }
            mFeedBackPresenter.submitFeedBack(getActivity(), params);
        }


    }

    @Subscribe
    public void onFeedBackSuccess(FeedBackEvent event) {
        // Any FeedBackEvent is taken as success here; no status field is checked before the
        // activity is finished.
        ToastUtil.getInstance().showToast(getActivity(), "反馈成功");
        getActivity().finish();
    }

    /**
     * Initialized at construction, so it exists before initView attaches it to the content field.
     */
    private TextWatcher feedBackContentTextWatcher = new FeedbackTextWatcher(this);


    private void submit() {
        ToastUtil.getInstance().showToast(getActivity(), "逗逼别乱动");
    }
}
