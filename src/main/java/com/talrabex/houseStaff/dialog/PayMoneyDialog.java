/*
 * Asks for an amount in a dialog four fifths of the screen wide and hands the typed text to a
 * registered listener. After binding its views in onCreate, it attaches a click handler to the
 * next button. That handler rejects an empty entry with a toast; otherwise it passes the text on
 * and closes the dialog.
 */
package com.talrabex.houseStaff.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.utils.Utils;

public class PayMoneyDialog extends Dialog {
    private Context context;
    /**
     * Without a listener, a non-empty entry is neither delivered nor dismissed, so the dialog
     * stays open.
     */
    private PayMoneyDialogClieckListener mPayMoneyDialogClieckListener;

    public void setmPayMoneyDialogClieckListener(PayMoneyDialogClieckListener mPayMoneyDialogClieckListener) {
        this.mPayMoneyDialogClieckListener = mPayMoneyDialogClieckListener;
    }

    @BindView(R.id.Ed_paymoney)
    EditText EdPaymoney;
    @BindView(R.id.Btn_next)
    TextView BtnNext;

    public PayMoneyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_money);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 720 px wide screen gives 720 * 4 / 5 = 576 px; multiplying first keeps
        // integer truncation small.
        lp.width = (Utils.getScreenW(context)) * 4 / 5; // 设置宽度
        window.setAttributes(lp);

        BtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; any non-empty text, including spaces, passes
                // through unparsed.
                if (TextUtils.isEmpty(EdPaymoney.getText())) {
                    ToastUtil.show(context, "收入金额不能为空");
                } else {
                    if (mPayMoneyDialogClieckListener != null) {
                        // The amount arrives as the raw string, so the listener must parse and
                        // validate it itself.
                        mPayMoneyDialogClieckListener.paymoney(EdPaymoney.getText().toString());
                        dismiss();
                    }

                }
            }
        });
    }

    public interface PayMoneyDialogClieckListener {
        void paymoney(String money);
    }

}
