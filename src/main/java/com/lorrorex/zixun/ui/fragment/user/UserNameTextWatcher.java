/*
 * After each nickname edit, the trimmed text is compared with the profile name to feed
 * countChange, and the header bar's right view is refreshed.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

class UserNameTextWatcher implements TextWatcher {
    
    final UserInfoFragment fragment;
    // 昵称的改动是否已计入 isChanged
    private boolean changed;
    
    UserNameTextWatcher(UserInfoFragment fragment) {
        this.fragment = fragment;
        
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        UserProfile userProfile = UserManager.getInstance().getProfile();
        if (userProfile != null) {
            String userName = userProfile.name;
            String editUser = s.toString().trim();
            // Example: with profile name "abc", typing " abc " trims to "abc" and counts as
            // unchanged; the exact text "添加昵称" never counts as a change.
            changed = fragment.countChange(changed, !userName.equals(editUser) && !s.toString().equals("添加昵称"));
        }
        fragment.updateHeaderBarRightViewState();
    }
}
