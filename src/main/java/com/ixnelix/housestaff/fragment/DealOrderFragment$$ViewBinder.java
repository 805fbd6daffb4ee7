/*
 * Assigns the list, refresh-container and status views found in a layout to the fragment's fields
 * and returns an Unbinder that clears them. bind performs a find-then-cast pair per field, and the
 * quoted names feed only the exception raised on a missing or mistyped view. unbind works once;
 * after that its held target is null and further calls throw.
 */
package com.ixnelix.housestaff.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.classic.common.MultipleStatusView;
import com.liaoinstan.springview.widget.SpringView;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.widget.ListViewForScrollView;

public class DealOrderFragment$$ViewBinder<T extends DealOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order, so a failure on a later id still leaves the earlier fields
    // assigned.
    view = finder.findRequiredView(source, R.id.lsitview, "field 'mLsitview'");
    target.mLsitview = finder.castView(view, R.id.lsitview, "field 'mLsitview'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.content_view, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.statusview, "field 'mStatusview'");
    target.mStatusview = finder.castView(view, R.id.statusview, "field 'mStatusview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DealOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also makes the null check above reject any repeat call.
      target = null;
    }

    protected void unbind(T target) {
      target.mLsitview = null;
      target.mSpringView = null;
      target.mStatusview = null;
    }
  }
}
