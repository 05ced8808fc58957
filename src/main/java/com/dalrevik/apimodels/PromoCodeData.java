package com.dalrevik.apimodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The user's own promo code, stored in Realm.
 */
public class PromoCodeData extends RealmObject {
  @PrimaryKey private String code;
  private String referFriendTitle;

  public String getCode() {
    return code;
  }

  public String getReferFriendTitle() {
    return referFriendTitle;
  }
}
