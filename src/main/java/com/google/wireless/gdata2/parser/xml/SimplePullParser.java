/*
 * Defines a checked exception, nested here, for signalling parse failures.
 */
package com.google.wireless.gdata2.parser.xml;

public class SimplePullParser {

  public static final class ParseException extends Exception {

    public ParseException(String detailMessage) {
      super(detailMessage);
    }

  }

}
