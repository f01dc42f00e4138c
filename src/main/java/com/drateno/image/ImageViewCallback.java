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
			ImageTag imageTag2 = null;
			if (target.getTag() != null && target.getTag() instanceof ImageTag)
				imageTag2 = (ImageTag) target.getTag();
			if ((imageTag2 != null) && ImageTag.isSameTag(imageTag2, imageTag)) {
				Log.i("test", "setImageDrawable=="+imageTag2.getUrl());
				if (!imageTag2.isLoaded()) {
					imageTag2.setLoadedUrl(imageTag2.getUrl());
					BitmapDrawable bitmapDrawable = new BitmapDrawable(request.decodeBitmap());
					if (target instanceof ImageSwitcher)
						((ImageSwitcher) target).setImageDrawable(bitmapDrawable);
					else if (target instanceof ImageView)
						((ImageView) target).setImageDrawable(bitmapDrawable);
				}
			}
		}
		binder.request.setLoading(false);
	}
}
