/*
 * Stand-in for the Umeng social share SDK (not served by any registry): the keys of each share platform.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<SHARE_MEDIA, String[]> configs = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String id, String secret) {
        configs.put(SHARE_MEDIA.WEIXIN, new String[]{id, secret});
        configs.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[]{id, secret});
    }

    public static void setQQZone(String id, String key) {
        configs.put(SHARE_MEDIA.QQ, new String[]{id, key});
        configs.put(SHARE_MEDIA.QZONE, new String[]{id, key});
    }

    public static void setSinaWeibo(String key, String secret) {
        configs.put(SHARE_MEDIA.SINA, new String[]{key, secret});
    }
}
