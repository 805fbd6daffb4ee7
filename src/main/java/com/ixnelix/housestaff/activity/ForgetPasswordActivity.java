/*
 * Screen for resetting or changing a password with an SMS code. The intent's type extra picks
 * update mode, where the phone is prefilled and locked, or forgot mode. Text watchers enable the
 * verification and submit buttons as the fields fill. Tapping verification starts a 30-second
 * Handler countdown whose first tick sends the SMS request. Submitting checks phone, code and
 * password in that order and posts to one of two endpoints. Every reply comes back through
 * onSuccess, switched on the request path: it may open an image-code popup that re-sends the SMS
 * request, or clear the stored token and open MainActivity or LoginActivity.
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
 * 忘记密码
 */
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
     * True while no countdown runs. The handler clears it at the 30 tick and sets it again at 0.
     * The phone watcher checks it, so typing can't re-enable the verification button
     * mid-countdown.
     */
    private boolean mCountdownIdle = true;

    /**
     * Filled from a successful sendsms reply that does not ask for an image code.
     */
    private String mCode = "";

    /**
     * The code typed into the image-code popup. It is sent with the next sendsms request when not
     * empty, and reset to "" after each reply that asks for an image code.
     */
    private String img_code = "";

    /**
     * msg.what is the number of seconds left. Tick 30 locks the button, shows "30s", queues 29 one
     * second later and sends the SMS request. Ticks 29 down to 1 each show their value and queue
     * the next lower one. Tick 0 arrives 30 seconds after the start and restores the label and the
     * button. Any value outside 1 to 30, such as a negative one or 31, also takes the reset
     * branch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 30) {
                mCountdownIdle = false;
                mVerification.setSelected(false);
                mVerification.setClickable(false);
                mVerification.setText(msg.what + "s");
                mHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                // The SMS request goes out only on the 30 tick, once per countdown, after the
                // button is already locked.
                requestSmsCode();
            }
            else if (msg.what > 0 && msg.what < 30) {
                mHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                mVerification.setText(msg.what + "s");
            }
            else {
                mCountdownIdle = true;
                mVerification.setText(getString(R.string.获取验证码));
                mVerification.setSelected(true);
                mVerification.setClickable(true);
            }
        }
    };

    /**
     * Validates the phone (empty, then isPhoneLegal) and posts a JSON body with mobile, plus
     * img_code when one is set, to magic/sendsms, with this activity as callback. An empty number
     * only toasts; an illegal one toasts and returns. JSON errors are printed and swallowed.
     */
    private void requestSmsCode() {

        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
        }
        else {
            if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
                ToastUtil.show(this, getString(R.string.手机号不合法));
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
                if (!TextUtils.isEmpty(img_code) && img_code.length() > 0) {
                    jsonObject.put("img_code", img_code);
                }
                // The reply reaches onSuccess under this same path string, so it must match the
                // case there.
                HttpUtils.postUrl(ForgetPasswordActivity.this, "magic/sendsms", jsonObject.toString(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * typekey and mPhoneKey are the extra names a caller sets. TypeValue is static, so onClick in
     * any instance sees the mode read by the latest initintent.
     */
    public static String typekey = "type";

    public static String TypeValue;

    public static String mPhoneKey = "Phonekey";

    @Override
    protected void initData() {
        // Order matters. initintent sets the texts and the verification state, initActionbar then
        // makes submit unclickable, and inintEvent attaches the watchers that later toggle both
        // buttons.
        initintent();
        initActionbar();
        inintEvent();
    }

    private void initintent() {
        Intent intent = getIntent();
        if (intent != null) {
            TypeValue = intent.getStringExtra(typekey);
            // Only the exact extra "UpdatePassword" picks change mode; a missing or different
            // value falls to forgot mode.
            if ("UpdatePassword".equals(TypeValue)) {
                mTvTitle.setText(R.string.修改密码);
                mTvSubmit.setText(getString(R.string.确认修改));
                mEdPhoneNumber.setText(intent.getStringExtra(mPhoneKey));
                // The phone watcher is not attached until inintEvent runs, so the setText above
                // does not enable the verification button; these lines enable it directly for the
                // locked number.
                mEdPhoneNumber.setEnabled(false);
                mEdPhoneNumber.setClearIconEnabled(false);
                mVerification.setSelected(true);
                mVerification.setClickable(true);
            }
            else {
                mTvTitle.setText(R.string.找回密码);
                mTvSubmit.setText(getString(R.string.确认找回));
            }
        }
    }

    private void inintEvent() {
        initPhoneEvent();
        inintLongInput();
    }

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
                // Submit is live only when code and password are both non-empty. The password
                // watcher repeats the same test, so a change in either field re-evaluates it. The
                // phone is not checked here; the submit methods check it.
                if (!TextUtils.isEmpty(mEdVerificationCode.getText()) && !TextUtils.isEmpty(mEdPassWrold.getText())) {
                    mTvSubmit.setSelected(true);
                    mTvSubmit.setClickable(true);
                }
                else {
                    mTvSubmit.setSelected(false);
                    mTvSubmit.setClickable(false);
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
                if (!TextUtils.isEmpty(mEdVerificationCode.getText()) && !TextUtils.isEmpty(mEdPassWrold.getText())) {
                    mTvSubmit.setSelected(true);
                    mTvSubmit.setClickable(true);
                }
                else {
                    mTvSubmit.setSelected(false);
                    mTvSubmit.setClickable(false);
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
                // A number of 11 or more characters enables the verification button; legality is
                // checked only on tap. The change applies only while mCountdownIdle is true.
                if (!TextUtils.isEmpty(mEdPhoneNumber.getText()) && mEdPhoneNumber.length() >= 11) {
                    if (mCountdownIdle) {
                        mVerification.setSelected(true);
                        mVerification.setClickable(true);
                    }
                }
                else {
                    if (mCountdownIdle) {
                        mVerification.setSelected(false);
                        mVerification.setClickable(false);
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
        // setOnClickListener during binding marks the view clickable. Run after binding, this
        // keeps submit off until the watchers find both code and password filled.
        mTvSubmit.setClickable(false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget_password);
        // Fills the @BindView fields through the ViewBinder and attaches the click listeners that
        // call onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_submit, R.id.verification})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.verification:
                // The countdown starts only for a legal number; otherwise requestSmsCode says why.
                if (Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
                    // A second tap can't restart the chain, because the 30 tick makes the button
                    // unclickable until tick 0.
                    mHandler.sendEmptyMessage(30);
                } else {
                    requestSmsCode();
                }
                break;
            case R.id.tv_submit:
                // The mode comes from the static TypeValue set in initintent.
                if ("UpdatePassword".equals(TypeValue)) {
                    RequestUpdatePassword();
                }
                else {
                    RequestForgetPassword();
                }

                break;
        }
    }

    /**
     * Checks run in order: phone empty, phone illegal, code empty, password empty. Only the first
     * failure is toasted. When all pass, mobile, sms_code and passwd are posted to the forget
     * endpoint with this activity as callback.
     */
    private void RequestForgetPassword() {
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
        }
        else {
            if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
                ToastUtil.show(this, getString(R.string.手机号不合法));
            }
            else {
                if (TextUtils.isEmpty(mEdVerificationCode.getText())) {
                    ToastUtil.show(this, getString(R.string.验证码不能为空));
                }
                else {
                    if (TextUtils.isEmpty(mEdPassWrold.getText())) {
                        ToastUtil.show(this, getString(R.string.密码不为空));
                    }
                    else {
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
            }
        }
    }


    /**
     * The same checks and body as RequestForgetPassword; only the endpoint path differs, and
     * onSuccess uses that path to pick the update branch.
     */
    private void RequestUpdatePassword() {
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
        }
        else {
            if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
                ToastUtil.show(this, getString(R.string.手机号不合法));
            }
            else {
                if (TextUtils.isEmpty(mEdVerificationCode.getText())) {
                    ToastUtil.show(this, getString(R.string.验证码不能为空));
                }
                else {
                    if (TextUtils.isEmpty(mEdPassWrold.getText())) {
                        ToastUtil.show(this, getString(R.string.密码不为空));
                    }
                    else {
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
     * Called with the request path as url. dismiss first closes the progress dialog that
     * onBeforeAnimate opened. A parse failure, or a missing field that throws when read, is caught
     * and shown as the parse-error toast.
     */
    @Override
    public void onSuccess(String url, String Json) {
        dismiss(this);
        Gson gson = new Gson();
        switch (url) {
            case "magic/sendsms": // 验证码请求
                try {
                    ResponseSmCode mResponseSmCode = gson.fromJson(Json, ResponseSmCode.class);
                    // An error of "0" means success; otherwise the server's message is toasted.
                    // Within success, an sms_code of "1" means the server wants an image code
                    // first.
                    if (mResponseSmCode.error.equals("0")) {
                        if (mResponseSmCode.getData().getSms_code().equals("1")) {
                            // The popup's callback stores the typed code and calls requestSmsCode
                            // again without restarting the running countdown. img_code is cleared
                            // right after the popup opens, so an earlier code isn't sent with the
                            // retry.
                            ShowImageCode();
                            img_code = "";
                        }
                        else {
                            mCode = mResponseSmCode.getData().getCode();
                        }
                    }
                    else {
                        ToastUtil.show(this, mResponseSmCode.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
            case "staff/house/account/update_passwd":  // 修改密码请求

                try {
                    SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (sharedResponse.error.equals("0")) {

                        // Both the in-memory token and its Hawk copy are cleared, so neither copy
                        // of the old session token remains.
                        Api.TOKEN = "";
                        Hawk.remove(Api.TokenKey);

                        Intent intent = new Intent(ForgetPasswordActivity.this, MainActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("Msg", "从忘记密码 回到登录  ForgetPasswordActivity  ----MainActivity -----login");

                        startActivity(intent);
                        ToastUtil.show(this, getString(R.string.修改密码成功));
                        // finish removes this screen, so going back from the next one does not
                        // return here.
                        finish();
                    }
                    else {
                        ToastUtil.show(this, sharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;

            case "staff/house/passport/forget": // 忘记密码 请求
                try {
                    SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (sharedResponse.error.equals("0")) {
                        Api.TOKEN = "";
                        Hawk.remove(Api.TokenKey);
                        // Forgot mode goes straight to LoginActivity, where update mode opens
                        // MainActivity with extras.
                        Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ToastUtil.show(this, getString(R.string.修改密码成功));
                        finish();
                    }
                    else {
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
        // Opens the progress dialog, which onSuccess or onErrorAnimate later closes.
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }

    /**
     * Shows the image-code popup anchored on mContentView; its callback is the only place img_code
     * gets a non-empty value.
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
