/*
 * Every delegate interface compares by id alone through one shared check, which fails once remove
 * has been called.
 */
package com.google.android.gms.stubs;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.internal.IPolylineDelegate;
import com.google.android.gms.maps.model.internal.h;
import com.google.android.gms.maps.model.internal.i;
import com.google.android.gms.maps.model.internal.j;
import com.google.android.gms.maps.model.internal.k;
import com.google.android.gms.maps.model.internal.l;
import com.google.android.gms.maps.model.internal.m;
import com.google.android.gms.maps.model.internal.n;

/**
 * Stand-in for the map engine's side of an object on the map (marker, circle, polygon, polyline,
 * ground and tile overlay, indoor building and level); the engine, a renderer, is not part of this
 * project. Each object is known by the id the engine gave it: two handles stand for the same
 * object when their ids are equal, and the id is the hash. Once removed, the engine answers no
 * more calls about it (RemoteException).
 */
public class MapObjectDelegate implements h, i, j, k, l, m, n, IPolylineDelegate {
    private final String id;
    private boolean removed;

    public MapObjectDelegate(String id) {
        this.id = id;
    }

    /** The engine removes the object from the map. */
    public void remove() {
        removed = true;
    }

    private boolean same(Object other) throws RemoteException {
        if (removed) {
            throw new RemoteException("object removed: " + id);
        }
        return other instanceof MapObjectDelegate && ((MapObjectDelegate) other).id.equals(id);
    }

    @Override
    public boolean a(h other) throws RemoteException {
        return same(other);
    }

    @Override
    public boolean a(i other) throws RemoteException {
        return same(other);
    }

    @Override
    public boolean b(j other) throws RemoteException {
        return same(other);
    }

    @Override
    public boolean a(k other) throws RemoteException {
        return same(other);
    }

    @Override
    public boolean h(l other) throws RemoteException {
        return same(other);
    }

    @Override
    public boolean a(m other) throws RemoteException {
        return same(other);
    }

    @Override
    public boolean a(n other) throws RemoteException {
        return same(other);
    }

    @Override
    public boolean equalsRemote(IPolylineDelegate other) throws RemoteException {
        return same(other);
    }

    @Override
    public int hashCodeRemote() throws RemoteException {
        same(null);
        return id.hashCode();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
