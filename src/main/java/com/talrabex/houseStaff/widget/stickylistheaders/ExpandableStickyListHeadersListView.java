package com.talrabex.houseStaff.widget.stickylistheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

/**
 * A StickyListHeadersListView whose sections can be collapsed: the item part of every row in the
 * section is hidden while the headers stay. The state is kept per header id, so rows bound later
 * (scrolled in or recycled) follow it too.
 */
public class ExpandableStickyListHeadersListView extends StickyListHeadersListView {

    /**
     * Animates one item view in or out. animType is ANIMATION_EXPAND (0) or ANIMATION_COLLAPSE
     * (1); the executor must leave the view VISIBLE after an expand and GONE after a collapse.
     */
    public interface IAnimationExecutor {
        void executeAnim(View target, int animType);
    }

    public static final int ANIMATION_EXPAND = 0;
    public static final int ANIMATION_COLLAPSE = 1;

    /**
     * Time after an animated expand or collapse at which every visible row is checked against the
     * stored state once more. A row recycled while its animation was still running would otherwise
     * keep the visibility the animation ends with.
     */
    private static final long SYNC_DELAY_MS = 500;

    private final Set<Long> mCollapsedHeaderIds = new HashSet<>();
    private IAnimationExecutor mAnimExecutor;

    private final Runnable mSyncVisibleItems = new Runnable() {
        @Override
        public void run() {
            ListView list = getWrappedList();
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (child instanceof WrapperView) {
                    onBindWrapper((WrapperView) child);
                }
            }
        }
    };

    public ExpandableStickyListHeadersListView(Context context) {
        super(context);
    }

    public ExpandableStickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableStickyListHeadersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Without an executor, rows are shown and hidden at once.
     */
    public void setAnimExecutor(IAnimationExecutor animExecutor) {
        mAnimExecutor = animExecutor;
    }

    public boolean isHeaderCollapsed(long headerId) {
        return mCollapsedHeaderIds.contains(headerId);
    }

    public void expand(long headerId) {
        if (mCollapsedHeaderIds.remove(headerId)) {
            applyToVisibleItems(headerId, ANIMATION_EXPAND);
        }
    }

    public void collapse(long headerId) {
        if (mCollapsedHeaderIds.add(headerId)) {
            applyToVisibleItems(headerId, ANIMATION_COLLAPSE);
        }
    }

    /**
     * Only rows on screen are changed here; the others get the state when they are next bound.
     */
    private void applyToVisibleItems(long headerId, int animType) {
        ListView list = getWrappedList();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (!(child instanceof WrapperView)) {
                continue;
            }
            WrapperView wrapper = (WrapperView) child;
            View item = wrapper.getItem();
            if (item == null || wrapper.getHeaderId() != headerId) {
                continue;
            }
            if (mAnimExecutor == null) {
                item.setVisibility(animType == ANIMATION_EXPAND ? VISIBLE : GONE);
            } else {
                if (animType == ANIMATION_EXPAND && item.getVisibility() != VISIBLE && item.getHeight() == 0) {
                    measureHiddenItem(wrapper, item);
                }
                mAnimExecutor.executeAnim(item, animType);
            }
        }
        if (mAnimExecutor != null) {
            removeCallbacks(mSyncVisibleItems);
            postDelayed(mSyncVisibleItems, SYNC_DELAY_MS);
        }
    }

    /**
     * An item that was bound hidden has never been laid out, so its height reads 0. It is measured
     * and given its full frame here, so an executor that animates towards getHeight() sees the
     * real height.
     */
    private void measureHiddenItem(WrapperView wrapper, View item) {
        int width = wrapper.getWidth() - wrapper.getPaddingLeft() - wrapper.getPaddingRight();
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        item.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), heightSpec);
        int left = wrapper.getPaddingLeft();
        int top = item.getTop();
        item.layout(left, top, left + item.getMeasuredWidth(), top + item.getMeasuredHeight());
    }

    @Override
    void onBindWrapper(WrapperView wrapper) {
        View item = wrapper.getItem();
        if (item != null) {
            item.setVisibility(isHeaderCollapsed(wrapper.getHeaderId()) ? GONE : VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mSyncVisibleItems);
        super.onDetachedFromWindow();
    }
}
