package com.lorrorex.zixun.ui.fragment.user;

import com.lorrorex.libs.widget.dialog.CustomWheelView;
import com.lorrorex.libs.widget.dialog.WheelListener;
import com.lorrorex.libs.widget.dialog.WheelButton;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

class BabySexSelectListener implements WheelListener {
    
    final UserInfoFragment fragment;
    BabySexSelectListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onWheelClick(CustomWheelView customWheelView, WheelButton which) {
        switch (which) {
            case Ok:
                switch (fragment.whichId) {
                    case R.id.userInfo_baby_sex:
                        fragment.genderType = customWheelView.getCurrentItem();
                        fragment.userInfoBabySexView.setRightText(fragment.sexList.get(fragment.genderType));
                        
                        UserProfile userProfile = UserManager.getInstance().getProfile();
                        if (userProfile != null) {
                            if (userProfile.sex != fragment.genderType) {
                                ++fragment.isChanged;
                            } else if (fragment.isChanged > 0) {
                                --fragment.isChanged;
                            }
                        }
                        fragment.updateHeaderBarRightViewState();
                        break;
                }
                break;
            default:
                break;
        }
    }

}
