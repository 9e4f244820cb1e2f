/*
 * Gathers account details (email, mobile, password, country code) together with device id, token
 * and platform, which Gson serializes under the snake_case keys of each SerializedName annotation.
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class Signup {

    @SerializedName("email")
    public String email;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("password")
    public String password;

    @SerializedName("device_id")
    public String deviceID;

    @SerializedName("device_token")
    public String deviceToken;

    @SerializedName("device_platform")
    public String devicePlatform;

    @SerializedName("country_code")
    public String countryCode;

    /**
     * All seven parameters are Strings, so callers must keep this exact order; country code comes
     * last even though it relates to mobile.
     */
    public Signup(String email, String mobile, String password, String deviceID, String deviceToken, String devicePlatform, String countryCode) {
        this.email = email;
        this.mobile = mobile;
        this.password = password;
        this.deviceID = deviceID;
        this.deviceToken = deviceToken;
        this.devicePlatform = devicePlatform;
        this.countryCode = countryCode;
    }

}
