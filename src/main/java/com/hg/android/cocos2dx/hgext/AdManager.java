/*
 * Places banner ad views and offline fallback banners over the game's root RelativeLayout for
 * native code, and reports visibility changes back through JNI callbacks. The static entry points
 * post tasks to the UI thread rather than touching views directly, except setPosition, which
 * stores a layout at once on the calling thread. Layouts saved by setPosition are keyed by
 * placement and read by setLayoutParams when a view is created, so a position only takes effect if
 * it is set before the view is requested. Generic BANNER_TOP and BANNER_BOTTOM spots are resolved
 * to phone or tablet placements by mapMetaSpot before views are looked up.
 */
package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrorio.AdViewLayout;
import com.google.ads.AdSize;
import com.hg.android.cocos2dx.Application;
import com.hg.android.cocos2dx.R;
import com.drateno.localization.Yodo1Tools;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdManager {
	private static AdManager sharedInstance = null;

	/**
	 * Anchor bit flags as passed in setPosition's anchor argument; setLayoutParams tests only the
	 * LEFT, RIGHT, TOP and BOTTOM bits, and centring on an axis follows from neither side bit
	 * being set.
	 */
	private int ANCHOR_HCENTER = 1 << 0;
	private int ANCHOR_VCENTER = 1 << 1;
	private int ANCHOR_LEFT = 1 << 2;
	private int ANCHOR_RIGHT = 1 << 3;
	private int ANCHOR_TOP = 1 << 4;
	private int ANCHOR_BOTTOM = 1 << 5;
	
	/// Ad view map
    private HashMap adViews = new HashMap();
    /**
     * Fallback ImageView banners keyed by AdPlacement, kept apart from adViews so an offline
     * banner and an ad view can exist for the same placement.
     */
    private HashMap offlineBanner = new HashMap();
    
    // Written from the native thread by setPosition, read by the UI-thread ad tasks.
    private java.util.Map adPosition = java.util.Collections.synchronizedMap(new HashMap());
    
    private Activity mActivity = Cocos2dxActivity.getInstance();
    
    /**
     * Set by prepareAdInstance and cleared by requestAdInstance for the level-start interstitial;
     * it is the only interstitial state kept here.
     */
    private boolean prepareInterstitial = false;
    
	public native void jniOnDismissAd(int spotId);
	
	public native void jniOnReceiveAd(int spotId);
	
	public native void jniOnFailedToReceiveAd(int spotId, int errorCode);
	
	public native void jniOnAdVisibilityChanged(int spotId, boolean visible);
	
	public native void jniOnRequestEnableAds(boolean enabled);
	
	public native void jniOnRequestPurchaseNoAds(boolean on);
    
	/**
	 * Synchronized so that first calls arriving from the native thread and the UI thread at the
	 * same time still create a single instance.
	 */
	public static synchronized AdManager sharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new AdManager();
		}
		return sharedInstance;
	}

    private void setupInstance()
    {
    }

    private void disposeInstance()
    {
        // Only adViews is emptied; because sharedInstance becomes null, the next sharedInstance()
        // call builds a fresh object with new empty maps, while views already added to the layout
        // stay where they are.
        adViews.clear();
        sharedInstance = null;
    }

    public void prepareAdInstance(int spot, int size, String puzzleText) {
    	// Indexes the enum directly, so a spot outside the AdPlacement range throws
    	// ArrayIndexOutOfBoundsException here instead of falling back as convertAdSpot does.
    	AdPlacement ePlacementId = AdPlacement.values()[spot];
    	AdViewLayout view = (AdViewLayout)adViews.get(ePlacementId);
    	
    	if (view != null) {
    		return;
    	}
    	
    	switch (ePlacementId) {
    	case INTERSTITIAL_LEVEL_START:
    		if (!prepareInterstitial) {	
    			prepareInterstitial = true;
    		}
    		break;
    		
    	default:
    		break;
    	}
    }
    
    final void requestAdInstance(int spot, int size, String puzzleText) {
    	// The spot is not passed through mapMetaSpot here, unlike the visibility and
    	// offline-banner paths, so a banner view is only built when the caller supplies a concrete
    	// phone placement.
    	AdPlacement ePlacementId = AdPlacement.values()[spot];
		AdViewLayout view = (AdViewLayout)adViews.get(ePlacementId);
		if (view == null) {
			
			switch (ePlacementId) {
			case PHONE_BANNER_TOP:
			case PHONE_BANNER_BOTTOM:
				final RelativeLayout rl = (RelativeLayout) Application.getInstance().findViewById(R.id.layout);
				
				String appId = null;
				// The app id handed to the banner view depends on the distribution channel
				// reported by the localization helper.
				if (Yodo1Tools.getGameChannel().equals("GFAN")) {
					appId = "SDK20121508030812rsd2udn8hytio9d";;
				} else {
					appId = "SDK201213080108319sjd5bytlvou8nv";
				}
				
				view = new AdViewLayout(Application.getInstance(), appId);
				
				// If setPosition has not stored a layout for this placement, the lookup is null
				// and the banner falls back to top-centre.
				final RelativeLayout.LayoutParams layoutparams = setLayoutParams(view, (AdLayout)adPosition.get(ePlacementId));


				rl.addView(view, layoutparams);

				break;
				
			case INTERSTITIAL_LEVEL_START:
	    		// Returns before the put below, so no adViews entry is stored for the interstitial
	    		// and each request repeats this path.
	    		prepareInterstitial = false;
				return;
				
			default:
				break;
			}
			// For placements without a case, view is still null here, so a null value is stored; a
			// later request finds null and runs the switch again.
			adViews.put(ePlacementId, view);
		}
    }
    
    public static boolean isInterstitialReady() {
    	return false;
    }
    
    /// Shows the ad prompt dialog on the UI thread.
    private static void showForceAdsDialog(final String title,
                               final String message,
                               final String affirmbutton,
                               final String negbutton,
                               final boolean launchOnYes)
    {    	
    	AdPromptDialogTask task = new AdPromptDialogTask(title, message, affirmbutton, negbutton, launchOnYes);
        Cocos2dxActivity.getInstance().runOnUiThread(task);
    }

    ////Banner
    private RelativeLayout.LayoutParams setLayoutParams(View view, AdLayout layout) {

    	DisplayMetrics metrics = new DisplayMetrics();
        Application.getInstance().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        int width = metrics.widthPixels;
        // the smaller screen dimension decides the banner height
        int height = metrics.heightPixels < metrics.widthPixels ? metrics.heightPixels : width;
        
        RelativeLayout.LayoutParams layoutparams = null;
    	
        metrics = new DisplayMetrics();
        Application.getInstance().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // With 1920x1080 pixels, height is 1080, so the else branch gives 1152 by 139 pixels
        // (0.129 of 1080, truncated); with 800x480, height is 480, and the banner is 480 wide with
        // wrap-content height.
        if (height <= 480) {
        	layoutparams = new RelativeLayout.LayoutParams(
        		   (int)(metrics.widthPixels * 0.6),
        		   RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
        	layoutparams = new RelativeLayout.LayoutParams(
     		   (int)(metrics.widthPixels * 0.6),
     		   (int)(metrics.heightPixels * 0.129));
        }
        
        if (layout != null) {
            int anchor = layout.anchor;
            
    		// Left wins over right, and top over bottom, when both bits are set; with neither bit
    		// set, the view is centred on that axis.
    		if ((anchor & ANCHOR_LEFT) == ANCHOR_LEFT) {
    			layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    		} else
    			if ((anchor & ANCHOR_RIGHT) == ANCHOR_RIGHT) {
    				layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    			} else {
    				layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    			}
    		
    		if ((anchor & ANCHOR_TOP) == ANCHOR_TOP) {
    			layoutparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    		} else
    			if ((anchor & ANCHOR_BOTTOM) == ANCHOR_BOTTOM) {
    				layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    			} else {
    				layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
    			}
        	
            // The margins become padding inside the view rather than layout margins, so they inset
            // its content within the params computed above; xOffset and yOffset play no part here.
            view.setPadding(layout.marginLeft,
            		layout.marginTop,
                            layout.marginRight,
                            layout.marginBottom);
        } else {
            layoutparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        
    	return layoutparams;
    }
    
    final void setAdVisibilityInstance(int spotId, boolean show) {
    	// Generic spots are mapped first, so a BANNER_TOP request toggles whichever phone or
    	// tablet view exists; the JNI callback fires only when a view is found and reports the
    	// caller's original spotId.
    	AdPlacement ePlacementId = convertAdSpot(mapMetaSpot(spotId));
    	
    	AdViewLayout view = (AdViewLayout)adViews.get(ePlacementId);
    	if (view != null) {
    		if (show) {
    	    	view.setVisibility(View.VISIBLE);
    		} else {
    			view.setVisibility(View.GONE);
    		}
        	jniOnAdVisibilityChanged(spotId, show);
    	}
    }

    final void requestOfflineBannerInstance(int spot, boolean visible) {
    	AdPlacement ePlacementId = convertAdSpot(mapMetaSpot(spot));
    	ImageView view = (ImageView)offlineBanner.get(ePlacementId);
    	if (view != null) {
    		return;
    	}
    	
    	int resource = 0;
    	switch (ePlacementId) {
    	case PHONE_BANNER_TOP:
    	case PHONE_BANNER_BOTTOM:
    		resource = R.drawable.offline_banner_phone;
    		break;
    		
    	case TABLET_BANNER_TOP:
    	case TABLET_BANNER_BOTTOM:
    		resource = R.drawable.offline_banner_tablet;
    		break;
    		
    	case INTERSTITIAL_LEVEL_START:
    	default:
    		break;
    	}
		
    	// Interstitial and other placements leave resource at 0, so nothing is created or stored
    	// for them.
    	if (resource != 0) {
    		final RelativeLayout layout = (RelativeLayout) Application.getInstance().findViewById(R.id.layout);
    		view = new ImageView(Application.getInstance());
    		
    		view.setImageResource(resource);
    		
    		view.setOnClickListener(new StoreLinkListener(this));

    		final RelativeLayout.LayoutParams layoutparams = setLayoutParams(view, (AdLayout)adPosition.get(ePlacementId));
    		layout.addView(view, layoutparams);

    		// Clickability follows visibility, so the click listener only acts while the banner is
    		// shown.
    		if (visible) {
				view.setVisibility(View.VISIBLE);
				view.setClickable(true);
    		} else {
    			view.setVisibility(View.GONE);
    			view.setClickable(false);
    		}
    		offlineBanner.put(ePlacementId, view);
    	}
    }
    
    final void setOfflineBannerVisibilityInstance(int spot, boolean visible) {
    	AdPlacement ePlacementId = convertAdSpot(mapMetaSpot(spot));
    	ImageView view = (ImageView)offlineBanner.get(ePlacementId);
    	if (view != null) {
        	if (visible) {
    			view.setVisibility(View.VISIBLE);
    			view.setClickable(true);
        	} else {
        		view.setVisibility(View.GONE);
        		view.setClickable(false);
        	}
    	}
    }
    
    private void setPositionInstance(int spot, int anchor, int left, int top, int right, int bottom, int yOffset, int xOffset) {
		// AdLayout receives xOffset before yOffset, the reverse of this method's parameter order.
		AdLayout layout = new AdLayout(anchor, left, top, right, bottom, xOffset, yOffset);
		adPosition.put(convertAdSpot(spot), layout);
		// The layout is stored under the raw spot first because mapMetaSpot reads that entry's
		// xOffset when choosing phone or tablet; storing it again under the mapped spot lets
		// setLayoutParams find it when the concrete view is built.
		int convertedSpot = mapMetaSpot(spot);
		if (convertedSpot != spot) {
			adPosition.put(convertAdSpot(convertedSpot), layout);
		}
    }

    // Helper method to convert int to AdPlacement enum
    private static AdPlacement convertAdSpot(int spotId)
    {
        // Any spot below 0 or at or above the enum size, such as -1, resolves to PHONE_BANNER_TOP.
        AdPlacement ePlacementId = AdPlacement.PHONE_BANNER_TOP;
        AdPlacement[] values = AdPlacement.values();
        if (spotId >= 0 && spotId < values.length)
        {
            ePlacementId = values[spotId];
        }
        return ePlacementId;
    }
    
    public static void setup() {
    	sharedInstance();
    }
    
    public static void dispose() {
    	sharedInstance().disposeInstance();
    }
    
    // Maps the generic banner spots to the phone or tablet spot that fits the screen width.
    public static int mapMetaSpot(int spot) {
    	AdPlacement ePlacementId = convertAdSpot(spot);
    	int offset = 0;
    	int result = ePlacementId.ordinal();;

    	// Going through sharedInstance() means this static helper creates the singleton if none
    	// exists yet.
    	AdLayout layout = (AdLayout)sharedInstance().adPosition.get(ePlacementId);
    	if (layout != null) {
    		offset = layout.xOffset;
    	}
    	
        switch (ePlacementId) {
        case BANNER_TOP:
        case BANNER_BOTTOM:
        	DisplayMetrics metrics = new DisplayMetrics();
            Application.getInstance().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The IAB leaderboard is 728 dp wide, so at density 2.0 it needs 1456 px; a 1600 px
            // decor view with xOffset 0 picks the tablet spot, while xOffset 200 leaves 1400 px
            // and picks the phone spot.
            if (metrics.density * AdSize.IAB_LEADERBOARD.getWidth() < (Application.getInstance().getWindow().getDecorView().getWidth() - offset)) {
            	result = (ePlacementId == AdPlacement.BANNER_TOP) ? AdPlacement.TABLET_BANNER_TOP.ordinal() : AdPlacement.TABLET_BANNER_BOTTOM.ordinal();
            } else {
            	result = (ePlacementId == AdPlacement.BANNER_TOP) ? AdPlacement.PHONE_BANNER_TOP.ordinal() : AdPlacement.PHONE_BANNER_BOTTOM.ordinal();
            }
            break;
            
        default:
        	break;
        }
    	return result;
    }
    
    public static void prepareAd(int spot, int size, String puzzleText) {
    	Application.getInstance().runOnUiThread(new PrepareAdTask(spot, size, puzzleText));
    }
    
    public static void requestAd(int spot, int size, String puzzleText) {
    	Application.getInstance().runOnUiThread(new RequestAdTask(spot, size, puzzleText));
    }
    
    public static void setAdVisibility(int spot, boolean show) {
    	Application.getInstance().runOnUiThread(new SetAdVisibilityTask(spot, show));
    }
    
    public static void requestOfflineBanner(int spot) {
    	Application.getInstance().runOnUiThread(new RequestOfflineBannerTask(spot));
    }
    
    public static void setOfflineBannerVisibility(int spot, boolean visible) {
    	Application.getInstance().runOnUiThread(new SetOfflineBannerVisibilityTask(spot, visible));
    }
    
    public static void setPosition(int spot, int anchor, int left, int top, int right, int bottom, int yOffset, int xOffset) {
    	sharedInstance().setPositionInstance(spot, anchor, left, top, right, bottom, yOffset, xOffset);
	}
    
    public static int getAdWidth(int spot) {
    	AdPlacement ePlacementId = convertAdSpot(mapMetaSpot(spot));
    	int width = 0;
    	
    	switch (ePlacementId) {
    	case PHONE_BANNER_TOP:
    	case PHONE_BANNER_BOTTOM:
    		// At screenDensity 1.5, a 320 dp phone banner is ceil(320 * 1.5) = 480 pixels wide;
    		// placements other than phone and tablet banners report 0.
    		width = (int) Math.ceil(AdSize.BANNER.getWidth() * Cocos2dxActivity.screenDensity);
    		break;

    	case TABLET_BANNER_TOP:
    	case TABLET_BANNER_BOTTOM:
    		width = (int) Math.ceil(AdSize.IAB_LEADERBOARD.getWidth() * Cocos2dxActivity.screenDensity);
    		break;
    	default:
    		break;
    	}
    	return width;
    }
    
    public static int getAdHeight(int spot) {
    	AdPlacement ePlacementId = convertAdSpot(mapMetaSpot(spot));
    	int height = 0;
    	
    	switch (ePlacementId) {
    	case PHONE_BANNER_TOP:
    	case PHONE_BANNER_BOTTOM:
        	// A 50 dp phone banner at density 1.5 gives ceil(75.0) = 75 pixels.
        	height = (int) Math.ceil(AdSize.BANNER.getHeight() * Cocos2dxActivity.screenDensity);
    		break;
    		
    	case TABLET_BANNER_TOP:
    	case TABLET_BANNER_BOTTOM:
    		height = (int) Math.ceil(AdSize.IAB_LEADERBOARD.getHeight() * Cocos2dxActivity.screenDensity);
    		break;
    		
    	default:
    		break;
    	}
    	return height;
    }

}
