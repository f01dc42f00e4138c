package com.drateno.image;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

final class ImageViewFactory implements ViewSwitcher.ViewFactory {
	final ImageBinder binder;
	ImageViewFactory(ImageBinder binder){
        super();
        this.binder = binder;
    }
	public final View makeView(){
		ImageView imageview =new ImageView(binder.context);
		imageview.setBackgroundColor(0xff000000);
		imageview.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		imageview.setBackgroundColor(Color.TRANSPARENT);
		return imageview;
	}
}
