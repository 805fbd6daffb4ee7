/*
 * Pops up an order summary showing number, service type and price, sized to four fifths of the
 * screen width. The data comes from whichever constructor was used: a list-style OrderModel or a
 * fetched ResponseDeatailModel. Views are bound in onCreate, so fields are filled only when the
 * dialog is first shown. The scan button and the payment button each call the registered listener
 * and then close the dialog.
 */
package com.talrabex.houseStaff.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.model.OrderModel;
import com.talrabex.houseStaff.model.ResponseDeatailModel;
import com.talrabex.houseStaff.utils.Utils;

public class OrderDetailsDialog extends Dialog {
    private Context context;
    private OrderModel mOrderModel;
    private ResponseDeatailModel mOrderDeatail;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.orderTyppe)
    TextView orderTyppe;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.btn_saoma)
    LinearLayout btnSaoma;
    @BindView(R.id.fukuan)
    LinearLayout fukuan;

    /**
     * Optional. While it is unset, both buttons do nothing and the dialog stays open.
     */
    private OrderDetailsDialogClieck mOrderDetailsDialogClieck;

    public void setmOrderDetailsDialogClieck(OrderDetailsDialogClieck mOrderDetailsDialogClieck) {
        this.mOrderDetailsDialogClieck = mOrderDetailsDialogClieck;
    }

    /**
     * Each constructor sets only its own model, so exactly one of the two fill-in blocks in
     * onCreate runs.
     */
    public OrderDetailsDialog(@NonNull Context context, OrderModel mOrderModel) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.mOrderModel = mOrderModel;
    }
    public OrderDetailsDialog(@NonNull Context context, ResponseDeatailModel mOrderDeatail) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.mOrderDeatail = mOrderDeatail;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_deail);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer math multiplies before dividing, for example a 1080 px screen gives 1080 * 4 / 5
        // = 864 px.
        lp.width = (Utils.getScreenW(context)) * 4 / 5; // 设置宽度
        window.setAttributes(lp);

        if (mOrderModel != null) {
            orderNo.setText(mOrderModel.getOrder_id());

            orderTyppe.setText(mOrderModel.getService_title());

            // The amount is shown as returned, with a yuan sign prefixed and no formatting or
            // rounding.
            orderPrice.setText("￥" + mOrderModel.getService_cj());
        }
        if(mOrderDeatail != null){
           // The detail model wraps the order in getData(), which must be non-null here or this
           // line throws.
           orderNo.setText(mOrderDeatail.getData().getOrder_id());
            orderTyppe.setText(mOrderDeatail.getData().getService_title());
            orderPrice.setText("￥" + mOrderDeatail.getData().getService_cj());
        }
    }

    @OnClick({R.id.btn_saoma, R.id.fukuan})
    public void onViewClicked(View view) {
        // One handler serves both clickable layouts, so the branch is chosen by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.btn_saoma:
                if (mOrderDetailsDialogClieck != null) {
                    mOrderDetailsDialogClieck.OrderDetailsDialogSaomaClieck();
                    // The dialog dismisses only after the listener has run, and only if a listener
                    // exists.
                    this.dismiss();
                }
                break;
            case R.id.fukuan:
                if (mOrderDetailsDialogClieck != null) {
                    mOrderDetailsDialogClieck.OrderDetailsDialogfukuanClieck();
                    this.dismiss();
                }
                break;
        }
    }

    /**
     * Carries the two button actions back to the caller; the dialog itself performs neither
     * action.
     */
    public interface OrderDetailsDialogClieck {
        void OrderDetailsDialogSaomaClieck();

        void OrderDetailsDialogfukuanClieck();
    }
}
