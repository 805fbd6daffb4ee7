/*
 * Binds an OrderFragment's layout views into its fields and forwards clicks on two text views to
 * the fragment's onClick, returning an unbinder that reverses this. bind looks up each required
 * view by id in the source, casts it into the target field, and for the two clickable views stores
 * the view on the unbinder and attaches a click listener. The unbinder is single use: unbind
 * removes the listeners, nulls the fields and then drops its target, so a second call throws.
 */
package com.talrabex.houseStaff.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mTvMessage, "field 'mTvMessage' and method 'onClick'");
    target.mTvMessage = finder.castView(view, R.id.mTvMessage, "field 'mTvMessage'");
    // Kept here so unbind can still reach the view to remove its listener after the target field
    // is nulled.
    unbinder.mTvMessageView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvExceptionOrder, "field 'mTvExceptionOrder' and method 'onClick'");
    target.mTvExceptionOrder = finder.castView(view, R.id.mTvExceptionOrder, "field 'mTvExceptionOrder'");
    unbinder.mTvExceptionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab layout and pager get no listener, so unbinding them only needs their fields nulled.
    view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.mTabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderFragment> implements Unbinder {
    private T target;

    View mTvMessageView;

    View mTvExceptionOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what makes the guard above reject any later unbind call.
      target = null;
    }

    /**
     * Listeners are removed through the saved views before the target's fields are cleared.
     */
    protected void unbind(T target) {
      mTvMessageView.setOnClickListener(null);
      target.mTvMessage = null;

      mTvExceptionOrderView.setOnClickListener(null);
      target.mTvExceptionOrder = null;

      target.mTabLayout = null;
      target.mViewPager = null;
    }
  }
}
