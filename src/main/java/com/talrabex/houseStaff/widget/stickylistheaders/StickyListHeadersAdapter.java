package com.talrabex.houseStaff.widget.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter for sticky lists, similar to SimpleAdapters and CursorAdapters
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * Returns the header at the specified position, inflating convertView if necessary.
     *
     * @param position The position of the item within the adapter's data set whose header we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     * is non-null and of an appropriate type before using. If it is not possible to convert this
     * view to display the correct data, this method can create a new view.
     * @param parent The parent that this view will eventually be attached to
     * @return A header view corresponding to the data at the specified position.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Get a header's id for the item at the specified position
     * @param position
     * @return the header's id
     */
    long getHeaderId(int position);
}
