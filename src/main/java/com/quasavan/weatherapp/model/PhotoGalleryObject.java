package com.quasavan.weatherapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of the gallery slideshow: its id and the address it is loaded from.
 */
public class PhotoGalleryObject {

    @SerializedName("id")
    private Integer id;

    @SerializedName("photo")
    private String photo;

    public PhotoGalleryObject(Integer id, String photo) {
        this.id = id;
        this.photo = photo;
    }

    public Integer getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }
}
