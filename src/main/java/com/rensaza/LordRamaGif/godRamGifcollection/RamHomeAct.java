package com.rensaza.LordRamaGif.godRamGifcollection;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.rensaza.LordRamaGif.godRamGifcollection.gallery.GifGridAdapter2;
import com.rensaza.LordRamaGif.godRamGifcollection.pojo.AppItem;
import com.rensaza.LordRamaGif.godRamGifcollection.pojo.ThumbItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen and launcher. It loads the promoted apps and holds the ad state that the gallery
 * reads and writes.
 */
public class RamHomeAct extends AppCompatActivity {

    // A promoted-app placeholder goes in after every adInterval GIFs of the gallery.
    public static int adInterval = 6;
    /**
     * The gallery reads this list for its placeholders, and moreApps for the app a placeholder
     * opens.
     */
    public static List<AppItem> adList;
    public static List<AppItem> moreApps;
    public static boolean adShown = false;
    public static int adCounter = 0;
    // Set when the user leaves for the store through a promoted app.
    public static boolean openedStore = false;
    public static int navState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramactivity_home);
        // The gallery reads these static lists, so it relies on this screen having been created
        // first.
        loadMoreApps();

        ArrayList<ThumbItem> thumbItems = new ArrayList<>();
        thumbItems.add(new ThumbItem(R.drawable.ram1, getString(R.string.app_name)));
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new GifGridAdapter2(this, thumbItems));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any cell opens the gallery; the grid holds only one.
                startActivity(new Intent(RamHomeAct.this, RamGifListAct.class));
            }
        });
    }

    /**
     * Reads the promoted apps from res/values/promoted_apps.xml.
     */
    private void loadMoreApps() {
        String[] packages = getResources().getStringArray(R.array.promoted_packages);
        TypedArray images = getResources().obtainTypedArray(R.array.promoted_images);
        moreApps = new ArrayList<>();
        for (int i = 0; i < packages.length; i++) {
            // An entry of promoted_images that is not a resource gives 0 as the image.
            moreApps.add(new AppItem(packages[i], images.getResourceId(i, 0)));
        }
        // The TypedArray must not be used after recycle.
        images.recycle();
        // Both fields now name the same list, so assigning a new list to one later leaves the
        // other as it was.
        adList = moreApps;
    }
}
