/*
 * Holds an email address value, a type, and five pairs each made of a double and a string.
 * Equality and hash code use only mValue, so two instances with the same value but different types
 * or pairs compare equal.
 */
package com.google.android.gms.internal;

import com.google.android.gms.people.model.EmailAddress;

public class rl implements EmailAddress {
	private double aEO;
	private double aEP;
	private double aEQ;
	private double aER;
	private double aES;

	public rl() {
	}

	private String aET;
	private String aEU;
	private String aEV;
	private String aEW;
	private String aEX;
	private String vT;

	private String mValue;

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof rl))
			return false;
		else
			return com.google.android.gms.common.internal.s.equal(mValue, ((rl) obj).mValue);
	}

	@Override
	public int hashCode() {
		return com.google.android.gms.common.internal.s.hashCode(mValue);
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("EmailAddress:[Value=");
		// A null value or type is printed as the literal "null" rather than left empty.
		if (mValue == null) {
			str.append("null");
		} else {
			str.append(mValue);
		}
		str.append(" Type=");
		if (vT == null) {
			str.append("null");
		} else {
			str.append(vT);
		}
		str.append("");
		// The pairs are printed one after another with no separator; with default fields each one
		// reads "0.0,null".
		str.append(aEO);
		str.append(",");
		str.append(aET);
		str.append("");
		str.append(aEP);
		str.append(",");
		str.append(aEU);
		str.append("");
		str.append(aEQ);
		str.append(",");
		str.append(aEV);
		str.append("");
		str.append(aER);
		str.append(",");
		str.append(aEW);
		str.append("");
		str.append(aES);
		str.append(",");
		str.append(aEX);
		str.append("]");
		return str.toString();
	}

}
