/*
 * Holds one user's account and profile data and merges partial updates into it. freshUserProfile
 * copies a field from another instance unless that field holds its "unknown" marker. That marker
 * is null for strings and objects, 0 or -1 for most numbers, and any value outside 1–3 for
 * notify_switch. The role helpers and isInfoPerfect read the merged state, while equals and
 * hashCode identify a profile by user_id alone.
 */
package com.lorrorex.zixun.net.result.user;

import android.text.TextUtils;

import com.lorrorex.zixun.net.result.BaseResult;

public class UserProfile extends BaseResult {
    public static final int CHAT_USER_ROLE_STUDENT = 0;//0（用户在扣扣聊天中的角色是：学生）
    public static final int CHAT_USER_ROLE_TEACHER = 1;//1（用户在扣扣聊天中的角色是：老师）
    public static final int CHAT_USER_ROLE_ADMIN = 2;//2（用户在扣扣聊天中的角色是：管理员）
    /**
     * SEX_UNKNOWN is the value that freshUserProfile refuses to copy and that isInfoPerfect
     * rejects. Male (0) and female (1) both count as known.
     */
    public static final int SEX_MALE = 0;
    public static final int SEX_FEMALE = 1;
    public static final int SEX_UNKNOWN = 2;
    /**
     * freshUserProfile accepts only these three values, so an incoming 0 or any other number keeps
     * the current setting.
     */
    public static final int NOTIFY_SWITCH_OPEN = 1;
    public static final int NOTIFY_SWITCH_CLOSE = 2;
    public static final int NOTIFY_SWITCH_NIGHT = 3;
    /**
     * Zero marks grade, subject and birthday as unset. It is also the default of an unassigned int
     * or long, so these fields are skipped when the incoming profile never set them.
     */
    public static final int GRADE_UNKNOWN = 0;
    public static final int SUBJECT_UNKNOWN = 0;
    public static final int BIRTHDAY_UNKNOWN = 0;
    public String name;//用户姓名
    public String mobile;//用户手机号
    public UserIcon user_icon;//头像
    public int grade;
    public int sex;
    public String province;
    public String city;
    public String school;
    public int notify_switch;
    public int subject;
    public String display_uid;
    public String session_id;
    public String user_id;
    public String screen_name;
    public String account_src;
    public String user_name;
    public int diamond_balance;//热钻数量
    public int role;
    public int teacher_id;
    public int contribute;
    public int rank;
    public String sign;//个性签名
    public int photo_total;//照片墙总数
    public int reader_count;//订阅数
    public int live_id;
    public String teacher_name;//关注老师的姓名

    public long user_birthday;//生日
    public String chat_name;
    public int coin_gold;//金币数  -1表示没有获取到此信息
    public int ticket_count;//点评券数 -1表示没有获取到此信息

    public long login_time;//最后一次登录的时间


    public boolean all_profile;

    /**
     * Overwrites this profile field by field from userProfile and skips any field that holds its
     * unknown marker, so a partial profile does not blank out known data. For example, with
     * coin_gold 50 here, an incoming -1 keeps 50 and an incoming 0 sets 0. userProfile must be
     * non-null, and all_profile is never copied.
     */
    public void freshUserProfile(UserProfile userProfile) {
        if (userProfile.name != null) {
            this.name = userProfile.name;
        }
        if (userProfile.mobile != null) {
            this.mobile = userProfile.mobile;
        }
        if (userProfile.user_icon !=null) {
            this.user_icon = userProfile.user_icon;
        }
        if (userProfile.grade != GRADE_UNKNOWN) {
            this.grade = userProfile.grade;
        }
        if (userProfile.sex != SEX_UNKNOWN) {
            this.sex = userProfile.sex;
        }
        if (userProfile.province != null) {
            this.province = userProfile.province;
        }
        if (userProfile.city != null) {
            this.city = userProfile.city;
        }
        if (userProfile.school != null) {
            this.school = userProfile.school;
        }
        if (userProfile.notify_switch == NOTIFY_SWITCH_OPEN || userProfile.notify_switch == NOTIFY_SWITCH_CLOSE || userProfile.notify_switch == NOTIFY_SWITCH_NIGHT) {
            this.notify_switch = userProfile.notify_switch;
        }
        if (userProfile.subject != SUBJECT_UNKNOWN) {
            this.subject = userProfile.subject;
        }
        if (userProfile.user_birthday != BIRTHDAY_UNKNOWN) {
            this.user_birthday = userProfile.user_birthday;
        }
        if (userProfile.coin_gold != -1) {
            this.coin_gold = userProfile.coin_gold;
        }
        if (userProfile.display_uid != null) {
            this.display_uid = userProfile.display_uid;
        }
        if (userProfile.session_id != null) {
            this.session_id = userProfile.session_id;
        }
        if (userProfile.user_id != null) {
            this.user_id = userProfile.user_id;
        }
        if (userProfile.screen_name != null) {
            this.screen_name = userProfile.screen_name;
        }
        if (userProfile.account_src != null) {
            this.account_src = userProfile.account_src;
        }
        if (userProfile.user_name != null) {
            this.user_name = userProfile.user_name;
        }
        if (userProfile.chat_name != null) {
            this.chat_name = userProfile.chat_name;
        }
        // diamond_balance, role, teacher_id, contribute, rank, photo_total, reader_count and
        // live_id use -1 as the skip marker. grade and subject use 0 instead, and login_time also
        // uses 0.
        if(userProfile.diamond_balance != -1){
            this.diamond_balance = userProfile.diamond_balance;
        }
        if(userProfile.ticket_count != -1){
            this.ticket_count = userProfile.ticket_count;
        }
        // Only -1 is skipped here, so an incoming role of 0 (CHAT_USER_ROLE_STUDENT) replaces a
        // stored teacher or admin role.
        if(userProfile.role != -1){
            this.role = userProfile.role;
        }
        if(userProfile.teacher_id != -1){
            this.teacher_id = userProfile.teacher_id;
        }
        if(userProfile.contribute != -1){
            this.contribute = userProfile.contribute;
        }
        if(userProfile.rank != -1){
            this.rank = userProfile.rank;
        }
        if(userProfile.sign != null){
            this.sign = userProfile.sign;
        }
        if(userProfile.photo_total != -1){
            this.photo_total = userProfile.photo_total;
        }
        if(userProfile.reader_count != -1){
            this.reader_count = userProfile.reader_count;
        }
        if(userProfile.live_id != -1){
            this.live_id = userProfile.live_id;
        }
        if(userProfile.teacher_name != null){
            this.teacher_name = userProfile.teacher_name;
        }
        if(userProfile.login_time != 0){
            this.login_time = userProfile.login_time;
        }
    }

