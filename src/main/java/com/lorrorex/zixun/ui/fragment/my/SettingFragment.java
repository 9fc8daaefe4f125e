/*
 * Settings screen that routes each row's click through onClick to cache clearing, app-market
 * rating, a share-platform dialog, the push toggle and sign-out. onCreateView builds the views,
 * then the share lists and bitmap, then registers with EventBus, and onDestroyView shuts down the
 * single-thread executor and unregisters, so the two stay paired. The push toggle updates the
 * screen first: onSwitch flips isOpen and the icon, open or close records the chosen value in
 * notifySwith and sends it through SetUserProfilePresenter, and onSetUserProfile applies that
 * recorded value once a SetUserProfileEvent with status 0 arrives. Sign-in events show or hide the
 * log-out button and enable or disable the switch.
 */
package com.lorrorex.zixun.ui.fragment.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.libs.ui.base.BaseFragment;
import com.lorrorex.libs.util.AppUtils;
import com.lorrorex.libs.util.NetworkUtils;
import com.lorrorex.libs.util.StoragePaths;
import com.lorrorex.libs.util.ToastType;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ZiXunApplication;
import com.lorrorex.zixun.bean.eventbus.user.SetUserProfileEvent;
import com.lorrorex.zixun.bean.eventbus.user.SignInEvent;
import com.lorrorex.zixun.bean.eventbus.user.SignOutEvent;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.ui.view.ActivityLauncher;
import com.lorrorex.zixun.ui.view.user.LeftRightView;
import com.lorrorex.zixun.user.action.UserInfoController;
import com.lorrorex.zixun.user.SetUserProfilePresenter;
import com.lorrorex.zixun.util.CacheUtils;
import com.lorrorex.zixun.util.DialogHelper;
import com.lorrorex.zixun.util.UserManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Row whose right-hand text shows the cache size; it is set to "0.0MB" after clearing or when
     * the stored "clear" flag is "true", and otherwise left to the CacheSizeLoader task started in
     * initView.
     */
    LeftRightView mClearCacheView;
    /**
     * Icons and labels for the share dialog, built in initData as parallel lists of six entries;
     * position i of one belongs with position i of the other, since both go to showRecyclerDialog
     * together, so reordering one means reordering both.
     */
    private List<Integer> mImgList;
    private List<String> mNameList;

    private ImageButton pushSwitch;
    /**
     * Screen-side view of the push setting, seeded from profile.notify_switch in setContentInfo
     * and flipped in onSwitch before any server reply; onSetUserProfile never changes it.
     */
    private boolean isOpen;

    private TextView btnClose;
    private ExecutorService mExecutorService;
    private SetUserProfilePresenter mSetUserProfilePresenter;
    private UserInfoController mLogOutPresenter;
    /**
     * Last value sent by open (1) or close (2); it lives in the fragment rather than in the event,
     * so onSetUserProfile applies whichever value was sent most recently.
     */
    private int notifySwith;
    /**
     * Link sent as the target of every share and placed on the clipboard by copy.
     */
    private String shareUrl = "http://m.sample-app.example/share.html";
    /**
     * Image decoded in initData and attached to the QQ, QZone and both WeChat shares; the Sina
     * share sends no image.
     */
    private Bitmap shareBitmap;
    /**
     * Task given to mExecutorService in initView when the cache size has to be measured; it is
     * built with this fragment at field initialisation.
     */
    private Runnable runnable = new CacheSizeLoader(this);

    /**
     * Passed to every ShareAction both as the callback and as the listener list.
     */
    private UMShareListener umShareListener = new ShareResultListener(this);

    /**
     * Writes the "clear" flag first so a later initView shows 0.0MB without measuring, then clears
     * through CacheUtils. Signed-in users additionally lose only the stored search history;
     * signed-out users also lose downloaded image media and everything under the root storage
     * path.
     */
    private void clearAllCache() {
        AppInitializer.getInstance().put("clear", "true");
        CacheUtils.clearCache(getActivity());
        if (UserManager.getInstance().isLoggedIn()) {
            AppInitializer.getInstance().remove("search_history");
        } else {
            try {
                com.lorrorex.libs.util.FileUtils.deleteMediaFiles(getActivity(), StoragePaths.getImageDownloadPath());
                com.lorrorex.libs.util.FileUtils.deletePath(StoragePaths.getRootPath(), false);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A literal is written rather than re-measuring the cache.
        mClearCacheView.setRightText("0.0MB");
    }

    private void clearCache() {
        clearAllCache();
        ToastUtil.getInstance().showToast(getActivity(), "缓存已清除");
    }

    /**
     * Uses "shareUrl" as the clip label and confirms with a toast.
     */
    final void copy() {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("shareUrl", shareUrl));
        ToastUtil.getInstance().showToast(getActivity(), "已复制到剪贴板");
    }

    /**
     * Measures against the application context, not the activity; if CacheUtils throws, the trace
     * is printed and null is returned, so callers must handle null.
     */
    final String getCacheTotalSize() {
        String result = null;
        try {
            result = CacheUtils.getCacheSize(ZiXunApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs after initView in onCreateView, and share() depends on the lists and bitmap filled
     * here.
     */
    private void initData() {
        mImgList = new ArrayList<>(Arrays.asList(R.drawable.share_weibo_selector, R.drawable.share_wechat_selector, R.drawable.share_weixin_selector, R.drawable.share_qq_selector, R.drawable.share_qqzone_selector, R.drawable.share_link_selector));
        mNameList = new ArrayList<>(Arrays.asList("新浪微博", "微信", "微信朋友圈", "QQ好友", "QQ空间", "link"));
        shareBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.sina_web_default);
    }

    /**
     * Finds the views and attaches this fragment as click listener, shows the log-out button only
     * when signed in, creates the executor and the profile presenter that open and close rely on,
     * then either starts the size measurement or writes 0.0MB, and finally seeds the push switch.
     */
    private void initView(View view) {
        mLogOutPresenter = new UserInfoController();
        mClearCacheView = (LeftRightView) view.findViewById(R.id.setting_leftRightView_clearCache);
        btnClose = (TextView) view.findViewById(R.id.btnLogOut);
        pushSwitch = (ImageButton) view.findViewById(R.id.setting_switch);
        TextView appVersion = (TextView) view.findViewById(R.id.tv_appVersion);

        btnClose.setOnClickListener(this);
        mClearCacheView.setOnClickListener(this);
        view.findViewById(R.id.setting_leftRightView_like).setOnClickListener(this);
        view.findViewById(R.id.setting_leftRightView_share).setOnClickListener(this);
        pushSwitch.setOnClickListener(this);

        if (UserManager.getInstance().isLoggedIn()) {
            btnClose.setVisibility(View.VISIBLE);
        } else {
            btnClose.setVisibility(View.GONE);
        }
        // Created on every view creation and shut down in onDestroyView.
        mExecutorService = Executors.newSingleThreadExecutor();
        mSetUserProfilePresenter = new SetUserProfilePresenter();

        // Any value other than "true", including null, triggers a background measurement; for
        // example null runs the runnable on the executor, while "true" skips it and shows 0.0MB at
        // once.
        String isClear = AppInitializer.getInstance().get("clear");
        if (isClear == null || !isClear.equals("true")) {
            mExecutorService.execute(runnable);
        } else {
            mClearCacheView.setRightText("0.0MB");
        }

        // Prefixes the version name with "V", so a version name of 2.1 reads "V2.1".
        appVersion.setText("V" + AppUtils.getVersionName(getActivity()));

        // Must come after the findViewById calls because it reads and changes pushSwitch.
        setContentInfo();
    }

    /**
     * Reads the session id before signOut and before the AppInitializer store is cleared, then
     * posts SignOutEvent, clears the store and finishes the activity. Only when the network is
     * available is the saved id passed to fetchUserInfo; when offline it only shows a toast.
     */
    private void logOut() {
        String sessionId = UserManager.getInstance().getSessionId();
        UserManager.getInstance().signOut();
        EventBus.getDefault().post(new SignOutEvent());
        AppInitializer.getInstance().clear();
        ToastUtil.getInstance().showToast(getActivity(), "退出成功!");
        getActivity().finish();
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.getInstance().showResourceToast(getActivity(), R.string.no_internet_available);
        } else {
            mLogOutPresenter.fetchUserInfo(getActivity(), sessionId);
        }
    }

    /**
     * Offline, it shows an error toast and changes nothing; signed out, it disables the switch and
     * returns. Otherwise it flips isOpen and the icon straight away and sends the new value
     * through open or close.
     */
    private void onSwitch() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.getInstance().showResourceToastOfType(getActivity(), R.string.no_internet_available, ToastType.ERROR);
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            pushSwitch.setEnabled(false);
            return;
        }
        if (!isOpen) {
            isOpen = true;
            pushSwitch.setBackgroundResource(R.drawable.setting_push_switch_open);
            open();
        } else {
            isOpen = false;
            pushSwitch.setBackgroundResource(R.drawable.setting_push_switch_close);
            close();
        }
    }

    /**
     * Clears the locally held profile before showing the prompt, whose buttons are handled by
     * SettingDialogListener.
     */
    private void otherLogin(String errMsg) {
        UserManager.getInstance().clearUserProfile();
        DialogHelper.showCustomDialog(getActivity(), "提示", errMsg,
                "取消", "确定", new SettingDialogListener(SettingFragment.this));
    }

    /**
     * Signed out disables the switch. Signed in enables it and, when a profile exists,
     * notify_switch 1 shows the switch as open and 2 as closed. Any other value, such as 3, or a
     * null profile leaves isOpen false and the background as the layout set it.
     */
    private void setContentInfo() {
        if (!UserManager.getInstance().isLoggedIn()) {
            pushSwitch.setEnabled(false);
        } else {
            pushSwitch.setEnabled(true);
            UserProfile profile = UserManager.getInstance().getProfile();
            if (profile != null) {
                switch (profile.notify_switch) {
                    case 1:
                        isOpen = true;
                        pushSwitch.setBackgroundResource(R.drawable.setting_push_switch_open);
                        break;
                    case 2:
                        isOpen = false;
                        pushSwitch.setBackgroundResource(R.drawable.setting_push_switch_close);
                        break;
                }
            }
        }
    }

    private void share() {
        // Hands the parallel icon and label lists to the dialog, with one listener for item clicks
        // and another for the dialog itself.
        DialogHelper.showRecyclerDialog(getActivity(), mImgList, mNameList, new ShareItemClickListener(SettingFragment.this), new ShareDialogListener(SettingFragment.this));
    }

    /**
     * Each share method builds a new ShareAction with the same text, title and shareUrl and
     * differs only in the platform and whether shareBitmap is attached.
     */
    final void shareQQFriend() {
        new ShareAction(getActivity())
                .withText("我在用家长必读，你也来试试吧。")
                .withMedia(new UMImage(getActivity(), shareBitmap))
                .withTitle("家长必读")
                .withTargetUrl(shareUrl)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .setListenerList(umShareListener)
                .share();
    }

    final void shareQQZone() {
        new ShareAction(getActivity())
                .withText("我在用家长必读，你也来试试吧。")
                .withMedia(new UMImage(getActivity(), shareBitmap))
                .withTitle("家长必读")
                .withTargetUrl(shareUrl)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .setListenerList(umShareListener)
                .share();
    }

    final void shareSina() {
        new ShareAction(getActivity())
                .withText("我在用家长必读，你也来试试吧。")
                .withTitle("家长必读")
                .withTargetUrl(shareUrl)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .setListenerList(umShareListener)
                .share();
    }

    /**
     * Targets SHARE_MEDIA.WEIXIN, while shareWeiXinFriend below targets SHARE_MEDIA.WEIXIN_CIRCLE.
     */
    final void shareWeiXin() {
        new ShareAction(getActivity())
                .withText("我在用家长必读，你也来试试吧。")
                .withMedia(new UMImage(getActivity(), shareBitmap))
                .withTitle("家长必读")
                .withTargetUrl(shareUrl)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .setListenerList(umShareListener)
                .share();
    }

    final void shareWeiXinFriend() {
        new ShareAction(getActivity())
                .withText("我在用家长必读，你也来试试吧。")
                .withMedia(new UMImage(getActivity(), shareBitmap))
                .withTitle("家长必读")
                .withTargetUrl(shareUrl)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .setListenerList(umShareListener)
                .share();
    }


    private void vote() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.getInstance().showTypedToast(getActivity(), "已惊呆，没有发现应用市场", ToastType.DONE);
        }
    }

    /**
     * Records 2 in notifySwith and sends {"notify_switch": "2"} to the server; MiPush is paused
     * only later, in onSetUserProfile.
     */
    public void close() {
        notifySwith = 2;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("notify_switch", String.valueOf(notifySwith));
        mSetUserProfilePresenter.setUserProfile(getActivity(), paramsMap);
    }

    /**
     * Dispatches on the clicked view's id. The log-out button is hidden when signed out, but if it
     * is clicked anyway it shows a toast and opens the login page instead of logging out.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogOut:
                if (UserManager.getInstance().isLoggedIn()) {
                    logOut();
                } else {
                    ToastUtil.getInstance().showToast(getActivity(), "未登录请先登录");
                    ActivityLauncher.openLoginPage(getActivity());
                }
                break;
            case R.id.setting_leftRightView_like:
                vote();
                break;

            case R.id.setting_leftRightView_share:
                share();
                break;

            case R.id.setting_switch:
                onSwitch();
                break;

            case R.id.setting_leftRightView_clearCache:
                clearCache();
                break;
            default:
                break;
        }
    }


    /**
     * Registers with EventBus only after initView, so the event handlers always find btnClose and
     * pushSwitch already set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        initView(view);
        initData();
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * shutdown lets a running size task finish but accepts no new ones; unregistering keeps events
     * from reaching views that are being destroyed.
     */
    @Override
    public void onDestroyView() {
        mExecutorService.shutdown();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Applies notifySwith rather than any value carried by the event. Status 0 stores it in
     * UserManager and drives MiPushClient, status 29 or 16 goes to otherLogin with the event's
     * error text, and other statuses do nothing.
     */
    @Subscribe
    public void onSetUserProfile(SetUserProfileEvent event) {
        if (event.status == 0) {
            UserManager.getInstance().setNotifySwitch(notifySwith);
            // 1: push on, 2: push off, 3: push only between 6:00 and 23:00
            switch (notifySwith) {
                case 1:
                    MiPushClient.resumePush(ZiXunApplication.getContext(), null);
                    break;
                case 2:
                    MiPushClient.pausePush(ZiXunApplication.getContext(), null);
                    break;
                case 3:
                    MiPushClient.setAcceptTime(ZiXunApplication.getContext(), 6, 0, 23, 0, null);
                    break;
            }
        } else if (event.status == 29 || event.status == 16) {
            // the session is no longer valid; ask the user to sign in again
            otherLogin(event.errorInfo);
        }
    }


    /**
     * Status 0 shows the log-out button and enables the switch, and any other status hides and
     * disables them; isOpen and the switch icon are not reseeded here.
     */
    @Subscribe
    public void onSignInResult(SignInEvent event) {
        if (event.status == 0) {
            btnClose.setVisibility(View.VISIBLE);
            pushSwitch.setEnabled(true);
        } else {
            btnClose.setVisibility(View.GONE);
            pushSwitch.setEnabled(false);
        }
    }

    @Subscribe
    public void onSignOutResult(SignOutEvent event) {
    }

    /**
     * Records 1 in notifySwith and sends {"notify_switch": "1"}; MiPushClient.resumePush runs only
     * once onSetUserProfile sees status 0.
     */
    public void open() {
        notifySwith = 1;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("notify_switch", String.valueOf(notifySwith));
        mSetUserProfilePresenter.setUserProfile(getActivity(), paramsMap);
    }
}
