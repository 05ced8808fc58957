/*
 * Reply whose data lists StickerModel entries, along with ApiError's error flag and description.
 */
package com.dalrevik.activities.sticker.model;

import com.dalrevik.apimodels.ApiError;

import java.util.List;

public class StickersResponse extends ApiError {
  private List<StickerModel> data;

  public List<StickerModel> getData() {
    return data;
  }
}
