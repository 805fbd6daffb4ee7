/*
 * Build it, set the text and listeners through the chained setters, then show it. Each button
 * first calls its listener and then dismisses the dialog, so a listener never has to close it.
 */
package com.talrabex.houseStaff.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrabex.houseStaff.R;

/**
 * A title, a message and two buttons (one in single-button mode). Each button runs its listener,
 * if any, and closes the dialog.
 */
public class CallDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mTvNegative;
    private TextView mTvPositive;

    public CallDialog(Context context) {
        // Two-button mode by default.
        this(context, false);
    }

    public CallDialog(Context context, boolean issingleBtn) {
        // The content view is set here, so the setters work before show().
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_call);
        mTvTitle = (TextView) findViewById(R.id.mTvCallTitle);
        mTvMessage = (TextView) findViewById(R.id.mTvCallMessage);
        mTvNegative = (TextView) findViewById(R.id.mTvCallNegative);
        mTvPositive = (TextView) findViewById(R.id.mTvCallPositive);
        // GONE, so the hidden button takes no space; setNegativeButton still sets its text and
        // listener, but the button stays hidden.
        mTvNegative.setVisibility(issingleBtn ? View.GONE : View.VISIBLE);
        // The title stays hidden until a non-empty one is set; null or "" hides it again.
        setTipTitle(null);
    }

    public CallDialog setTipTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CallDialog setMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }

    public CallDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(mTvNegative, text, listener);
        return this;
    }

    public CallDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(mTvPositive, text, listener);
        return this;
    }

    /**
     * Each call replaces that button's earlier listener.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Checked so a listener that already dismissed the dialog does not lead to a
                // second dismiss.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
}
