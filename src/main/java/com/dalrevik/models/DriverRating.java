package com.dalrevik.models;

/**
 * One passenger's rating of a driver, with the passenger's name and photo.
 */
public class DriverRating {
    private String name;
    private String photo;
    private float rating;
    private String ratingComment;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public float getRating() {
        return rating;
    }

    public String getRatingComment() {
        return ratingComment;
    }
}
