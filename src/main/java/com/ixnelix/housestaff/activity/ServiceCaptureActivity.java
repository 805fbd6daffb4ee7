/*
 * Scans a code with an embedded zxing CaptureFragment and submits the decoded text as auth_code,
 * together with an order id, to pay that order. initView reads the order_id extra, binds the
 * views, and puts the capture fragment into fl_my_container with a custom layout and the decode
 * callback. initData sets the title and the back action. A decoded result triggers a payment
 * request that uses this activity as its callback. Error "0" closes the screen; any other error
 * shows the server's message.
 */
package com.ixnelix.housestaff.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.model.SharedResponse;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.json.JSONObject;

public class ServiceCaptureActivity extends BaseActivity implements OnRequestSuccessCallback {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.seach_iv)
    ImageView seachIv;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.MivRinghtImaged)
    ImageView MivRinghtImaged;
    @BindView(R.id.mlaoutRight)
    LinearLayout mlaoutRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.activity_second)
    LinearLayout activitySecond;
    /**
     * Comes from the launching intent's "order_id" extra. If the extra is absent, the value is
     * null, and JSONObject.put then leaves the key out of the request body.
     */
    private String mCurrentOrder_id;

    /**
     * Receives results from the capture fragment: decoded text starts the payment request, and a
     * failed decode only shows a toast.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            requestCodepay(result);
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtil.show(ServiceCaptureActivity.this, "解析失败");
        }
    };

    @Override
    protected void initData() {
        tvTitle.setText(getString(R.string.扫一扫));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_service_capture);
        ButterKnife.bind(this);
        // Read before the fragment is attached, so the order id is already set when a scan result
        // arrives.
        mCurrentOrder_id=getIntent().getStringExtra("order_id");
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // The callback is set before the fragment is committed, so no result can be delivered
        // without a receiver.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    private void requestCodepay(String result) {
        try {
            // Builds the body {"order_id": ..., "auth_code": ...}. A failure while building it is
            // printed, and no request is sent.
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("order_id",mCurrentOrder_id);
            jsonObject.put("auth_code",result);
            // Passing this activity as the callback routes the responses to onSuccess,
            // onBeforeAnimate and onErrorAnimate below.
            HttpUtils.postUrl(this, "staff/house/order/codepay",jsonObject.toString(),this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        // Closes the progress dialog that onBeforeAnimate opened for this request.
        dismiss(this);
        try {
            Gson gson = new Gson();
            SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
            // Bad JSON or a null error field throws here; the exception is only printed, and no
            // toast appears.
            if (sharedResponse.error.equals("0")) {
                ToastUtil.show(ServiceCaptureActivity.this, "支付成功");
                // The activity finishes only on success, so the scanner screen stays open after a
                // rejected payment.
                finish();
            } else {
                ToastUtil.show(ServiceCaptureActivity.this, sharedResponse.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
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
