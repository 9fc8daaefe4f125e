/*
 * Hosts one page per launch. onCreate reads the int extra "typeKey" and adds the fragment that
 * createFragment picks into content_frame. Codes 2, 3, 6, 7, 28, 29 and 30 choose register, reset
 * password, user info, settings, collection, messages and feedback. Any other code, including the
 * default 1 used when the extra is missing, shows login.
 */
package com.lorrorex.zixun.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorrorex.libs.ui.base.BaseActivity;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ui.fragment.my.ArticleCollectionFragment;
import com.lorrorex.zixun.ui.fragment.my.FeedbackFragment;
import com.lorrorex.zixun.ui.fragment.my.MyMessageFragment;
import com.lorrorex.zixun.ui.fragment.my.SettingFragment;
import com.lorrorex.zixun.ui.fragment.user.LoginFragment;
import com.lorrorex.zixun.ui.fragment.user.RegisterFragment;
import com.lorrorex.zixun.ui.fragment.user.ResetPwdFragment;
import com.lorrorex.zixun.ui.fragment.user.UserInfoFragment;

/**
 * 承载一个页面(Fragment)的Activity, 页面由 typeKey 决定.
 */
public class CommonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        // Runs only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, createFragment(getIntent().getIntExtra("typeKey", 1))).commit();
        }
    }

    private static Fragment createFragment(int typeKey) {
        switch (typeKey) {
            case 2:
                return new RegisterFragment();
            case 3:
                return new ResetPwdFragment();
            case 6:
                return new UserInfoFragment();
            case 7:
                return new SettingFragment();
            case 28:
                return new ArticleCollectionFragment();
            case 29:
                return new MyMessageFragment();
            case 30:
                return new FeedbackFragment();
            default:
                return new LoginFragment();
        }
    }
}
