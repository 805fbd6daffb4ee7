/*
 * Shows the settings screen: the order alert toggles, the app version, an update check and logout.
 * Clicks on the version row, the logout text and the remind toggle each post a request through
 * HttpUtils with this activity as the callback. onSuccess then chooses its handling by the request
 * path, and it always dismisses the progress dialog first. Both toggles keep their state in Hawk:
 * the shock toggle changes locally, and the remind toggle changes only once the server confirms
 * it. Logout clears the stored token, stops push and posts an EventBus event before it closes the
 * screen.
 */
package com.ixnelix.housestaff.activity;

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
import com.orhanobut.hawk.Hawk;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.api.Api;
import com.ixnelix.housestaff.model.AppInfo;
import com.ixnelix.housestaff.model.EventBusModel;
import com.ixnelix.housestaff.model.SharedResponse;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.utils.Utils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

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
    /**
     * initProgressDialog sets this up as a horizontal dialog that cannot be cancelled, titled with
     * the downloading text.
     */
    ProgressDialog downloadDialog;
    /**
     * Copy of the Hawk value "remind_status"; RequestRemind reloads it from Hawk before each
     * request.
     */
    boolean remind_status = false;
    @Override
    protected void initData() {
        initActionBar();
        // On first run the shock setting is stored as false, so the click listener, which reads
        // the key with no default, finds a value.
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
        remind_status = Hawk.get("remind_status");
        mOrderRemind.setSelected(remind_status);
    }

    private void initOrderShock() {
        // Flips the stored shock flag and the view's selected state together; nothing is sent to
        // the server.
        mOrderShock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((boolean) Hawk.get(Api.IsShockKey)) {
                    view.setSelected(false);
                    Hawk.put(Api.IsShockKey, false);
                } else {
                    view.setSelected(true);
                    Hawk.put(Api.IsShockKey, true);
                }
            }
        });

        // The remind toggle is not changed here; its selected state only moves when the server
        // answers in onSuccess.
        mOrderRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                RequestRemind();

            }
        });
    }

    /**
     * 发送推送设置到服务器
     */
    private void RequestRemind() {
        // Asks the server for the opposite of the stored state: a stored true sends status 0 and a
        // stored false sends status 1. If building the JSON fails, the error is only printed and
        // no request goes out.
        try {
            JSONObject jsonObject = new JSONObject();
            remind_status = Hawk.get("remind_status");
            Log.i("--------------",String.valueOf(remind_status));
            if(remind_status){
                jsonObject.put("status", 0);
            }else{
                jsonObject.put("status", 1);
            }

            // onSuccess switches on this same path string, so the two must match exactly.
            HttpUtils.postUrl(this, "staff/house/account/set_remind", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initActionBar() {
        mTvTitle.setText(getResources().getString(R.string.设置));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Utils.getVersion also supplies the local side of the update comparison in onSuccess.
        mTvVersionNumber.setText(Utils.getVersion());

        initProgressDialog();
    }

    /**
     * 初始化进度条对话框
     */
    private void initProgressDialog() {
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setTitle(R.string.正在下载);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        // Binding fills the @BindView fields and wires the @OnClick handler below; it must come
        // after setContentView so the ids can be found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mLayoutVersion, R.id.mTvLoginOut})
    public void onViewClicked(View view) {
        // Any id other than the two listed falls through with no action.
        switch (view.getId()) {
            case R.id.mLayoutVersion:
                RequestAppInfo();
                break;
            case R.id.mTvLoginOut:
                RequestLoginout();
                break;
        }
    }

    private void RequestAppInfo() {

        // No body is sent; onSuccess parses the reply as AppInfo.
        HttpUtils.postUrl(this, "magic/appver", null, this);
    }

    private void RequestLoginout() {
        try {
            JSONObject jsonObject = new JSONObject();
            // SplashActivity.onResume refreshes REGISTRATION_ID from JPush.
            jsonObject.put("register_id", Api.REGISTRATION_ID);
            HttpUtils.postUrl(this, "staff/house/passport/loginout", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        // Maps the request path to a local code: 0 is logout, 1 is remind and 2 is the version
        // check. An unknown path keeps -1, so only the dialog is dismissed.
        int status = -1;
        switch (url) {
            case "magic/appver":
                status = 2;
                break;
            case "staff/house/passport/loginout":
                status = 0;
                break;
            case "staff/house/account/set_remind":
                status = 1;
                break;

        }
        dismiss(this);
        Gson mGson = new Gson();
        switch (status) {
            case 0:
                try {
                    SharedResponse mSharedResponse = mGson.fromJson(Json, SharedResponse.class);

                    // Any error value other than "0" shows the server's message; malformed JSON or
                    // a missing field lands in the catch and shows the parse-error text.
                    if (mSharedResponse.error.equals("0")) {

                        // The token is cleared in memory and in Hawk, so the emptiness check below
                        // always holds and push is stopped whenever it is still running.
                        Api.TOKEN = "";
                        Hawk.remove(Api.TokenKey);

                       //删除推送信息
                        if(TextUtils.isEmpty(Api.TOKEN)&&!JPushInterface.isPushStopped(getApplicationContext())){
                            // 注销推送
                            JPushInterface.stopPush(getApplicationContext());
                        }

                        EventBusModel mEventBusModel = new EventBusModel();
                        mEventBusModel.setType(1);
                        mEventBusModel.setMessage("从设置界面回到登录见面----from ----》SettingActivity");
                        EventBus.getDefault().post(mEventBusModel);
                        finish();

                    } else {
                        ToastUtil.show(SettingActivity.this, mSharedResponse.message);
                    }
                } catch (Exception e) {
                    ToastUtil.show(SettingActivity.this, getString(R.string.数据解析异常));
                }
                break;
            case 1:
                try {
                    SharedResponse mSharedResponse = mGson.fromJson(Json, SharedResponse.class);

                    if (mSharedResponse.error.equals("0")) {

                        // The reply's status decides the toggle, not the status that was sent: "0"
                        // turns it off, any other value turns it on, and Hawk is updated to match.
                        if(mSharedResponse.status.equals("0")){

                            mOrderRemind.setSelected(false);
                            Hawk.put("remind_status", false);
                        }else{

                            mOrderRemind.setSelected(true);
                            Hawk.put("remind_status", true);

                        }


                    } else {
                        ToastUtil.show(SettingActivity.this, mSharedResponse.message);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(SettingActivity.this, getString(R.string.数据解析异常));
                }
                break;
            case 2:
                try {
                    AppInfo mappinfo = mGson.fromJson(Json, AppInfo.class);
                    if (mappinfo.getError().equals("0")) {

                        // The local and server versions are compared part by part as numbers.
                        // The update dialog opens only when the server version is after a
                        // non-empty local one.
                        if (!TextUtils.isEmpty(Utils.getVersion()) && compareVersion(Utils.getVersion(), mappinfo.getData().getStaff_version()) < 0) { // 判断是否有新版本
                            // The dialog receives the server's intro text and download link for
                            // the staff app.
                            Utils.showUpdateDialog(this, mappinfo.getData().getStaff_intro(), mappinfo.getData().getStaff_download());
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


        }
    }

    @Override
    public void onErrorAnimate() {
        // Hides the dialog that onBeforeAnimate showed when the request fails.
        dismiss(this);
    }

    @Override
    public void onBeforeAnimate() {
        // Shown before each request; onSuccess and onErrorAnimate are the two paths that dismiss
        // it.
        showProgressDialog(this);

    }

    /**
     * Compares dotted versions part by part as numbers, so "1.10" is after "1.9"; a missing part
     * counts as 0.
     */
    private static int compareVersion(String local, String server) {
        // split takes a regex, so the dot has to be escaped.
        String[] a = local.split("\\."), b = server.split("\\.");
        // The loop runs to the longer array's length. For example, "1.2" against "1.2.1" reaches
        // the third part as 0 against 1 and returns a negative value, which opens the update
        // dialog.
        for (int i = 0; i < a.length || i < b.length; i++) {
            // Only the sign of the result matters; a part that is not a number throws
            // NumberFormatException, and the caller's catch reports that as a parse error.
            int diff = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }


}
