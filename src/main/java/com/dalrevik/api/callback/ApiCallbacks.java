/*
 * Provides empty bodies for the ApiManager.ApiInterface callbacks, so a listener can extend it and
 * override only the results it handles. Each default body ignores its argument and returns. A
 * response delivered to a method the subclass did not override is therefore dropped with no log or
 * error.
 */
package com.dalrevik.api.callback;

import com.dalrevik.api.ApiManager;
import com.dalrevik.apimodels.ApiError;
import com.dalrevik.apimodels.BoughtStickerCategories;
import com.dalrevik.apimodels.BoughtStickers;
import com.dalrevik.apimodels.CityModel;
import com.dalrevik.apimodels.Discount;
import com.dalrevik.apimodels.LoginResponse;
import com.dalrevik.apimodels.LowPriceMarkers;
import com.dalrevik.apimodels.OrdersHistory;
import com.dalrevik.apimodels.PeliasGeocodeResponse;
import com.dalrevik.apimodels.PromoCode;
import com.dalrevik.apimodels.SubmitCode;
import com.dalrevik.apimodels.UserCard;
import com.dalrevik.apimodels.address.AddressResponse;
import com.dalrevik.apimodels.geocoder.GeocoderResponse;
import com.dalrevik.apimodels.geocoder.GeocoderReverseResponse;
import com.dalrevik.models.CarPositions;
import com.dalrevik.models.DriverRatings;
import com.dalrevik.models.FareEstimate;
import com.dalrevik.models.GeoCodeEntity;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.OrderResponse;
import com.dalrevik.models.PhotoFile;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.models.RoutesModel;
import com.dalrevik.models.SettingsCentrifuge;
import com.dalrevik.models.StickerModel;
import com.dalrevik.models.Support;
import com.dalrevik.models.Tariffs;
import com.dalrevik.models.Transaction;
import com.dalrevik.models.UpdateInfo;

import java.util.List;

/**
 * Declared abstract even though it declares no abstract methods here, so it cannot be instantiated
 * directly and must be subclassed, even if only with an empty anonymous body.
 */
public abstract class ApiCallbacks implements ApiManager.ApiInterface {
  @Override public void ordersLoaded(OrdersHistory ordersHistory) {}

  @Override public void activeOrder(OrderResponse order) {}

  @Override public void address(AddressResponse address) {}

  @Override public void geocode(GeocoderResponse geocode) {}

  @Override public void orderCreated(OrderResponse order) {}

  /**
   * Closing an order reports success and failure through two separate no-argument callbacks. A
   * subclass that needs both outcomes must override both, since each default is empty.
   */
  @Override public void orderClosed() {}

  @Override public void orderLoaded(OrderEntity order) {}

  @Override public void orderClosingFailed() {}

  @Override public void tariffsLoaded(Tariffs tariffs) {}

  @Override public void carsLoaded(CarPositions carsPositions) {}

  @Override public void addressLoaded(GeocoderReverseResponse reverseResponse) {}

  @Override public void addressLoadedPelias(PeliasGeocodeResponse peliasGeocodeResponse) {}

  @Override public void discount(Discount discount) {}

  /**
   * Card loading reports success with the list and failure with no detail, so the failure override
   * cannot tell why the request failed.
   */
  @Override public void getUserCardsSuccess(List<UserCard> userCards) {}

  @Override public void getUserCardsFailure() {}

  /**
   * A generic failure with no payload, separate from error(Throwable) below, so overriding one
   * does not catch what is delivered to the other.
   */
  @Override public void fail() {}

  @Override public void support(Support support) {}

  @Override public void onSupportSuccess() {}

  @Override public void geocodesLoaded(GeoCodeEntity geoCode) {}

  @Override public void driverRatingsLoaded(DriverRatings driverRatings) {}

  @Override public void ratingAdded() {}

  @Override public void lowPriceMarkers(LowPriceMarkers model) {}

  @Override public void photoUploaded(PhotoFile photoFile) {}

  @Override public void profileUpdated(ProfileEntity editProfileEntity) {}

  /**
   * Receives a plain boolean, while the bonus payment result below arrives as an ApiError.
   */
  @Override public void canPayByBonus(boolean canPayByBonus) {}

  @Override public void payByBonus(ApiError error) {}

  @Override public void promoCode(PromoCode promoCode) {}

  /**
   * Promo code checks and additions both deliver their outcome as an ApiError rather than through
   * separate success and failure methods.
   */
  @Override public void checkPromoCode(ApiError checkPromoCode) {}

  @Override public void addPromo(ApiError checkPromoCode) {}

  @Override public void transaction(Transaction model) {}

  @Override public void lastCharge(ApiError model) {}

  @Override public void onStickersSuccess(StickerModel stickerModel) {}

  @Override public void onStickersFailure() {}

  @Override public void onBuyStickerSuccess() {}

  /**
   * This is the only sticker failure that carries a description string; the other sticker failure
   * callbacks take no arguments.
   */
  @Override public void onBuyStickerFailure(String errorDescription) {}

  @Override public void onBoughtStickersSuccess(BoughtStickers boughtStickers) {}

  @Override public void onBoughtStickerFailure() {}

  @Override public void onBoughtStickerCategoriesSuccess(BoughtStickerCategories categories){}

  @Override public void onBoughtStickerCategoriesFailure() {}

  @Override public void login(LoginResponse loginResponse) {}

  /**
   * Two flags arrive alongside the profile, so a single override handles every combination of
   * isLogin and isSocial.
   */
  @Override public void getProfile(boolean isLogin, boolean isSocial, ProfileEntity profileEntity) {}

  @Override public void completeCityModel(CityModel citiesModel) {}

  @Override public void settingsCentrifuge(SettingsCentrifuge centrifuge) {}

  @Override public void updateInfo(UpdateInfo apkInfo) {}

  @Override public void submitCode(SubmitCode submitCode) {}

  @Override public void fareEstimateLoaded(FareEstimate fareEstimate) { }

  /**
   * Fare estimate failure passes the Exception itself, unlike the route failure below, which
   * passes nothing.
   */
  @Override public void fareEstimateFailed(Exception exception) { }

  @Override public void onRouteSuccess(RoutesModel routesModel) {}

  @Override public void onRouteFailed() {}

  @Override public void error(Throwable throwable) {}
}
