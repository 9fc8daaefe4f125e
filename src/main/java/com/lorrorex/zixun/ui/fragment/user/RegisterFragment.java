/*
 * Phone-number sign-up screen. The user enters a phone number, an image captcha fetched by device
 * id, an SMS code, a password and an optional inviter id, then submits. Watchers and listeners
 * built with this fragment feed the package-visible flags, which checkRegisterButtonEnabled
 * combines into the register button's enabled state. Clicks go through onClick to the controllers,
 * and replies come back as EventBus events to the @Subscribe methods, with registration spanning
 * onCreateView to onDestroyView. A countdown started on RegisterVerifyCodeEvent blocks further SMS
 * requests through isCanSendCode.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
import com.lorrorex.libs.widget.headbar.HeadBar;
import com.lorrorex.libs.widget.headbar.HeadBarAction;
import com.lorrorex.libs.widget.headbar.OnHeadBarClickListener;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.my.RegisterEvent;
import com.lorrorex.zixun.bean.eventbus.user.RegisterVerifyCodeEvent;
import com.lorrorex.zixun.bean.eventbus.user.VerifyImageVerifyCodeEvent;
import com.lorrorex.zixun.bean.eventbus.user.VerifyImageVerifyCodePresenter;
import com.lorrorex.zixun.net.api.ApiUrls;
import com.lorrorex.zixun.ui.view.ActivityLauncher;
import com.lorrorex.zixun.ui.view.user.EditTextWithSeePassword;
import com.lorrorex.zixun.user.action.ImageCodeController;
import com.lorrorex.zixun.user.action.RegisterController;
import com.lorrorex.zixun.user.action.RegisterVerifyCodeController;
import com.lorrorex.zixun.util.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both listener interfaces itself so initView can register this fragment as the click
 * and head bar listener.
 */
