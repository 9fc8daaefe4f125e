/*
 * Static helpers that start app screens from a caller's Context. Eight of them open CommonActivity
 * and differ only in the integer "typeKey" extra they attach, while openMainActivity and
 * openUserProtocolPage target their own activity classes with no extras. No Intent flags are set,
 * so each helper relies on the given Context being able to start an activity directly, as an
 * Activity can.
 */
package com.lorrorex.zixun.ui.view;

import android.content.Context;
import android.content.Intent;

import com.lorrorex.zixun.MainActivity;
import com.lorrorex.zixun.ui.activity.CommonActivity;
import com.lorrorex.zixun.ui.activity.UserProtocolWebViewActivity;

public class ActivityLauncher {
    public static void openMainActivity(Context context) {
        // The target is chosen by class alone, with no extras.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void openLoginPage(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        // Each typeKey value used here (1, 6, 2, 3, 7, 30, 28, 29) is distinct, and the key is the
        // only thing separating these CommonActivity launches. A new page therefore needs an
        // unused value under the same key string.
        intent.putExtra("typeKey", 1);
        context.startActivity(intent);
    }

    public static void openUserInfoPage(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("typeKey", 6);
        context.startActivity(intent);
    }

    public static void openRegisterPage(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("typeKey", 2);
        context.startActivity(intent);
    }

    public static void openResetPwdPage(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("typeKey", 3);
        context.startActivity(intent);
    }

    public static void openSettingPage(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("typeKey", 7);
        context.startActivity(intent);
    }

    /***
     * 打开用户协议
     * @param context
     */
    public static void openUserProtocolPage(Context context) {
        Intent intent = new Intent(context, UserProtocolWebViewActivity.class);
        context.startActivity(intent);
    }

    public static void openFeedbackPage(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("typeKey", 30);
        context.startActivity(intent);
    }

    public static void openArticleCollectionPage(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("typeKey", 28);
        context.startActivity(intent);
    }

    public static void openMyMessagePage(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("typeKey", 29);
        context.startActivity(intent);
    }
}
