package com.talrabex.houseStaff.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.talrabex.houseStaff.R;

/**
 * Vertical A–Z bar. The height is split into 26 equal cells with one letter centred in each;
 * touching or sliding over the bar reports the letter under the finger, once each time it changes.
 */
public class IndexView extends View {

    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnIndexChangeListener {
        void onIndexChange(String word);
    }

    private OnIndexChangeListener mOnIndexChangeListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor;
    private final int mTouchColor;
    private final float mMaxTextSize;
    /**
     * Letter under the finger, or -1 when the bar is not being touched.
     */
    private int mTouchIndex = -1;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNormalColor = ContextCompat.getColor(context, R.color.text_second);
        mTouchColor = ContextCompat.getColor(context, R.color.theme);
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener onIndexChangeListener) {
        mOnIndexChangeListener = onIndexChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cellHeight = getCellHeight();
        if (width <= 0 || cellHeight <= 0) {
            return;
        }
        // The letters shrink to fit a short bar and never grow past 13sp.
        mPaint.setTextSize(Math.min(mMaxTextSize, Math.min(cellHeight, width) * 0.8f));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float centerX = getPaddingLeft() + width / 2f;
        for (int i = 0; i < WORDS.length; i++) {
            boolean touched = i == mTouchIndex;
            mPaint.setColor(touched ? mTouchColor : mNormalColor);
            mPaint.setTypeface(touched ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Baseline that centres the glyphs vertically in cell i.
            float centerY = getPaddingTop() + cellHeight * i + cellHeight / 2f;
            float baseline = centerY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(WORDS[i], centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the slide.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                updateTouchIndex(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateTouchIndex(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * A finger above or below the bar counts as the first or last letter.
     */
    private void updateTouchIndex(float y) {
        float cellHeight = getCellHeight();
        if (cellHeight <= 0) {
            return;
        }
        int index = (int) ((y - getPaddingTop()) / cellHeight);
        index = Math.max(0, Math.min(index, WORDS.length - 1));
        if (index != mTouchIndex) {
            mTouchIndex = index;
            invalidate();
            if (mOnIndexChangeListener != null) {
                mOnIndexChangeListener.onIndexChange(WORDS[index]);
            }
        }
    }

    private float getCellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) WORDS.length;
    }
}
