/*
 * Settings screen for staff: it shows the app version, toggles for order vibration and reminders,
 * a version-check row and a logout button. initData uses the bound views, so initView must lay out
 * and bind them first; initData then reads saved flags from Hawk and installs the toggle
 * listeners. The vibration toggle only flips Hawk's IsShockKey, while the reminder toggle, version
 * check and logout each post to the server through HttpUtils with this activity as callback.
 * onBeforeAnimate shows a progress dialog, and onSuccess or onErrorAnimate dismisses it. onSuccess
 * then routes on the url to update reminders, offer an update, or clear the token and close.
 */
package com.talrabex.houseStaff.activity;

import android.app.ProgressDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.model.AppInfo;
import com.talrabex.houseStaff.model.EventBusModel;
import com.talrabex.houseStaff.model.SharedResponse;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.utils.Utils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

//设置界面
public class SettingActivity extends BaseActivity implements OnRequestSuccessCallback {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.OrderRemind)
    ToggleButton mOrderRemind;
    @BindView(R.id.OrderShock)
    ToggleButton mOrderShock;
    @BindView(R.id.mTvVersionNumber)
    TextView mTvVersionNumber;
    @BindView(R.id.mLayoutVersion)
    LinearLayout mLayoutVersion;
    @BindView(R.id.mTvLoginOut)
    TextView mTvLoginOut;
    ProgressDialog downloadDialog;
    /**
     * Local copy of the reminder flag; it is reloaded from Hawk under "remind_status" before each
     * request and written back only after the server confirms.
     */
    boolean remind_status = false;


    @Override
    protected void initData() {
        initActionBar();
        // On first run the vibration flag is absent, so false is stored; later reads can then cast
        // Hawk's value to boolean without meeting null.
        if (!Hawk.contains(Api.IsShockKey)) {
            Hawk.put(Api.IsShockKey, false);
            mOrderShock.setSelected(false);
        } else {
            if ((boolean) Hawk.get(Api.IsShockKey)) {
                mOrderShock.setSelected(true);
            } else {
                mOrderShock.setSelected(false);
            }
        }
        initOrderShock();

        //初始化是否接收提醒功能
        remind_status = Hawk.get("remind_status");
        // Shows the saved reminder state; the server is contacted only when the user taps the
        // toggle.
        mOrderRemind.setSelected(remind_status);
    }

    //控制震动信息的开关
    private void initOrderShock() {
        mOrderShock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored flag, not the view, decides the new value, so view and Hawk flip
                // together: a stored true becomes false and deselects the view, and the reverse.
                if ((boolean) Hawk.get(Api.IsShockKey)) {
                    v.setSelected(false);
                    Hawk.put(Api.IsShockKey, false);
                } else {
                    v.setSelected(true);
                    Hawk.put(Api.IsShockKey, true);
                }

            }
        });
        mOrderRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is not flipped here; its selected state changes only in onSuccess
                // once the server answers set_remind.
                RequestRemind();
            }
        });
    }


    private void RequestRemind() {
        try {
            JSONObject jsonObject = new JSONObject();
            remind_status = Hawk.get("remind_status");
            Log.i("--------------",String.valueOf(remind_status));
            // Requests the opposite of the saved state: saved true sends status 0 (off), saved
            // false sends 1 (on).
            if (remind_status) {
                jsonObject.put("status", 0);
            } else {
                jsonObject.put("status",1 );
            }
            // The path doubles as the key onSuccess switches on, so it must match the case label
            // there exactly.
            HttpUtils.postUrl(SettingActivity.this, "staff/house/account/set_remind", jsonObject.toString(), SettingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //标题栏
    private void initActionBar() {
        mTvTitle.setText(getResources().getString(R.string.设置));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.finish();
            }
        });
        // Utils.getVersion also feeds the update comparison in onSuccess, so the label shows the
        // same value that is checked.
        mTvVersionNumber.setText(Utils.getVersion());
        initProgressDialog();
    }
    //初始化进度条
    private void initProgressDialog() {
        downloadDialog = new ProgressDialog(this);
        // Horizontal style with cancel and outside-touch both disabled, so the dialog can only be
        // closed from code.
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCancelable(false);// 不可取消
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setTitle(R.string.正在下载);
    }
    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    /**
     * Both ids reach this method. The binder installs a debounced listener on each id, so one tap
     * makes one request.
     */
    @OnClick({R.id.mLayoutVersion, R.id.mTvLoginOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayoutVersion:
                RequestAppInfo();
                break;
            case R.id.mTvLoginOut:
                RequestLoginout();
                break;
        }
    }

    //版本更新接口
    private void RequestAppInfo() {
        // Sends no body; the reply's magic/appver case compares the server's staff version against
        // the installed one.
        HttpUtils.postUrl(SettingActivity.this, "magic/appver", null, SettingActivity.this);
    }

    //请求登出接口
    private void RequestLoginout() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The push registration id set in SplashActivity.onResume goes with the logout
            // request.
            jsonObject.put("register_id", Api.REGISTRATION_ID);
            HttpUtils.postUrl(SettingActivity.this, "staff/house/passport/loginout", jsonObject.toString(), SettingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        // The dialog from onBeforeAnimate is dismissed before any parsing, so a parse failure
        // still clears it.
        dismiss(SettingActivity.this);
        Gson gson = new Gson();
        // url is the path given to HttpUtils.postUrl; an unmatched path does nothing beyond
        // closing the dialog.
        switch (url) {
            case "staff/house/passport/loginout":
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    // error "0" means success; any other value shows the server's message and
                    // leaves the token in place.
                    if (mSharedResponse.error.equals("0")) {
                        Api.TOKEN = "";
                        Hawk.remove(Api.TokenKey);
                        // TOKEN was just emptied, so this check passes whenever push is still
                        // running, and push is then stopped.
                        if (TextUtils.isEmpty(Api.TOKEN) && !JPushInterface.isPushStopped(getApplicationContext())) {
                            JPushInterface.stopPush(getApplicationContext());       // 设置停止推送
                        }
                        // Posted on the default EventBus before finishing, so registered
                        // subscribers learn of the logout; the text names this screen as the
                        // sender.
                        EventBusModel mEventBusModel = new EventBusModel();
                        mEventBusModel.setType(1);
                        mEventBusModel.setMessage("从设置界面回到登录见面----from ----》SettingActivity");
                        EventBus.getDefault().post(mEventBusModel);
                        finish();
                    } else {
                        ToastUtil.show(SettingActivity.this, mSharedResponse.message);
                    }
                } catch (Exception e) {
                    // A malformed reply, or one whose error field is missing, lands here and shows
                    // the parse-error toast.
                    ToastUtil.show(SettingActivity.this, getString(R.string.数据解析异常));
                }
                break;
            case "staff/house/account/set_remind":
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        // The server's returned status is authoritative: "0" means reminders are
                        // off, and anything else means on. This matches the 0/1 values sent in
                        // RequestRemind.
                        if (mSharedResponse.status.equals("0")) {
                            mOrderRemind.setSelected(false);
                            Hawk.put("remind_status", false);
                        } else {
                            mOrderRemind.setSelected(true);
                            Hawk.put("remind_status", true);
                        }
                    } else {
                        // On failure neither the toggle nor Hawk changes, so the view still shows
                        // the last confirmed state.
                        ToastUtil.show(SettingActivity.this, mSharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(SettingActivity.this, getString(R.string.数据解析异常));
                }
                break;
            case "magic/appver":
                try {
                    AppInfo mappinfo = gson.fromJson(Json, AppInfo.class);
                    if (mappinfo.getError().equals("0")) {
                        // Versions are compared part by part as numbers. For example, a local
                        // "1.9.0" against a server "1.10.0" gives a negative result, so the
                        // update dialog is shown. An empty local version always falls through to
                        // the up-to-date toast.
                        if (!TextUtils.isEmpty(Utils.getVersion()) && compareVersion(Utils.getVersion(), mappinfo.getData().getStaff_version()) < 0) {
                            // The intro text and download location come straight from the server
                            // reply.
                            Utils.showUpdateDialog(SettingActivity.this, mappinfo.getData().getStaff_intro(), mappinfo.getData().getStaff_download());
                        } else {
                            ToastUtil.show(SettingActivity.this, getString(R.string.当前已是最新本版));
                        }
                    } else {
                        ToastUtil.show(SettingActivity.this, mappinfo.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(SettingActivity.this, getString(R.string.数据解析异常));
                }
                break;
        }
    }

    @Override
    public void onBeforeAnimate() {
        // Runs before each request and pairs with the dismiss calls in onSuccess and
        // onErrorAnimate.
        showProgressDialog(SettingActivity.this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(SettingActivity.this);
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.10" is after "1.9"; a missing part
     * counts as 0.
     */
    private static int compareVersion(String local, String server) {
        // split takes a regex, so the dot is escaped; an unescaped "." would match every character
        // and leave no parts.
        String[] a = local.split("\\."), b = server.split("\\.");
        // Runs to the longer length: "1.2" against "1.2.1" compares 1 with 1, 2 with 2, then 0
        // with 1, and returns a negative value.
        for (int i = 0; i < a.length || i < b.length; i++) {
            // parseInt throws on a non-numeric part such as "1.2-beta"; in onSuccess that reaches
            // the catch and shows the parse-error toast.
            int diff = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
