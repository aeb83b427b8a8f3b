/*
 * Request builder type whose constructor only forwards Glide, the owning manager, the result class
 * and the context to RequestBuilder, adding no behaviour of its own.
 */
package com.tg.xiangzhuanqian;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * {@link com.bumptech.glide.RequestBuilder} of this app, created by {@link GlideRequests}.
 *
 * @see com.bumptech.glide.RequestBuilder
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

  /**
   * Package-private, so only code in this package can create one.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
