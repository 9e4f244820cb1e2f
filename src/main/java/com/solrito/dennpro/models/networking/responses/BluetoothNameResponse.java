/*
 * Gson fills the three fields from matching JSON keys; a key absent from the reply leaves its
 * field null.
 */
package com.solrito.dennpro.models.networking.responses;

import com.google.gson.annotations.SerializedName;

public class BluetoothNameResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("bluetooth_name")
    public String bluetoothName;

}
