/*
 * Bundles login credentials with device identification and platform strings, which Gson writes
 * under the snake_case keys of each SerializedName annotation.
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

    @SerializedName("device_id")
    public String deviceID;

    @SerializedName("device_token")
    public String deviceToken;

    @SerializedName("device_platform")
    public String devicePlatform;

    /**
     * All five parameters are Strings, so arguments passed in the wrong order still compile; each
     * value is stored as given.
     */
    public Login(String username, String password, String deviceID, String deviceToken, String devicePlatform) {
        this.username = username;
        this.password = password;
        this.deviceID = deviceID;
        this.deviceToken = deviceToken;
        this.devicePlatform = devicePlatform;
    }

}
