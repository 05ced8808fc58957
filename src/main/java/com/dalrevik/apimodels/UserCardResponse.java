/*
 * Reply whose data lists UserCard entries, plus ApiError's error flag.
 */
package com.dalrevik.apimodels;

import java.util.List;

public class UserCardResponse extends ApiError {
  private List<UserCard> data;

  public List<UserCard> getData() {
    return data;
  }
}
