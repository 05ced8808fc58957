package com.dalrevik.activities.sticker.model;

import com.dalrevik.apimodels.StickerCategory;

/**
 * A category of the sticker shop: the same id, title and icon as StickerCategory.
 */
public class StickerCategoryModel extends StickerCategory {
}
