/*
 * Holds the signed-in user's profile in one process-wide instance, loaded from AppInitializer
 * under the key "user" when the class initializes. Getters return 0, -1, an empty string or null
 * while no profile exists. Each setter first creates an empty profile if needed, changes one field
 * and stores the whole profile again under the same key. Sign-out drops the profile, removes the
 * stored entry and posts a SignOutEvent on the default EventBus, and login state is judged by a
 * non-empty session id.
 */
package com.lorrorex.zixun.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ZiXunApplication;
import com.lorrorex.zixun.bean.eventbus.user.SignOutEvent;
import com.lorrorex.zixun.net.result.user.UserIcon;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.ui.view.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;

public class UserManager {
    /**
     * Created when the class is first used, so the stored profile is read then, not on each
     * getInstance call.
     */
    private static UserManager INSTANCE = new UserManager();

    /**
     * Null until a profile is loaded or stored or a setter runs, and null again after sign-out.
     */
    private UserProfile profile;

    /**
     * Read from the app's string resources through the application context, independent of any
     * profile.
     */
    public static String getDefaultUserName() {
        return ZiXunApplication.getContext().getResources().getString(R.string.defult_user_name);
    }

    private UserManager() {
        // A null from getObject leaves the profile null and the getters on their defaults.
        profile = (UserProfile) AppInitializer.getInstance().getObject("user");
    }

