package com.dalrevik.activities.sticker.model;

import com.dalrevik.models.StickerItem;

/**
 * A sticker of a category: the same fields as StickerItem, which it reuses.
 */
public class StickerModel extends StickerItem {
}
