package com.rensaza.LordRamaGif.godRamGifcollection.pojo;

/**
 * A cell of the home grid: a drawable id and the name shown under it.
 */
public class ThumbItem {
    private final int image;
    private final String name;

    public ThumbItem(int image, String name) {
        this.image = image;
        this.name = name;
    }

    /**
     * The home grid's one item uses R.drawable.ram1 with the app name.
     */
    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
