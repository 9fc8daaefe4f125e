/*
 * Holds the cache settings that ImageLoader.init reads when it sets up Fresco: whether a disk
 * cache is used, its directory name and parent directory, and the bitmap pixel format. newBuilder
 * seeds the parent directory with the context's cache dir. The setters then change one config
 * object owned by the builder, and build returns that same object.
 */
package com.lorrorex.libs.image.loader;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * 图片加载器的缓存配置.
 */
public class ImageCacheConfig {
    /**
     * Off unless set; ImageLoader configures a disk cache directory only when this is true.
     */
    boolean diskCache;
    String name = "image_cache";
    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    File cacheDir;

    public static Builder newBuilder(Context context) {
        Builder builder = new Builder();
        // Default parent directory; setCacheDir replaces it, and the disk cache then lives in a
        // subfolder named by name.
        builder.config.cacheDir = context.getCacheDir();
        return builder;
    }

    public static class Builder {
        final ImageCacheConfig config = new ImageCacheConfig();

        public Builder setDiskCache(boolean diskCache) {
            config.diskCache = diskCache;
            return this;
        }

        public Builder setName(String name) {
            config.name = name;
            return this;
        }

        public Builder setBitmapConfig(Bitmap.Config bitmapConfig) {
            config.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder setCacheDir(File cacheDir) {
            config.cacheDir = cacheDir;
            return this;
        }

        /** Fresco 保存解码后的图片, 没有质量可设. */
        public Builder setQuality(int quality) {
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so setter calls made after build
         * still change the returned config.
         */
        public ImageCacheConfig build() {
            return config;
        }
    }
}
