/*
 * Shows the staff member's profile screen and routes edits of it. initView inflates the layout,
 * binds views and posts to "staff/house/account/index". The reply arrives in onSuccess, is parsed
 * with Gson into UserInfo, and BindViewData fills the rows from it. Row clicks go through
 * onViewClicked, which opens editors, web pages or the avatar picker; editors started with request
 * code 10004 trigger a fresh load in onActivityResult. A new avatar is picked by camera or gallery
 * after a permission check and uploaded to "update_face", and a successful upload also reloads the
 * account.
 */
package com.talrabex.houseStaff.activity;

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
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.model.ResponseUserInfo;
import com.talrabex.houseStaff.model.SharedResponse;
import com.talrabex.houseStaff.utils.GlideImageLoader;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.ImageViewPopuwindow;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.utils.Utils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Acts as its own OnRequestSuccessCallback, so every HttpUtils reply for this screen lands in
 * onSuccess and is told apart by its URL string.
 */
public class PersonActivity extends BaseActivity implements OnRequestSuccessCallback {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mlayoutHead)
    LinearLayout mlayoutHead;
    @BindView(R.id.mlayoutUserName)
    LinearLayout mlayoutUserName;
    @BindView(R.id.mlayoutPhone)
    LinearLayout mlayoutPhone;
    @BindView(R.id.mlayoutSex)
    LinearLayout mlayoutSex;
    @BindView(R.id.mlayoutAge)
    LinearLayout mlayoutAge;
    @BindView(R.id.mlayoutAdress)
    LinearLayout mlayoutAdress;
    @BindView(R.id.mlayoutStaff)
    LinearLayout mlayoutStaff;
    @BindView(R.id.mlayoutIdcard)
    LinearLayout mlayoutIdcard;
    @BindView(R.id.mlayoutUpdatePassword)
    LinearLayout mlayoutUpdatePassword;
    @BindView(R.id.mlayoutJianjie)
    LinearLayout mlayoutJianjie;
    @BindView(R.id.mTvPhoneNumber)
    TextView mTvUserPhone;
    @BindView(R.id.mTvSexseleect)
    TextView mTvSexseleect;
    @BindView(R.id.mTvSexValue)
    TextView mTvSexValue;
    @BindView(R.id.mTvAgeSelect)
    TextView mTvAgeSelect;
    @BindView(R.id.mTvAgeValue)
    TextView mTvAgeValue;
    @BindView(R.id.mTvAddress)
    TextView mTvAddress;
    @BindView(R.id.mTvSelectStaff)
    TextView mTvSelectStaff;
    @BindView(R.id.mTvRenzhen)
    TextView mTvRenzhen;
    @BindView(R.id.mtvUserName)
    TextView mtvUserName;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.mIvUserHead)
    ImageView mIvUserHead;
    @BindView(R.id.mLayoutConten)
    LinearLayout mLayoutContent;
    @BindView(R.id.qianqiye)
    TextView mTvqianqiye;

    /**
     * Holds the last parsed account response and stays null until the first
     * "staff/house/account/index" response arrives. The click handlers that read it do nothing
     * until that load has brought the account's data.
     */
    private ResponseUserInfo UserInfo;

    /**
     * Local path of the most recently picked and cropped avatar; it is set just before
     * RequestUserImageHead reads it.
     */
    private String ImagePath;

    @Override
    protected void initData() {
        // initActionBar writes to bound views, so it relies on initView having already run
        // ButterKnife.bind.
        initActionBar();
    }

    private void initActionBar() {
        mTvTitle.setText("个人资料");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // GalleryFinal has to be initialised before openCamera or openGallerySingle can be used,
        // so it is done here during screen setup.
        inintGallerFinal();
    }


    private void inintGallerFinal() {
        ThemeConfig theme = new ThemeConfig.Builder().build();
        // GlideImageLoader supplies image loading for the picker screens, combined with a default
        // theme.
        final CoreConfig coreConfig = new CoreConfig.Builder(this, new GlideImageLoader(), theme).build();
        GalleryFinal.init(coreConfig);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_person);
        // Binding has to come after setContentView so the ids resolve, and before RequestUserInfo
        // so the reply finds the views already bound.
        ButterKnife.bind(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Replaces the process-wide VM policy with one built from a fresh builder.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        RequestUserInfo();
    }

    private void RequestUserInfo() {
        // The account endpoint is posted with null params, and its reply comes back through
        // onSuccess keyed by this same URL string.
        HttpUtils.postUrl(this, "staff/house/account/index", null, this);
    }

    /**
     * One handler serves all eight rows and dispatches on the view id; the Intent is created up
     * front but only started in the branches that need it.
     */
    @OnClick({R.id.mlayoutPhone, R.id.mlayoutHead, R.id.mlayoutStaff, R.id.mlayoutqianqiye, R.id.mlayoutIdcard, R.id.mlayoutJianjie, R.id.mlayoutUserName, R.id.mlayoutUpdatePassword})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.mlayoutHead:
                changeHeadImage();
                break;
            case R.id.mlayoutPhone:
                intent.setClass(PersonActivity.this, UpdatePhoneActivity.class);
                // If the account has not loaded yet, the click is ignored even though the target
                // class was already set.
                if (UserInfo == null || UserInfo.getData() == null) break;
                intent.putExtra("UserPhone", UserInfo.getData().getMobile());
                // Request code 10004 reloads the account in onActivityResult on return.
                startActivityForResult(intent, 10004);
                break;
            case R.id.mlayoutStaff:
                // A null or empty URL makes the row do nothing.
                if (Api.service_url != null && Api.service_url.length() > 0) {
                    intent.setClass(PersonActivity.this, WebActivity.class);
                    intent.putExtra("WEBURl", Api.service_url);
                    startActivity(intent);
                }
                break;
            case R.id.mlayoutqianqiye:
                if (UserInfo == null || UserInfo.getData() == null) break;
                // A non-empty company title counts as signed and opens company_url in the web
                // screen; otherwise a toast says the user has not signed.
                if (!TextUtils.isEmpty(UserInfo.getData().getCompany_title())) {
                    intent.setClass(PersonActivity.this, WebActivity.class);
                    intent.putExtra("WEBURl", UserInfo.getData().getCompany_url());
                    startActivity(intent);

                } else ToastUtil.show(this, "您还没有签约");

                break;
            case R.id.mlayoutIdcard:
                // Same rule as the staff row: an unset or empty identity URL leaves the click with
                // no effect.
                if (Api.identity_url != null && Api.identity_url.length() > 0) {
                    intent.setClass(PersonActivity.this, WebActivity.class);
                    intent.putExtra("WEBURl", Api.identity_url);
                    startActivity(intent);
                }
                break;
            case R.id.mlayoutJianjie:
                intent.setClass(PersonActivity.this, PersonIntroductionActivity.class);
                if (UserInfo == null || UserInfo.getData() == null) break;
                intent.putExtra("UserInfo", UserInfo.getData().getIntro());
                // The intro, name and phone editors all use 10004, so returning from any of them
                // reloads the account.
                startActivityForResult(intent, 10004);
                break;

            case R.id.mlayoutUserName:
                intent.setClass(this, UpdateUserNameActivity.class);
                if (UserInfo == null || UserInfo.getData() == null) break;
                intent.putExtra("UserName", UserInfo.getData().getName());
                startActivityForResult(intent, 10004);
                break;

            case R.id.mlayoutUpdatePassword:
                // Reuses the password-reset screen in update mode and reads the phone from the
                // displayed text rather than from UserInfo, so this row does not depend on a
                // loaded account.
                intent.setClass(this, ForgetPasswordActivity.class);
                intent.putExtra(ForgetPasswordActivity.typekey, "UpdatePassword");
                intent.putExtra(ForgetPasswordActivity.mPhoneKey, mTvUserPhone.getText().toString());
                startActivity(intent);
                break;


        }
    }


    /**
     * Camera and storage permissions are requested first. Only after they are granted does the
     * popup anchored on mLayoutContent appear, and the string of the chosen item selects camera or
     * gallery.
     */
    private void changeHeadImage() {

        AndPermission.with(this)
                .requestCode(100).permission(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

                ImageViewPopuwindow.Creat(PersonActivity.this
                        , mLayoutContent, new ImageViewPopuwindow.onClieck() {
                            @Override
                            public void onItemCleck(String msg) {
                                // Any item string other than these two is ignored.
                                switch (msg) {
                                    // 通过相机更换个人头像
                                    case "openCamera":
                                        openCamera();
                                        break;
                                    // 从相册选择个人头像
                                    case "openGallerySingle":
                                        openGallerySingle();
                                        break;

                                }
                            }
                        });
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                // On denial, a toast is shown and no picker opens.
                ToastUtil.show(PersonActivity.this, getString(R.string.您需要去设置界面打开权限));
            }
        }).start();

    }


    /**
     * 打开相机
     */
    private void openCamera() {
        // Forces a 500 by 500 square crop with editing on before the result comes back.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(false)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setCropSquare(true)//裁剪正方形
                .setCropHeight(500)
                .setCropWidth(500)
                .setForceCrop(true)
                .build();
        // Request code 10002 tags the camera request to GalleryFinal, and the result comes back
        // through the callback below.
        GalleryFinal.openCamera(10002, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // The picked image is previewed right away, then its path is recorded and
                // uploaded; the preview does not wait for the server.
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

    private void RequestUserImageHead() {
        // Uploads the file at ImagePath; the update_face branch of onSuccess handles the reply.
        HttpUtils.postImageUrl(this, "staff/house/account/update_face", ImagePath, this);
    }

    private void openGallerySingle() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(false)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setCropSquare(true)//裁剪正方形
                .setCropHeight(500)
                .setCropWidth(500)
                .setForceCrop(true)
                .build();
        // Same crop settings and same preview-then-upload flow as the camera path, tagged with
        // request code 10001.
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
    public void onSuccess(String Url, String Json) {
        dismiss(PersonActivity.this);
        Gson gson = new Gson();
        switch (Url) {
            case "staff/house/account/index":
                try {
                    // The new response replaces UserInfo even when error is not "0"; if parsing
                    // throws, the assignment never happens and the previous UserInfo stays.
                    UserInfo = gson.fromJson(Json, ResponseUserInfo.class);
                    // An error of "0" means success, and any other value shows the server's
                    // message. A null error field throws inside the try and ends in the
                    // parse-failure toast.
                    if(UserInfo.error.equals("0"))
                    {
                        BindViewData(UserInfo);
                    }else
                    {
                        ToastUtil.show(PersonActivity.this,UserInfo.message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(PersonActivity.this,getString(R.string.数据解析异常));
                }
                break;
            case "staff/house/account/update_face":
                try {
                    SharedResponse model=gson.fromJson(Json,SharedResponse.class);
                    if(model.error.equals("0"))
                    {
                        ToastUtil.show(PersonActivity.this,getString(R.string.修改成功));
                        // Reloads the account so the displayed avatar and other fields come from
                        // the server after the upload.
                        RequestUserInfo();
                    }else
                    {
                        ToastUtil.show(PersonActivity.this,model.message);
                    }
                } catch (Exception e) {
                    ToastUtil.show(PersonActivity.this,getString(R.string.数据解析异常));
                }
                break;
        }
    }

    @Override
    public void onBeforeAnimate() {
        // Shows the progress dialog before a request; onSuccess and onErrorAnimate are the two
        // paths that dismiss it.
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(PersonActivity.this);
    }

    /**
     * Runs inside the try in onSuccess, so a missing data object or a null field throws there and
     * surfaces as the parse-failure toast.
     */
    private void BindViewData(ResponseUserInfo userInfo) {
        Utils.loadImageWithyuan(this, mIvUserHead, userInfo.getData().getFace());
        mtvUserName.setText(userInfo.getData().getName());
        mTvUserPhone.setText(userInfo.getData().getMobile());
        mTvAddress.setText(userInfo.getData().getCity_name());
        // Sex "1" or "2" hides the select prompt and writes the value; any other value leaves the
        // sex row as it was.
        if (userInfo.getData().getSex().equals("1")) {
            mTvSexseleect.setVisibility(View.GONE);
            mTvSexValue.setText("男");
        } else if (userInfo.getData().getSex().equals("2")) {
            mTvSexseleect.setVisibility(View.GONE);
            mTvSexValue.setText("女");
        }

        // The age prompt is always hidden, but an age of "0" is treated as unset and its value
        // text is not written.
        mTvAgeSelect.setVisibility(View.GONE);
        if (!userInfo.getData().getAge().equals("0")) {
            mTvAgeValue.setText(userInfo.getData().getAge());
        }

        // Maps verify_name to a status label: "0", "2" and "3" keep the identity row clickable,
        // "1" makes it unclickable, and any other value leaves the label unchanged.
        if (userInfo.getData().getVerify_name().equals("0")) {
            mTvRenzhen.setText("待认证");
            mlayoutIdcard.setClickable(true);
        } else if (userInfo.getData().getVerify_name().equals("1")) {
            mTvRenzhen.setText("已认证");
            mlayoutIdcard.setClickable(false);
        } else if (userInfo.getData().getVerify_name().equals("2")) {
            mTvRenzhen.setText("认证拒绝");
            mlayoutIdcard.setClickable(true);
        } else if (userInfo.getData().getVerify_name().equals("3")) {
            mTvRenzhen.setText("未认证");
            mlayoutIdcard.setClickable(true);
        }

        // The staff row is clickable only when verify_name is "1"; the identity row keeps the
        // settings above, clickable until verified.
        if (userInfo.getData().getVerify_name().equals("1")) {
            mlayoutStaff.setClickable(true);
            mlayoutIdcard.setClickable(false);
        } else {
            mlayoutStaff.setClickable(false);
            mlayoutIdcard.setClickable(true);
        }
        //判断是否签约
        if (TextUtils.isEmpty(userInfo.getData().getCompany_title()))
        {
            mTvqianqiye.setText("未签约");
        }
        else mTvqianqiye.setText(userInfo.getData().getCompany_title());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10004 covers the intro, user-name and phone editors.
        if (requestCode == 10004) {
            // resultCode is not checked, so even backing out of an editor triggers a reload.
            RequestUserInfo();
        }
    }
}
