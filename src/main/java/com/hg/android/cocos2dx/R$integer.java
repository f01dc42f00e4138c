package com.hg.android.cocos2dx;

/**
 * Integer IDs use the 0x7f0b type prefix; the column and row counts themselves live in the
 * resource table.
 */
public final class R$integer {
        public static final int drateno_mg_cols = 0x7f0b0000;
        public static final int drateno_mg_rows = 0x7f0b0001;
}
