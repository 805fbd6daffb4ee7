/*
 * Binds the views of a CancelOrderDialog to its fields, wires click handlers, and returns an
 * unbinder that undoes both. bind looks up each required view by id and casts it into the matching
 * field of the target. For the three selectable reason views, it also registers a debouncing
 * listener that forwards to the target's onClick. Those three views are kept in the unbinder so
 * their listeners can be removed later. The unbinder works only once; a second unbind call throws.
 */
package com.ixnelix.housestaff.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;

public class CancelOrderDialog$$ViewBinder<T extends CancelOrderDialog> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored in it as soon as
        // that view is bound.
        CancelOrderDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // If the id is missing, findRequiredView throws, and this description, which names both
        // the field and the method, appears in the error message.
        view = finder.findRequiredView(source, R.id.youshi, "field 'youshi' and method 'onClick'");
        target.youshi = finder.castView(view, R.id.youshi, "field 'youshi'");
        // Keeping the view here lets unbind detach its listener through this reference rather than
        // through the target field it also clears.
        unbinder.youshiView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread resets
        // it, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.laibuji, "field 'laibuji' and method 'onClick'");
        target.laibuji = finder.castView(view, R.id.laibuji, "field 'laibuji'");
        unbinder.laibujiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bushufu, "field 'bushufu' and method 'onClick'");
        target.bushufu = finder.castView(view, R.id.bushufu, "field 'bushufu'");
        unbinder.bushufuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ok, cancel and note get no listener here; the dialog sets the ok and cancel listeners
        // itself in onCreate.
        view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
        target.ok = finder.castView(view, R.id.ok, "field 'ok'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        view = finder.findRequiredView(source, R.id.note, "field 'note'");
        target.note = finder.castView(view, R.id.note, "field 'note'");
        return unbinder;
    }

    protected CancelOrderDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CancelOrderDialog$$ViewBinder.InnerUnbinder<>(target);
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
            // target is set to null after the first unbind, so a repeated call fails here and does
            // not touch the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is removed through the stored view, and every bound field is set back to
         * null.
         */
        protected void unbind(T target) {
            target.title = null;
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
