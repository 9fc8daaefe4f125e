/*
 * Password reset screen. The user enters a phone number, an image captcha fetched by device id, an
 * SMS code and a new password. Text watchers built with this fragment set the package-visible
 * flags, which checkResetButtonEnabled combines into the reset button's state, and clicks go
 * through onClick to the controllers. Replies come back as EventBus events: one starts the
 * countdown that blocks further SMS requests through isCanSendCode, and another reports the reset
 * outcome and finishes the activity on success. EventBus registration happens at the end of
 * initView and ends in onDestroyView.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.libs.image.loader.DraweeImageLoader;
import com.lorrorex.libs.ui.base.BaseFragment;
import com.lorrorex.libs.util.AppUtils;
import com.lorrorex.libs.util.DeviceUtils;
import com.lorrorex.libs.util.NetworkUtils;
import com.lorrorex.libs.util.ToastType;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.my.ResetPwdEvent;
import com.lorrorex.zixun.bean.eventbus.user.ResetPwdVerifyCodeEvent;
import com.lorrorex.zixun.bean.eventbus.user.VerifyImageVerifyCodeEvent;
import com.lorrorex.zixun.bean.eventbus.user.VerifyImageVerifyCodePresenter;
import com.lorrorex.zixun.net.api.ApiUrls;
import com.lorrorex.zixun.ui.view.user.EditTextWithSeePassword;
import com.lorrorex.zixun.user.action.ImageCodeController;
import com.lorrorex.zixun.user.action.ResetPwdController;
import com.lorrorex.zixun.user.action.ResetPwdVerifyCodeController;
import com.lorrorex.zixun.util.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 重置密码
 */
public class ResetPwdFragment extends BaseFragment implements View.OnClickListener {

    private EditText phoneNumberView;
    private EditTextWithSeePassword resetPasswordInput;
    private Button resetButton;
    private EditText resetVerifyCodeView;
    /**
     * Package-visible; onVerifyImgVerifyCode enables or disables it from isPhoneVerify.
     */
    Button resetSendVerifyCode;

    //验证码的时间
    private long millisInFuture = 60000;
    /**
     * Passed with the 60000 ms total to ResetCountDownTimer in initView, giving sixty one-second
     * steps.
     */
    private long countDownInterval = 1000;

    //获取重置密码的验证码的prestener
    private ResetPwdVerifyCodeController mGetVerifyCodePresenter;
    VerifyImageVerifyCodePresenter mVerifyImageVerifyCodePresenter;

