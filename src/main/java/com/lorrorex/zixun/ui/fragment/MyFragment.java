package com.lorrorex.zixun.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.libs.image.loader.DraweeImageLoader;
import com.lorrorex.libs.ui.base.BaseFragment;
import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.my.UnReadEvent;
import com.lorrorex.zixun.bean.eventbus.user.GetUserProfileEvent;
import com.lorrorex.zixun.bean.eventbus.user.SignInEvent;
import com.lorrorex.zixun.bean.eventbus.user.SignOutEvent;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.ui.view.ActivityLauncher;
import com.lorrorex.zixun.user.UnReadPresenter;
import com.lorrorex.zixun.util.UserManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * "我的": 用户信息, 我的收藏, 我的消息(未读红点), 意见反馈, 设置.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    private SimpleDraweeView userIcon;
    private ImageView userSex;
    private TextView login;
    private TextView userName;
    private TextView readerCount;
    private View pen;
    private View unreadDot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        userIcon = (SimpleDraweeView) view.findViewById(R.id.userIcon);
        userSex = (ImageView) view.findViewById(R.id.myFragment_user_sex);
        login = (TextView) view.findViewById(R.id.tvLogin);
        userName = (TextView) view.findViewById(R.id.myFragment_tvUserName);
        readerCount = (TextView) view.findViewById(R.id.tvReaderCount);
        pen = view.findViewById(R.id.myFragment_img_pen);
        unreadDot = view.findViewById(R.id.myFragment_smallCircleView);
        for (int id : new int[]{R.id.myfragment_user_info_layout, R.id.btnSetting, R.id.my_collection_layout,
                R.id.my_information_layout, R.id.my_feedBack_layout}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Registered here and unregistered in onDestroyView, so events only touch views while they
        // exist.
        EventBus.getDefault().register(this);
        // Runs after registering, so a sign-in or sign-out right after this still triggers a
        // refresh.
        refreshUserInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void queryUnReadMessage() {
        // Skipped when detached or logged out; the result arrives as an UnReadEvent.
        if (getActivity() != null && UserManager.getInstance().isLoggedIn()) {
            new UnReadPresenter().loadUnread(getActivity());
        }
    }

    private void refreshUserInfo() {
        UserManager user = UserManager.getInstance();
        boolean loggedIn = user.isLoggedIn();
        login.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        userName.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        pen.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        readerCount.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Hidden for unknown sex. Any other known value that is not female shows the male icon.
        userSex.setVisibility(loggedIn && user.getSex() != UserProfile.SEX_UNKNOWN ? View.VISIBLE : View.GONE);
        // When logged out, the dot is hidden and the default icon is shown, and nothing else about
        // the user is read.
        if (!loggedIn) {
            unreadDot.setVisibility(View.GONE);
            userIcon.setImageResource(R.drawable.user_info_fragment_user_icon);
            return;
        }
        // An empty name falls back to the default name string.
        userName.setText(TextUtils.isEmpty(user.getName()) ? getString(R.string.defult_user_name) : user.getName());
        readerCount.setText(getString(R.string.my_reader_count, user.getReaderCount()));
        userSex.setImageResource(user.getSex() == UserProfile.SEX_FEMALE ? R.drawable.icon_female : R.drawable.icon_male);
        if (TextUtils.isEmpty(user.getUserIconUrl())) {
            userIcon.setImageResource(R.drawable.user_info_fragment_user_icon);
        } else {
            new DraweeImageLoader(getActivity(), userIcon, user.getUserIconUrl()).setRoundAsCircle(true)
                    .setPlaceholder(getResources().getDrawable(R.drawable.user_info_fragment_user_icon)).load();
        }
    }

    @Override
    public void onClick(View v) {
        // logMy is sent on every click, before the item's own event.
        MobclickAgent.onEvent(getActivity(), LogKeys.logMy);
        switch (v.getId()) {
            case R.id.myfragment_user_info_layout:
                // Entries that need login open only when startLoginIfNeeded returns false.
                if (!UserManager.getInstance().startLoginIfNeeded(getActivity())) {
                    ActivityLauncher.openUserInfoPage(getActivity());
                }
                break;
            case R.id.btnSetting:
                MobclickAgent.onEvent(getActivity(), LogKeys.setupLog);
                ActivityLauncher.openSettingPage(getActivity());
                break;
            case R.id.my_collection_layout:
                MobclickAgent.onEvent(getActivity(), LogKeys.paperCollectionLog);
                if (!UserManager.getInstance().startLoginIfNeeded(getActivity())) {
                    ActivityLauncher.openArticleCollectionPage(getActivity());
                }
                break;
            case R.id.my_information_layout:
                MobclickAgent.onEvent(getActivity(), LogKeys.myInformationLog);
                if (!UserManager.getInstance().startLoginIfNeeded(getActivity())) {
                    ActivityLauncher.openMyMessagePage(getActivity());
                }
                break;
            case R.id.my_feedBack_layout:
                MobclickAgent.onEvent(getActivity(), LogKeys.feedbackLog);
                ActivityLauncher.openFeedbackPage(getActivity());
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onUnReadEvent(UnReadEvent event) {
        // Any non-zero status hides the dot.
        unreadDot.setVisibility(event.status == 0 && event.unRead ? View.VISIBLE : View.GONE);
        if (event.status == 29 || event.status == 16) {
            UserManager.getInstance().clearUserProfile();
        }
    }

    @Subscribe
    public void onGetUserProfileEvent(GetUserProfileEvent event) {
        // Profile, sign-in and sign-out events all rebuild the whole header from UserManager.
        refreshUserInfo();
    }

    @Subscribe
    public void onSignInEvent(SignInEvent event) {
        refreshUserInfo();
    }

    @Subscribe
    public void onSignOutEvent(SignOutEvent event) {
        refreshUserInfo();
    }
}
