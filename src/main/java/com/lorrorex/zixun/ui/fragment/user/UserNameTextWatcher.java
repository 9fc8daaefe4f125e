package com.lorrorex.zixun.ui.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

class UserNameTextWatcher implements TextWatcher {
    
    final UserInfoFragment fragment;
    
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
            if (userName.length() == editUser.length()) {
                if (!userName.equals(editUser)) {
                    ++fragment.isChanged;
                } else if (fragment.isChanged > 0) {
                    --fragment.isChanged;
                }
            } else {
                if (!s.toString().equals("添加昵称")) {
                    ++fragment.isChanged;
                }
            }
        }
        fragment.updateHeaderBarRightViewState();
    }
}
