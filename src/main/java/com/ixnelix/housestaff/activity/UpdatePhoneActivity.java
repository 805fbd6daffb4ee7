/*
 * Screen where a staff member replaces the account's phone number using an SMS code. initData
 * relies on the views bound in initView and fills in the title, button state, current number and
 * text watchers. Tapping the verification view posts message 30 to mHandler, which runs a
 * one-second countdown and sends the SMS request once. onSuccess dispatches on the request url: an
 * SMS reply either opens an image-code popup whose code triggers a resend, or stores the returned
 * code. A successful update clears the stored token and opens MainActivity. mCountdownIdle is
 * shared between the handler and the phone watcher so they do not fight over the button.
 */
package com.ixnelix.housestaff.activity;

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
import com.orhanobut.hawk.Hawk;
import com.ixnelix.housestaff.MainActivity;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.api.Api;
import com.ixnelix.housestaff.model.ResponseSmCode;
import com.ixnelix.housestaff.model.SharedResponse;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.ImageCodeUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.utils.Utils;
import com.ixnelix.housestaff.widget.ClearEditText;

import org.json.JSONObject;

/**
 * 换绑手机号
 */

public class UpdatePhoneActivity extends BaseActivity implements OnRequestSuccessCallback {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvUserPhone)
    TextView mTvUserPhone;
    @BindView(R.id.ed_PhoneNumber)
    ClearEditText mEdPhoneNumber;
    @BindView(R.id.EdVerificationCode)
    ClearEditText EdVerificationCode;
    @BindView(R.id.verification)
    TextView mTverification;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.mContentView)
    LinearLayout mContentView;
    /**
     * True while no countdown is running; both the phone watcher and the handler's final branch
     * read it before touching the verification button.
     */
    private boolean mCountdownIdle = true;
    /**
     * Filled by the image-code popup and sent with the next SMS request; cleared whenever the
     * server asks for a new image code.
     */
    private String img_code = "";//图形验证码
    private String mCode = "";


    /**
     * Each message's what is the number of seconds left. A click sends 30, which disables the
     * button, shows 30s, schedules 29 a second later and requests the SMS. Values 29 down to 1
     * each show their number and schedule the next. 0 falls to the last branch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // mCountdownIdle is cleared before anything else so the phone watcher stops re-enabling the
            // button during the countdown. The SMS request is sent only on this first message, not
            // on each tick.
            if (msg.what == 30) {
                mCountdownIdle = false;
                mTverification.setSelected(false);
                mTverification.setClickable(false);
                mTverification.setText(msg.what + "s");
                mHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                requestSmsCode();
            } else if (msg.what > 0 && msg.what < 30) {
                mHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                mTverification.setText(msg.what + "s");
            } else {
                // Reached at 0. The watcher skipped updates during the countdown, so the button
                // state is recomputed here from whatever number is typed now.
                mCountdownIdle = true;
                mTverification.setText(getString(R.string.获取验证码));
                boolean legal = Utils.isPhoneLegal(mEdPhoneNumber.getText().toString());
                mTverification.setSelected(legal);
                mTverification.setClickable(legal);
            }
        }
    };

    /**
     * 点击获取短信验证码
     */
    private void requestSmsCode() {
        // The empty check runs first, so an empty field shows the empty message rather than the
        // invalid-number one.
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
        } else if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.手机号不合法));
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
                // img_code is attached only when the popup has supplied one; otherwise the request
                // carries just the mobile number.
                if (!TextUtils.isEmpty(img_code) && img_code.length() > 0) {
                    jsonObject.put("img_code", img_code);
                }
                // The response arrives in onSuccess with this same url string, so it must match
                // the case label there exactly.
                HttpUtils.postUrl(this, "magic/sendsms", jsonObject.toString(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void initData() {
        initActionBar();
        initAllView();
        initIntent();
        initEvent();
    }

    /**
     * 监听edittext
     */
    private void initEvent() {
        mEdPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS button follows phone validity only while mCountdownIdle is true. During a
                // countdown it stays disabled.
                if (TextUtils.isEmpty(mEdPhoneNumber.getText()) || !Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
                    if (mCountdownIdle) {
                        mTverification.setSelected(false);
                        mTverification.setClickable(false);
                    }
                } else {
                    if (mCountdownIdle) {
                        mTverification.setSelected(true);
                        mTverification.setClickable(true);
                    }
                }
                // Submit is enabled only when the number is legal and a code is typed. The code
                // watcher repeats this test, so editing either field re-evaluates it.
                if (TextUtils.isEmpty(mEdPhoneNumber.getText()) || !Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())
                        || TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
                    mTvSubmit.setSelected(false);
                    mTvSubmit.setClickable(false);
                } else {
                    mTvSubmit.setSelected(true);
                    mTvSubmit.setClickable(true);
                }
            }
        });
        EdVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEdPhoneNumber.getText()) || !Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())
                        || TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
                    mTvSubmit.setSelected(false);
                    mTvSubmit.setClickable(false);
                } else {
                    mTvSubmit.setSelected(true);
                    mTvSubmit.setClickable(true);
                }
            }
        });
    }

    /**
     * 初始化全部控件
     */
    private void initAllView() {
        // Both buttons start disabled. Throughout the class, setSelected and setClickable are
        // always changed together.
        mTverification.setSelected(false);
        mTverification.setClickable(false);
        mTvSubmit.setSelected(false);
        mTvSubmit.setClickable(false);
    }

    /**
     * 接受上页 的手机号
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The number passed under the key UserPhone is only displayed as the current number
            // and is never sent to the server.
            String UserPhone = intent.getStringExtra("UserPhone");
            if (!TextUtils.isEmpty(UserPhone)) {
                mTvUserPhone.setText(UserPhone);
            }
        }
    }

    /**
     * 标题栏
     */
    private void initActionBar() {
        mTvTitle.setText(R.string.换绑手机号);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//返回上页
            }
        });
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, or the required views are not found and
        // binding fails.
        setContentView(R.layout.activity_update_phone);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.verification, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verification:
                // 30 is both the countdown length in seconds and the value that selects the
                // handler's starting branch.
                mHandler.sendEmptyMessage(30);
                break;
            case R.id.tv_submit:
                updatePhone();
                break;
        }
    }

    private void updatePhone() {
        // These checks repeat the watchers' conditions but also give the user a message for each
        // failure.
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
        } else if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.手机号不合法));
        } else if (TextUtils.isEmpty(EdVerificationCode.getText())) {
            ToastUtil.show(this, getString(R.string.验证码不能为空));
        } else {
            //POST/staff/house/account/update_mobile
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
                jsonObject.put("sms_code", EdVerificationCode.getText().toString());
                HttpUtils.postUrl(this, "staff/house/account/update_mobile", jsonObject.toString(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        // Closes the progress dialog opened in onBeforeAnimate before the reply is parsed.
        dismiss(this);
        Gson gson = new Gson();

        switch (url) {
            case "magic/sendsms":
                //获取短信验证码接口
                try {
                    ResponseSmCode mResponseSmCode = gson.fromJson(Json, ResponseSmCode.class);
                    // error equal to 0 means success. A null error or data field throws inside
                    // this try and ends in the parse-failure toast.
                    if (mResponseSmCode.error.equals("0")) {
                        // A value of 1 means the server wants an image code before it will send
                        // the SMS.
                        if (mResponseSmCode.getData().getSms_code().equals("1")) {
                            // 1：显示图形验证码界面
                            ShowImageCode();
                            // Cleared after the popup opens so an already used image code is not
                            // resent; the popup's callback stores the new one.
                            img_code = "";
                        } else {
                            //保存返回的验证码
                            mCode = mResponseSmCode.getData().getCode();
                        }
                    } else {
                        ToastUtil.show(this, mResponseSmCode.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
            case "staff/house/account/update_mobile":
                try {
                    SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (sharedResponse.error.equals("0")) {
                        //修改成功 跳转到主界面 让用户重新登录
                        Api.TOKEN=null;
                        Hawk.remove(Api.TokenKey);
                        Intent intent = new Intent(this, MainActivity.class);
                        // type 1 and the Msg text tell MainActivity this screen asked for a return
                        // to login.
                        intent.putExtra("type",1);
                        intent.putExtra("Msg","UpdatePhoneActivity 回到 MainActivity 并且回到 LoginActivity");
                        startActivity(intent);
                    }else {
                        ToastUtil.show(this, sharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
        }
    }

    @Override
    public void onBeforeAnimate() {
        // Opens the progress dialog before each request; onSuccess or onErrorAnimate closes it.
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

    /**
     * 显示图形验证码
     */
    private void ShowImageCode() {
        // The popup is anchored to mContentView. Confirming stores the code and resends the SMS
        // request directly, outside the handler, so no new countdown starts.
        ImageCodeUtils.showImagePupwindows(this, mContentView, new ImageCodeUtils.imageCodeClick() {
            @Override
            public void onEclieck(String code) {
                img_code = code;
                requestSmsCode();
            }
        });
    }
}