    /**
     * Each role check compares against a single constant, so a role outside 0–2 makes all three
     * checks return false.
     */
    public boolean isStudent() {
        return this.role == CHAT_USER_ROLE_STUDENT;
    }

    public boolean isTeacher() {
        return this.role == CHAT_USER_ROLE_TEACHER;
    }

    public boolean isAdmin() {
        return this.role == CHAT_USER_ROLE_ADMIN;
    }

    /**
     * Returns true only when all of these are filled: an avatar with a non-empty url, name, a
     * known sex, a birthday above 0, school, grade and subject. TextUtils.isEmpty treats null and
     * "" alike. Province, city and mobile are not required.
     */
    public boolean isInfoPerfect() {
        if (user_icon != null && !TextUtils.isEmpty(user_icon.url) && !TextUtils.isEmpty(name) &&
                sex != SEX_UNKNOWN && user_birthday > 0 && !TextUtils.isEmpty(school) &&
                grade != GRADE_UNKNOWN && subject != SUBJECT_UNKNOWN) {
            return true;
        }
        return false;
    }

    /**
     * The same instance is always equal. Otherwise the other object must be a UserProfile with a
     * non-null, equal user_id, so two distinct profiles whose user_id is null are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o == null || !(o instanceof UserProfile)) {
                return false;
            } else {
                UserProfile that = (UserProfile) o;

                if (user_id == null || !user_id.equals(that.user_id)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Hashes user_id alone and uses 0 for null, which keeps it consistent with equals. Changing
     * user_id after the object is stored in a HashSet or HashMap loses the entry.
     */
    @Override
    public int hashCode() {
        return user_id != null ? user_id.hashCode() : 0;
    }

    /**
     * Lists most fields, including mobile and session_id. ticket_count, live_id and all_profile
     * are left out.
     */
    @Override
    public String toString() {
        return "UserProfile{" + "name='" + name + '\'' + ", mobile='" + mobile + '\'' + ", user_icon=" + user_icon + ", grade=" + grade + ", sex=" + sex + ", province='" + province + '\'' + ", city='" + city + '\'' + ", school='" + school + '\'' + ", notify_switch=" + notify_switch + ", subject=" + subject + ", user_birthday='" + user_birthday + '\'' +", coin_gold=" + coin_gold + ", display_uid='" + display_uid + '\'' + ", session_id='" + session_id + '\'' + ", user_id='" + user_id + '\'' + ", screen_name='" + screen_name + '\'' + ", account_src='" + account_src + '\'' + ", user_name='" + user_name + '\'' + ", chat_name='" + chat_name + '\'' + ", diamond_balance=" + diamond_balance + ", role=" + role + ", teacher_id=" + teacher_id + ", contribute=" + contribute + ", rank=" + rank + ", sign='" + sign + '\'' + ", photo_total=" + photo_total + ", reader_count=" + reader_count + ", teacher_name='" + teacher_name + '\'' + ", login_time=" + login_time + '}';
    }

    /**
     * The ordinals of Man, Female and Unknown are 0, 1 and 2, the same numbers as SEX_MALE,
     * SEX_FEMALE and SEX_UNKNOWN.
     */
    public enum Gender {
        Man, Female, Unknown
    }
}
