// Stand-in for the BLE library com.inuker.bluetooth.library, which is not served and ends at a device.
// Own code written from the app's calls.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    private final int duration;

    private SearchRequest(int duration) {
        this.duration = duration;
    }

    /** Total duration of the scan tasks, in ms. */
    public int getDuration() {
        return duration;
    }

    public static class Builder {
        private int duration;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            this.duration += duration * times;
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration, int times) {
            this.duration += duration * times;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration);
        }
    }
}
