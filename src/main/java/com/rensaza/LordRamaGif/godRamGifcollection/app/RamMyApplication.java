package com.rensaza.LordRamaGif.godRamGifcollection.app;

import android.app.Application;

/**
 * The app's Application class, named in the manifest; the screens cast their application context
 * to it.
 */
public class RamMyApplication extends Application {
}
