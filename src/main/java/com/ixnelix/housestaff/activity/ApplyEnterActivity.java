/*
 * Sign-up screen: the user enters a name, a phone number, an SMS code, a password twice and a
 * city, then submits a signup request. Requesting an SMS code starts a 30-second countdown driven
 * by mHandler messages, where each message's what value is the number of seconds left. The first
 * tick sends the request, and if the server asks for an image code, a popup resends the request
 * with that code. HTTP results come back through onSuccess, dispatched on the URL. A successful
 * signup stores the token in Api.TOKEN and in Hawk, then opens MainActivity.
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
import com.ixnelix.housestaff.model.ResponseSingUp;
import com.ixnelix.housestaff.model.ResponseSmCode;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.ImageCodeUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.utils.Utils;
import com.ixnelix.housestaff.widget.ClearEditText;

import org.json.JSONObject;

public class ApplyEnterActivity extends BaseActivity implements TextWatcher, OnRequestSuccessCallback {

    //标题相关
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    //-------------------------------------------------------------------------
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
    LinearLayout mContentView;//主layout

    /**
     * onActivityResult matches this code, together with result code 1001, to recognise the city
     * picker's answer.
     */
    private int mRequestCode = 1000;//打开城市列表入参
    /**
     * Set only by onActivityResult, together with the visible city name.
     */
    private String mCityId;//选择的城市Id
    private String mCode = "";//手机验证码
    private String img_code = "";//图形验证码
    /** False while the SMS countdown runs, so the phone watcher leaves the button disabled. */
    private boolean mCountdownIdle = true;


    /**
     * Each message's what value is the number of seconds left. With 30, the handler disables the
     * button, shows "30s", queues 29 one second later and sends the SMS request. Each value from
     * 29 down to 1 shows itself and queues the next. At 0 the handler restores the label,
     * re-enables the button and marks the countdown idle again.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 30) {
                // Stops the phone watcher from re-enabling the button in the middle of the
                // countdown.
                mCountdownIdle = false;
                mVerification.setSelected(false);
                mVerification.setClickable(false);
                mVerification.setText(msg.what + "s");
                mHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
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


    private void requestSmsCode() {
        // Validates again here because this also runs from the image-code popup, not only from the
        // countdown.
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
            return;
        } else if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.手机号不合法));
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
            // img_code goes out only after the popup has supplied one; while it is empty the field
            // is left out.
            if (!TextUtils.isEmpty(img_code) && img_code.length() > 0) {
                jsonObject.put("img_code", img_code);
            }
            // The reply arrives in onSuccess, where this same URL string is the switch key.
            HttpUtils.postUrl(this, "magic/sendsms", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The phone field gets its own watcher, which also gates the verification button. The
        // other four fields share this activity's afterTextChanged.
        inintActionBar();
        inintmEdPhoneNumber();
        mEdUserName.addTextChangedListener(this);
        EdVerificationCode.addTextChangedListener(this);
        mEdOlderpassWord.addTextChangedListener(this);
        mEdNewpassWord.addTextChangedListener(this);
        // Stays disabled until the phone watcher sees a valid 11-character number.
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

                // Enables the code button only when no countdown is running and the number has 11
                // characters and passes Utils.isPhoneLegal.
                if (mCountdownIdle && !TextUtils.isEmpty(mEdPhoneNumber.getText()) && mEdPhoneNumber.length() == 11 && Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
                    mVerification.setSelected(true);
                    mVerification.setClickable(true);
                } else {
                    mVerification.setSelected(false);
                    mVerification.setClickable(false);
                }
                // Repeats the all-fields check from the activity's afterTextChanged, because the
                // phone field is not registered with that watcher.
                if (TextUtils.isEmpty(mEdUserName.getText()) || TextUtils.isEmpty(mEdPhoneNumber.getText()) || TextUtils.isEmpty(mEdOlderpassWord.getText()) || TextUtils.isEmpty(mEdNewpassWord.getText()) || TextUtils.isEmpty(mTvSelectCityValue.getText()) || TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
                    mTvSubmit.setSelected(false);
                    mTvSubmit.setClickable(false);
                } else {
                    mTvSubmit.setSelected(true);
                    mTvSubmit.setClickable(true);
                }
            }
        });
    }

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
        // Binding must follow setContentView, because the views are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_submit, R.id.verification, R.id.mTvSeclrctCity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                requestApplyEnter();
                break;
            case R.id.verification:
                // Message 30 starts the countdown in mHandler, and that first tick also sends the
                // SMS request.
                mHandler.sendEmptyMessage(30);
                break;
            case R.id.mTvSeclrctCity:
                Intent intent = new Intent(this, SelectCityActivity.class);
                // The chosen city comes back in onActivityResult.
                startActivityForResult(intent, mRequestCode);
                break;
        }
    }

    private void requestApplyEnter() {
        // The checks run in order and stop at the first failure, each with its own toast; the
        // password and city checks follow.
        if (TextUtils.isEmpty(mEdUserName.getText())) {
            ToastUtil.show(this, getString(R.string.用户名不能为空));
            return;
        } else if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
            return;
        } else if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.手机号不合法));
            return;
        } else if (TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
            ToastUtil.show(this, getString(R.string.验证码不能为空));
            return;
        }
        if (TextUtils.isEmpty(mEdOlderpassWord.getText()) || TextUtils.isEmpty(mEdNewpassWord.getText())) {
            ToastUtil.show(this, getString(R.string.密码不能为空));
        } else if (!mEdOlderpassWord.getText().toString().equals(mEdNewpassWord.getText().toString())) {
            ToastUtil.show(this, "新密码不一致");
        } else if (TextUtils.isEmpty(mTvSelectCityValue.getText())) {
            ToastUtil.show(this, getString(R.string.请选择城市));
        } else {
            RequestRegister();
        }
    }

    /**
     * city_id is the id stored by onActivityResult, and register_id is read from
     * Api.REGISTRATION_ID at the moment the request is built.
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
            jsonObject.put("register_id", Api.REGISTRATION_ID);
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

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for the name, code and both password fields. Submit is enabled only when all six
        // inputs, the city text included, are non-empty.
        if (TextUtils.isEmpty(mEdUserName.getText()) || TextUtils.isEmpty(mEdPhoneNumber.getText()) || TextUtils.isEmpty(mEdOlderpassWord.getText()) || TextUtils.isEmpty(mEdNewpassWord.getText()) || TextUtils.isEmpty(mTvSelectCityValue.getText()) || TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
            mTvSubmit.setSelected(false);
            mTvSubmit.setClickable(false);
        } else {
            mTvSubmit.setSelected(true);
            mTvSubmit.setClickable(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's result with code 1001 is handled; any other result leaves the
        // city unchanged.
        if (requestCode == mRequestCode && resultCode == 1001) {
            // Expects the picker to return an Intent that carries both the city id and city name
            // extras.
            mCityId = data.getStringExtra("CityidFromSelectCityActivity");
            mTvSelectCityValue.setText(data.getStringExtra("CityNameFromSelectCityActivity"));
            // The check is repeated here because setting the city text fires no watcher.
            if (TextUtils.isEmpty(mEdUserName.getText()) || TextUtils.isEmpty(mEdPhoneNumber.getText()) || TextUtils.isEmpty(mEdOlderpassWord.getText()) || TextUtils.isEmpty(mEdNewpassWord.getText()) || TextUtils.isEmpty(mTvSelectCityValue.getText()) || TextUtils.isEmpty(EdVerificationCode.getText().toString())) {
                mTvSubmit.setSelected(false);
                mTvSubmit.setClickable(false);
            } else {
                mTvSubmit.setSelected(true);
                mTvSubmit.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the countdown's pending ticks, so they don't reach this finished screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSuccess(String url, String Json) {
        // Hides the progress dialog from onBeforeAnimate before either response is handled.
        dismiss(this);
        Gson gson = new Gson();
        ResponseSmCode mResponseSmCode;
        switch (url) {
            case "magic/sendsms":
                try {
                    mResponseSmCode = gson.fromJson(Json, ResponseSmCode.class);
                    // error "0" means the request succeeded; any other value shows the server's
                    // message instead.
                    if (mResponseSmCode.error.equals("0")) {
                        // sms_code "1" means an image code is required. The popup opens and any
                        // earlier img_code is cleared, so the next send carries only the newly
                        // entered code.
                        if (mResponseSmCode.getData().getSms_code().equals("1")) {
                            ShowImageCode();
                            img_code = "";
                        } else {
                            // Otherwise the code returned by the server is kept in mCode.
                            mCode = mResponseSmCode.getData().getCode();
                        }
                    } else {
                        ToastUtil.show(this, mResponseSmCode.message);
                    }
                } catch (Exception e) {
                    // Malformed JSON and missing fields, such as a null data object, both end up
                    // here as a toast.
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
            case "staff/house/passport/signup":
                try {
                    ResponseSingUp SingUpModel = gson.fromJson(Json, ResponseSingUp.class);
                    if (SingUpModel.error.equals("0")) {
                        //设置token到内存
                        Api.TOKEN = SingUpModel.getData().getToken();
                        //token存入本地
                        Hawk.put(Api.TokenKey, SingUpModel.getData().getToken());
                        // The token is now held in memory and in Hawk, where BaseApplication's
                        // push check finds it on the next start.
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        // finish() removes the sign-up screen so that back does not return to it.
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

    @Override
    public void onBeforeAnimate() {
        // Shows the progress dialog that onSuccess and onErrorAnimate dismiss.
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }

    private void ShowImageCode() {
        ImageCodeUtils.showImagePupwindows(this, mContentView, new ImageCodeUtils.imageCodeClick() {
            @Override
            public void onEclieck(String code) {
                // Stores the entered code and retries the SMS send, which now includes it as
                // img_code.
                img_code = code;
                requestSmsCode();
            }
        });
    }
}
