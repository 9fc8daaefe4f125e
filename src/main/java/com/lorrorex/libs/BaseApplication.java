/*
 * Sets up process-wide state when the Android application starts: it stores itself statically for
 * getContext, then initializes the image loader with a disk cache configuration and runs
 * AppInitializer.
 */
package com.lorrorex.libs;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.libs.image.loader.ImageCacheConfig;
import com.lorrorex.libs.image.loader.ImageLoader;

public abstract class BaseApplication extends Application {
    private static BaseApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers so any getContext calls made during them return this
        // instance.
        instance = this;

        // configure the image loader with a disk cache in the app cache dir
        ImageCacheConfig imageCacheConfig = ImageCacheConfig.newBuilder(this)
                .setDiskCache(true)
                .setName(this.getClass().getName())
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setCacheDir(getCacheDir())
                .setQuality(80)
                .build();
        ImageLoader.getInstance().init(this, imageCacheConfig);
        AppInitializer.init(this);
    }
}
