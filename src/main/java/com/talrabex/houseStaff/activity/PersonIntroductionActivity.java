/*
 * Edits and saves the account's introduction text. initData sets up the toolbar and fills the text
 * box from the "UserInfo" intent extra. A submit tap sends the text as JSON through HttpUtils,
 * with this activity as the callback. The callbacks pair up: onBeforeAnimate shows a progress
 * dialog that onSuccess or onErrorAnimate dismisses, and a response whose error is "0" closes the
 * screen.
 */
package com.talrabex.houseStaff.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.model.SharedResponse;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;

import org.json.JSONObject;

public class PersonIntroductionActivity extends BaseActivity implements OnRequestSuccessCallback{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.mEdContent)
    EditText mEdContent;

    @Override
    protected void initData() {
        initActionBar();
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Submit is marked selected whether or not an extra arrives.
        mTvSubmit.setSelected(true);
        if (intent != null) {
            String info = intent.getStringExtra("UserInfo");
            // An absent or empty extra leaves the field with whatever text the layout gives it.
            if (!TextUtils.isEmpty(info)) {
                mEdContent.setText(info);
            }
        }
    }

    private void initActionBar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText(getString(R.string.个人简介));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_person_introduction);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_submit)
    public void onClieck(View view){
        switch (view.getId()){
            case R.id.tv_submit:
                requestInfo();
                break;
        }
    }

    private void requestInfo() {
        // TextUtils.isEmpty rejects only zero length, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(mEdContent.getText().toString())) {
            ToastUtil.show(this,getString(R.string.简介不能为空));
        }else {
            try {
                JSONObject jsonObject = new JSONObject();
                // For the input Hello the request body becomes {"intro":"Hello"}.
                jsonObject.put("intro", mEdContent.getText().toString());
                HttpUtils.postUrl(PersonIntroductionActivity.this, "staff/house/account/update_intro",
                        jsonObject.toString(), PersonIntroductionActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



    }

    @Override
    public void onSuccess(String url, String Json) {
        dismiss(PersonIntroductionActivity.this);
        Gson gson = new Gson();
        SharedResponse mModel = gson.fromJson(Json, SharedResponse.class);
        // error is compared as a string, so only the exact text "0" counts as success. Any other
        // value shows the server's message and keeps the screen open.
        if (mModel.error.equals("0")) {
            ToastUtil.show(this, getString(R.string.修改成功));
            finish();
        } else {
            ToastUtil.show(this, mModel.message);
        }
    }

    @Override
    public void onBeforeAnimate() {
        showProgressDialog(PersonIntroductionActivity.this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(PersonIntroductionActivity.this);
    }
}
