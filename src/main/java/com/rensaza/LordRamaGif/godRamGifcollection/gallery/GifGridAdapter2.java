/*
 * Adapts a list of ThumbItem entries to an AdapterView grid, where each cell shows the item's
 * image, loaded by Glide, and its name. getView reuses convertView together with the
 * GridItemHolder stored in its tag, and inflates a new cell only when no view is passed in.
 */
package com.rensaza.LordRamaGif.godRamGifcollection.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rensaza.LordRamaGif.godRamGifcollection.R;
import com.rensaza.LordRamaGif.godRamGifcollection.pojo.ThumbItem;

import java.util.ArrayList;

public class GifGridAdapter2 extends BaseAdapter {
    ArrayList<ThumbItem> items;
    Context context;
    ThumbItem currentItem;

    public GifGridAdapter2(Context context, ArrayList<ThumbItem> items) {
        this.items = items;
        this.context = context;

    }

    /**
     * Multiplies dp by the system display density and truncates the result; at density 2.0, 35 dp
     * gives 70 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on each call, but it is replaced by the tagged holder when a view
        // is recycled.
        GridItemHolder holder = new GridItemHolder();
        View v = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            v = inflater.inflate(R.layout.ramgalleryitemone, null);
            holder.thumbImage = v.findViewById(R.id.thumbImage);
            holder.nameText = v.findViewById(R.id.name);
            // Fixing the label at 35 dp gives every name row the same height whatever its text.
            holder.nameText.setHeight(dpToPx(context, 35));
            v.setTag(holder);
        } else {
            holder = (GridItemHolder) v.getTag();
        }
        // currentItem is overwritten on every call, so it holds whichever item was bound last.
        currentItem = items.get(position);
        Glide.with(context).load(currentItem.getImage()).into(holder.thumbImage);
        holder.nameText.setText(currentItem.getName());
        return v;
    }

    public class GridItemHolder {
        ImageView thumbImage;
        TextView nameText;
    }
}
