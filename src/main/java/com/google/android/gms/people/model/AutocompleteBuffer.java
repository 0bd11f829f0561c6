/*
 * Reads autocomplete entries by position from the DataHolder it wraps; getCount bounds the
 * positions and release closes the holder.
 */
package com.google.android.gms.people.model;

import com.google.android.gms.common.data.DataHolder;

/** The entries of an autocomplete: rows of gaia_id, name and email. */
public final class AutocompleteBuffer {
    private final DataHolder dataHolder;

    public AutocompleteBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    public int getCount() {
        return dataHolder.getCount();
    }

    /**
     * position runs from 0 to getCount() - 1.
     */
    public String getGaiaId(int position) {
        return dataHolder.getString("gaia_id", position);
    }

    public String getName(int position) {
        return dataHolder.getString("name", position);
    }

    /**
     * After this the getters read a closed holder, so call it last.
     */
    public void release() {
        dataHolder.close();
    }
}
