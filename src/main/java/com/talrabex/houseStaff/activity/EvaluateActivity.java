/*
 * Shows the review left on one order: it takes the order id from the launch intent, posts it to
 * the staff comment endpoint, and fills the avatar, nickname, star rating and text from the reply.
 * HttpUtils reports back through the OnRequestSuccessCallback methods, which show the progress
 * dialog before a request and dismiss it on success or error. The request is sent from initData
 * and again on every onResume.
 */
package com.talrabex.houseStaff.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.model.Reponse_Evaluate;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.utils.Utils;
import com.talrabex.houseStaff.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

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
     * The launching screen must pass the order id under this extra name.
     */
    private String OrderIdKey="OrderIdKey";
    private String OrderId;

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

    private void initOtherView() {
        // Stops the rating bar from reacting to taps, so it only displays the score.
        mRatingBarScoure.setClickable(false);
    }

    private void initIntent(){
        Intent intent=getIntent();
        if(intent!=null){
            // OrderId stays null when the extra is missing; JSONObject.put with a null value
            // removes the key, so the request then carries an empty object.
            OrderId=intent.getStringExtra(OrderIdKey);
            requestData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    private void requestData(){
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("order_id",OrderId);
            HttpUtils.postUrl(this, "staff/house/order/seecomment",jsonObject.toString(),this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_evaluate);
        // Binding must follow setContentView, because each bound view is looked up in the inflated
        // layout and a missing one throws.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(String url, String Json) {
       dismiss(this);
        Gson gson=new Gson();
        switch (url){
            case "staff/house/order/seecomment":
                try {
                    Reponse_Evaluate mModel=gson.fromJson(Json, Reponse_Evaluate.class);
                    // An error code of "0" means success; any other code shows the server's
                    // message instead. A null reply or error field throws and lands in the catch
                    // below.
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

    private void bindViewData(Reponse_Evaluate mModel){
        Utils.loadImageWithyuan(this,mIvUserHead,mModel.getData().getUser().getFace());
         mTvUserName.setText(mModel.getData().getUser().getNickname());
         // parseFloat turns a score of "4.5" into 4.5 stars but throws on a null or non-numeric
         // score; that exception reaches the catch in onSuccess, which shows the parse-error
         // toast.
         mRatingBarScoure.setStar(Float.parseFloat(mModel.getData().getScore()));
         // An empty or missing review text hides the text view instead of showing a blank line.
         if(mModel.getData().getContent()==null || mModel.getData().getContent().length()<=0)
         {
             mTvTextContent.setVisibility(View.GONE);
         }else{
             mTvTextContent.setText(mModel.getData().getContent());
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
