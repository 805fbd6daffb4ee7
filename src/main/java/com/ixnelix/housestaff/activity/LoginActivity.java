/*
 * Signs a staff member in with phone number and password, then opens the main screen. initView
 * restores any saved token into Api.TOKEN, and initData attaches this activity as text watcher to
 * both fields; the watcher only changes the submit button's selected look. A tap on submit goes to
 * requestLogin, which checks the input before posting. The reply comes to onSuccess, which stores
 * the new token in Api.TOKEN and in Hawk, may resume push, and replaces this screen with
 * MainActivity.
 */
package com.ixnelix.housestaff.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.ixnelix.housestaff.MainActivity;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.api.Api;
import com.ixnelix.housestaff.model.ResponseSingUp;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.utils.Utils;
import com.ixnelix.housestaff.widget.ClearEditText;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements TextWatcher, OnRequestSuccessCallback {
    @BindView(R.id.ed_PhoneNumber)
    ClearEditText mEdPhoneNumber;
    @BindView(R.id.ed_PassWord)
    EditText mEdPassWord;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_ForgetPassword)
    TextView mTvForgetPassword;
    @BindView(R.id.tv_ApplyEnter)
    TextView mTvApplyEnter;

    @Override
    protected void initData() {
        mEdPhoneNumber.addTextChangedListener(this);
        mEdPassWord.addTextChangedListener(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mTvSubmit.setClickable(false);
        // Restores the token a previous successful login saved in Hawk under Api.TokenKey into the
        // shared Api field.
        Api.TOKEN = Hawk.get(Api.TokenKey);
    }

    @OnClick({R.id.tv_ForgetPassword, R.id.tv_ApplyEnter, R.id.tv_submit})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // 进入申请入驻页面
            case R.id.tv_ApplyEnter:
                intent.setClass(this, ApplyEnterActivity.class);
                startActivity(intent);
                break;
            // 进入忘记密码页面
            case R.id.tv_ForgetPassword:
                intent.setClass(this, ForgetPasswordActivity.class);
                intent.putExtra(ForgetPasswordActivity.typekey, "ForgetPassword");
                startActivity(intent);
                break;
            case R.id.tv_submit:
                requestLogin();
                break;
        }
    }

    private void requestLogin() {
        // Checks run in order: empty phone, phone format through Utils.isPhoneLegal, then empty
        // password. The first failure shows its toast and nothing is sent.
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
        } else if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.手机号不合法));
        } else if (TextUtils.isEmpty(mEdPassWord.getText())) {
            ToastUtil.show(this, getString(R.string.密码不为空));
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
                jsonObject.put("passwd", mEdPassWord.getText().toString());
                // If Api.REGISTRATION_ID is null, JSONObject.put leaves out the register_id key.
                jsonObject.put("register_id", Api.REGISTRATION_ID);
                HttpUtils.postUrl(this, Api.LOGIN, jsonObject.toString(), this);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(this, getString(R.string.数据解析异常));
            }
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
        // One watcher serves both fields, so an edit in either one re-checks both. Only the
        // selected state depends on the result.
        if (!TextUtils.isEmpty(mEdPhoneNumber.getText()) && !TextUtils.isEmpty(mEdPassWord.getText())) {
            mTvSubmit.setSelected(true);
            mTvSubmit.setClickable(true);
        } else {
            mTvSubmit.setSelected(false);
            mTvSubmit.setClickable(true);
        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        dismiss(this);
        Gson gson = new Gson();
        switch (url) {
            case Api.LOGIN:
                try {
                    ResponseSingUp mResponseSingUp = gson.fromJson(Json, ResponseSingUp.class);
                    // On error "0", the token goes into Api.TOKEN for this run and into Hawk for
                    // later launches, where initView reads it back.
                    if (mResponseSingUp.error.equals("0")) {
                        Api.TOKEN = mResponseSingUp.getData().getToken();
                        Hawk.put(Api.TokenKey, mResponseSingUp.getData().getToken());
                        // Push is resumed only when a token arrived and push had been stopped.
                        if (Api.TOKEN != null && JPushInterface.isPushStopped(getApplicationContext())) {
                            JPushInterface.resumePush(getApplicationContext());
                        }
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        // finish takes the login screen off the back stack, so back from
                        // MainActivity does not come here.
                        finish();
                    } else {
                        // Any other error shows the server message and keeps the user on this
                        // screen to try again.
                        ToastUtil.show(this, mResponseSingUp.message);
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
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        // Only the dialog is closed, so the typed phone and password stay for another try.
        dismiss(this);
    }
}
