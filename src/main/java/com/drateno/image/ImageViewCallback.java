/*
 * Puts a finished request's bitmap into the target view only when the view still carries a
 * matching, not yet loaded tag. It keeps the binder's loading flag in step, setting it on
 * onPending and clearing it after each onResult.
 */
package com.drateno.image;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

final class ImageViewCallback implements BitmapCallback {
	final ImageBinder binder;
	private final View target;
	
	ImageViewCallback(ImageBinder binder, View view){
        super();
        this.binder = binder;
        this.target = view;
    }

	public final void onPending(){
		binder.request.setLoading(true);
	}

	public final void onResult(BitmapRequest request){
		if (request.getData() != null) {
			ImageTag imageTag = ((ImageRequest) request).getTag();
			ImageTag viewTag = null;
			if (target.getTag() != null && target.getTag() instanceof ImageTag)
				viewTag = (ImageTag) target.getTag();
			if ((viewTag != null) && ImageTag.isSameTag(viewTag, imageTag)) {
				Log.i("test", "setImageDrawable=="+viewTag.getUrl());
				// Marking the tag loaded first means a repeated result for the same url doesn't
				// decode and set the image again.
				if (!viewTag.isLoaded()) {
					viewTag.setLoadedUrl(viewTag.getUrl());
					BitmapDrawable bitmapDrawable = new BitmapDrawable(request.decodeBitmap());
					if (target instanceof ImageSwitcher)
						((ImageSwitcher) target).setImageDrawable(bitmapDrawable);
					else if (target instanceof ImageView)
						((ImageView) target).setImageDrawable(bitmapDrawable);
				}
			}
		}
		// This runs even when there is no data or the view has moved on, so the next bindImage can
		// submit again.
		binder.request.setLoading(false);
	}
}
