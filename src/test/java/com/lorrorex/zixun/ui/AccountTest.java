/*
 * Walks the account screens through CommonActivity, whose typeKey extra picks the screen (1 login,
 * 2 register, 3 reset, 7 settings, and 29 in the expired-session test). Codes a person would read
 * off the captcha image or an SMS come from the backend's pending entry for this device. Text is
 * entered through setText so the screens' text watchers run. waitFor pumps the main looper until a
 * toast or server state shows that the reply arrived.
 */
package com.lorrorex.zixun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrorex.backend.TestBackend;
import com.lorrorex.libs.util.DeviceUtils;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ui.activity.CommonActivity;
import com.lorrorex.zixun.ui.activity.UserProtocolWebViewActivity;
import com.lorrorex.zixun.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Login, registration, the user agreement, password reset, logout and the login gate. */
@RunWith(RobolectricTestRunner.class)
// Fresco decodes into reused bitmaps, which only the native graphics honour: without them the captcha
// image fails and its error toast can cover the toast a test waits for.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    private CommonActivity activity;
    /**
     * The id the backend files this device's pending captcha and SMS code under.
     */
    private String did;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private void open(int typeKey) {
        // show makes the window visible so that images such as the captcha load.
        activity = TestBackend.show(Robolectric.buildActivity(CommonActivity.class, new Intent().putExtra("typeKey", typeKey)).setup().get());
        did = DeviceUtils.getDeviceId(activity);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Reads the captcha image of this device, as a person would, and types it. */
    private void typeCaptcha(int id) {
        // The image is fetched asynchronously, so the backend's pending captcha may not exist yet.
        TestBackend.waitFor(() -> TestBackend.captcha(did) != null);
        type(id, TestBackend.captcha(did));
    }

    /** Asks for the SMS code and types the one the SMS gateway "sent". */
    private void smsCode(int sendButton, int codeInput) {
        View send = activity.findViewById(sendButton);
        // Waits for the screen to enable sending. A successful send must then start a countdown:
        // the button is disabled and its text shows seconds.
        TestBackend.waitFor(send::isEnabled);
        send.performClick();
        TestBackend.waitFor(() -> "获取验证码成功".equals(TestBackend.lastToast()));
        assertFalse(send.isEnabled());
        assertTrue(((TextView) send).getText().toString().contains("秒"));
        type(codeInput, TestBackend.smsCode(did));
    }

    private void registerThroughTheApp(String phone, String password) {
        open(2);
        type(R.id.register_phone_number, phone);
        typeCaptcha(R.id.register_img_verify_code_input);
        smsCode(R.id.register_send_verify_code, R.id.register_verify_code_input);
        type(R.id.register_setting_password_input, password);
        // Every field is valid, but the button stays off until the agreement box is ticked.
        assertFalse(activity.findViewById(R.id.register_button).isEnabled());
        ((CheckBox) activity.findViewById(R.id.register_phone_protoclo_ckb)).setChecked(true);
        assertTrue(activity.findViewById(R.id.register_button).isEnabled());
        click(R.id.register_button);
        TestBackend.waitFor(() -> "注册成功!".equals(TestBackend.lastToast()));
        assertTrue(activity.isFinishing());
    }

    private void login(String phone, String password) {
        open(1);
        View button = activity.findViewById(R.id.login_button);
        type(R.id.login_username, phone);
        // The login button needs both the phone and the password filled.
        assertFalse(button.isEnabled());
        type(R.id.login_password, password);
        assertTrue(button.isEnabled());
        click(R.id.login_button);
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        registerThroughTheApp("13811110001", "abc123");
        // A wrong password must give the error toast and leave the app signed out before the right
        // one signs in.
        login("13811110001", "wrong1");
        TestBackend.waitFor(() -> "手机号或密码错误".equals(TestBackend.lastToast()));
        assertFalse(UserManager.getInstance().isLoggedIn());
        login("13811110001", "abc123");
        TestBackend.waitFor(() -> "登录成功!".equals(TestBackend.lastToast()));
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registrationChecksEachInput() {
        open(2);
        // A seven-digit phone and a two-character captcha keep the send button disabled, even when
        // it is clicked.
        type(R.id.register_phone_number, "1381111");
        type(R.id.register_img_verify_code_input, "12");
        click(R.id.register_send_verify_code);
        assertFalse(activity.findViewById(R.id.register_send_verify_code).isEnabled());
        typeCaptcha(R.id.register_img_verify_code_input);
        // An 11-digit number starting with 2 enables sending. Length gates the button, and the
        // format is checked only on click, which gives the format toast.
        type(R.id.register_phone_number, "23811110002");
        TestBackend.waitFor(activity.findViewById(R.id.register_send_verify_code)::isEnabled);
        click(R.id.register_send_verify_code);
        assertEquals("手机号格式错误", TestBackend.lastToast());

        String before = TestBackend.captcha(did);
        // Asks for a new captcha image and waits until the backend holds a code other than the old
        // one.
        click(R.id.register_send_img_verify_code);
        TestBackend.waitFor(() -> !before.equals(TestBackend.captcha(did)));
        // A four-character code other than the old captcha is checked as soon as it is typed; the
        // error toast is expected without any button press.
        type(R.id.register_img_verify_code_input, before.equals("0000") ? "1111" : "0000");
        TestBackend.waitFor(() -> "图片验证码错误".equals(TestBackend.lastToast()));

        type(R.id.register_phone_number, "13811110002");
        type(R.id.register_verify_code_input, "123");
        // With a three-digit SMS code, the register button stays off for both a 5- and a
        // 19-character password, even with the agreement ticked.
        type(R.id.register_setting_password_input, "12345");
        ((CheckBox) activity.findViewById(R.id.register_phone_protoclo_ckb)).setChecked(true);
        assertFalse(activity.findViewById(R.id.register_button).isEnabled());
        type(R.id.register_setting_password_input, "1234567890123456789");
        assertFalse(activity.findViewById(R.id.register_button).isEnabled());
    }

    @Test
    public void agreementPageShowsTheShippedAgreement() {
        open(2);
        // The agreement link starts the web page activity, which is then built from that intent to
        // check the asset it loads.
        click(R.id.register_phone_protocol_tv);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProtocolWebViewActivity.class.getName(), intent.getComponent().getClassName());
        UserProtocolWebViewActivity page = Robolectric.buildActivity(UserProtocolWebViewActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/user_protocol.html",
                shadowOf((WebView) page.findViewById(R.id.userProtocol_webView)).getLastLoadedUrl());
        page.findViewById(R.id.headbar_left_btn_container).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() {
        // The account exists only on the backend, as registering would leave it.
        TestBackend.register("13811110003", "first1");
        open(1);
        click(R.id.login_forget_password_tip);
        // The forgotten-password link opens the same host with typeKey 3, the reset screen, which
        // is then opened directly.
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("typeKey", 0));

        open(3);
        type(R.id.reset_phone_number, "13811110003");
        typeCaptcha(R.id.resetPwd_img_verify_code_input);
        smsCode(R.id.reset_send_verify_code, R.id.reset_verify_code_input);
        type(R.id.reset_password_input, "second2");
        click(R.id.reset_button);
        TestBackend.waitFor(() -> "重置密码成功".equals(TestBackend.lastToast()));
        login("13811110003", "second2");
        TestBackend.waitFor(() -> "登录成功!".equals(TestBackend.lastToast()));
    }

    @Test
    public void logoutClosesTheSessionOnTheServer() {
        // signIn stores the profile locally and the session on the backend, so the settings screen
        // starts signed in.
        String sid = TestBackend.signIn("13811110004", "要退出的人");
        open(7);
        View logout = activity.findViewById(R.id.btnLogOut);
        assertTrue(logout.isShown());
        logout.performClick();
        // The toast and the local sign-out happen at once. The server session closes later, so
        // another client's profile call is polled until it answers 29.
        assertEquals("退出成功!", TestBackend.lastToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
        TestBackend.waitFor(() -> TestBackend.call("user/profile", "sid", sid).get("status").getAsInt() == 29);
    }

    @Test
    public void settingsShowLogoutOnceSignedIn() {
        open(7);
        assertFalse(activity.findViewById(R.id.btnLogOut).isShown());
        // Kept because login reassigns activity to a login screen. The first settings screen must
        // update its logout button after signing in elsewhere.
        CommonActivity settings = activity;
        TestBackend.register("13811110005", "pass55");
        login("13811110005", "pass55");
        TestBackend.waitFor(() -> UserManager.getInstance().isLoggedIn());
        assertTrue(settings.findViewById(R.id.btnLogOut).isShown());
    }

    @Test
    public void anExpiredSessionAsksToLogInAgain() {
        TestBackend.signIn("13811110006", "过期");
        // Keeps the local profile but swaps its session for one the backend rejects with status
        // 29.
        UserManager.getInstance().setSessionId("expired");
        open(29);
        TestBackend.waitFor(() -> TestBackend.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "登录已失效，请重新登录") != null);
        assertFalse(UserManager.getInstance().isLoggedIn());
        TestBackend.clickInDialog("确定");
        // Confirming the dialog opens the login screen, typeKey 1.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("typeKey", 0));
    }
}
