/*
 * Holds a sticker category with an id, a title and an icon string, stored in Realm.
 */
package com.dalrevik.apimodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored sticker category, keyed by id.
 */
public class StickerCategory extends RealmObject {
  /**
   * Primary key, so two stored categories cannot share an id.
   */
  @PrimaryKey private int id;
  private String title;
  private String icon;

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getIcon() {
    return icon;
  }
}
