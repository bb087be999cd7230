/*
 * Shows a three-column grid of 55 bundled GIF drawables with a banner ad beneath the activity's
 * layout. onCreate builds the item list, interleaves empty-string placeholders when RamHomeAct has
 * a nonzero adInterval and a non-empty adList, and records their indices in the static
 * adPositions. The list is wrapped in GalleryAdapter and then in a paged GifGridAdapter that loads
 * images through Glide. Pause, resume and destroy are forwarded to the banner, and resume and
 * destroy also reset RamHomeAct's static adShown and adCounter.
 */
package com.rensaza.LordRamaGif.godRamGifcollection;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rensaza.LordRamaGif.godRamGifcollection.gallery.GalleryAdapter;
import com.rensaza.LordRamaGif.godRamGifcollection.gallery.GifGridAdapter;
import com.rensaza.LordRamaGif.godRamGifcollection.pojo.GifItem;
import com.rensaza.LordRamaGif.godRamGifcollection.ads.AdBannerLifecycle;
import com.rensaza.LordRamaGif.godRamGifcollection.ads.BannerAds;

import java.util.ArrayList;
import java.util.List;

public class RamGifListAct extends AppCompatActivity {

    ProgressDialog loadingDialog;
    GalleryAdapter gifProvider;
    /**
     * Typed as Object because it holds GifItem entries alongside the String placeholders inserted
     * in onCreate.
     */
    List<Object> gifItems;
    RecyclerView recyclerView;
    public static int currentPosition = 0;
    // Index in RamHomeAct.moreApps of the app that the next promoted cell shows
    public static int appIndex = 0;
    // Positions in the grid where an ad placeholder was inserted
    public static List<Integer> adPositions = new ArrayList();
    private RelativeLayout bannerLayout;

    /**
     * Must run after setContentView, since it looks up the banner container in the inflated
     * layout.
     */
    private void initBanner() {
        bannerLayout = findViewById(R.id.rlBannerGifList);
        BannerAds.loadBanner(RamGifListAct.this, bannerLayout);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.ramactivity_gif_list);
            recyclerView = findViewById(R.id.recycle);
            initBanner();

