/*
 * Loads bitmaps for BitmapRequests off the calling thread. submit answers at once when a request
 * already has data or has used up its retries, and otherwise queues it. The worker thread started
 * by start hands each queued request to a thread pool as a LoadTask. That task fetches through the
 * memory cache, DiskCache and the network, then posts back through handler, so callbacks run on
 * that handler's thread. shutdown stops the worker and clears the memory cache.
 */
package com.drateno.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.drateno.sdk.Build;
import com.drateno.sdk.SDKUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapLoader implements Runnable {

	private ArrayList queue;
	private BitmapCache memoryCache;
	private boolean shutdown;
	private boolean draining;
	private Thread worker;
	ExecutorService executor;
	Handler handler;
	
	private static final boolean logEnabled = Build.isLogEnabled();
	

	public BitmapLoader() {
		queue = new ArrayList();
		executor = Executors.newCachedThreadPool();
		// A Handler made without a Looper argument binds to the current thread's Looper, so this
		// constructor must run on a Looper thread, and that is where results are delivered.
		handler = new LoaderHandler(this);
	}

	public void run() {
		if(executor==null)
		{
			return;
		}
		while (!(shutdown || (draining && queue.isEmpty()))) {
			// The queue is drained and waited on under the lock that enqueue and shutdown take, so
			// no request or wake-up is lost in between.
			synchronized (this) {
				while (!queue.isEmpty()) {
					BitmapRequest request = (BitmapRequest) queue.get(0);
					if(request==null)
					{
						System.out.println("args is null");
					}
					queue.remove(0);
					executor.execute(new LoadTask(this, request));
				}
				try {
					if (!shutdown)
						wait();
				} catch (InterruptedException e) {
					// An interrupt is only printed, and the loop carries on and waits again unless
					// shutdown is set.
					e.printStackTrace();
				}
			}
		}
		if (logEnabled) {
			Log.v("BitmapLoader", "exit");
		}
	}

	public Bitmap loadBitmap(String url) {
		Bitmap bitmap = null;
		// The memory cache is keyed by the encoded url, while DiskCache is called with the raw
		// url.
		String key = ImageCodec.encodeKey(url);
		if (memoryCache != null) {
			bitmap = memoryCache.get(key);
			if (bitmap != null) {
				return bitmap;
			}
		}
		bitmap = DiskCache.load(url);
		if(bitmap == null) {
			if (Build.isLogEnabled()) {
				Log.v("BitmapLoader", "[down load GMG icon]: " + url);
			}
			// On a disk miss the bitmap is downloaded and, if that works, stored in both caches.
			bitmap=SDKUtils.getBitmapFromUrl(url);
			if(bitmap != null) {
				if (memoryCache != null) {
					memoryCache.put(key, bitmap);
				}
				DiskCache.save(url, bitmap,true);
			}
		}else {
			if (memoryCache != null) {
				memoryCache.put(key, bitmap);
			}
		}
		return bitmap;
	}

	public void start() {
		shutdown = false;
		// A worker that ended at shutdown is replaced.
		if (worker == null || !worker.isAlive()) {
			worker = new Thread(this);
			worker.start();
			if (logEnabled) {
				Log.v("BitmapLoader", "start");
			}
		}
	}

	public synchronized void shutdown() {
		shutdown = true;
		this.notifyAll();
		if (logEnabled) {
			Log.v("BitmapLoader", "shutdown...");
		}
		if (memoryCache != null) {
			memoryCache.clear();
			memoryCache = null;
		}
	}

	private synchronized void enqueue(BitmapRequest request) {
		queue.add(request);
		this.notifyAll();
	}

	public void setMemoryCache(BitmapCache cache) {
		memoryCache = cache;
	}

	public void submit(BitmapRequest request) {
		System.out.println("getBitmap");
		if (request.getData() != null) {
			if (request.getCallback() != null)
				request.getCallback().onResult(request);
		} else if (request.canRetry()) {
			if (request.getCallback() != null)
				request.getCallback().onPending();
			enqueue(request);
		} else {
			if (request.getCallback() != null)
				request.getCallback().onResult(request);
		}
	}
}
