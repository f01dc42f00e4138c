/*
 * Two-level in-memory bitmap cache. A strong LRU map holds the recent bitmaps, and its least
 * recently used entry spills into a second LRU map of SoftReferences that the garbage collector
 * may clear. get checks the strong map, then the soft map, and put inserts and spills, both under
 * the strong map's lock.
 */
package com.drateno.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class BitmapCache {
	private HashMap strongCache;
	private LinkedHashMap softCache;
	private int capacity = 16;
	private int softCapacity = 16;

	public BitmapCache(int capacity, int softLimit) {
		this.capacity = capacity;
		this.softCapacity = softLimit;
		// Access-ordered maps keep the least recently used key first in iteration, which put
		// relies on when it evicts.
		this.strongCache = new LinkedHashMap((this.capacity / 2), 0.75F, true);
		this.softCache = new LinkedHashMap((this.softCapacity / 2), 0.75F, true);
	}
	
	public Bitmap get(String key) {
		synchronized (strongCache) {
			Bitmap bitmap = (Bitmap) strongCache.get(key);
			if (bitmap != null) {
				strongCache.remove(key);
				strongCache.put(key, bitmap);
				return bitmap;
			}
			// put moves entries into softCache under the same lock.
			SoftReference reference = (SoftReference) softCache.get(key);
			if (reference != null) {
				bitmap = (Bitmap) reference.get();
				if (bitmap != null) {
					return bitmap;
				}
				// A reference the collector has already cleared is dropped, so later lookups skip
				// it.
				softCache.remove(key);
			}
		}
		return null;
	}

	public void put(String key, Bitmap bitmap) {
		if (bitmap != null) {
			synchronized (strongCache) {
				strongCache.put(key, bitmap);
				// Move the least recently used entry into the soft-reference cache
                if (strongCache.size() >= capacity) {
                	// Size is checked after the insert, so with capacity 16 the 16th bitmap evicts
                	// the eldest and 15 stay strongly held.
                	String leastKey = (String) strongCache.keySet().iterator().next();
                	Bitmap leastBitmap = (Bitmap) strongCache.get(leastKey);
                	strongCache.remove(leastKey);
                    if (leastBitmap != null) {
                    	softCache.put(leastKey, new SoftReference(leastBitmap));
                    	if(softCache.size()>softCapacity)
                    	{
                    		String removeKey = (String) softCache.keySet().iterator().next();
                    		softCache.remove(removeKey);
                    	}
                    }
                }
			}
		}
	}

	public void clear() {
		strongCache.clear();
		softCache.clear();
		// The maps are set to null, so this cache must not be used again after clear.
		strongCache = null;
		softCache = null;
	}
}
