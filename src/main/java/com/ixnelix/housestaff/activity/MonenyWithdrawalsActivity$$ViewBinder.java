/*
 * Connects a MonenyWithdrawalsActivity to its layout. bind looks up each required view by id,
 * casts it into the matching activity field, and sends debounced clicks on MTvSubmit to the
 * activity's onClick. It returns an InnerUnbinder that holds the target and the submit view, so
 * unbind can later null every field and detach that listener. bind needs the layout already set on
 * the source, and each binding can be unbound only once.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;

public class MonenyWithdrawalsActivity$$ViewBinder<T extends com.ixnelix.housestaff.activity.MonenyWithdrawalsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so the submit view can be stored in it during
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent, so every id listed here
    // must exist in the layout.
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
    // The view is kept here because unbind needs it to clear the listener after the activity field
    // has been nulled.
    unbinder.submitView = view;
    // Debouncing collapses rapid repeat taps so they do not each trigger onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ixnelix.housestaff.activity.MonenyWithdrawalsActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind fails here.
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
      // Uses the stored view because target.MTvSubmit is cleared on the next line.
      submitView.setOnClickListener(null);
      target.MTvSubmit = null;
    }
  }
}
