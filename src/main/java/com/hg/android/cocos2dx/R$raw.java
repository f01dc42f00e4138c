package com.hg.android.cocos2dx;

/**
 * Raw resource IDs use the 0x7f05 type prefix; the files are read through openRawResource by these
 * values.
 */
public final class R$raw {
        public static final int youdaoyi_splashlogo = 0x7f050000;
        public static final int youdaoyi_splashlogo2 = 0x7f050001;
}
