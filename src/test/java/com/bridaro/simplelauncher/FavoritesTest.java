/*
 * Drives the favourites bar from end to end. A slot is filled either from the home row menu or by
 * writing a key such as favorite2 into "PREFS" before the home screen starts. The slot is then
 * checked, tapped and long-pressed. A slot holds a package name, with "" meaning empty, and the
 * bar stays hidden while no slot holds an app. The answer helper presses a button of the dialog
 * that a long press on a slot opens.
 */
package com.bridaro.simplelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Robolectric gives each test a new application, so these preferences start empty in every
     * test.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0);

    @Test
    public void rowMenuSlotStoresAppShownAsTitleAndLetterLaunchedAndRemovedOnYes() {
        Apps.install("org.sample.alpha", "Alpha");
        ComponentName mail = Apps.install("org.sample.mail", "mail");
        MainActivity main = Apps.home();
        View bar = main.findViewById(R.id.frame_favorites);
        assertEquals(View.GONE, bar.getVisibility());

        // Rows: Alpha, Launcher, mail.
        Apps.pickFromRowMenu(main, 2, "Favorite", "Slot 2");
        // Picking "Slot 2" stores the package name, not the label.
        assertEquals("org.sample.mail", prefs.getString("favorite2", ""));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_fav_2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lay_fav_1).getVisibility());
        // The title is the label as installed, keeping its case, while the letter icon is its
        // uppercase initial: "mail" gives "M".
        assertEquals("mail", ((TextView) main.findViewById(R.id.tv_fav_2_title)).getText().toString());
        assertEquals("M", ((TextView) main.findViewById(R.id.tv_fav_2_icon)).getText().toString());

        main.findViewById(R.id.lay_fav_2).performClick();
        assertEquals(mail.getPackageName(), shadowOf(main).getNextStartedActivity().getComponent().getPackageName());

        main.findViewById(R.id.lay_fav_2).performLongClick();
        // No leaves the slot as it was; only Yes empties it to "", and with no other slot filled
        // the whole bar hides again.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("org.sample.mail", prefs.getString("favorite2", ""));
        main.findViewById(R.id.lay_fav_2).performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", prefs.getString("favorite2", ""));
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void iconFavoritesShowTheAppIconInGreyAndLaunchIt() {
        Apps.install("org.sample.alpha", "Alpha");
        prefs.edit().putBoolean("withIconsFav", true).putString("favorite3", "org.sample.alpha").commit();
        MainActivity main = Apps.home();

        ImageView icon = main.findViewById(R.id.iv_fav_3);
        // With icons on, the text slots stay hidden and only the image slot that holds an app
        // shows.
        assertEquals(View.GONE, main.findViewById(R.id.lay_favorites).getVisibility());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_fav_1).getVisibility());
        assertNotNull(icon.getDrawable());
        // A set colour filter stands for the grey tint here; its colour is not checked.
        assertNotNull(icon.getColorFilter());

        icon.performClick();
        assertEquals("org.sample.alpha", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        icon.performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, main.findViewById(R.id.frame_favorites).getVisibility());
    }

    @Test
    public void tappingAFavoriteWhoseAppWasUninstalledKeepsTheHomeScreen() {
        // The package was never installed, yet its slot still shows; a tap must start nothing and
        // leave the home screen in place.
        prefs.edit().putString("favorite1", "org.sample.gone").commit();
        MainActivity main = Apps.home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_fav_1).getVisibility());
        main.findViewById(R.id.lay_fav_1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        prefs.edit().putBoolean("withIconsFav", true).commit();
        // A new home screen reads withIconsFav when it starts, so the same check runs on the icon
        // slot.
        main = Apps.home();
        main.findViewById(R.id.iv_fav_1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * After the press the main looper is drained, so the dialog's click work has run before the
     * caller asserts. The cast is to the androidx AlertDialog, unlike the platform one in Apps, so
     * this dialog must be of that kind.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
