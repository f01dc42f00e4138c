package com.hg.android.cocos2dx;

/**
 * Every element of PageIndicator must equal an R$attr ID, in this exact order, because
 * obtainStyledAttributes returns values indexed by array position.
 */
public final class R$styleable {
        public static final int[] PageIndicator = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
         * These index constants are positions in the PageIndicator array, not resource IDs; for
         * example spacing is 2 because 0x7f010002 is the third element.
         */
        public static final int PageIndicator_drawable = 0;
        /**
         * num is 3 even though it is declared second, because 0x7f010003 is the fourth element of
         * the array.
         */
        public static final int PageIndicator_num = 3;
        public static final int PageIndicator_selectedDrawable = 1;
        public static final int PageIndicator_selectedPosition = 4;
        public static final int PageIndicator_spacing = 2;
};
