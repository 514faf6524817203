/*
 * Checks the hidden-apps list that FilesHandler keeps as "package,package,". The hide screen adds
 * or removes the entry of each tapped row, and the home and search lists leave out every listed
 * package. The home list only shows a change once MainActivity receives the result of the settings
 * screen it started, so each step replays that result.
 */
package com.bridaro.simplelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HideAppsTest {

    /**
     * Uses the same private file as the app, so the test can both seed it and read back what the
     * hide screen saved.
     */
    private final FilesHandler hidden = new FilesHandler(RuntimeEnvironment.getApplication());

    @Test
    public void aTapHidesAnAppFromHomeAndSearchAndASecondTapBringsItBack() {
        Apps.install("org.sample.alpha", "Alpha");
        Apps.install("org.sample.beta", "Beta");
        MainActivity main = Apps.home();
        ListView home = main.findViewById(R.id.lv_list);
        // A long press on the index letter opens settings for a result; the request is kept so its
        // result can be sent back later.
        main.findViewById(R.id.tv_index).performLongClick();
        Intent settingsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();

        settings.findViewById(R.id.lay_hide).performClick();
        Intent hideIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(new ComponentName(settings, HideActivity.class), hideIntent.getComponent());
        HideActivity hide = Robolectric.buildActivity(HideActivity.class, hideIntent).setup().get();
        ListView rows = hide.findViewById(R.id.lv_list);
        // Unlike home, the hide screen lists every app by label, the launcher's own "Launcher" row
        // included.
        assertEquals(Arrays.asList("Alpha", "Beta", "Launcher"), Apps.names(rows));

        // Row 1 is Beta. Draining the looper runs any work the tap posts before the switch and the
        // file are read.
        rows.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SwitchCompat) rows.getChildAt(1).findViewById(R.id.sw_hidden)).isChecked());
        // One hidden app leaves one entry, still followed by its comma.
        assertEquals("org.sample.beta,", hidden.readFile());
        // The settings result is what refreshes home, so Beta drops out here; a new search screen
        // builds its own list and leaves Beta out as well.
        shadowOf(main).receiveResult(settingsIntent, 0, null);
        assertEquals(Arrays.asList("Alpha", "Launcher"), Apps.names(home));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Arrays.asList("Alpha", "Launcher"), Apps.names((ListView) search.findViewById(R.id.lv_list)));

        rows.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((SwitchCompat) rows.getChildAt(1).findViewById(R.id.sw_hidden)).isChecked());
        // Unhiding the only entry leaves the file empty, not a lone comma.
        assertEquals("", hidden.readFile());
        shadowOf(main).receiveResult(settingsIntent, 0, null);
        assertEquals(Arrays.asList("Alpha", "Beta", "Launcher"), Apps.names(home));
    }

    @Test
    public void everyEntryOfTheCommaEndedListIsHiddenAndUnhidingOneKeepsTheOther() {
        Apps.install("org.sample.alpha", "Alpha");
        Apps.install("org.sample.beta", "Beta");
        // Every entry ends in a comma, the last one too, and both must be hidden, which leaves
        // only the launcher's own row.
        hidden.saveFile("org.sample.alpha,org.sample.beta,");
        assertEquals(Arrays.asList("Launcher"), Apps.names((ListView) Apps.home().findViewById(R.id.lv_list)));

        HideActivity hide = Robolectric.buildActivity(HideActivity.class).setup().get();
        ((ListView) hide.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        assertEquals("org.sample.beta,", hidden.readFile());
    }

    @Test
    public void withIconsEachRowShowsTheAppIconInGrey() {
        Apps.install("org.sample.alpha", "Alpha");
        // The withIcons preference is set before the hide screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0).edit().putBoolean("withIcons", true).commit();
        HideActivity hide = Robolectric.buildActivity(HideActivity.class).setup().get();

        ImageView icon = ((ListView) hide.findViewById(R.id.lv_list)).getChildAt(0).findViewById(R.id.iv_image);
        assertNotNull(icon.getDrawable());
        assertNotNull(icon.getColorFilter());
    }
}
