/*
 * Handles the OK button of the baby sex wheel: the selected index becomes the fragment's
 * genderType and is shown through sexList. It is compared with the profile's sex to feed
 * countChange, and then the header bar's right view is refreshed.
 */
package com.lorrorex.zixun.ui.fragment.user;

import com.lorrorex.libs.widget.dialog.CustomWheelView;
import com.lorrorex.libs.widget.dialog.WheelListener;
import com.lorrorex.libs.widget.dialog.WheelButton;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

class BabySexSelectListener implements WheelListener {
    
    final UserInfoFragment fragment;
    // 性别的改动是否已计入 isChanged
    private boolean changed;
    BabySexSelectListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onWheelClick(CustomWheelView customWheelView, WheelButton which) {
        switch (which) {
            case Ok:
                switch (fragment.whichId) {
                    case R.id.userInfo_baby_sex:
                        // The wheel position is used directly as the gender code, so the order of
                        // sexList lines up with the values compared against the profile's sex
                        // field.
                        fragment.genderType = customWheelView.getCurrentItem();
                        fragment.userInfoBabySexView.setRightText(fragment.sexList.get(fragment.genderType));
                        
                        UserProfile userProfile = UserManager.getInstance().getProfile();
                        if (userProfile != null) {
                            changed = fragment.countChange(changed, userProfile.sex != fragment.genderType);
                        }
                        // Refreshed even without a profile, when no change is counted.
                        fragment.updateHeaderBarRightViewState();
                        break;
                }
                break;
            default:
                break;
        }
    }

}
