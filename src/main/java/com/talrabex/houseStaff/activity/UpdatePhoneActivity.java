/*
 * Lets the user change their bound phone number through SMS verification. initData starts with
 * both buttons disabled and shows the current number from the "UserPhone" extra. It then installs
 * watchers: the code button is enabled only for a legal number, and submit only for a legal number
 * plus a non-empty code. Tapping the code button starts a 30-second Handler countdown and requests
 * an SMS; if the server asks for a picture code, a popup collects it and the request is repeated
 * with it. Submitting posts the number and code, and on success clears the stored token and opens
 * MainActivity; both replies come back through onSuccess, keyed by path.
 */
package com.talrabex.houseStaff.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrabex.houseStaff.MainActivity;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.model.ResponseSmCode;
import com.talrabex.houseStaff.model.SharedResponse;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.ImageCodeUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.utils.Utils;
import com.talrabex.houseStaff.widget.ClearEditText;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

public class UpdatePhoneActivity extends BaseActivity implements OnRequestSuccessCallback {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ed_PhoneNumber)
    ClearEditText mEdPhoneNumber;

    @BindView(R.id.verification)
    TextView mTverification;

    @BindView(R.id.mTvUserPhone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.EdVerificationCode)
    ClearEditText EdVerificationCode;
    @BindView(R.id.mContentView)
    LinearLayout mContentView;
    /**
     * True when no countdown is running; the watcher changes the code button only while it is
     * true, so editing the number mid-countdown cannot re-enable it.
     */
    private boolean mCountdownIdle = true;
    /**
     * Picture code typed into the popup and sent with the next SMS request; while empty, none is
     * sent.
     */
    private String img_code = "";

    @Override
    protected void initData() {
        // These read and change bound views, so they rely on initView having already run
        // ButterKnife.bind.
        initActionBar();
        initAllView();
        initIntent();
        initEvent();
    }

    /**
     * 初始化各种输入框的监听器
     */
    private void initEvent() {
        //手机号
        mEdPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: while the countdown shows 12s, typing a legal number changes nothing
                // here because mCountdownIdle is false; the button returns only when the handler
                // reaches 0.
                if (!TextUtils.isEmpty(mEdPhoneNumber.getText()) && Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
                    if (mCountdownIdle) {
                        mTverification.setSelected(true);
                        mTverification.setClickable(true);
                    }
                } else {
                    if (mCountdownIdle) {
                        mTverification.setSelected(false);
                        mTverification.setClickable(false);
                    }
                }
                // Submit is recomputed here too, so clearing or breaking the number disables
                // submit even when the code box is filled.
                if (!TextUtils.isEmpty(mEdPhoneNumber.getText()) && Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())
                        && !TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
                    mTvSubmit.setSelected(true);
                    mTvSubmit.setClickable(true);
                } else {
                    mTvSubmit.setSelected(false);
                    mTvSubmit.setClickable(false);
                }
            }
        });

        //验证码
        EdVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as in the number watcher, so an edit to either field leaves submit
                // consistent with both.
                if (!TextUtils.isEmpty(mEdPhoneNumber.getText()) && Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())
                        && !TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
                    mTvSubmit.setSelected(true);
                    mTvSubmit.setClickable(true);
                } else {
                    mTvSubmit.setSelected(false);
                    mTvSubmit.setClickable(false);
                }
            }
        });
    }

    //初始化所有的控件
    private void initAllView() {
        // Both buttons start disabled because the fields start empty; the watchers enable them
        // once the input allows.
        mTverification.setSelected(false);
        mTverification.setClickable(false); //防止二次触发
        mTvSubmit.setSelected(false);
        mTvSubmit.setClickable(false);

    }

    //初始化Intent
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String UserPhone = intent.getStringExtra("UserPhone");
            if (!TextUtils.isEmpty(UserPhone)) {
                mTvUserPhone.setText(UserPhone);
            }
        }
    }

    //发送代码 这里使用消息函数 handle
    private void requestSmsCode() {
        // Checks the number again because this method also runs from the picture-code popup, not
        // only from the guarded button.
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this,getString(R.string.手机号不能为空));
            return;
        }

        if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this,getString(R.string.手机号不合法));
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
            //只有不为空且位数大于0时才提交图形验证码
            if (!TextUtils.isEmpty(img_code) && img_code.length() > 0) {
                jsonObject.put("img_code", img_code);
            }
            // The reply reaches onSuccess with this same path string, which selects the sendsms
            // branch there.
            HttpUtils.postUrl(this, "magic/sendsms", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initActionBar() {

        mTvTitle.setText(R.string.换绑手机号);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_update_phone);

        ButterKnife.bind(this);


    }


    @OnClick({R.id.verification, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verification:
                // Message 30 starts the countdown; the handler itself issues the SMS request, so
                // the first tick and the request happen together.
                mHandler.sendEmptyMessage(30);
                break;
            case R.id.tv_submit:
                updatePhone();
                break;
        }
    }

    /**
     * Set from the sendsms reply when no picture code is asked for.
     */
    private String mCode = "";

    /**
     * Counts down by reposting itself with what minus one each second. Example: a tap posts 30,
     * which shows "30s" and posts 29 after 1s; 29 down to 1 each show their value and post the
     * next; 0 arrives 30 seconds after the tap and restores the label and button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //30 表示直接发送短信
            if (msg.what == 30) {
                // Set before the button is disabled so the watcher leaves the button alone for the
                // whole count.
                mCountdownIdle = false;
                mTverification.setSelected(false);
                mTverification.setClickable(false); //防止二次触发
                mTverification.setText(msg.what + "s");
                // The next tick is scheduled before requestSmsCode runs, so the countdown
                // continues whatever that call does.
                mHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                //直接请求发送
                requestSmsCode();
            }
            //如果大于0
            else if (msg.what > 0 && msg.what < 30) {
                mHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                mTverification.setText(msg.what + "s");
            } else {
                // Reached at 0, which ends the countdown and lets the watcher control the button
                // again; the button is enabled only if the number typed is legal.
                mCountdownIdle = true;
                mTverification.setText(getString(R.string.获取验证码));
                boolean legal = Utils.isPhoneLegal(mEdPhoneNumber.getText().toString());
                mTverification.setSelected(legal);
                mTverification.setClickable(legal); //防止二次触发
            }


        }
    };

    /**
     * Applies the same number checks as requestSmsCode plus a non-empty code; the code is sent as
     * typed, with no format check.
     */
    private void updatePhone() {
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this,getString(R.string.手机号不能为空));
            return;
        }

        if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this,getString(R.string.手机号不合法));
            return;
        }

        if (TextUtils.isEmpty(EdVerificationCode.getText())) {
            ToastUtil.show(this,getString(R.string.验证码不能为空));
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
            jsonObject.put("sms_code", EdVerificationCode.getText().toString());
            HttpUtils.postUrl(this, "staff/house/account/update_mobile", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        // Closes the progress dialog shown in onBeforeAnimate first, whichever endpoint answered.
        dismiss(this);
        ResponseSmCode mResponseSmCode;
        SharedResponse sharedResponse;
        Gson gson = new Gson();
        // The path must match the string passed to postUrl exactly; any other path does nothing.
        switch (url) {
            case "magic/sendsms":
                try {
                    mResponseSmCode = gson.fromJson(Json, ResponseSmCode.class);
                    if (mResponseSmCode.error.equals("0")) {
                        //需要先输入图形验证码
                        if(mResponseSmCode.getData().getSms_code().equals("1")){
                           ShowImageCode();
                            //清空上次输入的图形验证码
                            img_code = "";
                        }else {
                            mCode = mResponseSmCode.getData().getCode();
                        }
                    } else {
                        ToastUtil.show(this,mResponseSmCode.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this,getString(R.string.数据解析异常));
                }
                break;
            case "staff/house/account/update_mobile":
                try {
                    sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (sharedResponse.error.equals("0")) {
                        //退出登陆删除其余的信息
                        Api.TOKEN = null;
                        // Removing the persisted token as well as the in-memory one keeps the old
                        // session from coming back on a later start.
                        Hawk.remove(Api.TokenKey);
                        //修改成功后退回到主界面
                        Intent intent = new Intent(this, MainActivity.class);
                        // Extras for the new MainActivity; this activity is not finished here,
                        // only a MainActivity is started.
                        intent.putExtra("type", 1);
                        intent.putExtra("Msg", "UpdatePhoneActivity 回到 MainActivity 并且回到 LoginActivity");
                        startActivity(intent);
                    } else {
                        ToastUtil.show(this,sharedResponse.message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this,getString(R.string.数据解析异常));
                }
                break;
        }

    }

    @Override
    public void onBeforeAnimate() {
        // Shows the progress dialog before each request; onSuccess and onErrorAnimate both dismiss
        // it.
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the countdown's pending messages, so none reaches the closed screen.
        mHandler.removeCallbacksAndMessages(null);
    }


    //弹出提示框
    private void ShowImageCode() {
        // The popup is anchored on mContentView; its callback stores the code and immediately
        // repeats the SMS request, which then includes img_code.
        ImageCodeUtils.showImagePupwindows(this, mContentView, new ImageCodeUtils.imageCodeClick() {
            @Override
            public void onEclieck(String code) {
                img_code = code;
                requestSmsCode();
            }
        });
    }
}
