/*
 * Handles the OK button of the date wheel: the chosen date becomes the fragment's mBirthday and is
 * shown in yyyy-MM-dd form. It is compared with the profile's user_birthday through countChange,
 * and the header bar's right view is refreshed. The result of countChange replaces this listener's
 * flag on each confirm.
 */
package com.lorrorex.zixun.ui.fragment.user;

import com.lorrorex.libs.util.DateUtils;
import com.lorrorex.libs.widget.dialog.CustomDataTimerWheelView;
import com.lorrorex.libs.widget.dialog.DataTimerWheelListener;
import com.lorrorex.libs.widget.dialog.WheelButton;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

import java.text.SimpleDateFormat;

class BirthdaySelectListener implements DataTimerWheelListener {
    
    final UserInfoFragment fragment;
    // 生日的改动是否已计入 isChanged
    private boolean changed;
    BirthdaySelectListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onDateWheelClick(CustomDataTimerWheelView wheelView, WheelButton which) {
        switch (which) {
            case Ok:
                fragment.mBirthday = wheelView.getDate();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // mBirthday goes through DateUtils.toDate before formatting, and the pattern keeps
                // only year, month and day for display.
                fragment.userInfoBirthDayView.setRightText(format.format(DateUtils.toDate(fragment.mBirthday)));
                UserProfile userProfile = UserManager.getInstance().getProfile();
                if (userProfile != null) {
                    changed = fragment.countChange(changed, userProfile.user_birthday != fragment.mBirthday);
                }
                fragment.updateHeaderBarRightViewState();
                break;
            default:
                break;
        }
    }
}
