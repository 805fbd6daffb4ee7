/*
 * A dialog that asks for an income amount. When the button is pressed, it rejects empty input with
 * a toast, and otherwise passes the typed text to a listener and closes. Its width is set to four
 * fifths of the screen when it is created.
 */
package com.ixnelix.housestaff.dialog;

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

import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.utils.Utils;

public class PayMoneyDialog extends Dialog {
    private Context context;
    @BindView(R.id.Ed_paymoney)
    EditText EdPaymoney;
    @BindView(R.id.Btn_next)
    TextView BtnNext;
    /**
     * Without this listener, a non-empty entry is silently ignored and the dialog stays open.
     */
    private PayMoneyDialogClieckListener mPayMoneyDialogClieckListener;

    public void setmPayMoneyDialogClieckListener(PayMoneyDialogClieckListener mPayMoneyDialogClieckListener) {
        this.mPayMoneyDialogClieckListener = mPayMoneyDialogClieckListener;
    }

    public PayMoneyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_money);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = 4 * Utils.getScreenW(context) / 5;
        dialogWindow.setAttributes(lp);

        // The listener is attached here because BtnNext is only non-null after ButterKnife.bind
        // above.
        BtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true only for null or zero-length text, so input made only
                // of spaces passes this check.
                if (TextUtils.isEmpty(EdPaymoney.getText())) {
                    ToastUtil.show(context,"收入金额不能为空" );
                }else {
                    if (mPayMoneyDialogClieckListener!=null){
                        // The raw text is passed on without parsing, so "12.5" arrives as the
                        // string "12.5", and any validation of the number falls to the listener.
                        mPayMoneyDialogClieckListener.paymoney(EdPaymoney.getText().toString());
                        dismiss();
                    }
                }
            }
        });

    }

    /**
     * Receives the entered amount as typed, before the dialog dismisses itself.
     */
    public interface PayMoneyDialogClieckListener {
        void paymoney(String paymoney);
    }
}
