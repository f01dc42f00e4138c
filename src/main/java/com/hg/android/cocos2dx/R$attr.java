package com.hg.android.cocos2dx;

/**
 * Attribute IDs here are the entries referenced by the PageIndicator styleable array, in the same
 * order.
 */
public final class R$attr {
        public static final int drawable = 0x7f010000;
        public static final int selectedDrawable = 0x7f010001;
        public static final int spacing = 0x7f010002;
        public static final int num = 0x7f010003;
        public static final int selectedPosition = 0x7f010004;
}
