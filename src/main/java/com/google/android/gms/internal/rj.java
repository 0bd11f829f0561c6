/*
 * Exposes people query results as an AggregatedPersonBuffer whose entries are created on demand.
 * The constructor keeps a DataHolder, a Cursor, two qv column sets, a per-row gaia id list and a
 * source map, and compares count with the size of each per-row collection. get and jy wrap an
 * index in an inner view that reads its gaia id from the shared list. release closes the holder
 * and cursor once and drops every reference. After that, rz makes getCount, jy and getGaiaId throw
 * IllegalStateException.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.people.model.AggregatedPerson;
import com.google.android.gms.people.model.AggregatedPersonBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

class rj extends AggregatedPersonBuffer {
	private Context mContext;
	private DataHolder aEt;
	private Cursor aEu;
	private qv aEv;
	private qv aEw;
	private final int aEs;
	private ArrayList<String> aEx;
	private HashMap<String, String> aEy;
	private b aEz;
	private b aEA;
	private final boolean aEB;
	private rp.b aDe;
	/**
	 * Volatile, so a release on one thread is seen by rz checks on other threads.
	 */
	private volatile boolean ZY;

	private static abstract class b {
		private final Resources aEK;
		private final ConcurrentHashMap<Integer, String> aEJ;

		public b(Resources resources) {
			aEJ = new ConcurrentHashMap<Integer, String>();
			this.aEK = resources;
		}
	}

	/**
	 * Holds only an index into the buffer's shared lists; it reads the lists again on each access,
	 * so it stays valid only until release.
	 */
	private class a implements AggregatedPerson {
		private final int UC;
		private final boolean aEI;

		public a(int index) {
			this.UC = index;
			// Reads the gaia id straight away, so aEI is fixed when the view is created and is
			// true only for a non-empty id.
			aEI = !TextUtils.isEmpty(getGaiaId());
		}

		@Override
		public String getGaiaId() {
			rz();
			return aEx.get(UC);
		}
	}

	/**
	 * Guard called at the start of each accessor, because release sets the fields it depends on to
	 * null.
	 */
	private void rz() {
		if (ZY)
			throw new IllegalStateException("Already released");
		else
			return;
	}

	public AggregatedPerson jy(int index) {
		rz();
		return new a(index);
	}

	@Override
	public int getCount() {
		rz();
		return aEs;
	}

	@Override
	public AggregatedPerson get(int position) {
		return jy(position);
	}

	public rj(
			DataHolder dataHolder,
			Cursor cursor,
			Context context,
			int count,
			qv primaryColumns,
			qv secondaryColumns,
			ArrayList<String> gaiaIds,
			HashMap<String, String> sourceMap,
			int extraColumns,
			Bundle bundle,
			final Bundle extraBundle) {
		super(dataHolder);
		this.ZY = false;
		com.google.android.gms.common.internal.u.m(dataHolder);
		com.google.android.gms.common.internal.u.m(cursor);
		com.google.android.gms.common.internal.u.m(sourceMap);
		com.google.android.gms.common.internal.u.K(count == primaryColumns.size());
		com.google.android.gms.common.internal.u.K(count == secondaryColumns.size());
		com.google.android.gms.common.internal.u.K(count == gaiaIds.size());
		this.aEt = dataHolder;
		this.aEu = cursor;
		this.aEs = count;
		this.aEx = gaiaIds;
		this.mContext = context;
		this.aEy = sourceMap;
		this.aEz = new b(this.mContext.getResources()) {
		};
		this.aEA = new b(this.mContext.getResources()) {
		};
		this.aEv = primaryColumns;
		this.aEw = secondaryColumns;
		// Bit 1 (emails) only logs a warning and bit 2 sets aEB; for example, extraColumns 3 logs
		// the warning and sets aEB to true.
		if ((extraColumns & 1) != 0) {
			rc
					.x("PeopleAggregator",
							"PeopleExtraColumnBitmask.EMAILS is not supported in aggregation.  Ignored.");
		}
		aEB = (extraColumns & 2) != 0;
		this.aDe = new rp.b(extraBundle);
		return;
	}

	@Override
	public void release() {
		// The flag turns repeated calls into no-ops, so the holder and cursor are closed only
		// once.
		if (!this.ZY) {
			this.ZY = true;
			this.aEt.close();
			this.aEu.close();
			this.aEt = null;
			this.aEu = null;
			this.aEv = null;
			this.aEw = null;
			this.aEx = null;
			this.aEy = null;
			this.mContext = null;
			this.aEz = null;
			this.aEA = null;
			this.aDe = null;
		}
		return;
	}

}
