package com.rensaza.LordRamaGif.godRamGifcollection.app;

import android.app.Application;

/**
 * The app's Application class, named in the manifest.
 */
public class RamMyApplication extends Application {
}
