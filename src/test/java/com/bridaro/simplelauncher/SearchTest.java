/*
 * Checks the search screen. It opens from a tap on the search bar or from pulling the home list
 * down, and it filters apps by name as the text changes. Go launches the first matching app. With
 * no match it tries a web search, then a browser URL, then shows an error toast, and the screen
 * finishes in each of those cases.
 */
package com.bridaro.simplelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void typingFiltersByNameIgnoringCaseAndATappedResultLaunches() {
        Apps.install("org.sample.mail", "Mail");
        ComponentName maps = Apps.install("org.sample.maps", "maps");
        Apps.install("org.sample.notes", "Notes");
        // With searchBar on, tapping frame_search opens search as a plain start, not for a result.
        app.getSharedPreferences("PREFS", 0).edit().putBoolean("searchBar", true).commit();
        MainActivity main = Apps.home();
        main.findViewById(R.id.frame_search).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(main, SearchActivity.class), open.getComponent());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        EditText query = search.findViewById(R.id.et_search);
        // Matching ignores case, so "MA" finds both "Mail" and "maps".
        query.setText("MA");
        ListView results = search.findViewById(R.id.lv_list);
        assertEquals(Arrays.asList("Mail", "maps"), Apps.names(results));
        query.setText("");
        // An empty query lists every app in label order, the launcher's own row included.
        assertEquals(Arrays.asList("Launcher", "Mail", "maps", "Notes"), Apps.names(results));

        // "ap" sits inside "maps" but at the start of no name, so matching is by substring; maps
        // is the only result, at row 0.
        query.setText("ap");
        results.performItemClick(null, 0, 0);
        assertEquals(maps, shadowOf(search).getNextStartedActivity().getComponent());
        // Launching a result also finishes the search screen.
        assertTrue(search.isFinishing());
    }

    /** The pull fires when the spinner's animation ends, which takes real drawing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullingTheHomeListDownOpensSearch() {
        // Real animations and draw passes are switched on for this test only and switched off
        // again in finally, so other tests keep Robolectric's default view behaviour.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        try {
            MainActivity main = Apps.home();
            View swipe = main.findViewById(R.id.swipeRefresh);
            long now = SystemClock.uptimeMillis();
            // One drag goes down from y 10 to 390 in steps of 30 and lifts at 400, all with the
            // same timestamp. The second of idling then lets the spinner animation end.
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
            for (int y = 30; y <= 400; y += 30) {
                swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals(new ComponentName(main, SearchActivity.class), shadowOf(main).getNextStartedActivity().getComponent());
        } finally {
            ShadowView.setUseRealViewAnimations(false);
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    @Test
    public void goLaunchesTheFirstMatchElseSearchesTheWebThenAUrlThenShowsAToast() {
        ComponentName mail = Apps.install("org.sample.mail", "Mail");
        Apps.install("org.sample.maps", "Maps");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText query = search.findViewById(R.id.et_search);
        query.setText("ma");
        // Both names contain "ma", and Go takes the first row, Mail.
        query.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(mail, shadowOf(search).getNextStartedActivity().getComponent());

        // Without activity checks, the web search counts as started even though nothing handles
        // it.
        assertEquals(Intent.ACTION_WEB_SEARCH, go("weather").getAction());
        assertEquals("weather", go("weather").getStringExtra(SearchManager.QUERY));

        // From here unhandled starts fail. The web search fails, so Go falls back to the http
        // browser installed next.
        shadowOf(app).checkActivities(true);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("http");
        Apps.install("org.sample.browser", "Browser", browser);
        Intent url = go("rain & sun");
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        // The query travels in the URL fragment after its first two characters, decoded back with
        // the ampersand and spaces intact.
        assertEquals("rain & sun", url.getData().getFragment().substring(2));
    }

    @Test
    public void goWithNothingToOpenShowsTheErrorToastAndAnEmptyQueryDoesNothing() {
        shadowOf(app).checkActivities(true);
        // With checks on and no browser, nothing starts and the toast shows the error string; the
        // helper's assert shows the screen still finishes.
        assertNull(go("weather"));
        assertEquals(app.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast());

        // Hiding the launcher's own package leaves no app at all, so an empty query lists nothing
        // that Go could launch; Go must then start nothing and keep the screen open.
        new FilesHandler(app).saveFile("com.bridaro.simplelauncher,");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());
    }

    /** Types text that matches no app in a new search screen, presses Go, and returns what it started. */
    private static Intent go(String text) {
        // Each call builds a new search screen, so starts from an earlier call do not carry over.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText query = search.findViewById(R.id.et_search);
        query.setText(text);
        query.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(search.isFinishing());
        return shadowOf(search).getNextStartedActivity();
    }
}
