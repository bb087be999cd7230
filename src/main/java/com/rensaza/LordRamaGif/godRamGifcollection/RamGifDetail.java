package com.rensaza.LordRamaGif.godRamGifcollection;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one GIF, whose drawable id comes in the int extra "gif".
 */
public class RamGifDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramactivity_gif_detail);
        ImageView gifImage = findViewById(R.id.gifImage);
        // Without the extra the id is 0, which names no resource, so no GIF can be shown.
        Glide.with(this).load(getIntent().getIntExtra("gif", 0)).into(gifImage);
    }
}
