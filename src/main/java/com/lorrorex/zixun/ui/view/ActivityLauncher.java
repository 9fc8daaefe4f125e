package com.lorrorex.zixun.ui.view;

import android.content.Context;
import android.content.Intent;

import com.lorrorex.zixun.MainActivity;
import com.lorrorex.zixun.ui.activity.CommonActivity;
import com.lorrorex.zixun.ui.activity.UserProtocolWebViewActivity;

public class ActivityLauncher {
    public static void openMainActivity(Context c) {
        Intent intent = new Intent(c, MainActivity.class);
        c.startActivity(intent);
    }

    public static void openCommonPageType1(Context c) {
        Intent intent = new Intent(c, CommonActivity.class);
        intent.putExtra("typeKey", 1);
        c.startActivity(intent);
    }

    public static void openCommonPageType6(Context c) {
        Intent intent = new Intent(c, CommonActivity.class);
        intent.putExtra("typeKey", 6);
        c.startActivity(intent);
    }

    public static void openCommonPageType2(Context c) {
        Intent intent = new Intent(c, CommonActivity.class);
        intent.putExtra("typeKey", 2);
        c.startActivity(intent);
    }

    public static void openCommonPageType3(Context c) {
        Intent intent = new Intent(c, CommonActivity.class);
        intent.putExtra("typeKey", 3);
        c.startActivity(intent);
    }

    public static void openCommonPageType7(Context c) {
        Intent intent = new Intent(c, CommonActivity.class);
        intent.putExtra("typeKey", 7);
        c.startActivity(intent);
    }

    /***
     * 打开用户协议
     * @param c
     */
    public static void openUserProtocolPage(Context c) {
        Intent intent = new Intent(c, UserProtocolWebViewActivity.class);
        c.startActivity(intent);
    }

    public static void openCommonPageType30(Context c) {
        Intent intent = new Intent(c, CommonActivity.class);
        intent.putExtra("typeKey", 30);
        c.startActivity(intent);
    }

    public static void openCommonPageType28(Context c) {
        Intent intent = new Intent(c, CommonActivity.class);
        intent.putExtra("typeKey", 28);
        c.startActivity(intent);
    }

    public static void openCommonPageType29(Context c) {
        Intent intent = new Intent(c, CommonActivity.class);
        intent.putExtra("typeKey", 29);
        c.startActivity(intent);
    }
}
