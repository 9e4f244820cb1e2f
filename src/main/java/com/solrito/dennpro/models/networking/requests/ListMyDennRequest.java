/*
 * Holds an id and a page number for a paged list request.
 */
package com.solrito.dennpro.models.networking.requests;

import com.google.gson.annotations.SerializedName;

public class ListMyDennRequest {

    @SerializedName("id")
    public String id;

    /**
     * As a Java int this is never null, so Gson always emits it as a JSON number.
     */
    @SerializedName("page")
    public int page;

    public ListMyDennRequest(String id, int page) {
        this.id = id;
        this.page = page;
    }
}
