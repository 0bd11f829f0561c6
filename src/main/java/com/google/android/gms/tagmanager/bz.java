/*
 * Stores hits in SQLite and sends them in batches. f inserts a row and ends power-save mode.
 * dispatch runs only while the sender reports connectivity: it purges hits older than four hours,
 * reads up to 40 of the oldest, passes them to the sender and deletes them. Both methods are
 * synchronized, so no insert can land between the read and the delete.
 */
package com.google.android.gms.tagmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The hits waiting to be sent, in the app's database "gtm_urls.db". A dispatch sends the oldest
 * ones, up to 40, and removes them; hits older than four hours are dropped unsent. Its listener
 * hears of power-save mode when the store runs empty, and of its end when a hit comes.
 */
class bz implements as {
    /**
     * Four hours, 14,400,000 ms.
     */
    private static final long MAX_AGE_MILLIS = 4 * 3600000L;
    private final at aPT;
    private final SQLiteOpenHelper aPU;
    private final ab aPV;

    bz(at listener, Context context) {
        this.aPT = listener;
        this.aPV = new HitSender(context);
        this.aPU = new SQLiteOpenHelper(context, "gtm_urls.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE gtm_hits (hit_id INTEGER PRIMARY KEY AUTOINCREMENT, hit_time INTEGER NOT NULL, hit_url TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public synchronized void f(long hitTime, String url) {
        ContentValues values = new ContentValues();
        values.put("hit_time", hitTime);
        values.put("hit_url", url);
        this.aPU.getWritableDatabase().insert("gtm_hits", null, values);
        // Every stored hit ends power-save mode.
        this.aPT.B(false);
    }

    @Override
    public synchronized void dispatch() {
        // While offline nothing is purged or sent; stale hits go on the next online dispatch.
        if (!this.aPV.ed()) {
            bg.v("No network connectivity - hits are kept.");
            return;
        }
        SQLiteDatabase db = this.aPU.getWritableDatabase();
        long now = System.currentTimeMillis();
        // At now = 20,000,000 the cutoff is 5,600,000, so hits stamped earlier are deleted.
        db.delete("gtm_hits", "hit_time < ?", new String[] {String.valueOf(now - MAX_AGE_MILLIS)});
        List<ap> hits = new ArrayList<ap>();
        long lastId = -1;
        // Ordered by hit_id and limited to 40, so the earliest stored go first and the rest wait
        // for later dispatches.
        Cursor cursor = db.query("gtm_hits", new String[] {"hit_id", "hit_time", "hit_url"}, null, null, null, null,
                "hit_id", "40");
        try {
            while (cursor.moveToNext()) {
                lastId = cursor.getLong(0);
                // The ap gets the hit time, that time plus four hours, and the limit in seconds,
                // 14400.
                ap hit = new ap(cursor.getLong(1), cursor.getLong(1) + MAX_AGE_MILLIS, MAX_AGE_MILLIS / 1000);
                hit.ak(cursor.getString(2));
                hits.add(hit);
            }
        } finally {
            cursor.close();
        }
        if (hits.isEmpty()) {
            // With nothing left after the purge, the listener is told to enter power-save mode.
            this.aPT.B(true);
            return;
        }
        this.aPV.n(hits);
        // AUTOINCREMENT ids only grow, so deleting ids up to the last one read removes exactly
        // this batch, whatever n did with it.
        db.delete("gtm_hits", "hit_id <= ?", new String[] {String.valueOf(lastId)});
    }
}
