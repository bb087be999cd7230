/*
 * Binds a RecyclerView grid of GIF thumbnails, with promoted-app tiles mixed in at the positions
 * listed in RamGifListAct.adPositions, and puts interstitial ads in front of the GIF detail
 * screen. A GIF click either opens RamGifDetail directly or calls showAdThenOpen, which shows a
 * wait dialog and starts an AdMob interstitial. The listener classes in this package then fall
 * back to Facebook and then to StartApp, and every path ends in openDetail. Those listeners read
 * and write interstitialAd, startAppAd, progressDialog and adMobInterstitial directly, so these
 * fields are package-visible shared state.
 */
package com.rensaza.LordRamaGif.godRamGifcollection.gallery;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.rensaza.LordRamaGif.godRamGifcollection.R;
import com.rensaza.LordRamaGif.godRamGifcollection.RamGifDetail;
import com.rensaza.LordRamaGif.godRamGifcollection.RamGifListAct;
import com.rensaza.LordRamaGif.godRamGifcollection.RamHomeAct;
import com.rensaza.LordRamaGif.godRamGifcollection.ads.AdSettings;
import com.rensaza.LordRamaGif.godRamGifcollection.pojo.AppItem;
import com.rensaza.LordRamaGif.godRamGifcollection.pojo.GifItem;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries at non-ad positions must be GifItem, because binding and openDetail cast them.
     */
    private List<Object> items;

    /**
     * With clickCount starting at 1 and an interval of 2, clicks 1, 3 and 5 open the detail
     * directly, while clicks 2, 4 and 6 go through an ad first.
     */
    private int clickCount = 1;
    private int adInterval = 2;
    InterstitialAd interstitialAd;
    StartAppAd startAppAd;
    ProgressDialog progressDialog;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    Context context;

    public GalleryAdapter(Context c, List<Object> items) {
        this.context = c;
        this.items = items;
        // One dialog is reused for every ad attempt. It is not cancelable, so the user waits for
        // the ad outcome, and the listeners later dismiss or cancel it.
        progressDialog = new ProgressDialog(c);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        // Without an AdMob id, adMobInterstitial stays null and showAdThenOpen skips ads entirely.
        if (AdSettings.getInstance().getAdMobInterstitialId() != null) {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            adMobInterstitial.setAdUnitId(AdSettings.getInstance().getAdMobInterstitialId());
        }
    }

    /**
     * Starts the ad chain for a clicked GIF. With an AdMob unit it loads an ad whose
     * InterstitialListener later shows it or falls back; otherwise it closes the dialog and opens
     * the detail at once. A NullPointerException here takes the same direct-open path, so the
     * click still reaches the detail screen.
     */
    private void showAdThenOpen(final Object item) {
        try {
            progressDialog.show();
            if (adMobInterstitial != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adMobInterstitial.loadAd(adRequest);
                adMobInterstitial.setAdListener(new InterstitialListener(this, item));
            } else {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    openDetail(item);
                } catch (IllegalArgumentException e) {
                    progressDialog.cancel();
                    e.printStackTrace();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                openDetail(item);
            } catch (IllegalArgumentException e1) {
                e.printStackTrace();
                progressDialog.cancel();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 12 marks a promoted-app tile and 22 a GIF; both types use the same layout and holder and
        // differ only in binding.
        if (RamGifListAct.adPositions.contains(position))
            return 12;
        else
            return 22;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ramcontent_gallery, parent, false);
        return new ImageViewHolder(view);
    }


    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            int viewType = getItemViewType(position);
            ImageViewHolder iHolder = (ImageViewHolder) holder;
            switch (viewType) {
                case 12:
                    try {
                        iHolder.adText.setVisibility(View.VISIBLE);
                        // The app comes from a shared index, not from the position. Each bind of
                        // an ad tile takes the next app, so a rebound tile may show a different
                        // one.
                        final AppItem item = RamHomeAct.moreApps.get(RamGifListAct.appIndex);
                        Glide.with(context).load(item.getImage()).into(iHolder.imageView);
                        iHolder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // These flags on RamHomeAct record that the Play Store was opened
                                // from this grid.
                                RamHomeAct.openedStore = true;
                                RamHomeAct.navState = 2;
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + item.getPackageName())));
                            }
                        });
                        // cycle through the promoted apps
                        if (RamGifListAct.appIndex != RamHomeAct.moreApps.size() - 1)
                            RamGifListAct.appIndex++;
                        else
                            RamGifListAct.appIndex = 0;
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    try {
                        iHolder.adText.setVisibility(View.GONE);
                        // RGB_565 uses half the memory per pixel of ARGB_8888, and the launcher
                        // icon is shown both while loading and when a load fails.
                        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).centerCrop();

                        Glide.with(context).load(((GifItem) items.get(position)).getGif()).apply(options).into(iHolder.imageView);
                        iHolder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The list is read at click time, using the position captured when
                                // the view was bound.
                                final Object item = items.get(position);
                                // every adInterval-th click shows an interstitial before the detail screen
                                if (clickCount % adInterval == 0) {
                                    clickCount++;

                                    showAdThenOpen(item);
                                } else {
                                    clickCount++;
                                    Intent intent = new Intent(context, RamGifDetail.class);
                                    intent.putExtra("gif", ((GifItem) item).getGif());
                                    context.startActivity(intent);
                                }
                            }
                        });
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception ex) {
            // Any other failure, such as a ClassCastException from a non-GifItem entry, is logged
            // and reported with a toast instead of ending the bind with an exception.
            ex.printStackTrace();
            Toast.makeText(context, "Some error Occurs", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Final fallback after a Facebook error: StartAppListener either shows the ad or opens the
     * detail.
     */
    void loadStartAppAd(final Object item) {
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new StartAppListener(this, item));

    }

    /**
     * Every ad path ends here, and item must be a GifItem or the cast throws.
     */
    void openDetail(final Object item) {
        Intent intent = new Intent(context, RamGifDetail.class);
        intent.putExtra("gif", ((GifItem) item).getGif());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both view types share this holder, and adText is visible only on promoted-app tiles.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView adText;
        ImageView imageView;

        ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView2);
            adText = view.findViewById(R.id.adtextView);
        }
    }

}
