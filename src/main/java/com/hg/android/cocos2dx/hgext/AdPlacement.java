/*
 * Enumerates ad placements: phone, tablet and generic top or bottom banners, plus two interstitial
 * triggers.
 */
package com.hg.android.cocos2dx.hgext;

enum AdPlacement {
    PHONE_BANNER_TOP,
    PHONE_BANNER_BOTTOM,
    TABLET_BANNER_TOP,
    TABLET_BANNER_BOTTOM,
    INTERSTITIAL_GAME_START,
    INTERSTITIAL_LEVEL_START,
    BANNER_TOP,
    BANNER_BOTTOM
}
