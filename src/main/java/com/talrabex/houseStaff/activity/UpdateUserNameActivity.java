/*
 * Lets the user edit their display name and save it to the server. initView sets the layout, binds
 * the views and pre-fills the field from the "UserName" extra; initData then titles the toolbar. A
 * submit tap posts the non-empty name to the update_name endpoint with this activity as callback.
 * A reply with error "0" shows a success toast and leaves through back(); any other reply shows
 * the server's message.
 */
package com.talrabex.houseStaff.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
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
import com.talrabex.houseStaff.widget.ClearEditText;

import org.json.JSONObject;

public class UpdateUserNameActivity extends BaseActivity implements OnRequestSuccessCallback {


    @BindView(R.id.mEdUserName)
    ClearEditText mEdUsername;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void initData() {
        initActionBar();
    }


    private void initActionBar() {
        mTvTitle.setText(R.string.修改昵称);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

    }

    /**
     * Sets result code 1005 with an Intent naming PersonActivity and finishes; the toolbar arrow
     * and a successful save both leave through here, so the caller gets the same result code
     * either way.
     */
    public void back() {
        Intent intent = new Intent();
        intent.setClass(this, PersonActivity.class);
        setResult(1005, intent);
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_update_user_name);

        ButterKnife.bind(this);
        // Called after bind, since it writes into mEdUsername.
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String UserName = intent.getStringExtra("UserName");
            if (!TextUtils.isEmpty(UserName)) {
                mEdUsername.setText(UserName);
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        requestData();

    }

    private void requestData() {
        // Only an empty string is rejected; a name of just spaces passes and is sent as typed.
        if (TextUtils.isEmpty(mEdUsername.getText().toString())) {
            ToastUtil.show(this,getString(R.string.用户名不能为空));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", mEdUsername.getText().toString());
            HttpUtils.postUrl(this, "staff/house/account/update_name", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String url, String Json) {

        // Any parse failure, including an empty body that Gson turns into null, lands in the catch
        // and shows the parse-error toast.
        try {
            Gson gson = new Gson();
            SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
            if(mSharedResponse.error.equals("0")){
                ToastUtil.show(this,getString(R.string.修改成功));
                back();
            }else{
                ToastUtil.show(this,mSharedResponse.message);
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.show(this,getString(R.string.数据解析异常));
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
