/*
 * Scans a code with the camera and submits it as payment for an order. initView reads the order id
 * from the launching intent and places a scanning fragment in the container. When the fragment
 * decodes a code, its text is posted together with the order id, and the activity handles the
 * request callbacks itself. A progress dialog opens before the request and closes on success or
 * error. An error value of "0" shows a toast and closes the screen, and any other value shows the
 * server's message.
 */
package com.talrabex.houseStaff.activity;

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
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.model.SharedResponse;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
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
     * Read once in initView. If the extra is missing it stays null, and it is sent with every
     * scanned code.
     */
    private    String Order_id;
    @Override
    protected void initData() {
        // Uses tvTitle and toolbar, so this needs the binding done in initView first.
        tvTitle.setText(getString(R.string.扫一扫));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void initView() {
        setContentView(R.layout.activity_service_capture);
        ButterKnife.bind(this);
        Order_id=getIntent().getStringExtra("order_id");
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // The scanner replaces whatever fl_my_container holds. This works only after
        // setContentView has created that container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }
    /**
     * A field initializer, so it already exists when initView hands it to the fragment.
     */
    CodeUtils.AnalyzeCallback   analyzeCallback=new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            requestCodepay(result);
        }
        @Override
        public void onAnalyzeFailed() {
           ToastUtil.show(ServiceCaptureActivity.this,"解析失败");
        }
    };
    /**
     * JSONObject.put declares a checked exception, hence the try. On any failure the trace is
     * printed and no request is sent.
     */
    private void requestCodepay(String code){
            try {
                JSONObject  jsonObject=new JSONObject();
                jsonObject.put("order_id",Order_id);
                jsonObject.put("auth_code",code);
                HttpUtils.postUrl(this, "staff/house/order/codepay", jsonObject.toString(),this);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    @Override
    public void onSuccess(String url, String Json) {
        // Closes the progress dialog that onBeforeAnimate opened for this request.
        dismiss(this);
        try {
            Gson gson=new Gson();
            SharedResponse sharedResponse=  gson.fromJson(Json,SharedResponse.class);
            // A null error field or an unparsable reply throws here, and the exception is only
            // printed, with nothing shown to the user.
            if(sharedResponse.error.equals("0")){
                ToastUtil.show(this,"支付成功");
                finish();
            }else {
                ToastUtil.show(this,sharedResponse.message);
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
