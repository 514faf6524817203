package com.bridaro.simplelauncher;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: plays the phone's part. It installs three launcher apps, starts
 * MainActivity as Android starts the home screen, and prints the home list and the index letter.
 * Run it with: mvn test -Dtest=Phone
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    @Test
    public void start() {
        Apps.install("org.sample.notes", "Notes");
        Apps.install("org.sample.camera", "camera");
        Apps.install("org.sample.browser", "Browser");

        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();

        ListView list = main.findViewById(R.id.lv_list);
        System.out.println("Home list:");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + ((Item) list.getItemAtPosition(i)).appName);
        }
        System.out.println("Index letter: " + ((TextView) main.findViewById(R.id.tv_index)).getText());
    }
}
