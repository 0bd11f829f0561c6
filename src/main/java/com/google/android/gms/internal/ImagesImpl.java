package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Images;
import com.google.android.gms.people.People;

public class ImagesImpl implements Images {
  /**
   * This is the base for image loads. Subclasses supply only the client request, and every failure
   * becomes a LoadImageResult holding just the status.
   */
  abstract static class ImageLoadCall extends People.a {
    @Override
    public Result createFailedResult(Status status) {
      return failedImageResult(status);
    }

    /**
     * This is final so that subclasses cannot change the failure result.
     */
    public final Images.LoadImageResult failedImageResult(final Status status) {
      return new Images.LoadImageResult() {
        @Override
        public Status getStatus() {
          return status;
        }

        @Override
        public void release() {
          // Nothing to do.
        }
      };
    }
  }
}
