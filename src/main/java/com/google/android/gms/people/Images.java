/*
 * Declares the image calls: loads by url, avatar id, owner or AvatarReference, each returning a
 * Releasable result that holds a Bitmap, and setAvatar for an owner's avatar.
 */
package com.google.android.gms.people;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.people.model.AvatarReference;

/** Loads images (avatars) and sets an owner's avatar. */
public interface Images {
    /**
     * Loads the image at its own size; the overload below scales it.
     */
    PendingResult<LoadImageResult> loadByUrl(GoogleApiClient client, String url);

    /** The image scaled to the given size. */
    PendingResult<LoadImageResult> loadByUrl(GoogleApiClient client, String url, int width, int height);

    PendingResult<LoadImageResult> loadByAvatarId(GoogleApiClient client, long avatarId);

    /** The avatar of an account's owner (or of one of its pages). */
    PendingResult<LoadImageResult> loadOwnerAvatar(GoogleApiClient client, String accountName, String pageId);

    /**
     * As the loadOwnerAvatar above, scaled to width by height.
     */
    PendingResult<LoadImageResult> loadOwnerAvatar(GoogleApiClient client, String accountName, String pageId, int width, int height);

    /**
     * The size comes from options rather than from width and height arguments.
     */
    PendingResult<LoadImageResult> loadByReference(GoogleApiClient client, AvatarReference avatar, LoadImageOptions options);

    /** Makes the image at uri the owner's avatar; isDefault puts back the default one instead. */
    PendingResult<SetAvatarResult> setAvatar(GoogleApiClient client, String accountName, String pageId, Uri uri, boolean isDefault);

    interface LoadImageResult extends Result, Releasable {
        default Bitmap getBitmap() {
            // Null unless the result's class overrides it; release the result once the bitmap is
            // no longer needed.
            return null;
        }
    }

    interface SetAvatarResult extends Result {
        /** The url of the avatar now set. */
        default String getAvatarUrl() {
            return null;
        }
    }

    /** The size to load an avatar at; 0 keeps the image's own size. */
    class LoadImageOptions {
        /**
         * Starts at 0; setImageSize stores any int without a check.
         */
        private int imageSize;

        public int getImageSize() {
            return imageSize;
        }

        /**
         * Returns this so the size can be set inline, as in new
         * LoadImageOptions().setImageSize(96).
         */
        public LoadImageOptions setImageSize(int imageSize) {
            this.imageSize = imageSize;
            return this;
        }
    }
}
