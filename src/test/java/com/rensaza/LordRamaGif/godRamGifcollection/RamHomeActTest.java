/*
 * Checks that the manifest's launch intent starts RamHomeAct, that its grid holds the single
 * gallery cell named after the app, and that clicking that cell starts RamGifListAct.
 */
package com.rensaza.LordRamaGif.godRamGifcollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RamHomeActTest {

    @Test
    public void launcherShowsGalleryItemThatOpensGifList() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        assertEquals(RamHomeAct.class.getName(), launch.getComponent().getClassName());

        RamHomeAct home = Robolectric.buildActivity(RamHomeAct.class, launch).setup().get();
        // Runs work posted to the main looper so the grid has laid out its cell before it is read.
        ShadowLooper.idleMainLooper();
        GridView grid = home.findViewById(R.id.gridView);
        assertEquals(1, grid.getCount());
        View cell = grid.getChildAt(0);
        assertEquals(home.getString(R.string.app_name), ((TextView) cell.findViewById(R.id.name)).getText().toString());

        // performItemClick calls the grid's item click listener directly, without a touch event.
        grid.performItemClick(cell, 0, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RamGifListAct.class.getName(), next.getComponent().getClassName());
    }
}