    private ResetCountDownTimer timeCount;
    //重置密码的presenter
    private ResetPwdController mResetPresenter;
    //电话号码
    String phoneNumber;
    //密码
    String password;
    //判断是否可以发送验证码
    boolean isCanSendCode = true;
    //判断手机号是否已经验证,密码是否正确,验证码是否正确
    boolean isPhoneVerify = false, isVerifyPassword = false, isCodeVerify = false, isVerifyImgVerifyCode = false;
    /**
     * This flag, not isVerifyImgVerifyCode, is the captcha flag that checkResetButtonEnabled
     * reads.
     */
    boolean isImgVerifyCode = false;
    private ImageCodeController mGetImageVerifyCodePresenter;
    private SimpleDraweeView resetPwdImgVerifyCode;
    private EditText resetPwdImgVerifyCodeInput;
    String imageCode;
    //图文验证码是否加载成功
    private ControllerListener listener = new ResetPwdImageLoadListener(this);

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // During the countdown a tap does nothing and shows no message; startTimer sets the flag
        // false and nothing in this class sets it back.
        if (isCanSendCode) {
            phoneNumber = phoneNumberView.getText().toString();
            if (TextUtils.isEmpty(phoneNumber) || !StringUtils.isMobileNumber(phoneNumber)) {
                ToastUtil.getInstance().showTypedToast(getActivity(), "手机格式有误", ToastType.ERROR);
            } else {
                // imageCode is sent as the field holds it; a ResetPwdVerifyCodeEvent later starts
                // the countdown through onStartTimer.
                mGetVerifyCodePresenter.sendResetPwdVerifyCode(getActivity(), phoneNumber, imageCode);
            }
        }
    }

    //检查重置按钮是否可用
    final void checkResetButtonEnabled() {
        // All four flags must be true. Example: valid phone, password and SMS code with the
        // captcha flag still false keeps the button disabled.
        setResetButtonEnabled(isPhoneVerify && isVerifyPassword && isCodeVerify && isImgVerifyCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_pwd, container, false);
        // initView also registers with EventBus, so each view creation registers once and
        // onDestroyView unregisters.
        initView(view);
        return view;
    }

    private void initImageVerifyCode() {
        String url = String.format(ApiUrls.imageCodeUrl, DeviceUtils.getDeviceId(getActivity()));
        // Clears Fresco's caches so the unchanged device-id URL fetches a new captcha instead of
        // the cached image; this drops every image the pipeline holds.
        Fresco.getImagePipeline().clearCaches();
        // Unlike the register screen, this load also sets a background shape behind the captcha.
        new DraweeImageLoader(getActivity(), resetPwdImgVerifyCode, url).setScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setFailureImage(getResources().getDrawable(R.drawable.retry))
                .setRetryImage(getResources().getDrawable(R.drawable.retry)).setControllerListener(listener).setBackgroundImage(getResources().getDrawable(R.drawable.image_verify_code_shape)).load();
    }

    /**
     * Order: controllers, views, watchers, disabled reset button, timer, password toggle
     * drawables, click listeners, first captcha load, and EventBus registration last.
     */
    private void initView(View view) {
        // presenter
        mGetVerifyCodePresenter = new ResetPwdVerifyCodeController();
        mResetPresenter = new ResetPwdController();
        mGetImageVerifyCodePresenter = new ImageCodeController();
        mVerifyImageVerifyCodePresenter = new VerifyImageVerifyCodePresenter();
        // subviews
        phoneNumberView = (EditText) view.findViewById(R.id.reset_phone_number);
        resetPasswordInput = (EditTextWithSeePassword) view.findViewById(R.id.reset_password_input);
        resetButton = (Button) view.findViewById(R.id.reset_button);
        resetVerifyCodeView = (EditText) view.findViewById(R.id.reset_verify_code_input);
        resetSendVerifyCode = (Button) view.findViewById(R.id.reset_send_verify_code);
        resetPwdImgVerifyCode = (SimpleDraweeView) view.findViewById(R.id.resetPwd_img_verify_code);
        resetPwdImgVerifyCodeInput = (EditText) view.findViewById(R.id.resetPwd_img_verify_code_input);

        phoneNumberView.addTextChangedListener(phoneWatcher);
        resetPasswordInput.addTextChangedListener(passwordWatcher);
        resetVerifyCodeView.addTextChangedListener(verifyCodeWatcher);
        resetPwdImgVerifyCodeInput.addTextChangedListener(imgVerifyWatcher);
        setResetButtonEnabled(false);
        timeCount = new ResetCountDownTimer(this, millisInFuture, countDownInterval);
        // Gives the password field its two toggle drawables, the invisible-state one first and the
        // visible-state one second.
        resetPasswordInput.setDrawables(getResources().getDrawable(R.drawable.common_pwd_invisible),
                getResources().getDrawable(R.drawable.common_pwd_visible));
        resetButton.setOnClickListener(this);
        resetSendVerifyCode.setOnClickListener(this);
        resetPwdImgVerifyCode.setOnClickListener(this);
        initImageVerifyCode();
        // Registering here means initView must run only once per view, because a second
        // registration of the same subscriber makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    //手机号的watcher
    private TextWatcher phoneWatcher = new ResetPhoneTextWatcher(this);
    //验证码的watcher
    private TextWatcher verifyCodeWatcher = new ResetPwdVerifyCodeWatcher(this);
    //图文验证的watcher
    private TextWatcher imgVerifyWatcher = new ResetImageCodeTextWatcher(this);
    //密码的watcher
    private TextWatcher passwordWatcher = new ResetPwdPasswordWatcher(this);

    /**
     * Checks stop at the first failure, in the order network, phone, password, then SMS code; the
     * image captcha input is not checked here.
     */
    private void resetPwd() {

        phoneNumber = phoneNumberView.getText().toString();
        String verifyCode = resetVerifyCodeView.getEditableText().toString();
        password = resetPasswordInput.getEditableText().toString();
        if (!NetworkUtils.isNetworkAvailable((Context) getActivity())) {
            ToastUtil.getInstance().showResourceToast(getActivity(), com.lorrorex.zixun.R.string.no_internet_available);
        } else if (TextUtils.isEmpty(phoneNumber) || !StringUtils.isMobileNumber(phoneNumber)) {
            ToastUtil.getInstance().showTypedToast(getActivity(), "手机号格式错误", ToastType.ERROR);
        } else if (TextUtils.isEmpty(password) || !StringUtils.isValid(password) || password.length() < 6 || password.length() > 18) {
            ToastUtil.getInstance().showTypedToast(getActivity(), "密码格式错误", ToastType.ERROR);
        } else if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 4) {
            ToastUtil.getInstance().showTypedToast(getActivity(), "验证码错误", ToastType.ERROR);
        } else {
            HashMap<String, String> paramMap = new HashMap<>();
            // The map holds the MD5 hash of the password and the SMS code under verify_code; the
            // reply arrives as a ResetPwdEvent in onResetPwd.
            paramMap.put("password", AppUtils.hashMd5(password));
            paramMap.put("verify_code", verifyCode);
            mResetPresenter.resetPassword(getActivity(), paramMap);
        }
    }

    /**
     * 设置确定重置密码按钮是否可用
     */
    private void setResetButtonEnabled(boolean enable) {
        if (enable) {
            resetButton.setEnabled(true);
        } else {
            resetButton.setEnabled(false);
        }

    }

    @Override
    public void onClick(View v) {
        // Handles the three views that initView gives this listener.
        switch (v.getId()) {
            //验证码
            case R.id.reset_send_verify_code:
                getVerifyCode();
                break;
            //确认重置密码
            case R.id.reset_button:
                resetPwd();
                break;
            case R.id.resetPwd_img_verify_code:
                // Tapping the captcha reloads it, including after a failed load has shown the
                // retry image.
                initImageVerifyCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Private here, so within this class only onStartTimer starts the countdown; after it starts,
     * getVerifyCode ignores taps.
     */
    private void startTimer() {
        timeCount.start();
        isCanSendCode = false;
    }

    @Subscribe
    public void onStartTimer(ResetPwdVerifyCodeEvent event) {
        startTimer();
    }

    @Subscribe
    public void onResetPwd(ResetPwdEvent event) {
        // Status 0 shows a success toast and finishes the activity; otherwise a toast with the
        // event's text is shown and the screen stays open.
        if (event.status == 0) {
            ToastUtil.getInstance().showToast(getActivity(), "重置密码成功");
            getActivity().finish();
        } else {
            ToastUtil.getInstance().showToast(getActivity(), event.getPassword());
        }
    }

    @Subscribe
    public void onVerifyImgVerifyCode(VerifyImageVerifyCodeEvent event) {
        if (event.status == 0) {
            isVerifyImgVerifyCode = true;
        } else {
            isVerifyImgVerifyCode = false;
            ToastUtil.getInstance().showBottomToast(getActivity(), "图片验证码错误");
        }
        // Touches the send button only when no countdown is running and the captcha passed, and
        // then makes it follow isPhoneVerify; a failed captcha leaves the button as it was.
        if (isCanSendCode && isVerifyImgVerifyCode) {
            resetSendVerifyCode.setEnabled(isPhoneVerify);
        }
    }

    @Override
    public void onDetach() {
        // Cancels the countdown so it stops once the fragment is detached.
        timeCount.cancel();
        super.onDetach();
    }
}
