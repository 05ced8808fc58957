package com.dalrevik.apimodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored payment card, keyed by id. The "add card" row is a UserCard without numbers.
 */
public class UserCard extends RealmObject {
  @PrimaryKey private int id;
  private String cardType;
  private String lastFourNumbers;

  public int getId() {
    return id;
  }

  public String getCardType() {
    return cardType;
  }

  public String getLastFourNumbers() {
    return lastFourNumbers;
  }

  public String getLastNumbers() {
    return lastFourNumbers;
  }
}
