/*
 * Launch screen. initView goes full screen and binds the layout; initData then animates the splash
 * image, records the WebView user agent, and asks for location, storage and phone-state
 * permissions through AndPermission. On success the saved token picks the next screen: login if it
 * is empty, main otherwise. A timer opens that screen after 3000 ms and closes the splash. A
 * denial shows the missing-permission dialog, and onResume asks again when
 * IsShowDialogRequestRuntimePermission is true. onResume also refreshes the push registration id
 * that logout sends.
 */
package com.talrabex.houseStaff.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.talrabex.houseStaff.BaseApplication;
import com.talrabex.houseStaff.MainActivity;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.api.Api;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_img)
    ImageView splashImg;
    private Timer timer;

    @Override
    protected void initData() {
         splashImg = (ImageView) findViewById(R.id.splash_img);
         Animation launcherAnim = AnimationUtils.loadAnimation(this,R.anim.splash_launcher_anim);
         splashImg.startAnimation(launcherAnim);
         // The user agent is captured once here for use elsewhere through
         // BaseApplication.userAgent.
         BaseApplication.userAgent = getUserAgent();
         inintrequestRuntimePermission();

    }


    //初始化运行时权限 包括存储、位置信息、手机状态
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private void inintrequestRuntimePermission() {
        // Cleared before each request, so onResume asks again only if the flag has been set true
        // again by then.
        IsShowDialogRequestRuntimePermission = false;
        AndPermission.with(SplashActivity.this)
                .requestCode(100)
                .permission(needPermissions)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // An absent or empty saved token sends the user to LoginActivity; any
                        // other value goes to MainActivity.
                        Api.TOKEN = Hawk.get(Api.TokenKey);
                        final Intent intent = new Intent();
                        if (TextUtils.isEmpty(Api.TOKEN)) {
                            intent.setClass(SplashActivity.this, LoginActivity.class);
                        } else {
                            intent.setClass(SplashActivity.this, MainActivity.class);
                        }
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                SplashActivity.this.startActivity(intent);
                                finish();
                            }
                        }, 3000);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        showMissingPermissionDialog();
                    }
                })
                .start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so RequestLoginout in SettingActivity sends the id obtained here.
        Api.REGISTRATION_ID = JPushInterface.getRegistrationID(SplashActivity.this);
        if (IsShowDialogRequestRuntimePermission) {
            inintrequestRuntimePermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer's thread, and its task when the splash is left before it fires.
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    protected void initView() {
        // Hides the status bar so the splash layout fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    public String getUserAgent() {
        WebView webview = new WebView(this);
        // A WebView is created only to read its default user agent string, which gets a fixed
        // suffix appended.
        return webview.getSettings().getUserAgentString()+"com.jhcms.android";
    }

}
