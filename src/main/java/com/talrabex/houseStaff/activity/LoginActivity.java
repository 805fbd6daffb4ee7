/*
 * Runs the phone-and-password login. The two fields drive the submit button's selected state,
 * submit checks the input and posts it together with the push registration id, and a successful
 * reply stores the token and moves on to MainActivity. initView binds the views and loads any
 * saved token into Api.TOKEN, and initData then attaches the text watchers. HttpUtils reports back
 * through onBeforeAnimate, onSuccess and onErrorAnimate, which show and dismiss the progress
 * dialog around each request.
 */
package com.talrabex.houseStaff.activity;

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
import com.talrabex.houseStaff.MainActivity;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.model.ResponseSingUp;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.utils.Utils;
import com.talrabex.houseStaff.widget.ClearEditText;
import com.orhanobut.hawk.Hawk;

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
        // Both fields share this watcher, so afterTextChanged re-checks both whenever either one
        // changes.
        mEdPhoneNumber.addTextChangedListener(this);
        mEdPassWord.addTextChangedListener(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // This runs after bind has already attached the click listener, and it switches clicking
        // off until afterTextChanged runs.
        mTvSubmit.setClickable(false);
        Api.TOKEN = Hawk.get(Api.TokenKey);//保存的登陆token，如果没有点击登陆则一直为null
    }

    @OnClick({R.id.tv_ApplyEnter, R.id.tv_ForgetPassword, R.id.tv_submit})
    public void onClick(View v) {
        // One Intent serves all three cases, and the submit case never starts it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_ApplyEnter:
                intent.setClass(this, ApplyEnterActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_ForgetPassword:
                intent.setClass(this, ForgetPasswordActivity.class);
                intent.putExtra(ForgetPasswordActivity.typekey, "ForgetPassword");
                startActivity(intent);
                break;
            case R.id.tv_submit:
                requestLogin();//登陆请求
                break;
        }
    }

    private void requestLogin() {
        // The checks run in order and stop at the first failure with a single toast: empty phone,
        // phone rejected by Utils.isPhoneLegal, then empty password. The request is sent only when
        // all three pass.
        if (TextUtils.isEmpty(mEdPhoneNumber.getText())) {
            ToastUtil.show(this, getString(R.string.手机号不能为空));
        }else if (!Utils.isPhoneLegal(mEdPhoneNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.手机号不合法));
        }  else if (TextUtils.isEmpty(mEdPassWord.getText())) {
            ToastUtil.show(this, getString(R.string.密码不为空));
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", mEdPhoneNumber.getText().toString());
                jsonObject.put("passwd", mEdPassWord.getText().toString());
                jsonObject.put("register_id",Api.REGISTRATION_ID);//极光推送的id
                // The reply comes back to onSuccess under the Api.LOGIN url.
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
        // Selected marks that both fields hold text, but the button is made clickable in either
        // branch, so requestLogin repeats the emptiness checks.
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
                    // error "0" marks success; otherwise the server's message is shown and the
                    // user stays on this screen.
                    if (mResponseSingUp.error.equals("0")) {
                        Api.TOKEN = mResponseSingUp.getData().getToken();//保存的登陆token，如果没有点击登陆则一直为null
                        // Storing the token under Api.TokenKey lets initView restore it into
                        // Api.TOKEN on a later launch.
                        Hawk.put(Api.TokenKey,mResponseSingUp.getData().getToken());//进行储存token
                        // Push is resumed only when the reply carried a token and push is
                        // currently stopped.
                        if(Api.TOKEN!=null&&JPushInterface.isPushStopped(getApplicationContext())){
                            JPushInterface.resumePush(getApplicationContext());//恢复极光推送
                        }
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        // finish removes the login screen, so going back from MainActivity does
                        // not return to it.
                        finish();

                    } else {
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
        // Only the dialog is dismissed; the inputs keep their text so the user can retry.
        dismiss(this);
    }


}
