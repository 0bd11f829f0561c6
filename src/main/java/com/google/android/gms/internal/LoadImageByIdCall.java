package com.google.android.gms.internal;

class LoadImageByIdCall extends ImagesImpl.ImageLoadCall {

  // Arguments for the client call.
  long avatarId;

  @Override
  protected void a(rb client) {
    // avatarId is a long, which selects this client.a overload.
    setCancelToken(client.a(this, avatarId));
  }
}
