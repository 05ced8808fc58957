/*
 * Declares a second set of Retrofit endpoints whose paths carry no api/ prefix. Calls either take
 * the customer token as a customerToken header or declare no header at all, and several take their
 * whole address through @Url. Order creation and editing send form fields from a map, while
 * cancellation puts the order id in the path. Null boxed query values are omitted, which lets the
 * fare estimate skip its optional arguments.
 */
package com.dalrevik.api;

import com.dalrevik.apimodels.AddCardResponse;
import com.dalrevik.apimodels.AlertResponse;
import com.dalrevik.apimodels.ApiError;
import com.dalrevik.apimodels.CheckPhoneNumResponse;
import com.dalrevik.apimodels.CitySettingsResponse;
import com.dalrevik.apimodels.DiscountResponse;
import com.dalrevik.apimodels.LoginResponse;
import com.dalrevik.apimodels.LowPriceMarkers;
import com.dalrevik.apimodels.Order;
import com.dalrevik.apimodels.OrdersHistory;
import com.dalrevik.apimodels.PeliasGeocodeResponse;
import com.dalrevik.apimodels.SubmitCode;
import com.dalrevik.apimodels.UserCardResponse;
import com.dalrevik.apimodels.VersionResponse;
import com.dalrevik.apimodels.address.AddressResponse;
import com.dalrevik.apimodels.geocoder.GeocoderResponse;
import com.dalrevik.apimodels.geocoder.GeocoderReverseResponse;
import com.dalrevik.models.CanPayByBonusInCityResponse;
import com.dalrevik.models.CommentResponse;
import com.dalrevik.models.DriverRatings;
import com.dalrevik.models.FareEstimate;
import com.dalrevik.models.OrderResponse;
import com.dalrevik.models.PhotoFileData;
import com.dalrevik.models.Tariffs;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NewAPI {

    /**
     * No token header is sent; fields come from the map, and a null key or value in it makes
     * Retrofit throw.
     */
    @FormUrlEncoded
    @POST("user/customer/login")
    Call<LoginResponse> login(@FieldMap HashMap<String, String> params);

    /**
     * Uses the same quoted part-name trick as API.updateProfile, so the part's Content-Disposition
     * carries filename="name.png"; no token header is declared.
     */
    @Multipart
    @POST("user/customer/update-photo")
    Call<PhotoFileData> uploadPhoto(@Part("photo\"; filename=\"name.png\" ") RequestBody photo);

    /**
     * code is a primitive int and is always sent, and the String argument goes under the query
     * name platform.
     */
    @GET("user/customer/check-version")
    Call<VersionResponse> getVersionStatus(@Query("code") int code, @Query("platform") String string);

    @GET("address/reverse")
    Call<GeocoderReverseResponse> getAddressByLatLon(@Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * Retrofit URL-encodes the text, so spaces and non-ASCII letters reach the server intact;
     * cityId is always sent.
     */
    @GET("address/autocomplete")
    Call<AddressResponse> getAddress(@Query("text") String address, @Query("cityId") int cityId);

    /**
     * The caller supplies the full address. Retrofit adds a search circle from lat, lon and
     * radius, a separate focus point from lat2 and lon2, and the language as lang, with the dotted
     * names sent as written. Every number is primitive, so none can be left out.
     */
    @GET
    Call<PeliasGeocodeResponse> findAutocompletePredictions(@Url String url, @Query("text") String text,
                                                            @Query("boundary.circle.lat") double lat,
                                                            @Query("boundary.circle.lon") double lon,
                                                            @Query("boundary.circle.radius") double radius,
                                                            @Query("focus.point.lat") double lat2,
                                                            @Query("focus.point.lon") double lon2,
                                                            @Query("lang") String locale);

    @GET("address/details")
    Call<GeocoderResponse> getGeocoder(@Query("id") String id);

    @FormUrlEncoded
    @POST("user/customer/support/send")
    Call<ApiError> sendSupportRequest(@Header("customerToken") String token, @FieldMap HashMap<String, String> params);

    /**
     * Unlike API.submitCode, this declares no header; everything goes in the form map.
     */
    @FormUrlEncoded
    @POST("user/customer/submit-code")
    Call<SubmitCode> submitCode(@FieldMap HashMap<String, String> params);

    /**
     * The map's Double values are written with toString, so a reason of 3.0 is sent as "3.0"; the
     * order id fills {id} in the path.
     */
    @FormUrlEncoded
    @PUT("order/cancel-customer/{id}")
    Call<OrderResponse> cancelOrder(@Header("customerToken") String token, @Path("id") int id, @FieldMap Map<String, Double> reason_id);

    /**
     * The caller builds the address, which is resolved against the base URL if relative;
     * getDiscount, addDiscount and checkLastCharge work the same way.
     */
    @GET
    Call<UserCardResponse> getUserCards(@Url String s, @Header("customerToken") String token);

    /**
     * The RequestBody is sent as given, with its own content type; no form encoding is applied.
     */
    @POST("payment/promo/add")
    Call<ApiError> addPromo(@Header("customerToken") String token, @Body RequestBody body);

    @GET
    Call<DiscountResponse> getDiscount(@Url String s, @Header("customerToken") String token);

    /**
     * The promo code travels as the code query value, not in a body.
     */
    @POST
    Call<DiscountResponse> addDiscount(@Url String s, @Header("customerToken") String token, @Query("code") String promo);

    @GET
    Call<ApiError> checkLastCharge(@Url String s, @Header("customerToken") String token);

    @GET("user/customer/comment-titles")
    Call<CommentResponse> getCommentTitles(@Header("customerToken") String token, @Query("language") String language);

    @GET("payment/ckasaa-user/checkFine")
    Call<ApiError> checkFine(@Header("customerToken") String token);

    /**
     * Unlike checkFine, this adds the card id as a String query value.
     */
    @GET("payment/ckasaa-user/payFine")
    Call<ApiError> payFine(@Header("customerToken") String token, @Query("creditCardId") String cardId);

    /**
     * Language goes under the query name locale here, as in getAlert.
     */
    @GET("user/service/drive-tariffs")
    Call<Tariffs> getTariffs(@Header("customerToken") String token, @Query("cityId") int id, @Query("locale") String language);

    /**
     * Language sits in the query string next to the fixed platform=android, and the order fields
     * go in the form body.
     */
    @FormUrlEncoded
    @POST("order/createByPhone?platform=android")
    Call<OrderResponse> createOrderForSomeoneElse(@Header("customerToken") String token, @Query("language") String language, @FieldMap Map<String, String> params);

    /**
     * The first, String argument fills the customerToken header and the second, int argument fills
     * the cardId query; deleteCardGoGo binds them the same way. The reply is an untyped Object.
     */
    @DELETE("payment/ckasaa-user/deactivateCard")
    Call<Object> deleteCard(@Header("customerToken") String cardId, @Query("cardId") int token);

    @POST("payment/deleteCard")
    Call<Object> deleteCardGoGo(@Header("customerToken") String cardId, @Query("cardId") int token);

    /**
     * Every map entry becomes a request header, and the caller supplies the full address.
     */
    @POST
    Call<AddCardResponse> getAddCardConfigurations(@Url String url, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("order/create?platform=android")
    Call<OrderResponse> createOrder(@Header("customerToken") String customerToken, @FieldMap Map<String, String> params);

    @GET("order/active/customer")
    Call<OrderResponse> getActiveOrder(@Header("customerToken") String customerToken, @Query("language") String language);

    @GET("user/customer/city-settings")
    Call<CitySettingsResponse> getCitySettings(@Header("customerToken") String token, @Query("cityId") int cityId);

    /**
     * Coordinates are primitives and always sent. A null lowPriceMarkerId, priceMultiplier or
     * waypoints is omitted, so only the points and the language are required.
     */
    @GET("order/fare-estimate")
    Call<FareEstimate> getFareEstimate(@Header("customerToken") String customerToken, @Query("pickUpLat") double pickUpLat,
                                       @Query("pickUpLon") double pickUpLon, @Query("dropOffLat") double dropOffLat, @Query("dropOffLon") double dropOffLon,
                                       @Query("language") String language, @Query("lowPriceMarkerId") Integer lowPriceMarkerId,
                                       @Query("priceMultiplier") Double priceMultiplier, @Query("waypoints") String wayPoints);

    @GET("payment/canPayByBonus")
    Call<CanPayByBonusInCityResponse> canPayByBonusInCity(@Header("customerToken") String token, @Query("cityId") int cityId);

    /**
     * getFriendOrders and getMyOrders differ only in path; both take start and return
     * OrdersHistory.
     */
    @GET("user/customer/caller-history")
    Call<OrdersHistory> getFriendOrders(@Header("customerToken") String token, @Query("language") String language, @Query("start") int start);

    @GET("user/customer/history")
    Call<OrdersHistory> getMyOrders(@Header("customerToken") String token, @Query("language") String language, @Query("start") int start);


    /**
     * The argument named locale is sent as the language query.
     */
    @GET("order/get/{id}")
    Call<Order> getOrder(@Header("customerToken") String token,
                         @Path(value = "id") int orderId,
                         @Query("language") String locale);

    /**
     * The template fixes platform=android, and driverid and page are primitive ints, so both are
     * always sent.
     */
    @GET("user/driver/get-comments?platform=android")
    Call<DriverRatings> getDriverRatings(@Query("driverid") int driverid,
                                         @Query("page") int page,
                                         @Header("customerToken") String token);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("payment/share-bonus")
    Call<ApiError> shareCoins(@Header("customerToken") String token,
                              @Query("destinationId") String id,
                              @Query("amount") String amount);

    @GET("user/customer/find")
    Call<CheckPhoneNumResponse> checkNumber(@Header("customerToken") String customerToken,
                                            @Query("phoneNumber") String phoneNumber);

    @GET("user/service/alert")
    Call<AlertResponse> getAlert(@Header("customerToken") String customerToken,@Query("cityId") int cityId, @Query("locale") String locale);

    /**
     * The order id fills {orderId} in the path, and the changed fields come from the form map.
     */
    @FormUrlEncoded
    @PUT("order/edit/{orderId}")
    Call<OrderResponse> editOrder(@Path("orderId") int id, @Header("customerToken") String customerToken, @FieldMap HashMap<String, String> params);

    /**
     * cityId and both coordinates are primitives, so every request carries all three.
     */
    @GET("user/marker/get")
    Call<LowPriceMarkers> getLowPriceMarkers(@Header("customerToken") String customerToken,@Query("cityId") int cityId, @Query("latitude") double latitude, @Query("longitude") double longitude);
}
