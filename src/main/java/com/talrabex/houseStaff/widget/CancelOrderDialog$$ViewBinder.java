/*
 * Connects a CancelOrderDialog's annotated view fields to the views with matching ids in the
 * source, and routes taps on youshi, laibuji and bushufu to the dialog's onClick. bind looks up
 * each required id, casts it into its field, and records the three clickable views in an
 * InnerUnbinder. The returned unbinder later nulls every field and detaches those three listeners.
 * A second unbind call throws.
 */
package com.talrabex.houseStaff.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

public class CancelOrderDialog$$ViewBinder<T extends CancelOrderDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error ButterKnife raises when the id is absent
    // from the source.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.youshi, "field 'youshi' and method 'onClick'");
    target.youshi = finder.castView(view, R.id.youshi, "field 'youshi'");
    // The raw view is kept apart from the target field so unbind can still reach it to remove the
    // listener.
    unbinder.youshiView = view;
    // The debouncing listener ignores further clicks until the main looper re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.laibuji, "field 'laibuji' and method 'onClick'");
    target.laibuji = finder.castView(view, R.id.laibuji, "field 'laibuji'");
    unbinder.laibujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bushufu, "field 'bushufu' and method 'onClick'");
    target.bushufu = finder.castView(view, R.id.bushufu, "field 'bushufu'");
    unbinder.bushufuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ok and cancel get no listener here; the dialog sets its own in onCreate.
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = finder.castView(view, R.id.note, "field 'note'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CancelOrderDialog> implements Unbinder {
    private T target;

    View youshiView;

    View laibujiView;

    View bushufuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After a first unbind, target is null, so a repeated call fails here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      // Listeners are removed through the stored views rather than the target fields, which are
      // being nulled alongside.
      youshiView.setOnClickListener(null);
      target.youshi = null;
      laibujiView.setOnClickListener(null);
      target.laibuji = null;
      bushufuView.setOnClickListener(null);
      target.bushufu = null;
      target.ok = null;
      target.cancel = null;
      target.note = null;
    }
  }
}
