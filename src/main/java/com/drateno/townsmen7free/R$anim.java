package com.drateno.townsmen7free;

/**
 * Each ID follows the Android 0xPPTTEEEE layout: package 0x7f, type byte 0x04 for every animation
 * here, then the entry index. A value must match the entry in the packaged resource table, or
 * loading it finds another animation or throws.
 */
public final class R$anim {
        public static final int drateno_slide_down=0x7f040000;			//向下滑出
        public static final int drateno_slide_up=0x7f040001;				//向上滑入
        public static final int drateno_zoom_in=0x7f040002;				//放大
        public static final int drateno_zoom_in_center=0x7f040003;			//居中放大
        public static final int drateno_zoom_out=0x7f040004;				//缩小
        public static final int drateno_zoom_out_center=0x7f040005;			//居中缩小
}
