/*
 * Shows the image at the "url" extra full screen. Tapping the image closes the page, and tapping
 * the save button downloads the same url into the image download folder. The download runs on a
 * new thread through the shared OkHttp client, and the result toast is posted back to the UI
 * thread. The file is named after the url's last path segment, so an existing file with that name
 * blocks the save.
 */
package com.lorrorex.zixun.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.libs.image.loader.DraweeImageLoader;
import com.lorrorex.libs.net.http.HttpClient;
import com.lorrorex.libs.ui.base.BaseActivity;
import com.lorrorex.libs.util.StoragePaths;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.zixun.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 文章里的图片全屏显示, 可以保存到手机.
 */
public class ImageBrowseActivity extends BaseActivity implements View.OnClickListener {
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        url = getIntent().getStringExtra("url");
        SimpleDraweeView image = (SimpleDraweeView) findViewById(R.id.image_browse_big_image);
        new DraweeImageLoader(this, image, url).load();
        image.setOnClickListener(this);
        findViewById(R.id.image_browse_save_pic).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the save button, which here is the image, closes the page.
        if (v.getId() != R.id.image_browse_save_pic) {
            finish();
        } else if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtil.getInstance().showResourceToast(this, R.string.imagebrowse_file_sdcard_not_exist);
        } else {
            final File file = new File(StoragePaths.getImageDownloadPath(), Uri.parse(url).getLastPathSegment());
            if (file.exists()) {
                ToastUtil.getInstance().showResourceToast(this, R.string.imagebrowse_file_already_exist);
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final boolean saved = save(file);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().showResourceToast(ImageBrowseActivity.this,
                                    saved ? R.string.imagebrowse_save_success : R.string.imagebrowse_save_fail);
                        }
                    });
                }
            }).start();
        }
    }

    private boolean save(File file) {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, releasing its connection, on every return and
        // exception path.
        try (Response response = HttpClient.getInstance().getOkHttpClient().newCall(request).execute()) {
            // Fails without writing when the HTTP status is not 2xx, or when the parent folder is
            // missing and cannot be created.
            if (!response.isSuccessful() || (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs())) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(response.body().bytes());
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            file.delete();
            return false;
        }
    }
}
