/*
 * Each of the five stars is drawn in two passes from the same path: first whole in the empty
 * colour, then in the theme colour clipped to the part of the score that falls on that star.
 * setStar keeps the score between 0 and 5 and redraws, and onMeasure asks for a default of 20dp
 * per star.
 */
package com.talrabex.houseStaff.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.talrabex.houseStaff.R;

/**
 * Five stars, filled up to the score set with setStar (half stars and other fractions show as
 * part-filled stars).
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint mFullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Score from 0 to 5; it is 0 until setStar is called.
     */
    private float mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFullPaint.setColor(ContextCompat.getColor(context, R.color.theme));
        mEmptyPaint.setColor(ContextCompat.getColor(context, R.color.gray1));
    }

    public void setStar(float star) {
        // Out-of-range scores are clamped, so 7 becomes 5 and -1 becomes 0.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return mStar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the wanted 100dp by 20dp unless the parent's spec forces another size.
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stars stay square: with width 500 and height 60, each cell is min(60, 100) = 60, and the
        // stars are laid out from the left.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(i * size, size);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Fraction of star i to fill; with score 3.5, stars 0 to 2 get 1, star 3 gets 0.5, and
            // star 4 gets 0 (clamped from -0.5).
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the fill to the left part of the cell; restore removes it before
                // the next star.
                canvas.clipRect(i * size, 0, i * size + size * fill, size);
                canvas.drawPath(mStarPath, mFullPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        mStarPath.reset();
        float cx = left + size / 2, cy = size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            // Ten points 36° apart, starting at -90°, which is straight up because y grows
            // downward; even points are the outer tips, odd ones the inner corners at 0.4 of the
            // radius.
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        // Closing the path joins the last inner corner back to the top tip.
        mStarPath.close();
    }
}
