/*
 * Screen for filling in or updating the user's profile: nickname, birthday, sex, area and avatar.
 * onCreateView creates one temporary image file, builds the views from the logged-in profile,
 * registers with EventBus and may start location lookup. The header's right button runs collect,
 * which sends only the fields that no longer show placeholder text; the reply event finishes the
 * activity unless isOnlyUserIcon is set. The avatar path runs capture or pick, then crop into
 * tempFile, then upload, then a profile save carrying the new icon URL. isChanged counts edited
 * items and gates the right button through countChange and updateHeaderBarRightViewState.
 */
package com.lorrorex.zixun.ui.fragment.user;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.libs.image.loader.DraweeImageLoader;
import com.lorrorex.libs.ui.base.BaseFragment;
import com.lorrorex.libs.util.AppConfig;
import com.lorrorex.libs.util.AreaData;
import com.lorrorex.libs.util.DateUtils;
import com.lorrorex.libs.util.DebugLog;
import com.lorrorex.libs.util.FileUtils;
import com.lorrorex.libs.util.NetworkUtils;
import com.lorrorex.libs.util.ToastType;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.libs.widget.circleimageview.CircularImage;
import com.lorrorex.libs.widget.dialog.OnAreaWheelViewClickListener;
import com.lorrorex.libs.widget.dialog.DataTimerWheelListener;
import com.lorrorex.libs.widget.dialog.WheelListener;
import com.lorrorex.libs.widget.headbar.HeadBar;
import com.lorrorex.libs.widget.headbar.HeadBarAction;
import com.lorrorex.libs.widget.headbar.OnHeadBarClickListener;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ZiXunApplication;
import com.lorrorex.zixun.bean.eventbus.my.AMapLocationEvent;
import com.lorrorex.zixun.bean.eventbus.my.UploadUserIconFileEvent;
import com.lorrorex.zixun.bean.eventbus.user.SetUserProfileEvent;
import com.lorrorex.zixun.net.result.user.UserIcon;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.ui.view.user.LeftRightView;
import com.lorrorex.zixun.user.action.UserProfileController;
import com.lorrorex.zixun.user.SetUserProfilePresenter;
import com.lorrorex.zixun.user.UploadUserIconPresenter;
import com.lorrorex.zixun.util.DialogHelper;
import com.lorrorex.zixun.util.ImageUtils;
import com.lorrorex.zixun.util.UserManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 填写/更新用户资料
 */
