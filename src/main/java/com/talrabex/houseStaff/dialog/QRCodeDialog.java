package com.talrabex.houseStaff.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrabex.houseStaff.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Shows an order's spread_link as a QR code for the customer to scan and pay the price
 * difference. The close button or a tap outside dismisses it.
 */
public class QRCodeDialog extends Dialog {
    private Context context;
    private String mLink;
    private ImageView mIvQrCode;
    private TextView mTvQrTip;
    private TextView mTvQrClose;
    private Bitmap mQrBitmap;

    public QRCodeDialog(Context context, String link) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.mLink = link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code);
        mIvQrCode = (ImageView) findViewById(R.id.mIvQrCode);
        mTvQrTip = (TextView) findViewById(R.id.mTvQrTip);
        mTvQrClose = (TextView) findViewById(R.id.mTvQrClose);
        setCanceledOnTouchOutside(true);

        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = screenW * 4 / 5; // 设置宽度
        window.setAttributes(lp);

        // The code is square and takes most of the dialog's width.
        int size = screenW * 3 / 5;
        mIvQrCode.getLayoutParams().width = size;
        mIvQrCode.getLayoutParams().height = size;
        mQrBitmap = CodeUtils.createImage(mLink, size, size, null);
        if (mQrBitmap != null) {
            mIvQrCode.setImageBitmap(mQrBitmap);
        } else {
            // No link, or the text could not be encoded.
            mIvQrCode.setVisibility(View.GONE);
            mTvQrTip.setText("暂无付款二维码");
        }

        mTvQrClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
