/*
 * Loads the owner avatar of an account and page at a requested size through client.b, storing its
 * return value with setCancelToken.
 */
package com.google.android.gms.internal;

class LoadImageForAccountCall extends ImagesImpl.ImageLoadCall {

  // Arguments for the client call.
  String accountName;
  int height;
  String pageToken;
  int width;

  @Override
  protected void a(rb client) {
    setCancelToken(client.b(this, accountName, pageToken, height, width));
  }
}
