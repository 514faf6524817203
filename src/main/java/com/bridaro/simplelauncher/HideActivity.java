/*
 * Lists every launcher activity, sorted by label, with a switch showing whether its package is
 * hidden, and lets the user toggle that state by tapping the row. onCreate reads the display
 * preferences and the saved hidden-package string from FilesHandler, then refreshEverything builds
 * the items, picks the plain or icon adapter, and attaches the click handler. Each click updates
 * both the item's flag and hiddenApps and saves the string at once, while hiddenList is split only
 * once in onCreate and is used only when items are loaded.
 */
package com.bridaro.simplelauncher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HideActivity extends AppCompatActivity {
    ListView lv_list;
    ArrayAdapter<Item> adapter;
    PackageManager packageManager;
    List<Item> items;
    FilesHandler filesHandler;
    Boolean biggerText, withIcons, withIconsBW;
    /**
     * Clicks add to hiddenApps as a package name followed by a comma; hiddenList is not refreshed
     * by clicks.
     */
    String hiddenApps="", hiddenList[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide);

        setSupportActionBar(findViewById(R.id.my_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView)findViewById(R.id.my_toolbar_title)).setText(getSupportActionBar().getTitle());
        getSupportActionBar().setTitle(null);

        SharedPreferences sp = getSharedPreferences("PREFS", MODE_PRIVATE);
        biggerText = sp.getBoolean("biggerText", false);
        withIcons = sp.getBoolean("withIcons", false);
        // The grayscale setting defaults to true but only takes effect when withIcons is set.
        withIconsBW = sp.getBoolean("withIconsBW", true);

        filesHandler = new FilesHandler(this);
        hiddenApps = filesHandler.readFile();
        hiddenList = hiddenApps.split(",");

        refreshEverything();

    }

    public void refreshEverything(){
        // The list is rebuilt on the UI thread because the adapter and ListView are touched there;
        // if the call is already on the UI thread, it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAppsList();
                if (withIcons)
                    loadListViewWithIcons();
                else
                    loadListView();
                // This must follow the load step because it uses lv_list, which the load step
                // assigns.
                setListViewClick();
            }
        });
    }

    private void loadListView(){
        adapter = new ArrayAdapter<Item>(this, R.layout.item_checkbox, items) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                // Recycled rows are reused, so the text size, name and switch state are set again
                // for every position rather than only when a row is inflated.
                if (convertView == null) {
                    LayoutInflater inflater = getLayoutInflater();
                    convertView = inflater.inflate(R.layout.item_checkbox, null);
                }
                TextView tv_name = convertView.findViewById(R.id.tv_name);
                if (biggerText)
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
                else
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));

                tv_name.setText(items.get(position).appName);

                SwitchCompat sw_hidden = convertView.findViewById(R.id.sw_hidden);
                // The switch only shows the state; toggling happens through the row click handler.
                sw_hidden.setChecked(items.get(position).hidden);

                return convertView;
            }
        };

        lv_list = findViewById(R.id.lv_list);
        lv_list.setAdapter(adapter);
    }

    private void loadListViewWithIcons(){
        adapter = new ArrayAdapter<Item>(this, R.layout.item_image_checkbox, items) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater = getLayoutInflater();
                    convertView = inflater.inflate(R.layout.item_image_checkbox, null);
                }

                TextView tv_name = convertView.findViewById(R.id.tv_name);
                if (biggerText)
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
                else
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));

                tv_name.setText(items.get(position).appName);

                ImageView iv_ico = convertView.findViewById(R.id.iv_image);
                iv_ico.setImageDrawable(items.get(position).appIcon);
                // A saturation of zero turns the icon gray.
                if (withIconsBW)
                    setImageBW(iv_ico);

                SwitchCompat sw_hidden = convertView.findViewById(R.id.sw_hidden);
                sw_hidden.setChecked(items.get(position).hidden);

                return convertView;
            }
        };

        lv_list = findViewById(R.id.lv_list);
        lv_list.setAdapter(adapter);
    }

    private void setListViewClick(){
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The flag is flipped first so the branch below sees the new state.
                items.get(i).hidden = !items.get(i).hidden;
                if (items.get(i).hidden)
                    hiddenApps += items.get(i).packageName + ",";
                else
                    hiddenApps = ("," + hiddenApps).replace("," + items.get(i).packageName + ",", ",").substring(1);
                // Saving after every toggle keeps the file in step with the list, and the redraw
                // updates the switch.
                filesHandler.saveFile(hiddenApps);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadAppsList() {
        packageManager = getPackageManager();
        items = new ArrayList<Item>();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(intent, 0);
        // Labels are compared without regard to case, and loadLabel is called again for each
        // comparison.
        Collections.sort(availableActivities, new Comparator<ResolveInfo>() {
            @Override
            public int compare(ResolveInfo a, ResolveInfo b) {
                return a.loadLabel(packageManager).toString().compareToIgnoreCase(
                        b.loadLabel(packageManager).toString());
            }
        });
        for (ResolveInfo ri : availableActivities) {
            Item info = new Item();
            info.packageName = ri.activityInfo.packageName;
            info.activityName = ri.activityInfo.name;
            info.appName = ri.loadLabel(packageManager);
            info.appIcon = ri.loadIcon(getPackageManager());

            // Every activity of a listed package is marked hidden, since the match is on package
            // name and not activity name.
            for (String hiddenItem : hiddenList){
                if (hiddenItem.equals(info.packageName.toString()))
                    info.hidden = true;
            }

            items.add(info);
        }
    }

    private void setImageBW(ImageView img){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        img.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