public class RegisterFragment extends BaseFragment implements OnHeadBarClickListener,
        View.OnClickListener {
    private HeadBar headBar;
    private Button registerButton;
    //电话号码
    private String phoneNumber;
    //密码
    String password;
    //获取验证码的请求者
    private RegisterVerifyCodeController mGetVerifyCodePresenter;
    private ImageCodeController mGetImageVerifyCodePresenter;
    //注册的请求者
    private RegisterController mRegisterPresenter;
    Button registerSendVerifyCode;
    private SimpleDraweeView registerPictureVerifyCode;
    //判断手机号是否验证通过，是否已经输入密码，密码是否符合要求，是否已经输入验证码
    boolean isPhoneVerfiy = false, isVerifyPassword = false, isCodeVerify = false, isImageVerify = false;
    private TextView userProtocol;

    VerifyImageVerifyCodePresenter mVerifyImageVerifyCodePresenter;
    /**
     * Set only by onVerifyImageVerifyCode from the event status; it is separate from
     * isImageVerify, which is the flag checkRegisterButtonEnabled reads.
     */
    boolean isVerifyImageVerifyCode = false;

    private EditText phoneNumberView;
    private EditText registerVerifyCodeView;
    private EditTextWithSeePassword registerPasswordInput;
    private EditText registerInviterIdInput;
    private EditText registerImgVerifyInpput;
    private CheckBox protocloCkb;
    /**
     * Passed to RegisterCountDownTimer in initView: 60000 ms in total at 1000 ms steps, i.e. sixty
     * one-second steps.
     */
    private long millisInFuture = 60000;
    private long countDownInterval = 1000;
    private RegisterCountDownTimer timeCount;
    /**
     * Gate for getVerifyCode; startTimer sets it false and nothing in this class sets it back to
     * true.
     */
    boolean isCanSendCode = true;
    String imageCode;
    private String registerVerifyCode;

    public RegisterFragment() {

    }

    /**
     * Finishes the whole host activity rather than removing only the fragment; used for the head
     * bar's left action.
     */
    private void cancel() {
        getActivity().finish();
    }

    //检查是否对注册按钮可点击
    final void checkRegisterButtonEnabled() {
        // Reads protocloCkb, so it must not run before initView has assigned the views. Example:
        // phone, password and SMS code valid but the checkbox unticked gives false, and the button
        // stays disabled.
        setRegisterButtonEnabled(isPhoneVerfiy && isVerifyPassword && isCodeVerify && protocloCkb.isChecked() && isImageVerify);
    }

    //图文验证加载监听
    private ControllerListener listener = new RegisterImageLoadListener(this);
    private String registerImgVerifyCode;

    private void getVerifyCode() {

        // While the countdown runs, taps are ignored without any toast.
        if (isCanSendCode) {
            phoneNumber = phoneNumberView.getText().toString();
            // Empty input is rejected first, so StringUtils.isMobileNumber only sees non-empty
            // text.
            if (TextUtils.isEmpty(phoneNumber) || !StringUtils.isMobileNumber(phoneNumber)) {
                ToastUtil.getInstance().showTypedToast(getActivity(), "手机号格式错误", ToastType.ERROR);
            } else {
                // Sends the number together with the current imageCode; onStartTimer starts the
                // countdown when a RegisterVerifyCodeEvent arrives.
                mGetVerifyCodePresenter.sendRegisterVerifyCode(getActivity(), phoneNumber, imageCode);
            }
        }
    }

    private void initImageVerifyCode() {
        // The captcha URL is ApiUrls.imageCodeUrl formatted with this device's id, so every
        // refresh requests the same URL.
        String url = String.format(ApiUrls.imageCodeUrl, DeviceUtils.getDeviceId(getActivity()));
        // Clearing Fresco's caches makes the unchanged URL fetch a new image instead of showing
        // the cached one; this drops every image the pipeline holds, not just the captcha.
        Fresco.getImagePipeline().clearCaches();
        DraweeImageLoader imageLoadHandler = new DraweeImageLoader(getActivity(), registerPictureVerifyCode, url);
        imageLoadHandler.setScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setFailureImage(getResources().getDrawable(R.drawable.retry))
                .setRetryImage(getResources().getDrawable(R.drawable.retry)).setControllerListener(listener).load();
    }

    /**
     * Creates the controllers, looks up the views, attaches click and text listeners, disables the
     * register button and loads the first captcha; onCreateView calls it before registering with
     * EventBus.
     */
    private void initView(View view) {
        // presenter
        mGetVerifyCodePresenter = new RegisterVerifyCodeController();
        mRegisterPresenter = new RegisterController();
        mGetImageVerifyCodePresenter = new ImageCodeController();
        mVerifyImageVerifyCodePresenter = new VerifyImageVerifyCodePresenter();
        // subviews
        headBar = (HeadBar) view.findViewById(R.id.register_phone_headBar);
        registerButton = (Button) view.findViewById(R.id.register_button);
        registerSendVerifyCode = (Button) view.findViewById(R.id.register_send_verify_code);
        registerPictureVerifyCode = (SimpleDraweeView) view.findViewById(R.id.register_send_img_verify_code);
        protocloCkb = (CheckBox) view.findViewById(R.id.register_phone_protoclo_ckb);
        registerPasswordInput = (EditTextWithSeePassword) view.findViewById(R.id.register_setting_password_input);
        registerVerifyCodeView = (EditText) view.findViewById(R.id.register_verify_code_input);
        phoneNumberView = (EditText) view.findViewById(R.id.register_phone_number);
        registerInviterIdInput = (EditText) view.findViewById(R.id.register_inviter_id_input);
        registerImgVerifyInpput = (EditText) view.findViewById(R.id.register_img_verify_code_input);
        userProtocol = (TextView) view.findViewById(R.id.register_phone_protocol_tv);
        headBar.setOnHeadBarClickListener(this);
        registerSendVerifyCode.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        registerPictureVerifyCode.setOnClickListener(this);
        userProtocol.setOnClickListener(this);

        registerVerifyCodeView.addTextChangedListener(verifyCodeWatcher);
        registerPasswordInput.addTextChangedListener(passwordWatcher);
        phoneNumberView.addTextChangedListener(phoneTextWatcher);
        registerImgVerifyInpput.addTextChangedListener(imageTextWatcher);
        protocloCkb.setOnCheckedChangeListener(new RegisterCheckedListener(this));
        timeCount = new RegisterCountDownTimer(this, millisInFuture, countDownInterval);
        // Starts disabled until checkRegisterButtonEnabled finds every condition met.
        setRegisterButtonEnabled(false);
        //初始化图文验证码
        initImageVerifyCode();
    }

    //注册手机号的watcher
    private TextWatcher phoneTextWatcher = new RegisterPhoneWatcher(this);
    //图文验证的watcher
    private TextWatcher imageTextWatcher = new RegisterImageCodeWatcher(this);
    //验证码的watcher
    private TextWatcher verifyCodeWatcher = new RegisterVerifyCodeWatcher(this);
    //密码的watcher
    private TextWatcher passwordWatcher = new RegisterPasswordWatcher(this);

    /**
     * Validates in a fixed order and stops at the first failure with one toast: network, phone,
     * password, SMS code, then image code. Example: password "abc12" has length 5 < 6, so the
     * password error shows even if the SMS code is also wrong.
     */
    private void register() {
        phoneNumber = phoneNumberView.getText().toString();
        registerVerifyCode = registerVerifyCodeView.getEditableText().toString();
        password = registerPasswordInput.getEditableText().toString();
        registerImgVerifyCode = registerImgVerifyInpput.getEditableText().toString();
        if (!NetworkUtils.isNetworkAvailable((Context) getActivity())) {
            ToastUtil.getInstance().showResourceToast(getActivity(), com.lorrorex.zixun.R.string.no_internet_available);
        } else if (TextUtils.isEmpty(phoneNumber) || !StringUtils.isMobileNumber(phoneNumber)) {
            ToastUtil.getInstance().showTypedToast(getActivity(), "手机号格式错误", ToastType.ERROR);
        } else if (TextUtils.isEmpty(password) || !StringUtils.isValid(password) || password.length() < 6 || password.length() > 18) {
            ToastUtil.getInstance().showTypedToast(getActivity(), "密码格式错误", ToastType.ERROR);
        } else if (TextUtils.isEmpty(registerVerifyCode) || registerVerifyCode.length() != 4) {
            ToastUtil.getInstance().showTypedToast(getActivity(), "验证码错误", ToastType.ERROR);
        } else if (TextUtils.isEmpty(registerImgVerifyCode) || registerImgVerifyCode.length() != 4) {
            ToastUtil.getInstance().showTypedToast(getActivity(), "图文验证码错误", ToastType.ERROR);
        } else {
            HashMap<String, String> paramMap = new HashMap<>();
            //MD5加密
            paramMap.put("password", AppUtils.hashMd5(password));
            if (!TextUtils.isEmpty(registerInviterIdInput.getText().toString())) {
                paramMap.put("inviter", registerInviterIdInput.getText().toString());
            }
            // The SMS code is passed as its own argument rather than in the map; the outcome
            // arrives as a RegisterEvent in onRegisterResult.
            mRegisterPresenter.register(getActivity(), paramMap, registerVerifyCode);
        }
    }

    /**
     * 设置注册按钮是否可用
     */
    private void setRegisterButtonEnabled(boolean enable) {
        if (enable) {
            registerButton.setEnabled(true);
        } else {
            registerButton.setEnabled(false);
        }

    }

    /**
     * 跳转到用户协议页面
     */
    private void skipUserProtocol() {
        ActivityLauncher.openUserProtocolPage(getActivity());

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the four views that initView gives this listener reach here.
        switch (v.getId()) {
            //发送验证码
            case R.id.register_send_verify_code:
                getVerifyCode();
                break;
            //确定注册
            case R.id.register_button:
                register();
                break;
            //注册协议
            case R.id.register_phone_protocol_tv:
                skipUserProtocol();
                break;
            //初始化图文验证码
            case R.id.register_send_img_verify_code:
                // Tapping the captcha reloads it, which also covers the retry image shown after a
                // failed load.
                initImageVerifyCode();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        initView(view);
        // Registered after initView so the views the handlers touch already exist; the unregister
        // in onDestroyView keeps this balanced, because registering an already registered
        // subscriber makes EventBus throw.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Stops the countdown so it does not keep running after the fragment leaves its activity.
        timeCount.cancel();
        super.onDetach();
    }

    @Override
    public void onHeadBarClick(HeadBarAction action) {
        switch (action) {
            // Only the left action is handled, and it closes the activity.
            case Left:
                cancel();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onRegisterResult(RegisterEvent event) {
        // Status 0 means success and closes the activity; any other status shows event.errorInfo
        // and keeps the screen open.
        if (event.status == 0) {
            ToastUtil.getInstance().showToast(getActivity(), "注册成功!");
            getActivity().finish();
        } else {
            ToastUtil.getInstance().showToast(getActivity(), event.errorInfo);
        }
    }

    @Subscribe
    public void onStartTimer(RegisterVerifyCodeEvent event) {
        startTimer();
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onVerifyImageVerifyCode(VerifyImageVerifyCodeEvent event) {
        if (event.status == 0) {
            isVerifyImageVerifyCode = true;
        } else {
            isVerifyImageVerifyCode = false;
            ToastUtil.getInstance().showBottomToast(getActivity(), "图片验证码错误");
        }
        // The send-code button is touched only when no countdown is running and the captcha
        // passed, and then it follows isPhoneVerfiy; a failed captcha leaves its enabled state as
        // it was.
        if (isCanSendCode && isVerifyImageVerifyCode) {
            registerSendVerifyCode.setEnabled(isPhoneVerfiy);
        }
    }

    /**
     * Public, so code outside the fragment can start the countdown as well; once it starts,
     * getVerifyCode ignores taps.
     */
    public void startTimer() {
        timeCount.start();
        isCanSendCode = false;
    }

}
