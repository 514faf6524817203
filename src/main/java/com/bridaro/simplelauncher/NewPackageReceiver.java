/*
 * Asks the running MainActivity instance to refresh everything whenever this receiver gets any
 * broadcast, ignoring the intent's contents.
 */
package com.bridaro.simplelauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NewPackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity.getInstance().refreshEverything();
    }
}
