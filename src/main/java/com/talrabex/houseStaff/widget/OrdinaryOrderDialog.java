/*
 * A one-button dialog that shows a message and, when the button is tapped, dismisses itself and
 * calls back the onPostClick given through setmOnPostClick. The message comes from the
 * two-argument constructor and is written into the view in onCreate after binding.
 */
package com.talrabex.houseStaff.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrabex.houseStaff.R;

public class OrdinaryOrderDialog extends Dialog {
    @BindView(R.id.DialgContent)
    TextView DialgContent;
    @BindView(R.id.DialgOk)
    TextView DialgOk;
    private String Content;
    /**
     * Set through setmOnPostClick; invoked once per button tap.
     */
    private onPostClick mOnPostClick;

    public void setmOnPostClick(onPostClick mOnPostClick) {
        this.mOnPostClick = mOnPostClick;
    }

    public OrdinaryOrderDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public OrdinaryOrderDialog(Context context,String Content) {
        super(context, R.style.DialogTheme);
        this.Content=Content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ordinary_order_dialog);
        ButterKnife.bind(this);
        // With the one-argument constructor Content stays null, and the TextView shows empty text.
        DialgContent.setText(Content);
        DialgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrdinaryOrderDialog.this.dismiss();
                // setmOnPostClick must have been called before the button is tapped, since the
                // callback is used unchecked; it runs after dismiss has been requested.
                mOnPostClick.onClick();
            }
        });
    }

    public interface onPostClick {
        void onClick();
    }
}
