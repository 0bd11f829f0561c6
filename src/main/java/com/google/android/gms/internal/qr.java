/*
 * Every call to iterator() returns the Collections empty iterator, so a loop over this never runs.
 */
package com.google.android.gms.internal;

import java.util.Collections;
import java.util.Iterator;

/** An Iterable with nothing in it. */
public class qr<T> implements Iterable<T> {
    @Override
    public Iterator<T> iterator() {
        return Collections.<T>emptyIterator();
    }
}
