/*
 * Reply whose data lists StickerCategoryModel entries, along with ApiError's error flag and
 * description.
 */
package com.dalrevik.activities.sticker.model;

import com.dalrevik.apimodels.ApiError;

import java.util.List;

public class StickerCategoriesResponse extends ApiError {
  private List<StickerCategoryModel> data;

  public List<StickerCategoryModel> getData() {
    return data;
  }
}
