package com.lorrorex.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.user.UserIcon;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Starts the replacement backend once on a loopback port and points the app at it
 * (zixun.server, read when AppConfig loads); lets a test read what a person would see outside
 * the app (the SMS log, the captcha image) and wait for the app's replies on the main looper.
 */
public class TestBackend {
    /**
     * Shared by every test in this JVM. It is created on first use and never stopped.
     */
    private static BackendServer server;

    /** Starts the backend once, and gives the app a fresh start: signed out, no subscribers left over. */
    public static synchronized Backend start() {
        // Clearing the private defaultInstance makes the next EventBus.getDefault() build a new
        // bus. Subscribers a previous test registered then receive nothing.
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed field in the EventBus library surfaces here, before any test runs.
            throw new IllegalStateException(e);
        }
        UserManager.getInstance().setProfile(null);
        return backend();
    }

    private static synchronized Backend backend() {
        if (server == null) {
            try {
                // Port 0 lets the system choose a free loopback port.
                server = new BackendServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // AppConfig reads this property when it loads, so it must be set before the app's
            // classes first use it.
            System.setProperty("zixun.server", server.getBaseUrl());
        }
        return server.backend;
    }

    public static String baseUrl() {
        // Ensures the server exists before its URL is read.
        backend();
        return server.getBaseUrl();
    }

    /** The backend's user with this phone, created when new as registering would create it. */
    private static Backend.User user(String phone, String name, String password) {
        Backend backend = backend();
        // The lookup, the id increment and the insert happen under one lock, so concurrent calls
        // cannot create the same phone twice or reuse an id.
        synchronized (backend) {
            Backend.User user = backend.byPhone(phone);
            if (user == null) {
                user = new Backend.User();
                // Users and articles draw ids from the same nextId counter.
                user.id = ++backend.nextId;
                user.phone = phone;
                // Stored as an MD5 hash. An existing user keeps its old password and name.
                user.password = com.lorrorex.libs.util.AppUtils.hashMd5(password);
                user.name = name;
                backend.users.put(user.id, user);
            }
            return user;
        }
    }

    /** An account made on the backend's side, as registering through the app makes it. */
    public static void register(String phone, String password) {
        user(phone, "", password);
    }

    /** Signs the app in as the user with this phone (created when new), as a login would. */
    public static String signIn(String phone, String name) {
        Backend backend = backend();
        String sid = UUID.randomUUID().toString();
        // A new user gets an empty password. An existing user keeps its stored name, and the
        // profile shows that name rather than the argument.
        Backend.User user = user(phone, name, "");
        synchronized (backend) {
            backend.sessions.put(sid, user);
        }
        UserProfile profile = new UserProfile();
        profile.session_id = sid;
        profile.user_id = String.valueOf(user.id);
        profile.name = user.name;
        profile.province = "";
        profile.city = "";
        profile.notify_switch = user.notifySwitch;
        profile.user_icon = new UserIcon();
        // Signs in locally only; the app makes no login request.
        UserManager.getInstance().setProfile(profile);
        return sid;
    }

    /** Another client's request to the backend, answered from the same state: the reply's JSON. */
    public static com.google.gson.JsonObject call(String path, String... keyValues) {
        Backend backend = backend();
        BackendServer.Request request = new BackendServer.Request(path, server.getBaseUrl());
        // Read in pairs; an odd number of arguments throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            request.put(keyValues[i], keyValues[i + 1]);
        }
        // Handled synchronously on the caller's thread. The UTF-8 body must be a JSON object, or
        // getAsJsonObject throws.
        synchronized (backend) {
            return com.google.gson.JsonParser.parseString(new String(backend.handle(request).body,
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Articles the editors publish for a while: a title, or count titles numbered from 0; closing takes them down. */
    public static AutoCloseable publish(String title, int count) {
        Backend backend = backend();
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        synchronized (backend) {
            for (int i = 0; i < count; i++) {
                Backend.Article article = new Backend.Article();
                article.id = ++backend.nextId;
                article.type = 1;
                // With count 1 the title is used unchanged. With count 3 and "t", the titles are
                // t0, t1, t2. Count 0 publishes nothing.
                article.title = count == 1 ? title : title + i;
                article.snippet = article.source = article.body = "";
                backend.articles.put(article.id, article);
                ids.add(article.id);
            }
        }
        return () -> {
            synchronized (backend) {
                // Removes only this call's ids, so closing twice does nothing more.
                backend.articles.keySet().removeAll(ids);
            }
        };
    }

    /** The SMS code "sent" to the device's pending request. */
    public static String smsCode(String did) {
        // Throws NullPointerException when the device has no pending request, unlike captcha().
        return backend().pending.get(did).sms;
    }

    /** The code the captcha image of the device shows. */
    public static String captcha(String did) {
        Backend.Pending pending = backend().pending.get(did);
        // Null until the app has asked for a captcha for this device.
        return pending == null ? null : pending.captcha;
    }

    /** The window manager's part: makes the activity's window visible, so that its images load. */
    public static <T extends android.app.Activity> T show(T activity) {
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // 50 ms of looper time lets the work posted by becoming visible run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return activity;
    }

    /** A finger moving over the view in ten steps. */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i is i/10 of the way, 10 ms apart. For example, dragging y from 50 to 450 puts
            // step 3 at y 170, at t+30.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        // Lifted 20 ms after the last move, which is at t+100.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** The text of the last toast (the app's toasts are custom views). */
    public static String lastToast() {
        // Null when no toast has been shown. The cast assumes every toast layout has
        // toast_tip_text.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tip_text)).getText().toString();
    }

    /** Clicks the view with this text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Throws NullPointerException when no visible view shows the text.
        find(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view showing exactly this text. */
    public static View find(View root, String text) {
        // A hidden or gone view is skipped together with all its children.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact text match, searched depth-first; the first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (replies come on OkHttp's threads), for 30 seconds at most. */
    public static void waitFor(Callable<Boolean> condition) {
        long deadline = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30);
        try {
            while (System.nanoTime() < deadline) {
                // Advances 20 ms of looper time, then sleeps 20 ms of real time, so OkHttp threads
                // can post their replies. Any exception from the condition, including
                // interruption, becomes an AssertionError.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not reached");
    }
}
