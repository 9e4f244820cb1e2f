// Stand-in for the BLE library com.inuker.bluetooth.library, which is not served and ends at a device.
// Own code written from the app's calls. The scan is simulated: it finds the devices in nearby.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothClient {
    /** The devices a scan finds; a run sets them. */
    public static final List<SearchResult> nearby = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchResponse response;

    public BluetoothClient(Context context) {
    }

    /** Started and found devices come at once on the main looper; stopped after the request's duration. */
    public void search(SearchRequest request, SearchResponse response) {
        handler.removeCallbacksAndMessages(null);
        this.response = response;
        handler.post(() -> {
            response.onSearchStarted();
            for (SearchResult result : nearby) response.onDeviceFounded(result);
        });
        handler.postDelayed(() -> {
            this.response = null;
            response.onSearchStopped();
        }, request.getDuration());
    }

    public void stopSearch() {
        SearchResponse current = response;
        if (current == null) return;
        response = null;
        handler.removeCallbacksAndMessages(null);
        handler.post(current::onSearchCanceled);
    }
}
