/*
 * Lists every launchable activity on the device, lets the user narrow the list by typing, and
 * starts the chosen app. onCreate reads the display preferences and the hidden-package list once,
 * then refreshEverything fills items, binds an adapter and installs the click handlers. Each
 * keystroke filters items into a new list and rebinds both the adapter and the handlers to that
 * list. The Go key launches the first row of the current list, or sends the typed text to a web
 * search when no row matches. Every launch path finishes this activity.
 */
package com.bridaro.simplelauncher;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    ListView lv_list;
    EditText et_search;
    /**
     * Full, label-sorted list of visible apps built by loadAppsList; the filter always starts from
     * this list, never from the previous result, so deleting characters widens the result again.
     */
    List<Item> items;
    ArrayAdapter<Item> adapter;
    PackageManager packageManager;
    /**
     * Display flags are read once in onCreate, so a change made in SettingsActivity shows up only
     * when this activity is created again.
     */
    Boolean biggerText;
    Boolean withIcons;
    Boolean withIconsBW;
    /**
     * Package names from the comma-separated text returned by FilesHandler.readFile; loadAppsList
     * drops any activity whose package equals one of these entries.
     */
    String[] hiddenList;
    FilesHandler filesHandler;
    String hiddenApps = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);

        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        biggerText = prefs.getBoolean("biggerText", false);
        withIcons = prefs.getBoolean("withIcons", false);
        withIconsBW = prefs.getBoolean("withIconsBW", true);

        filesHandler = new FilesHandler(this);
        hiddenApps = filesHandler.readFile();
        hiddenList = hiddenApps.split(",");

        et_search = toolbar.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Case-insensitive substring match on the label: typing "cal" keeps both
                // "Calendar" and "Local Weather".
                List<Item> selectedItems = new ArrayList<>();
                for (Item item : items) {
                    if (item.appName.toString().toLowerCase().contains(s.toString().toLowerCase())) {
                        selectedItems.add(item);
                    }
                }
                // A fresh adapter is built for the filtered list, and the click handlers are
                // rebound to it so that a tapped position indexes the same list the rows were
                // drawn from.
                if (withIcons) {
                    loadListViewWithIcons(selectedItems);
                } else {
                    loadListView(selectedItems);
                }
                setListViewClick(selectedItems);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        refreshEverything();
    }

    public void refreshEverything() {
        // Called from onCreate on the UI thread, runOnUiThread runs the block at once, so items is
        // filled before the user can type anything.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAppsList();
                if (withIcons) {
                    loadListViewWithIcons(items);
                } else {
                    loadListView(items);
                }
                setListViewClick(items);
            }
        });
    }

    private void loadListView(final List<Item> myList) {
        // Each row's label is looked up by position in myList, the same list handed to the
        // adapter.
        adapter = new ArrayAdapter<Item>(this, R.layout.item, myList) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused as they are, so label and text size are set every time
                // to overwrite what the row showed before.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item, null);
                }
                TextView tv_name = convertView.findViewById(R.id.tv_name);

                if (biggerText) {
                    // getDimension already returns pixels scaled for the screen, hence the
                    // COMPLEX_UNIT_PX unit; the default sp unit would scale the size a second
                    // time.
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
                } else {
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
                }
                tv_name.setText(myList.get(position).appName);
                return convertView;
            }
        };

        lv_list = findViewById(R.id.lv_list);
        lv_list.setAdapter(adapter);
    }

    private void loadListViewWithIcons(final List<Item> myList) {
        adapter = new ArrayAdapter<Item>(this, R.layout.item_image, myList) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_image, null);
                }
                TextView tv_name = convertView.findViewById(R.id.tv_name);

                if (biggerText) {
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
                } else {
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
                }
                tv_name.setText(myList.get(position).appName);

                ImageView iv_image = convertView.findViewById(R.id.iv_image);
                iv_image.setImageDrawable(myList.get(position).appIcon);
                // The grayscale flag is fixed for the activity's lifetime, so every row of one
                // adapter either has the filter or not, and recycled rows never mix the two.
                if (withIconsBW) {
                    setImageBW(iv_image);
                }
                return convertView;
            }
        };

        lv_list = findViewById(R.id.lv_list);
        lv_list.setAdapter(adapter);
    }

    private void setListViewClick(final List<Item> myList) {
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds an explicit launcher intent for the tapped activity; NEW_TASK with
                // RESET_TASK_IF_NEEDED brings the app up in its own task, and finishing afterwards
                // keeps this screen off the back stack.
                ComponentName cn = new ComponentName(myList.get(position).packageName.toString(), myList.get(position).activityName.toString());
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(cn);
                hideKeyboard();
                startActivity(intent);
                finish();
            }
        });

        et_search.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                        // launch the first match, or search the web when nothing matches
                        if (myList.size() > 0) {
                            // myList is the list captured by the latest setListViewClick call, so
                            // index 0 is the top row currently shown.
                            ComponentName cn = new ComponentName(myList.get(0).packageName.toString(), myList.get(0).activityName.toString());
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            intent.setComponent(cn);
                            hideKeyboard();
                            startActivity(intent);
                            finish();

                        } else {
                            // With no matches, an empty field does nothing and the activity stays
                            // open; any other text goes to a web search.
                            String query = et_search.getText().toString();
                            if (!query.equals("")) {
                                searchNet(query);
                                finish();
                            }
                        }
                        // The Go action is reported as handled even when nothing was launched, so
                        // the editor skips its default handling.
                        return true;
                    default:
                        return false;
                }
            }
        });

    }

    private void searchNet(String query) {
        try {
            // Tries the system web search action first; if no app handles it, searchNetCompat
            // opens a search URL in whatever app views web links.
            Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, query);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            searchNetCompat(query);
        }
    }

    private void searchNetCompat(String query) {
        try {
            // Uri.encode escapes the query so spaces and symbols such as & or # stay part of the
            // search term.
            Uri uri = Uri.parse("http://www.google.com/#q=" + Uri.encode(query));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Last fallback when no app can open the URL: the user sees a short error toast, and
            // the caller still finishes the activity.
            Toast.makeText(this, R.string.toast_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void loadAppsList() {
        packageManager = getPackageManager();
        // Starts from an empty list on each call, so repeated refreshes do not duplicate entries.
        items = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(intent, 0);

        // Sorts by label ignoring case, so "camera" comes before "Clock"; loadLabel is called for
        // both sides of every comparison.
        Collections.sort(availableActivities, new Comparator<ResolveInfo>() {
            @Override
            public int compare(ResolveInfo resolveInfo, ResolveInfo resolveInfo2) {
                return resolveInfo.loadLabel(packageManager).toString().compareToIgnoreCase(resolveInfo2.loadLabel(packageManager).toString());
            }
        });

        for (ResolveInfo ri : availableActivities) {
            Item item = new Item();
            item.packageName = ri.activityInfo.packageName;
            item.activityName = ri.activityInfo.name;
            item.appName = ri.loadLabel(packageManager);
            item.appIcon = ri.loadIcon(getPackageManager());

            // skip apps the user has hidden
            for (String hidden : hiddenList) {
                // An exact string comparison with the package name, so every launcher activity of
                // a hidden package is skipped, and duplicate entries change nothing.
                if (hidden.equals(item.packageName.toString())) {
                    item.hidden = true;
                }
            }

            if (!item.hidden) {
                items.add(item);
            }
        }
    }

    private void setImageBW(ImageView image) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns the color matrix into a grayscale conversion applied when the icon is
        // drawn.
        matrix.setSaturation(0);
        image.setColorFilter(new ColorMatrixColorFilter(matrix));
    }


    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes the search screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly instead of going through the default handling.
        finish();
    }

}
