/*
 * Checks the App info, Uninstall and Settings items of the row menu, picked on the home list
 * through Apps.pickFromRowMenu. Each is judged by the intent it starts and the favourite slots it
 * changes.
 */
package com.bridaro.simplelauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RowMenuTest {

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0);

    @Test
    public void appInfoOpensTheDetailsScreenOrTheAppListWhenNothingHandlesIt() {
        Apps.install("org.sample.alpha", "Alpha");
        MainActivity main = Apps.home();

        Apps.pickFromRowMenu(main, 0, "App info");
        // Robolectric does not check activities by default, so the details intent counts as
        // started even though nothing handles it.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:org.sample.alpha"), details.getData());

        IntentFilter appList = new IntentFilter(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        appList.addCategory(Intent.CATEGORY_DEFAULT);
        Apps.install("org.sample.settings", "System settings", appList);
        // From here a start with no handling activity fails. The details intent has no handler, so
        // App info must fall back to the app list screen that the sample settings app handles.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Apps.pickFromRowMenu(main, 0, "App info");
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void uninstallEmptiesEverySlotHoldingTheAppThenOpensTheUninstallScreen() {
        Apps.install("org.sample.alpha", "Alpha");
        // The launcher's own package sits in favorite2 to show that only slots holding the
        // uninstalled app are touched.
        prefs.edit().putString("favorite1", "org.sample.alpha").putString("favorite2", "com.bridaro.simplelauncher")
                .putString("favorite4", "org.sample.alpha").commit();
        MainActivity main = Apps.home();

        Apps.pickFromRowMenu(main, 0, "Uninstall");
        // A default of null tells a slot emptied to "" apart from a key that was removed.
        assertEquals("", prefs.getString("favorite1", null));
        assertEquals("com.bridaro.simplelauncher", prefs.getString("favorite2", null));
        assertEquals("", prefs.getString("favorite4", null));
        Intent uninstall = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:org.sample.alpha"), uninstall.getData());
    }

    @Test
    public void settingsOpensSettingsForAResult() {
        MainActivity main = Apps.home();

        // No apps are installed, so row 0 is the launcher's own entry. Settings opens for a
        // result, and receiving that result is what refreshes home in the other tests.
        Apps.pickFromRowMenu(main, 0, "Settings");
        assertEquals(new ComponentName(main, SettingsActivity.class),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent());
    }
}