public class UserInfoFragment extends BaseFragment implements View.OnClickListener,
        OnHeadBarClickListener {

    /**
     * Request codes matched in onActivityResult. Capture, pick, crop and the KitKat pick each need
     * a distinct value so their results are routed to the right branch.
     */
    private static final int RESULT_CAPTURE = 100; // 拍照
    private static final int RESULT_PICK = 101; // 获取本地图片

    /**
     * 裁剪结果码
     */
    protected static final int CROP_PHOTO = 102;
    protected static final int RESULT_PICK_KITKAT = 103;
    /**
     * Number of items that currently differ from the saved profile. It is adjusted only through
     * countChange, and the header's right button is enabled while it is above zero.
     */
    int isChanged;
    /**
     * Birthday value sent as "user_birthday". setContentInfo seeds it from the saved profile when
     * that value is non-zero.
     */
    long mBirthday;
    /**
     * Index into sexList (0 or 1), sent as "sex".
     */
    int genderType;
    /**
     * 文件
     */
    protected File tempFile = null;
    /**
     * Used both to create tempFile and, in cropImageUri, to choose JPEG or PNG as the crop output
     * format.
     */
    private String imageFileType = "jpg";

    // 裁剪图片宽
    protected int cropImageWidth = 300;
    // 裁剪图片高
    protected int cropImageHeight = 300;

    /**
     * Same value as Activity.RESULT_OK (-1). Every result branch compares against it.
     */
    private int RESULT_OK = -1;

    private SimpleDraweeView userInfo_icon;
    private CircularImage userInfo_iconCircle;
    LeftRightView userInfoBabySexView, userInfoBirthDayView,
            userInfoAreaView;
    private EditText userNameEdit;

    private List<String> provinceNames;
    private HeadBar headBar;
    private SetUserProfilePresenter mSetUserProfilePresenter;
    /**
     * Read by setUserProfile. When false, a successful save finishes the activity. It is true
     * after an avatar upload or a location auto-save, which keep the page open.
     */
    private boolean isOnlyUserIcon;
    private TextWatcher userNameTextWatcher = new UserNameTextWatcher(
            UserInfoFragment.this);
    /**
     * Area parts sent by collect. onLocationSuccess fills them from the located address.
     */
    String provinceName, cityName;
    /**
     * Id of the last clicked view. It is set after every onClick, including unmatched ids.
     */
    int whichId;
    // 性别列表
    List<String> sexList = new ArrayList<String>();
    // 地区wheel view点击事件
    private OnAreaWheelViewClickListener onAreaWheelViewClickListener = new AreaSelectListener(
            UserInfoFragment.this);
    // 性别wheel view点击事件
    private WheelListener wheelViewClickListener = new BabySexSelectListener(
            UserInfoFragment.this);
    // 生日data view点击事件
    private DataTimerWheelListener dataWheelViewClickListener = new BirthdaySelectListener(
            UserInfoFragment.this);

    private UploadUserIconPresenter mUploadUserIconFilePresenter;

    /**
     * 修改/保存资料
     */
    private void collect() {

        String userName = userNameEdit.getText().toString().trim();
        String birthDay = userInfoBirthDayView.getRightText().trim();
        String serSex = userInfoBabySexView.getRightText().trim();
        String area = userInfoAreaView.getRightText().trim();

        // Checks run in order: network first, then nickname length. The placeholder "添加昵称" has 4
        // characters, so it passes the 2–10 check and is then left out of params below.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {

            ToastUtil.getInstance().showResourceToast(getActivity(),
                    R.string.no_internet_available);
        }
        else if (userName.length() < 2 || userName.length() > 10) {
            ToastUtil.getInstance().showToast(getActivity(), "用户名长度2-10个字符!");
        }
        else {

            // Cleared so that a successful reply to this save finishes the activity.
            isOnlyUserIcon = false;

            HashMap<String, String> params = new HashMap<String, String>();
            // Each field is added only when its view no longer shows its placeholder text, so
            // untouched items are never sent.
            if (!userName.equals("添加昵称")) {

                params.put("name", userName);
            }
            if (!birthDay.equals("请选择生日")) {

                params.put("user_birthday", String.valueOf(mBirthday));
            }
            if (!serSex.equals("请选择性别")) {

                params.put("sex", String.valueOf(genderType));
            }
            if (!area.equals("请选择地区")) {

                // Province and city are added independently; null or empty parts are skipped.
                if (provinceName != null && !provinceName.equals("")) {

                    params.put("province", provinceName);
                }
                if (cityName != null && !cityName.equals("")) {

                    params.put("city", cityName);
                }
            }

            // If every field still shows its placeholder, the map is empty and no request is made.
            if (params == null || params.size() == 0) {

                return;
            }

            startSetUserProfile(params);
        }
    }

    /**
     * Fills sexList so that index 0 is male and index 1 is female, matching the profile sex codes
     * used in setContentInfo. initView calls it once.
     */
    private void initData() {

        // 添加性别列表
        sexList.add("男");
        sexList.add("女");

    }

    /**
     * initData runs first because setContentInfo indexes sexList. The presenters are created
     * before any click handler can use them.
     */
    private void initView(View contentView) {

        initData();

        mSetUserProfilePresenter = new SetUserProfilePresenter();
        mUploadUserIconFilePresenter = new UploadUserIconPresenter();
        mGetUserProfilePresenter = new UserProfileController();

        userInfo_icon = (SimpleDraweeView) contentView
                .findViewById(R.id.fragment_userInfo_icon);
        userInfo_iconCircle = (CircularImage) contentView
                .findViewById(R.id.circleImage);
        headBar = (HeadBar) contentView.findViewById(R.id.userInfoFragment_headBar);
        headBar.setOnHeadBarClickListener(this);
        setHeadBarRightTextColor(headBar);
        userNameEdit = (EditText) contentView.findViewById(R.id.userInfo_name_edit);
        userInfoBirthDayView = (LeftRightView) contentView
                .findViewById(R.id.userInfo_birthday);
        userInfoBabySexView = (LeftRightView) contentView
                .findViewById(R.id.userInfo_baby_sex);
        userInfoAreaView = (LeftRightView) contentView
                .findViewById(R.id.userInfo_area);

        contentView.findViewById(R.id.userInfo_help).setOnClickListener(this);
        // 设置用户头像onClickListener
        contentView.findViewById(R.id.userIcon_layout).setOnClickListener(this);
        userInfoBirthDayView.setOnClickListener(this);
        userInfoBabySexView.setOnClickListener(this);
        // 设置地区按钮的点击事件
        userInfoAreaView.setOnClickListener(this);

        // 昵称输入框
        userNameEdit.addTextChangedListener(userNameTextWatcher);

        // Runs after the nickname watcher is attached, so the setText calls inside also pass
        // through userNameTextWatcher. The header button state is then set from whatever isChanged
        // holds.
        setContentInfo();

        updateHeaderBarRightViewState();
    }

    /**
     * Used when a reply carries status 29 or 16. The local profile is cleared before the dialog is
     * shown, whatever the user then picks.
     */
    private void otherLogin(String info) {
        // 重新登录
        UserManager.getInstance().clearUserProfile();
        DialogHelper.showCustomDialog(getActivity(), "提示", info, "取消", "确定",
                new ExitDialogListener(this));
    }

    /**
     * The avatar comes from the "user" entry in the AppInitializer cache, and the text items come
     * from UserManager's profile. The profile's name and province must be non-null, because equals
     * is called on them.
     */
    private void setContentInfo() {

        // 初始化用户头像
        if (UserManager.getInstance().isLoggedIn()) {
            UserProfile mUserProfile = (UserProfile) AppInitializer
                    .getInstance().getCache("user");

            // Each link is checked, so a missing profile, icon or URL leaves the default image in
            // place.
            if (mUserProfile != null&&mUserProfile.user_icon!=null&&mUserProfile.user_icon.url!=null) {
                new DraweeImageLoader(getActivity(), userInfo_icon,
                        mUserProfile.user_icon.url).setFadeIn(true)
                        .setPlaceholder(getResources().getDrawable(R.drawable.user_info_fragment_user_icon))
                        .load();
            }
        }

        if (UserManager.getInstance().isLoggedIn()) {

            UserProfile mUserProfile = UserManager.getInstance().getProfile();

            if (!mUserProfile.name.equals("")) {

                userNameEdit.setText(mUserProfile.name);
            } else {
                userNameEdit.setText("添加昵称");
            }

            // A stored birthday of 0 means unset. Otherwise it is shown as yyyy-MM-dd and kept in
            // mBirthday so that an unchanged save resends the same value.
            if (mUserProfile.user_birthday != 0) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String mBirthDay = sdf.format(DateUtils.toDate(mUserProfile.user_birthday));

                userInfoBirthDayView.setRightText(mBirthDay);
                mBirthday = mUserProfile.user_birthday;
            } else if (mUserProfile.user_birthday == 0) {
                userInfoBirthDayView.setRightText("请选择生日");
            }

            // Codes 0 and 1 index sexList directly, and 2 shows the placeholder. Any other code
            // leaves the view's text as it is.
            if (mUserProfile.sex == 0 || mUserProfile.sex == 1) {

                userInfoBabySexView.setRightText(sexList.get(mUserProfile.sex));
                genderType = mUserProfile.sex;
            } else if (mUserProfile.sex == 2) {
                userInfoBabySexView.setRightText("请选择性别");
            }

            StringBuffer stringBuffer = new StringBuffer();
            // A province "A" with city "B" is shown as "A-B". An empty province shows the
            // placeholder, whatever the city holds.
            if (!mUserProfile.province.equals("")) {

                stringBuffer.append(mUserProfile.province).append("-")
                        .append(mUserProfile.city);
                userInfoAreaView.setRightText(stringBuffer.toString());
            } else {

                userInfoAreaView.setRightText("请选择地区");
            }
        }
    }

    private UserProfileController mGetUserProfilePresenter;

    /**
     * Decodes the cropped file, shows it in the circular view, writes the bitmap back into the
     * same file and uploads it. If the file is missing or cannot be decoded, nothing happens.
     */
    protected void onCropImageCompleted(File tmpFile) {
        if (tmpFile != null && tmpFile.exists()) {

            String filePath = tmpFile.getAbsolutePath();
            DebugLog.logError("onCrop filePath=", filePath);
            Bitmap bitmap = ImageUtils.decodeBitmap(filePath);
            if (bitmap != null) {

                setImageBitmap(bitmap);

                // onCropImageComplete的时候保存头像
                ImageUtils.saveBitmap(bitmap, tmpFile);
                // 提交图片
                submit(tmpFile);
            }
        }
    }

    /**
     * Builds a crop intent with a 1:1 aspect ratio and an outputX by outputY result written to
     * outputUri. startActivityForResult throws ActivityNotFoundException when no app handles the
     * action, and the callers catch it.
     */
    public void cropImageUri(Uri inputUri, Uri outputUri, int outputX,
                             int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("android.intent.extra.screenOrientation", 1);// 设置屏幕方向为竖屏
        // With imageFileType "jpg" this asks for JPEG output; any other suffix asks for PNG.
        if (imageFileType.endsWith("jpg")) {
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 图片格式
        } else {
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());// 图片格式
        }
        intent.putExtra("noFaceDetection", true);// 是否去除面部检测
        startActivityForResult(intent, requestCode);
    }

    // 接拍照完成回传的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A captured photo is rotated in place in tempFile, and CropImageFileCallback takes the
        // flow on from there.
        if (requestCode == RESULT_CAPTURE) {
            if (resultCode == RESULT_OK) {
                ImageUtils.rotateImageAsync(getActivity(), tempFile, tempFile,new CropImageFileCallback(this));
            }
        } else if (requestCode == RESULT_PICK) {
            if (resultCode == RESULT_OK) {

                try {
                    // A picked image is cropped straight from its content URI into tempFile. When
                    // no crop app exists, the exception becomes an attention toast.
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        cropImageUri(imageUri, Uri.fromFile(tempFile),
                                cropImageWidth, cropImageHeight, CROP_PHOTO);
                    }
                } catch (ActivityNotFoundException e) {
                    // 没有发现图片剪裁的应用
                    ToastUtil.getInstance().showTypedToast(getActivity(),
                            "没有发现图片剪切的应用", ToastType.ATTENTION);
                }
            }

        } else if (requestCode == CROP_PHOTO) {
            // 调用系统剪裁完成
            if (resultCode == RESULT_OK) {
                // The crop wrote into tempFile, so that file is what gets decoded and uploaded.
                onCropImageCompleted(tempFile);
            }
        } else if (requestCode == RESULT_PICK_KITKAT) {
            if (RESULT_OK == resultCode) {
                // On this path the picked image is first loaded as a bitmap and saved into
                // tempFile, and tempFile is then cropped onto itself.
                Bitmap bm = null;
                ContentResolver resolver = getActivity().getContentResolver();

                // A null intent ends this branch silently. A bitmap that cannot be read falls
                // through to the error toast below.
                if (null != data) {
                    Uri originalUri = data.getData();
                    try {
                        bm = MediaStore.Images.Media.getBitmap(resolver,
                                originalUri);
                    } catch (FileNotFoundException e) {
                        if (DebugLog.enabled) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        if (DebugLog.enabled) {
                            e.printStackTrace();
                        }
                    }
                    if (null != bm) {
                        saveMyBitmap(bm);
                        try {
                            cropImageUri(Uri.fromFile(tempFile),
                                    Uri.fromFile(tempFile), cropImageWidth,
                                    cropImageHeight, CROP_PHOTO);
                        } catch (Exception e) {
                            if (DebugLog.enabled) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtil.getInstance().showTypedToast(getActivity(),
                                "获取图片失败！", ToastType.ERROR);
                    }
                }
            }

        }
    }

    /**
     * 提交用户资料
     */
    private void startSetUserProfile(HashMap<String, String> params) {

        // The reply is handled by the SetUserProfileEvent subscriber, setUserProfile.
        this.mSetUserProfilePresenter.setUserProfile(getActivity(), params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.userIcon_layout:
                DialogHelper.showCaptureDialog(getActivity(),
                        new AvatarPickClickListener(this));
                break;

            case R.id.userInfo_help:
                // 弹出用户输入的软键盘
                showInputSoftKey();
                break;

            case R.id.userInfo_birthday:

                // The date wheel starts at the birthday held by UserManager, and
                // BirthdaySelectListener receives the pick.
                DialogHelper.showDataTimerDialog(getActivity(),
                        dataWheelViewClickListener,
                        UserManager.getInstance().getUserBirthday());
                break;

            // The sex wheel starts at UserManager's sex value, used as the initial index into
            // sexList.
            case R.id.userInfo_baby_sex:

                // 当前选择性别的下标
                DialogHelper.showWheelDialog(getActivity(), sexList,
                        UserManager.getInstance().getSex(),
                        wheelViewClickListener);
                break;

            // Works out the area wheel's starting positions from the saved province and city. With
            // no saved province both stay at 0. indexOf gives -1 for a name not in the list.
            case R.id.userInfo_area:
                provinceNames = AreaData.getInstance().getProvinces(
                        getActivity());

                String userProvince = UserManager.getInstance().getProvince();
                String userCity = UserManager.getInstance().getCity();

                int provinceIndex = 0;
                int cityIndex = 0;

                if (!userProvince.equals("")) {
                    provinceIndex = provinceNames.indexOf(userProvince);
                }
                if (!userProvince.equals("") && !userCity.equals("")) {
                    List<String> cities = AreaData.getInstance().getCities(
                            getActivity(), userProvince);
                    // When the province name contains its first city's name, the saved city is
                    // looked up among that city's districts. For example, province "X市" with first
                    // city "X" searches X's districts. Otherwise it is looked up in the city list.
                    if (userProvince.contains(cities.get(0))) {
                        // 直辖市
                        List<String> districts = AreaData.getInstance()
                                .getDistricts(getActivity(), cities.get(0));
                        if (!userCity.equals("")) {
                            cityIndex = districts.indexOf(userCity);
                        }
                    } else {
                        cityIndex = cities.indexOf(userCity);
                    }
                }

                DialogHelper.showAreaWheelDialog(UserInfoFragment.this
                                .getActivity(), provinceIndex, cityIndex,
                        onAreaWheelViewClickListener);
                break;

            default:
                break;
        }
        whichId = view.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {

        // tempFile is shared by every capture, pick and crop step, so it is created before any of
        // them can start.
        tempFile = FileUtils.createImageFile(getActivity(), imageFileType);

        View contentView = inflater.inflate(
                R.layout.fragment_user_info_fragmet, container, false);

        initView(contentView);
        // Registered after initView so that event handlers find the views already bound. This
        // pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // 如果为空则启动定位
        startLocation();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views go away, so later events cannot touch destroyed views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHeadBarClick(HeadBarAction action) {

        // Only the right action saves the profile.
        switch (action) {

            case Right:
                collect();
                break;

            default:
                break;
        }

    }

    // 定位成功后更新地区并保存资料
    @Subscribe
    public void onLocationSuccess(AMapLocationEvent event) {
        // When the province equals the city, the district stands in for the city. For example,
        // province "P", city "P", district "D" shows "P-D" and sets cityName to "D".
        AMapLocation location = event.getLocation();

        String province = location.getProvince();
        String city = location.getCity();
        String district = location.getDistrict();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(province).append("-");
        provinceName = province;

        if (province.equals(city)) {

            stringBuffer.append(district);
            cityName = district;
        } else {

            stringBuffer.append(city);
            cityName = city;
        }
        // collect resets isOnlyUserIcon to false, so the flag is set again after the call to keep
        // the page open when the auto-save reply arrives.
        if (!province.equals("")) {
            userInfoAreaView.setRightText(stringBuffer.toString());
            collect();
            // 自动保存地区, 保存成功后不关闭页面
            isOnlyUserIcon = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves the cursor to the end of the nickname on each resume.
        userNameEdit.setSelection(userNameEdit.getText().length());
    }

    @Subscribe
    public void onUploadUserIconFileSuccess(UploadUserIconFileEvent event) {
        // A successful upload with a non-empty path triggers a profile save carrying the icon
        // only. Status 29 or 16 forces a new login. Any other failure is ignored here.
        if (event.status == 0) {
            // 上传成功更新图片地址
            if (!TextUtils.isEmpty(event.filePath)) {
                UserIcon mUserIcon = new UserIcon();
                mUserIcon.url = event.filePath;
                HashMap<String, String> params = new HashMap<String, String>();

                // The icon is sent as the Gson JSON of a UserIcon whose url is the uploaded path.
                params.put("user_icon",
                        new Gson().toJson(mUserIcon));
                startSetUserProfile(params);
                isOnlyUserIcon = true;
            }
        } else {

            if (event.status == 29
                    || event.status == 16) {
                otherLogin(event.errorInfo);
            }
        }

    }

    // 保存拍照或者相册得到的图片
    public void saveMyBitmap(Bitmap mBitmap) {

        // createNewFile does nothing when the file already exists. Any failure is swallowed and
        // only printed when AppConfig.enabled is set.
        try {
            if (tempFile == null) {
                tempFile = FileUtils
                        .createImageFile(getActivity(), imageFileType);
            } else {
                tempFile.createNewFile();
            }

            FileOutputStream fOut = new FileOutputStream(tempFile);
            // The bitmap is written as PNG; the quality argument 70 is ignored by lossless PNG.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 70, fOut);
            fOut.close();

            // 要求原截图文件被压缩为600*600如果可行
            ImageUtils.compressImageFile(tempFile.getAbsolutePath(), tempFile.getAbsolutePath(),
                    600,
                    600);

        } catch (Exception e) {

            if (AppConfig.enabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置图片
     */
    public void setImageBitmap(Bitmap bt) {
        // Swaps the avatar display: the remote image view is hidden and the local bitmap is shown
        // in the circular view.
        userInfo_icon.setVisibility(View.GONE);
        userInfo_iconCircle.setVisibility(View.VISIBLE);
        userInfo_iconCircle.setImageBitmap(bt);
    }

    // 保存资料返回值
    @Subscribe
    public void setUserProfile(SetUserProfileEvent event) {

        // On success the activity finishes unless this save came from an avatar upload or the
        // location auto-save. Status 29 or 16 forces a new login, and any other failure shows a
        // non-empty errorInfo centred.
        if (event.status == 0) {

            // 仅仅上传了图片不需要finish fragment
            if (!isOnlyUserIcon) {
                getActivity().finish();
            }

        } else {

            if (event.status == 29
                    || event.status == 16) {

                otherLogin(event.errorInfo);
            } else {

                if (event.errorInfo != null && !event.errorInfo.equals("")) {

                    ToastUtil.getInstance().showTextToast(getActivity(),
                            event.errorInfo, Gravity.CENTER);
                }
            }

        }
    }

    /**
     * 上传图片
     */
    public void submit(File file) {
        // A missing file shows an error toast instead of uploading.
        if ((file != null && file.exists())) {
            mUploadUserIconFilePresenter.uploadUserIcon(getActivity(), file);
        } else {
            ToastUtil.getInstance().showResourceToastOfType(getActivity(),
                    R.string.api_upload_avatar_get_file_error_tip,
                    ToastType.ERROR);
        }
    }

    private void showInputSoftKey() {

        InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard for the nickname input and also toggles the soft input with
        // SHOW_FORCED.
        inputManager.showSoftInput(userNameEdit,
                InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void setHeadBarRightTextColor(HeadBar headBar) {

        ColorStateList colorStateList;
        // SDK 23 and above use the theme-aware getColorStateList overload that API 23 introduced;
        // older versions use the single-argument form.
        if (Build.VERSION.SDK_INT > 22) {
            colorStateList = getContext().getResources().getColorStateList(
                    R.color.btn_submit_red_selector,
                    getContext().getTheme());
        } else {
            colorStateList = getContext().getResources().getColorStateList(
                    R.color.btn_submit_red_selector);
        }
        headBar.getRightTextView().setTextColor(colorStateList);

    }

    /**
     * 一项的改动只计入 isChanged 一次, 返回这一项现在是否有改动
     */
    final boolean countChange(boolean counted, boolean changedNow) {
        // With counted=false and changedNow=true, isChanged rises by 1; with true and false, it
        // falls by 1; equal values leave it unchanged. Callers must pass the value returned last
        // time for the same item so that each item is counted at most once.
        if (changedNow != counted) {
            isChanged += changedNow ? 1 : -1;
        }
        return changedNow;
    }

    final void updateHeaderBarRightViewState() {
        // 没有发生改动 右侧的tv变灰不可点
        if (isChanged > 0) {
            headBar.setRightTextEnable(true);
        } else {
            headBar.setRightTextEnable(false);
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Location starts only when the network is up and no province is saved yet. The result
        // comes back through onLocationSuccess.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.getInstance().showResourceToast(getActivity(),
                    R.string.no_internet_available);
        } else if (UserManager.getInstance().getProvince().equals("")) {
            ZiXunApplication.startLocation();
        }
    }
}
