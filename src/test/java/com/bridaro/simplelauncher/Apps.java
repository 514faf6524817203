package com.bridaro.simplelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the phone's part for the tests: installs sample apps in Robolectric's package manager,
 * starts the home screen and works its row menu as a user does.
 */
final class Apps {

    private Apps() {
    }

    /** Installs a launcher activity "package.Main" labelled label, and returns its component. */
    static ComponentName install(String packageName, String label) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return install(packageName, label, filter);
    }

    /** Installs an activity "package.Main" labelled label that filter lets start. */
    static ComponentName install(String packageName, String label, IntentFilter filter) {
        ShadowPackageManager packages =
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo info = packages.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        info.applicationInfo.nonLocalizedLabel = label;
        packages.addIntentFilterForActivity(component, filter);
        return component;
    }

    /** Installs one launcher app a letter, "Aa" to "Tt", enough to fill more than a screen. */
    static void installTwenty() {
        for (char c = 'a'; c <= 't'; c++) {
            install("org.sample." + c, Character.toUpperCase(c) + "" + c);
        }
    }

    /** Starts the home screen after its first start, so the intro stays closed. */
    static MainActivity home() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0).edit()
                .putBoolean("firstStart", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The app names a list shows, in order. */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((Item) list.getItemAtPosition(i)).appName.toString());
        }
        return names;
    }

    /**
     * Long-presses row position of the home list, then picks the menu items titled titles in
     * turn, as a user does (a submenu's item after the item that opens it).
     */
    static void pickFromRowMenu(MainActivity main, int position, String... titles) {
        ListView list = main.findViewById(R.id.lv_list);
        list.showContextMenuForChild(list.getChildAt(position - list.getFirstVisiblePosition()));
        for (String title : titles) {
            ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            for (int i = 0; i < menu.getCount(); i++) {
                if (title.equals(menu.getItemAtPosition(i).toString())) {
                    shadowOf(menu).performItemClick(i);
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
