/*
 * Static calls for the account screens. Each one formats an ApiUrls template with the device id,
 * the stored session id, or an encoded phone and image code. It then picks a GET, multipart or
 * PostRequestBuilder, tags it with the calling Activity and enqueues it at once. The builder is
 * returned after enqueue has run, and results reach the ResultListener as a typed BaseResult
 * subclass.
 */
package com.lorrorex.zixun.net.api2;

import android.app.Activity;
import android.net.Uri;

import com.lorrorex.libs.util.DeviceUtils;
import com.lorrorex.zixun.net.api.ApiUrls;
import com.lorrorex.zixun.net.request.GetRequestBuilder;
import com.lorrorex.zixun.net.request.MultipartRequestBuilder;
import com.lorrorex.zixun.net.request.PostRequestBuilder;
import com.lorrorex.zixun.net.request.RequestBuilder;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.BaseResult;
import com.lorrorex.zixun.net.result.my.ImageCode;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户相关的网络接口:注册、登录、获取个人信息
 */
public class UserApi {


    private static final String KEY_TELNUM = "telnum";
    private static final String KEY_PASSWORD = "password";


    /**
     * 获取图片验证码
     */
    public static RequestBuilder<ImageCode> getImageCode(Activity activity, ResultListener<ImageCode> callback) {
        // Seven of the nine methods read the device id this same way and put it in their URL.
        String deviceId= DeviceUtils.getDeviceId(activity);
        String url=String.format(ApiUrls.imageCodeUrl,deviceId);
        // ResultHandler decodes an ImageCode body into a bitmap only when parseResponse receives
        // MODE_DEFAULT, which is the mode PostRequestBuilder creates its request with.
        return new PostRequestBuilder<>(ImageCode.class).setUrl(url).setTag(activity)
                .enqueue(callback);
    }

    /**
     * 登出
     */
    public static RequestBuilder<UserProfile> logout(Activity activity, String sessionId, ResultListener<UserProfile> callback) {
        // The session id is put into the URL as given, with no URL encoding, and the reply is
        // parsed as a UserProfile.
        String url = String.format(ApiUrls.logoutUrl, sessionId);
        return new GetRequestBuilder<>(UserProfile.class).setUrl(url).setTag(activity).enqueue(callback);
    }

    /**
     * 登录接口
     */
    public static RequestBuilder<UserProfile> login(Activity activity, String username, String password, ResultListener<UserProfile> callback) {
        // The credentials go into the multipart form body rather than the URL; only the device id
        // is formatted into loginUrl.
        Map<String, String> params = new HashMap<String, String>();
        params.put(KEY_TELNUM, username);
        params.put(KEY_PASSWORD, password);
        String deviceId= DeviceUtils.getDeviceId(activity);
        String url=String.format(ApiUrls.loginUrl,deviceId);
        return new MultipartRequestBuilder<>(UserProfile.class).setUrl(url)
                .setParams(params).setTag(activity)
                .enqueue(callback);
    }

    /**
     * 图片验证码验证
     */
    public static RequestBuilder<BaseResult> verifyImageCode(Activity activity,HashMap<String, String> map, ResultListener<BaseResult> callback) {
        String deviceId= DeviceUtils.getDeviceId(activity);
        // The caller's map becomes the form fields as is; this method adds no keys of its own.
        String url=String.format(ApiUrls.validateCodeUrl,deviceId);
        return new MultipartRequestBuilder<>(BaseResult.class).setUrl(url)
                .setParams(map).setTag(activity)
                .enqueue(callback);
    }

    /**
     * 注册-输入验证码(登录)
     */
    public static RequestBuilder<UserProfile> registerLogin(Activity activity, HashMap<String, String> map,String verifyCode, ResultListener<UserProfile> callback) {
        String deviceId= DeviceUtils.getDeviceId(activity);
        // The values fill the template's placeholders in order: verification code first, then
        // device id.
        String url=String.format(ApiUrls.registerV2LoginUrl,verifyCode,deviceId);
        return new MultipartRequestBuilder<>(UserProfile.class).setUrl(
                url).setParams(map).setTag(activity)
                .enqueue(callback);
    }

    /**
     * 获取用户个人信息
     */
    public static RequestBuilder<UserProfile> getCurrentUserProfile(Activity activity, ResultListener<UserProfile> callback) {
        // The session id comes from the UserManager singleton instead of a parameter, so this must
        // run after a session has been stored there.
        String sessionId=UserManager.getInstance().getSessionId();
        String url=String.format(ApiUrls.profileUrl,sessionId);
        return new GetRequestBuilder<>(UserProfile.class).setUrl(url).setTag(activity)
                .enqueue(callback);
    }

    /**
     * 注册-获取验证码
     */
    public static RequestBuilder<UserProfile> sendRegisterVerifyCode(Activity activity, String phone,String imageCode, ResultListener<UserProfile> callback) {
        String deviceId= DeviceUtils.getDeviceId(activity);
        // Uri.encode escapes the phone and image code so they cannot break the URL, e.g. "+86 138"
        // becomes "%2B86%20138". The device id goes in unencoded.
        String url=String.format(ApiUrls.registerV2PhoneUrl,Uri.encode(phone),Uri.encode(imageCode),deviceId);
        return new GetRequestBuilder<>(UserProfile.class).setUrl(url).setTag(activity)
                .enqueue(callback);
    }

    /**
     * 重置用户密码
     */
    public static RequestBuilder<UserProfile> resetPassword(Activity activity, HashMap<String, String> map, ResultListener<UserProfile> callback) {
        String deviceId= DeviceUtils.getDeviceId(activity);
        // As in registerLogin, the caller's map is the form body and only the device id is in the
        // URL.
        String url=String.format(ApiUrls.registerV2ResetPwdUrl,deviceId);
        return new MultipartRequestBuilder<>(UserProfile.class).setUrl(
                url).setParams(map).setTag(activity)
                .enqueue(callback);
    }

    /**
     * 重置密码-获取验证码
     */
    public static RequestBuilder<UserProfile> sendResetPwdVerifyCode(Activity activity, String phone,String imageCode, ResultListener<UserProfile> callback) {
        String deviceId= DeviceUtils.getDeviceId(activity);
        String url=String.format(ApiUrls.resetPwdPhoneUrl,Uri.encode(phone),Uri.encode(imageCode),deviceId);
        return new GetRequestBuilder<>(UserProfile.class).setUrl(url).setTag(activity)
                .enqueue(callback);
    }


}
