package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class rd {
	public static final Map<String, Integer> aDV = new HashMap<String, Integer>() {
		{
			put("circle", Integer.valueOf(-1));
			put("extendedCircles", Integer.valueOf(4));
			put("myCircles", Integer.valueOf(3));
			put("domain", Integer.valueOf(2));
			put("public", Integer.valueOf(1));
			put(null, Integer.valueOf(-2));
		}
	};

	public static Iterable<?> aDW = new qr<Object>();

	public static final Handler aDX = new Handler(Looper.getMainLooper());

	public static final String[] aDY = new String[0];

	public static final Pattern aDZ = Pattern.compile("\\,");

	public static final Pattern aEa = Pattern.compile("");

	public static final Pattern aEb = Pattern
			.compile(Pattern.quote(String.valueOf('\u0001')));

	public static final Pattern aEc = Pattern
			.compile(Pattern.quote(String.valueOf('\u0002')));

	public static final String aEd = String.valueOf('\u0001');

	public static final String aEe = String.valueOf('\u0002');

	public static final SecureRandom aEf = new SecureRandom();

	// Uses the context's "gms.people.random" service if present, else the shared SecureRandom.
	public static Random aa(Context context) {
		Random obj = (Random) context.getSystemService("gms.people.random");
		if (obj == null) {
			obj = aEf;
		}
		return obj;
	}

	private static final ThreadLocal<StringBuilder> aEg = new ThreadLocal<StringBuilder>() {

		protected StringBuilder rv() {
			return new StringBuilder();
		}

		@Override
		protected StringBuilder initialValue() {
			return rv();
		}

	};

	private static final ThreadLocal<String[]> aEh = new ThreadLocal<String[]>() {

		protected String[] rw() {
			return new String[1];
		}

		@Override
		protected String[] initialValue() {
			return rw();
		}

	};

	private static final ThreadLocal<String[]> aEi = new ThreadLocal<String[]>() {

		protected String[] rw() {
			return new String[2];
		}

		@Override
		protected String[] initialValue() {
			return rw();
		}

	};

	private static final ThreadLocal<String[]> aEj = new ThreadLocal<String[]>() {

		protected String[] rw() {
			return new String[3];
		}

		@Override
		protected String[] initialValue() {
			return rw();
		}

	};

	private static final ThreadLocal<String[]> aEk = new ThreadLocal<String[]>() {

		protected String[] rw() {
			return new String[4];
		}

		@Override
		protected String[] initialValue() {
			return rw();
		}

	};

	private static final ThreadLocal<String[]> aEl = new ThreadLocal<String[]>() {

		protected String[] rw() {
			return new String[5];
		}

		@Override
		protected String[] initialValue() {
			return rw();
		}

	};

	public static StringBuilder ru() {
		StringBuilder builder = aEg.get();
		builder.setLength(0);
		return builder;
	}

}
