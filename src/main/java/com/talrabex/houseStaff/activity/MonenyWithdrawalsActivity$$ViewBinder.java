/*
 * Wires the withdrawal screen's views into MonenyWithdrawalsActivity fields and sends submit taps
 * to its onClick. bind looks up each required view in source by resource id, casts it to the
 * field's type and stores it on target. It then returns an InnerUnbinder that keeps the submit
 * view. Calling unbind on that object once nulls every field and detaches the click listener, and
 * a second call throws.
 */
package com.talrabex.houseStaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

public class MonenyWithdrawalsActivity$$ViewBinder<T extends com.talrabex.houseStaff.activity.MonenyWithdrawalsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from source, findRequiredView fails with an error naming the field, so
    // every id here must exist in the inflated layout. castView reports a type mismatch using the
    // same description.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.mTvBackName, "field 'mTvBackName'");
    target.mTvBackName = finder.castView(view, R.id.mTvBackName, "field 'mTvBackName'");
    view = finder.findRequiredView(source, R.id.mLayoutBankAdd, "field 'mLayoutBankAdd'");
    target.mLayoutBankAdd = finder.castView(view, R.id.mLayoutBankAdd, "field 'mLayoutBankAdd'");
    view = finder.findRequiredView(source, R.id.mTvBankNumber, "field 'mTvBankNumber'");
    target.mTvBankNumber = finder.castView(view, R.id.mTvBankNumber, "field 'mTvBankNumber'");
    view = finder.findRequiredView(source, R.id.mTvBackAccount, "field 'mTvBackAccount'");
    target.mTvBackAccount = finder.castView(view, R.id.mTvBackAccount, "field 'mTvBackAccount'");
    view = finder.findRequiredView(source, R.id.mEdBackMoneny, "field 'mEdBackMoneny'");
    target.mEdBackMoneny = finder.castView(view, R.id.mEdBackMoneny, "field 'mEdBackMoneny'");
    view = finder.findRequiredView(source, R.id.MTvSubmit, "field 'MTvSubmit' and method 'onClick'");
    target.MTvSubmit = finder.castView(view, R.id.MTvSubmit, "field 'MTvSubmit'");
    // The unbinder holds its own reference to this view so it can remove the listener; the target
    // field may be the wrong place to look for it by then.
    unbinder.submitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.talrabex.houseStaff.activity.MonenyWithdrawalsActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first pass lets this null check reject a second unbind instead
      // of touching the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      target.mTvBackName = null;
      target.mLayoutBankAdd = null;
      target.mTvBankNumber = null;
      target.mTvBackAccount = null;
      target.mEdBackMoneny = null;
      submitView.setOnClickListener(null);
      target.MTvSubmit = null;
    }
  }
}
