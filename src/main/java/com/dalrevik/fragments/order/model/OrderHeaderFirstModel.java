/*
 * Holds an icon resource id, a title and a subtitle, set once by the constructor; the class
 * exposes no accessors.
 */
package com.dalrevik.fragments.order.model;

public class OrderHeaderFirstModel {
    private int iconRessId;
    private String title;
    private String subTitle;

    public OrderHeaderFirstModel(int iconRessId, String title, String subTitle){
        this.iconRessId =iconRessId;
        this.title = title;
        this.subTitle = subTitle;

    }
}
