package com.lorrorex.zixun;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 新浪分享返回
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
