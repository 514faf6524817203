/*
 * Runs the home screen of a launcher. It lists each MAIN/LAUNCHER activity whose package is not
 * named in the hidden-apps file, sorted by label, and shows up to four favorite apps above the
 * list, either as letter tiles or as icons. Settings are stored as booleans in the "PREFS" shared
 * preferences and are read in onCreate and again when the settings screen returns; favorites live
 * in the same file as package names under the FAVORITE keys. refreshEverything is the one rebuild
 * path: it reloads the apps, rebuilds the adapter, reattaches list listeners, sets the wallpaper,
 * redraws favorites and restores the scroll position. The index letter opens a jump screen whose
 * chosen letter comes back through onActivityResult, and a long press on a row opens a context
 * menu for favorites, app info, uninstall and settings.
 */
package com.bridaro.simplelauncher;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    static MainActivity instance;
    /**
     * Request codes that onActivityResult uses to tell a return from the settings screen apart
     * from a return from the letter jump screen.
     */
    private static final int SETTINGS_ACTIVITY_RESULT = 1000;
    private static final int SEARCH_ACTIVITY_RESULT = 1001;

    ListView lv_list;

    /**
     * Display titles of the four favorite slots, filled by setFavorites from the matching item's
     * label and read back from these fields when the title and letter views are set.
     */
    String fav1Title = "";
    String fav2Title = "";
    String fav3Title = "";
    String fav4Title = "";

    /**
     * Package names of the four favorite slots as last matched by setFavorites; the click
     * listeners do not use them and read the stored preference instead.
     */
    String fav1Package = "";
    String fav2Package = "";
    String fav3Package = "";
    String fav4Package = "";

    PackageManager packageManager;
    /**
     * The visible app list, rebuilt from scratch by loadAppsList. The adapters, the click handler,
     * the index letter and the context menu all index into this list by row position, so it must
     * be the same list the current adapter was built with.
     */
    List<Item> items;
    ArrayAdapter<Item> adapter;

    /**
     * Row position kept by the default branch of onContextItemSelected, used when a later menu
     * selection arrives with no adapter menu info.
     */
    int mParentContextMenuListIndex;
    TextView tv_index;
    NewPackageReceiver receiver;

    FilesHandler filesHandler;
    /**
     * First visible row, captured by the list loaders just before the adapter is replaced and
     * applied by refreshEverything, so a rebuild keeps the scroll place. It starts at 0, so the
     * first build shows the top.
     */
    int position = 0;
    /**
     * Raw contents of the hidden-apps file; hiddenList is this text split on commas, and each
     * entry is compared with package names exactly.
     */
    String hiddenApps = "";
    String[] hiddenList;
    SwipeRefreshLayout swipeRefreshLayout;

    CardView frame_search;
    LinearLayout lay_favorites;
    LinearLayout lay_fav_1;
    LinearLayout lay_fav_2;
    TextView tv_lay_1_title;
    TextView tv_lay_2_title;
    TextView tv_lay_1_icon;
    TextView tv_lay_2_icon;
    LinearLayout lay_fav_3;
    TextView tv_lay_3_title;
    TextView tv_lay_3_icon;
    LinearLayout lay_fav_4;
    TextView tv_lay_4_title;
    TextView tv_lay_4_icon;
    LinearLayout lay_favorites_icons;
    ImageView iv_fav_1;
    ImageView iv_fav_2;
    ImageView iv_fav_3;
    ImageView iv_fav_4;
    CardView frame_favorites;

    //PREFS
    Boolean biggerText;
    /**
     * Preference flags read in onCreate and reread in onActivityResult after settings return.
     * withIconsFav is forced true whenever withIcons is true, so an icon list never sits under
     * letter-tile favorites.
     */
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
        setContentView(R.layout.activity_main);

        SharedPreferences prefs = this.getSharedPreferences("PREFS", MODE_PRIVATE);
        biggerText = prefs.getBoolean("biggerText", false);
        withIcons = prefs.getBoolean("withIcons", false);
        withIconsFav = prefs.getBoolean("withIconsFav", false);
        withIconsBW = prefs.getBoolean("withIconsBW", true);
        withFastscroll = prefs.getBoolean("withFastscroll", false);
        blackLockscreen = prefs.getBoolean("blackLockscreen", true);
        searchBar = prefs.getBoolean("searchBar", false);
        searchBarGesture = prefs.getBoolean("searchBarGesture", true);

        // List icons imply favorite icons; the same override is repeated after settings return,
        // and both places must change together.
        if(withIcons){withIconsFav = true;}

        // The hidden list must be read before refreshEverything further down, because loadAppsList
        // filters with hiddenList.
        filesHandler = new FilesHandler(this);
        hiddenApps = filesHandler.readFile();
        hiddenList = hiddenApps.split(",");

        // Holds the most recently created activity and is exposed through getInstance. Only
        // onCreate sets it.
        instance = this;
        // Listens for package install, change, removal and related broadcasts. The "package" data
        // scheme is needed because these broadcasts carry a package: URI, and a filter with no
        // scheme would not match them.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_RESTARTED);
        filter.addDataScheme("package");

        receiver = new NewPackageReceiver();
        // Registered here and unregistered in onDestroy; the two calls must stay paired on the
        // same receiver object.
        registerReceiver(receiver, filter);

        tv_index = findViewById(R.id.tv_index);
        tv_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds one index letter per visible app, in list order, for the jump screen. For
                // apps sorted as "9gag", "Alpha", "beta" the string is "#AB". Items are already
                // loaded here because refreshEverything has run by the time the view can be
                // clicked.
                String letters = "";
                for(int i = 0; i < items.size(); i++) {
                    letters = letters + getLetter(items.get(i).appName.toString());
                }

                Intent intent = new Intent(getApplicationContext(), JumpActivity.class);
                intent.putExtra("letters", letters.toUpperCase());
                // The jump screen is expected to return its choice in a "letter" extra, which
                // onActivityResult passes to searchListByLetter.
                startActivityForResult(intent, SEARCH_ACTIVITY_RESULT);
            }
        });
        // A long press on the index letter is a shortcut to settings, using the same request code
        // as the context menu entry so the preferences get reloaded on return.
        tv_index.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivityForResult(intent, SETTINGS_ACTIVITY_RESULT);
                return true;
            }
        });
        // The index letter takes the same size as list rows so it lines up with them;
        // onActivityResult repeats this choice when the setting changes.
        if(biggerText) {
            tv_index.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
        } else {
            tv_index.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
        }

        frame_search = findViewById(R.id.frame_search);
        frame_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), SearchActivity.class));
            }
        });

        // The search bar visibility follows the searchBar preference and is set again in
        // onActivityResult.
        if(searchBar) {
            frame_search.setVisibility(View.VISIBLE);
        } else {
            frame_search.setVisibility(View.GONE);
        }

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // Places the refresh spinner far off screen so it is never seen; the pull gesture is used
        // only as a trigger.
        swipeRefreshLayout.setProgressViewOffset(true, -1000, -1000);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the refresh state at once, since there is nothing to load, then opens
                // search: pulling down the list acts as a search shortcut.
                swipeRefreshLayout.setRefreshing(false);
                startActivity(new Intent(getApplicationContext(), SearchActivity.class));
            }
        });
        // The pull-to-search gesture is active only while searchBarGesture is true.
        swipeRefreshLayout.setEnabled(searchBarGesture);

        frame_favorites = findViewById(R.id.frame_favorites);
        lay_favorites = findViewById(R.id.lay_favorites);
        lay_fav_1 = findViewById(R.id.lay_fav_1);
        lay_fav_2 = findViewById(R.id.lay_fav_2);
        lay_fav_3 = findViewById(R.id.lay_fav_3);
        lay_fav_4 = findViewById(R.id.lay_fav_4);
        tv_lay_1_icon = findViewById(R.id.tv_fav_1_icon);
        tv_lay_2_icon = findViewById(R.id.tv_fav_2_icon);
        tv_lay_3_icon = findViewById(R.id.tv_fav_3_icon);
        tv_lay_4_icon = findViewById(R.id.tv_fav_4_icon);
        tv_lay_1_title = findViewById(R.id.tv_fav_1_title);
        tv_lay_2_title = findViewById(R.id.tv_fav_2_title);
        tv_lay_3_title = findViewById(R.id.tv_fav_3_title);
        tv_lay_4_title = findViewById(R.id.tv_fav_4_title);

        lay_favorites_icons = findViewById(R.id.lay_favorites_icons);
        iv_fav_1 = findViewById(R.id.iv_fav_1);
        iv_fav_2 = findViewById(R.id.iv_fav_2);
        iv_fav_3 = findViewById(R.id.iv_fav_3);
        iv_fav_4 = findViewById(R.id.iv_fav_4);

        // Favorite titles and letter tiles are sized once here; the views are not recreated later,
        // so onActivityResult has to set them again when biggerText changes.
        if(biggerText) {
            tv_lay_1_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSizeBigger));
            tv_lay_2_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSizeBigger));
            tv_lay_3_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSizeBigger));
            tv_lay_4_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSizeBigger));
            tv_lay_1_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSizeBigger));
            tv_lay_2_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSizeBigger));
            tv_lay_3_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSizeBigger));
            tv_lay_4_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSizeBigger));
        } else {
            tv_lay_1_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSize));
            tv_lay_2_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSize));
            tv_lay_3_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSize));
            tv_lay_4_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSize));
            tv_lay_1_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSize));
            tv_lay_2_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSize));
            tv_lay_3_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSize));
            tv_lay_4_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSize));
        }

        // Both listener sets are attached once, to the letter-tile row and to the icon row. Only
        // the row made visible by setFavorites or setFavoritesWithIcons can be tapped, so which
        // set is live follows withIconsFav.
        loadClickListenerForFavorites();
        loadClickListenerForFavoritesWithIcons();
        // On the UI thread runOnUiThread runs its task at once, so items, adapter and lv_list are
        // all set before onCreate continues.
        refreshEverything();

        // Shows the intro screen only on the first launch, then stores false so later launches
        // skip it.
        boolean firstStart = prefs.getBoolean("firstStart", true);
        if(firstStart) {
            startActivity(new Intent(getApplicationContext(), IntroActivity.class));

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstStart", false);
            editor.apply();
        }
    }


    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; without this the receiver would outlive the
        // activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Returns the activity last stored by onCreate, for code outside this class that needs to
     * reach it, such as calling refreshEverything.
     */
    public static MainActivity getInstance(){
        return instance;
    }

    /**
     * Rebuilds everything that depends on the installed apps or the preferences. The task runs
     * through runOnUiThread, so callers on any thread can use it while all view work stays on the
     * UI thread. The order matters: items must exist before an adapter is built from them, lv_list
     * is assigned inside the loaders before setListViewClick uses it, favorites are matched
     * against the new items, and the scroll position captured by the loader is restored last.
     */
    public void refreshEverything() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAppsList();
                if (withIcons) {
                    loadListViewWithIcons();
                } else {
                    loadListView();
                }
                setListViewClick();
                setDefaultWallpaper();
                if (withIconsFav) {
                    setFavoritesWithIcons();
                } else {
                    setFavorites();
                }
                lv_list.setSelection(position);
            }
        });
    }

    private void loadListView() {
        // Text-only adapter. Rows are recycled through convertView, so the text size is set on
        // every bind rather than only when a row is inflated; otherwise a recycled row would keep
        // an outdated size after biggerText changes.
        adapter = new ArrayAdapter<Item>(this, R.layout.item, items){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                if(convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item, null);
                }

                //LOAD TEXTVIEW (APP NAME)
                TextView tvName = convertView.findViewById(R.id.tv_name);
                if(biggerText) {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
                } else {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
                }
                // Here position is the getView parameter, which hides the field of the same name,
                // and items is the field, the same list the adapter was given.
                tvName.setText(items.get(position).appName);

                return convertView;
            }
        };
        lv_list = findViewById(R.id.lv_list);
        // Read before setAdapter replaces the list's contents, so the old scroll place is kept for
        // refreshEverything to restore.
        position = lv_list.getFirstVisiblePosition();
        lv_list.setAdapter(adapter);
    }

    private void loadListViewWithIcons() {
        // Icon adapter, built the same way as the text one with an icon bound per row as well.
        adapter = new ArrayAdapter<Item>(this, R.layout.item_image, items){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                if(convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_image, null);
                }

                //LOAD TEXTVIEW (APP NAME)
                TextView tvName = convertView.findViewById(R.id.tv_name);
                if(biggerText) {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
                } else {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
                }
                tvName.setText(items.get(position).appName);

                //LOAD IMAGEVIEW (APP ICON)
                ImageView iconView = convertView.findViewById(R.id.iv_image);
                iconView.setImageDrawable(items.get(position).appIcon);
                // When the grayscale setting is off, a row gets no call here, so its icon keeps
                // whatever color filter was set on the view before.
                if(withIconsBW) {
                    setImageBW(iconView);
                }

                return convertView;
            }
        };
        lv_list = findViewById(R.id.lv_list);
        // Captured before the adapter swap, for the same reason as in loadListView.
        position = lv_list.getFirstVisiblePosition();
        lv_list.setAdapter(adapter);
    }

    private void setListViewClick() {
        // Enables the long-press context menu handled by onCreateContextMenu and
        // onContextItemSelected.
        registerForContextMenu(lv_list);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Launches the exact activity of the tapped row, using the package and activity
                // names stored on the item, in a new task with the fade animation.
                ComponentName componentName = new ComponentName(items.get(i).packageName.toString(), items.get(i).activityName.toString());

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(componentName);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Shows the fast-scroll thumb while the list moves and hides it again DELAY ms after
        // scrolling stops. Starting a new scroll cancels a pending hide, so the thumb stays up
        // across quick flings.
        lv_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Milliseconds to wait after scrolling stops before the fast-scroll thumb is hidden.
            private static final int DELAY = 2000;

            // List to act on when the delayed hide runs; set on stop and cleared once the hide has
            // run.
            private AbsListView view;

            private Handler handler = new Handler();
            private Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    view.setFastScrollAlwaysVisible(false);
                    view = null;
                }
            };

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if(withFastscroll) {
                    // For example, a scroll that stops at time 0 posts the hide for 2000 ms later;
                    // a new scroll at 1500 ms removes it, and the next stop posts a fresh hide.
                    if (scrollState != SCROLL_STATE_IDLE) {
                        view.setFastScrollAlwaysVisible(true);
                        handler.removeCallbacks(runnable);
                    } else {
                        this.view = view;
                        handler.postDelayed(runnable, DELAY);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keeps the index letter in step with the first visible row on every scroll
                // callback.
                tv_index.setText(getIndexLetter());
            }
        });
    }

    /**
     * Replaces items with a fresh list of launcher activities. Each app the system resolves for
     * MAIN plus LAUNCHER becomes an Item carrying its package, activity class, label and icon,
     * unless its package appears in hiddenList.
     */
    private void loadAppsList() {
        packageManager = getPackageManager();
        items = new ArrayList<>();

        //GET APPS
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Returns one entry per launcher activity, so a package with two launcher activities gives
        // two rows.
        List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(mainIntent, 0);

        //ORDER ALPHABETICALLY
        Collections.sort(availableActivities, new Comparator<ResolveInfo>() {
            @Override
            public int compare(ResolveInfo o1, ResolveInfo o2) {
                String one = o1.loadLabel(packageManager).toString();
                String two = o2.loadLabel(packageManager).toString();
                // Case is ignored, so "alpha" sorts before "Beta", and names starting with a digit
                // come before letters.
                return one.compareToIgnoreCase(two);
            }
        });

        //LOAD DATA FROM APPS INTO ITEM FORMAT
        for(ResolveInfo ri:availableActivities){
            Item item = new Item();
            item.packageName = ri.activityInfo.packageName;
            item.activityName = ri.activityInfo.name;
            item.appName = ri.loadLabel(packageManager);
            item.appIcon = ri.loadIcon(getPackageManager());

            //SET SHOW OR HIDE APP
            for(String h : hiddenList) {
                if(h.equals(item.packageName.toString())) {
                    item.hidden = true;
                }
            }

            //ADD ITEM TO LIST
            if(!item.hidden) {
                items.add(item);
            }
        }
    }

    /**
     * Applies the bundled wallpaper resource on every refresh. From Android N on, the home screen
     * and lock screen are set separately and the lock screen only while blackLockscreen is true;
     * older versions have a single call. A failed write is only logged, so the refresh goes on.
     */
    private void setDefaultWallpaper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try {
                wallpaperManager.setResource(R.raw.wallaper, WallpaperManager.FLAG_SYSTEM);
                if(blackLockscreen) {
                    wallpaperManager.setResource(R.raw.wallaper, WallpaperManager.FLAG_LOCK);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try {
                wallpaperManager.setResource(R.raw.wallaper);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws favorites as letter tiles: it shows the tile row and hides the icon row, then each
     * slot is shown only when it has a stored package. The whole frame is hidden when all four
     * slots are empty.
     */
    private void setFavorites() {
        lay_favorites.setVisibility(View.VISIBLE);
        lay_favorites_icons.setVisibility(View.GONE);
        String fav1 = loadData(FAVORITE_1);
        String fav2 = loadData(FAVORITE_2);
        String fav3 = loadData(FAVORITE_3);
        String fav4 = loadData(FAVORITE_4);

        // loadData returns "" for a missing key, and a cleared slot is saved as "", so both count
        // as empty.
        if(fav1.equals("") && fav2.equals("") && fav3.equals("") && fav4.equals("")) {
            frame_favorites.setVisibility(View.GONE);
        } else {
            frame_favorites.setVisibility(View.VISIBLE);
        }

        if(fav1.equals("")){lay_fav_1.setVisibility(View.GONE);} else {lay_fav_1.setVisibility(View.VISIBLE);}
        if(fav2.equals("")){lay_fav_2.setVisibility(View.GONE);} else {lay_fav_2.setVisibility(View.VISIBLE);}
        if(fav3.equals("")){lay_fav_3.setVisibility(View.GONE);} else {lay_fav_3.setVisibility(View.VISIBLE);}
        if(fav4.equals("")){lay_fav_4.setVisibility(View.GONE);} else {lay_fav_4.setVisibility(View.VISIBLE);}

        // Turns each stored package into a title by scanning the current items; a package is
        // matched only while it is installed and not hidden, since items holds no other apps.
        for(Item i : items){
            //GET NAME BY PACKAGENAME
            if(fav1.equals(i.packageName.toString())) {fav1Title = i.appName.toString(); fav1Package = i.packageName.toString();}
            if(fav2.equals(i.packageName.toString())) {fav2Title = i.appName.toString(); fav2Package = i.packageName.toString();}
            if(fav3.equals(i.packageName.toString())) {fav3Title = i.appName.toString(); fav3Package = i.packageName.toString();}
            if(fav4.equals(i.packageName.toString())) {fav4Title = i.appName.toString(); fav4Package = i.packageName.toString();}
        }

        //SET NAME TO VIEW
        tv_lay_1_title.setText(fav1Title);
        tv_lay_2_title.setText(fav2Title);
        tv_lay_3_title.setText(fav3Title);
        tv_lay_4_title.setText(fav4Title);

        //SET LETTER OF NAME TO ICON
        tv_lay_1_icon.setText(getLetter(fav1Title));
        tv_lay_2_icon.setText(getLetter(fav2Title));
        tv_lay_3_icon.setText(getLetter(fav3Title));
        tv_lay_4_icon.setText(getLetter(fav4Title));
    }

    /**
     * Draws favorites as app icons in the icon row, hiding the tile row, with the same empty-slot
     * and frame rules as setFavorites.
     */
    private void setFavoritesWithIcons() {
        lay_favorites.setVisibility(View.GONE);
        lay_favorites_icons.setVisibility(View.VISIBLE);
        String fav1 = loadData(FAVORITE_1);
        String fav2 = loadData(FAVORITE_2);
        String fav3 = loadData(FAVORITE_3);
        String fav4 = loadData(FAVORITE_4);

        if(fav1.equals("") && fav2.equals("") && fav3.equals("") && fav4.equals("")) {
            frame_favorites.setVisibility(View.GONE);
        } else {
            frame_favorites.setVisibility(View.VISIBLE);
        }

        if(fav1.equals("")){iv_fav_1.setVisibility(View.GONE);} else {iv_fav_1.setVisibility(View.VISIBLE);}
        if(fav2.equals("")){iv_fav_2.setVisibility(View.GONE);} else {iv_fav_2.setVisibility(View.VISIBLE);}
        if(fav3.equals("")){iv_fav_3.setVisibility(View.GONE);} else {iv_fav_3.setVisibility(View.VISIBLE);}
        if(fav4.equals("")){iv_fav_4.setVisibility(View.GONE);} else {iv_fav_4.setVisibility(View.VISIBLE);}

        // Icons come from the matched items, so a slot's image is only replaced when its package
        // is in the visible list.
        for(Item i : items){
            if(fav1.equals(i.packageName.toString())) {iv_fav_1.setImageDrawable(i.appIcon);}
            if(fav2.equals(i.packageName.toString())) {iv_fav_2.setImageDrawable(i.appIcon);}
            if(fav3.equals(i.packageName.toString())) {iv_fav_3.setImageDrawable(i.appIcon);}
            if(fav4.equals(i.packageName.toString())) {iv_fav_4.setImageDrawable(i.appIcon);}
        }

        // The filter is set in both branches because the image views are reused: setImageNormal
        // clears a grayscale filter left from an earlier call after the setting is turned off.
        if(withIconsBW) {
            setImageBW(iv_fav_1);
            setImageBW(iv_fav_2);
            setImageBW(iv_fav_3);
            setImageBW(iv_fav_4);
        } else {
            setImageNormal(iv_fav_1);
            setImageNormal(iv_fav_2);
            setImageNormal(iv_fav_3);
            setImageNormal(iv_fav_4);
        }
    }

    /**
     * Returns the index letter of a name: its first character upper-cased, or "#" when that
     * character is not a letter, or "" for an empty name. From KitKat on any Unicode letter
     * counts, so "éclair" gives "É"; on older versions only A to Z count, so the same name gives
     * "#". For example "gmail" gives "G" and "7-Zip" gives "#".
     */
    private String getLetter(String name) {
        //TRYS TO SET LETTER OF NAME
        String letter = "";
        if(!name.equals("")) {
            letter = name.substring(0,1);
            letter = letter.toUpperCase();

            //IS LETTER A TO Z? IF NOT DEFAULT IS "#"
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if(!Character.isAlphabetic(letter.charAt(0))) {
                    letter = "#";
                }
            } else {
                if(!(letter.equals("A") || letter.equals("B") || letter.equals("C") || letter.equals("D") || letter.equals("E") ||
                        letter.equals("F") || letter.equals("G") || letter.equals("H") || letter.equals("I") || letter.equals("J") ||
                        letter.equals("K") || letter.equals("L") || letter.equals("M") || letter.equals("N") || letter.equals("O") ||
                        letter.equals("P") || letter.equals("Q") || letter.equals("R") || letter.equals("S") || letter.equals("T") ||
                        letter.equals("U") || letter.equals("V") || letter.equals("W") || letter.equals("X") || letter.equals("Y") || letter.equals("Z"))) {
                    letter = "#";
                }
            }
        }
        return letter;
    }

    /**
     * Index letter of the first visible row, or "#" when the list is empty, so getItem is never
     * called on an empty list.
     */
    private String getIndexLetter() {
        //IF LETTERS AVAILABLE FROM ITEMS SET LETTER, IF NOT DEFAULT IS "#"
        if(items.size() > 0) {
            return getLetter(items.get(lv_list.getFirstVisiblePosition()).appName.toString());
        } else {
            return "#";
        }
    }

    /**
     * Opens the system details screen for one package, as "package:" plus the name; if no activity
     * handles that, it falls back to the general list of installed apps.
     */
    private void openAppInfo(String name) {
        //OPEN APPINFO BY PACKAGE NAME
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + name));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivity(intent);
        }
    }

    /**
     * Attaches tap and long-press handlers to the four letter tiles. A tap reads the stored
     * package at that moment rather than a cached field, so a change of favorite takes effect
     * without rebinding. A long press asks for confirmation and then clears the slot and redraws
     * the tiles.
     */
    private void loadClickListenerForFavorites() {
        lay_fav_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLaunchIntentForPackage gives null when the package has no launch intent, so a
                // tap on a slot whose app is gone does nothing.
                Intent app = packageManager.getLaunchIntentForPackage(loadData(FAVORITE_1));
                if (app == null) return;
                startActivity(app);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        lay_fav_1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setCancelable(true);
                builder.setMessage(R.string.dialog_remove);
                builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Saving "" marks the slot empty, and setFavorites then hides it.
                        saveData(FAVORITE_1, "");
                        setFavorites();
                    }
                });
                builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();
                return true;
            }
        });

        // Slot 2 uses the same tap and remove pattern as slot 1, on the FAVORITE_2 key.
        lay_fav_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent app = packageManager.getLaunchIntentForPackage(loadData(FAVORITE_2));
                if (app == null) return;
                startActivity(app);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        lay_fav_2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setCancelable(true);
                builder.setMessage(R.string.dialog_remove);
                builder.setPositiveButton(R.string.dialog_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                saveData(FAVORITE_2, "");
                                setFavorites();
                            }
                        });
                builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();
                return true;
            }
        });

        // Slot 3 uses the same pattern, on the FAVORITE_3 key.
        lay_fav_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent app = packageManager.getLaunchIntentForPackage(loadData(FAVORITE_3));
                if (app == null) return;
                startActivity(app);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        lay_fav_3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setCancelable(true);
                builder.setMessage(R.string.dialog_remove);
                builder.setPositiveButton(R.string.dialog_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                saveData(FAVORITE_3, "");
                                setFavorites();
                            }
                        });
                builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();
                return true;
            }
        });

        // Slot 4 uses the same pattern, on the FAVORITE_4 key.
        lay_fav_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent app = packageManager.getLaunchIntentForPackage(loadData(FAVORITE_4));
                if (app == null) return;
                startActivity(app);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        lay_fav_4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setCancelable(true);
                builder.setMessage(R.string.dialog_remove);
                builder.setPositiveButton(R.string.dialog_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                saveData(FAVORITE_4, "");
                                setFavorites();
                            }
                        });
                builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();
                return true;
            }
        });
    }

    /**
     * Same handlers as loadClickListenerForFavorites, attached to the four icon views, with
     * removal redrawing the icon row through setFavoritesWithIcons.
     */
    private void loadClickListenerForFavoritesWithIcons() {
        iv_fav_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the stored package on each tap; a null launch intent, for an empty or
                // uninstalled slot, ends the tap quietly.
                Intent app = packageManager.getLaunchIntentForPackage(loadData(FAVORITE_1));
                if (app == null) return;
                startActivity(app);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        iv_fav_1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setCancelable(true);
                builder.setMessage(R.string.dialog_remove);
                builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        saveData(FAVORITE_1, "");
                        setFavoritesWithIcons();
                    }
                });
                builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();
                return true;
            }
        });

        // Icon slot 2, same tap and remove pattern on FAVORITE_2.
        iv_fav_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent app = packageManager.getLaunchIntentForPackage(loadData(FAVORITE_2));
                if (app == null) return;
                startActivity(app);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        iv_fav_2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setCancelable(true);
                builder.setMessage(R.string.dialog_remove);
                builder.setPositiveButton(R.string.dialog_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                saveData(FAVORITE_2, "");
                                setFavoritesWithIcons();
                            }
                        });
                builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();
                return true;
            }
        });

        // Icon slot 3, same tap and remove pattern on FAVORITE_3.
        iv_fav_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent app = packageManager.getLaunchIntentForPackage(loadData(FAVORITE_3));
                if (app == null) return;
                startActivity(app);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        iv_fav_3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setCancelable(true);
                builder.setMessage(R.string.dialog_remove);
                builder.setPositiveButton(R.string.dialog_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                saveData(FAVORITE_3, "");
                                setFavoritesWithIcons();
                            }
                        });
                builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();
                return true;
            }
        });

        // Icon slot 4, same tap and remove pattern on FAVORITE_4.
        iv_fav_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent app = packageManager.getLaunchIntentForPackage(loadData(FAVORITE_4));
                if (app == null) return;
                startActivity(app);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        iv_fav_4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setCancelable(true);
                builder.setMessage(R.string.dialog_remove);
                builder.setPositiveButton(R.string.dialog_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                saveData(FAVORITE_4, "");
                                setFavoritesWithIcons();
                            }
                        });
                builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();
                return true;
            }
        });
    }

    /**
     * Scrolls to the first app whose index letter equals letter. The match uses getLetter, so "#"
     * finds the first non-letter name. With no match it scrolls to the top.
     */
    private void searchListByLetter(String letter) {
        int indexNumber = 0;
        for(int i = 0; i < items.size(); i++) {
            if(getLetter(items.get(i).appName.toString()).equals(letter)) {
                indexNumber = i;
                break;
            }
        }
        // Offset 0 places the found row at the top edge of the list.
        lv_list.smoothScrollToPositionFromTop(indexNumber, 0);
    }

    /**
     * Saturation 0 turns the image gray by removing all color.
     */
    private void setImageBW(ImageView iv) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        iv.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private void setImageNormal(ImageView iv) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 1 leaves colors unchanged, which replaces an earlier grayscale filter on the
        // same view.
        matrix.setSaturation(1F);
        iv.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Writes to the same "PREFS" file that holds the settings flags. apply updates the in-memory
     * values at once and writes to disk later, so a loadData right after sees the new value.
     */
    private void saveData(String key, String data) {
        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, data);
        editor.apply();
    }

    private String loadData(String key) {
        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        // A missing key gives "", which the favorite code treats as an empty slot.
        return prefs.getString(key, "");
    }

    /**
     * Preference keys of the four favorite slots; each stores one package name, or "" for an empty
     * slot.
     */
    static String FAVORITE_1 = "favorite1";
    static String FAVORITE_2 = "favorite2";
    static String FAVORITE_3 = "favorite3";
    static String FAVORITE_4 = "favorite4";

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_list, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The row comes from the adapter menu info. A menu info of another type ends handling with
        // false, and a null one falls back to the index stored by the default branch below.
        AdapterView.AdapterContextMenuInfo info;
        // Retrieve the item that was clicked on
        try {
            info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        }
        catch (ClassCastException e) {
            return false;
        }

        int index;
        if (info != null) {
            index = info.position;
        }
        else {
            index = mParentContextMenuListIndex;
        }

        switch (item.getItemId()) {
            case R.id.item_favorite_1:
                // Stores the row's package in slot 1 and redraws favorites in whichever style is
                // active, so the change shows at once. Slots 2 to 4 below work the same way.
                saveData(FAVORITE_1, items.get(index).packageName.toString());
                if(withIconsFav) {
                    setFavoritesWithIcons();
                } else {
                    setFavorites();
                }
                return true;
            case R.id.item_favorite_2:
                saveData(FAVORITE_2, items.get(index).packageName.toString());
                if(withIconsFav) {
                    setFavoritesWithIcons();
                } else {
                    setFavorites();
                }
                return true;
            case R.id.item_favorite_3:
                saveData(FAVORITE_3, items.get(index).packageName.toString());
                if(withIconsFav) {
                    setFavoritesWithIcons();
                } else {
                    setFavorites();
                }
                return true;
            case R.id.item_favorite_4:
                saveData(FAVORITE_4, items.get(index).packageName.toString());
                if(withIconsFav) {
                    setFavoritesWithIcons();
                } else {
                    setFavorites();
                }
                return true;
            case R.id.item_info:
                // Opens the system details screen for the row's package.
                openAppInfo(items.get(index).packageName.toString());
                return true;
            case R.id.item_uninstall:
                // Clears every favorite slot that holds this package before the system uninstall
                // screen is started, then redraws favorites, so the slots no longer point at the
                // app.
                if(loadData(FAVORITE_1).equals(items.get(index).packageName.toString())) {saveData(FAVORITE_1, "");}
                if(loadData(FAVORITE_2).equals(items.get(index).packageName.toString())) {saveData(FAVORITE_2, "");}
                if(loadData(FAVORITE_3).equals(items.get(index).packageName.toString())) {saveData(FAVORITE_3, "");}
                if(loadData(FAVORITE_4).equals(items.get(index).packageName.toString())) {saveData(FAVORITE_4, "");}
                if(withIconsFav) {
                    setFavoritesWithIcons();
                } else {
                    setFavorites();
                }

                // ACTION_DELETE with a package: URI asks the system to uninstall that package.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + items.get(index).packageName.toString()));
                startActivity(intent);
                return true;
            case R.id.item_settings:
                Intent intentpref = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivityForResult(intentpref, SETTINGS_ACTIVITY_RESULT);
                return true;
            default:
                // Keeps the row position for a later selection that arrives without menu info,
                // then lets the default handling run.
                mParentContextMenuListIndex = index;
                return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After settings return, every flag is reread and applied. The hidden list is reread
        // before refreshEverything because loadAppsList filters with it; the favorite and index
        // text sizes are set after the rebuild because those views are not rebuilt.
        if(requestCode == SETTINGS_ACTIVITY_RESULT) {
            SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
            biggerText = prefs.getBoolean("biggerText", false);
            withIcons = prefs.getBoolean("withIcons", false);
            withIconsFav = prefs.getBoolean("withIconsFav", false);
            withIconsBW = prefs.getBoolean("withIconsBW", true);
            withFastscroll = prefs.getBoolean("withFastscroll", false);
            blackLockscreen = prefs.getBoolean("blackLockscreen", true);
            searchBar = prefs.getBoolean("searchBar", false);
            searchBarGesture = prefs.getBoolean("searchBarGesture", true);

            // Same override as in onCreate: list icons force favorite icons.
            if(withIcons){withIconsFav = true;}

            if(searchBar) {
                frame_search.setVisibility(View.VISIBLE);
            } else {
                frame_search.setVisibility(View.GONE);
            }

            swipeRefreshLayout.setEnabled(searchBarGesture);

            hiddenApps = filesHandler.readFile();
            hiddenList = hiddenApps.split(",");
            refreshEverything();

            if(biggerText) {
                tv_lay_1_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSizeBigger));
                tv_lay_2_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSizeBigger));
                tv_lay_3_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSizeBigger));
                tv_lay_4_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSizeBigger));
                tv_lay_1_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSizeBigger));
                tv_lay_2_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSizeBigger));
                tv_lay_3_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSizeBigger));
                tv_lay_4_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSizeBigger));
                tv_index.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            } else {
                tv_lay_1_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSize));
                tv_lay_2_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSize));
                tv_lay_3_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSize));
                tv_lay_4_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favTextSize));
                tv_lay_1_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSize));
                tv_lay_2_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSize));
                tv_lay_3_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSize));
                tv_lay_4_icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favIconSize));
                tv_index.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            }
        }

        if(requestCode == SEARCH_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK) {
                // Only an OK result carries a letter, such as "M" or "#", which scrolls to the
                // first app with that index letter.
                searchListByLetter(data.getStringExtra("letter"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        //nothing here, this is our launcher
        //but we make sure the list is scrolled to top
        if(items.size() > 0) {
            lv_list.smoothScrollToPosition(0);
        }
    }
}
