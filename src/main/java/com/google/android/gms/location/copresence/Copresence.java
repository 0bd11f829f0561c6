/*
 * Registers the copresence API with GoogleApiClient and offers a builder for batches of
 * operations. The API's factory builds the connection from the account name in the client
 * settings. CopresenceApi sends a built batch and also serves as the settings API. BatchBuilder
 * appends one item per call, in call order, to a single BatchParcelable. build() returns that same
 * object, so calls made after build() still change the returned batch.
 */
package com.google.android.gms.location.copresence;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.BatchParcelable;
import com.google.android.gms.internal.nt;
import com.google.android.gms.internal.nu;
import com.google.android.gms.internal.nv;
import com.google.android.gms.internal.nx;
import com.google.android.gms.internal.nz;
import com.google.android.gms.internal.ob;
import com.google.android.gms.internal.od;
import com.google.android.gms.internal.of;
import com.google.android.gms.internal.oq;

/**
 * The copresence API: add {@link #API} to a GoogleApiClient with the account's name, then send
 * batches through {@link #CopresenceApi} and use the settings through {@link #SettingsApi}.
 */
public final class Copresence {
    /**
     * The key under which the connected oq is stored; the API below and every call in e use it to
     * reach the connection.
     */
    static final Api.c<oq> CLIENT_KEY = new Api.c<oq>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<oq, Api.ApiOptions.NoOptions>() {
                @Override
                public oq a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    // The account name comes from the client settings; the trailing argument is
                    // always null.
                    return new oq(context, looper, callbacks, listener, settings.getAccountName(), null);
                }

                @Override
                public int getPriority() {
                    return Integer.MAX_VALUE;
                }
            }, CLIENT_KEY);

    public static final e CopresenceApi = new e();
    /**
     * SettingsApi refers to the same object as CopresenceApi, since e implements
     * CopresenceSettingsApi.
     */
    public static final CopresenceSettingsApi SettingsApi = CopresenceApi;

    private Copresence() {
    }

    /** The result of a debug poke. */
    public interface a extends Result {
    }

    /** Operations sent together; built with {@link BatchBuilder}. */
    public interface Batch {
    }

    /** Collects the operations of a batch. */
    public static final class BatchBuilder {
        private final BatchParcelable batch = new BatchParcelable();

        public BatchBuilder publish(String id, Message message, Strategy strategy, AccessPolicy accessPolicy) {
            // The second nv argument matches the method: publish uses 1, unpublish and
            // unpublishAll 2, subscribe 3 and unsubscribe 4. Only that method's slot is filled and
            // the others are null. The strategy is cast to nz, so a Strategy that is not an nz,
            // unlike DEFAULT, throws ClassCastException here.
            batch.batchItems.add(new nv(1, 1, new nx(1, id, (nz) strategy, message, accessPolicy), null, null, null));
            return this;
        }

        public BatchBuilder unpublish(String id) {
            // unpublish and unpublishAll differ by the second od argument: 1 with the given id, or
            // 2 with a null id.
            batch.batchItems.add(new nv(1, 2, null, new od(1, 1, id), null, null));
            return this;
        }

        public BatchBuilder unpublishAll() {
            batch.batchItems.add(new nv(1, 2, null, new od(1, 2, null), null, null));
            return this;
        }

        /** The messages the filter matches are sent to the PendingIntent. */
        public BatchBuilder subscribe(MessageFilter filter, Strategy strategy, PendingIntent pendingIntent) {
            // This form passes the PendingIntent and a null binder; the listener form below passes
            // a binder and a null PendingIntent.
            batch.batchItems.add(new nv(1, 3, null, null, new ob(1, 2, (nz) strategy, filter, null, pendingIntent), null));
            return this;
        }

        /** The messages the filter matches are told to the listener. */
        public BatchBuilder subscribe(MessageFilter filter, Strategy strategy, MessageListener listener) {
            // The listener is sent as the binder of the wrapper that nu.qb().a returns, because a
            // plain Java listener cannot itself be parcelled.
            batch.batchItems.add(new nv(1, 3, null, null,
                    new ob(1, 1, (nz) strategy, filter, nu.qb().a(listener).asBinder(), null), null));
            return this;
        }

        public BatchBuilder unsubscribe(MessageListener listener) {
            // nu.qb().b may return null; the item is then still added, with a null binder, rather
            // than failing.
            nt.a wrapper = nu.qb().b(listener);
            batch.batchItems.add(new nv(1, 4, null, null, null,
                    new of(1, 1, wrapper == null ? null : wrapper.asBinder(), null)));
            return this;
        }

        public BatchBuilder unsubscribe(PendingIntent pendingIntent) {
            batch.batchItems.add(new nv(1, 4, null, null, null, new of(1, 2, null, pendingIntent)));
            return this;
        }

        public BatchBuilder unsubscribeAll() {
            // Mode 3 with no target covers every subscription; modes 1 and 2 target a listener
            // binder or a PendingIntent.
            batch.batchItems.add(new nv(1, 4, null, null, null, new of(1, 3, null, null)));
            return this;
        }

        /**
         * Returns the live BatchParcelable, not a copy; e.batch casts it back, so a Batch built
         * any other way fails there.
         */
        public Batch build() {
            return batch;
        }
    }
}
