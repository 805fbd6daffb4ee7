/*
 * A dialog that shows one order's number, service title and price, taken from whichever of two
 * model types was passed to its constructor. After ButterKnife binds the views, it sizes the
 * window to four fifths of the screen width and fills the text views. Its two buttons forward to a
 * callback interface and then close the dialog. The callback has to be set before the user taps,
 * or taps do nothing.
 */
package com.ixnelix.housestaff.dialog;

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

import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.model.OrderModel;
import com.ixnelix.housestaff.model.ResponseDeatailModel;
import com.ixnelix.housestaff.utils.Utils;

public class OrderDetailsDialog extends Dialog {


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
     * Kept only to measure the screen width in onCreate.
     */
    private Context context;
    /**
     * Only one of these two models is set, depending on which constructor was used; the other
     * stays null.
     */
    private OrderModel mOrderModel;
    private ResponseDeatailModel mOrderDeatail;


    /**
     * If this is never called, both buttons are ignored and the dialog stays open.
     */
    public void setmOrderDetailsDialogClieck(OrderDetailsDialogClieck mOrderDetailsDialogClieck) {
        this.mOrderDetailsDialogClieck = mOrderDetailsDialogClieck;
    }

    private OrderDetailsDialogClieck mOrderDetailsDialogClieck;

    public OrderDetailsDialog(@NonNull Context context, OrderModel model) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.mOrderModel = model;
    }
    public OrderDetailsDialog(@NonNull Context context, ResponseDeatailModel model) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.mOrderDeatail = model;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_deail);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Multiplying before dividing keeps integer precision: for a 1079-pixel screen, 4*1079/5
        // gives 863, while 1079/5*4 would give 860.
        lp.width = 4 * Utils.getScreenW(context) / 5;
        dialogWindow.setAttributes(lp);

        // The two checks are independent, but since each constructor sets only one model, only one
        // branch runs.
        if (mOrderModel!=null){
            orderNo.setText(mOrderModel.getOrder_id());
            orderTyppe.setText(mOrderModel.getService_title());
            orderPrice.setText("￥" + mOrderModel.getService_cj());
        }
        if (mOrderDeatail!=null){
            // Requires getData() to return non-null; otherwise this line throws a
            // NullPointerException.
            orderNo.setText(mOrderDeatail.getData().getOrder_id());
            orderTyppe.setText(mOrderDeatail.getData().getService_title());
            orderPrice.setText("￥" + mOrderDeatail.getData().getService_cj());
        }
    }


    @OnClick({R.id.btn_saoma, R.id.fukuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_saoma:
                if (mOrderDetailsDialogClieck != null) {
                    mOrderDetailsDialogClieck.OrderDetailsDialogSaomaClieck();
                    // The dialog closes only when a listener exists, so without a callback it
                    // stays open after the tap.
                    dismiss();
                }
                break;
            case R.id.fukuan:
                if (mOrderDetailsDialogClieck != null) {
                    mOrderDetailsDialogClieck.OrderDetailsDialogfukuanClieck();
                    dismiss();

                }
                break;
        }
    }

    /**
     * Receives the two button actions; each is invoked just before the dialog dismisses itself.
     */
    public interface OrderDetailsDialogClieck {
        void OrderDetailsDialogSaomaClieck();

        void OrderDetailsDialogfukuanClieck();
    }
}
