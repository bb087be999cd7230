package com.rensaza.LordRamaGif.godRamGifcollection.pojo;

/**
 * A promoted app: its store package name and the drawable id of its image.
 */
public class AppItem {
    private final String packageName;
    private final int image;

    public AppItem(String packageName, int image) {
        this.packageName = packageName;
        this.image = image;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * A drawable id; 0 when promoted_images had no resource at that index.
     */
    public int getImage() {
        return image;
    }
}
