/*
 * Fills a RecyclerView with one row per Device from a Realm query, reading the row count and each
 * row's data straight from those results. Each bound row gets a downscaled, rounded image from the
 * app's file cache, or a placeholder, plus the device's category, title and serial number. The
 * HomeActivity given at construction is the inflater context, the source of the files directory
 * and an argument to each view holder.
 */
package com.solrito.dennpro.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.interfaces.ItemClickListener;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.utils.ImageHandling;
import com.solrito.dennpro.viewholders.DevicesListViewHolder;

import io.realm.RealmResults;

import java.io.File;

public class DevicesListAdapter extends RecyclerView.Adapter<DevicesListViewHolder> {

    private LayoutInflater mInflater;
    public ItemClickListener mClickListener;
    private RealmResults<Device> mData;
    /**
     * Kept after construction because binding reads its files directory and every new holder
     * receives it.
     */
    private HomeActivity homeActivity;

    public DevicesListAdapter(HomeActivity context, RealmResults<Device> data) {
        this.homeActivity = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public DevicesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while the parent still
        // supplies layout parameters.
        View view = mInflater.inflate(R.layout.layout_device_view, parent, false);
        return new DevicesListViewHolder(this, view, homeActivity);
    }

    @Override
    public void onBindViewHolder(DevicesListViewHolder holder, int position) {
        // The cached image is found by device id, e.g. id 7 gives files/AppCache/Device7. With no
        // such file, the placeholder is shown, also in a recycled row.
        if (new File(homeActivity.getFilesDir().getPath() + "/AppCache/Device" + mData.get(position).id).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of each side, so a 1200x800 cached file becomes a 300x200
            // bitmap, a sixteenth of the pixels.
            options.inSampleSize = 4;
            Bitmap image = BitmapFactory.decodeFile(homeActivity.getFilesDir().getPath() + "/AppCache/Device" + mData.get(position).id, options);
            holder.deviceImageView.setImageBitmap(ImageHandling.getRoundedBitmap(image));
        } else {
            holder.deviceImageView.setImageResource(R.drawable.ph_image);
        }

        holder.categoryTextView.setText(mData.get(position).category);
        holder.deviceModelTextView.setText(mData.get(position).sTitle);
        holder.serialNumberTextView.setText(mData.get(position).serialNumber);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the Realm results on every call, so the count is whatever the results
        // hold at that moment.
        return mData.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

}
