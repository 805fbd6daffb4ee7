/*
 * The field watches its own text, so focus changes and edits both feed one place,
 * setClearIconVisible, which puts the clear icon in the right drawable slot only when it should be
 * shown and the icon is enabled. onTouchEvent then reads that slot: a release there means the icon
 * is on screen, and a release over the right padding empties the text.
 */
package com.talrabex.houseStaff.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.talrabex.houseStaff.R;

/**
 * An EditText with a clear icon at its right end, shown while it has focus and text; a tap on
 * the icon empties it.
 */
public class ClearEditText extends EditText implements TextWatcher {
    private Drawable mClearDrawable;
    private boolean mClearIconEnabled = true;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is a square the size of the text; setCompoundDrawables draws drawables with the
        // bounds already set on them, so setBounds must come first.
        mClearDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_clear);
        int size = (int) getTextSize();
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(this);
        // The icon starts hidden even when the layout gives initial text, until the field gains
        // focus.
        setClearIconVisible(false);
    }

    /**
     * false keeps the clear icon hidden, for a field that must not be edited.
     */
    public void setClearIconEnabled(boolean enabled) {
        mClearIconEnabled = enabled;
        // Once hidden here, the icon returns only on a later focus or text change, and only if
        // enabled is true.
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot (index 2) changes; the left, top and bottom drawables are passed
        // back as they were.
        setCompoundDrawables(drawables[0], drawables[1], visible && mClearIconEnabled ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the icon's width, so with width 300 and total right
        // padding 48, a release at x > 252 counts as a tap on the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // Clearing fires onTextChanged with length 0, which hides the icon; the event still
            // goes to super for cursor and focus handling.
            setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
