/*
 * Checks the index letter above the home list and the jump screen it opens. MainActivity sends the
 * initial of each row in a "letters" extra. The jump screen enables only those letters, and the
 * letter it returns in a "letter" extra scrolls home to the first row with that initial.
 */
package com.bridaro.simplelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LetterJumpTest {

    @Test
    public void indexOpensJumpWithVisibleLettersAndTheTappedLetterScrollsTheList() {
        Apps.installTwenty();
        MainActivity main = Apps.home();
        ListView list = main.findViewById(R.id.lv_list);
        TextView index = main.findViewById(R.id.tv_index);
        // The index shows the initial of the top visible row, here Aa.
        assertEquals("A", index.getText().toString());

        index.performClick();
        ShadowActivity.IntentForResult jump = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(new ComponentName(main, JumpActivity.class), jump.intent.getComponent());
        // The extra has one initial per row, in list order, with duplicates kept. Ignoring case,
        // "Launcher" sorts between Kk and Ll, which gives the two L's.
        assertEquals("ABCDEFGHIJKLLMNOPQRST", jump.intent.getStringExtra("letters"));

        JumpActivity letters = Robolectric.buildActivity(JumpActivity.class, jump.intent).setup().get();
        letters.findViewById(R.id.tv_m).performClick();
        assertTrue(letters.isFinishing());
        // A tap makes the jump screen finish itself. Its result code and intent are handed back to
        // MainActivity as the system would, and the second of idling lets the scroll settle.
        shadowOf(main).receiveResult(jump.intent, shadowOf(letters).getResultCode(), shadowOf(letters).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Aa to Kk fill rows 0 to 10, Launcher is 11 and Ll is 12, so Mm, the first M row, is 13.
        assertEquals(13, list.getFirstVisiblePosition());
        assertEquals("M", index.getText().toString());
    }

    @Test
    public void indexLetterIsTheUppercaseInitialOrHashAndNothingForAnEmptyName() {
        Apps.install("org.sample.camera", "camera");
        Apps.install("org.sample.game", "2048");
        // An empty label gives no letter, a digit gives "#", and lowercase initials are
        // uppercased.
        Apps.install("org.sample.blank", "");
        MainActivity main = Apps.home();

        main.findViewById(R.id.tv_index).performClick();
        // The sorted rows are "", "2048", camera and Launcher, which gives "#CL".
        assertEquals("#CL", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("letters"));
    }

    @Test
    public void jumpEnablesAndColoursOnlyTheUppercaseLettersAndHashItIsGiven() {
        // Letters can come unordered or twice and are still enabled once each; the lowercase "b"
        // matches no button.
        Intent intent = new Intent().putExtra("letters", "ZAA#b");
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, intent).setup().get();
        int text = ContextCompat.getColor(jump, R.color.colorText);
        int secondary = ContextCompat.getColor(jump, R.color.colorTextSecondary);

        for (int id : new int[] {R.id.tv_a, R.id.tv_z, R.id.tv_number}) {
            TextView letter = jump.findViewById(id);
            assertTrue(letter.isEnabled());
            assertEquals(text, letter.getCurrentTextColor());
        }
        TextView b = jump.findViewById(R.id.tv_b);
        // A letter that was not given is disabled and drawn in the secondary colour.
        assertFalse(b.isEnabled());
        assertEquals(secondary, b.getCurrentTextColor());

        jump.findViewById(R.id.tv_number).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(jump).getResultCode());
        assertEquals("#", shadowOf(jump).getResultIntent().getStringExtra("letter"));
    }

    @Test
    public void cancelledJumpLeavesTheListWhereItWas() {
        Apps.installTwenty();
        MainActivity main = Apps.home();
        ListView list = main.findViewById(R.id.lv_list);
        list.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.tv_index).performClick();
        Intent jump = shadowOf(main).getNextStartedActivityForResult().intent;
        // A cancelled result carries no letter, so the list must stay at row 5.
        shadowOf(main).receiveResult(jump, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(5, list.getFirstVisiblePosition());
    }
}
