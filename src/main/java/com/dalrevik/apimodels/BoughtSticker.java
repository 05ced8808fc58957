/*
 * A Realm-persisted record of a bought sticker. It holds its own id, a preview image URL, and the
 * numeric ids of the related user, sticker and coupon.
 */
package com.dalrevik.apimodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BoughtSticker extends RealmObject {
  /**
   * This is the Realm primary key, so it must be unique among stored BoughtSticker objects. Realm
   * rejects a duplicate on plain insert and replaces the stored object on an update-style insert.
   */
  @PrimaryKey private int id;
  private String previewImageUrl;
  private int userId;
  private int stickerId;
  private int couponId;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getPreviewImageUrl() {
    return previewImageUrl;
  }

  public void setPreviewImageUrl(String previewImageUrl) {
    this.previewImageUrl = previewImageUrl;
  }

  public int getUserId() {
    return userId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  public int getStickerId() {
    return stickerId;
  }

  public void setStickerId(int stickerId) {
    this.stickerId = stickerId;
  }

  public int getCouponId() {
    return couponId;
  }

  public void setCouponId(int couponId) {
    this.couponId = couponId;
  }
}
