/*
 * Holds one set of ad positioning values: an anchor code, four margins and an x/y offset, all
 * plain public ints.
 */
package com.hg.android.cocos2dx.hgext;

final class AdLayout {
    /**
     * Any int is accepted for the anchor; nothing here checks its range or meaning.
     */
    public int anchor;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public int xOffset;
    public int yOffset;

    public AdLayout(int anchor, int marginLeft, int marginTop, int marginRight, int marginBottom, int xOffset, int yOffset) {
        this.anchor = anchor;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }
}
