/*
 * Looks up the two input fields and the three text buttons of LoginActivity by resource id and
 * stores each in its field. It sends taps on all three buttons to the activity's single onClick
 * method. bind returns an InnerUnbinder that keeps each tapped view, so unbind can later remove
 * the three listeners and null the five fields. The unbinder works only once. LoginActivity
 * reaches this binder through ButterKnife.bind(this) in initView.
 */
package com.ixnelix.housestaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.widget.ClearEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * Each required lookup fails with its description string if the id is missing or the view has
   * the wrong type. The login layout must hold all five ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ed_PhoneNumber, "field 'mEdPhoneNumber'");
    target.mEdPhoneNumber = finder.castView(view, R.id.ed_PhoneNumber, "field 'mEdPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ed_PassWord, "field 'mEdPassWord'");
    target.mEdPassWord = finder.castView(view, R.id.ed_PassWord, "field 'mEdPassWord'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    // Each tapped view is saved here because unbind nulls the matching field and still needs the
    // view to remove its listener.
    unbinder.viewSubmit = view;
    // The debouncing listener drops a second tap that comes before the first is handled, so a
    // double tap on submit sends only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ForgetPassword, "field 'mTvForgetPassword' and method 'onClick'");
    target.mTvForgetPassword = finder.castView(view, R.id.tv_ForgetPassword, "field 'mTvForgetPassword'");
    unbinder.viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ApplyEnter, "field 'mTvApplyEnter' and method 'onClick'");
    target.mTvApplyEnter = finder.castView(view, R.id.tv_ApplyEnter, "field 'mTvApplyEnter'");
    unbinder.viewApplyEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target until the first unbind, plus the three views that carry listeners.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View viewSubmit;

    View viewForgetPassword;

    View viewApplyEnter;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes any later unbind throw instead of writing to
     * fields that are already cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEdPhoneNumber = null;
      target.mEdPassWord = null;
      // Each listener is removed through its saved view before the matching field is nulled. The
      // saved views stay set.
      viewSubmit.setOnClickListener(null);
      target.mTvSubmit = null;
      viewForgetPassword.setOnClickListener(null);
      target.mTvForgetPassword = null;
      viewApplyEnter.setOnClickListener(null);
      target.mTvApplyEnter = null;
    }
  }
}
