/*
 * Serves InMobi banner and interstitial ads through the mediation adapter interfaces. A banner
 * request maps the requested size to an InMobi ad unit id and dimensions, then creates an IMAdView
 * wrapped in a FrameLayout that getBannerView later returns, and loads it. An interstitial request
 * creates an IMAdInterstitial, which showInterstitial displays afterwards. Both paths store the
 * mediation listener in a package-visible field, attach an InMobi listener object built with this
 * adapter, and load with a request from the shared buildAdRequest helper.
 */
package com.google.ads.mediation.inmobi;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.inmobi.androidsdk.IMAdInterstitial;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdRequest.GenderType;
import com.inmobi.androidsdk.IMAdView;

/**
 * This class is used to serve ads from InMobi.
 */
public final class InMobiAdapter implements MediationBannerAdapter<InMobiAdapterExtras, InMobiAdapterServerParameters>,
        MediationInterstitialAdapter<InMobiAdapterExtras, InMobiAdapterServerParameters> {

    /**
     * Listener to receive banner-specific ad callbacks.
     */
    MediationBannerListener bannerListener;

    /**
     * Listener to receive interstitial-specific ad callbacks.
     */
    MediationInterstitialListener interstitialListener;

    /**
     * Ad view for banner image ads.
     */
    private IMAdView adView;

    /**
     * Container for the associated {@link #adView}.
     */
    private FrameLayout bannerContainer;

    /**
     * Interstitial ad view for interstitial ads.
     */
    private IMAdInterstitial interstitialAd;

    /**
     * Loads a banner ad from InMobi.
     *
     * <p>Fails with {@code INVALID_REQUEST} if the requested size matches none of the sizes
     * supported by InMobi.
     */
    public final void requestBannerAd(MediationBannerListener bannerListener, Activity activity,
                                InMobiAdapterServerParameters serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest,
                                InMobiAdapterExtras customEventExtra) {
        // Stored first, before the size check, so the field is set even when the request is
        // rejected.
        this.bannerListener = bannerListener;
        // InMobi ad unit id for the chosen size
        int adType;
        int view_width;
        int view_height;

        // Sizes are tried in this order, and the first one the requested AdSize accepts decides
        // the unit id and the dimensions; a size that none accepts is rejected.
        if (adSize.isSizeAppropriate(320, 48)) {
            adType = 9;
            view_width = 320;
            view_height = 48;
        } else if (adSize.isSizeAppropriate(468, 60)) {
            adType = 12;
            view_width = 468;
            view_height = 60;
        } else if (adSize.isSizeAppropriate(728, 90)) {
            adType = 11;
            view_width = 728;
            view_height = 90;
        } else if (adSize.isSizeAppropriate(300, 250)) {
            adType = 10;
            view_width = 300;
            view_height = 250;
        } else if (adSize.isSizeAppropriate(120, 600)) {
            adType = 13;
            view_width = 120;
            view_height = 600;
        } else {
            // No view is created here, so adView and bannerContainer keep whatever an earlier
            // request left in them.
            bannerListener.onFailedToReceiveAd(this, ErrorCode.INVALID_REQUEST);
            return;
        }
        // The dimensions are density-independent units scaled to pixels, and the cast truncates;
        // for example, 728 at density 1.33 gives 968.24 and so 968 pixels.
        float density = activity.getResources().getDisplayMetrics().density;
        int scaledWidth = (int) (view_width * density);
        int scaledHeight = (int) (view_height * density);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(scaledWidth,
                scaledHeight);
        // Each banner request replaces any earlier ad view and container with new ones.
        adView = new IMAdView(activity, adType, serverParameters.appId);
        adView.setRefreshInterval(-1);
        adView.setIMAdListener(new InMobiBannerListener(this, (byte) 0));
        // The container, not the ad view, is what getBannerView returns, sized to the scaled
        // dimensions.
        bannerContainer = new FrameLayout(activity);
        bannerContainer.setLayoutParams(layoutParams);
        bannerContainer.addView(adView);
        // Loading starts last, once the listener is attached and the view sits in its container.
        adView.loadNewAd(buildAdRequest(mediationAdRequest, customEventExtra));
    }

    /**
     * Requests an interstitial ad from InMobi.
     */
    public final void requestInterstitialAd(MediationInterstitialListener interstitialListener, Activity activity,
                                      InMobiAdapterServerParameters serverParameters, MediationAdRequest mediationAdRequest,
                                      InMobiAdapterExtras customEventExtra) {
        // Each call replaces the stored listener and interstitial, so only the latest request can
        // be shown.
        this.interstitialListener = interstitialListener;
        interstitialAd = new IMAdInterstitial(activity, serverParameters.appId);
        interstitialAd.setImAdInterstitialListener(new InMobiInterstitialListener(this, (byte) 0));
        // The listener is attached before loading starts, so load events reach it.
        interstitialAd.loadNewAd(buildAdRequest(mediationAdRequest, customEventExtra));
    }

    @Override
    public final void showInterstitial() {
        // requestInterstitialAd must have run first, since interstitialAd is only assigned there.
        interstitialAd.show();
    }

    /**
     * Builds an InMobi ad request from the given parameters.
     * Each parameter is set only if it is present.
     *
     * @return an InMobi ad request
     */
    private static IMAdRequest buildAdRequest(MediationAdRequest mediationAdRequest,
                                             InMobiAdapterExtras customEventExtra) {
        InMobiAdapterExtras inMobiExtras;

        // With no extras, an empty InMobiAdapterExtras stands in so the checks below need no null
        // test on the object itself; mediationAdRequest has no such fallback and must not be null.
        if (customEventExtra == null) {
            inMobiExtras = new InMobiAdapterExtras();
        } else {
            inMobiExtras = customEventExtra;
        }

        IMAdRequest adRequest = new IMAdRequest();

        if (mediationAdRequest.getAgeInYears() != null) {
            adRequest.setAge(mediationAdRequest.getAgeInYears());
        }
        if (inMobiExtras.getAreaCode() != null) {
            adRequest.setAreaCode(inMobiExtras.getAreaCode());
        }
        if (mediationAdRequest.getLocation() != null) {
            adRequest.setCurrentLocation(mediationAdRequest.getLocation());
        }
        if (mediationAdRequest.getBirthday() != null) {
            adRequest.setDateOfBirth(mediationAdRequest.getBirthday());
        }
        if (inMobiExtras.getEducation() != null) {
            adRequest.setEducation(inMobiExtras.getEducation().getDescription());
        }
        if (inMobiExtras.getEthnicity() != null) {
            adRequest.setEthnicity(inMobiExtras.getEthnicity().getDescription());
        }
        // Only MALE and FEMALE are mapped; any other gender value leaves the InMobi gender unset.
        if (mediationAdRequest.getGender() != null) {
            switch (mediationAdRequest.getGender()) {
                case MALE:
                    adRequest.setGender(GenderType.MALE);
                    break;
                case FEMALE:
                    adRequest.setGender(GenderType.FEMALE);
                    break;
            }
        }
        if (inMobiExtras.getIncome() != null) {
            adRequest.setIncome(inMobiExtras.getIncome());
        }
        if (inMobiExtras.getInterests() != null) {
            // Interests are joined into one string, e.g. [sports, music] becomes "sports, music".
            adRequest.setInterests(TextUtils.join(", ", inMobiExtras.getInterests()));
        }
        if (mediationAdRequest.getKeywords() != null) {
            // Keywords are joined the same way, with a comma and a space between them.
            adRequest.setKeywords(TextUtils.join(", ", mediationAdRequest.getKeywords()));
        }
        if (inMobiExtras.getPostalCode() != null) {
            adRequest.setPostalCode(inMobiExtras.getPostalCode());
        }
        if (inMobiExtras.getSearchString() != null) {
            adRequest.setSearchString(inMobiExtras.getSearchString());
        }
        // Unlike the optional fields above, test mode and location inquiry are set on every
        // request, the latter always to false.
        adRequest.setTestMode(mediationAdRequest.isTesting());
        adRequest.setLocationInquiryAllowed(false);
        return adRequest;
    }

    /**
     * @see MediationAdapter#getAdditionalParametersType
     */
    @Override
    public final Class getAdditionalParametersType() {
        // Names the class the mediation layer builds the publisher extras as, matching the extras
        // type taken by both request methods.
        return InMobiAdapterExtras.class;
    }

    /**
     * @see MediationAdapter#getServerParametersType
     */
    @Override
    public final Class getServerParametersType() {
        return InMobiAdapterServerParameters.class;
    }

    @Override
    public final void destroy() {
    }

    /**
     * @see MediationBannerAdapter#getBannerView
     */
    @Override
    public final View getBannerView() {
        // Stays null until a banner request gets past the size check.
        return bannerContainer;
    }
}
