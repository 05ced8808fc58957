/*
 * Reply whose data lists BoughtSticker entries, plus ApiError's flag.
 */
package com.dalrevik.apimodels;

import java.util.List;

public class BoughtStickers extends ApiError {
  private List<BoughtSticker> data;

  public List<BoughtSticker> getData() {
    return data;
  }
}
