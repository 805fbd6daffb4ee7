/*
 * Binds a PersonActivity instance to its inflated layout. bind looks up each required view by
 * resource id through the supplied Finder and casts it into the matching activity field. For eight
 * clickable rows it also installs a debouncing listener that forwards to the activity's
 * onViewClicked. Each clickable view is recorded in the InnerUnbinder that bind returns; calling
 * unbind on it later nulls every field written here and removes those listeners. The unbinder
 * keeps its own references to the clickable views because the mlayoutqianqiye row has no activity
 * field, so its listener could not otherwise be reached for removal.
 */
package com.talrabex.houseStaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

/**
 * Fields are written through T, so a subclass of PersonActivity can be bound with the same code.
 */
public class PersonActivity$$ViewBinder<T extends PersonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be stored into it as soon as it is
    // found; createUnbinder is the hook where a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is the required-view lookup, so an id absent from source is reported using the quoted
    // description, which names the field or method that needed it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The same view both fills mlayoutHead and gets a click listener, which is why the description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.mlayoutHead, "field 'mlayoutHead' and method 'onViewClicked'");
    target.mlayoutHead = finder.castView(view, R.id.mlayoutHead, "field 'mlayoutHead'");
    // Kept on the unbinder so unbind can later clear exactly this view's listener.
    unbinder.headClickView = view;
    // DebouncingOnClickListener calls doClick but suppresses rapid repeat clicks, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row routes to this one onViewClicked, and the activity tells the rows
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mtvUserName, "field 'mtvUserName'");
    target.mtvUserName = finder.castView(view, R.id.mtvUserName, "field 'mtvUserName'");
    view = finder.findRequiredView(source, R.id.mlayoutUserName, "field 'mlayoutUserName' and method 'onViewClicked'");
    target.mlayoutUserName = finder.castView(view, R.id.mlayoutUserName, "field 'mlayoutUserName'");
    unbinder.userNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id mTvPhoneNumber fills the field mTvUserPhone; the description text uses the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.mTvPhoneNumber, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.mTvPhoneNumber, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.mlayoutPhone, "field 'mlayoutPhone' and method 'onViewClicked'");
    target.mlayoutPhone = finder.castView(view, R.id.mlayoutPhone, "field 'mlayoutPhone'");
    unbinder.phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvSexseleect, "field 'mTvSexseleect'");
    target.mTvSexseleect = finder.castView(view, R.id.mTvSexseleect, "field 'mTvSexseleect'");
    view = finder.findRequiredView(source, R.id.mTvSexValue, "field 'mTvSexValue'");
    target.mTvSexValue = finder.castView(view, R.id.mTvSexValue, "field 'mTvSexValue'");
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
    unbinder.staffLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvRenzhen, "field 'mTvRenzhen'");
    target.mTvRenzhen = finder.castView(view, R.id.mTvRenzhen, "field 'mTvRenzhen'");
    view = finder.findRequiredView(source, R.id.mlayoutIdcard, "field 'mlayoutIdcard' and method 'onViewClicked'");
    target.mlayoutIdcard = finder.castView(view, R.id.mlayoutIdcard, "field 'mlayoutIdcard'");
    unbinder.idcardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mlayoutUpdatePassword, "field 'mlayoutUpdatePassword' and method 'onViewClicked'");
    target.mlayoutUpdatePassword = finder.castView(view, R.id.mlayoutUpdatePassword, "field 'mlayoutUpdatePassword'");
    unbinder.updatePasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mlayoutJianjie, "field 'mlayoutJianjie' and method 'onViewClicked'");
    target.mlayoutJianjie = finder.castView(view, R.id.mlayoutJianjie, "field 'mlayoutJianjie'");
    unbinder.jianjieLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.mIvUserHead, "field 'mIvUserHead'");
    target.mIvUserHead = finder.castView(view, R.id.mIvUserHead, "field 'mIvUserHead'");
    // The id mLayoutConten fills the field mLayoutContent; the activity later uses this view as
    // the anchor for its avatar-source popup.
    view = finder.findRequiredView(source, R.id.mLayoutConten, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.mLayoutConten, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.qianqiye, "field 'mTvqianqiye'");
    target.mTvqianqiye = finder.castView(view, R.id.qianqiye, "field 'mTvqianqiye'");
    // This row is only a click target: it gets a listener but is never stored on the activity, so
    // the unbinder's reference is its only handle.
    view = finder.findRequiredView(source, R.id.mlayoutqianqiye, "method 'onViewClicked'");
    unbinder.qianqiyeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; a null target also marks the
   * bindings as already released.
   */
  protected static class InnerUnbinder<T extends PersonActivity> implements Unbinder {
    private T target;

    View headClickView;

    View userNameLayoutView;

    View phoneLayoutView;

    View staffLayoutView;

    View idcardLayoutView;

    View updatePasswordLayoutView;

    View jianjieLayoutView;

    View qianqiyeLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the reset, so if unbind(T) throws, the target stays set.
      target = null;
    }

    /**
     * Reverses bind: it removes each of the eight listeners set there and nulls each of the 25
     * fields written there, so the activity keeps no references to the views afterwards.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      headClickView.setOnClickListener(null);
      target.mlayoutHead = null;
      target.mtvUserName = null;
      userNameLayoutView.setOnClickListener(null);
      target.mlayoutUserName = null;
      target.mTvUserPhone = null;
      phoneLayoutView.setOnClickListener(null);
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
      staffLayoutView.setOnClickListener(null);
      target.mlayoutStaff = null;
      target.mTvRenzhen = null;
      idcardLayoutView.setOnClickListener(null);
      target.mlayoutIdcard = null;
      updatePasswordLayoutView.setOnClickListener(null);
      target.mlayoutUpdatePassword = null;
      jianjieLayoutView.setOnClickListener(null);
      target.mlayoutJianjie = null;
      target.contentLayout = null;
      target.mIvUserHead = null;
      target.mLayoutContent = null;
      target.mTvqianqiye = null;
      // The qianqiye row is reached only through the unbinder's own field, since the activity has
      // none for it.
      qianqiyeLayoutView.setOnClickListener(null);
    }
  }
}
