/*
 * Declares Retrofit endpoints under the api/ path. Each method returns an unexecuted Call that the
 * caller runs with execute or enqueue. Most calls send the customerToken header, a few send a
 * header named token, and many add a language query. Retrofit leaves out null boxed @Query and
 * @Field values, but it throws on a null @Path value or a null @FieldMap entry.
 */
package com.dalrevik.api;

import com.dalrevik.activities.sticker.model.StickerCategoriesResponse;
import com.dalrevik.activities.sticker.model.StickersResponse;
import com.dalrevik.apimodels.ApiError;
import com.dalrevik.apimodels.BoughtStickerCategories;
import com.dalrevik.apimodels.BoughtStickers;
import com.dalrevik.apimodels.CanPayByBonus;
import com.dalrevik.apimodels.CityModel;
import com.dalrevik.apimodels.Geocodes;
import com.dalrevik.apimodels.LoginResponse;
import com.dalrevik.apimodels.PromoCode;
import com.dalrevik.apimodels.SubmitCode;
import com.dalrevik.models.CarPositions;
import com.dalrevik.models.RoutesModel;
import com.dalrevik.models.SettingsCentrifuge;
import com.dalrevik.models.StickerModel;
import com.dalrevik.models.Support;
import com.dalrevik.models.Transaction;
import com.dalrevik.models.UpdateInfo;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface API {

    String staticToken = "YOUR_STATIC_TOKEN";

    @GET()
    Call<RoutesModel> getRoute(@Url String url,
                               @Query("steps") boolean showSteps);

    @GET("api/customer/me/")
    Call<SubmitCode> me(@Header("customerToken") String token,
                        @Query("language") String language);

    /**
     * The template fixes platform=android, and Retrofit appends language after it. Each Double is
     * written with toString, so 41.7 fills {latitude} as 41.7. A null coordinate or radius makes
     * Retrofit throw before any request is sent.
     */
    @GET("api/driver/get/location/{latitude},{longitude}/radius/{radius}?platform=android")
    Call<CarPositions> getNearestCars(@Header("customerToken") String token,
                                      @Path("latitude") Double latitude,
                                      @Path("longitude") Double longitude,
                                      @Path("radius") Integer radius,
                                      @Query("language") String language);

    /**
     * Takes one order id as an int, while notificationDelivered takes its ids as a single String.
     */
    @GET("api/notification/OrderStatusDelivered")
    Call<ApiError> notificationOrderDelivered(@Header("customerToken") String customerToken, @Query("orderId") int order_id, @Query("language") String language);

    /**
     * All ids travel in one id parameter; joining several into that String is up to the caller.
     */
    @GET("api/notification/delivered")
    Call<ApiError> notificationDelivered(@Header("customerToken") String customerToken, @Query("id") String notificationIds, @Query("language") String language);

    /**
     * cityId is a primitive int, so it is always sent, including 0.
     */
    @GET("api/support/get")
    Call<Support> support(@Header("customerToken") String token,
                          @Query("cityId") int cityId,
                          @Query("language") String language);

    @GET("api/payment/history")
    Call<Transaction> getTransaction(@Header("customerToken") String token, @Query("language") String language);

    /**
     * Form variant: each map entry becomes one body field, and a null key or value makes Retrofit
     * throw.
     */
    @FormUrlEncoded
    @POST("api/customer/update")
    Call<ApiError> updateProfile(@Header("customerToken") String token,
                                 @FieldMap HashMap<String, String> params,
                                 @Query("language") String language);

    /**
     * The part name embeds quote characters, so the Content-Disposition header reads name="photo";
     * filename="name.png" and the part arrives as a file upload. This shares its path with the
     * form variant but parses the reply as SubmitCode.
     */
    @Multipart
    @POST("api/customer/update")
    Call<SubmitCode> updateProfile(@Header("customerToken") String token,
                                   @Part("photo\"; filename=\"name.png\" ") RequestBody photo,
                                   @Part("name") RequestBody name,
                                   @Part("gender") RequestBody gender,
                                   @Part("birthday") RequestBody birthday,
                                   @Part("facebookId") RequestBody facebookId,
                                   @Part("vkId") RequestBody vkId, @Query("language") String language);

    /**
     * There is no language parameter here; a null coordinate is simply left out.
     */
    @GET("api/customer/updatePosition")
    Call<ApiError> updatePosition(@Header("customerToken") String token,
                                  @Query("latitude") Double latitude,
                                  @Query("longitude") Double longitude);

    /**
     * All values go in the form body. The battery level is sent under the key butteryLevel as
     * written, and any null Integer or Double is dropped rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/customerstat/setcustomerstat")
    Call<ApiError> sendNotifyOpenApp(@Header("customerToken") String token,
                                     @Field("deviceUuid") String deviceUuid,
                                     @Field("state") String state,
                                     @Field("typeOfNetwork") String typeOfNetwork,
                                     @Field("deviceModel") String deviceModel,
                                     @Field("osVersion") String osVersion,
                                     @Field("appVersion") Integer appVersion,
                                     @Field("butteryLevel") Integer batteryLevel,
                                     @Field("networkSignalLevel") Integer networkSignalLevel,
                                     @Field("locationLongitude") Double locationLongitude,
                                     @Field("locationLatitude") Double locationLatitude);

    /**
     * Shares its path with getVersionStatus, but platform is fixed in the template and the reply
     * is parsed as ApiError.
     */
    @GET("api/customer/deviceinfo?platform=android")
    Call<ApiError> setDeviceInfo(@Header("customerToken") String token,
                                 @Query("osVersion") String osVersion,
                                 @Query("appVersion") int appVersion,
                                 @Query("deviceModel") String deviceModel, @Query("language") String language);

    /**
     * Sends no token header; everything comes from the field map.
     */
    @FormUrlEncoded
    @POST("api/customer/login/")
    Call<LoginResponse> login(@FieldMap HashMap<String, String> params);

    /**
     * Sends the "token" header rather than "customerToken", as do getAllCities and checkPromoCode.
     */
    @FormUrlEncoded
    @POST("api/customer/submitCode/")
    Call<SubmitCode> submitCode(@Header("token") String token,
                                @FieldMap HashMap<String, String> parameters);

    /**
     * Longitude comes before latitude here, the reverse of getNearestCars, so callers must match
     * arguments to the parameter names.
     */
    @GET("api/city/nearest")
    Call<Geocodes> getNearestCity(@Header("customerToken") String token,
                                  @Query("longitude") Double longitude,
                                  @Query("latitude") Double latitude, @Query("language") String language);

    @GET("api/city/getall")
    Call<CityModel> getAllCities(@Header("token") String token, @Query("language") String language);

    @GET("api/settings/get")
    Call<SettingsCentrifuge> getSettingsCentrifuge(@Header("customerToken") String token, @Query("language") String language);

    /**
     * Any null boxed argument is omitted. deviceId is sent only by this call, not by
     * setDeviceInfo.
     */
    @GET("api/customer/deviceinfo")
    Call<UpdateInfo> getVersionStatus(@Header("customerToken") String token,
                                      @Query("platform") String platform,
                                      @Query("osVersion") String osVersion,
                                      @Query("appVersion") Integer appVersion,
                                      @Query("deviceModel") String deviceModel,
                                      @Query("deviceId") String deviceId, @Query("language") String language);

    /**
     * platform and language go in the query string, while the rating data goes in the form body.
     */
    @FormUrlEncoded
    @POST("api/order/addrating?platform=android")
    Call<ApiError> addRating(@Header("customerToken") String token, @Query("language") String language,
                             @FieldMap HashMap<String, String> params);

    @GET("api/promo/get")
    Call<PromoCode> getPromoCode(@Header("customerToken") String token, @Query("language") String language);

    /**
     * Form-encoded and sent with the token header, like submitCode.
     */
    @FormUrlEncoded
    @POST("api/promo/check")
    Call<ApiError> checkPromoCode(@Header("token") String token,
                                  @FieldMap HashMap<String, String> parameters);

    /**
     * Pairs with payByBonus, which takes the same orderId and language; this call returns
     * CanPayByBonus, and that one returns only ApiError.
     */
    @GET("api/customer/canPayByBonus")
    Call<CanPayByBonus> canPayByBonus(@Header("customerToken") String token, @Query("orderId") int orderId, @Query("language") String language);

    @GET("api/customer/PayByBonus")
    Call<ApiError> payByBonus(@Header("customerToken") String token, @Query("orderId") int orderId, @Query("language") String language);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the relative paths around it; getBoughtStickerCategories does the same.
     */
    @GET("/api/sticker/categories")
    Call<StickerCategoriesResponse> getStickerCategories(@Header("customerToken") String token);

    /**
     * Overloaded on one path: without categoryId the reply is parsed as StickerModel, and with it
     * as StickersResponse.
     */
    @GET("api/sticker/get")
    Call<StickerModel> getStickers(@Header("customerToken") String token);

    @GET("api/sticker/get")
    Call<StickersResponse> getStickers(@Header("customerToken") String token, @Query("categoryId") int boughtStickerCategoriesId);

    /**
     * The sticker calls send no language parameter.
     */
    @GET("api/sticker/buy")
    Call<ApiError> buySticker(@Header("customerToken") String token, @Query("stickerId") int item);

    @GET("/api/sticker/boughtCategories")
    Call<BoughtStickerCategories> getBoughtStickerCategories(@Header("customerToken") String token);

    @GET("api/sticker/bought")
    Call<BoughtStickers> getBoughtStickers(@Header("customerToken") String token, @Query("stickerId") int item);

}
