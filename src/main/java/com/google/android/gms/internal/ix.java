/*
 * Wraps android.util.Log under a fixed tag. Info and warning messages are always logged. Debug
 * messages are logged when the instance flag Rc or the static flag Rb is set, and verbose ones
 * when hZ is true. Every message passes through e, which formats the arguments and prepends the
 * optional prefix set by aV.
 */
package com.google.android.gms.internal;

import android.text.TextUtils;
import android.util.Log;

/**
 * Tagged logger with switchable debug and verbose output and an optional message prefix.
 */
public class ix
{
  private static boolean Rb = false;
  private boolean Rc;
  private String Re;
  protected final String mTag;
  private boolean Rd;
  
  public ix(String tag)
  {
    // Copies Rb once, at construction. b and the Throwable overload of a also check Rb directly on
    // each call.
    this(tag, ia());
  }
  
  public ix(String tag, boolean debugEnabled)
  {
    mTag = tag;
    Rc = debugEnabled;
    Rd = false;
  }
  
  public static boolean ia()
  {
    return Rb;
  }
  
  public void a(String message, Object... args)
  {
    if (hZ()) {
      Log.v(mTag, e(message, args));
    }
  }
  
  public void a(Throwable throwable, String message, Object... args)
  {
    if ((hY()) || (Rb)) {
      Log.d(mTag, e(message, args), throwable);
    }
  }
  
  public void aV(String prefix)
  {
    // A null or empty prefix clears it; aV("net") stores "[net] ".
    Re = TextUtils.isEmpty(prefix) ? null : String.format("[%s] ", new Object[] { prefix });
  }
  
  public void b(String message, Object... args)
  {
    if ((hY()) || (Rb)) {
      Log.d(mTag, e(message, args));
    }
  }
  
  public void c(String message, Object... args)
  {
    Log.i(mTag, e(message, args));
  }
  
  public void d(String message, Object... args)
  {
    Log.w(mTag, e(message, args));
  }
  
  protected String e(String message, Object... args)
  {
    String formatted = message;
    // The message goes through String.format only when arguments are given, so a lone "%" with no
    // arguments is logged unchanged.
    if (args.length != 0) {
      formatted = String.format(message, args);
    }
    message = formatted;
    // The prefix is added after formatting, so a "%" in the prefix is never read as a format
    // specifier.
    if (!TextUtils.isEmpty(Re)) {
      message = Re + formatted;
    }
    return message;
  }
  
  public boolean hY()
  {
    return Rc;
  }
  
  public boolean hZ()
  {
    return Rd;
  }
}
