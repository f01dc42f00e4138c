package com.drateno.image;

import static com.drateno.ApiTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.drateno.ApiTestSupport;
import com.drateno.sdk.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageBinderTest {

	@Test
	public void theImageIsDownloadedShownAndCachedInMemoryAndOnDisk() throws Exception {
		ApiTestSupport.startSdk();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String url = Build.API_SERVER_URL + "images/icon.png?w=30&h=20";
		BitmapLoader loader = new BitmapLoader();
		loader.setMemoryCache(new BitmapCache(8, 8));
		loader.start();
		ImageSwitcher switcher = new ImageSwitcher(activity);
		new ImageBinder(activity, loader, url, url).bindImage(switcher, url);
		// Before the download ends, a 48 x 48 bitmap is already shown.
		assertTrue(holds(switcher, 48, 48));
		until(() -> ((ImageTag) switcher.getTag()).isLoaded());

		// The loaded image has the size asked for in the URL, 30 x 20.
		assertTrue(holds(switcher, 30, 20));
		Bitmap cached = loader.loadBitmap(url);
		// The second load returns the same instance, from the memory cache.
		assertSame(cached, loader.loadBitmap(url));
		// The disk file is named by the encoded URL and is written asynchronously, hence the wait.
		File file = new File(activity.getFilesDir(), "drateno/images/" + ImageCodec.encodeKey(url));
		until(file::isFile);
		loader.shutdown();

		// started again after its worker has ended, the loader loads again
		Thread.sleep(500);
		loader.start();
		String other = Build.API_SERVER_URL + "images/icon.png?w=10&h=10";
		ImageSwitcher again = new ImageSwitcher(activity);
		new ImageBinder(activity, loader, other, other).bindImage(again, other);
		until(() -> ((ImageTag) again.getTag()).isLoaded());
		assertTrue(holds(again, 10, 10));
		loader.shutdown();
		ApiTestSupport.awaitRequests();
	}

	/** Whether one of the switcher's two views holds a w x h bitmap. */
	private static boolean holds(ImageSwitcher switcher, int w, int h) {
		// An ImageSwitcher has two views, and either may hold the image.
		for (int i = 0; i < switcher.getChildCount(); i++) {
			Drawable d = ((ImageView) switcher.getChildAt(i)).getDrawable();
			if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == w
					&& ((BitmapDrawable) d).getBitmap().getHeight() == h)
				return true;
		}
		return false;
	}

	@Test
	public void aBitmapSavedToDiskIsLoadedBack() throws Exception {
		ApiTestSupport.startSdk();
		Bitmap bitmap = Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff336699);
		DiskCache.save(Build.API_SERVER_URL + "images/a.png", bitmap, false);

		Bitmap loaded = DiskCache.load(Build.API_SERVER_URL + "images/a.png");
		assertEquals(5, loaded.getWidth());
		// An ARGB_8888 pixel comes back unchanged from the disk round trip.
		assertEquals(0xff336699, loaded.getPixel(2, 2));
		ApiTestSupport.awaitRequests();
	}
}
