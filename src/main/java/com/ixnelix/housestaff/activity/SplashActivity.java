/*
 * Runs the launch screen: it plays the splash animation, stores the WebView user agent for the app
 * and asks for the runtime permissions in needPermissions. Once they are granted it reads the
 * saved token. Three seconds later it opens the login screen if the token is empty, or the main
 * screen otherwise, and then closes itself. A refusal shows the missing-permission dialog, and
 * onResume asks again whenever the inherited flag calls for it.
 */
package com.ixnelix.housestaff.activity;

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

import com.orhanobut.hawk.Hawk;
import com.ixnelix.housestaff.BaseApplication;
import com.ixnelix.housestaff.MainActivity;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.api.Api;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_img)
    ImageView splashImg;
    /**
     * Created only after the permissions are granted; onDestroy cancels it.
     */
    private Timer timer;
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    @Override
    protected void initData() {
        // Reassigns the same view that ButterKnife already bound in initView.
        splashImg = (ImageView) findViewById(R.id.splash_img);
        Animation launcherAnim = AnimationUtils.loadAnimation(this, R.anim.splash_launcher_anim);
        splashImg.startAnimation(launcherAnim);
        BaseApplication.userAgent = getUserAgent();
        inintrequestRuntimePermission();

    }

    private void inintrequestRuntimePermission() {
        //运行时权限
        IsShowDialogRequestRuntimePermission = false; // 当前可以弹出系统权限
         AndPermission.with(this)
                .requestCode(100)
                .permission(needPermissions)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        Api.TOKEN = Hawk.get(Api.TokenKey);
                        final Intent intent = new Intent();
                        if (TextUtils.isEmpty(Api.TOKEN)) {
                            intent.setClass(

                                    SplashActivity.this, LoginActivity.class);

                        } else {
                            intent.setClass(

                                    SplashActivity.this, MainActivity.class);

                        }


                        timer = new Timer();
                        // The task runs on the Timer's own thread, not the main thread, so
                        // startActivity and finish are called from there.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {

                                startActivity(intent);
                                finish();
                            }
                        }, 3000);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                        showMissingPermissionDialog();



                    }
                }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the id that SettingActivity sends on logout is the latest one
        // JPush reported here.
        Api.REGISTRATION_ID = JPushInterface.getRegistrationID(this);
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
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    public String getUserAgent() {
        WebView webview = new WebView(SplashActivity.this);
        // The app's marker text is added to the end of the default WebView agent, and initData
        // stores the result in BaseApplication.userAgent.
        return webview.getSettings().getUserAgentString() + "com.jhcms.android";

    }

}
