/*
 * Wires a PersonActivity to its views: bind finds each required id in source, casts it to the
 * matching field's type and assigns it on target. Eight of those views also get a click listener
 * that forwards to target.onViewClicked. Each of those eight views is recorded on the
 * InnerUnbinder that bind returns, and that object holds the target as its shared state. Calling
 * unbind once removes the eight listeners and nulls every bound field; a second call throws, so
 * each bind pairs with exactly one unbind.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;

/**
 * T is bounded by PersonActivity so bind can write the package-visible view fields and call
 * onViewClicked directly on target.
 */
public class PersonActivity$$ViewBinder<T extends PersonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found; createUnbinder is the hook a subclass can override to return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if source has no view with this id; the quoted text names what needs
    // the view, so that failure can say which field or method was left without one.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // castView converts the found View to the field's declared type, here TextView, so a layout
    // that uses another class for this id fails at this line.
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // This row is needed both as a field and as a click source, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.mlayoutHead, "field 'mlayoutHead' and method 'onViewClicked'");
    target.mlayoutHead = finder.castView(view, R.id.mlayoutHead, "field 'mlayoutHead'");
    // Kept on the unbinder so unbind can remove the listener from this exact view.
    unbinder.mlayoutHeadView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row calls the same onViewClicked, which tells the rows apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mtvUserName, "field 'mtvUserName'");
    target.mtvUserName = finder.castView(view, R.id.mtvUserName, "field 'mtvUserName'");
    view = finder.findRequiredView(source, R.id.mlayoutUserName, "field 'mlayoutUserName' and method 'onViewClicked'");
    target.mlayoutUserName = finder.castView(view, R.id.mlayoutUserName, "field 'mlayoutUserName'");
    unbinder.mlayoutUserNameView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id: mTvUserPhone is filled from R.id.mTvPhoneNumber.
    view = finder.findRequiredView(source, R.id.mTvPhoneNumber, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.mTvPhoneNumber, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.mlayoutPhone, "field 'mlayoutPhone' and method 'onViewClicked'");
    target.mlayoutPhone = finder.castView(view, R.id.mlayoutPhone, "field 'mlayoutPhone'");
    unbinder.mlayoutPhoneView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvSexseleect, "field 'mTvSexseleect'");
    target.mTvSexseleect = finder.castView(view, R.id.mTvSexseleect, "field 'mTvSexseleect'");
    view = finder.findRequiredView(source, R.id.mTvSexValue, "field 'mTvSexValue'");
    target.mTvSexValue = finder.castView(view, R.id.mTvSexValue, "field 'mTvSexValue'");
    // mlayoutSex, mlayoutAge and mlayoutAdress are bound only as fields; no click listener is set
    // on them here.
    view = finder.findRequiredView(source, R.id.mlayoutSex, "field 'mlayoutSex'");
    target.mlayoutSex = finder.castView(view, R.id.mlayoutSex, "field 'mlayoutSex'");
    view = finder.findRequiredView(source, R.id.mTvAgeSelect, "field 'mTvAgeSelect'");
    target.mTvAgeSelect = finder.castView(view, R.id.mTvAgeSelect, "field 'mTvAgeSelect'");
    view = finder.findRequiredView(source, R.id.mTvAgeValue, "field 'mTvAgeValue'");
    target.mTvAgeValue = finder.castView(view, R.id.mTvAgeValue, "field 'mTvAgeValue'");
    view = finder.findRequiredView(source, R.id.mlayoutAge, "field 'mlayoutAge'");
    target.mlayoutAge = finder.castView(view, R.id.mlayoutAge, "field 'mlayoutAge'");
    view = finder.findRequiredView(source, R.id.mTvAddress, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.mTvAddress, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.mlayoutAdress, "field 'mlayoutAdress'");
    target.mlayoutAdress = finder.castView(view, R.id.mlayoutAdress, "field 'mlayoutAdress'");
    view = finder.findRequiredView(source, R.id.mTvSelectStaff, "field 'mTvSelectStaff'");
    target.mTvSelectStaff = finder.castView(view, R.id.mTvSelectStaff, "field 'mTvSelectStaff'");
    view = finder.findRequiredView(source, R.id.mlayoutStaff, "field 'mlayoutStaff' and method 'onViewClicked'");
    target.mlayoutStaff = finder.castView(view, R.id.mlayoutStaff, "field 'mlayoutStaff'");
    unbinder.mlayoutStaffView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvRenzhen, "field 'mTvRenzhen'");
    target.mTvRenzhen = finder.castView(view, R.id.mTvRenzhen, "field 'mTvRenzhen'");
    view = finder.findRequiredView(source, R.id.mlayoutIdcard, "field 'mlayoutIdcard' and method 'onViewClicked'");
    target.mlayoutIdcard = finder.castView(view, R.id.mlayoutIdcard, "field 'mlayoutIdcard'");
    unbinder.mlayoutIdcardView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mlayoutUpdatePassword, "field 'mlayoutUpdatePassword' and method 'onViewClicked'");
    target.mlayoutUpdatePassword = finder.castView(view, R.id.mlayoutUpdatePassword, "field 'mlayoutUpdatePassword'");
    unbinder.mlayoutUpdatePasswordView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mlayoutJianjie, "field 'mlayoutJianjie' and method 'onViewClicked'");
    target.mlayoutJianjie = finder.castView(view, R.id.mlayoutJianjie, "field 'mlayoutJianjie'");
    unbinder.mlayoutJianjieView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.mIvUserHead, "field 'mIvUserHead'");
    target.mIvUserHead = finder.castView(view, R.id.mIvUserHead, "field 'mIvUserHead'");
    // Again the id and field differ by name, R.id.mLayoutConten into mLayoutContent; this view
    // later anchors the picture-source popup.
    view = finder.findRequiredView(source, R.id.mLayoutConten, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.mLayoutConten, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.qianqiye, "field 'mTvqianqiye'");
    target.mTvqianqiye = finder.castView(view, R.id.qianqiye, "field 'mTvqianqiye'");
    // mlayoutqianqiye has no field on target, so the unbinder's reference is the only one kept for
    // it.
    view = finder.findRequiredView(source, R.id.mlayoutqianqiye, "method 'onViewClicked'");
    unbinder.mlayoutqianqiyeView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target together with the eight views that got a click listener, so that unbind can
   * undo exactly what bind set.
   */
  protected static class InnerUnbinder<T extends PersonActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private T target;

    View mlayoutHeadView;

    View mlayoutUserNameView;

    View mlayoutPhoneView;

    View mlayoutStaffView;

    View mlayoutIdcardView;

    View mlayoutUpdatePasswordView;

    View mlayoutJianjieView;

    View mlayoutqianqiyeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so a failure while clearing leaves the unbinder
      // still holding its target.
      target = null;
    }

    /**
     * Protected so a subclass can extend the clearing; for each clickable row the listener is
     * removed before its field is nulled, and all 25 bound fields end null.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      mlayoutHeadView.setOnClickListener(null);
      target.mlayoutHead = null;
      target.mtvUserName = null;
      mlayoutUserNameView.setOnClickListener(null);
      target.mlayoutUserName = null;
      target.mTvUserPhone = null;
      mlayoutPhoneView.setOnClickListener(null);
      target.mlayoutPhone = null;
      target.mTvSexseleect = null;
      target.mTvSexValue = null;
      target.mlayoutSex = null;
      target.mTvAgeSelect = null;
      target.mTvAgeValue = null;
      target.mlayoutAge = null;
      target.mTvAddress = null;
      target.mlayoutAdress = null;
      target.mTvSelectStaff = null;
      mlayoutStaffView.setOnClickListener(null);
      target.mlayoutStaff = null;
      target.mTvRenzhen = null;
      mlayoutIdcardView.setOnClickListener(null);
      target.mlayoutIdcard = null;
      mlayoutUpdatePasswordView.setOnClickListener(null);
      target.mlayoutUpdatePassword = null;
      mlayoutJianjieView.setOnClickListener(null);
      target.mlayoutJianjie = null;
      target.contentLayout = null;
      target.mIvUserHead = null;
      target.mLayoutContent = null;
      target.mTvqianqiye = null;
      // mlayoutqianqiye has no target field, so removing its listener is all there is to undo.
      mlayoutqianqiyeView.setOnClickListener(null);
    }
  }
}
