/*
 * Robolectric tests for the settings screen. They open SettingsActivity, either from a long press
 * on the home screen's index view or directly, and click its switches. Each click is checked
 * against the switch state and the boolean stored in the "PREFS" preferences. The first test then
 * passes the result back to MainActivity to check that the home screen applies the new values.
 */
package com.bridaro.simplelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * These are the same preferences the switches write to. They are read directly to check what
     * each click stored.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0);

    @Test
    public void switchesShowAndStoreEachSettingAndTheHomeScreenAppliesThemOnReturn() {
        Apps.install("org.sample.alpha", "Alpha");
        MainActivity main = Apps.home();
        TextView index = main.findViewById(R.id.tv_index);
        float textSize = index.getTextSize();

        index.performLongClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(main, SettingsActivity.class), open.getComponent());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // The arrays are parallel by index: the default checked state, the switch view and the
        // preference key. A new setting needs an entry at the same position in all three.
        boolean[] shown = {false, true, false, false, false, true, false, true};
        int[] ids = {R.id.sw_search, R.id.sw_search_gesture, R.id.sw_bigger_text, R.id.sw_icons_fav,
                R.id.sw_icons, R.id.sw_icons_bw, R.id.sw_fastscroll, R.id.sw_lockscreen};
        String[] keys = {"searchBar", "searchBarGesture", "biggerText", "withIconsFav", "withIcons",
                "withIconsBW", "withFastscroll", "blackLockscreen"};
        for (int i = 0; i < ids.length; i++) {
            SwitchCompat toggle = settings.findViewById(ids[i]);
            assertEquals(keys[i], shown[i], toggle.isChecked());
            toggle.performClick();
            assertEquals(keys[i], !shown[i], toggle.isChecked());
            // The fallback is the old state, so this only passes if the click actually wrote the
            // key.
            assertEquals(keys[i], !shown[i], prefs.getBoolean(keys[i], shown[i]));
        }
        settings.onBackPressed();
        assertTrue(settings.isFinishing());

        // Delivers the settings result back to the home activity with the same intent it started.
        // Idling the main looper then runs posted UI updates before the views are checked.
        shadowOf(main).receiveResult(open, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Each check follows a flipped setting: search bar on, gesture off, bigger text on, list
        // icons on.
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame_search).getVisibility());
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeRefresh)).isEnabled());
        assertTrue(index.getTextSize() > textSize);
        assertNotNull(((ListView) main.findViewById(R.id.lv_list)).getChildAt(0).findViewById(R.id.iv_image));
    }

    @Test
    public void iconsInTheListLockIconFavoritesOnUntilTurnedOff() {
        // commit() writes synchronously, so the home screen sees list icons on and one favorite
        // when it is created.
        prefs.edit().putBoolean("withIcons", true).putString("favorite1", "com.bridaro.simplelauncher").commit();
        MainActivity main = Apps.home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_favorites_icons).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lay_favorites).getVisibility());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat icons = settings.findViewById(R.id.sw_icons);
        SwitchCompat iconsFav = settings.findViewById(R.id.sw_icons_fav);
        // While list icons are on, the favorites-icons switch stays checked and disabled. Turning
        // icons off re-enables it without clearing it.
        assertTrue(iconsFav.isChecked());
        assertFalse(iconsFav.isEnabled());
        icons.performClick();
        assertTrue(iconsFav.isEnabled());
        assertTrue(iconsFav.isChecked());
        icons.performClick();
        assertFalse(iconsFav.isEnabled());
        assertTrue(prefs.getBoolean("withIconsFav", false));
    }

    @Test
    public void upClosesSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // android.R.id.home is the toolbar's Up action.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }
}
