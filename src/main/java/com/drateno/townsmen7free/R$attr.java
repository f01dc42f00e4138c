package com.drateno.townsmen7free;

/**
 * Attribute IDs share type byte 0x01. The order of these entries is fixed by the PageIndicator
 * array in R$styleable, which refers to them by name.
 */
public final class R$attr {
    public static final int drawable = 0x7f010000;
    public static final int selectedDrawable = 0x7f010001;
    public static final int spacing = 0x7f010002;
    public static final int num = 0x7f010003;
    public static final int selectedPosition = 0x7f010004;
}
