/*
 * Lists the items of several DataBuffers end to end as one adapter sequence, showing each item as
 * text in a TextView. Buffers are added with append, which also notifies observers. getCount sums
 * their sizes and getItem maps a flat position onto the right buffer; both view methods rely on
 * this through one shared builder.
 */
package com.google.android.gms.drive.widget;

import android.content.Context;
import android.database.CursorIndexOutOfBoundsException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.drive.internal.w;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataBufferAdapter<T> extends BaseAdapter {
    /**
     * Buffers in display order, so the items of earlier buffers come first.
     */
    private List<DataBuffer<T>> ago;
    private boolean agq;
    private int agm;
    private LayoutInflater agp;
    private int agn;
    private int agl;

    /**
     * Items show in the layout {@code resource} (and {@code dropDownResource} in a drop-down), in
     * its TextView {@code textViewResourceId}, or in the layout itself when that is 0.
     */
    public DataBufferAdapter(Context context, int resource, int dropDownResource, int textViewResourceId) {
        this.ago = new ArrayList<DataBuffer<T>>();
        this.agp = LayoutInflater.from(context);
        this.agl = resource;
        this.agm = dropDownResource;
        this.agn = textViewResourceId;
    }

    /** Adds a buffer's items after those already shown. */
    public void append(DataBuffer<T> buffer) {
        this.ago.add(buffer);
        notifyDataSetChanged();
    }

    /**
     * Reuses convertView when one is given, otherwise inflates resourceId without attaching it to
     * parent. The TextView is the child with id agn, or the root view itself when agn is 0. A
     * non-TextView raises ClassCastException, which is logged and rethrown as
     * IllegalStateException. CharSequence items are set directly and all others through
     * toString().
     */
    private View a(int position, View convertView, ViewGroup parent, int resourceId) {
        View inflate = convertView != null ? convertView : this.agp.inflate(resourceId, parent, false);
        TextView textView;
        try {
            textView = this.agn != 0 ? (TextView) inflate.findViewById(this.agn) : (TextView) inflate;
        } catch (ClassCastException e) {
            w.b("DataBufferAdapter", e, "You must supply a resource ID for a TextView");
            throw new IllegalStateException("DataBufferAdapter requires the resource ID to be a TextView", e);
        }
        Object item = getItem(position);
        if (item instanceof CharSequence) {
            textView.setText((CharSequence) item);
        } else {
            textView.setText(item.toString());
        }
        return inflate;
    }

    @Override
    public int getCount() {
        // Sums getCount() over every buffer; with no buffers the total is 0.
        Iterator<DataBuffer<T>> it = this.ago.iterator();
        int i = 0;
        while (true) {
            int total = i;
            if (!it.hasNext()) {
                return total;
            }
            i = it.next().getCount() + total;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the agm layout through the same builder.
        return a(position, convertView, parent, this.agm);
    }

    @Override
    public T getItem(int position) throws CursorIndexOutOfBoundsException {
        // Skips whole buffers by subtracting their counts. With buffers of 3 and 5 items, position
        // 4 skips the first (remaining 1) and returns get(1) of the second. A position past the
        // end, or a failing get, throws CursorIndexOutOfBoundsException carrying the position and
        // the total count.
        int remaining = position;
        for (DataBuffer<T> dataBuffer : this.ago) {
            int count = dataBuffer.getCount();
            if (count <= remaining) {
                remaining -= count;
            } else {
                try {
                    return dataBuffer.get(remaining);
                } catch (CursorIndexOutOfBoundsException e) {
                    throw new CursorIndexOutOfBoundsException(position, getCount());
                }
            }
        }
        throw new CursorIndexOutOfBoundsException(position, getCount());
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the flat position.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return a(position, convertView, parent, this.agl);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        this.agq = true;
    }
}
