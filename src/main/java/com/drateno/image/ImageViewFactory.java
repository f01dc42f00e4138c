/*
 * Supplies the ImageView children of an ImageSwitcher. Each view fills its parent and stretches
 * the image with FIT_XY, and it ends with a transparent background because the second
 * setBackgroundColor overrides the black one.
 */
package com.drateno.image;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

public final class ImageViewFactory implements ViewSwitcher.ViewFactory {
	final Context context;
	ImageViewFactory(ImageBinder binder){
        this(binder.context);
    }
	public ImageViewFactory(Context context){
        super();
        this.context = context;
    }
	public final View makeView(){
		ImageView imageview =new ImageView(context);
		imageview.setBackgroundColor(Color.BLACK);
		imageview.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		imageview.setBackgroundColor(Color.TRANSPARENT);
		return imageview;
	}
}
