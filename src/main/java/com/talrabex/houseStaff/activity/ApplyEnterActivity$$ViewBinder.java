/*
 * Connects ApplyEnterActivity's annotated fields to the views in its layout, and routes clicks on
 * the verification, city and submit views to the activity's onClick. bind looks up each id with
 * findRequiredView, which throws when the id is missing from the source, and casts the view to the
 * field's type. The three clickable views are also kept in an InnerUnbinder, whose unbind detaches
 * their listeners and nulls every bound field; calling it a second time throws.
 */
package com.talrabex.houseStaff.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

public class ApplyEnterActivity$$ViewBinder<T extends ApplyEnterActivity> implements ViewBinder<T> {
  /**
   * The description strings name the field and method, and appear in the exception message when a
   * lookup fails.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.mEdUserName, "field 'mEdUserName'");
    target.mEdUserName = finder.castView(view, R.id.mEdUserName, "field 'mEdUserName'");
    view = finder.findRequiredView(source, R.id.mEdPhoneNumber, "field 'mEdPhoneNumber'");
    target.mEdPhoneNumber = finder.castView(view, R.id.mEdPhoneNumber, "field 'mEdPhoneNumber'");
    view = finder.findRequiredView(source, R.id.EdVerificationCode, "field 'EdVerificationCode'");
    target.EdVerificationCode = finder.castView(view, R.id.EdVerificationCode, "field 'EdVerificationCode'");
    // One lookup serves both the field and the click listener, and the view is kept in the
    // unbinder so unbind can remove the listener without going back through the target.
    view = finder.findRequiredView(source, R.id.verification, "field 'mVerification' and method 'onClick'");
    target.mVerification = finder.castView(view, R.id.verification, "field 'mVerification'");
    unbinder.verificationView = view;
    // The debouncing listener ignores further clicks until its re-enable post has run on the main
    // looper, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEdOlderpassWord, "field 'mEdOlderpassWord'");
    target.mEdOlderpassWord = finder.castView(view, R.id.mEdOlderpassWord, "field 'mEdOlderpassWord'");
    view = finder.findRequiredView(source, R.id.mEdNewpassWord, "field 'mEdNewpassWord'");
    target.mEdNewpassWord = finder.castView(view, R.id.mEdNewpassWord, "field 'mEdNewpassWord'");
    // The view with id mTvSeclrctCity fills the field mTvSelectCityValue; the names differ, but
    // only the id decides which view is bound.
    view = finder.findRequiredView(source, R.id.mTvSeclrctCity, "field 'mTvSelectCityValue' and method 'onClick'");
    target.mTvSelectCityValue = finder.castView(view, R.id.mTvSeclrctCity, "field 'mTvSelectCityValue'");
    unbinder.selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.CentView, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.CentView, "field 'mContentView'");
    return unbinder;
  }

  /**
   * Protected, so a binder for a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ApplyEnterActivity> implements Unbinder {
    private T target;

    View verificationView;

    View selectCityView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes a repeat call throw instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views first, then each field is set to null so the
     * activity no longer holds its views.
     */
    protected void unbind(T target) {
      verificationView.setOnClickListener(null);
      selectCityView.setOnClickListener(null);
      submitView.setOnClickListener(null);
      target.mTvTitle = null;
      target.mToolbar = null;
      target.mEdUserName = null;
      target.mEdPhoneNumber = null;
      target.EdVerificationCode = null;
      target.mVerification = null;
      target.mEdOlderpassWord = null;
      target.mEdNewpassWord = null;
      target.mTvSelectCityValue = null;
      target.mTvSubmit = null;
      target.mContentView = null;
    }
  }
}
