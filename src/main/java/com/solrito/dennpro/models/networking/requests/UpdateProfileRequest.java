/*
 * Carries profile fields keyed by id, which Gson serializes under the snake_case names given in
 * each SerializedName annotation.
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequest {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("second_name")
    public String secondName;

    @SerializedName("gender")
    public String gender;

    @SerializedName("dob")
    public String dob;

    /**
     * All six parameters are Strings in this order, so swapped arguments, such as name and last
     * name, still compile and are stored unchanged.
     */
    public UpdateProfileRequest(String id, String name, String lastName, String secondName, String gender, String dob) {
        this.id = id;
        this.name = name;
        this.lastName = lastName;
        this.secondName = secondName;
        this.gender = gender;
        this.dob = dob;
    }

}
