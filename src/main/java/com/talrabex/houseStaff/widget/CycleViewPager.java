package com.talrabex.houseStaff.widget;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager over ImageViews, declared in a layout with a fragment tag. With cycle on, the view list
 * must hold one extra view at each end: page 0 stands for the last real page and page size-1 for
 * the first, and once the pager settles on one of them it jumps, without animation, to the real
 * page it stands for. Positions reported to the listener are indexes into the infos list.
 */
public class CycleViewPager extends Fragment {
    /**
     * Auto-advance interval in milliseconds.
     */
    private static final int WHEEL_TIME = 4000;

    private FrameLayout mRootView;
    private ViewPager mViewPager;
    private List<ImageView> mImageViews = new ArrayList<>();
    private List<String> mInfos = new ArrayList<>();
    private ImageCycleViewListener mImageCycleViewListener;
    private boolean isCycle = false;
    private boolean isWheel = false;
    /**
     * Set while the user drags, so the auto-advance does not fight the finger.
     */
    private boolean isScrolling = false;
    /**
     * Last index given to onPageChange, so a jump off a wrap-around copy is not reported twice.
     */
    private int mLastIndex = -1;
    private CycleViewPagerHandler mHandler;

    /**
     * Leaves a wrap-around copy for the real page it stands for.
     */
    private final Runnable mJumpRunnable = new Runnable() {
        @Override
        public void run() {
            if (mViewPager == null) {
                return;
            }
            int page = mViewPager.getCurrentItem();
            int real = realPage(page);
            if (real != page) {
                mViewPager.setCurrentItem(real, false);
            }
        }
    };

    private final Runnable mWheelRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isWheel || mViewPager == null || mImageViews.size() <= 1) {
                return;
            }
            if (!isScrolling) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mImageViews.size()) {
                    // Without cycle the last page goes back to the first.
                    next = 0;
                }
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, WHEEL_TIME);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = new FrameLayout(getActivity());
        mViewPager = new ViewPager(getActivity());
        mViewPager.setId(ViewCompat.generateViewId());
        mRootView.addView(mViewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                reportPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                isScrolling = state == ViewPager.SCROLL_STATE_DRAGGING;
                if (state == ViewPager.SCROLL_STATE_IDLE && isCycle) {
                    // Posted, so the pager finishes its own scroll bookkeeping before the jump.
                    mViewPager.post(mJumpRunnable);
                }
            }
        });
        if (mHandler == null) {
            mHandler = new CycleViewPagerHandler(getActivity());
        }
        // setData may have been called before the view existed.
        if (!mImageViews.isEmpty()) {
            bindPager();
        }
        return mRootView;
    }

    /**
     * Whether the view list carries wrap-around copies at both ends. Set before setData.
     */
    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    /**
     * views are the pages (with cycle on: a copy of the last photo, every photo, then one more
     * view), infos the matching data, one per real photo. A tap on a page reports the info and its
     * index. The pager starts on the first real page.
     */
    public void setData(List<ImageView> views, List<String> infos, ImageCycleViewListener listener) {
        mImageViews.clear();
        if (views != null) {
            mImageViews.addAll(views);
        }
        mInfos.clear();
        if (infos != null) {
            mInfos.addAll(infos);
        }
        mImageCycleViewListener = listener;
        for (int i = 0; i < mImageViews.size(); i++) {
            final int page = i;
            mImageViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = toInfoIndex(realPage(page));
                    if (mImageCycleViewListener != null && index >= 0) {
                        mImageCycleViewListener.onImageClick(mInfos.get(index), index, v);
                    }
                }
            });
        }
        if (mViewPager != null) {
            bindPager();
        }
    }

    /**
     * Turns the auto-advance on or off.
     */
    public void setWheel(boolean wheel) {
        isWheel = wheel;
        if (mHandler == null) {
            mHandler = new CycleViewPagerHandler(getActivity());
        }
        mHandler.removeCallbacks(mWheelRunnable);
        if (wheel) {
            mHandler.postDelayed(mWheelRunnable, WHEEL_TIME);
        }
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mWheelRunnable);
        }
        if (mViewPager != null) {
            mViewPager.removeCallbacks(mJumpRunnable);
            mViewPager = null;
        }
        super.onDestroyView();
    }

    private void bindPager() {
        mLastIndex = -1;
        int first = hasCopies() ? 1 : 0;
        mViewPager.setAdapter(new ImagePagerAdapter());
        mViewPager.setCurrentItem(first, false);
        reportPage(first);
        if (isWheel) {
            setWheel(true);
        }
    }

    /**
     * Tells the listener which photo is shown, once per change.
     */
    private void reportPage(int page) {
        int index = toInfoIndex(realPage(page));
        if (index >= 0 && index != mLastIndex) {
            mLastIndex = index;
            if (mImageCycleViewListener != null) {
                mImageCycleViewListener.onPageChange(index);
            }
        }
    }

    /**
     * True when cycle is on and there are pages to wrap around (at least one copy at each end).
     */
    private boolean hasCopies() {
        return isCycle && mImageViews.size() >= 3;
    }

    /**
     * The real page a page stands for: with copies, page 0 is the last real page and the last
     * page is the first real page.
     */
    private int realPage(int page) {
        if (hasCopies()) {
            int max = mImageViews.size() - 1;
            if (page == 0) {
                return max - 1;
            } else if (page == max) {
                return 1;
            }
        }
        return page;
    }

    /**
     * Page index to infos index, or -1 when there is no matching info.
     */
    private int toInfoIndex(int page) {
        int index = hasCopies() ? page - 1 : page;
        return index >= 0 && index < mInfos.size() ? index : -1;
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = mImageViews.get(position);
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener {
        /**
         * info and position are those of the tapped photo in the infos list.
         */
        void onImageClick(String info, int position, View imageView);

        /**
         * pos is the index into the infos list of the page now shown.
         */
        void onPageChange(int pos);
    }
}
