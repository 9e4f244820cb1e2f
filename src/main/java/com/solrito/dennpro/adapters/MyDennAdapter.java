/*
 * Builds a flat list of events by expanding each stored event into one entry per promocode, then
 * shows each entry as a row with a cached image, the title and a promocode label. The list is the
 * static MyDennActivity.promocodeEvents, which the constructor clears and refills and which both
 * the item count and binding read. Constructing another adapter therefore rebuilds the list that
 * any existing adapter shows.
 */
package com.solrito.dennpro.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.mydenn.MyDennActivity;
import com.solrito.dennpro.interfaces.ItemClickListener;
import com.solrito.dennpro.models.database.MyDenn;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.viewholders.MyDennViewHolder;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;

public class MyDennAdapter extends RecyclerView.Adapter<MyDennViewHolder> {

    private LayoutInflater mInflater;
    public ItemClickListener mClickListener;
    private Context context;

    public MyDennAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);

        // Clearing first keeps entries from an earlier build from piling up, since the static list
        // outlives any one adapter.
        MyDennActivity.promocodeEvents.clear();

        // One list entry per promocode; events without a promocode list are kept as they are
        RealmResults<MyDenn> events = Database.getEvents();
        // A null result from Database.getEvents leaves the list empty.
        if (events != null) {
            for (MyDenn originalEvent : events) {
                if (originalEvent.promocodes != null) {
                    // An event whose promocode list is present but empty adds no entry at all.
                    if (originalEvent.promocodes.size() > 0) {
                        for (String promocode : originalEvent.promocodes) {
                            // Each copy takes the original's fields but holds a single promocode,
                            // so an event with codes A and B yields two entries with the same id,
                            // one holding A and one holding B.
                            MyDenn event = new MyDenn();
                            event.id = originalEvent.id;
                            event.title = originalEvent.title;
                            event.eventDescription = originalEvent.eventDescription;
                            event.from = originalEvent.from;
                            event.to = originalEvent.to;
                            event.image = originalEvent.image;
                            event.fkID = originalEvent.fkID;
                            event.promocodes = new RealmList<String>();
                            event.promocodes.add(promocode);
                            MyDennActivity.promocodeEvents.add(event);
                        }
                    }
                } else {
                    // The stored object itself is added, not a copy.
                    MyDennActivity.promocodeEvents.add(originalEvent);
                }
            }
        }
    }

    @Override
    public MyDennViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_my_denn_view, parent, false);
        return new MyDennViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(MyDennViewHolder holder, int position) {
        // Skips binding when the position is past the end of the list, which can happen if the
        // static list shrank after the view last asked for the count.
        if (MyDennActivity.promocodeEvents.size() > position) {
            MyDenn myDenn = MyDennActivity.promocodeEvents.get(position);

            // Images are found by event id under the MyAir prefix, e.g. id 3 gives
            // files/AppCache/MyAir3, and are decoded at a quarter of each side; unlike the device
            // list, they are shown unrounded.
            if (new File(context.getFilesDir().getPath() + "/AppCache/MyAir" + myDenn.id).exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                Bitmap image = BitmapFactory.decodeFile(context.getFilesDir().getPath() + "/AppCache/MyAir" + myDenn.id, options);
                holder.myAirImageView.setImageBitmap(image);
            } else {
                holder.myAirImageView.setImageResource(R.drawable.ph_image);
            }

            holder.eventNameTextView.setText(myDenn.title);

            // A null list hides the label; a non-empty list shows its first code after a fixed
            // prefix, and an empty list shows a fixed message instead.
            if (myDenn.promocodes != null) {
                holder.promocodeTextView.setVisibility(View.VISIBLE);
                if (myDenn.promocodes.size() > 0) {
                    holder.promocodeTextView.setText("Промокод: " + myDenn.promocodes.get(0));
                } else {
                    holder.promocodeTextView.setText("Промокоды закончились");
                }
            } else {
                holder.promocodeTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the static list, so its contents as last built by any adapter set the row count.
        return MyDennActivity.promocodeEvents.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }
}
