/*
 * Loads the owner avatar for an account and page with no size given, passing a fixed 0 as the last
 * argument to client.a.
 */
package com.google.android.gms.internal;

class LoadDefaultImageCall extends ImagesImpl.ImageLoadCall {

  // Arguments for the client call.
  String accountName;
  String pageToken;

  @Override
  protected void a(rb client) {
    setCancelToken(client.a(this, accountName, pageToken, 0));
  }
}
