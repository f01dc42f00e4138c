package com.hg.townsmen7;

import com.hg.android.cocos2dx.Application;

/**
 * The game's screen.
 */
public class Townsmen extends Application {
}
