/*
 * Tests how tapping a gallery cell opens RamGifDetail: the first tap opens it at once, while a
 * later one first shows a wait dialog and runs the interstitial chain. The InterstitialAd and
 * StartAppAd classes answer every load with "no ad" by a post to the main looper, so idling the
 * looper runs the chain to its end. It also drives each ad listener by hand and checks that the
 * detail screen loads the GIF named in its extra.
 */
package com.rensaza.LordRamaGif.godRamGifcollection.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensaza.LordRamaGif.godRamGifcollection.R;
import com.rensaza.LordRamaGif.godRamGifcollection.RamGifDetail;
import com.rensaza.LordRamaGif.godRamGifcollection.RamGifListAct;
import com.rensaza.LordRamaGif.godRamGifcollection.RamGifListActTest;
import com.rensaza.LordRamaGif.godRamGifcollection.ads.AdSettings;
import com.rensaza.LordRamaGif.godRamGifcollection.pojo.GifItem;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OpenGifTest {
    private static final String ADMOB_ID = AdSettings.getInstance().getAdMobInterstitialId();
    private static final String FACEBOOK_ID = AdSettings.getInstance().getFacebookInterstitialId();

    private RamGifListAct activity;

    @After
    public void restore() {
        AdSettings.getInstance().setAdMobInterstitialId(ADMOB_ID);
        AdSettings.getInstance().setFacebookInterstitialId(FACEBOOK_ID);
    }

    private GalleryAdapter openGifList() {
        activity = RamGifListActTest.openGifList().get();
        RecyclerView recyclerView = activity.findViewById(R.id.recycle);
        // The grid's adapter is the GifGridAdapter, whose package-private adapter field is the
        // GalleryAdapter it wraps; this test sits in the same package to read it.
        return ((GifGridAdapter) recyclerView.getAdapter()).adapter;
    }

    private void tap(int position) {
        RamGifListActTest.cell(activity, position, R.id.imageView2).performClick();
    }

    private void assertDetailOpened(int gif) {
        // Takes and removes the next started activity, so each call checks a new start.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RamGifDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(gif, detail.getIntExtra("gif", 0));
    }

    @Test
    public void firstTapOpensAtOnceAndSecondRunsTheAdChainFirst() {
        GalleryAdapter adapter = openGifList();
        tap(0);
        assertDetailOpened(R.drawable.ram1);

        // Position 1 holds the second GIF, ram2; placeholders start at index 6, so there is no
        // index shift here.
        tap(1);
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Wait...", shadowOf(wait).getMessage().toString());
        assertTrue(wait.isShowing());
        // Nothing may start before the posted no-ad answers have run.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertNotNull(adapter.interstitialAd);
        assertNotNull(adapter.startAppAd);
        assertFalse(wait.isShowing());
        assertDetailOpened(R.drawable.ram2);
    }

    @Test
    public void chainSkipsTheNetworksWithoutAnId() {
        AdSettings.getInstance().setAdMobInterstitialId(null);
        openGifList();
        tap(0);
        // Drains the first tap's start so the next assertion sees the second tap's.
        shadowOf(activity).getNextStartedActivity();
        tap(1);
        // Without an AdMob id the test expects the GIF to open at once, with no looper idle.
        assertDetailOpened(R.drawable.ram2);

        AdSettings.getInstance().setAdMobInterstitialId(ADMOB_ID);
        AdSettings.getInstance().setFacebookInterstitialId(null);
        GalleryAdapter adapter = openGifList();
        tap(0);
        shadowOf(activity).getNextStartedActivity();
        tap(1);
        // Without a Facebook id the tap still waits; after idling, adapter.interstitialAd stays
        // null and the GIF opens.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertNull(adapter.interstitialAd);
        assertDetailOpened(R.drawable.ram2);
    }

    @Test
    public void eachListenerDismissesTheDialogWhenItsAdShowsAndOpensTheGifWhenItCloses() {
        GalleryAdapter adapter = openGifList();
        GifItem item = new GifItem(R.drawable.ram3);
        InterstitialListener adMob = new InterstitialListener(adapter, item);
        adapter.progressDialog.show();
        adMob.onAdLoaded();
        assertFalse(adapter.progressDialog.isShowing());
        adMob.onAdClosed();
        assertDetailOpened(R.drawable.ram3);

        // The Facebook listener wraps the AdMob one and is expected to dismiss the dialog and open
        // the GIF the same way.
        FacebookAdListener facebook = new FacebookAdListener(adMob);
        adapter.progressDialog.show();
        facebook.onInterstitialDisplayed(null);
        assertFalse(adapter.progressDialog.isShowing());
        facebook.onInterstitialDismissed(null);
        assertDetailOpened(R.drawable.ram3);

        StartAppListener startApp = new StartAppListener(adapter, item);
        // The adapter is given a StartAppAd before onReceiveAd is called.
        adapter.startAppAd = new StartAppAd(activity);
        adapter.progressDialog.show();
        startApp.onReceiveAd(null);
        assertFalse(adapter.progressDialog.isShowing());
        new StartAppDisplayListener(startApp).adHidden(null);
        assertDetailOpened(R.drawable.ram3);
    }

    @Test
    public void detailScreenShowsTheGifOfItsExtra() throws InterruptedException {
        Intent intent = new Intent().putExtra("gif", R.drawable.ram5);
        RamGifDetail detail = Robolectric.buildActivity(RamGifDetail.class, intent).setup().get();
        ImageView gifImage = detail.findViewById(R.id.gifImage);
        // Glide loads off the main thread; up to 50 rounds of 20 ms, about one second, wait for
        // the drawable, idling the looper so the result gets set.
        for (int i = 0; i < 50 && gifImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(gifImage.getDrawable());
    }
}
