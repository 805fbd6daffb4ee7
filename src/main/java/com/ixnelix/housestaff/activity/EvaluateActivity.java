/*
 * Shows the evaluation left on one order: avatar, nickname, star score and written comment.
 * initView inflates the layout and binds the views; initData titles the toolbar, freezes the
 * rating bar, reads the order id from the launching intent and posts it to the comment endpoint,
 * and onResume posts it again. The reply reaches onSuccess, which parses it with Gson and fills
 * the views when the error code is "0", while onBeforeAnimate and onErrorAnimate show and hide the
 * progress dialog.
 */
package com.ixnelix.housestaff.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.model.Reponse_Evaluate;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.utils.Utils;
import com.ixnelix.housestaff.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * 查看评价页面
 */

public class EvaluateActivity extends BaseActivity implements OnRequestSuccessCallback {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvUserHead)
    CircleImageView mIvUserHead;
    @BindView(R.id.mTvUserName)
    TextView mTvUserName;
    @BindView(R.id.mUserScore)
    TextView mUserScore;
    @BindView(R.id.mRatingBarScoure)
    RatingBar mRatingBarScoure;
    @BindView(R.id.mTvTextContent)
    TextView mTvTextContent;
    /**
     * Intent extra key that carries the order id; OrderId holds the value read with it and is sent
     * as order_id.
     */
    private  String OrderIdKey="OrderIdKey";

    private  String OrderId;
    @Override
    protected void initData() {
        initActionbar();
    }

    private void initActionbar() {
        mTvTitle.setText(getString(R.string.查看评价));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initOtherView();
        initIntent();
    }

    /**
     * @方法: initOtherView
     * @描述: 初始化其他控件
     */
    private void initOtherView() {
        // The page only displays a score, so the rating bar is made non-clickable.
        mRatingBarScoure.setClickable(false);
    }


    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
           OrderId= intent.getStringExtra(OrderIdKey);
           requestData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * The body is {"order_id": OrderId}; with a null id org.json drops the key and sends {}. A
     * JSON exception is only printed, and no request goes out.
     */
    private void requestData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", OrderId);
            HttpUtils.postUrl(this,"staff/house/order/seecomment", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(String url, String Json) {
        dismiss(this);
        Gson gson = new Gson();
        switch (url){
            case "staff/house/order/seecomment":
                try {
                    Reponse_Evaluate mModel=  gson.fromJson(Json,Reponse_Evaluate.class);
                    // Error code "0" means success; any other code shows the server's message. An
                    // exception here, including one thrown while binding, ends in the generic
                    // parse-error toast.
                    if(mModel.getError().equals("0")){
                        bindViewData(mModel);
                    }else{
                        ToastUtil.show(this,mModel.getMessage());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(this,getString(R.string.数据解析异常));
                }
                break;
        }
    }

    /**
     * @方法: bindViewData
     * @描述: 设置数据
     */
    private void bindViewData(Reponse_Evaluate mModel) {
        Utils.loadImageWithyuan(this,mIvUserHead,mModel.getData().getUser().getFace());
        mTvUserName.setText(mModel.getData().getUser().getNickname());
        // The score arrives as a string, e.g. "4.5" becomes 4.5f stars; a non-numeric value throws
        // and is reported by the catch in onSuccess.
        mRatingBarScoure.setStar(Float.parseFloat(mModel.getData().getScore()));
        // A null or empty comment hides the text view instead of leaving a blank line.
        if (mModel.getData().getContent()!=null&&mModel.getData().getContent().length()>0){
            mTvTextContent.setText(mModel.getData().getContent());
        }else{
            mTvTextContent.setVisibility(View.GONE);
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
