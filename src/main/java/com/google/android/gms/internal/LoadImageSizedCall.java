/*
 * Loads an image by URL at a requested width and height, keeping the return value of client.a via
 * setCancelToken.
 */
package com.google.android.gms.internal;

class LoadImageSizedCall extends ImagesImpl.ImageLoadCall {

  // Arguments for the client call.
  int height;
  String url;
  int width;

  @Override
  protected void a(rb client) {
    setCancelToken(client.a(this, url, width, height));
  }
}
