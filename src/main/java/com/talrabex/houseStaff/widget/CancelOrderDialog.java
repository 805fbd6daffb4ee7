/*
 * A dialog that lets the user pick one of three cancel reasons, type a note, then confirm or back
 * out. onCreate inflates the layout, binds the fields through ButterKnife, and wires ok and cancel
 * to the listeners given earlier through setPositiveButton and setNegativeButton; both buttons
 * dismiss afterwards. Taps on the three reason views reach onClick, which resets all three styles,
 * highlights the tapped one and copies its label into mainThing. Callers read mainThing and note
 * to get the choice and the typed text. The bound fields are null until onCreate has run.
 */
package com.talrabex.houseStaff.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrabex.houseStaff.R;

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
     * Public so a caller, typically from the positive listener, can read the typed text.
     */
    @BindView(R.id.note)
    public EditText note;

    /**
     * Kept for the drawable and colour lookups in onClick and reverseView.
     */
    Context context;
    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;
    /**
     * Stays empty if ok is pressed before any reason was tapped.
     */
    public String mainThing = "";

    public CancelOrderDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_cancel_order_dialog);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // content.
        ButterKnife.bind(this);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no positive listener set, ok only dismisses; the listener runs before
                // dismiss is requested.
                if (positiveListener != null) positiveListener.onClick(v);
                CancelOrderDialog.this.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) negativeListener.onClick(v);
                CancelOrderDialog.this.dismiss();
            }
        });
    }

    @Override
    @OnClick({R.id.youshi, R.id.laibuji, R.id.bushufu})
    public void onClick(View view) {
        // Resetting all three first keeps only one reason highlighted: tapping laibuji after
        // youshi returns youshi to the normal background and lightBlack text.
        reverseView();
        switch (view.getId()) {
            case R.id.youshi:
                youshi.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cancel_item_pre_bg));
                youshi.setTextColor(context.getResources().getColor(R.color.theme));
                // The displayed label becomes the chosen reason, replacing any earlier choice.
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

                // Any other id leaves all three reset and mainThing unchanged.
                default:
                    break;
        }
    }

    private void reverseView() {
        youshi.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cancel_item_nomal_bg));
        laibuji.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cancel_item_nomal_bg));
        bushufu.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cancel_item_nomal_bg));
        youshi.setTextColor(context.getResources().getColor(R.color.lightBlack));
        laibuji.setTextColor(context.getResources().getColor(R.color.lightBlack));
        bushufu.setTextColor(context.getResources().getColor(R.color.lightBlack));
    }

    /**
     * Replaces any earlier listener and returns this, so both setters can be chained before show.
     */
    public CancelOrderDialog setPositiveButton(View.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public CancelOrderDialog setNegativeButton(View.OnClickListener listener) {
        negativeListener = listener;
        return this;
    }
}
