/*
 * Shows a dialog with three preset cancel reasons, a free-text note, and confirm and cancel
 * buttons. onCreate inflates the layout and binds the fields. It then makes ok and cancel each
 * call the caller's listener, if one is set, and dismiss the dialog. Tapping a reason resets all
 * three to the normal look, highlights the tapped one and stores its text in mainThing, so at most
 * one reason is highlighted. Callers set listeners through the chained setters at any time before
 * a button is tapped, and can read mainThing and note inside those listeners.
 */
package com.ixnelix.housestaff.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnelix.housestaff.R;

public class CancelOrderDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.youshi)
    TextView youshi;
    @BindView(R.id.laibuji)
    TextView laibuji;
    @BindView(R.id.bushufu)
    TextView bushufu;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Public so a caller's listener can read the typed text directly.
     */
    @BindView(R.id.note)
    public EditText note;
    /**
     * Empty until a reason is tapped, and afterwards holds the text of the last tapped reason.
     */
    public String mainThing = "";
    /**
     * Used to look up the drawables and colors in onClick and reverseView.
     */
    Context context;

    public CancelOrderDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    /**
     * Both listeners stay null unless set, and the button handlers check for null before calling
     * them.
     */
    View.OnClickListener negativeListener;
    View.OnClickListener positiveListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_cancel_order_dialog);
        // Must follow setContentView, because binding looks the views up in the dialog's content;
        // the fields are null until then.
        ButterKnife.bind(this);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it can still read mainThing and note while
                // the dialog is showing.
                if (positiveListener != null) {
                    positiveListener.onClick(v);

                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Receives clicks only from the three reason views, through the binder's debouncing listeners.
     */
    @Override
    @OnClick({R.id.youshi, R.id.laibuji, R.id.bushufu})
    public void onClick(View view) {
        // Resetting first keeps only one reason highlighted: tapping youshi and then bushufu
        // leaves only bushufu highlighted and mainThing set to bushufu's text.
        reverseView();
        // An id matching no case leaves all three reasons unhighlighted and mainThing unchanged.
        switch (view.getId()) {
            case R.id.youshi:
                youshi.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cancel_item_pre_bg));
                youshi.setTextColor(context.getResources().getColor(R.color.theme));
                mainThing = youshi.getText().toString();
                break;
            case R.id.laibuji:
                laibuji.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cancel_item_pre_bg));
                laibuji.setTextColor(context.getResources().getColor(R.color.theme));
                mainThing = laibuji.getText().toString();
                break;
            case R.id.bushufu:
                bushufu.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cancel_item_pre_bg));
                bushufu.setTextColor(context.getResources().getColor(R.color.theme));
                mainThing = bushufu.getText().toString();
                break;
        }

    }


    /**
     * Gives all three reasons the normal background and the lightBlack text color.
     */
    private void reverseView() {
        youshi.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cancel_item_nomal_bg));
        laibuji.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cancel_item_nomal_bg));
        bushufu.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cancel_item_nomal_bg));
        youshi.setTextColor(context.getResources().getColor(R.color.lightBlack));
        laibuji.setTextColor(context.getResources().getColor(R.color.lightBlack));
        bushufu.setTextColor(context.getResources().getColor(R.color.lightBlack));
    }


    /**
     * Returns this so calls can be chained, as in new
     * CancelOrderDialog(ctx).setPositiveButton(l).show().
     */
    public CancelOrderDialog setPositiveButton(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public CancelOrderDialog setNegativeButton(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }
}
