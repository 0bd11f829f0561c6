/*
 * Count-and-get access shared by every data buffer, with release inherited from Releasable.
 */
package com.google.android.gms.common.data;

import com.google.android.gms.common.api.Releasable;

/** Items read from a DataHolder; release frees the holder. */
public interface DataBuffer<T> extends Releasable {
    int getCount();

    T get(int position);
}
