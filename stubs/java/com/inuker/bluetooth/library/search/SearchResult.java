// Stand-in for the BLE library com.inuker.bluetooth.library, which is not served and ends at a device.
// Own code written from the app's calls.
package com.inuker.bluetooth.library.search;

public class SearchResult {
    private final String name;
    private final String address;

    public SearchResult(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
