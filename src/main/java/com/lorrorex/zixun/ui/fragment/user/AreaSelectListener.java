/*
 * Handles the OK button of the area wheel: it stores the chosen province and city in the fragment,
 * shows them as "province-city", and passes whether that differs from the saved profile to
 * countChange. It then refreshes the header bar's right view. The flag kept here goes into
 * countChange and is replaced by its result on every confirm.
 */
package com.lorrorex.zixun.ui.fragment.user;

import com.lorrorex.libs.widget.dialog.AreaWheelButton;
import com.lorrorex.libs.widget.dialog.CustomAreaWheelView;
import com.lorrorex.libs.widget.dialog.OnAreaWheelViewClickListener;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

class AreaSelectListener implements OnAreaWheelViewClickListener {
    
    final UserInfoFragment fragment;
    // 地区的改动是否已计入 isChanged
    private boolean changed;
    
    AreaSelectListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onAreaWheelClick(CustomAreaWheelView wheelView, AreaWheelButton which) {
        switch (which) {
            case Ok:
                // Only the area row is handled, so OK with any other whichId does nothing here.
                switch (fragment.whichId) {
                    case R.id.userInfo_area:
                        fragment.provinceName = wheelView.getCurrentProvinceName();
                        fragment.cityName = wheelView.getCurrentCityName();
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(fragment.provinceName).append("-").append(fragment.cityName);
                        fragment.userInfoAreaView.setRightText(buffer.toString());
                        UserProfile userProfile = UserManager.getInstance().getProfile();
                        if (userProfile != null) {
                            // Example: picking province P and city C shows "P-C"; it counts as
                            // different only when the profile's province and city, joined the same
                            // way, give another string.
                            changed = fragment.countChange(changed, !buffer.toString().equals(userProfile.province + "-" + userProfile.city));
                        }
                        // Runs even when no profile is loaded, in which case nothing is counted.
                        fragment.updateHeaderBarRightViewState();
                        break;
                }
                break;
            default:
                break;
        }
    }
}
