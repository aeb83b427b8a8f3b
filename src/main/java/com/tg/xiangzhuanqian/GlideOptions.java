package com.tg.xiangzhuanqian;

import com.bumptech.glide.request.RequestOptions;

/**
 * {@link com.bumptech.glide.request.RequestOptions} of this app, the type in which
 * {@link GlideRequests} stores its default options.
 *
 * @see com.bumptech.glide.request.RequestOptions
 */
public final class GlideOptions extends RequestOptions {
}
