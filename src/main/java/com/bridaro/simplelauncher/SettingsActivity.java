/*
 * Shows one switch per display option and keeps each switch, an in-memory flag and the matching
 * boolean in the "PREFS" shared preferences in step. onCreate reads every flag with its default,
 * then gives each switch its initial state and a click listener that flips the flag, re-checks the
 * switch and writes the new value with apply. The same keys and defaults are read by other
 * screens, such as SearchActivity's biggerText, withIcons and withIconsBW, so changing a key or
 * default here alters what those screens show. One row opens HideActivity instead of holding a
 * setting.
 */
package com.bridaro.simplelauncher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

public class SettingsActivity extends AppCompatActivity {

    SwitchCompat sw_bigger_text;
    SwitchCompat sw_icons;
    SwitchCompat sw_icons_fav;
    SwitchCompat sw_icons_bw;
    SwitchCompat sw_fastscroll;
    SwitchCompat sw_lockscreen;
    SwitchCompat sw_search;
    SwitchCompat sw_search_gesture;
    LinearLayout lay_hide;
    Boolean biggerText;
    Boolean withIcons;
    Boolean withIconsFav;
    Boolean withIconsBW;
    Boolean withFastscroll;
    Boolean blackLockscreen;
    Boolean searchBar;
    Boolean searchBarGesture;




    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is copied into the toolbar's own title view and then cleared, so
        // the text appears only once, in that view.
        TextView title= findViewById(R.id.my_toolbar_title);
        title.setText(getSupportActionBar().getTitle());
        getSupportActionBar().setTitle(null);


        // Defaults have to match the ones used where these keys are read elsewhere, such as
        // withIconsBW defaulting to true in SearchActivity, or the screens disagree until the
        // switch is first toggled.
        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        biggerText = prefs.getBoolean("biggerText", false);
        withIcons = prefs.getBoolean("withIcons", false);
        withIconsFav = prefs.getBoolean("withIconsFav", false);
        withIconsBW = prefs.getBoolean("withIconsBW", true);
        withFastscroll = prefs.getBoolean("withFastscroll", false);
        blackLockscreen = prefs.getBoolean("blackLockscreen", true);
        searchBar = prefs.getBoolean("searchBar", false);
        searchBarGesture = prefs.getBoolean("searchBarGesture", true);


        // icons in the list imply icons in favorites
        if (withIcons) {
            // The forced value lives only in memory here; the stored withIconsFav changes only
            // when the icons switch is turned on or the favorites switch is clicked.
            withIconsFav = true;
        }


        sw_search = findViewById(R.id.sw_search);
        sw_search.setChecked(searchBar);
        sw_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the field rather than from the switch's own state, then sets the
                // switch to match; apply updates the in-memory preferences at once and writes to
                // disk in the background.
                searchBar = !searchBar;
                sw_search.setChecked(searchBar);
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putBoolean("searchBar", searchBar);
                editor.apply();
            }
        });


        sw_search_gesture = findViewById(R.id.sw_search_gesture);
        sw_search_gesture.setChecked(searchBarGesture);
        sw_search_gesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBarGesture = !searchBarGesture;
                sw_search_gesture.setChecked(searchBarGesture);
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putBoolean("searchBarGesture", searchBarGesture);
                editor.apply();
            }
        });


        sw_bigger_text = findViewById(R.id.sw_bigger_text);
        sw_bigger_text.setChecked(biggerText);
        sw_bigger_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biggerText = !biggerText;
                sw_bigger_text.setChecked(biggerText);
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putBoolean("biggerText", biggerText);
                editor.apply();
            }
        });


        sw_icons = findViewById(R.id.sw_icons);
        sw_icons.setChecked(withIcons);
        sw_icons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning icons on also forces favorites icons on, stores that value and locks its
                // switch; turning icons off only unlocks it and leaves its value as it was.
                withIcons = !withIcons;
                sw_icons.setChecked(withIcons);
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putBoolean("withIcons", withIcons);
                editor.apply();
                if (withIcons) {
                    // sw_icons_fav is assigned further down in onCreate, but this listener runs
                    // only on a click after onCreate has finished, so the field is set by then.
                    sw_icons_fav.setChecked(true);
                    sw_icons_fav.setEnabled(false);
                    withIconsFav = true;
                    SharedPreferences.Editor editor2 = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                    editor2.putBoolean("withIconsFav", withIconsFav);
                    editor2.apply();
                } else {
                    sw_icons_fav.setEnabled(true);
                }
            }
        });


        sw_icons_fav = findViewById(R.id.sw_icons_fav);
        sw_icons_fav.setChecked(withIconsFav);
        // Applies the same lock at startup, so the favorites switch cannot be turned off while
        // list icons are on.
        if (withIcons) {
            sw_icons_fav.setEnabled(false);
        }
        sw_icons_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withIconsFav = !withIconsFav;
                sw_icons_fav.setChecked(withIconsFav);
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putBoolean("withIconsFav", withIconsFav);
                editor.apply();
            }
        });


        sw_icons_bw = findViewById(R.id.sw_icons_bw);
        sw_icons_bw.setChecked(withIconsBW);
        sw_icons_bw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withIconsBW = !withIconsBW;
                sw_icons_bw.setChecked(withIconsBW);
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putBoolean("withIconsBW", withIconsBW);
                editor.apply();
            }
        });


        sw_fastscroll = findViewById(R.id.sw_fastscroll);
        sw_fastscroll.setChecked(withFastscroll);
        sw_fastscroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withFastscroll = !withFastscroll;
                sw_fastscroll.setChecked(withFastscroll);
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putBoolean("withFastscroll", withFastscroll);
                editor.apply();
            }
        });


        sw_lockscreen = findViewById(R.id.sw_lockscreen);
        sw_lockscreen.setChecked(blackLockscreen);
        sw_lockscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blackLockscreen = !blackLockscreen;
                sw_lockscreen.setChecked(blackLockscreen);
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putBoolean("blackLockscreen", blackLockscreen);
                editor.apply();
            }
        });


        lay_hide = findViewById(R.id.lay_hide);
        lay_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the hidden-apps screen; this activity stays underneath and shows again
                // when that one closes.
                Intent intent = new Intent(getApplicationContext(), HideActivity.class);
                startActivity(intent);
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow and back both just close the settings screen; each change was already
            // saved when its switch was clicked.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
