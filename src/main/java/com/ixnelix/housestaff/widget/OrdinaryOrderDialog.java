/*
 * Shows a single message with one confirm button. The message comes from the two-argument
 * constructor. onCreate inflates the layout, binds the views and shows the text. It then makes the
 * button dismiss the dialog and call the registered onPostClick callback. A callback must be
 * registered through setmOnPostClick before the button is tapped, because the handler calls it
 * directly.
 */
package com.ixnelix.housestaff.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelix.housestaff.R;

public class OrdinaryOrderDialog extends Dialog {
    @BindView(R.id.DialgContent)
    TextView DialgContent;
    @BindView(R.id.DialgOk)
    TextView DialgOk;
    /**
     * Stays null when the one-argument constructor is used, so the message view is then given null
     * text.
     */
    private String Content;

    public interface onPostClick {
        void onClick();
    }

    public void setmOnPostClick(onPostClick mOnPostClick) {
        this.mOnPostClick = mOnPostClick;
    }

    private onPostClick mOnPostClick;

    public OrdinaryOrderDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public OrdinaryOrderDialog(Context context, String content) {
        super(context, R.style.DialogTheme);
        Content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ordinary_order_dialog);
        // Binding must come after setContentView, or the two fields used next would still be null.
        ButterKnife.bind(this);
        DialgContent.setText(Content);
        DialgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismiss();
                mOnPostClick.onClick();
            }
        });

    }
}
