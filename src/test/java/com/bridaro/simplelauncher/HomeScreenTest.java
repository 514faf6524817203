/*
 * Covers the home screen's lifecycle. A package broadcast refreshes the list while the activity
 * lives, each refresh sets the wallpaper, the intro opens on the first start only, and back keeps
 * the home screen. Preferences in "PREFS" are written before MainActivity starts or before a
 * refresh, because they are expected to be read at those points.
 */
package com.bridaro.simplelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void packageBroadcastRefreshesTheListUntilTheHomeScreenIsDestroyed() {
        // Built directly rather than through Apps.home, since only the list refresh matters here.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = home.get().findViewById(R.id.lv_list);
        Apps.install("org.sample.fresh", "Fresh");
        // The broadcast carries the package in a "package:" URI, as the system sends it. Idling
        // the looper delivers it before the list is read.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.sample.fresh")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Apps.names(list).contains("Fresh"));

        // After destroy no receiver may match the same intent, so the registration does not
        // outlive the home screen.
        home.pause().stop().destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.sample.fresh"))));
    }

    @Test
    public void eachRefreshSetsTheHomeWallpaperAndTheLockOneOnlyWhileBlackLockscreenIsOn() {
        app.getSharedPreferences("PREFS", 0).edit().putBoolean("blackLockscreen", false).commit();
        MainActivity main = Apps.home();
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        assertTrue(wallpapers.hasResourceWallpaper(R.raw.wallaper));
        int home = wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        assertTrue(home > 0);
        // A lock id of 0 means no lock wallpaper was set while blackLockscreen is off.
        assertEquals(0, wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK));

        app.getSharedPreferences("PREFS", 0).edit().putBoolean("blackLockscreen", true).commit();
        main.findViewById(R.id.tv_index).performLongClick();
        // Receiving the settings result triggers a refresh. That sets the home wallpaper again, so
        // its id grows, and now also sets the lock one.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 0, null);
        assertTrue(wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > home);
        assertTrue(wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK) > 0);
    }

    @Test
    public void introOpensOnTheFirstStartOnly() {
        // Apps.home is not used here, so firstStart is unset and the intro starts. That first
        // start stores the flag, so the second instance starts nothing.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(new ComponentName(app, IntroActivity.class), shadowOf(first).getNextStartedActivity().getComponent());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void backStaysHomeScrollsToTopAndShowsTheFastScrollThumbUntilTwoSecondsAfter() {
        app.getSharedPreferences("PREFS", 0).edit().putBoolean("withFastscroll", true).commit();
        Apps.installTwenty();
        MainActivity main = Apps.home();
        ListView list = main.findViewById(R.id.lv_list);
        // Row 15 of 21 (twenty apps plus Launcher) moves the list away from the top before back is
        // pressed.
        list.setSelection(15);
        shadowOf(Looper.getMainLooper()).idle();

        // Back must not finish the activity. At 20 ms and again a second later the list is at the
        // top with the thumb forced visible; two more seconds hide it.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(list.isFastScrollAlwaysVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(main.isFinishing());
        assertEquals(0, list.getFirstVisiblePosition());
        assertTrue(list.isFastScrollAlwaysVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(list.isFastScrollAlwaysVisible());
    }
}
