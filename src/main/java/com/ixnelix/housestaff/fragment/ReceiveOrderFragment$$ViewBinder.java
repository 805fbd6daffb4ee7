/*
 * Binds the three view fields of a ReceiveOrderFragment to views looked up by id in a source, and
 * returns an Unbinder that later clears those same fields. bind fetches each required view, casts
 * it to the field's type and stores it on the target, and the InnerUnbinder holds the target until
 * its single unbind call.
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

public class ReceiveOrderFragment$$ViewBinder<T extends ReceiveOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted field description is what the Finder uses to name
    // the missing view if the id is not found.
    view = finder.findRequiredView(source, R.id.lsitview, "field 'mLsitview'");
    target.mLsitview = (ListViewForScrollView) finder.castView(view, R.id.lsitview, "field 'mLsitview'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mSpringView'");
    target.mSpringView = (SpringView) finder.castView(view, R.id.content_view, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.statusview, "field 'mStatusview'");
    target.mStatusview = (MultipleStatusView) finder.castView(view, R.id.statusview, "field 'mStatusview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReceiveOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call reaches this check and
      // throws instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so a newly bound field needs a matching line
     * both here and in bind.
     */
    protected void unbind(T target) {
      target.mLsitview = null;
      target.mSpringView = null;
      target.mStatusview = null;
    }
  }
}
