/*
 * Sign-up screen for a house staff account: the user fills in a name, phone, SMS code, the
 * password twice and a city, then submits. Text watchers keep the SMS button enabled only for a
 * legal 11-digit phone while no countdown runs, and keep submit enabled only when every field is
 * filled. Tapping the SMS button starts a 30-second countdown on the Handler, which also sends the
 * code request; if the server asks for an image code, a popup collects it and sends the request
 * again. Both requests report back through onSuccess, keyed by path, and a successful sign-up
 * stores the token and opens MainActivity.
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
import com.talrabex.houseStaff.model.ResponseSingUp;
import com.talrabex.houseStaff.model.ResponseSmCode;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.ImageCodeUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.utils.Utils;
import com.talrabex.houseStaff.widget.ClearEditText;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

public class ApplyEnterActivity extends BaseActivity implements TextWatcher, OnRequestSuccessCallback {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mEdUserName)
    ClearEditText mEdUserName;
    @BindView(R.id.mEdPhoneNumber)
    ClearEditText mEdPhoneNumber;
    @BindView(R.id.EdVerificationCode)
    ClearEditText EdVerificationCode;
    @BindView(R.id.verification)
    TextView mVerification;
    @BindView(R.id.mEdOlderpassWord)
    ClearEditText mEdOlderpassWord;
    @BindView(R.id.mEdNewpassWord)
    ClearEditText mEdNewpassWord;
    @BindView(R.id.mTvSeclrctCity)
    TextView mTvSelectCityValue;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.CentView)
    LinearLayout mContentView;
    /**
     * Request code for SelectCityActivity; onActivityResult only accepts this code together with
     * result code 1001.
     */
    private int mRequestCode = 1000;
    /**
     * Sent as city_id; set at the same time as the shown city name in onActivityResult.
     */
    private String mCityId;
    /**
     * Holds the code field of the last SMS response when no image code was demanded.
     */
    private String mCode = "";
    /**
     * Image code typed into the popup; it goes with the SMS request only when non-empty, and is
     * cleared whenever the server asks for a new one.
     */
    private String img_code="";
    /** False while the SMS countdown runs, so the phone watcher leaves the button disabled. */
    private boolean mCountdownIdle = true;

    /**
     * Needs the views bound in initView. The activity itself watches four fields, while the phone
     * field gets its own watcher that also drives the SMS button, which starts unclickable until a
     * legal number is typed.
     */
    @Override
    protected void initData() {
        inintActionBar();
        inintmEdPhoneNumber();
        mEdUserName.addTextChangedListener(this);
        EdVerificationCode.addTextChangedListener(this);
        mEdOlderpassWord.addTextChangedListener(this);
        mEdNewpassWord.addTextChangedListener(this);
        mVerification.setClickable(false);
    }

    private void inintmEdPhoneNumber() {

        mEdPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a legal 11-digit number typed while idle enables the button; typing
                // during the countdown leaves it disabled, because the Handler re-enables it at
                // zero.
                if (mCountdownIdle && !TextUtils.isEmpty(mEdPhoneNumber.getText()) && mEdPhoneNumber.length() == 11 && Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
                    mVerification.setSelected(true);
                    mVerification.setClickable(true);
                } else {
                    mVerification.setSelected(false);
                    mVerification.setClickable(false);
                }
                // The phone field has this watcher instead of the shared one, so it repeats the
                // same all-fields rule used by afterTextChanged and onActivityResult.
                if (!TextUtils.isEmpty(mEdUserName.getText()) && !TextUtils.isEmpty(mEdPhoneNumber.getText()) && !TextUtils.isEmpty(mEdOlderpassWord.getText()) && !TextUtils.isEmpty(mEdNewpassWord.getText()) && !TextUtils.isEmpty(mTvSelectCityValue.getText()) && !TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
                    mTvSubmit.setSelected(true);
                    mTvSubmit.setClickable(true);
                } else {
                    mTvSubmit.setSelected(false);
                    mTvSubmit.setClickable(false);
                }
            }
        });
    }


    /**
     * Counts down by posting to itself: message 30 starts, each tick posts what-1 one second
     * later, and 0 restores the button. Trace: a tap at 0 s shows 30s, 29s at 1 s, and so on to 1s
     * at 29 s; at 30 s the label comes back and the button is clickable again.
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
                // Sent once per countdown, at its start; if the phone check inside fails, only a
                // toast shows and the countdown still runs.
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

    private void inintActionBar() {

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("申请入驻");
        mVerification.setFocusable(false);
        mTvSubmit.setFocusable(true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_apply_enter);
        ButterKnife.bind(this);

    }

    /**
     * Attached by the binder to the three ids; the city picker's answer comes back in
     * onActivityResult.
     */
    @OnClick({R.id.tv_submit, R.id.verification, R.id.mTvSeclrctCity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvSeclrctCity:
                Intent intent = new Intent(ApplyEnterActivity.this, SelectCityActivity.class);
                startActivityForResult(intent, mRequestCode);
                break;
            case R.id.tv_submit:
                requestApplyEnter();
                break;
            case R.id.verification:
                // Only reachable once the phone watcher or the end of a countdown has made the
                // button clickable.
                mHandler.sendEmptyMessage(30);
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: name, phone present,
     * phone legal, SMS code, both passwords present and equal, city chosen.
     */
    private void requestApplyEnter() {
        if (TextUtils.isEmpty(mEdUserName.getText())) {
            ToastUtil.show(ApplyEnterActivity.this, getString(R.string.用户名不能为空));
            return;
        }
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(ApplyEnterActivity.this, getString(R.string.手机号不能为空));

            return;
        }
        if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(ApplyEnterActivity.this, getString(R.string.手机号不合法));
            return;
        }
        if (TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
            ToastUtil.show(ApplyEnterActivity.this, getString(R.string.验证码不能为空));
            return;
        }
        if (TextUtils.isEmpty(mEdOlderpassWord.getText()) || TextUtils.isEmpty(mEdNewpassWord.getText())) {
            ToastUtil.show(ApplyEnterActivity.this, getString(R.string.密码不能为空));
            return;
        } else {
            // The two password fields must match exactly; their contents go out as passwd and
            // repasswd.
            if (!mEdOlderpassWord.getText().toString().equals((mEdNewpassWord.getText().toString()))) {
                ToastUtil.show(ApplyEnterActivity.this, "新密码不一致");
                return;
            }
        }
        if (TextUtils.isEmpty(mTvSelectCityValue.getText())) {
            ToastUtil.show(ApplyEnterActivity.this, getString(R.string.请选择城市));
            return;
        }
        RequestRegister();

    }

    /**
     * from is fixed to house, and register_id carries Api.REGISTRATION_ID. If building the JSON
     * fails, the error is only logged and nothing is sent.
     */
    private void RequestRegister() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from", "house");
            jsonObject.put("uname", mEdUserName.getText().toString());
            jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
            jsonObject.put("sms_code", EdVerificationCode.getText().toString());
            jsonObject.put("passwd", mEdOlderpassWord.getText().toString());
            jsonObject.put("repasswd", mEdNewpassWord.getText().toString());
            jsonObject.put("city_id", mCityId);
            jsonObject.put("register_id", Api.REGISTRATION_ID );
            HttpUtils.postUrl(this, "staff/house/passport/signup", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by the name, SMS code and both password fields; enables submit only when all six
     * inputs, the city included, are non-empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(mEdUserName.getText()) && !TextUtils.isEmpty(mEdPhoneNumber.getText()) && !TextUtils.isEmpty(mEdOlderpassWord.getText()) && !TextUtils.isEmpty(mEdNewpassWord.getText()) && !TextUtils.isEmpty(mTvSelectCityValue.getText()) && !TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
            mTvSubmit.setSelected(true);
            mTvSubmit.setClickable(true);
        } else {
            mTvSubmit.setSelected(false);
            mTvSubmit.setClickable(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mRequestCode && resultCode == 1001) {
            mCityId = data.getStringExtra("CityidFromSelectCityActivity");
            mTvSelectCityValue.setText(data.getStringExtra("CityNameFromSelectCityActivity"));
            // Repeated here because setting the city label's text fires no watcher, so the submit
            // state would otherwise stay stale.
            if (!TextUtils.isEmpty(mEdUserName.getText()) && !TextUtils.isEmpty(mEdPhoneNumber.getText()) && !TextUtils.isEmpty(mEdOlderpassWord.getText()) && !TextUtils.isEmpty(mEdNewpassWord.getText()) && !TextUtils.isEmpty(mTvSelectCityValue.getText()) && !TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
                mTvSubmit.setSelected(true);
                mTvSubmit.setClickable(true);
            } else {
                mTvSubmit.setSelected(false);
                mTvSubmit.setClickable(false);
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
     * Closes the progress dialog shown in onBeforeAnimate, then parses the reply by request path;
     * a parse failure lands in the catch and shows a toast.
     */
    @Override
    public void onSuccess(String url, String Json) {
        dismiss(this);
        Gson gson = new Gson();
        switch (url) {
            case "magic/sendsms":
                ResponseSmCode mResponseSmCode;
                try {
                    mResponseSmCode = gson.fromJson(Json, ResponseSmCode.class);
                    if (mResponseSmCode.error.equals("0")) {
                        // sms_code "1" means the server wants an image code first: the popup is
                        // shown and the old image code is dropped, so only the code typed into the
                        // popup goes with the retried request.
                        if (mResponseSmCode.getData().getSms_code().equals("1")) {
                            ShowImageCode();
                            img_code="";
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
            case "staff/house/passport/signup":
                try {
                    ResponseSingUp SingUpModel = gson.fromJson(Json, ResponseSingUp.class);
                    if (SingUpModel.error.equals("0")) {
                        // The token is kept in memory for later requests and in Hawk, where
                        // BaseApplication reads it at the next launch to keep push running.
                        Api.TOKEN = SingUpModel.getData().getToken();
                        Hawk.put(Api.TokenKey, SingUpModel.getData().getToken());
                        Intent intent = new Intent(ApplyEnterActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen, so pressing back in MainActivity does not
                        // return to sign-up.
                        finish();
                    } else {
                        ToastUtil.show(this, SingUpModel.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
        }
    }

    /**
     * Runs before each request, so every request shows the progress dialog until onSuccess or
     * onErrorAnimate closes it.
     */
    @Override
    public void onBeforeAnimate() {
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }
    /**
     * The popup is anchored to the content layout; its callback stores the typed image code and
     * sends the SMS request again.
     */
    private void ShowImageCode() {
        ImageCodeUtils.showImagePupwindows(ApplyEnterActivity.this, mContentView, new ImageCodeUtils.imageCodeClick() {
            @Override
            public void onEclieck(String code) {
                img_code = code;
                requestSmsCode();
            }
        });
    }
    /**
     * Called at the start of the countdown and after the image popup; it checks the phone again
     * because the popup path skips the button's checks.
     */
    private void requestSmsCode() {
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));

            return;
        }
        if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.手机号不合法));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
            if (!TextUtils.isEmpty(img_code) && img_code.length()>0) {
                jsonObject.put("img_code", img_code);
            }
            HttpUtils.postUrl(this, "magic/sendsms", jsonObject.toString(), this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
