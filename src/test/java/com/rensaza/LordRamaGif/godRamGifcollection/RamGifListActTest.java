/*
 * Robolectric tests of the gallery screen: the GIF list with its promoted-app placeholders, the
 * paged grid and its span sizes, the timed loading dialog, the ad-state reset on resume, the
 * promoted cells' store links and the banner. The static helpers are shared with OpenGifTest, and
 * @After puts back the statics the tests change, since statics persist from one test to the next.
 */
package com.rensaza.LordRamaGif.godRamGifcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.rensaza.LordRamaGif.godRamGifcollection.ads.AdSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RamGifListActTest {
    /**
     * Read when the class loads, before any test changes it, so restore can put the default back.
     */
    private static final String BANNER_ID = AdSettings.getInstance().getAdMobBannerId();

    /** Opens the home screen, which loads the promoted apps, then the gallery. */
    public static ActivityController<RamGifListAct> openGifList() {
        RamGifListAct.appIndex = 0;
        // The home screen fills RamHomeAct.moreApps and adList, which the gallery reads when it is
        // created, so it has to be set up first.
        Robolectric.buildActivity(RamHomeAct.class).setup();
        ActivityController<RamGifListAct> controller = Robolectric.buildActivity(RamGifListAct.class).setup();
        // Runs work the gallery posted to the main looper during setup.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    public static View cell(RamGifListAct activity, int position, int id) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycle);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
        // cells on screen can be fetched.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @After
    public void restore() {
        RamHomeAct.adInterval = 6;
        AdSettings.getInstance().setAdMobBannerId(BANNER_ID);
    }

    @Test
    public void gridHoldsGifsPlaceholdersAndFullWidthPageRows() {
        RamGifListAct activity = openGifList().get();
        // 55 GIFs plus an empty-string placeholder at each index 6, 12, ..., 60, ten in all, make
        // 65; index 0 gets none.
        assertEquals(65, activity.gifItems.size());
        for (int i = 0; i < 65; i++) {
            assertEquals(i > 0 && i % 6 == 0, "".equals(activity.gifItems.get(i)));
        }
        RecyclerView recyclerView = activity.findViewById(R.id.recycle);
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        // With pages of 24, the 65 items get 65 / 24 = 2 page rows, at positions 24 and 49; these
        // span 3 while every other cell spans 1.
        assertEquals(67, recyclerView.getAdapter().getItemCount());
        for (int p = 0; p < 67; p++) {
            boolean pageRow = p == 24 || p == 49;
            assertEquals(pageRow, recyclerView.getAdapter().getItemViewType(p) == 900);
            assertEquals(pageRow ? 3 : 1, manager.getSpanSizeLookup().getSpanSize(p));
        }
        // Position 26 maps to gallery index 25, a GIF, and position 25 to index 24, a placeholder;
        // the test expects view types 22 and 12 for them.
        assertEquals(22, recyclerView.getAdapter().getItemViewType(25 + 1));
        assertEquals(12, recyclerView.getAdapter().getItemViewType(25));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPlaceholdersWithoutIntervalOrPromotedApps() {
        // An interval of 0 gives no placeholders; the second case keeps the interval but empties
        // adList after the home screen has filled it.
        RamHomeAct.adInterval = 0;
        assertGifsOnly(openGifList().get());
        RamHomeAct.adInterval = 6;
        Robolectric.buildActivity(RamHomeAct.class).setup();
        RamHomeAct.adList = new ArrayList<>();
        assertGifsOnly(Robolectric.buildActivity(RamGifListAct.class).setup().get());
    }

    private static void assertGifsOnly(RamGifListAct activity) {
        assertEquals(55, activity.gifItems.size());
        // 55 GIFs plus 55 / 24 = 2 page rows.
        assertEquals(55 + 2, ((RecyclerView) activity.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }

    @Test
    public void loadingDialogClosesAfterFourSecondsAndResumeResetsAdState() {
        ActivityController<RamGifListAct> controller = openGifList();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog must still show at 3900 ms and be gone by 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(loading.isShowing());

        RamHomeAct.adShown = true;
        RamHomeAct.adCounter = 3;
        // A pause and resume must clear adShown and adCounter.
        controller.pause().resume();
        assertFalse(RamHomeAct.adShown);
        assertEquals(0, RamHomeAct.adCounter);
    }

    /**
     * The tall screen qualifier lays out enough rows for adapter position 25 to have a view
     * holder.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void promotedCellsCycleThroughAppsAndOpenTheirStorePage() {
        RamGifListAct activity = openGifList().get();
        assertEquals(View.GONE, cell(activity, 0, R.id.adtextView).getVisibility());
        // Placeholders sit at gallery indices 6, 12, 18 and 24; the last is at adapter position 25
        // because the page row at 24 comes first. The i-th promoted cell must link to app i modulo
        // the number of apps.
        int[] promoted = {6, 12, 18, 25};
        String[] apps = activity.getResources().getStringArray(R.array.promoted_packages);
        for (int i = 0; i < promoted.length; i++) {
            assertEquals(View.VISIBLE, cell(activity, promoted[i], R.id.adtextView).getVisibility());
            // Cleared before each click so the assertions below see only that click's effect.
            RamHomeAct.openedStore = false;
            RamHomeAct.navState = 0;
            cell(activity, promoted[i], R.id.imageView2).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("http://play.google.com/store/apps/details?id=" + apps[i % apps.length], store.getDataString());
            assertTrue(RamHomeAct.openedStore);
            assertEquals(2, RamHomeAct.navState);
        }
    }

    @Test
    public void promotedCellWithoutAppsShowsErrorToastAndScreenStays() {
        Robolectric.buildActivity(RamHomeAct.class).setup();
        // Emptying moreApps while adList still holds the promoted apps leaves placeholders with no
        // app to show; the screen is expected to show an error toast yet stay open with its cells
        // laid out.
        RamHomeAct.moreApps = new ArrayList<>();
        RamGifListAct activity = Robolectric.buildActivity(RamGifListAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Some error Occurs", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(((RecyclerView) activity.findViewById(R.id.recycle)).getChildCount() > 6);
    }

    @Test
    public void bannerSitsBelowTheGridOnlyWithABannerId() {
        ActivityController<RamGifListAct> controller = openGifList();
        RelativeLayout banner = controller.get().findViewById(R.id.rlBannerGifList);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Runs the full lifecycle so AdBannerLifecycle's pause, resume and destroy reach the
        // banner, and in the second case an empty layout.
        controller.pause().resume().pause().stop().destroy();

        AdSettings.getInstance().setAdMobBannerId(null);
        controller = openGifList();
        banner = controller.get().findViewById(R.id.rlBannerGifList);
        assertEquals(0, banner.getChildCount());
        controller.pause().resume().pause().stop().destroy();
    }
}
