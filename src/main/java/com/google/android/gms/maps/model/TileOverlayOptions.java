/*
 * Collects tile overlay settings through chainable setters and carries them across a Parcel. The
 * public constructor starts with visible and fade-in on, version 1 and no provider; the package
 * constructor rebuilds an instance from parcel fields and an IBinder, wrapping the delegate built
 * from that binder in a local TileProvider. tileProvider(...) goes the other way, wrapping a local
 * provider in TileProviderDelegate so getBinder can hand it out.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.maps.internal.aa;

/**
 * Defines tile overlay configuration options.
 */
public final class TileOverlayOptions implements SafeParcelable {
    /**
     * Android locates a Parcelable's creator through a public static field named CREATOR.
     */
    public static final w CREATOR = new w();
    private com.google.android.gms.maps.model.internal.o delegate;
    private boolean fadeIn;
    private final int mVersionCode;
    private TileProvider tileProvider;
    private boolean visible;
    private float zIndex;

    public TileOverlayOptions() {
        this.visible = true;
        this.fadeIn = true;
        this.mVersionCode = 1;
    }

    TileOverlayOptions(int versionCode, IBinder delegate, boolean visible, float zIndex, boolean fadeIn) {
        this.visible = true;
        this.fadeIn = true;
        this.mVersionCode = versionCode;
        this.delegate = com.google.android.gms.maps.model.internal.o.a.dq(delegate);
        // Wrap the remote delegate so tiles can be fetched through a local TileProvider.
        this.tileProvider = this.delegate == null ? null : new TileProvider() {
            // Copies the outer delegate at construction, so this provider keeps using it even if
            // tileProvider later replaces the outer field.
            final com.google.android.gms.maps.model.internal.o delegate;

            {
                this.delegate = TileOverlayOptions.this.delegate;
            }

            @Override
            public Tile getTile(int x, int y, int zoom) {
                try {
                    return this.delegate.getTile(x, y, zoom);
                } catch (RemoteException e) {
                    // A failed remote call yields null rather than a tile, so callers of getTile
                    // must handle null.
                    return null;
                }
            }
        };
        this.visible = visible;
        this.zIndex = zIndex;
        this.fadeIn = fadeIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Tiles come from the provider, through a delegate the map engine calls. */
    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        TileProviderDelegate delegate = new TileProviderDelegate();
        delegate.tileProvider = tileProvider;
        // Both fields are replaced together so getTileProvider and the binder from getBinder refer
        // to the same provider.
        this.tileProvider = tileProvider;
        this.delegate = delegate;
        return this;
    }

    public TileOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TileOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public TileOverlayOptions fadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
        return this;
    }

    public TileProvider getTileProvider() {
        return this.tileProvider;
    }

    public boolean getFadeIn() {
        return this.fadeIn;
    }

    int getVersionCode() {
        return this.mVersionCode;
    }

    public float getZIndex() {
        return this.zIndex;
    }

    public boolean isVisible() {
        return this.visible;
    }

    IBinder getBinder() {
        // delegate stays null after the public constructor until tileProvider is called, so call
        // that first on such instances.
        return this.delegate.asBinder();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Exactly one writer runs: the first branch returns early.
        if (aa.qW()) {
            x.a(this, parcel, flags);
            return;
        }
        w.a(this, parcel, flags);
    }

    static class TileProviderDelegate extends com.google.android.gms.maps.model.internal.o.a {
        TileProvider tileProvider;

        @Override
        public Tile getTile(int x, int y, int zoom) {
            return this.tileProvider.getTile(x, y, zoom);
        }
    }
}
