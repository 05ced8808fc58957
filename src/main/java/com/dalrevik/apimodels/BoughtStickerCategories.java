/*
 * Reply whose data lists StickerCategory entries, plus ApiError's flag.
 */
package com.dalrevik.apimodels;

import java.util.List;

public class BoughtStickerCategories extends ApiError {
  private List<StickerCategory> data;

  public List<StickerCategory> getData() {
    return data;
  }
}
