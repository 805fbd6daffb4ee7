/*
 * Displays the account's profile, lets the user change its picture, and sends taps on its rows to
 * edit screens or web pages. initView inflates the layout, binds the views and posts the profile
 * request; initData wires the toolbar and initialises GalleryFinal. Replies come back to this
 * activity's OnRequestSuccessCallback methods, where onSuccess switches on the request path,
 * stores the parsed profile in UserInfo and fills the views; the click handlers read UserInfo
 * later. A new picture goes through a permission check, a source popup and GalleryFinal, is
 * uploaded from ImagePath, and the profile is then reloaded, as it also is on returning under
 * request code 10004.
 */
package com.ixnelix.housestaff.activity;

import android.Manifest;
import android.content.Intent;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.api.Api;
import com.ixnelix.housestaff.model.ResponseUserInfo;
import com.ixnelix.housestaff.model.SharedResponse;
import com.ixnelix.housestaff.utils.GlideImageLoader;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.ImageViewPopuwindow;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.utils.Utils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class PersonActivity extends BaseActivity implements OnRequestSuccessCallback {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.mlayoutHead)
    LinearLayout mlayoutHead;
    @BindView(R.id.mtvUserName)
    TextView mtvUserName;
    //修改用户名
    @BindView(R.id.mlayoutUserName)
    LinearLayout mlayoutUserName;
    /**
     * Besides showing the phone, its text is read by the password row and passed on as the phone
     * number.
     */
    @BindView(R.id.mTvPhoneNumber)
    TextView mTvUserPhone;
    //修改手机号
    @BindView(R.id.mlayoutPhone)
    LinearLayout mlayoutPhone;
    @BindView(R.id.mTvSexseleect)
    TextView mTvSexseleect;
    @BindView(R.id.mTvSexValue)
    TextView mTvSexValue;
    //性别
    @BindView(R.id.mlayoutSex)
    LinearLayout mlayoutSex;
    @BindView(R.id.mTvAgeSelect)
    TextView mTvAgeSelect;
    @BindView(R.id.mTvAgeValue)
    TextView mTvAgeValue;
    //年龄
    @BindView(R.id.mlayoutAge)
    LinearLayout mlayoutAge;
    @BindView(R.id.mTvAddress)
    TextView mTvAddress;
    //地址
    @BindView(R.id.mlayoutAdress)
    LinearLayout mlayoutAdress;
    @BindView(R.id.mTvSelectStaff)
    TextView mTvSelectStaff;
    @BindView(R.id.mlayoutStaff)
    LinearLayout mlayoutStaff;
    @BindView(R.id.mTvRenzhen)
    TextView mTvRenzhen;
    //实名认证
    @BindView(R.id.mlayoutIdcard)
    LinearLayout mlayoutIdcard;
    @BindView(R.id.mlayoutUpdatePassword)
    LinearLayout mlayoutUpdatePassword;
    @BindView(R.id.mlayoutJianjie)
    LinearLayout mlayoutJianjie;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.mIvUserHead)
    ImageView mIvUserHead;
    @BindView(R.id.mLayoutConten)
    LinearLayout mLayoutContent;
    @BindView(R.id.qianqiye)
    TextView mTvqianqiye;

    @Override
    protected void initData() {
        initActionBar();
    }

    private void initActionBar() {
        mTvTitle.setText("个人资料");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // GalleryFinal must be initialised before openCamera or openGallerySingle can use it, so
        // this runs once during setup rather than on each tap.
        inintGallerFinal();
    }

    private void inintGallerFinal() {
        ThemeConfig theme = new ThemeConfig.Builder().build();
        CoreConfig coreConfig = new CoreConfig.Builder(this, new GlideImageLoader(), theme).build();
        GalleryFinal.init(coreConfig);
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up each id in the
        // content view.
        setContentView(R.layout.activity_person);
        ButterKnife.bind(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Sent after binding, since the response fills the bound views through BindViewData.
        RequestUserInfo();
    }

    /**
     * Null until the first profile response parses; the click handlers check it and ignore taps on
     * rows that need it until then. A reply carrying an error code still replaces it.
     */
    private ResponseUserInfo UserInfo;

    private void RequestUserInfo() {
        // Sends no parameters; the reply comes back to onSuccess keyed by this same path string,
        // so the two must stay identical.
        HttpUtils.postUrl(this, "staff/house/account/index", null, this);
    }

    /**
     * Set from the picker's first result just before the upload that reads it.
     */
    private String ImagePath;

    @OnClick({R.id.mlayoutHead, R.id.mlayoutUserName, R.id.mlayoutPhone, R.id.mlayoutStaff
            , R.id.mlayoutIdcard, R.id.mlayoutUpdatePassword, R.id.mlayoutJianjie, R.id.mlayoutqianqiye})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.mlayoutHead:
                RequestHead();
                break;
            case R.id.mlayoutUserName://用户名的修改
                intent.setClass(this, UpdateUserNameActivity.class);
                // If the profile has not loaded yet the tap does nothing, even though the target
                // class is already set.
                if (UserInfo == null || UserInfo.getData() == null) break;
                intent.putExtra("UserName", UserInfo.getData().getName());
                startActivityForResult(intent, 10004);
               break;
            case R.id.mlayoutJianjie:
                intent.setClass(this, PersonIntroductionActivity.class);
                if (UserInfo == null || UserInfo.getData() == null) break;
                intent.putExtra("UserInfo",UserInfo.getData().getIntro());
                startActivityForResult(intent, 10004);
                break;
            case R.id.mlayoutPhone: //用户手机号的修改
                intent.setClass(this, UpdatePhoneActivity.class);
                if (UserInfo == null || UserInfo.getData() == null) break;
                intent.putExtra("UserPhone", UserInfo.getData().getMobile());
                startActivityForResult(intent, 10004);
                break;
            case R.id.mlayoutStaff: //服务协议
                // Opens the web page only when Api.service_url is set and non-empty; otherwise the
                // tap does nothing.
                if (!TextUtils.isEmpty(Api.service_url)){
                    if (Api.service_url.length()>0){
                        intent.setClass(this, WebActivity.class);
                        intent.putExtra("WEBURl", Api.service_url);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.mlayoutIdcard: //实名认证
                if (!TextUtils.isEmpty(Api.identity_url)){
                    if (Api.identity_url.length()>0){
                        intent.setClass(this, WebActivity.class);
                        intent.putExtra("WEBURl", Api.identity_url);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.mlayoutUpdatePassword: //修改密码
                intent.setClass(this, ForgetPasswordActivity.class);
                intent.putExtra(ForgetPasswordActivity.typekey, "UpdatePassword");
                // The phone sent along is whatever mTvUserPhone shows at tap time, so before the
                // profile loads it is the layout's own text.
                intent.putExtra(ForgetPasswordActivity.mPhoneKey, mTvUserPhone.getText().toString());
                startActivity(intent);
                break;
            case R.id.mlayoutqianqiye:
                if (UserInfo == null || UserInfo.getData() == null) break;
                // The company title, not the URL, decides: a non-empty title opens getCompany_url
                // in WebActivity, and an empty one shows a toast.
                if (!TextUtils.isEmpty(UserInfo.getData().getCompany_title())){
                    intent.setClass(this, WebActivity.class);
                    intent.putExtra("WEBURl", UserInfo.getData().getCompany_url());
                    startActivity(intent);
                }else{
                    ToastUtil.show(this,"您还没有签约");
                }
                break;
        }
    }

    //请求头像
    private void RequestHead() {
        // Both camera and storage access must be granted before the source popup appears; request
        // code 100 identifies this request to AndPermission.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        ImageViewPopuwindow.Creat(PersonActivity.this, mLayoutContent, new ImageViewPopuwindow.onClieck() {
                            @Override
                            public void onItemCleck(String type) {
                                // The popup reports the choice as a string; only "openCamera" and
                                // "openGallerySingle" do anything, and any other value is ignored.
                                switch (type) {
                                    case "openCamera":
                                        openCamera();
                                        break;
                                    case "openGallerySingle":
                                        openGallerySingle();
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.show(PersonActivity.this, getString(R.string.您需要去设置界面打开权限));
                    }
                }).start();
    }

    //拍照
    private void openCamera() {
        // Editing and a forced square crop of 500 by 500 are requested for the taken photo.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(false)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setCropSquare(true)
                .setCropHeight(500)
                .setCropWidth(500)
                .setForceCrop(true)
                .build();
        // The outcome arrives through this callback rather than onActivityResult, which is why
        // request code 10002 has no case there.
        GalleryFinal.openCamera(10002, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first photo is used: it is shown at once in mIvUserHead and its path
                // becomes ImagePath for the upload.
                Utils.loadImageWithyuan(PersonActivity.this, mIvUserHead, resultList.get(0).getPhotoPath());
                ImagePath = resultList.get(0).getPhotoPath();
                RequestUserImageHead();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                ToastUtil.show(PersonActivity.this, getString(R.string.拍照失败));
            }
        });
    }

    //请求照片更新
    private void RequestUserImageHead() {
        // Uploads the file at ImagePath; the reply is handled under the update_face case of
        // onSuccess.
        HttpUtils.postImageUrl(this, "staff/house/account/update_face", ImagePath, this);
    }

    private void openGallerySingle() {
        // Same crop settings as openCamera, but the photo comes from the gallery under request
        // code 10001.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(false)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setCropSquare(true)
                .setCropHeight(500)
                .setCropWidth(500)
                .setForceCrop(true)
                .build();
        GalleryFinal.openGallerySingle(10001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                Utils.loadImageWithyuan(PersonActivity.this, mIvUserHead, resultList.get(0).getPhotoPath());
                ImagePath = resultList.get(0).getPhotoPath();
                RequestUserImageHead();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                ToastUtil.show(PersonActivity.this, getString(R.string.选择相片失败));
            }
        });
    }

    @Override
    public void onSuccess(String url, String Json) {
        // The progress dialog is dismissed before parsing, so it closes even when the reply cannot
        // be read.
        dismiss(this);
        Gson gson = new Gson();
        // Each case must match the path string its request was sent with; a path with no case is
        // ignored once the dialog has closed.
        switch (url) {
            case "staff/house/account/index":
                try {
                    // Any exception from here on, whether from bad JSON or a field that is missing
                    // when read, ends in the parse-error toast instead of filled views.
                    UserInfo = gson.fromJson(Json, ResponseUserInfo.class);
                    // Worked case: error "0" fills the views; any other value, say "1", shows the
                    // server's message and leaves the views as they were.
                    if (UserInfo.error.equals("0")) {
                        BindViewData(UserInfo);
                    } else {
                        ToastUtil.show(this, UserInfo.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;

            case "staff/house/account/update_face":
                try {
                    SharedResponse model = gson.fromJson(Json, SharedResponse.class);
                    if (model.error.equals("0")) {
                        ToastUtil.show(this, getString(R.string.修改成功));
                        // After a successful upload the profile is fetched again so the views
                        // reflect what the server now holds.
                        RequestUserInfo();
                    } else {
                        ToastUtil.show(this, model.message);
                    }
                } catch (Exception e) {
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
        }
    }

    @Override
    public void onBeforeAnimate() {
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }

    /**
     * Fills the profile views from the parsed data; it expects getData and its sex, age and
     * verification values to be non-null, and an exception here reaches the catch in onSuccess.
     */
    private void BindViewData(ResponseUserInfo userInfo) {
        Utils.loadImageWithyuan(this, mIvUserHead, userInfo.getData().getFace());
        mtvUserName.setText(userInfo.getData().getName());
        mTvUserPhone.setText(userInfo.getData().getMobile());
        mTvAddress.setText(userInfo.getData().getCity_name()); //所在城市
        //性别
        if (userInfo.getData().getSex().equals("1")) {
            // Sex "1" or "2" hides the mTvSexseleect prompt and shows a value; any other code
            // leaves the prompt visible and mTvSexValue unchanged.
            mTvSexseleect.setVisibility(View.GONE);
            mTvSexValue.setText("男");
        } else if (userInfo.getData().getSex().equals("2")) {
            mTvSexseleect.setVisibility(View.GONE);
            mTvSexValue.setText("女");
        }
        // The age prompt is hidden in every case, but an age of "0" leaves mTvAgeValue with the
        // text it already had.
        mTvAgeSelect.setVisibility(View.GONE);
        if (!userInfo.getData().getAge().equals("0")) {
            mTvAgeValue.setText(userInfo.getData().getAge());
        }
        //认证状态  0:待认证  1:已认证   2:认证拒绝  3:未认证
        if (userInfo.getData().getVerify_name().equals("0")) {
            // This chain sets only the status text; a code outside "0" to "3" leaves mTvRenzhen as
            // it was.
            mTvRenzhen.setText("待认证");
            mlayoutIdcard.setClickable(true); //可点击
        } else if (userInfo.getData().getVerify_name().equals("1")) {
            mTvRenzhen.setText("已认证");
            mlayoutIdcard.setClickable(false); //不可以点击
        } else if (userInfo.getData().getVerify_name().equals("2")) {
            mTvRenzhen.setText("认证拒绝");
            mlayoutIdcard.setClickable(true); //可点击
        } else if (userInfo.getData().getVerify_name().equals("3")) {
            mTvRenzhen.setText("未认证");
            mlayoutIdcard.setClickable(true); //可点击
        }
        //已经认证通过时
        if (userInfo.getData().getVerify_name().equals("1")) {
            // This block runs last and so decides clickability: status "1" makes mlayoutStaff
            // clickable and mlayoutIdcard not; any other status, for example "2", does the reverse
            // and overrides the chain above.
            mlayoutStaff.setClickable(true);
            mlayoutIdcard.setClickable(false);
        } else {
            mlayoutStaff.setClickable(false);
            mlayoutIdcard.setClickable(true);
        }
        if (TextUtils.isEmpty(userInfo.getData().getCompany_title())){
            // An empty or null company title shows a fixed label; otherwise the title itself is
            // shown.
            mTvqianqiye.setText("未签约");
        }else{
            mTvqianqiye.setText(userInfo.getData().getCompany_title());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 10004 (user name, introduction and phone) reloads the profile, whatever the
        // result code.
        switch (requestCode){
            case 10004:
                RequestUserInfo();//跟新用户界面
                break;
        }
    }
}