            loadingDialog = new ProgressDialog(RamGifListAct.this);
            // Cancelable, so the user can close it before the timed dismiss in onCreate.
            loadingDialog.setCancelable(true);
            loadingDialog.setMessage("GIF Loading...");
            loadingDialog.show();
            // loadGifItems also assigns this field, so both references point to the same list that
            // the placeholder loop then mutates.
            gifItems = loadGifItems();
            adPositions.clear();
            // Insert an empty placeholder after every adInterval items
            if (RamHomeAct.adInterval != 0) {
                if (RamHomeAct.adList != null) {
                    if (RamHomeAct.adList.size() != 0) {
                        // With adInterval 5 and 55 items this is 55/5 + 55 = 66. Placeholders then
                        // go at 5, 10, … 65, thirteen in all. Each insert shifts later items
                        // right, so between placeholders indices 6–9 hold four GIFs.
                        int totalItems = gifItems.size() / RamHomeAct.adInterval + gifItems.size();
                        // The loop bound is fixed before any insert, so the list growing inside
                        // the loop does not extend the iteration.
                        for (int i = 0; i < totalItems; i++) {
                            if (i % RamHomeAct.adInterval == 0) {
                                if (i != 0) {
                                    adPositions.add(i);
                                    // The empty string is the marker the adapter receives for a
                                    // placeholder slot. The static index list is cleared above on
                                    // each create.
                                    gifItems.add(i, "");
                                }
                            }
                        }
                    }
                }
            }
            gifProvider = new GalleryAdapter(this, gifItems);
            GifGridAdapter.GifGridAdapterBuilder builder = GifGridAdapter.GifGridAdapterBuilder.create("", gifProvider, this);
            // The page size is set on the builder before withRequestManager, which returns the
            // finished adapter.
            builder.setPageSize(24);
            final GifGridAdapter adapter = builder.withRequestManager(Glide.with(this));
            // The three columns here must match the span returned for full-width rows below.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A page row spans all three columns
                    if (adapter.getItemViewType(position) == GifGridAdapter.PAGE_ROW) {
                        return 3;
                    }
                    return 1;
                }
            });
            // Sizes the offscreen view cache to the adapter's item count, so cells that scroll
            // away are kept rather than rebound.
            recyclerView.setItemViewCacheSize(adapter.getItemCount());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            // The Handler is bound to the main thread's looper. The dialog is dismissed after a
            // fixed 4000 ms whether or not any image has finished loading.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 4000);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the GIFs in drawable order, ram1 through ram55, each wrapped as a GifItem.
     */
    private List<Object> loadGifItems() {
        gifItems = new ArrayList<>();
        gifItems.add(new GifItem(R.drawable.ram1));
        gifItems.add(new GifItem(R.drawable.ram2));
        gifItems.add(new GifItem(R.drawable.ram3));
        gifItems.add(new GifItem(R.drawable.ram4));
        gifItems.add(new GifItem(R.drawable.ram5));
        gifItems.add(new GifItem(R.drawable.ram6));
        gifItems.add(new GifItem(R.drawable.ram7));
        gifItems.add(new GifItem(R.drawable.ram8));
        gifItems.add(new GifItem(R.drawable.ram9));
        gifItems.add(new GifItem(R.drawable.ram10));
        gifItems.add(new GifItem(R.drawable.ram11));
        gifItems.add(new GifItem(R.drawable.ram12));
        gifItems.add(new GifItem(R.drawable.ram13));
        gifItems.add(new GifItem(R.drawable.ram14));
        gifItems.add(new GifItem(R.drawable.ram15));
        gifItems.add(new GifItem(R.drawable.ram16));
        gifItems.add(new GifItem(R.drawable.ram17));
        gifItems.add(new GifItem(R.drawable.ram18));
        gifItems.add(new GifItem(R.drawable.ram19));
        gifItems.add(new GifItem(R.drawable.ram20));

        gifItems.add(new GifItem(R.drawable.ram21));
        gifItems.add(new GifItem(R.drawable.ram22));
        gifItems.add(new GifItem(R.drawable.ram23));
        gifItems.add(new GifItem(R.drawable.ram24));
        gifItems.add(new GifItem(R.drawable.ram25));
        gifItems.add(new GifItem(R.drawable.ram26));
        gifItems.add(new GifItem(R.drawable.ram27));
        gifItems.add(new GifItem(R.drawable.ram28));
        gifItems.add(new GifItem(R.drawable.ram29));
        gifItems.add(new GifItem(R.drawable.ram30));
        gifItems.add(new GifItem(R.drawable.ram31));
        gifItems.add(new GifItem(R.drawable.ram32));
        gifItems.add(new GifItem(R.drawable.ram33));
        gifItems.add(new GifItem(R.drawable.ram34));
        gifItems.add(new GifItem(R.drawable.ram35));
        gifItems.add(new GifItem(R.drawable.ram36));
        gifItems.add(new GifItem(R.drawable.ram37));
        gifItems.add(new GifItem(R.drawable.ram38));
        gifItems.add(new GifItem(R.drawable.ram39));
        gifItems.add(new GifItem(R.drawable.ram40));

        gifItems.add(new GifItem(R.drawable.ram41));
        gifItems.add(new GifItem(R.drawable.ram42));
        gifItems.add(new GifItem(R.drawable.ram43));
        gifItems.add(new GifItem(R.drawable.ram44));
        gifItems.add(new GifItem(R.drawable.ram45));
        gifItems.add(new GifItem(R.drawable.ram46));
        gifItems.add(new GifItem(R.drawable.ram47));
        gifItems.add(new GifItem(R.drawable.ram48));
        gifItems.add(new GifItem(R.drawable.ram49));
        gifItems.add(new GifItem(R.drawable.ram50));
        gifItems.add(new GifItem(R.drawable.ram51));
        gifItems.add(new GifItem(R.drawable.ram52));
        gifItems.add(new GifItem(R.drawable.ram53));
        gifItems.add(new GifItem(R.drawable.ram54));
        gifItems.add(new GifItem(R.drawable.ram55));


        return gifItems;
    }


    @Override
    protected void onDestroy() {
        // Clears the shared ad state in RamHomeAct so counting starts again from zero once this
        // screen closes.
        RamHomeAct.adShown = false;
        RamHomeAct.adCounter = 0;
        AdBannerLifecycle.destroy(bannerLayout);
        // Dismissing a dialog that is still showing keeps it from outliving the destroyed
        // activity's window.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause. In onResume it is resumed after
        // super.onResume.
        AdBannerLifecycle.pause(bannerLayout);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the same shared ad state as onDestroy, so returning to this screen also restarts
        // the count.
        RamHomeAct.adShown = false;
        RamHomeAct.adCounter = 0;
        AdBannerLifecycle.resume(bannerLayout);
    }


}
