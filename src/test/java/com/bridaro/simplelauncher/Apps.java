package com.bridaro.simplelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** Installs sample launcher apps in Robolectric's package manager, as a phone would have them. */
final class Apps {

    private Apps() {
    }

    /** Installs a launcher activity "package.Main" labelled label, and returns its component. */
    static ComponentName install(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo info = packages.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        info.applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(component, filter);
        return component;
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
}
