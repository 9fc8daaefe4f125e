/*
 * Configures and starts Fresco from an ImageCacheConfig: the bitmap format, Java-heap buffer
 * memory chunks, the Java transcoder, native code turned off, and an optional disk cache under
 * config.cacheDir/config.name. One shared instance is exposed through getInstance, and init has to
 * run before Fresco is used.
 */
package com.lorrorex.libs.image.loader;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * 图片加载器: 按配置初始化Fresco(Java解码, 磁盘缓存在配置的目录).
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void init(Context context, ImageCacheConfig config) {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context)
                .setBitmapsConfig(config.bitmapConfig)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setDiskCacheEnabled(config.diskCache);
        // The base directory and name are applied only with the disk cache on; otherwise the
        // setDiskCacheEnabled flag above is all that is set.
        if (config.diskCache) {
            builder.setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryPath(config.cacheDir)
                    .setBaseDirectoryName(config.name)
                    .build());
        }
        // Native code is disabled to match the Java transcoder and buffer memory chunks chosen
        // above, so decoding and memory handling stay on the Java side.
        builder.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(context, builder.build(), null, false);
    }
}
