/*
 * Exercises the app's HTTP layer against the replacement backend. The home presenter's article
 * list must come back as an EventBus event on the main thread, each kind of failure tried must
 * reach onFailure with its status, and an uploaded avatar must be served back byte for byte.
 * Callbacks come from OkHttp's threads, so each test pumps the main looper with waitFor until a
 * callback fills a field.
 */
package com.lorrorex.zixun.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Looper;

import com.lorrorex.backend.TestBackend;
import com.lorrorex.libs.net.http.HttpClient;
import com.lorrorex.zixun.bean.eventbus.home.ArticleListEvent;
import com.lorrorex.zixun.home.HomePresenter;
import com.lorrorex.zixun.net.api.ApiUrls;
import com.lorrorex.zixun.net.api.my.MyApi;
import com.lorrorex.zixun.net.request.GetRequestBuilder;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.BaseResult;
import com.lorrorex.zixun.net.result.my.UserIconFile;
import com.lorrorex.zixun.net.result.user.UserProfile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.Response;

/** The network layer: requests through the app's API classes, and the failures the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {
    private Activity activity;
    /**
     * Filled by onArticleList together with deliveredOn, the looper of the thread that ran the
     * subscriber.
     */
    private ArticleListEvent event;
    private Looper deliveredOn;

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Subscribe
    public void onArticleList(ArticleListEvent event) {
        this.event = event;
        deliveredOn = Looper.myLooper();
    }

    @Test
    public void articleListArrivesParsedAsItsEventOnTheMainThread() {
        // Registers on the fresh default bus that TestBackend.start left for getDefault to create
        // in setUp.
        EventBus.getDefault().register(this);
        new HomePresenter(activity).loadArticleList(activity, 2);
        TestBackend.waitFor(() -> event != null);
        // A default @Subscribe method runs on the posting thread, so this shows the app posted the
        // event from the main thread.
        assertSame(Looper.getMainLooper(), deliveredOn);
        assertEquals(0, event.status);
        assertEquals(2, event.getArticleList().articles.size());
        assertEquals("暑假作业的正确打开方式", event.getArticleList().articles.get(0).article_title);
    }

    /** Runs one request through the app's GET builder and returns what reached onSuccess/onFailure. */
    private static <T extends BaseResult> T get(Class<T> type, String url, final boolean expectSuccess) {
        // Holds the callback's result. The branch the caller does not expect stores null, so an
        // unexpected outcome leaves it empty and waitFor fails after 30 seconds with "condition
        // not reached".
        final AtomicReference<T> result = new AtomicReference<>();
        new GetRequestBuilder<T>(type).setUrl(url).enqueue(new ResultListener<T>() {
            @Override
            public void onSuccess(T r) {
                result.set(expectSuccess ? r : null);
            }

            @Override
            public void onFailure(T r) {
                result.set(expectSuccess ? null : r);
            }
        });
        TestBackend.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void failuresReachOnFailureWithTheirStatus() {
        // Port 1 on loopback is expected to refuse the connection; the failure carries status -1
        // and some error text.
        BaseResult refused = get(BaseResult.class, "http://127.0.0.1:1/article/list", false);
        assertEquals(-1, refused.status);
        assertNotNull(refused.error_info);

        // This page's body cannot be read into the result, and that reaches onFailure as -1 with
        // the NullPointerException text.
        BaseResult notJson = get(BaseResult.class, TestBackend.baseUrl() + "article/page?article_id=1", false);
        assertEquals(-1, notJson.status);
        assertEquals("object NullPointerException", notJson.error_info);

        // A path the backend does not serve also fails with -1.
        BaseResult notFound = get(BaseResult.class, TestBackend.baseUrl() + "no/such/file", false);
        assertEquals(-1, notFound.status);

        // With session id "expired" the backend's own status 29 and message reach onFailure
        // unchanged, not replaced by -1.
        UserProfile expired = get(UserProfile.class, String.format(ApiUrls.profileUrl, "expired"), false);
        assertEquals(29, expired.status);
        assertEquals("登录已失效，请重新登录", expired.error_info);
    }

    @Test
    public void avatarUploadReachesTheServerWithItsFile() throws Exception {
        TestBackend.signIn("13700000001", "上传者");
        File file = new File(activity.getCacheDir(), "avatar.png");
        // The eight-byte PNG signature followed by 1, 2, 3, 0 and 255, so a zero byte and a high
        // byte must survive the upload.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 0, (byte) 255};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        final AtomicReference<UserIconFile> uploaded = new AtomicReference<>();
        MyApi.uploadUserIcon(activity, file, new ResultListener<UserIconFile>() {
            @Override
            public void onSuccess(UserIconFile result) {
                uploaded.set(result);
            }

            @Override
            public void onFailure(UserIconFile result) {
                throw new AssertionError(result.error_info);
            }
        });
        TestBackend.waitFor(() -> uploaded.get() != null);
        // Downloads the returned fileURL with the app's own OkHttp client and compares it with the
        // bytes written.
        Request fetch = new Request.Builder().url(uploaded.get().fileURL).build();
        try (Response response = HttpClient.getInstance().getOkHttpClient().newCall(fetch).execute()) {
            assertArrayEquals(bytes, response.body().bytes());
        }
    }
}
