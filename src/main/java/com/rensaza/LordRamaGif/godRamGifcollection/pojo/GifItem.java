package com.rensaza.LordRamaGif.godRamGifcollection.pojo;

/**
 * One GIF of the gallery, held as its drawable id.
 */
public class GifItem {
    private final int gif;

    public GifItem(int gif) {
        this.gif = gif;
    }

    /**
     * Sent to RamGifDetail as the int extra "gif".
     */
    public int getGif() {
        return gif;
    }
}
