/*
 * Builds a phone-and-password sign-in screen whose sign-in request runs asynchronously and reports
 * back through EventBus. onCreateView inflates the layout and calls initView, which wires the
 * inputs, buttons and head bar and registers for events; onDestroyView unregisters. A tap on the
 * login button calls startLogin, which hands the number and hashed password to SignInController.
 * onSignInResult then closes the activity on success or re-arms the button flow and shows the
 * error on failure.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorrorex.libs.ui.base.BaseFragment;
import com.lorrorex.libs.util.AppUtils;
import com.lorrorex.libs.util.NetworkUtils;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.libs.widget.headbar.HeadBar;
import com.lorrorex.libs.widget.headbar.HeadBarAction;
import com.lorrorex.libs.widget.headbar.OnHeadBarClickListener;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.user.SignInEvent;
import com.lorrorex.zixun.ui.view.ActivityLauncher;
import com.lorrorex.zixun.ui.view.user.EditTextWithDel;
import com.lorrorex.zixun.user.action.SignInController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseFragment implements OnHeadBarClickListener, View.OnClickListener {

    private SignInController mLoginPresenter;

    EditTextWithDel userNameInput;
    EditTextWithDel pwdInput;
    Button loginBtn;
    /**
     * Gates the login click: onClick calls startLogin only while this is true, startLogin clears
     * it, and a failed result sets it again.
     */
    boolean isLogin = false;
    /**
     * One watcher instance listens to both inputs and receives this fragment, so it can reach the
     * package-visible fields.
     */
    private TextWatcher textWatcher = new LoginInputWatcher(this);
    //电话号码
    String phoneNumber;
    //密码
    String password;
    private TextView forgetTipView;

    public LoginFragment() {
    }

    private void initView(View view) {
        // presenter
        mLoginPresenter = new SignInController();
        // subviews
        userNameInput = (EditTextWithDel) view.findViewById(R.id.login_username);
        pwdInput = (EditTextWithDel) view.findViewById(R.id.login_password);
        HeadBar headBar = (HeadBar) view.findViewById(R.id.login_headBar);
        headBar.setOnHeadBarClickListener(this);
        loginBtn = (Button) view.findViewById(R.id.login_button);
        forgetTipView = (TextView) view.findViewById(R.id.login_forget_password_tip);
        forgetTipView.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        userNameInput.addTextChangedListener(textWatcher);
        pwdInput.addTextChangedListener(textWatcher);
        //按钮先灰一下
        loginBtn.setEnabled(false);
        // Registered on each view creation and balanced by the unregister in onDestroyView, so a
        // recreated view does not register twice.
        EventBus.getDefault().register(this);
    }

    private void startLogin() {

        // Skips the request when the fragment is detached or its activity is closing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!NetworkUtils.isNetworkAvailable((Context) getActivity())) {
                ToastUtil.getInstance().showResourceToast(getActivity(), R.string.no_internet_available);
            } else {
                // Cleared before the request so further clicks are ignored until a result event
                // arrives.
                isLogin = false;
                // Only the MD5 hash of the password is passed on, never the raw text.
                mLoginPresenter.signIn(getActivity(), phoneNumber, AppUtils.hashMd5(password));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //忘记密码
            case R.id.login_forget_password_tip:
                ActivityLauncher.openResetPwdPage(getActivity());
                break;
            //登录
            case R.id.login_button:
                if (isLogin) {
                    startLogin();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHeadBarClick(HeadBarAction action) {
        switch (action) {
            // The head bar's right action leads to registration; other actions do nothing.
            case Right:
                ActivityLauncher.openRegisterPage(getActivity());
                break;
            default:
                break;
        }

    }

    @Subscribe
    public void onSignInResult(SignInEvent event) {
        // A status of 0 is success; any other value is handled as a failure.
        if (event.status == 0) {
            ToastUtil.getInstance().showTextToast(getActivity(), "登录成功!", Gravity.CENTER);
            getActivity().finish();
        } else {
            isLogin = true;
            // An empty or null message shows no toast, though the button is still re-armed.
            if (event.errorInfo != null && !event.errorInfo.equals("")) {
                ToastUtil.getInstance().showTextToast(getActivity(), event.errorInfo, Gravity.CENTER);
            }
        }
    }
}
