/*
 * Each method fills a dedicated call object and returns the PendingResult from the client; the
 * image loads go through client.a and setAvatar goes through client.b. Overloads differ by size:
 * passing width and height selects a sized call class, otherwise an unsized one is used.
 * ImageLoadCall is the shared base of the image-loading calls and fixes their failure result.
 */
package com.google.android.gms.internal;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Images;
import com.google.android.gms.people.People;
import com.google.android.gms.people.model.AvatarReference;

@SuppressWarnings("unchecked")
public class ImagesImpl implements Images {
  @Override
  public PendingResult<LoadImageResult> loadByUrl(GoogleApiClient client, String url) {
    LoadImageCall call = new LoadImageCall();
    call.url = url;
    return client.a(call);
  }

  @Override
  public PendingResult<LoadImageResult> loadByUrl(GoogleApiClient client, String url, int width, int height) {
    LoadImageSizedCall call = new LoadImageSizedCall();
    call.url = url;
    call.width = width;
    call.height = height;
    return client.a(call);
  }

  @Override
  public PendingResult<LoadImageResult> loadByAvatarId(GoogleApiClient client, long avatarId) {
    LoadImageByIdCall call = new LoadImageByIdCall();
    call.avatarId = avatarId;
    return client.a(call);
  }

  @Override
  public PendingResult<LoadImageResult> loadOwnerAvatar(GoogleApiClient client, String accountName, String pageId) {
    LoadDefaultImageCall call = new LoadDefaultImageCall();
    call.accountName = accountName;
    call.pageToken = pageId;
    return client.a(call);
  }

  @Override
  public PendingResult<LoadImageResult> loadOwnerAvatar(GoogleApiClient client, String accountName, String pageId, int width, int height) {
    LoadImageForAccountCall call = new LoadImageForAccountCall();
    call.accountName = accountName;
    call.pageToken = pageId;
    call.width = width;
    call.height = height;
    return client.a(call);
  }

  /**
   * The LoadImageOptions object reaches LoadAvatarImageCall unchanged and is not inspected here.
   */
  @Override
  public PendingResult<LoadImageResult> loadByReference(GoogleApiClient client, AvatarReference avatar, LoadImageOptions options) {
    LoadAvatarImageCall call = new LoadAvatarImageCall();
    call.avatar = avatar;
    call.options = options;
    return client.a(call);
  }

  /**
   * Returns a SetAvatarResult, whose failure form is built in SetAvatarCall rather than in
   * ImageLoadCall.
   */
  @Override
  public PendingResult<SetAvatarResult> setAvatar(GoogleApiClient client, String accountName, String pageId, Uri uri, boolean isDefault) {
    SetAvatarCall call = new SetAvatarCall();
    call.accountName = accountName;
    call.pageToken = pageId;
    call.uri = uri;
    call.isDefault = isDefault;
    return client.b(call);
  }

  /**
   * Base of the image-loading calls. Subclasses supply only the client call, while failures become
   * a LoadImageResult built here.
   */
  abstract static class ImageLoadCall extends People.a {
    @Override
    public Result createFailedResult(Status status) {
      return failedImageResult(status);
    }

    /**
     * Final, so every subclass shares one failure shape: a result that reports the given status
     * and nothing else.
     */
    public final Images.LoadImageResult failedImageResult(final Status status) {
      return new Images.LoadImageResult() {
        @Override
        public Status getStatus() {
          return status;
        }

        // A no-op, because this result holds only the status and no loaded data.
        @Override
        public void release() {
          // Nothing to do.
        }
      };
    }
  }
}
