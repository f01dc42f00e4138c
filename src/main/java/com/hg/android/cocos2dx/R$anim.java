package com.hg.android.cocos2dx;

/**
 * Animation resource IDs share the 0x7f04 type prefix; the low half is the entry index within that
 * type.
 */
public final class R$anim {
        public static final int drateno_slide_down = 0x7f040000;
        public static final int drateno_slide_up = 0x7f040001;
        public static final int drateno_zoom_in = 0x7f040002;
        public static final int drateno_zoom_in_center = 0x7f040003;
        public static final int drateno_zoom_out = 0x7f040004;
        public static final int drateno_zoom_out_center = 0x7f040005;
}
