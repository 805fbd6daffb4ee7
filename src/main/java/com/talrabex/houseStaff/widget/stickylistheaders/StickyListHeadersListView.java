package com.talrabex.houseStaff.widget.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A list whose rows are grouped into sections, each with a header, and whose current section's
 * header stays pinned at the top while scrolling.
 * <p>
 * It is a FrameLayout holding a ListView and, above it, a floating copy of the current header.
 * Headers are not separate rows: every row is a vertical LinearLayout holding the section header
 * (only on the first item of a section, where getHeaderId differs from the previous position)
 * above the adapter's item view. So the positions given to the item click listener and taken by
 * setSelection are the adapter's own item positions.
 * <p>
 * The inner list draws no dividers, because a divider would also separate a header from the item
 * below it; item layouts draw their own lines if they want them.
 */
public class StickyListHeadersListView extends FrameLayout {

    public interface OnHeaderClickListener {
        /**
         * @param itemPosition    position of the first item of the header's section
         * @param currentlySticky true when the tap hit the header floating at the top
         */
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId,
                           boolean currentlySticky);
    }

    private ListView mList;
    private StickyListHeadersAdapter mAdapter;
    private WrapperAdapter mWrapperAdapter;
    private OnHeaderClickListener mOnHeaderClickListener;

    /**
     * The floating header. It is kept once created and handed back to the adapter as convertView
     * whenever the section changes.
     */
    private View mStickyHeader;
    /**
     * Id of the section the floating header shows, or null when it must be rebound.
     */
    private Long mStickyHeaderId;
    private int mStickyHeaderPosition;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mList = new ListView(context);
        mList.setDivider(null);
        mList.setDividerHeight(0);
        mList.setVerticalFadingEdgeEnabled(false);
        // ListView reports a scroll after every layout pass too, so the floating header also
        // follows data changes and rows that grow or shrink.
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateStickyHeader();
            }
        });
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        if (mWrapperAdapter != null) {
            mWrapperAdapter.release();
            mWrapperAdapter = null;
        }
        // Header views of the old adapter cannot be handed to the new one.
        if (mStickyHeader != null) {
            removeView(mStickyHeader);
            mStickyHeader = null;
        }
        mStickyHeaderId = null;
        mAdapter = adapter;
        if (adapter != null) {
            mWrapperAdapter = new WrapperAdapter(adapter);
        }
        mList.setAdapter(mWrapperAdapter);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    /**
     * The listener's parent is the inner ListView and its view the whole row, header included;
     * position is the adapter position.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mList.setOnItemClickListener(listener);
    }

    /**
     * Scrolls so that the item at position is at the top. An item that does not start its section
     * is placed just below the floating header instead of under it.
     */
    public void setSelection(int position) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
        int offset = 0;
        if (!isSectionStart(position) && mStickyHeader != null) {
            if (mStickyHeader.getMeasuredHeight() == 0) {
                measureStickyHeader();
            }
            offset = mStickyHeader.getMeasuredHeight();
        }
        mList.setSelectionFromTop(position, offset);
    }

    ListView getWrappedList() {
        return mList;
    }

    /**
     * Called for every row as it is bound, after its header and item views are in place.
     */
    void onBindWrapper(WrapperView wrapper) {
    }

    private boolean isSectionStart(int position) {
        return position == 0 || mAdapter.getHeaderId(position - 1) != mAdapter.getHeaderId(position);
    }

    private void updateStickyHeader() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        int first = mList.getFirstVisiblePosition();
        if (count == 0 || mList.getChildCount() == 0 || first < 0 || first >= count) {
            hideStickyHeader();
            return;
        }
        long headerId = mAdapter.getHeaderId(first);
        if (mStickyHeaderId == null || mStickyHeaderId != headerId) {
            int sectionStart = first;
            while (sectionStart > 0 && mAdapter.getHeaderId(sectionStart - 1) == headerId) {
                sectionStart--;
            }
            View header = mAdapter.getHeaderView(sectionStart, mStickyHeader, this);
            if (header != mStickyHeader) {
                if (mStickyHeader != null) {
                    removeView(mStickyHeader);
                }
                detach(header);
                // Keeps a fixed height from the header layout; the width always fills the list.
                ViewGroup.LayoutParams lp = header.getLayoutParams();
                int height = lp != null && lp.height >= 0 ? lp.height : LayoutParams.WRAP_CONTENT;
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP));
                header.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnHeaderClickListener != null && mStickyHeaderId != null) {
                            mOnHeaderClickListener.onHeaderClick(StickyListHeadersListView.this, v,
                                    mStickyHeaderPosition, mStickyHeaderId, true);
                        }
                    }
                });
                mStickyHeader = header;
            }
            mStickyHeaderId = headerId;
            mStickyHeaderPosition = sectionStart;
            // This can run inside the list's own layout pass, after this frame has placed its
            // children, so the header is measured and placed here rather than waiting a frame.
            measureStickyHeader();
            int left = getPaddingLeft();
            int top = getPaddingTop();
            mStickyHeader.layout(left, top, left + mStickyHeader.getMeasuredWidth(),
                    top + mStickyHeader.getMeasuredHeight());
        }
        mStickyHeader.setVisibility(VISIBLE);

        // The next section's header pushes the floating one up as it reaches the top.
        int stickyHeight = mStickyHeader.getMeasuredHeight();
        int offset = 0;
        for (int i = 1; i < mList.getChildCount() && first + i < count; i++) {
            if (mAdapter.getHeaderId(first + i) != headerId) {
                int top = mList.getChildAt(i).getTop();
                if (top < stickyHeight) {
                    offset = top - stickyHeight;
                }
                break;
            }
        }
        mStickyHeader.setTranslationY(offset);
    }

    private void hideStickyHeader() {
        if (mStickyHeader != null) {
            mStickyHeader.setVisibility(GONE);
        }
        mStickyHeaderId = null;
    }

    private void measureStickyHeader() {
        if (mStickyHeader == null) {
            return;
        }
        int width = (getWidth() > 0 ? getWidth() : getMeasuredWidth()) - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams lp = mStickyHeader.getLayoutParams();
        int heightSpec = lp != null && lp.height >= 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mStickyHeader.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), heightSpec);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * One list row: the section header (shown only on a section's first item) above the item.
     */
    class WrapperView extends LinearLayout {
        private View mHeader;
        private View mItem;
        private int mPosition;
        private long mHeaderId;

        WrapperView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        View getItem() {
            return mItem;
        }

        long getHeaderId() {
            return mHeaderId;
        }

        void bind(int position, long headerId, View header, View item) {
            mPosition = position;
            mHeaderId = headerId;
            if (item != mItem) {
                if (mItem != null) {
                    removeView(mItem);
                }
                detach(item);
                addView(item);
                mItem = item;
            }
            if (header == null) {
                // The old header stays as a hidden child, ready to be reused as convertView.
                if (mHeader != null) {
                    mHeader.setVisibility(GONE);
                }
                return;
            }
            if (header != mHeader) {
                if (mHeader != null) {
                    removeView(mHeader);
                }
                detach(header);
                addView(header, 0);
                header.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnHeaderClickListener != null) {
                            mOnHeaderClickListener.onHeaderClick(StickyListHeadersListView.this, v,
                                    mPosition, mHeaderId, false);
                        }
                    }
                });
                mHeader = header;
            }
            mHeader.setVisibility(VISIBLE);
        }
    }

    /**
     * Passes the adapter's items through one to one, wrapping each item view in a WrapperView.
     */
    private class WrapperAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter mDelegate;
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Header contents may have changed too, so the floating one is rebound.
                mStickyHeaderId = null;
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                mStickyHeaderId = null;
                notifyDataSetInvalidated();
            }
        };

        WrapperAdapter(StickyListHeadersAdapter delegate) {
            mDelegate = delegate;
            mDelegate.registerDataSetObserver(mObserver);
        }

        void release() {
            mDelegate.unregisterDataSetObserver(mObserver);
        }

        @Override
        public int getCount() {
            return mDelegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mDelegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mDelegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mDelegate.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mDelegate.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mDelegate.getItemViewType(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mDelegate.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mDelegate.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WrapperView wrapper = convertView instanceof WrapperView
                    ? (WrapperView) convertView : new WrapperView(getContext());
            View item = mDelegate.getView(position, wrapper.mItem, wrapper);
            long headerId = mDelegate.getHeaderId(position);
            View header = null;
            if (isSectionStart(position)) {
                header = mDelegate.getHeaderView(position, wrapper.mHeader, wrapper);
            }
            wrapper.bind(position, headerId, header, item);
            onBindWrapper(wrapper);
            return wrapper;
        }
    }
}
