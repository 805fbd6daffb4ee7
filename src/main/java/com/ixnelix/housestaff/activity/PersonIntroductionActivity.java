/*
 * Screen for editing a personal introduction. Text passed in the UserInfo extra prefills the edit
 * box. Tapping submit posts the text as JSON under "intro" to staff/house/account/update_intro.
 * The activity is its own request callback: onBeforeAnimate shows a progress dialog,
 * onErrorAnimate hides it, and onSuccess hides it, parses a SharedResponse and acts on its error
 * code.
 */
package com.ixnelix.housestaff.activity;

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
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.model.SharedResponse;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;

import org.json.JSONObject;

/**
* 个人简介页面
*/
public class PersonIntroductionActivity extends BaseActivity implements OnRequestSuccessCallback {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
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
      // Submit is marked selected whether or not an extra is present.
      mTvSubmit.setSelected(true);
      if(intent!=null){
          String info = intent.getStringExtra("UserInfo");
          // A missing or empty extra leaves the box as the layout defines it.
          if(!TextUtils.isEmpty(info)){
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

    @OnClick({R.id.tv_submit})
    public void onClieck(View view) {
        switch (view.getId()) {
            case R.id.tv_submit://保存
                requestInfo();
                break;
            default:
                break;
        }
    }

    private void requestInfo() {
        // Empty input never reaches the network; the user gets a toast instead.
        if(!TextUtils.isEmpty(mEdContent.getText().toString())){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("intro",mEdContent.getText().toString());
                HttpUtils.postUrl(this, "staff/house/account/update_intro",jsonObject.toString(),this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
           ToastUtil.show(this,getString(R.string.简介不能为空));
        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        // The dialog is dismissed before parsing so it closes whatever the outcome.
        dismiss(this);
        Gson gson = new Gson();
        SharedResponse mModel = gson.fromJson(Json, SharedResponse.class);
        // For example, a response with error "0" shows the success toast and closes the screen.
        // Any other error value shows the server message and keeps the text open for editing.
        if (mModel.error.equals("0")){
            ToastUtil.show(PersonIntroductionActivity.this,getString(R.string.修改成功));
            finish();
        }else{
            ToastUtil.show(this,mModel.message);
        }
    }

    @Override
    public void onBeforeAnimate() {
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }
}
