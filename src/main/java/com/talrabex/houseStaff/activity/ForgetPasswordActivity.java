/*
 * Runs a screen that resets a forgotten password or, when started with type "UpdatePassword",
 * changes the password for a phone number passed in and locked. initView inflates and binds the
 * layout, and initData reads the intent, sets the back arrow and adds text watchers that enable
 * the SMS and submit buttons only when their inputs are filled. initData uses the views that
 * initView binds, so it must run after it. Tapping the SMS button with a legal number starts a
 * countdown on mHandler whose first tick posts magic/sendsms, and submit posts the reset or the
 * update. Replies arrive in onSuccess keyed by path and can open an image-code popup that sends
 * the SMS request again with the typed code.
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

public class ForgetPasswordActivity extends BaseActivity implements OnRequestSuccessCallback {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ed_PhoneNumber)
    ClearEditText mEdPhoneNumber;
    @BindView(R.id.verification)
    TextView mVerification;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.EdVerificationCode)
    ClearEditText mEdVerificationCode;
    @BindView(R.id.EdPassWrold)
    ClearEditText mEdPassWrold;
    @BindView(R.id.contentView)
    LinearLayout mContentView;
    /**
     * True while no countdown runs. The handler sets it false on tick 30 and back to true on tick
     * 0.
     */
    private boolean mCountdownIdle = true;
    /**
     * Holds the code field of a magic/sendsms reply that did not ask for an image code.
     */
    private String mCode = "";
    /**
     * Text typed in the image-code popup. It is added to the next SMS request when non-empty and
     * cleared when the server asks for a new image code.
     */
    private String img_code = "";


    /**
     * typekey and mPhoneKey are the intent extra keys that initintent reads.
     */
    public static String typekey = "type";
    public static String mPhoneKey = "Phonekey";
    /**
     * Decides which endpoint submit calls. Because it is static, every instance shares it and sees
     * the value last set by initintent.
     */
    public static String TypeValue;

    /**
     * msg.what is the number of seconds left. Tick 30 locks the button, shows "30s", sends the SMS
     * request and schedules 29. Ticks 29 to 1 each show their number and schedule the next one a
     * second later. Tick 0 restores the button, so one start gives about 30 seconds of lockout and
     * one SMS request.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 30) {
                // mCountdownIdle stays false for the whole countdown so the phone-number watcher cannot
                // re-enable the button mid-count.
                mCountdownIdle = false;
                mVerification.setSelected(false);
                mVerification.setClickable(false);
                mVerification.setText(msg.what + "s");
                mHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                // The request goes out only on the first tick, so the later ticks do not send the
                // SMS again.
                requestSmsCode();

            } else if (msg.what > 0 && msg.what < 30) {
                mHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                mVerification.setText(msg.what + "s");
            } else {
                mCountdownIdle = true;
                mVerification.setText(getString(R.string.获取验证码));
                mVerification.setSelected(true);
                mVerification.setClickable(true);
            }
        }
    };
    /**
     * Checks that the phone number is non-empty and then that it is legal, and shows a toast for
     * the first check that fails. If both pass, it posts the mobile number, plus img_code when one
     * is set, to magic/sendsms. Callers are tick 30, onClick when the number is not legal (only to
     * show the toast) and the image-code popup.
     */
    private void requestSmsCode(){
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
        } else if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.手机号不合法));
        }  else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
                if (!TextUtils.isEmpty(img_code) && img_code.length()>0){
                    jsonObject.put("img_code", img_code);
                }
                // onSuccess matches its reply on this same path string.
                HttpUtils.postUrl(this, "magic/sendsms", jsonObject.toString(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void initData() {
        initintent();
        initActionbar();
        inintEvent();
    }

    private void initintent() {
        Intent intent = getIntent();
        if (intent != null) {
            TypeValue = intent.getStringExtra(typekey);
            // Any other value, including a missing extra, leaves the screen in reset mode.
            if ("UpdatePassword".equals(TypeValue)) {
                mTvTitle.setText(R.string.修改密码);
                mTvSubmit.setText(getString(R.string.确认修改));

                mEdPhoneNumber.setText(intent.getStringExtra(mPhoneKey));
                mEdPhoneNumber.setEnabled(false);
                mEdPhoneNumber.setClearIconEnabled(false);

                // The watchers are added later in initData, so the setText above runs none of them
                // and the SMS button has to be enabled here directly.
                mVerification.setSelected(true);
                mVerification.setClickable(true);
            } else {
                mTvTitle.setText(R.string.找回密码);
                mTvSubmit.setText(getString(R.string.确认找回));
            }

        }

    }

    private void inintEvent() {
        initPhoneEvent();
        inintLongInput();
    }

    /**
     * Both watchers apply the same rule: whichever field changes, submit becomes selected and
     * clickable only when the code and the password are both non-empty.
     */
    private void inintLongInput() {
        mEdVerificationCode.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEdVerificationCode.getText()) || TextUtils.isEmpty(mEdPassWrold.getText())) {
                    mTvSubmit.setSelected(false);
                    mTvSubmit.setClickable(false);
                } else {
                    mTvSubmit.setSelected(true);
                    mTvSubmit.setClickable(true);
                }
            }
        });
        mEdPassWrold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEdVerificationCode.getText()) || TextUtils.isEmpty(mEdPassWrold.getText())) {
                    mTvSubmit.setSelected(false);
                    mTvSubmit.setClickable(false);
                } else {
                    mTvSubmit.setSelected(true);
                    mTvSubmit.setClickable(true);
                }

            }
        });

    }

    private void initPhoneEvent() {
        mEdPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here. For example, 10 digits keep the SMS button off
                // and 11 turn it on, while legality is checked later on click.
                if (TextUtils.isEmpty(mEdPhoneNumber.getText()) || mEdPhoneNumber.length() < 11) {
                    // Skipped while a countdown runs (mCountdownIdle false), so typing cannot cut the
                    // lockout short.
                    if (mCountdownIdle) {
                        mVerification.setSelected(false);
                        mVerification.setClickable(false);
                    }
                } else {
                    if (mCountdownIdle) {
                        mVerification.setSelected(true);
                        mVerification.setClickable(true);
                    }
                }
            }
        });
    }

    private void initActionbar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Setting a click listener during binding makes the view clickable, so submit is switched
        // off here after binding until the watchers see both fields filled.
        mTvSubmit.setClickable(false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.verification, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verification:
                // The countdown starts only for a legal number; otherwise requestSmsCode says why.
                if (Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
                    mHandler.sendEmptyMessage(30);
                } else {
                    requestSmsCode();
                }
                break;
            case R.id.tv_submit:
                // TypeValue was set by initintent, so the submit path follows the mode the screen
                // was opened in.
                if ("UpdatePassword".equals(TypeValue)) {
                    RequestUpdatePassword();
                } else {
                    RequestForgetPassword();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order (empty phone, illegal phone, empty code, empty password), and
     * only the first failure is shown. If all pass, the form is posted to the reset endpoint.
     */
    private void RequestForgetPassword() {
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
        } else if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.手机号不合法));
        } else if (TextUtils.isEmpty(mEdVerificationCode.getText())) {
            ToastUtil.show(this, getString(R.string.验证码不能为空));
        } else if (TextUtils.isEmpty(mEdPassWrold.getText())) {
            ToastUtil.show(this, getString(R.string.密码不为空));
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
                jsonObject.put("sms_code", mEdVerificationCode.getText().toString());
                jsonObject.put("passwd", mEdPassWrold.getText());
                HttpUtils.postUrl(this, "staff/house/passport/forget", jsonObject.toString(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same checks and fields as RequestForgetPassword but posts to the password-update
     * endpoint.
     */
    private void RequestUpdatePassword() {
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
        } else if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.手机号不合法));
        } else if (TextUtils.isEmpty(mEdVerificationCode.getText())) {
            ToastUtil.show(this, getString(R.string.验证码不能为空));
        } else if (TextUtils.isEmpty(mEdPassWrold.getText())) {
            ToastUtil.show(this, getString(R.string.密码不为空));
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
                jsonObject.put("sms_code", mEdVerificationCode.getText().toString());
                jsonObject.put("passwd", mEdPassWrold.getText());
                HttpUtils.postUrl(this, "staff/house/account/update_passwd", jsonObject.toString(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the countdown's pending ticks, so they don't reach this finished screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The progress dialog is hidden first for every reply. An error of "0" means success. A parse
     * failure or a null field is caught and shown as a toast, and a path not listed here does
     * nothing more.
     */
    @Override
    public void onSuccess(String url, String Json) {
        dismiss(this);
        Gson gson = new Gson();
        switch (url) {
            case "staff/house/passport/forget":
                try {
                    SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (sharedResponse.error.equals("0")) {
                        // The saved token is cleared in memory and in Hawk storage so that the
                        // next screen has to log in again.
                        Api.TOKEN = "";
                        Hawk.remove(Api.TokenKey);
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        ToastUtil.show(this, getString(R.string.修改密码成功));
                        finish();
                    } else {
                        ToastUtil.show(this, sharedResponse.message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;

            case "magic/sendsms":
                try {
                    ResponseSmCode mResponseSmCode = gson.fromJson(Json, ResponseSmCode.class);
                    if (mResponseSmCode.error.equals("0")) {
                        // An sms_code of "1" asks for an image code. The popup is shown and the
                        // previous image code is cleared so it is not sent again.
                        if (mResponseSmCode.getData().getSms_code().equals("1")){
                            ShowImageCode();
                            img_code ="";
                        }else {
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
            case "staff/house/account/update_passwd":
                try {
                    SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (sharedResponse.error.equals("0")) {
                        Api.TOKEN = "";
                        Hawk.remove(Api.TokenKey);
                        // Unlike the reset branch, update returns to MainActivity with type 1
                        // instead of opening LoginActivity directly.
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("Msg", "从忘记密码 回到登录  ForgetPasswordActivity  ----MainActivity -----login");
                        startActivity(intent);
                        ToastUtil.show(this, getString(R.string.修改密码成功));
                        finish();
                    } else {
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
        // Shows the progress dialog before a request goes out. onErrorAnimate and onSuccess both
        // hide it.
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }

    /**
     * Shows the image-code popup anchored on mContentView. When a code is confirmed, it is stored
     * and the SMS request is sent again directly, without restarting the countdown.
     */
    private void ShowImageCode() {

        ImageCodeUtils.showImagePupwindows(this, mContentView, new ImageCodeUtils.imageCodeClick() {
            @Override
            public void onEclieck(String code) {
                img_code = code;
                requestSmsCode();
            }
        });

    }

}
