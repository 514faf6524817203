/*
 * Holds one launchable activity's identity, label, icon and hidden flag.
 */
package com.bridaro.simplelauncher;

import android.graphics.drawable.Drawable;

public class Item {
    CharSequence packageName;
    CharSequence activityName;
    CharSequence appName;
    Drawable appIcon;
    boolean hidden;
}