    /**
     * Also creates the icon so that setUserIconUrl can write into it; an existing profile is left
     * alone even if its icon is null.
     */
    private void ensureProfile() {
        if (null == profile) {
            profile = new UserProfile();
            profile.user_icon = new UserIcon();
        }
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private void saveProfile(UserProfile userProfile) {
        // Every setter passes the whole profile here, not just the field it changed.
        AppInitializer.getInstance().putObject("user", userProfile);
    }

    public String getUserId() {
        if (null == profile) {
            return "";
        }
        // With no profile this gives "", but a profile whose user_id is null gives null, since the
        // ternary returns the field either way.
        return profile.user_id == null ? null : profile.user_id;
    }

    public int getRole() {
        if (null == profile) {
            return 0;
        }
        return profile.role;
    }

    public String getSign() {
        if (null == profile) {
            return null;
        }
        return profile.sign;
    }

    public UserIcon getUserIcon() {
        if (null == profile) {
            return null;
        }
        return profile.user_icon;
    }

    public int getGrade() {
        if (null == profile) {
            return 0;
        }
        return profile.grade;
    }

    public int getSex() {
        if (null == profile) {
            return 0;
        }
        return profile.sex;
    }

    public String getProvince() {
        if (null == profile) {
            return "";
        }
        return profile.province;
    }

    public String getSchool() {
        if (null == profile) {
            return "";
        }
        return profile.school;
    }

    public int getSubject() {
        if (null == profile) {
            return 0;
        }
        return profile.subject;
    }

    public long getUserBirthday() {
        if (null == profile) {
            return 0;
        }
        return profile.user_birthday;
    }

    public String getSessionId() {
        if (null == profile) {
            // getInstance() is this same singleton, so this reads the same null field, and the
            // check below then returns "".
            profile = getInstance().getProfile();
        }

        if (null == profile) {
            return "";
        }

        return profile.session_id;
    }

    public String getMobile() {
        if (null == profile) {
            return "";
        }
        return profile.mobile;
    }

    public String getDisplayUid() {
        if (null == profile) {
            return "";
        }

        return profile.display_uid;
    }

    public String getUserIconUrl() {
        // Also guards a profile whose icon is null, which setUserIcon(null) can leave behind.
        if (null == profile || null == profile.user_icon) {
            return "";
        }
        return profile.user_icon.url;
    }

    public String getName() {
        if (null == profile) {
            return "";
        }

        return profile.name;
    }

    public String getScreenName() {
        if (null == profile) {
            return "";
        }

        return profile.screen_name;
    }

    public void setScreenName(String screenname) {
        ensureProfile();
        profile.screen_name = screenname;
        getInstance().saveProfile(profile);
    }

    public String getCity() {
        if (null == profile) {
            return "";
        }

        return profile.city;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public void setGrade(int grade) {
        ensureProfile();
        profile.grade = grade;
        getInstance().saveProfile(profile);
    }

    public void setSex(int sex) {
        ensureProfile();
        profile.sex = sex;
        getInstance().saveProfile(profile);
    }

    public void setName(String name) {
        ensureProfile();
        profile.name = name;
        getInstance().saveProfile(profile);
    }

    public void setSessionId(String sessionId) {
        ensureProfile();
        profile.session_id = sessionId;
        getInstance().saveProfile(profile);
    }

    public void setProfile(UserProfile profile) {
        // Replaces the profile object as a whole, null included, and stores it as given.
        this.profile = profile;
        getInstance().saveProfile(profile);
    }

    public void setUserId(String userId) {
        ensureProfile();
        profile.user_id = userId;
        getInstance().saveProfile(profile);
    }

    public void setUserIconUrl(String url) {
        ensureProfile();
        // Needs a non-null icon: ensureProfile creates one only with a new profile, so after
        // setUserIcon(null) there is no icon here to write into.
        profile.user_icon.url = url;
        getInstance().saveProfile(profile);
    }

    public void setSchool(String school) {
        ensureProfile();
        profile.school = school;
        getInstance().saveProfile(profile);
    }

    public void setSubject(int subject) {
        ensureProfile();
        profile.subject = subject;
        getInstance().saveProfile(profile);
    }

    public void setUserBirthday(long birthday) {
        ensureProfile();
        profile.user_birthday = birthday;
        getInstance().saveProfile(profile);
    }

    public void setMobile(String mobile) {
        ensureProfile();
        profile.mobile = mobile;
        getInstance().saveProfile(profile);
    }

    public void setSign(String sign) {
        ensureProfile();
        profile.sign = sign;
        getInstance().saveProfile(profile);
    }

    public void setProvince(String province) {
        ensureProfile();
        profile.province = province;
        getInstance().saveProfile(profile);
    }

    public void setCity(String city) {
        ensureProfile();
        profile.city = city;
        getInstance().saveProfile(profile);
    }

    public void setUserIcon(UserIcon icon) {
        ensureProfile();
        profile.user_icon = icon;
        getInstance().saveProfile(profile);
    }

    public void setRole(int role) {
        ensureProfile();
        profile.role = role;
        getInstance().saveProfile(profile);
    }

    public int getPhotoTotal() {
        if (null == profile) {
            return 0;
        }

        return profile.photo_total;
    }

    public String getAccountSrc() {
        if (null == profile) {
            return "";
        }

        return profile.account_src;
    }

    public int getCoinGold() {
        if (null == profile) {
            return 0;
        }

        return profile.coin_gold;
    }

    public int getDiamondBalance() {
        if (null == profile) {
            return 0;
        }

        return profile.diamond_balance;
    }

    public int getDiamondBalanceValue() {
        if (null == profile) {
            return 0;
        }

        // Reads the same field as getDiamondBalance.
        return profile.diamond_balance;
    }

    public int getTicketCount() {
        if (null == profile) {
            return 0;
        }

        return profile.ticket_count;
    }

    public int getReaderCount() {
        if (null == profile) {
            return 0;
        }

        return profile.reader_count;
    }

    public void signOut() {
        // Afterwards getters return their defaults and isLoggedIn is false, and any later setter
        // starts and stores a fresh empty profile. clearUserProfile below performs the same three
        // steps.
        this.profile = null;
        AppInitializer.getInstance().removeObject("user");
        EventBus.getDefault().post(new SignOutEvent());
    }

    public void clearUserProfile() {
        this.profile = null;
        AppInitializer.getInstance().removeObject("user");
        EventBus.getDefault().post(new SignOutEvent());
    }

    public void setAccountSrc(String accountSrc) {
        ensureProfile();
        profile.account_src = accountSrc;
        getInstance().saveProfile(profile);
    }

    public void setCoinGold(int coinGold) {
        ensureProfile();
        profile.coin_gold = coinGold;
        getInstance().saveProfile(profile);
    }

    public void setDiamondBalance(int diamondBalance) {
        ensureProfile();
        profile.diamond_balance = diamondBalance;
        getInstance().saveProfile(profile);
    }

    public void setTicketCount(int ticketCount) {
        ensureProfile();
        profile.ticket_count = ticketCount;
        getInstance().saveProfile(profile);
    }

    public void setReaderCount(int readerCount) {
        ensureProfile();
        profile.reader_count = readerCount;
        getInstance().saveProfile(profile);
    }

    public void setPhotoTotal(int photoTotal) {
        ensureProfile();
        profile.photo_total = photoTotal;
        getInstance().saveProfile(profile);
    }

    public boolean isTeacher() {
        // True only when a profile exists and its role is 1.
        return null != profile && profile.role == 1;
    }

    public boolean isAdmin() {
        if (null == profile) {
            return false;
        }

        return profile.isAdmin();
    }

    public int getTeacherId() {
        if (null == profile) {
            // -1 marks a missing profile here, where the other int getters use 0.
            return -1;
        }

        return profile.teacher_id;
    }

    public int getNotifySwitchOrDefault() {
        // 0 is read as unset and replaced by 1, as is a missing profile, so a stored 0 is never
        // returned while a stored 2 comes back as 2.
        if (null != profile && profile.notify_switch != 0) {
            return profile.notify_switch;
        }
        return 1;
    }

    public String getChatName() {
        if (null == profile) {
            return "";
        }

        return profile.chat_name;
    }

    public void setNotifySwitch(int value) {
        ensureProfile();
        profile.notify_switch = value;
        getInstance().saveProfile(profile);
    }

    public boolean isLoggedIn() {
        // A null or empty session id, or no profile at all, counts as logged out.
        return !TextUtils.isEmpty(getSessionId());
    }

    public boolean startLoginIfNeeded(Context context) {
        // Returns true when it opened the login page and false when a session already exists.
        if (!getInstance().isLoggedIn()) {
            ActivityLauncher.openLoginPage(context);
            return true;
        } else {
            return false;
        }
    }

    public boolean showLoginDialogIfNeeded(Context context) {
        // Same check as above, but it shows the login dialog instead of opening the page.
        if (!getInstance().isLoggedIn()) {
            DialogHelper.showLoginDialog(context);
            return true;
        } else {
            return false;
        }
    }
}
