// Stand-in for SpringView's com.liaoinstan.springview.widget.SpringView (pull-to-refresh layout).
// Written from the app's calls only (HistoryOrderActivity, OrderDetailsActivity, MineFragment and
// the order fragments, whose $$ViewBinder classes cast bound views to SpringView): setGive,
// setType, setListener, setHeader, setFooter, callFresh, onFinishFreshAndLoad. pullDown() and
// pullUp() do what a drag does, and a plain vertical drag past the edge of the content calls them.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseFooter;
import com.liaoinstan.springview.container.BaseHeader;

public class SpringView extends FrameLayout {

    /** Which edges may be pulled. */
    public enum Give {BOTH, TOP, BOTTOM, NONE}

    /** How the header and footer move relative to the content. */
    public enum Type {FOLLOW, OVERLAP}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private Give give = Give.BOTH;
    private Type type = Type.OVERLAP;
    private OnFreshListener listener;
    private BaseHeader header;
    private BaseFooter footer;
    private View headerView;
    private View footerView;
    private boolean refreshing;
    private boolean loading;
    private float downY = Float.NaN;

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGive(Give give) {
        this.give = give == null ? Give.NONE : give;
    }

    public Give getGive() {
        return give;
    }

    public void setType(Type type) {
        if (type != null) {
            this.type = type;
        }
    }

    public Type getType() {
        return type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(BaseHeader header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header == null ? null : header.getView(this);
        if (headerView != null) {
            headerView.setVisibility(refreshing ? VISIBLE : GONE);
            addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public BaseHeader getHeader() {
        return header;
    }

    public void setFooter(BaseFooter footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer == null ? null : footer.getView(this);
        if (footerView != null) {
            footerView.setVisibility(loading ? VISIBLE : GONE);
            addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public BaseFooter getFooter() {
        return footer;
    }

    /** Starts a refresh from code, as a pull-down would: shows the header and calls onRefresh. */
    public void callFresh() {
        startRefresh();
    }

    /** A pull-down: refreshes if the top may be pulled and nothing is running. */
    public boolean pullDown() {
        if ((give != Give.BOTH && give != Give.TOP) || refreshing || loading) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** A pull-up: loads more if the bottom may be pulled and nothing is running. */
    public boolean pullUp() {
        if ((give != Give.BOTH && give != Give.BOTTOM) || refreshing || loading) {
            return false;
        }
        loading = true;
        if (footerView != null) {
            footerView.setVisibility(VISIBLE);
            footerView.bringToFront();
        }
        if (footer != null) {
            footer.onStartAnim();
        }
        if (listener != null) {
            listener.onLoadmore();
        }
        return true;
    }

    /** Ends whichever refresh or load-more is running and hides the header and footer. */
    public void onFinishFreshAndLoad() {
        if (refreshing) {
            refreshing = false;
            if (header != null) {
                header.onFinishAnim();
            }
        }
        if (loading) {
            loading = false;
            if (footer != null) {
                footer.onFinishAnim();
            }
        }
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
        setContentOffset(0);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    private void startRefresh() {
        refreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
            headerView.bringToFront();
            if (type == Type.FOLLOW) {
                // The content follows the header down by its height.
                final View hv = headerView;
                hv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshing && hv.getVisibility() == VISIBLE) {
                            setContentOffset(hv.getHeight());
                        }
                    }
                });
            }
        }
        if (header != null) {
            header.onStartAnim();
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                child.setTranslationY(offset);
            }
        }
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    /** Watches for a vertical drag past the content's edge; events still go to the children. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!Float.isNaN(downY)) {
                    float dy = ev.getY() - downY;
                    float threshold = 80 * getResources().getDisplayMetrics().density;
                    View content = contentView();
                    if (dy > threshold && (content == null || !content.canScrollVertically(-1))) {
                        pullDown();
                    } else if (-dy > threshold && (content == null || !content.canScrollVertically(1))) {
                        pullUp();
                    }
                }
                downY = Float.NaN;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = Float.NaN;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
