package com.lorrorex.zixun;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.libs.ui.base.BaseActivity;
import com.lorrorex.libs.util.NetworkUtils;
import com.lorrorex.libs.widget.tabbar.OnTabClickListener;
import com.lorrorex.libs.widget.tabbar.TabNavigateLayout;
import com.lorrorex.zixun.ui.fragment.HomeFragment;
import com.lorrorex.zixun.ui.fragment.MyFragment;
import com.lorrorex.zixun.user.action.UserProfileController;
import com.lorrorex.zixun.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements OnTabClickListener {

    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private UserProfileController mGetUserProfilePresenter;
    private MyFragment myFragment;

    private void getUserData() {
        if (NetworkUtils.isNetworkAvailable(this) && UserManager.getInstance().isLoggedIn()) {
            mGetUserProfilePresenter.fetchUserProfile(this);
        }
    }

    //切换fragment
    private void switchFragment(int position) {
        // Hides both fragments, then shows the requested one, so exactly one is visible. position
        // must be 0 or 1. Any other value makes fragmentList.get throw IndexOutOfBoundsException.
        getSupportFragmentManager().beginTransaction().hide(fragmentList.get(0)).hide(fragmentList.get(1))
                .show(fragmentList.get(position)).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不恢复旧的fragment, 下面重新添加
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        mGetUserProfilePresenter = new UserProfileController();
        TabNavigateLayout tabLayout = (TabNavigateLayout) findViewById(R.id.tabLayout);
        tabLayout.setNavigationBarClickListener(this);
        tabLayout.initTabs();
        HomeFragment homeFragment = new HomeFragment();
        myFragment = new MyFragment();
        fragmentList.add(homeFragment);
        fragmentList.add(myFragment);
        // Both fragments are added once and then only hidden or shown, never replaced, so each
        // keeps its state across tab switches. Because state is not restored, no earlier copies
        // stack in the container.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragmentList.get(0))
                .add(R.id.container, fragmentList.get(1)).commit();
        // This second commit is queued after the add transaction, so the fragments exist before
        // hide and show run.
        switchFragment(0);
        AppInitializer.getInstance().put("clear","false");
    }

    @Override
    public void onTabBarClickListener(int position) {

        switch (position) {
            case 0:
                switchFragment(position);
                break;
            case 1:
                switchFragment(position);
                // The profile refresh runs only with network and a logged-in user. The
                // unread-message query runs on every switch to tab 1.
                getUserData();
                myFragment.queryUnReadMessage();
                break;
        }
    }

}
