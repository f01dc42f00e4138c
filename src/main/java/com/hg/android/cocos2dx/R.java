package com.hg.android.cocos2dx;

public final class R {}
