/*
 * Screen for changing the staff member's nickname. initView inflates and binds the layout, then
 * fills the field with the name passed in. initData sets the title and back navigation. Submit
 * posts the trimmed-free field text to the update_name endpoint. On a success reply it shows a
 * toast and calls back, which returns result code 1005 to the caller and finishes. Any other reply
 * shows the server's message.
 */
package com.ixnelix.housestaff.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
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
import com.ixnelix.housestaff.widget.ClearEditText;

import org.json.JSONObject;

/**
 * 修改昵称
 */

public class UpdateUserNameActivity extends BaseActivity  implements OnRequestSuccessCallback {
    @BindView(R.id.mEdUserName)
    ClearEditText mEdUsername;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void initData() {
        initActionBar();
    }

    private void initActionBar() {
        mTvTitle.setText(R.string.修改昵称);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();//返回上页
            }
        });
    }

    /**
     * Shared by the toolbar and a successful update, so the caller gets result code 1005 whether
     * or not the name changed.
     */
    public void back() {
        Intent intent = new Intent();
        intent.setClass(this,PersonActivity.class);
        setResult(1005, intent);
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_update_user_name);

        ButterKnife.bind(this);
        // Runs after bind because it writes into the bound name field.
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null){
            String UserName = intent.getStringExtra("UserName");
            if ( !TextUtils.isEmpty( UserName)){
                mEdUsername.setText(UserName);
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        requestData();
    }

    private void requestData() {
        // Only emptiness is checked; a name of spaces is sent as typed.
        if (TextUtils.isEmpty(mEdUsername.getText().toString())){
            ToastUtil.show(this,getString(R.string.用户名不能为空));
        }else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name",mEdUsername.getText().toString());
                HttpUtils.postUrl(this, "staff/house/account/update_name",jsonObject.toString(),this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        // Only one request is made from this screen, so the url is not checked. A null error field
        // throws here and falls to the parse-failure toast.
        try {
            Gson gson = new Gson();
            SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
            if (mSharedResponse.error.equals("0")) {
                ToastUtil.show(this,getString(R.string.修改成功));
                back();
            } else {
                ToastUtil.show(this,mSharedResponse.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this, getString(R.string.数据解析异常));
        }
    }

    @Override
    public void onBeforeAnimate() {
        dismiss(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }
}
