/*
 * Binds a remote image to an ImageSwitcher. It sets up the switcher once, marks the view with an
 * ImageTag for the requested url, and submits one reusable ImageRequest to the BitmapLoader. The
 * submit happens only when that url is not yet shown and no load is in flight.
 */
package com.drateno.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageSwitcher;

import com.drateno.sdk.UIUtils;

public class ImageBinder {
	private String url;

	ImageRequest request;

	private BitmapLoader loader;
	private View target;

	Context context;
	private String fallbackUrl;

	public ImageBinder(Context context, BitmapLoader loader, String url, String fallbackUrl) {
		this.context = context;
		this.loader = loader;
		this.url = url;
		this.fallbackUrl = fallbackUrl;
	}

	public void bindImage(ImageSwitcher view, String url) {
		this.target = view;
		ImageTag tag = null;

		if (target instanceof ImageSwitcher) {
			ImageSwitcher switcher = (ImageSwitcher) target;
			// setFactory creates the switcher's child views, so a switcher that already has
			// children was set up before and is left alone.
			if (switcher.getChildCount() == 0) {
				switcher.setFactory(new ImageViewFactory(this));
				 switcher.setImageDrawable(context.getResources().getDrawable(UIUtils.getResDrawable(context, "drateno_placeholder_icon")));
				switcher.setInAnimation(UIUtils.createAnimation(UIUtils.ANIM_FADEIN));
				switcher.setOutAnimation(UIUtils.createAnimation(UIUtils.ANIM_FADEOUT));
			}
		}

		if (target.getTag() != null && target.getTag() instanceof ImageTag) {
			tag = (ImageTag) target.getTag();
			// Changing the url on the reused tag makes isLoaded false until the new url has been
			// shown.
			tag.setUrl(url);
		} else
			tag = new ImageTag(url);

		if (!tag.isLoaded()) {
			if (request == null) {
				// The request is made once per binder and loads the constructor's url, and its
				// initial fallback tag is replaced by setTag before every submit.
				request = new ImageRequest(this.url, new ImageTag(fallbackUrl));
				request.setCallback(new ImageViewCallback(this, target));
			}
			if (!request.getLoading()) {
				request.setTag(tag);
				target.setTag(tag);
				loader.submit(request);
			}
		}
	}
}
