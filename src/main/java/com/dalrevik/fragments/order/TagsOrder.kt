/*
 * Holds fixed string keys in one object. Each is a plain val rather than a const, so callers read
 * it from the TagsOrder instance at runtime.
 */
package com.dalrevik.fragments.order

object TagsOrder {
    val TAG_ORDER_CHANGED = "tag.order.changed"
    val TAG_ORDER_REMOVED = "tag.order.removed"
    val TAG_ORDER_DISCARD = "tag.order.discard"
    val TAG_ORDER_FRAGMENT_CHANGED = "tag.order.fragment.changed"
    val TAG_ORDER_FRAGMENT_CHANGED_EXTRA = "tag.order.fragment.changed.extra"
    val TAG_ORDER_ENTETY = "tag.start.order.order.entety"
    val TAG_CLOSE_ORDER = "tag.close.order"
    val START_DRAG_DROP_ADDRESS = "start.drag.drop.address"
    val START_ADDRESS = "start.address"
    val FINISH_ADDRESS = "finish.address"
    val UPDATE_DRAG_DROP_ADDRESS = "update.drag.drop.address"
    val UPDATE_DRAG_DROP_ADDRESS_INTENT = "update.drag.drop.address.intent"
    /**
     * Built from the intent key plus a suffix, so its value is
     * update.drag.drop.address.intent.cityId and follows any change to that key.
     */
    val UPDATE_DRAG_DROP_ADDRESS_CITY_INTENT = "$UPDATE_DRAG_DROP_ADDRESS_INTENT.cityId"
    val MOVE_TO_USER_POSITION = "move_to_user_position"
    val IS_SHOW_ON_MAP = "IS_SHOW_ON_MAP"
}
