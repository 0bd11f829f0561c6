/*
 * Loads an image for an AvatarReference with the given options, storing whatever client.a returns
 * via setCancelToken.
 */
package com.google.android.gms.internal;

import com.google.android.gms.people.Images;
import com.google.android.gms.people.model.AvatarReference;

class LoadAvatarImageCall extends ImagesImpl.ImageLoadCall {

  // Arguments for the client call.
  AvatarReference avatar;
  Images.LoadImageOptions options;

  @Override
  protected void a(rb client) {
    setCancelToken(client.a(this, avatar, options));
  }
}
