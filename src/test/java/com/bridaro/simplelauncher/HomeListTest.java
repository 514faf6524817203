/*
 * Checks which apps the home list shows and in what order, and that tapping a row launches that
 * app in a new task.
 */
package com.bridaro.simplelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @Test
    public void listsAppsByLabelIgnoringCaseLeavesHiddenOutAndLaunchesTappedRow() {
        Apps.install("org.sample.zebra", "zebra");
        ComponentName alpha = Apps.install("org.sample.alpha", "Alpha");
        Apps.install("org.sample.beta", "beta");
        Apps.install("org.sample.secret", "Secret");
        // Secret is installed but listed in the hidden file, so it must stay out of the list.
        new FilesHandler(RuntimeEnvironment.getApplication()).saveFile("org.sample.secret,");

        MainActivity main = Apps.home();
        ListView list = main.findViewById(R.id.lv_list);
        // The order ignores case: a case-sensitive sort would give Alpha, Launcher, beta, zebra
        // instead.
        assertEquals(Arrays.asList("Alpha", "beta", "Launcher", "zebra"), Apps.names(list));

        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(alpha, started.getComponent());
        // The flag is checked by mask, so other flags may be set alongside it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
