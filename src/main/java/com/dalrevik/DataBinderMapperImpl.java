/*
 * Turns an Android layout resource id and its inflated root view into the matching generated data
 * binding object for 88 layouts, and answers the reverse lookups the data binding runtime asks
 * for. A static SparseIntArray first maps each R.layout id to a local id from 1 to 88.
 * getDataBinder then reads the root view's tag and hands off to one of two switch methods, chosen
 * by local id range. Two nested holder classes keep the tag-to-layout map and the
 * binding-variable-name table, each built on first use. All tables are filled in static
 * initializers, so instances hold no state of their own.
 */
package com.dalrevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevik.databinding.ActivityAddCardBindingImpl;
import com.dalrevik.databinding.ActivityBoughtStickersBindingImpl;
import com.dalrevik.databinding.ActivityChoosePassengerBindingImpl;
import com.dalrevik.databinding.ActivityCommentBindingImpl;
import com.dalrevik.databinding.ActivityCouponCategoryBindingImpl;
import com.dalrevik.databinding.ActivityEditAddressBindingImpl;
import com.dalrevik.databinding.ActivityFavoritePlacesBindingImpl;
import com.dalrevik.databinding.ActivityOrderDetailsBindingImpl;
import com.dalrevik.databinding.ActivityPaymentBindingImpl;
import com.dalrevik.databinding.ActivityPaymentNewBindingImpl;
import com.dalrevik.databinding.ActivityProfileDetailsBindingImpl;
import com.dalrevik.databinding.ActivityPromoCodesBindingImpl;
import com.dalrevik.databinding.ActivityShareCoinsBindingImpl;
import com.dalrevik.databinding.ActivityStickersBindingImpl;
import com.dalrevik.databinding.ActivitySupportServiceBindingImpl;
import com.dalrevik.databinding.ActivityWelcomeScreenBindingImpl;
import com.dalrevik.databinding.AddressHistoryListItemBindingImpl;
import com.dalrevik.databinding.AddressListItemBindingImpl;
import com.dalrevik.databinding.AlertDialogDiscountBindingImpl;
import com.dalrevik.databinding.AlertDialogFareBindingImpl;
import com.dalrevik.databinding.AlertDialogFareCourierBindingImpl;
import com.dalrevik.databinding.AppBarMainBindingImpl;
import com.dalrevik.databinding.BalanceActivityBindingImpl;
import com.dalrevik.databinding.CommentsActivityBindingImpl;
import com.dalrevik.databinding.DiscountsBindingImpl;
import com.dalrevik.databinding.FavoritePlaceItemBindingImpl;
import com.dalrevik.databinding.FragmentAddressBindingImpl;
import com.dalrevik.databinding.FragmentLoginBindingImpl;
import com.dalrevik.databinding.FragmentMainBindingImpl;
import com.dalrevik.databinding.FragmentOrderConfirmationBindingImpl;
import com.dalrevik.databinding.FragmentOrderSearchingDriverBindingImpl;
import com.dalrevik.databinding.FragmentOrdersBindingImpl;
import com.dalrevik.databinding.FragmentOrdersHistoryBindingImpl;
import com.dalrevik.databinding.FragmentPaymentAndCommentBindingImpl;
import com.dalrevik.databinding.FragmentPhoneConfirmationBindingImpl;
import com.dalrevik.databinding.FragmentRegistrationBindingImpl;
import com.dalrevik.databinding.FragmentStickerCategoriesBindingImpl;
import com.dalrevik.databinding.FragmentStickersBindingImpl;
import com.dalrevik.databinding.GiftActivityBindingImpl;
import com.dalrevik.databinding.HeaderLastOrderDriverBindingImpl;
import com.dalrevik.databinding.InvoiceActivityBindingImpl;
import com.dalrevik.databinding.InvoiceActivityBindingLandImpl;
import com.dalrevik.databinding.ItemAddressBindingImpl;
import com.dalrevik.databinding.ItemBoughtStickerBindingImpl;
import com.dalrevik.databinding.ItemCardBindingImpl;
import com.dalrevik.databinding.ItemCardEmptyBindingImpl;
import com.dalrevik.databinding.ItemCategoryBindingImpl;
import com.dalrevik.databinding.ItemCommentBindingImpl;
import com.dalrevik.databinding.ItemDiscountBindingImpl;
import com.dalrevik.databinding.ItemDiscountEmptyBindingImpl;
import com.dalrevik.databinding.ItemFromToAddressBindingImpl;
import com.dalrevik.databinding.ItemOrderHistoryBindingImpl;
import com.dalrevik.databinding.ItemStickerBalanceBindingImpl;
import com.dalrevik.databinding.ItemStickerBindingImpl;
import com.dalrevik.databinding.ItemStickerCategoryBindingImpl;
import com.dalrevik.databinding.ItemStickerCouponBindingImpl;
import com.dalrevik.databinding.ItemStickerStickerBindingImpl;
import com.dalrevik.databinding.LoginActivityBindingImpl;
import com.dalrevik.databinding.NewFragmentOrderConfirmationBindingImpl;
import com.dalrevik.databinding.OrderBottomSheetBindingImpl;
import com.dalrevik.databinding.OrderDriveLastFragmentBindingImpl;
import com.dalrevik.databinding.OrderForFriendBindingImpl;
import com.dalrevik.databinding.OrderFragment2BindingImpl;
import com.dalrevik.databinding.OrderFragmentBindingImpl;
import com.dalrevik.databinding.OrderPriceDriveBindingImpl;
import com.dalrevik.databinding.OrderSearchingDriverBottomSheetBindingImpl;
import com.dalrevik.databinding.OrdersHistoryActivityBindingImpl;
import com.dalrevik.databinding.OrdersHistoryCheckBindingImpl;
import com.dalrevik.databinding.PartialIsPaidLabelBindingImpl;
import com.dalrevik.databinding.PartialOrderDetailAddressBindingImpl;
import com.dalrevik.databinding.PartialOrderDetailArrivalBindingImpl;
import com.dalrevik.databinding.PartialOrderDetailDriverBindingImpl;
import com.dalrevik.databinding.PartialOrderDetailPaymentBindingImpl;
import com.dalrevik.databinding.PartialOrderDetailStatusBindingImpl;
import com.dalrevik.databinding.PartialPaymentBonusBindingImpl;
import com.dalrevik.databinding.PartialPaymentCashBindingImpl;
import com.dalrevik.databinding.PartialPaymentSberbankBindingImpl;
import com.dalrevik.databinding.PaymentAndCommentFragmentBindingImpl;
import com.dalrevik.databinding.PlacesCompleteFragmentBindingImpl;
import com.dalrevik.databinding.PreviewActivityBindingImpl;
import com.dalrevik.databinding.ProfileActivityBindingImpl;
import com.dalrevik.databinding.SelectedPaymentTypeBindingImpl;
import com.dalrevik.databinding.TabItemInOrderBindingImpl;
import com.dalrevik.databinding.TooltipBindingImpl;
import com.dalrevik.databinding.TransactionCommentItemBindingImpl;
import com.dalrevik.databinding.TransactionItemBindingImpl;
import com.dalrevik.databinding.TwoAddressesBindingImpl;
import com.dalrevik.databinding.WaypointAddressItemBindingImpl;
import com.dalrevik.databinding.WebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here goes through static tables, so any number of instances of this mapper answer
 * identically. The single-view getDataBinder is the only method that builds bindings. The other
 * overrides only translate between ids, tags and variable names, or list the dependent mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 88 without gaps and follow the layout names in sorted order. 0 is left
   * unused because a SparseIntArray lookup of a missing key yields 0, which getDataBinder reads as
   * "not one of these layouts". Changing a number can move a layout to the other dispatch method,
   * since ids 1 to 50 go to internalGetViewDataBinding0 and 51 to 88 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYADDCARD = 1;

  private static final int LAYOUT_ACTIVITYBOUGHTSTICKERS = 2;

  private static final int LAYOUT_ACTIVITYCHOOSEPASSENGER = 3;

  private static final int LAYOUT_ACTIVITYCOMMENT = 4;

  private static final int LAYOUT_ACTIVITYCOUPONCATEGORY = 5;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 6;

  private static final int LAYOUT_ACTIVITYFAVORITEPLACES = 7;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 8;

  private static final int LAYOUT_ACTIVITYPAYMENT = 9;

  private static final int LAYOUT_ACTIVITYPAYMENTNEW = 10;

  private static final int LAYOUT_ACTIVITYPROFILEDETAILS = 11;

  private static final int LAYOUT_ACTIVITYPROMOCODES = 12;

  private static final int LAYOUT_ACTIVITYSHARECOINS = 13;

  private static final int LAYOUT_ACTIVITYSTICKERS = 14;

  private static final int LAYOUT_ACTIVITYSUPPORTSERVICE = 15;

  private static final int LAYOUT_ACTIVITYWELCOMESCREEN = 16;

  private static final int LAYOUT_ADDRESSHISTORYLISTITEM = 17;

  private static final int LAYOUT_ADDRESSLISTITEM = 18;

  private static final int LAYOUT_ALERTDIALOGDISCOUNT = 19;

  private static final int LAYOUT_ALERTDIALOGFARE = 20;

  private static final int LAYOUT_ALERTDIALOGFARECOURIER = 21;

  private static final int LAYOUT_APPBARMAIN = 22;

  private static final int LAYOUT_BALANCEACTIVITY = 23;

  private static final int LAYOUT_COMMENTSACTIVITY = 24;

  private static final int LAYOUT_DISCOUNTS = 25;

  private static final int LAYOUT_FAVORITEPLACEITEM = 26;

  private static final int LAYOUT_FRAGMENTADDRESS = 27;

  private static final int LAYOUT_FRAGMENTLOGIN = 28;

  private static final int LAYOUT_FRAGMENTMAIN = 29;

  private static final int LAYOUT_FRAGMENTORDERCONFIRMATION = 30;

  private static final int LAYOUT_FRAGMENTORDERSEARCHINGDRIVER = 31;

  private static final int LAYOUT_FRAGMENTORDERS = 32;

  private static final int LAYOUT_FRAGMENTORDERSHISTORY = 33;

  private static final int LAYOUT_FRAGMENTPAYMENTANDCOMMENT = 34;

  private static final int LAYOUT_FRAGMENTPHONECONFIRMATION = 35;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 36;

  private static final int LAYOUT_FRAGMENTSTICKERCATEGORIES = 37;

  private static final int LAYOUT_FRAGMENTSTICKERS = 38;

  private static final int LAYOUT_GIFTACTIVITY = 39;

  private static final int LAYOUT_HEADERLASTORDERDRIVER = 40;

  /**
   * This single local id serves both the default and the landscape variant of invoice_activity.
   * Only internalGetViewDataBinding0 tells them apart, and it does so by the root view's tag
   * alone.
   */
  private static final int LAYOUT_INVOICEACTIVITY = 41;

  private static final int LAYOUT_ITEMADDRESS = 42;

  private static final int LAYOUT_ITEMBOUGHTSTICKER = 43;

  private static final int LAYOUT_ITEMCARD = 44;

  private static final int LAYOUT_ITEMCARDEMPTY = 45;

  private static final int LAYOUT_ITEMCATEGORY = 46;

  private static final int LAYOUT_ITEMCOMMENT = 47;

  private static final int LAYOUT_ITEMDISCOUNT = 48;

  private static final int LAYOUT_ITEMDISCOUNTEMPTY = 49;

  /**
   * Last id of the first group: (50 - 1) / 50 = 0, so item_from_to_address is handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMFROMTOADDRESS = 50;

  /**
   * First id of the second group: (51 - 1) / 50 = 1, so item_order_history and every later layout
   * go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMORDERHISTORY = 51;

  private static final int LAYOUT_ITEMSTICKER = 52;

  private static final int LAYOUT_ITEMSTICKERBALANCE = 53;

  private static final int LAYOUT_ITEMSTICKERCATEGORY = 54;

  private static final int LAYOUT_ITEMSTICKERCOUPON = 55;

  private static final int LAYOUT_ITEMSTICKERSTICKER = 56;

  private static final int LAYOUT_LOGINACTIVITY = 57;

  private static final int LAYOUT_NEWFRAGMENTORDERCONFIRMATION = 58;

  private static final int LAYOUT_ORDERBOTTOMSHEET = 59;

  private static final int LAYOUT_ORDERDRIVELASTFRAGMENT = 60;

  private static final int LAYOUT_ORDERFORFRIEND = 61;

  private static final int LAYOUT_ORDERFRAGMENT = 62;

  private static final int LAYOUT_ORDERFRAGMENT2 = 63;

  private static final int LAYOUT_ORDERPRICEDRIVE = 64;

  private static final int LAYOUT_ORDERSEARCHINGDRIVERBOTTOMSHEET = 65;

  private static final int LAYOUT_ORDERSHISTORYACTIVITY = 66;

  private static final int LAYOUT_ORDERSHISTORYCHECK = 67;

  private static final int LAYOUT_PARTIALISPAIDLABEL = 68;

  private static final int LAYOUT_PARTIALORDERDETAILADDRESS = 69;

  private static final int LAYOUT_PARTIALORDERDETAILARRIVAL = 70;

  private static final int LAYOUT_PARTIALORDERDETAILDRIVER = 71;

  private static final int LAYOUT_PARTIALORDERDETAILPAYMENT = 72;

  private static final int LAYOUT_PARTIALORDERDETAILSTATUS = 73;

  private static final int LAYOUT_PARTIALPAYMENTBONUS = 74;

  private static final int LAYOUT_PARTIALPAYMENTCASH = 75;

  private static final int LAYOUT_PARTIALPAYMENTSBERBANK = 76;

  private static final int LAYOUT_PAYMENTANDCOMMENTFRAGMENT = 77;

  private static final int LAYOUT_PLACESCOMPLETEFRAGMENT = 78;

  private static final int LAYOUT_PREVIEWACTIVITY = 79;

  private static final int LAYOUT_PROFILEACTIVITY = 80;

  private static final int LAYOUT_SELECTEDPAYMENTTYPE = 81;

  private static final int LAYOUT_TABITEMINORDER = 82;

  private static final int LAYOUT_TOOLTIP = 83;

  private static final int LAYOUT_TRANSACTIONCOMMENTITEM = 84;

  private static final int LAYOUT_TRANSACTIONITEM = 85;

  private static final int LAYOUT_TWOADDRESSES = 86;

  private static final int LAYOUT_WAYPOINTADDRESSITEM = 87;

  /**
   * Highest local id: (88 - 1) / 50 = 1. The second group therefore holds 38 layouts and stays
   * below 101, the first id that would produce a method index of 2.
   */
  private static final int LAYOUT_WEBACTIVITY = 88;

  /**
   * Keys are R.layout resource ids and values are the local ids above, with an initial capacity of
   * one slot per layout. A SparseIntArray keeps its keys sorted, finds them by binary search and
   * stores ints without boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // This block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. Each put pairs a resource id with the constant of the same
    // layout name. A mismatched pair would send the view to another layout's case, where the tag
    // comparison would fail and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_card, LAYOUT_ACTIVITYADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bought_stickers, LAYOUT_ACTIVITYBOUGHTSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_passenger, LAYOUT_ACTIVITYCHOOSEPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_category, LAYOUT_ACTIVITYCOUPONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_places, LAYOUT_ACTIVITYFAVORITEPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_new, LAYOUT_ACTIVITYPAYMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_details, LAYOUT_ACTIVITYPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_codes, LAYOUT_ACTIVITYPROMOCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_coins, LAYOUT_ACTIVITYSHARECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stickers, LAYOUT_ACTIVITYSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_service, LAYOUT_ACTIVITYSUPPORTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_screen, LAYOUT_ACTIVITYWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_history_list_item, LAYOUT_ADDRESSHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_list_item, LAYOUT_ADDRESSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_discount, LAYOUT_ALERTDIALOGDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_fare, LAYOUT_ALERTDIALOGFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_fare_courier, LAYOUT_ALERTDIALOGFARECOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.balance_activity, LAYOUT_BALANCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_activity, LAYOUT_COMMENTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discounts, LAYOUT_DISCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_place_item, LAYOUT_FAVORITEPLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_confirmation, LAYOUT_FRAGMENTORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_searching_driver, LAYOUT_FRAGMENTORDERSEARCHINGDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_history, LAYOUT_FRAGMENTORDERSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_and_comment, LAYOUT_FRAGMENTPAYMENTANDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_confirmation, LAYOUT_FRAGMENTPHONECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_categories, LAYOUT_FRAGMENTSTICKERCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stickers, LAYOUT_FRAGMENTSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_activity, LAYOUT_GIFTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_last_order_driver, LAYOUT_HEADERLASTORDERDRIVER);
    // invoice_activity needs only one put here, because both of its tag variants map to the same
    // R.layout id in InnerLayoutIdLookup and share local id 41.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_activity, LAYOUT_INVOICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bought_sticker, LAYOUT_ITEMBOUGHTSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_empty, LAYOUT_ITEMCARDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount, LAYOUT_ITEMDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_empty, LAYOUT_ITEMDISCOUNTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_from_to_address, LAYOUT_ITEMFROMTOADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker, LAYOUT_ITEMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_balance, LAYOUT_ITEMSTICKERBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_category, LAYOUT_ITEMSTICKERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_coupon, LAYOUT_ITEMSTICKERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_sticker, LAYOUT_ITEMSTICKERSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_fragment_order_confirmation, LAYOUT_NEWFRAGMENTORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_bottom_sheet, LAYOUT_ORDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_drive_last_fragment, LAYOUT_ORDERDRIVELASTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_for_friend, LAYOUT_ORDERFORFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_fragment, LAYOUT_ORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_fragment2, LAYOUT_ORDERFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_price_drive, LAYOUT_ORDERPRICEDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_searching_driver_bottom_sheet, LAYOUT_ORDERSEARCHINGDRIVERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_history_activity, LAYOUT_ORDERSHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_history_check, LAYOUT_ORDERSHISTORYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_is_paid_label, LAYOUT_PARTIALISPAIDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_order_detail_address, LAYOUT_PARTIALORDERDETAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_order_detail_arrival, LAYOUT_PARTIALORDERDETAILARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_order_detail_driver, LAYOUT_PARTIALORDERDETAILDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_order_detail_payment, LAYOUT_PARTIALORDERDETAILPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_order_detail_status, LAYOUT_PARTIALORDERDETAILSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_payment_bonus, LAYOUT_PARTIALPAYMENTBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_payment_cash, LAYOUT_PARTIALPAYMENTCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_payment_sberbank, LAYOUT_PARTIALPAYMENTSBERBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_and_comment_fragment, LAYOUT_PAYMENTANDCOMMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.places_complete_fragment, LAYOUT_PLACESCOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_activity, LAYOUT_PREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity, LAYOUT_PROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_payment_type, LAYOUT_SELECTEDPAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_in_order, LAYOUT_TABITEMINORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip, LAYOUT_TOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_comment_item, LAYOUT_TRANSACTIONCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_item, LAYOUT_TRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_addresses, LAYOUT_TWOADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.waypoint_address_item, LAYOUT_WAYPOINTADDRESSITEM);
    // Last entry; after this block the table holds 88 pairs, matching the capacity given at
    // construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity, LAYOUT_WEBACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any id never put, so a layout outside this table falls straight through to
    // return null without the view being touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before dispatch, because every case chooses its binding class, or
      // its error, from it alone.
      final Object tag = view.getTag();
      // No case can accept a null tag, so this fails with one message here instead of in each
      // case. The result is a RuntimeException, not null, so a known layout without a tag never
      // silently yields no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: local id 50 gives (50 - 1) / 50 = 0, id 51 gives 50 / 50 = 1, and id 88
      // gives 87 / 50 = 1, so with 88 layouts only indexes 0 and 1 occur. An id of 101 or more
      // would give index 2, which has no case here and would end at return null.
      switch(methodIndex) {
        case 0: {
          // The tag already read is passed along, so neither dispatch method calls getTag again.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, since both method
    // indexes that can occur return or throw inside their own method.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first, so the short-circuit keeps views.length from being read on a null
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The test uses <= 0, so the 0 returned for a missing key is rejected; the table itself stores
    // only the values 1 to 88.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // The same tag rule as the single-view overload, checked only against the first view in the
    // array.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Reached for every known layout once the first view has a tag, because this class has no
    // multi-root case for any of them.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also means a null-tag call never touches sKeys, so it does not
    // trigger loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that holder class and runs its static
    // block, so the 89-entry map is built only when a tag lookup is first needed.
    // "layout-land/invoice_activity_0" and "layout/invoice_activity_0" both give
    // R.layout.invoice_activity.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only on its non-null branch, so a missing tag yields 0
    // instead of a NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A null from the lookup goes straight back to the caller.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is named in full because it has the same simple name, DataBinderMapperImpl, as
    // this class, and Java does not allow importing a type whose simple name clashes with the
    // declaring class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 51 to 88, each with its own case. Every case accepts exactly one tag string
   * and constructs the matching binding class on the given component and view. Any other tag
   * throws an IllegalArgumentException that names the layout and the tag received, so a view
   * tagged for one layout is never bound with another layout's class.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The LAYOUT_ constants are compile-time constants, which is what lets them serve as case
    // labels here.
    switch(localizedLayoutId) {
      // Tags take the form "layout/<name>_0". The literal is on the left of equals, so a tag of
      // any other type, such as an Integer, simply fails the match and reaches the throw.
      case  LAYOUT_ITEMORDERHISTORY: {
        if ("layout/item_order_history_0".equals(tag)) {
          return new ItemOrderHistoryBindingImpl(component, view);
        }
        // The message carries both the layout name and the tag, for example "The tag for
        // item_order_history is invalid. Received: layout/item_card_0". Each case ends in return
        // or throw, so no break is needed and control never falls into the next case.
        throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKER: {
        if ("layout/item_sticker_0".equals(tag)) {
          return new ItemStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERBALANCE: {
        if ("layout/item_sticker_balance_0".equals(tag)) {
          return new ItemStickerBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERCATEGORY: {
        if ("layout/item_sticker_category_0".equals(tag)) {
          return new ItemStickerCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERCOUPON: {
        if ("layout/item_sticker_coupon_0".equals(tag)) {
          return new ItemStickerCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERSTICKER: {
        if ("layout/item_sticker_sticker_0".equals(tag)) {
          return new ItemStickerStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITY: {
        // Each successful match constructs a new binding; nothing in this class caches or reuses a
        // binding for a view that is passed in twice.
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRAGMENTORDERCONFIRMATION: {
        if ("layout/new_fragment_order_confirmation_0".equals(tag)) {
          return new NewFragmentOrderConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_order_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERBOTTOMSHEET: {
        if ("layout/order_bottom_sheet_0".equals(tag)) {
          return new OrderBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDRIVELASTFRAGMENT: {
        if ("layout/order_drive_last_fragment_0".equals(tag)) {
          return new OrderDriveLastFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_drive_last_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERFORFRIEND: {
        if ("layout/order_for_friend_0".equals(tag)) {
          return new OrderForFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_for_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERFRAGMENT: {
        if ("layout/order_fragment_0".equals(tag)) {
          return new OrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_fragment is invalid. Received: " + tag);
      }
      // Exact equals keeps this tag apart from the order_fragment tag in the case above, even
      // though one layout name begins with the other.
      case  LAYOUT_ORDERFRAGMENT2: {
        if ("layout/order_fragment2_0".equals(tag)) {
          return new OrderFragment2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_fragment2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPRICEDRIVE: {
        if ("layout/order_price_drive_0".equals(tag)) {
          return new OrderPriceDriveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_price_drive is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERSEARCHINGDRIVERBOTTOMSHEET: {
        if ("layout/order_searching_driver_bottom_sheet_0".equals(tag)) {
          return new OrderSearchingDriverBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_searching_driver_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERSHISTORYACTIVITY: {
        if ("layout/orders_history_activity_0".equals(tag)) {
          return new OrdersHistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for orders_history_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERSHISTORYCHECK: {
        if ("layout/orders_history_check_0".equals(tag)) {
          return new OrdersHistoryCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for orders_history_check is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALISPAIDLABEL: {
        if ("layout/partial_is_paid_label_0".equals(tag)) {
          return new PartialIsPaidLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_is_paid_label is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALORDERDETAILADDRESS: {
        if ("layout/partial_order_detail_address_0".equals(tag)) {
          return new PartialOrderDetailAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_order_detail_address is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALORDERDETAILARRIVAL: {
        if ("layout/partial_order_detail_arrival_0".equals(tag)) {
          return new PartialOrderDetailArrivalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_order_detail_arrival is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALORDERDETAILDRIVER: {
        if ("layout/partial_order_detail_driver_0".equals(tag)) {
          return new PartialOrderDetailDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_order_detail_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALORDERDETAILPAYMENT: {
        if ("layout/partial_order_detail_payment_0".equals(tag)) {
          return new PartialOrderDetailPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_order_detail_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALORDERDETAILSTATUS: {
        if ("layout/partial_order_detail_status_0".equals(tag)) {
          return new PartialOrderDetailStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_order_detail_status is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALPAYMENTBONUS: {
        if ("layout/partial_payment_bonus_0".equals(tag)) {
          return new PartialPaymentBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_payment_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALPAYMENTCASH: {
        if ("layout/partial_payment_cash_0".equals(tag)) {
          return new PartialPaymentCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_payment_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALPAYMENTSBERBANK: {
        if ("layout/partial_payment_sberbank_0".equals(tag)) {
          return new PartialPaymentSberbankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_payment_sberbank is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTANDCOMMENTFRAGMENT: {
        if ("layout/payment_and_comment_fragment_0".equals(tag)) {
          return new PaymentAndCommentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_and_comment_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLACESCOMPLETEFRAGMENT: {
        if ("layout/places_complete_fragment_0".equals(tag)) {
          return new PlacesCompleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for places_complete_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWACTIVITY: {
        if ("layout/preview_activity_0".equals(tag)) {
          return new PreviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEACTIVITY: {
        if ("layout/profile_activity_0".equals(tag)) {
          return new ProfileActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTEDPAYMENTTYPE: {
        if ("layout/selected_payment_type_0".equals(tag)) {
          return new SelectedPaymentTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_payment_type is invalid. Received: " + tag);
      }
      case  LAYOUT_TABITEMINORDER: {
        if ("layout/tab_item_in_order_0".equals(tag)) {
          return new TabItemInOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_item_in_order is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLTIP: {
        if ("layout/tooltip_0".equals(tag)) {
          return new TooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSACTIONCOMMENTITEM: {
        if ("layout/transaction_comment_item_0".equals(tag)) {
          return new TransactionCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSACTIONITEM: {
        if ("layout/transaction_item_0".equals(tag)) {
          return new TransactionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TWOADDRESSES: {
        if ("layout/two_addresses_0".equals(tag)) {
          return new TwoAddressesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_WAYPOINTADDRESSITEM: {
        if ("layout/waypoint_address_item_0".equals(tag)) {
          return new WaypointAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for waypoint_address_item is invalid. Received: " + tag);
      }
      // Last case, local id 88. A later layout would need an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
      // case in the dispatch method its id selects, and a key in InnerLayoutIdLookup, or one of
      // the lookups would miss it.
      case  LAYOUT_WEBACTIVITY: {
        if ("layout/web_activity_0".equals(tag)) {
          return new WebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
      }
    }
    // Unreachable from getDataBinder, since each of ids 51 to 88 returns or throws in a case above
    // and lower ids go to internalGetViewDataBinding0.
    return null;
  }

  /**
   * Handles local ids 1 to 50, each with its own case and using the same tag scheme as
   * internalGetViewDataBinding1. It appears later in the class than the second group, but that has
   * no effect on dispatch, which depends only on methodIndex in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCARD: {
      // The check reads whatever View.getTag returns when this runs, so any other value stored in
      // the root view's tag by then makes the call throw instead of building
      // ActivityAddCardBindingImpl.
      if ("layout/activity_add_card_0".equals(tag)) {
        return new ActivityAddCardBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYBOUGHTSTICKERS: {
      if ("layout/activity_bought_stickers_0".equals(tag)) {
        return new ActivityBoughtStickersBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_bought_stickers is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYCHOOSEPASSENGER: {
      if ("layout/activity_choose_passenger_0".equals(tag)) {
        return new ActivityChoosePassengerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_choose_passenger is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYCOMMENT: {
      if ("layout/activity_comment_0".equals(tag)) {
        return new ActivityCommentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYCOUPONCATEGORY: {
      if ("layout/activity_coupon_category_0".equals(tag)) {
        return new ActivityCouponCategoryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_coupon_category is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
      if ("layout/activity_edit_address_0".equals(tag)) {
        return new ActivityEditAddressBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYFAVORITEPLACES: {
      if ("layout/activity_favorite_places_0".equals(tag)) {
        return new ActivityFavoritePlacesBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_favorite_places is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
      if ("layout/activity_order_details_0".equals(tag)) {
        return new ActivityOrderDetailsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYPAYMENT: {
      if ("layout/activity_payment_0".equals(tag)) {
        return new ActivityPaymentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYPAYMENTNEW: {
      if ("layout/activity_payment_new_0".equals(tag)) {
        return new ActivityPaymentNewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_payment_new is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYPROFILEDETAILS: {
      if ("layout/activity_profile_details_0".equals(tag)) {
        return new ActivityProfileDetailsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_profile_details is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYPROMOCODES: {
      if ("layout/activity_promo_codes_0".equals(tag)) {
        return new ActivityPromoCodesBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_promo_codes is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYSHARECOINS: {
      if ("layout/activity_share_coins_0".equals(tag)) {
        return new ActivityShareCoinsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_share_coins is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYSTICKERS: {
      if ("layout/activity_stickers_0".equals(tag)) {
        return new ActivityStickersBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_stickers is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYSUPPORTSERVICE: {
      if ("layout/activity_support_service_0".equals(tag)) {
        return new ActivitySupportServiceBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_support_service is invalid. Received: " + tag);
    }
        case  LAYOUT_ACTIVITYWELCOMESCREEN: {
      if ("layout/activity_welcome_screen_0".equals(tag)) {
        return new ActivityWelcomeScreenBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_welcome_screen is invalid. Received: " + tag);
    }
        case  LAYOUT_ADDRESSHISTORYLISTITEM: {
      if ("layout/address_history_list_item_0".equals(tag)) {
        return new AddressHistoryListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for address_history_list_item is invalid. Received: " + tag);
    }
        case  LAYOUT_ADDRESSLISTITEM: {
      if ("layout/address_list_item_0".equals(tag)) {
        return new AddressListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for address_list_item is invalid. Received: " + tag);
    }
        case  LAYOUT_ALERTDIALOGDISCOUNT: {
      if ("layout/alert_dialog_discount_0".equals(tag)) {
        return new AlertDialogDiscountBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for alert_dialog_discount is invalid. Received: " + tag);
    }
        case  LAYOUT_ALERTDIALOGFARE: {
      if ("layout/alert_dialog_fare_0".equals(tag)) {
        return new AlertDialogFareBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for alert_dialog_fare is invalid. Received: " + tag);
    }
        case  LAYOUT_ALERTDIALOGFARECOURIER: {
      if ("layout/alert_dialog_fare_courier_0".equals(tag)) {
        return new AlertDialogFareCourierBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for alert_dialog_fare_courier is invalid. Received: " + tag);
    }
        case  LAYOUT_APPBARMAIN: {
      if ("layout/app_bar_main_0".equals(tag)) {
        return new AppBarMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
    }
        case  LAYOUT_BALANCEACTIVITY: {
      if ("layout/balance_activity_0".equals(tag)) {
        return new BalanceActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for balance_activity is invalid. Received: " + tag);
    }
        case  LAYOUT_COMMENTSACTIVITY: {
      if ("layout/comments_activity_0".equals(tag)) {
        return new CommentsActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for comments_activity is invalid. Received: " + tag);
    }
        case  LAYOUT_DISCOUNTS: {
      if ("layout/discounts_0".equals(tag)) {
        return new DiscountsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for discounts is invalid. Received: " + tag);
    }
        case  LAYOUT_FAVORITEPLACEITEM: {
      if ("layout/favorite_place_item_0".equals(tag)) {
        return new FavoritePlaceItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for favorite_place_item is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTADDRESS: {
      if ("layout/fragment_address_0".equals(tag)) {
        return new FragmentAddressBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTLOGIN: {
      if ("layout/fragment_login_0".equals(tag)) {
        return new FragmentLoginBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTMAIN: {
      if ("layout/fragment_main_0".equals(tag)) {
        return new FragmentMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTORDERCONFIRMATION: {
      if ("layout/fragment_order_confirmation_0".equals(tag)) {
        return new FragmentOrderConfirmationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_order_confirmation is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTORDERSEARCHINGDRIVER: {
      if ("layout/fragment_order_searching_driver_0".equals(tag)) {
        return new FragmentOrderSearchingDriverBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_order_searching_driver is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTORDERS: {
      if ("layout/fragment_orders_0".equals(tag)) {
        return new FragmentOrdersBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTORDERSHISTORY: {
      if ("layout/fragment_orders_history_0".equals(tag)) {
        return new FragmentOrdersHistoryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_orders_history is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTPAYMENTANDCOMMENT: {
      if ("layout/fragment_payment_and_comment_0".equals(tag)) {
        return new FragmentPaymentAndCommentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_payment_and_comment is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTPHONECONFIRMATION: {
      if ("layout/fragment_phone_confirmation_0".equals(tag)) {
        return new FragmentPhoneConfirmationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_phone_confirmation is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTREGISTRATION: {
      if ("layout/fragment_registration_0".equals(tag)) {
        return new FragmentRegistrationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTSTICKERCATEGORIES: {
      if ("layout/fragment_sticker_categories_0".equals(tag)) {
        return new FragmentStickerCategoriesBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_sticker_categories is invalid. Received: " + tag);
    }
        case  LAYOUT_FRAGMENTSTICKERS: {
      if ("layout/fragment_stickers_0".equals(tag)) {
        return new FragmentStickersBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stickers is invalid. Received: " + tag);
    }
        case  LAYOUT_GIFTACTIVITY: {
      if ("layout/gift_activity_0".equals(tag)) {
        return new GiftActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for gift_activity is invalid. Received: " + tag);
    }
        case  LAYOUT_HEADERLASTORDERDRIVER: {
      if ("layout/header_last_order_driver_0".equals(tag)) {
        return new HeaderLastOrderDriverBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for header_last_order_driver is invalid. Received: " + tag);
    }
        case  LAYOUT_INVOICEACTIVITY: {
      // invoice_activity is the only layout in either method with two accepted tags. The landscape
      // tag yields InvoiceActivityBindingLandImpl, and the default tag yields
      // InvoiceActivityBindingImpl. The two literals differ, so the order of the tests does not
      // change which class a given tag gets.
      if ("layout-land/invoice_activity_0".equals(tag)) {
        return new InvoiceActivityBindingLandImpl(component, view);
      }
      if ("layout/invoice_activity_0".equals(tag)) {
        return new InvoiceActivityBindingImpl(component, view);
      }
      // Reached when the tag matches neither invoice_activity variant; the message names the
      // layout but not which variants were expected.
      throw new IllegalArgumentException("The tag for invoice_activity is invalid. Received: " + tag);
    }
        case  LAYOUT_ITEMADDRESS: {
      if ("layout/item_address_0".equals(tag)) {
        return new ItemAddressBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
    }
        case  LAYOUT_ITEMBOUGHTSTICKER: {
      if ("layout/item_bought_sticker_0".equals(tag)) {
        return new ItemBoughtStickerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_bought_sticker is invalid. Received: " + tag);
    }
        case  LAYOUT_ITEMCARD: {
      if ("layout/item_card_0".equals(tag)) {
        return new ItemCardBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
    }
        case  LAYOUT_ITEMCARDEMPTY: {
      if ("layout/item_card_empty_0".equals(tag)) {
        return new ItemCardEmptyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_card_empty is invalid. Received: " + tag);
    }
        case  LAYOUT_ITEMCATEGORY: {
      if ("layout/item_category_0".equals(tag)) {
        return new ItemCategoryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
    }
        case  LAYOUT_ITEMCOMMENT: {
      if ("layout/item_comment_0".equals(tag)) {
        return new ItemCommentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
    }
        case  LAYOUT_ITEMDISCOUNT: {
      if ("layout/item_discount_0".equals(tag)) {
        return new ItemDiscountBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_discount is invalid. Received: " + tag);
    }
        case  LAYOUT_ITEMDISCOUNTEMPTY: {
      if ("layout/item_discount_empty_0".equals(tag)) {
        return new ItemDiscountEmptyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_discount_empty is invalid. Received: " + tag);
    }
        // Last case of the first group, local id 50; item_order_history, id 51, opens
        // internalGetViewDataBinding1.
        case  LAYOUT_ITEMFROMTOADDRESS: {
      if ("layout/item_from_to_address_0".equals(tag)) {
        return new ItemFromToAddressBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_from_to_address is invalid. Received: " + tag);
    }
    }
    // Unreachable from getDataBinder, since each of ids 1 to 50 returns or throws in a case above.
    return null;
  }

  /**
   * Holder class whose static block runs on the first access to sKeys. In this class, only
   * getLayoutId makes that access. Its keys are the same tag strings the dispatch methods compare
   * against, and its values are R.layout ids, the keys of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 89 equals the number of puts below: one per layout, plus the extra
     * landscape tag for invoice_activity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Each key must match the tag tested in the dispatch methods character for character.
      // Otherwise getLayoutId would return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_add_card_0", R.layout.activity_add_card);
      sKeys.put("layout/activity_bought_stickers_0", R.layout.activity_bought_stickers);
      sKeys.put("layout/activity_choose_passenger_0", R.layout.activity_choose_passenger);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_coupon_category_0", R.layout.activity_coupon_category);
      sKeys.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
      sKeys.put("layout/activity_favorite_places_0", R.layout.activity_favorite_places);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_new_0", R.layout.activity_payment_new);
      sKeys.put("layout/activity_profile_details_0", R.layout.activity_profile_details);
      sKeys.put("layout/activity_promo_codes_0", R.layout.activity_promo_codes);
      sKeys.put("layout/activity_share_coins_0", R.layout.activity_share_coins);
      sKeys.put("layout/activity_stickers_0", R.layout.activity_stickers);
      sKeys.put("layout/activity_support_service_0", R.layout.activity_support_service);
      sKeys.put("layout/activity_welcome_screen_0", R.layout.activity_welcome_screen);
      sKeys.put("layout/address_history_list_item_0", R.layout.address_history_list_item);
      sKeys.put("layout/address_list_item_0", R.layout.address_list_item);
      sKeys.put("layout/alert_dialog_discount_0", R.layout.alert_dialog_discount);
      sKeys.put("layout/alert_dialog_fare_0", R.layout.alert_dialog_fare);
      sKeys.put("layout/alert_dialog_fare_courier_0", R.layout.alert_dialog_fare_courier);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/balance_activity_0", R.layout.balance_activity);
      sKeys.put("layout/comments_activity_0", R.layout.comments_activity);
      sKeys.put("layout/discounts_0", R.layout.discounts);
      sKeys.put("layout/favorite_place_item_0", R.layout.favorite_place_item);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_order_confirmation_0", R.layout.fragment_order_confirmation);
      sKeys.put("layout/fragment_order_searching_driver_0", R.layout.fragment_order_searching_driver);
      sKeys.put("layout/fragment_orders_0", R.layout.fragment_orders);
      sKeys.put("layout/fragment_orders_history_0", R.layout.fragment_orders_history);
      sKeys.put("layout/fragment_payment_and_comment_0", R.layout.fragment_payment_and_comment);
      sKeys.put("layout/fragment_phone_confirmation_0", R.layout.fragment_phone_confirmation);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_sticker_categories_0", R.layout.fragment_sticker_categories);
      sKeys.put("layout/fragment_stickers_0", R.layout.fragment_stickers);
      sKeys.put("layout/gift_activity_0", R.layout.gift_activity);
      sKeys.put("layout/header_last_order_driver_0", R.layout.header_last_order_driver);
      // Both invoice_activity tags are keys with the same value, so getLayoutId cannot tell the
      // landscape and default variants apart. Only getDataBinder distinguishes them, by choosing
      // the binding class.
      sKeys.put("layout-land/invoice_activity_0", R.layout.invoice_activity);
      sKeys.put("layout/invoice_activity_0", R.layout.invoice_activity);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_bought_sticker_0", R.layout.item_bought_sticker);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      sKeys.put("layout/item_card_empty_0", R.layout.item_card_empty);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_discount_0", R.layout.item_discount);
      sKeys.put("layout/item_discount_empty_0", R.layout.item_discount_empty);
      sKeys.put("layout/item_from_to_address_0", R.layout.item_from_to_address);
      sKeys.put("layout/item_order_history_0", R.layout.item_order_history);
      sKeys.put("layout/item_sticker_0", R.layout.item_sticker);
      sKeys.put("layout/item_sticker_balance_0", R.layout.item_sticker_balance);
      sKeys.put("layout/item_sticker_category_0", R.layout.item_sticker_category);
      sKeys.put("layout/item_sticker_coupon_0", R.layout.item_sticker_coupon);
      sKeys.put("layout/item_sticker_sticker_0", R.layout.item_sticker_sticker);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/new_fragment_order_confirmation_0", R.layout.new_fragment_order_confirmation);
      sKeys.put("layout/order_bottom_sheet_0", R.layout.order_bottom_sheet);
      sKeys.put("layout/order_drive_last_fragment_0", R.layout.order_drive_last_fragment);
      sKeys.put("layout/order_for_friend_0", R.layout.order_for_friend);
      sKeys.put("layout/order_fragment_0", R.layout.order_fragment);
      sKeys.put("layout/order_fragment2_0", R.layout.order_fragment2);
      sKeys.put("layout/order_price_drive_0", R.layout.order_price_drive);
      sKeys.put("layout/order_searching_driver_bottom_sheet_0", R.layout.order_searching_driver_bottom_sheet);
      sKeys.put("layout/orders_history_activity_0", R.layout.orders_history_activity);
      sKeys.put("layout/orders_history_check_0", R.layout.orders_history_check);
      sKeys.put("layout/partial_is_paid_label_0", R.layout.partial_is_paid_label);
      sKeys.put("layout/partial_order_detail_address_0", R.layout.partial_order_detail_address);
      sKeys.put("layout/partial_order_detail_arrival_0", R.layout.partial_order_detail_arrival);
      sKeys.put("layout/partial_order_detail_driver_0", R.layout.partial_order_detail_driver);
      sKeys.put("layout/partial_order_detail_payment_0", R.layout.partial_order_detail_payment);
      sKeys.put("layout/partial_order_detail_status_0", R.layout.partial_order_detail_status);
      sKeys.put("layout/partial_payment_bonus_0", R.layout.partial_payment_bonus);
      sKeys.put("layout/partial_payment_cash_0", R.layout.partial_payment_cash);
      sKeys.put("layout/partial_payment_sberbank_0", R.layout.partial_payment_sberbank);
      sKeys.put("layout/payment_and_comment_fragment_0", R.layout.payment_and_comment_fragment);
      sKeys.put("layout/places_complete_fragment_0", R.layout.places_complete_fragment);
      sKeys.put("layout/preview_activity_0", R.layout.preview_activity);
      sKeys.put("layout/profile_activity_0", R.layout.profile_activity);
      sKeys.put("layout/selected_payment_type_0", R.layout.selected_payment_type);
      sKeys.put("layout/tab_item_in_order_0", R.layout.tab_item_in_order);
      sKeys.put("layout/tooltip_0", R.layout.tooltip);
      sKeys.put("layout/transaction_comment_item_0", R.layout.transaction_comment_item);
      sKeys.put("layout/transaction_item_0", R.layout.transaction_item);
      sKeys.put("layout/two_addresses_0", R.layout.two_addresses);
      sKeys.put("layout/waypoint_address_item_0", R.layout.waypoint_address_item);
      // Last of the 89 puts; a tag such as "layout/web_activity_1" is not a key and gives 0.
      sKeys.put("layout/web_activity_0", R.layout.web_activity);
    }
  }

  /**
   * Holder for binding variable names indexed by consecutive ids 0 to 18, loaded on the first call
   * to convertBrIdToString, the only reader in this class. After "_all", the names follow sorted
   * order, so a new name inserted in order would shift the ids of all later names.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 19 matches the 19 puts, ids 0 through 18.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is "_all", the entry that stands for all variables together rather than for one named
      // variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "breakdown");
      sKeys.put(2, "category");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "discount");
      sKeys.put(5, "distance");
      sKeys.put(6, "fareEstimate");
      sKeys.put(7, "item");
      sKeys.put(8, "model");
      sKeys.put(9, "multiplier");
      sKeys.put(10, "order");
      sKeys.put(11, "orderEntity");
      sKeys.put(12, "profile");
      sKeys.put(13, "resIndicator");
      // "subTittle", "title" and "tittle" are three distinct names with ids 14, 16 and 17, so each
      // id returns exactly the string stored for it.
      sKeys.put(14, "subTittle");
      sKeys.put(15, "textButton");
      sKeys.put(16, "title");
      sKeys.put(17, "tittle");
      // Last id, 18; convertBrIdToString(19) or any negative id returns null.
      sKeys.put(18, "unpaidRide");
    }
  }
}
