package com.google.android.gms.internal;

class LoadImageCall extends ImagesImpl.ImageLoadCall {

  // Arguments for the client call.
  String url;

  @Override
  protected void a(rb client) {
    // Uses client.s with only the URL; no size is passed.
    setCancelToken(client.s(this, url));
  }
}
