/*
 * Builds one text string from clauses: db appends a clause as it is, dc joins non-empty clauses
 * with " AND ", and toString returns what has been built.
 */
package com.google.android.gms.internal;

import android.text.TextUtils;

public class rf {

	private final StringBuilder aEm;
	private boolean aEn = false;

	public rf() {
		aEm = new StringBuilder();
	}

	public void db(String clause) {
		if (!TextUtils.isEmpty(clause)) {
			aEm.append(clause);
		}
		return;
	}

	public void dc(String clause) {
		if (TextUtils.isEmpty(clause)) {
			return;
		}
		// Only dc sets aEn, so text added through db never triggers the separator; dc("a") then
		// dc("b") gives "a AND b".
		if (aEn) {
			aEm.append(" AND ");
		}
		aEm.append(clause);
		aEn = true;
	}

	@Override
	public String toString() {
		return aEm.toString();
	}
}
