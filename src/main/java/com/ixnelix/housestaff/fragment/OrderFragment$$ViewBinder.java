/*
 * Looks up OrderFragment's two text views, tab layout and view pager through a Finder, assigns
 * them to the fragment's fields, and sends clicks on both text views to the fragment's onClick.
 * bind records the two clickable views in an InnerUnbinder that it returns, and calling unbind on
 * it later removes those listeners and nulls all four fields. unbind works only once per bind,
 * because a second call finds the target cleared and throws.
 */
package com.ixnelix.housestaff.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this id, for the error
    // ButterKnife raises when a required view is absent.
    view = finder.findRequiredView(source, R.id.mTvMessage, "field 'mTvMessage' and method 'onClick'");
    target.mTvMessage = finder.castView(view, R.id.mTvMessage, "field 'mTvMessage'");
    // The view is kept here so unbind can remove its listener after the fragment field has been
    // set to null.
    unbinder.tvMessageView = view;
    // The debouncing listener filters rapid repeat clicks before calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvExceptionOrder, "field 'mTvExceptionOrder' and method 'onClick'");
    target.mTvExceptionOrder = finder.castView(view, R.id.mTvExceptionOrder, "field 'mTvExceptionOrder'");
    unbinder.tvExceptionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab layout and pager get no listeners, so the unbinder does not keep references to them.
    view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.mTabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderFragment> implements Unbinder {
    private T target;

    View tvMessageView;

    View tvExceptionOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks this unbinder as already used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, so this does not depend on the fragment's
     * fields still being set.
     */
    protected void unbind(T target) {
      tvMessageView.setOnClickListener(null);
      target.mTvMessage = null;
      tvExceptionOrderView.setOnClickListener(null);
      target.mTvExceptionOrder = null;
      target.mTabLayout = null;
      target.mViewPager = null;
    }
  }
}
