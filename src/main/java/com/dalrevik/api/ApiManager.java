/*
 * Wraps the app's HTTP calls to its backend, payment, geocoding and routing hosts behind one
 * lazily built singleton. The constructor reads base URLs and the locale from string resources and
 * builds four Retrofit proxies. api and newApi run on their own clients. apiLimited and
 * newApiLimited share one client whose dispatcher runs a single request at a time. Most public
 * methods build a form or query from their arguments plus SystemUtils.getToken() and LanguageCode,
 * then enqueue the call. Each turns the outcome into calls on an ApiCallbacks, ApiInterface,
 * CallbackGeneric or FunctionOnSuccess/FunctionOnError listener, delivered on the main thread.
 * Some handlers also write results into the default Realm, or read the stored ProfileEntity before
 * sending.
 */
package com.dalrevik.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.activities.sticker.model.StickerCategoriesResponse;
import com.dalrevik.activities.sticker.model.StickersResponse;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.AddCardResponse;
import com.dalrevik.apimodels.AlertResponse;
import com.dalrevik.apimodels.ApiError;
import com.dalrevik.apimodels.BoughtStickerCategories;
import com.dalrevik.apimodels.BoughtStickers;
import com.dalrevik.apimodels.CanPayByBonus;
import com.dalrevik.apimodels.CheckPhoneNumResponse;
import com.dalrevik.apimodels.CityModel;
import com.dalrevik.apimodels.CitySettingsResponse;
import com.dalrevik.apimodels.Discount;
import com.dalrevik.apimodels.DiscountResponse;
import com.dalrevik.apimodels.Geocodes;
import com.dalrevik.apimodels.LoginResponse;
import com.dalrevik.apimodels.LowPriceMarkers;
import com.dalrevik.apimodels.Order;
import com.dalrevik.apimodels.OrdersHistory;
import com.dalrevik.apimodels.PeliasGeocodeResponse;
import com.dalrevik.apimodels.PromoCode;
import com.dalrevik.apimodels.SubmitCode;
import com.dalrevik.apimodels.UserCard;
import com.dalrevik.apimodels.UserCardResponse;
import com.dalrevik.apimodels.VersionResponse;
import com.dalrevik.apimodels.address.AddressResponse;
import com.dalrevik.apimodels.geocoder.GeocoderResponse;
import com.dalrevik.apimodels.geocoder.GeocoderReverseResponse;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.managers.GPSLocationManager;
import com.dalrevik.managers.GeoCityPathManager;
import com.dalrevik.models.CanPayByBonusInCityResponse;
import com.dalrevik.models.CarPositions;
import com.dalrevik.models.CommentResponse;
import com.dalrevik.models.DriverRatings;
import com.dalrevik.models.FareEstimate;
import com.dalrevik.models.GeoCodeEntity;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.OrderResponse;
import com.dalrevik.models.PhotoFile;
import com.dalrevik.models.PhotoFileData;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.models.RoutesModel;
import com.dalrevik.models.SettingsCentrifuge;
import com.dalrevik.models.StickerModel;
import com.dalrevik.models.Support;
import com.dalrevik.models.Tariffs;
import com.dalrevik.models.Transaction;
import com.dalrevik.models.UpdateInfo;
import com.dalrevik.utils.AppSignatureHelper;
import com.dalrevik.utils.SystemUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no per-request state: each method creates its own form map and anonymous Callback. The
 * only values shared between calls are the static BASE_URL and LanguageCode and the proxies,
 * clients and gson field built once in the constructor.
 */
public class ApiManager {

    /**
     * Key for the promo code in the login and updateMobileToken forms and in SharedPreferences.
     * Where PromoCode is used as a value it means this field; where it is used as a type, as in
     * Callback<PromoCode>, it means the imported model class.
     */
    public static final String PromoCode = "promoCode";
    private static final String TAG = "ApiManager";
    /**
     * Sent as the platform field by login, registration and submitCode; checkVersion passes the
     * same text as a literal.
     */
    private static final String platform = "android";
    /**
     * Static and assigned by the constructor, so it stays null until the first getInstance() call.
     * After that it is the base URL of retrofit and so of api and apiLimited.
     */
    public static String BASE_URL;
    private static volatile ApiManager _instance = null;
    /**
     * Starts as "ru" and is overwritten from R.string.locale in the constructor. The instance
     * methods, which need getInstance() first, therefore send the resource value as their language
     * argument.
     */
    private static String LanguageCode = "ru";//todo: locale
    private final String NOMINATIM_URL;
    /**
     * Prefix for findAutocompletePredictions, which appends "autocomplete" directly, so the
     * resource value needs its trailing slash.
     */
    public final String PELIAS_URL;
    /**
     * Prefix for getRoute; the coordinate list is appended directly after it.
     */
    private final String GOGO_ROUTES_URL;
    /**
     * Base URL of the Retrofit instance behind newApi and newApiLimited.
     */
    public final String BASE_URL_NEW;
    public Context context;
    /**
     * Plain Gson without the Realm exclusion strategy, used only by validateResponse to parse
     * error bodies.
     */
    private Gson gson = new Gson();

    /**
     * Sent in place of the user's token by getAllCities; checkPromoCode passes the same literal
     * inline.
     */
    private String staticToken = "STATIC_PARTNER_TOKEN_PLACEHOLDER";
    private API api;
    /**
     * Same API interface as api but over okHttpClientLimited. It shares that client's one-request
     * dispatcher with newApiLimited. addRating and payByBonus therefore wait behind order
     * creation, cancellation, tariffs and the other limited calls, and those wait behind them.
     */
    private API apiLimited;
    /**
     * Proxy for BASE_URL_NEW over okHttpClientNew, with 60-second connect and read timeouts. It is
     * public, so other classes can call its endpoints directly.
     */
    public NewAPI newApi;
    /**
     * NewAPI over okHttpClientLimited: same base URL as newApi, but queued one at a time with the
     * limited api calls. It uses that client's timeouts instead of the 60-second ones.
     */
    private NewAPI newApiLimited;
    private Retrofit retrofit;
    /**
     * Client of api and of sendGetRequest, and the base from which the limited client is derived,
     * so the BODY logger on it applies to all of them.
     */
    private OkHttpClient okHttpClient;

    /**
     * Reads all configuration through App.getInstance(), so the application object must exist
     * before the first getInstance() call. The order matters: URLs and locale come first, then
     * Gson, clients and proxies, with each later step built from an earlier one.
     */
    private ApiManager() {
        Context context = App.getInstance().getApplicationContext();
        BASE_URL = context.getString(R.string.host_url);
        NOMINATIM_URL = context.getString(R.string.nominatim_url);
        PELIAS_URL = context.getString(R.string.pelias_url);
        GOGO_ROUTES_URL = context.getString(R.string.routes_url);
        BASE_URL_NEW = context.getString(R.string.host_new_url);
        LanguageCode = context.getString(R.string.locale);

        // Gson for the Retrofit converters; this local shadows the gson field, which stays a plain
        // Gson.
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips only fields declared by RealmObject itself, so Realm's base-class
                        // internals are not serialized while every field of a model subclass still
                        // is.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response headers and bodies. The limited client is derived
        // from this one and inherits the interceptor.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        Dispatcher dispatcher = new Dispatcher();
        // With maxRequests 1 the dispatcher runs one call at a time and keeps later enqueued calls
        // waiting in order. This Dispatcher object is shared by every proxy built on
        // okHttpClientLimited, so the limit covers apiLimited and newApiLimited together, not each
        // one separately.
        dispatcher.setMaxRequests(1);
        // newBuilder() keeps okHttpClient's interceptors, connection pool and default timeouts and
        // only swaps in the dispatcher above.
        OkHttpClient okHttpClientLimited = okHttpClient.newBuilder()
                .dispatcher(dispatcher)
                .build();

        // Every proxy in this class is derived from this builder's setup, so all four share its
        // Gson converter and main-thread callback executor.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                // Callbacks on the main thread, as Retrofit does by itself only on a Dalvik VM.
                .callbackExecutor(new Handler(android.os.Looper.getMainLooper())::post)
                .build();

        api = retrofit.create(API.class);
        // newBuilder() copies the base URL, converter and callback executor; only the client
        // changes.
        apiLimited = retrofit.newBuilder().client(okHttpClientLimited).build().create(API.class);

        // A separate client, not derived from okHttpClient, with its own dispatcher and pool. Its
        // HttpLoggingInterceptor is left at the default level NONE, so it logs nothing.
        OkHttpClient okHttpClientNew = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor())
                .build();

        // The copied builder already holds the Gson converter from retrofit, and the one added
        // here comes after it. Retrofit picks the first factory that accepts a type, so the copied
        // one serves; both are built from the same gson. The main-thread callback executor is
        // copied too.
        Retrofit retrofitNew = retrofit.newBuilder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BASE_URL_NEW)
                .client(okHttpClientNew)
                .build();

        newApi = retrofitNew.create(NewAPI.class);
        // Replacing the client drops okHttpClientNew's 60-second timeouts. These calls use
        // okHttpClientLimited, which keeps OkHttp's 10-second defaults and the BODY logger.
        newApiLimited = retrofitNew.newBuilder().client(okHttpClientLimited).build().create(NewAPI.class);
    }

    /**
     * Creation happens under the class lock, so concurrent first calls still build a single
     * instance. The first call does the full constructor work (resource reads, client and proxy
     * setup) on the calling thread. Later calls only take the lock and return the field.
     */
    public static ApiManager getInstance() {
        synchronized (ApiManager.class) {
            if (_instance == null) {
                synchronized (ApiManager.class) {
                    _instance = new ApiManager();
                }
            }
            return _instance;
        }
    }

    /**
     * A body with isError() false goes to onSuccess, and a body with the error flag goes to
     * onError with its description. A null body, which Retrofit gives for non-2xx replies, goes to
     * onError with the not_connected text. A transport failure passes the exception message, which
     * can be null.
     */
    public void getStickers(int categoryId, FunctionOnSuccess<StickersResponse> onSuccess, FunctionOnError onError) {
        api.getStickers(SystemUtils.getToken(), categoryId).enqueue(new Callback<StickersResponse>() {
            @Override
            public void onResponse(Call<StickersResponse> call, Response<StickersResponse> response) {
                StickersResponse body = response.body();
                if (body != null) {
                    if(!body.isError()) {
                        onSuccess.onSuccess(body);
                    } else {
                        onError.onError(body.getDescription());
                    }
                } else {
                    onError.onError(App.getInstance().getString(R.string.not_connected));
                }
            }

            @Override
            public void onFailure(Call<StickersResponse> call, Throwable t) {
                onError.onError(t.getMessage());
            }
        });
    }

    /**
     * The arguments are swapped: longitude goes first into getAddressByLatLon. Only a body with
     * non-null data reaches addressLoaded. A null body, missing data or a transport failure ends
     * without any listener call; the failure is only logged.
     */
    public void fetchAddressByLatLon(double latitude, double longitude, ApiCallbacks apiCallbacks) {
        newApi.getAddressByLatLon(longitude, latitude).enqueue(new Callback<GeocoderReverseResponse>() {
            @Override
            public void onResponse(Call<GeocoderReverseResponse> call, Response<GeocoderReverseResponse> response) {
                if (response.body() != null && response.body().getData() != null) {
                    apiCallbacks.addressLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<GeocoderReverseResponse> call, Throwable t) {
                SystemUtils.Log(t.getMessage());
            }
        });
    }

    /**
     * A body whose data list is empty becomes error() with the server description, so callers get
     * address() only with at least one result. A null body ends with no listener call; a transport
     * failure goes to error().
     */
    public void getAddress(String query, int limit, ApiCallbacks callbacks) {
        newApi.getAddress(query, limit).enqueue(new Callback<AddressResponse>() {
            @Override
            public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                if (response.body() != null) {
                    if (!response.body().getData().isEmpty()) {
                        callbacks.address(response.body());
                    } else {
                        callbacks.error(new Throwable(response.body().getDescription()));
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressResponse> call, Throwable t) {
                callbacks.error(t);
            }
        });
    }

    public void getGeoCodeByAddressId(String uuid, ApiCallbacks callbacks) {
        newApi.getGeocoder(uuid).enqueue(new Callback<GeocoderResponse>() {
            @Override
            public void onResponse(Call<GeocoderResponse> call, Response<GeocoderResponse> response) {
                // A missing geocoder item and an error status end without any callback. A
                // transport failure is reported through error().
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getGeocoderItem() != null) {
                        callbacks.geocode(response.body());
                    }
                } else {
                    Log.d(TAG, "onResponse: EMPTY GEOCODER RESPONSE");
                }
            }

            @Override
            public void onFailure(Call<GeocoderResponse> call, Throwable t) {
                callbacks.error(t);
            }
        });
    }

    /**
     * appSignature.get(0) needs at least one signature: an empty list throws before any request is
     * made. referredSource is left out of the map when null, while the promo code key is always
     * present, even with a null value.
     */
    public void login(String phoneNumber, String promoCode, String referredSource, ApiCallbacks apiCallback) {
        List<String> appSignature = AppSignatureHelper.getAppSignatures(App.getInstance());
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        map.put(PromoCode, promoCode);
        if (referredSource != null) {
            map.put("referredSource", referredSource);
        }
        map.put("platform", platform);
        map.put("androidHash", appSignature.get(0));

        newApi.login(map).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Retrofit leaves body() null for non-2xx replies, so those and empty bodies both
                // reach error() with the not_connected text; the HTTP status itself is not passed
                // on.
                if (response.body() != null) {
                    apiCallback.login(response.body());
                } else {
                    apiCallback.error(new Throwable(App.getInstance().getString(R.string.not_connected)));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                apiCallback.error(t);
            }
        });
    }

    /**
     * Registers a new user with the given phone number.
     *
     * @param phoneNumber  Phone Number
     * @param name         User name
     * @param birthday     User birthday
     * @param email        User email
     * @param photoPath    Path of the uploaded avatar photo
     * @param apiCallback interface With Success and Error Callback
     */
    public void registration(
            String phoneNumber,
            String name,
            String birthday,
            String email,
            String photoPath,
            ApiCallbacks apiCallback) {
        // Uses the same newApi.login endpoint as login; the request differs only in its fields.
        // There is no promo code here and name is always sent. photoPath, birthday and email are
        // left out of the map when null instead of being sent empty. The same one-signature
        // precondition applies.
        List<String> appSignature = AppSignatureHelper.getAppSignatures(App.getInstance());
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        map.put("platform", platform);
        map.put("androidHash", appSignature.get(0));
        map.put("name", name);
        if (photoPath != null) {
            map.put("photoPath", photoPath);
        }
        if (birthday != null) {
            map.put("birthday", birthday);
        }
        if (email != null) {
            map.put("email", email);
        }
        newApi.login(map).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.body() != null) {
                    apiCallback.login(response.body());
                } else {
                    apiCallback.error(new Throwable(App.getInstance().getString(R.string.not_connected)));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                apiCallback.error(t);
            }
        });
    }
    /**
     * Submit the "code" for provide the Customer token
     *
     * @param code        Code from SMS message
     */
    public void submitCode(String code, String sessionID, final ApiCallbacks apiCallback) {
        // The form carries no user token, only the session id, the code and the platform.
        HashMap<String, String> map = new HashMap<>();
        map.put("sessionId", sessionID);
        map.put("code", code);
        map.put("platform", platform);

        Call<SubmitCode> submitCodeCall = newApi.submitCode(map);
        SystemUtils.Log("submitCode " + submitCodeCall.toString());
        submitCodeCall.enqueue(new Callback<SubmitCode>() {
            @Override
            public void onResponse(Call<SubmitCode> call, Response<SubmitCode> response) {
                // The body is passed through even when null, for example on a non-2xx reply.
                // Anything the listener throws is printed and swallowed, so the caller sees
                // neither success nor error for it.
                try {
                    apiCallback.submitCode(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SubmitCode> call, Throwable t) {
                apiCallback.error(t);
            }
        });
    }

    /**
     * A null body makes getData() throw, and the catch turns that, and any exception from
     * photoUploaded, into error(e). The caller builds the RequestBody, including its media type.
     */
    public void uploadPhoto(RequestBody body, ApiCallbacks apiCallback) {
        newApi.uploadPhoto(body).enqueue(new Callback<PhotoFileData>() {
            @Override
            public void onResponse(Call<PhotoFileData> call, Response<PhotoFileData> response) {
                try {
                    apiCallback.photoUploaded(response.body().getData());
                } catch (Exception e) {
                    apiCallback.error(e);
                }
            }

            @Override
            public void onFailure(Call<PhotoFileData> call, Throwable t) {
                apiCallback.error(t);
            }
        });
    }
    /**
     * Check promo code
     *
     * @param promocode     Promo code
     * @param apiCallback interface With Success and Error Callback
     */
    public void checkPromoCode(String promocode, final ApiCallbacks apiCallback) {
        // Authenticates with the fixed literal instead of SystemUtils.getToken(). Only a non-null
        // body reaches the listener, and a non-2xx reply ends silently. A transport failure only
        // shows a short Toast, which can be shown here because callbacks run on the main thread.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", promocode);
        api.checkPromoCode("STATIC_PARTNER_TOKEN_PLACEHOLDER", map).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                if (response.body() != null) {
                    apiCallback.checkPromoCode(response.body());
                }
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                Toast.makeText(App.getInstance(), App.getInstance().getString(R.string.alert_payment_failure_title), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Add promo code
     *
     * @param promocode     Promo code
     * @param apiCallback interface With Success and Error Callback
     */
    public void addPromo(String promocode, final ApiCallbacks apiCallback) throws JSONException {
        // JSONObject.put only throws for a null name or a non-finite number. With a fixed key and
        // a String value, the declared JSONException does not arise here.
        JSONObject postDataParams = new JSONObject();
        postDataParams.put("code", promocode);
        String jsonString = postDataParams.toString();
        // With no charset in the media type, OkHttp encodes the string as UTF-8 and adds
        // charset=utf-8 to the Content-Type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        // Unlike checkPromoCode, this goes to newApi with the user token. The outcome handling is
        // the same: a non-null body goes to addPromo, a null body is silent and a failure shows a
        // Toast.
        newApi.addPromo(SystemUtils.getToken(), body).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                if (response.body() != null) {
                    apiCallback.addPromo(response.body());
                }
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                Toast.makeText(App.getInstance(), App.getInstance().getString(R.string.alert_payment_failure_title), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Server errors and transport failures are treated differently. A null body or isError() sets
     * the stored token to null and the id to 0 before reporting (false, false, null). A failure
     * keeps the session and only calls error(). A successful body without a profile reports
     * (false, false, null) without clearing anything.
     */
    public void getProfile(final ApiCallbacks apiCallbacks) {
        api.me(SystemUtils.getToken(), LanguageCode).enqueue(new Callback<SubmitCode>() {
            @Override
            public void onResponse(Call<SubmitCode> call, Response<SubmitCode> response) {
                if (response.body() != null && !response.body().isError()) {
                    if (response.body().getProfile() == null) {
                        apiCallbacks.getProfile(false, false, null);
                        return;
                    }

                    // The Realm is opened on the main thread, where the callback runs, and closed
                    // in finally. copyToRealmOrUpdate needs ProfileEntity to have a primary key.
                    // An exception before the flags are computed is printed and the listener is
                    // not called.
                    Realm realm = Realm.getDefaultInstance();
                    final ProfileEntity profileEntity = response.body().getProfile();
                    try {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(profileEntity);
                            }
                        });
                        // The second flag is false when the device has no push token yet (onNewToken
                        // sends it later), or when its token equals the non-empty token stored on
                        // the server. Any mismatch, including an empty stored token, gives true.
                        if (FirebaseInstanceId.getInstance().getToken() == null
                                || (FirebaseInstanceId.getInstance().getToken().equals(response.body().getProfile().getMobileToken())
                                && !response.body().getProfile().getMobileToken().equals(""))) {
                            apiCallbacks.getProfile(true, false, profileEntity);
                        } else {
                            apiCallbacks.getProfile(true, true, profileEntity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        realm.close();
                    }
                } else {
                    SystemUtils.setToken(null);
                    SystemUtils.setId(0);
                    apiCallbacks.getProfile(false, false, null);
                }
            }

            @Override
            public void onFailure(Call<SubmitCode> call, Throwable t) {
                apiCallbacks.error(t);
            }
        });
    }

    /**
     * Sends the new push token together with the promo code saved by setPromoCode, or "" when none
     * is saved. The stored profile's token is updated after any HTTP reply, including an error
     * status. It is not updated after a transport failure, which is ignored.
     */
    public void updateMobileToken(final String mobileToken) {
        HashMap<String, String> mobileTokenParams = new HashMap<>();
        mobileTokenParams.put("mobileToken", mobileToken);
        mobileTokenParams.put(PromoCode, ApiManager.getPromoCode());
        api.updateProfile(SystemUtils.getToken(), mobileTokenParams, LanguageCode).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                // Callbacks run on the main looper, so new Handler() binds to it. Posting defers
                // the Realm write to a later pass of the main loop instead of running it inside
                // onResponse.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Realm realm = null;
                        try {
                            realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // With no stored profile, findFirst() returns null and the
                                    // setter throws. The transaction is then cancelled and the
                                    // exception printed.
                                    ProfileEntity profileEntity = realm.where(ProfileEntity.class).findFirst();
                                    profileEntity.setMobileToken(mobileToken);
                                    realm.copyToRealmOrUpdate(profileEntity);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {

            }
        });
    }

    /**
     * Update Current Profile by request params
     *
     * @param requestBodyMap request parts keyed by field name
     * @param apiCallbacks   interface With Success and Error Callback
     */
    public void updateProfile(HashMap<String, RequestBody> requestBodyMap, final ApiCallbacks apiCallbacks) {
        // Pulls the parts by fixed keys, so keys missing from the map are passed as null. Unlike
        // getProfile, the returned profile is not written to Realm here. The caller gets
        // profileUpdated with it, or with null for an empty body, and fail() on a transport error.
        api.updateProfile(SystemUtils.getToken(),
                requestBodyMap.get("photo"),
                requestBodyMap.get("name"),
                requestBodyMap.get("gender"),
                requestBodyMap.get("birthday"),
                requestBodyMap.get("facebookId"),
                requestBodyMap.get("vkId"),
                LanguageCode).enqueue(new Callback<SubmitCode>() {
            @Override
            public void onResponse(Call<SubmitCode> call, Response<SubmitCode> response) {
                if (response.body() != null) {
                    apiCallbacks.profileUpdated(response.body().getProfile());
                } else {
                    apiCallbacks.profileUpdated(null);
                }
            }

            @Override
            public void onFailure(Call<SubmitCode> call, Throwable t) {
                apiCallbacks.fail();
            }
        });
    }

    public void getNearestCity(Location location, ApiCallbacks apiCallbacks) {
        // A null location returns at once: no request and no listener call.
        if (location == null) return;

        // This API call takes longitude before latitude.
        api.getNearestCity(SystemUtils.getToken(), location.getLongitude(), location.getLatitude(), LanguageCode).enqueue(new Callback<Geocodes>() {
            @Override
            public void onResponse(Call<Geocodes> call, Response<Geocodes> response) {

                if (response.body() == null) return;
                if (response.body().getData() == null) return;

                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    // Deleting and inserting inside one transaction replaces the stored
                    // GeoCodeEntity set in one step, so readers never see it half replaced. Null
                    // list items are skipped.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            realm.delete(GeoCodeEntity.class);
                            for (GeoCodeEntity geoCodeEntity : response.body().getData()) {
                                if (geoCodeEntity != null) {
                                    realm.copyToRealmOrUpdate(geoCodeEntity);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
                // The listener gets only the first entry, and an empty list still clears the
                // stored geocodes and reports nothing. Example: data [A, B] leaves A and B in
                // Realm and calls geocodesLoaded(A).
                if (response.body().getData().size() != 0) {
                    apiCallbacks.geocodesLoaded(response.body().getData().get(0));
                }
            }

            @Override
            public void onFailure(Call<Geocodes> call, Throwable t) {
                // A transport failure is only printed; no listener call follows.
                t.printStackTrace();
            }
        });
    }

    /**
     * Fills idCustomer from the stored profile before the map is built. If no profile is stored,
     * or Realm cannot be opened, the exception is printed and the order keeps its existing
     * idCustomer.
     */
    public void createOrder(final OrderEntity orderEntity, final ApiCallbacks apiCallbacks) {
        try {
            Realm realm = Realm.getDefaultInstance();
            try {
                ProfileEntity profileEntity = realm.where(ProfileEntity.class).findFirst();
                orderEntity.setIdCustomer(profileEntity.getIdentifier());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Numbers are sent as their String.valueOf text, for example a latitude of 55.75 as
        // "55.75". waypoints goes as a JSON string made by a fresh Gson without the Realm
        // exclusion strategy.
        HashMap<String, String> map = new HashMap<>();
        map.put("idCustomer", String.valueOf(orderEntity.getIdCustomer()));
        map.put("cityId", String.valueOf(orderEntity.getCityId()));
        map.put("addressStart", orderEntity.getAddressStart());
        map.put("latitudeStart", String.valueOf(orderEntity.getLatitudeStart()));
        map.put("longitudeStart", String.valueOf(orderEntity.getLongitudeStart()));
        map.put("addressFinish", orderEntity.getAddressFinish());
        map.put("latitudeFinish", String.valueOf(orderEntity.getLatitudeFinish()));
        map.put("longitudeFinish", String.valueOf(orderEntity.getLongitudeFinish()));
        map.put("carType", orderEntity.getCarType());
        map.put("priceMultiplier", String.valueOf(orderEntity.getPriceMultiplier()));
        map.put("comment", orderEntity.getComment());
        map.put("estimatedPrice", String.valueOf(orderEntity.getEstimatedPrice()));
        map.put("paymentMethod", orderEntity.getPaymentMethod());
        map.put("creditCardId", orderEntity.getCreditCardId());
        map.put("waypoints", new Gson().toJson(orderEntity.getWaypoints()));

        // The comment options are packed into one JSON string by Gson. A HashMap fixes no
        // iteration order, so the key order in that string is not fixed. getCommentOptions() must
        // not be null.
        Map<String, Object> options = new HashMap<>();
        options.put("porch", orderEntity.getCommentOptions().getPorchNum());
        options.put("conditioner", orderEntity.getCommentOptions().isAirConditioner());
        options.put("pet", orderEntity.getCommentOptions().isWithPet());
        options.put("english", orderEntity.getCommentOptions().isEnglishDriver());
        options.put("additionalInfo", orderEntity.getCommentOptions().getAdditionalComment());
        map.put("options", new Gson().toJson(options));

        Log.d(TAG, "createOrder: " +orderEntity);
        // lowPriceMarkerId and oid are optional: the first is left out when null, the second when
        // 0. shouldDriverCall is always sent, as "true" or "false".
        if(orderEntity.getLowPriceMarkerId() != null) {
            map.put("lowPriceMarkerId", String.valueOf(orderEntity.getLowPriceMarkerId()));
        }
        map.put("shouldDriverCall", String.valueOf(orderEntity.isShouldDriverCall()));
        if (orderEntity.getOid() != 0) {
            map.put("oid", String.valueOf(orderEntity.getOid()));
        }

        // Sent through newApiLimited, so it waits for any earlier limited call. A null body and a
        // transport failure both become a new OrderResponse with error set. orderCreated is
        // therefore called in every outcome, and the listener must check isError().
        newApiLimited.createOrder(SystemUtils.getToken(), map).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {

                if (response.body() != null) {
                    SystemUtils.Log(String.valueOf(response.body()));
                    apiCallbacks.orderCreated(response.body());
                } else {
                    SystemUtils.Log("response.body() == null");
                    OrderResponse orderResponse = new OrderResponse();
                    orderResponse.setError(true);

                    apiCallbacks.orderCreated(orderResponse);
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {

                SystemUtils.Log(t.getMessage());
                OrderResponse orderResponse = new OrderResponse();
                orderResponse.setError(true);

                apiCallbacks.orderCreated(orderResponse);
            }
        });
    }

    /**
     * Resolves idCustomer the same way as createOrder but sends a smaller form. It carries the
     * other person's phoneNumber and customerName instead of payment method, card, waypoints,
     * options, low-price marker and oid. LanguageCode goes as a separate argument, and errors map
     * to an OrderResponse with error set, as in createOrder.
     */
    public void createOrderForSomeoneElse(final OrderEntity orderEntity, final ApiCallbacks apiCallbacks) {
        try {
            Realm realm = Realm.getDefaultInstance();
            try {
                ProfileEntity profileEntity = realm.where(ProfileEntity.class).findFirst();
                orderEntity.setIdCustomer(profileEntity.getIdentifier());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("idCustomer", String.valueOf(orderEntity.getIdCustomer()));
        map.put("cityId", String.valueOf(orderEntity.getCityId()));
        map.put("addressStart", orderEntity.getAddressStart());
        map.put("latitudeStart", String.valueOf(orderEntity.getLatitudeStart()));
        map.put("longitudeStart", String.valueOf(orderEntity.getLongitudeStart()));
        map.put("addressFinish", orderEntity.getAddressFinish());
        map.put("latitudeFinish", String.valueOf(orderEntity.getLatitudeFinish()));
        map.put("longitudeFinish", String.valueOf(orderEntity.getLongitudeFinish()));
        map.put("carType", orderEntity.getCarType());
        map.put("priceMultiplier", String.valueOf(orderEntity.getPriceMultiplier()));
        map.put("comment", orderEntity.getComment());
        map.put("estimatedPrice", String.valueOf(orderEntity.getEstimatedPrice()));
        map.put("phoneNumber", orderEntity.getPhoneNumber());
        map.put("customerName", orderEntity.getCustomerName());
        map.put("shouldDriverCall", String.valueOf(orderEntity.isShouldDriverCall()));

        newApiLimited.createOrderForSomeoneElse(SystemUtils.getToken(), LanguageCode, map).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {

                if (response.body() != null) {
                    SystemUtils.Log(String.valueOf(response.body()));
                    apiCallbacks.orderCreated(response.body());
                } else {
                    SystemUtils.Log("response.body() == null");
                    OrderResponse orderResponse = new OrderResponse();
                    orderResponse.setError(true);

                    apiCallbacks.orderCreated(orderResponse);
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {

                SystemUtils.Log(t.getMessage());
                OrderResponse orderResponse = new OrderResponse();
                orderResponse.setError(true);

                apiCallbacks.orderCreated(orderResponse);
            }
        });
    }

    /**
     * The passenger's position goes with the cancel request. The condition groups as (no fine
     * permission and no coarse permission) or no fused client. When either holds, zeros are sent
     * at once; otherwise the last known location is read first.
     */
    public void cancelOrder(final int orderId, final ApiCallbacks apiCallbacks) {
        final Map<String, Double> passengerPosition = new HashMap<>();

        if (ActivityCompat.checkSelfPermission(App.getInstance().getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(App.getInstance().getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || GPSLocationManager.getInstance().getmFusedLocationClient() == null) {
            passengerPosition.put("latitude",  0.0);
            passengerPosition.put("longitude",  0.0);

            // Both branches handle the reply identically, so a change to one has to be made in the
            // other. orderClosed is called only for a non-null body without the error flag. An
            // error flag, a null body or a transport failure gives orderClosingFailed.
            newApiLimited.cancelOrder(SystemUtils.getToken(), orderId, passengerPosition).enqueue(new Callback<OrderResponse>() {
                @Override
                public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                    SystemUtils.Log(String.valueOf(response.body()));
                    if (response.body() != null && !response.body().isError()) {
                        apiCallbacks.orderClosed();
                    } else {
                        apiCallbacks.orderClosingFailed();
                    }
                }

                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    SystemUtils.Log(String.valueOf(call));
                    apiCallbacks.orderClosingFailed();
                }
            });
            return;
        }
        // Without an executor the Task listener runs on the main thread. A failed task or a null
        // last location falls back to zeros, so the request is sent in every case.
        GPSLocationManager.getInstance().getmFusedLocationClient().getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    passengerPosition.put("latitude",  task.getResult().getLatitude());
                    passengerPosition.put("longitude",  task.getResult().getLongitude());

                } else {
                    passengerPosition.put("latitude", 0.0);
                    passengerPosition.put("longitude",  0.0);

                }
                newApiLimited.cancelOrder(SystemUtils.getToken(), orderId, passengerPosition).enqueue(new Callback<OrderResponse>() {
                    @Override
                    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {

                        SystemUtils.Log(String.valueOf(response.body()));
                        if (response.body() != null && !response.body().isError()) {
                            apiCallbacks.orderClosed();
                        } else {
                            apiCallbacks.orderClosingFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderResponse> call, Throwable t) {

                        SystemUtils.Log(String.valueOf(call));
                        apiCallbacks.orderClosingFailed();
                    }
                });
            }
        });
    }

    /**
     * The Realm is closed only after the map is filled, because profileEntity is a managed object
     * that cannot be read once its Realm is closed. With no stored profile, idCustomer is left
     * out.
     */
    public void addRating(final int orderId, String rate, String driverComment, final ApiCallbacks apiCallbacks) {
        Realm realm = Realm.getDefaultInstance();
        ProfileEntity profileEntity = realm.where(ProfileEntity.class).findFirst();

        HashMap<String, String> map = new HashMap<>();
        map.put("id", Integer.toString(orderId));
        if (profileEntity != null) {
            map.put("idCustomer", String.valueOf(profileEntity.getIdentifier()));
        }
        map.put("rating", rate);
        map.put("ratingComment", driverComment);

        Call<ApiError> call = apiLimited.addRating(SystemUtils.getToken(), LanguageCode, map);
        realm.close();

        // ratingAdded() is called for a reply of any status and for a transport failure alike, so
        // the listener cannot tell them apart.
        call.enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {

                SystemUtils.Log(String.valueOf(response.body()));
                apiCallbacks.ratingAdded();
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {

                apiCallbacks.ratingAdded();
                SystemUtils.Log(String.valueOf(call));
            }
        });
    }

    /**
     * A null body, the error flag and a transport failure all give orderLoaded(null); only a clean
     * body gives its OrderEntity.
     */
    public void getOrder(int orderId, final ApiCallbacks apiCallbacks) {
        newApi.getOrder(SystemUtils.getToken(), orderId, LanguageCode).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {

                if (response.body() != null && !response.body().isError()) {
                    apiCallbacks.orderLoaded(response.body().getOrderEntity());
                } else {
                    apiCallbacks.orderLoaded(null);
                }
                SystemUtils.Log(String.valueOf("getOrder" + String.valueOf(response.body())));
            }

            @Override
            public void onFailure(Call<Order> call, Throwable t) {

                apiCallbacks.orderLoaded(null);
                SystemUtils.Log(String.valueOf("getOrder" + t.getMessage()));
            }
        });
    }

    /**
     * Only a body without the error flag and with data reaches activeOrder(); every other case
     * ends in error().
     */
    public void getActiveOrder(final ApiCallbacks callback) {
        newApiLimited.getActiveOrder(SystemUtils.getToken(), LanguageCode).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                OrderResponse orderResponse = response.body();
                if (orderResponse != null && !orderResponse.isError() && orderResponse.getData() != null) {
                    callback.activeOrder(orderResponse);
                } else {
                    //Сервер не вернул данные - активного заказа нет, очищаем локальный заказ.
                    if (orderResponse != null && orderResponse.getData() == null){
                        // The check ignores isError(): a body with error true and no data also
                        // clears the local order, while a null body leaves it in place.
                        OrderEntity.getInstance().remove();
                    }
                    // The error text is the server description, or "orderResponse==null" when
                    // there was no body.
                    Throwable throwable = new Throwable(orderResponse != null ? orderResponse.getDescription() : "orderResponse==null");
                    throwable.printStackTrace();
                    callback.error(throwable);
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                t.printStackTrace();
                callback.error(t);
            }
        });
    }

    /**
     * The body is passed to ordersLoaded() even when null. A transport failure goes to
     * orderLoaded(null), a different listener method.
     */
    public void getMyOrders(int limit, final ApiCallbacks apiCallbacks) {
        newApi.getMyOrders(SystemUtils.getToken(), LanguageCode, limit).enqueue(new Callback<OrdersHistory>() {
            @Override
            public void onResponse(Call<OrdersHistory> call, Response<OrdersHistory> response) {

                apiCallbacks.ordersLoaded(response.body());
            }

            @Override
            public void onFailure(Call<OrdersHistory> call, Throwable t) {

                apiCallbacks.orderLoaded(null);
            }
        });
    }

    /**
     * Same handling as getMyOrders for this list, plus logging of the body or the call.
     */
    public void getFriendOrders(int limit, final ApiCallbacks apiCallbacks) {
        newApi.getFriendOrders(SystemUtils.getToken(), LanguageCode, limit).enqueue(new Callback<OrdersHistory>() {
            @Override
            public void onResponse(Call<OrdersHistory> call, Response<OrdersHistory> response) {
                Log.i("TAG", "" + response.body());

                apiCallbacks.ordersLoaded(response.body());
            }

            @Override
            public void onFailure(Call<OrdersHistory> call, Throwable t) {

                apiCallbacks.orderLoaded(null);
                Log.i("TAG", "" + call);
            }
        });
    }

    /**
     * location must not be null, since unlike getNearestCity there is no check. Latitude goes
     * before longitude here. A null body ends silently and a transport failure calls
     * orderLoaded(null).
     */
    public void getNearestCars(final Location location, final ApiCallbacks apiCallbacks) {

        api.getNearestCars(SystemUtils.getToken(), location.getLatitude(), location.getLongitude(), 2, LanguageCode).enqueue(new Callback<CarPositions>() {
            @Override
            public void onResponse(Call<CarPositions> call, Response<CarPositions> response) {
                Log.i("TAG", "" + response.body());

                if (response.body() != null) {
                    apiCallbacks.carsLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<CarPositions> call, Throwable t) {

                apiCallbacks.orderLoaded(null);
                Log.i("TAG", "" + call);
            }
        });
    }

    /**
     * Goes through newApiLimited. The body goes to tariffsLoaded() even when null, and a transport
     * failure also calls tariffsLoaded(null), so null is the listener's failure signal. Failures
     * are also reported through App.Companion.sendCrashlyticsMessage.
     */
    public void getTariffs(int cityId, final ApiCallbacks apiCallbacks) {
        newApiLimited.getTariffs(SystemUtils.getToken(), cityId, LanguageCode).enqueue(new Callback<Tariffs>() {
            @Override
            public void onResponse(Call<Tariffs> call, Response<Tariffs> response) {
                SystemUtils.Log("" + call);
                Log.wtf("newApiLimited_getTariffs", "" + response.body());

                apiCallbacks.tariffsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<Tariffs> call, Throwable t) {
                apiCallbacks.tariffsLoaded(null);
                App.Companion.sendCrashlyticsMessage("" + call);

                Log.wtf("newApiLimited_getTariffs", "" + call);
            }
        });
    }

    /**
     * The token is the last argument of this NewAPI call. The body, possibly null, goes to
     * driverRatingsLoaded(); a transport failure calls orderLoaded(null).
     */
    public void getDriverRatings(Integer offset, Integer limit, final ApiCallbacks apiCallbacks) {
        newApi.getDriverRatings(offset, limit, SystemUtils.getToken()).enqueue(new Callback<DriverRatings>() {
            @Override
            public void onResponse(Call<DriverRatings> call, Response<DriverRatings> response) {
                Log.i("TAG", "" + response.body());

                apiCallbacks.driverRatingsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<DriverRatings> call, Throwable t) {

                apiCallbacks.orderLoaded(null);
                Log.i("TAG", "" + call);
            }
        });
    }

    /**
     * Fire-and-forget: the result is only logged. location must not be null.
     */
    public void updatePosition(Location location) {
        api.updatePosition(SystemUtils.getToken(), location.getLatitude(), location.getLongitude()).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                Log.i("TAG", "" + response.body());
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                Log.i("TAG", "" + call);
            }
        });
    }

    public void canPayByBonus(int customerId, final ApiCallbacks apiCallbacks) {
        api.canPayByBonus(SystemUtils.getToken(), customerId, LanguageCode).enqueue(new Callback<CanPayByBonus>() {
            @Override
            public void onResponse(Call<CanPayByBonus> call, Response<CanPayByBonus> response) {
                // Exceptions thrown by the listener are printed and swallowed.
                try {
                    // A null body is reported as false. A failure only shows a Toast.
                    apiCallbacks.canPayByBonus(response.body() != null && response.body().isCanPayByBonus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CanPayByBonus> call, Throwable t) {
                Toast.makeText(App.getInstance(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Goes through apiLimited. On a non-2xx reply Retrofit leaves body() null and fills
     * errorBody(). That is parsed with a plain Gson, so the listener still gets the server's
     * ApiError. Example: a 400 reply whose JSON has error true and a description yields payByBonus
     * with that ApiError. A parse failure is printed and the listener is not called.
     */
    public void payByBonus(int customerId, final ApiCallbacks apiCallbacks) {
        apiLimited.payByBonus(SystemUtils.getToken(), customerId, LanguageCode).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {

                if (response.errorBody() != null) {
                    try {
                        ApiError bodyError = new GsonBuilder()
                                .create().fromJson(response.errorBody().string(), ApiError.class);

                        apiCallbacks.payByBonus(bodyError);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    try {
                        // A 2xx reply passes its body, possibly null.
                        apiCallbacks.payByBonus(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                Toast.makeText(App.getInstance(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads GeoCityPathManager.cityId at call time, so the city must be set first. Every failure,
     * including a body with getError() true, reports the same fixed message.
     */
    public void canPayByBonusInCity(CallbackGeneric<CanPayByBonusInCityResponse> callback) {
        newApi.canPayByBonusInCity(SystemUtils.getToken(), GeoCityPathManager.cityId).enqueue(new Callback<CanPayByBonusInCityResponse>() {
            @Override
            public void onResponse(Call<CanPayByBonusInCityResponse> call, Response<CanPayByBonusInCityResponse> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().getError()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError("Response is not successful");
                }
            }

            @Override
            public void onFailure(Call<CanPayByBonusInCityResponse> call, Throwable t) {
                callback.onError("Response is not successful");
            }
        });
    }

    /**
     * Stores the support data without notifying anyone. A null body makes the copy throw inside
     * the transaction, which is rolled back and the exception printed. A transport failure shows
     * the message in a Toast.
     */
    public void getSupport(int cityId) {
        api.support(SystemUtils.getToken(), cityId, LanguageCode).enqueue(new Callback<Support>() {
            @Override
            public void onResponse(Call<Support> call, Response<Support> response) {

                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            realm.copyToRealmOrUpdate(response.body().getData());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<Support> call, Throwable t) {
                Toast.makeText(App.getInstance(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * support() is called inside the write transaction, after the copy. The listener runs while
     * the transaction is open, and an exception from it rolls the copy back. A null body makes the
     * copy throw first, so the listener is not called. Transport failures are ignored.
     */
    public void getSupport(int cityId, final ApiCallbacks apiCallbacks) {
        api.support(SystemUtils.getToken(), cityId, LanguageCode).enqueue(new Callback<Support>() {
            @Override
            public void onResponse(Call<Support> call, final Response<Support> response) {

                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            realm.copyToRealmOrUpdate(response.body().getData());
                            apiCallbacks.support(response.body());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<Support> call, Throwable t) {

            }
        });
    }

    /**
     * The listener is called after the Realm step whether or not that step succeeded. A null body
     * makes the copy fail, which is printed, and then promoCode(null) is called. Transport
     * failures are ignored.
     */
    public void getPromoCode(final ApiCallbacks apiCallbacks) {
        api.getPromoCode(SystemUtils.getToken(), LanguageCode).enqueue(new Callback<PromoCode>() {
            @Override
            public void onResponse(Call<PromoCode> call, final Response<PromoCode> response) {

                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            realm.copyToRealmOrUpdate(response.body().getData());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
                apiCallbacks.promoCode(response.body());
            }

            @Override
            public void onFailure(Call<PromoCode> call, Throwable t) { }
        });
    }

    /**
     * The write runs on a new Thread, which opens and closes its own Realm because Realm instances
     * are bound to the thread that opened them. The promo code copy and the profile's promoCode
     * field change in one transaction. With no stored profile, both are rolled back.
     */
    public void updatePromoCode() {
        api.getPromoCode(SystemUtils.getToken(), LanguageCode).enqueue(new Callback<PromoCode>() {
            @Override
            public void onResponse(Call<PromoCode> call, final Response<PromoCode> response) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Realm realm = null;
                        try {
                            realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {

                                    realm.copyToRealmOrUpdate(response.body().getData());
                                    ProfileEntity profileEntity = realm.where(ProfileEntity.class).findFirst();
                                    profileEntity.setPromoCode(response.body().getData().getCode());
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<PromoCode> call, Throwable t) { }
        });
    }

    /**
     * Sends OS version, app version and device model; both the reply and a failure are ignored.
     */
    public void updateDeviceInfo() {
        api.setDeviceInfo(SystemUtils.getToken(), SystemUtils.osVersion(), SystemUtils.appVersion(), SystemUtils.deviceModel(), LanguageCode).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {

            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {

            }
        });
    }

    /**
     * Reports the notification id to the server; the outcome is ignored.
     */
    public void notificationDelivered(String notificationId) {
        api.notificationDelivered(SystemUtils.getToken(), notificationId, LanguageCode).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {

            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {

            }
        });
    }

    /**
     * Same as notificationDelivered, keyed by order id instead.
     */
    public void notificationOrderDelivered(int orderId) {
        api.notificationOrderDelivered(SystemUtils.getToken(), orderId, LanguageCode).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {

            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {

            }
        });
    }

    /**
     * Get Transactions,
     *
     * @param apiCallbacks interface With Success and Error Callback
     */
    public void getTransactions(final ApiCallbacks apiCallbacks) {
        // A null body, such as from a non-2xx reply, becomes error() with "body == null".
        api.getTransaction(SystemUtils.getToken(), LanguageCode).enqueue(new Callback<Transaction>() {
            @Override
            public void onResponse(Call<Transaction> call, Response<Transaction> response) {
                if (response.body() != null) {
                    apiCallbacks.transaction(response.body());
                } else {
                    apiCallbacks.error(new Throwable("body == null"));
                }
            }

            @Override
            public void onFailure(Call<Transaction> call, Throwable t) {
                apiCallbacks.error(t);
            }
        });
    }

    /**
     * Only a non-null body reaches the listener; every other outcome is silent.
     */
    public void settingsCentrifuge(final ApiCallbacks apiCallbacks) {
        api.getSettingsCentrifuge(SystemUtils.getToken(), LanguageCode).enqueue(new Callback<SettingsCentrifuge>() {
            @Override
            public void onResponse(Call<SettingsCentrifuge> call, Response<SettingsCentrifuge> response) {
                if(response.body() != null) {
                    apiCallbacks.settingsCentrifuge(response.body());
                }
            }

            @Override
            public void onFailure(Call<SettingsCentrifuge> call, Throwable t) { }
        });
    }

    /**
     * Device details are gathered before the permission check. Without fine or coarse location
     * permission it returns without sending anything, and a null last location sends nothing
     * either.
     */
    public void sendNotifyOpenApp(Activity activity) {
        String deviceUuid = SystemUtils.getDeviceId();
        String networkType = SystemUtils.getNetworkClass(activity);
        String osVersion = SystemUtils.osVersion();
        String deviceModel = SystemUtils.deviceModel();
        Integer appVersion = SystemUtils.appVersion();
        Integer battery = SystemUtils.getBatteryLevel(activity);
        Integer signalLevel = SystemUtils.getNetworkSignalLevel(activity);

        final Double[] lon = new Double[1];
        final Double[] lat = new Double[1];
        FusedLocationProviderClient mFusedLocationClient  = LocationServices.getFusedLocationProviderClient(activity);
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The success listener is tied to the activity, so it is removed once the activity stops
        // and no report is sent after that. The one-element arrays give the lambda holders it can
        // write to.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, location -> {
                    if (location != null) {
                        lon[0] = location.getLongitude();
                        lat[0] = location.getLatitude();
                        // Reports the app state as "active" with the device data and position; the
                        // reply is ignored.
                        api.sendNotifyOpenApp(SystemUtils.getToken(), deviceUuid, "active", networkType, deviceModel, osVersion, appVersion, battery, signalLevel, lon[0], lat[0]).enqueue(new Callback<ApiError>() {
                            @Override
                            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                            }
                            @Override
                            public void onFailure(Call<ApiError> call, Throwable t) {
                            }
                        });
                    }
                });
    }

    public static void setPromoCode(Activity activity, String promoCode) {
        // The file name must match the one in getPromoCode below. apply() writes asynchronously.
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.dalrevik", Context.MODE_PRIVATE).edit();
        // The Activity only supplies a Context for the preferences.
        editor.putString(PromoCode, promoCode);
        editor.apply();
    }

    /**
     * Returns "" when no promo code has been saved. It reads through the application context, so
     * updateMobileToken can use it without an Activity.
     */
    private static String getPromoCode() {
        SharedPreferences preferences = App.getInstance().getApplicationContext().getSharedPreferences("com.dalrevik", Context.MODE_PRIVATE);
        return preferences.getString(PromoCode, "");
    }


    /**
     * Goes through newApiLimited. A null body becomes fareEstimateFailed with a fixed message. A
     * transport failure is wrapped as the cause of a new Exception, so the original stays
     * reachable through getCause().
     */
    public void getFareEstimate(final double startLat, final double startLon, final double finishLat, final double finishLon,
                                Integer cityId, Double priceMultiplier, String promoCode, final ApiCallbacks apiCallbacks) {
        newApiLimited.getFareEstimate(SystemUtils.getToken(), startLat, startLon, finishLat, finishLon, LanguageCode, cityId, priceMultiplier, promoCode).enqueue(new Callback<FareEstimate>() {
            @Override
            public void onResponse(Call<FareEstimate> call, Response<FareEstimate> response) {
                if (response.body() != null) {
                    apiCallbacks.fareEstimateLoaded(response.body());
                } else {
                    apiCallbacks.fareEstimateFailed(new Exception("response.body() == null"));
                }
            }

            @Override
            public void onFailure(Call<FareEstimate> call, Throwable t) {
                apiCallbacks.fareEstimateFailed(new Exception(t));
            }
        });
    }

    /**
     * The URL is assembled here from PELIAS_URL and passed to the call. lat and lon are passed
     * twice, in the order the NewAPI method takes them. A body with null features reports
     * response.message(), the HTTP reason phrase, which can be empty.
     */
    public void findAutocompletePredictions(String query, double lat, double lon, double radius, final CallbackGeneric<PeliasGeocodeResponse> callback) {
        String url = PELIAS_URL+"autocomplete";
        newApi.findAutocompletePredictions(url, query, lat, lon, radius, lat, lon, LanguageCode).enqueue(new Callback<PeliasGeocodeResponse>() {
            @Override
            public void onResponse(Call<PeliasGeocodeResponse> call, Response<PeliasGeocodeResponse> response) {
                PeliasGeocodeResponse body = response.body();
                if (body != null && body.getFeatures() != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<PeliasGeocodeResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Listener type taken directly by checkLastCharge, getLowPriceMarkers, addDiscount and
     * getDiscount, which call lastCharge, lowPriceMarkers, discount or error on it. The other
     * methods call members of the same names on an ApiCallbacks.
     */
    public interface ApiInterface {
        void address(AddressResponse body);

        void geocodesLoaded(GeoCodeEntity geocodeEntity);

        /**
         * serverProfleState is true when the server returned a profile. deviceTokenState is true
         * when the device's push token differs from the server's, by the rule in
         * ApiManager.getProfile.
         */
        void getProfile(boolean serverProfleState, boolean deviceTokenState, final ProfileEntity profileEntity);

        void addPromo(ApiError body);

        void carsLoaded(CarPositions result);

        void tariffsLoaded(Tariffs result);

        void activeOrder(OrderResponse orderResponse);

        void transaction(Transaction result);

        void support(Support result);

        void payByBonus(ApiError error);

        void canPayByBonus(boolean value);

        void orderLoaded(OrderEntity orderEntity);

        void fail();

        void checkPromoCode(ApiError apiError);

        void error(Throwable error);

        void ordersLoaded(OrdersHistory result);

        void ratingAdded();

        void orderCreated(OrderResponse orderResponse);

        void orderClosed();

        void orderClosingFailed();

        void driverRatingsLoaded(DriverRatings result);

        void profileUpdated(ProfileEntity profile);

        void addressLoaded(GeocoderReverseResponse geocoderResponse);

        void addressLoadedPelias(PeliasGeocodeResponse geocoderResponse);

        void geocode(GeocoderResponse geocoderResponse);

        void updateInfo(UpdateInfo body);

        void discount(Discount model);

        void promoCode(PromoCode promoCode);

        void settingsCentrifuge(SettingsCentrifuge result);

        void fareEstimateLoaded(FareEstimate fareEstimate);

        void fareEstimateFailed(Exception error);

        void onRouteSuccess(RoutesModel result);
        void onRouteFailed();
        void onStickersSuccess(StickerModel result);
        void onStickersFailure();
        void login(LoginResponse body);
        void submitCode(SubmitCode body);
        void photoUploaded(PhotoFile photo);
        void onBuyStickerSuccess();
        void onBuyStickerFailure(String error);
        void onBoughtStickersSuccess(BoughtStickers result);
        void onBoughtStickerFailure();
        void onBoughtStickerCategoriesSuccess(BoughtStickerCategories boughtStickerCategories);
        void onBoughtStickerCategoriesFailure();

        void completeCityModel(CityModel cityModel);

        void getUserCardsSuccess(List<UserCard> userCards);

        void getUserCardsFailure();

        void lastCharge(ApiError body);

        void lowPriceMarkers(LowPriceMarkers lowPriceMarkers);

        void onSupportSuccess();
    }

    /**
     * onError receives text, which can be null when it comes from Throwable.getMessage().
     */
    public interface CallbackGeneric<T> {
        void onSuccess(T result);
        void onError(String error);
    }

    /**
     * Authenticates with staticToken rather than the user's token. The Call is returned so the
     * caller can cancel it. callback may be null, and the body is passed through even when null.
     */
    public Call<CityModel> getAllCities(final ApiCallbacks callback){
        Call<CityModel> r = api.getAllCities(staticToken, LanguageCode);
        r.enqueue(new Callback<CityModel>() {
            @Override
            public void onResponse(Call<CityModel> call, Response<CityModel> response) {
                if(null != callback) callback.completeCityModel(response.body());
            }

            @Override
            public void onFailure(Call<CityModel> call, Throwable t) {
                if(null != callback) callback.error(t);
            }
        });
        return r;
    }

    /**
     * The endpoint is a full URL built from R.string.payments_url, which needs a trailing slash
     * because the path is appended directly. An error flag, a null body and a transport failure
     * all call getUserCardsFailure().
     */
    public void getUserCards(final ApiCallbacks callback) {
        String baseUrl = App.getInstance().getString(R.string.payments_url);
        newApi.getUserCards(baseUrl + "getUserCards", SystemUtils.getToken()).enqueue(new Callback<UserCardResponse>() {
            @Override
            public void onResponse(Call<UserCardResponse> call, Response<UserCardResponse> response) {
                if(response.body() != null && !response.body().isError()) {
                    callback.getUserCardsSuccess(response.body().getData());
                } else {
                    callback.getUserCardsFailure();
                }
            }

            @Override
            public void onFailure(Call<UserCardResponse> call, Throwable t) {
                callback.getUserCardsFailure();
            }
        });
    }

    /**
     * GoGo flavor builds use deleteCardGoGo, others deleteCard. The outcome is only logged, and
     * any HTTP reply, error statuses included, is logged as removed.
     */
    public void deleteCard(int cardId) {
        Call<Object> request;
        if (Flavor.getInstance().isGoGo()) {
            request = newApi.deleteCardGoGo(SystemUtils.getToken(), cardId);
        } else {
            SystemUtils.Log("DELETE XCAR");
            request = newApi.deleteCard(SystemUtils.getToken(), cardId);
        }
        request.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                SystemUtils.Log("Card has been removed successfully " + cardId);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                SystemUtils.Log("Failed to remove card " + cardId);
            }
        });
    }

    /**
     * Sends only the route, waypoints, fixed-price flag, comment and options; the order id goes as
     * its own argument. No body, or a body without data, gives error() with a Throwable whose
     * message is null. With data, isError() picks orderLoaded or error with the description.
     */
    public void editOrder(final OrderEntity orderEntity, final ApiCallbacks apiCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("addressStart", orderEntity.getAddressStart());
        map.put("latitudeStart", String.valueOf(orderEntity.getLatitudeStart()));
        map.put("longitudeStart", String.valueOf(orderEntity.getLongitudeStart()));
        map.put("addressFinish", orderEntity.getAddressFinish());
        map.put("latitudeFinish", String.valueOf(orderEntity.getLatitudeFinish()));
        map.put("longitudeFinish", String.valueOf(orderEntity.getLongitudeFinish()));
        map.put("waypoints", new Gson().toJson(orderEntity.getWaypoints()));
        map.put("isFixedPrice", String.valueOf(orderEntity.isFixedPrice()));
        map.put("comment", orderEntity.getComment());

        Map<String, Object> options = new HashMap<>();
        options.put("porch", orderEntity.getCommentOptions().getPorchNum());
        options.put("conditioner", orderEntity.getCommentOptions().isAirConditioner());
        options.put("pet", orderEntity.getCommentOptions().isWithPet());
        options.put("english", orderEntity.getCommentOptions().isEnglishDriver());
        options.put("additionalInfo", orderEntity.getCommentOptions().getAdditionalComment());
        map.put("options", new Gson().toJson(options));
        Log.d(TAG, "editOrder: " + map.get("isFixedPrice"));

        newApi.editOrder(orderEntity.getId(), SystemUtils.getToken(), map).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {

                if (response.body() != null && response.body().getData() != null) {
                    SystemUtils.Log(String.valueOf(response.body()));
                    if (!response.body().isError()) {
                        apiCallback.orderLoaded(response.body().getData());
                    } else {
                        apiCallback.error(new Throwable(response.body().getDescription()));
                    }
                } else {
                    SystemUtils.Log("response.body() == null");
                    apiCallback.error(new Throwable());
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {

                SystemUtils.Log(t.getMessage());
                apiCallback.error(t);
            }
        });
    }

    /**
     * URL example: for cityId 12 and LanguageCode "ru", the path after payments_url is
     * "checkLastCharge/12/ru". The body goes to lastCharge() even when null.
     */
    public void checkLastCharge(int cityId, final ApiInterface callback) {
        String baseUrl = App.getInstance().getString(R.string.payments_url);
        newApi.checkLastCharge(baseUrl + "checkLastCharge/" + cityId + "/" + LanguageCode, SystemUtils.getToken()).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                callback.lastCharge(response.body());
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                callback.error(t);
            }
        });
    }

    /**
     * Goes through newApiLimited. The error flag and a null body both become error() with the same
     * "body==null" text.
     */
    public void getLowPriceMarkers(int idCustomer, double latitude, double longitude, final ApiInterface callback) {
        newApiLimited.getLowPriceMarkers(SystemUtils.getToken(), idCustomer, latitude, longitude).enqueue(new Callback<LowPriceMarkers>() {
            @Override
            public void onResponse(Call<LowPriceMarkers> call, Response<LowPriceMarkers> response) {
                if (response.body() != null && !response.body().isError()) {
                    callback.lowPriceMarkers(response.body());
                } else {
                    callback.error(new Throwable("body==null"));
                }
            }

            @Override
            public void onFailure(Call<LowPriceMarkers> call, Throwable t) {
                // A transport failure is printed and reported through error().
                t.printStackTrace();
                callback.error(t);
            }
        });
    }

    /**
     * Goes through newApiLimited, with the code as a separate argument. Without a body, the error
     * text falls back to the alert_buy_sticker_error_title resource.
     */
    public void addDiscount(String code, final ApiInterface callback) {
        String baseUrl = App.getInstance().getString(R.string.payments_url);
        newApiLimited.addDiscount(baseUrl + "customer-discount", SystemUtils.getToken(), code).enqueue(new Callback<DiscountResponse>() {

            @Override
            public void onResponse(Call<DiscountResponse> call, Response<DiscountResponse> response) {
                if(response.body() != null && !response.body().isError()) {
                    callback.discount(response.body().getModel());
                } else {
                    callback.error(new Throwable(
                        response.body() != null ?
                            response.body().getDescription() :
                            App.getInstance().getString(R.string.alert_buy_sticker_error_title)
                    ));
                }
            }

            @Override
            public void onFailure(Call<DiscountResponse> call, Throwable t) {
                callback.error(t);
            }
        });
    }

    /**
     * Any server-side failure is reported with the fixed text "error"; only a transport failure
     * passes a real exception.
     */
    public void getDiscount(final ApiInterface callback) {
        String baseUrl = App.getInstance().getString(R.string.payments_url);

        newApiLimited.getDiscount(baseUrl + "discount", SystemUtils.getToken()).enqueue(new Callback<DiscountResponse>() {

            @Override
            public void onResponse(Call<DiscountResponse> call, Response<DiscountResponse> response) {
                if(response.body() != null && !response.body().isError()) {
                    callback.discount(response.body().getModel());
                } else {
                    callback.error(new Throwable("error"));
                }
            }

            @Override
            public void onFailure(Call<DiscountResponse> call, Throwable t) {
                callback.error(t);
            }
        });
    }

    /**
     * Sends the message as the body field. A null body and an error flag are both reported with
     * one fixed message.
     */
    public void sendSupportRequest(String supportMessage, final ApiCallbacks callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("body", supportMessage);

        newApi.sendSupportRequest(SystemUtils.getToken(), map).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                ApiError apiError = response.body();

                if(apiError != null && !apiError.isError()) {
                    callback.onSupportSuccess();
                } else {
                    callback.error(new Throwable("!response.isSuccessful()"));
                }
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                callback.error(t);
            }
        });
    }

    /**
     * Here the user token goes inside the form as customerToken rather than as a separate
     * argument. A server error passes its description, and a missing body falls back to
     * alert_buy_sticker_error_title.
     */
    public void getAddCardConfiguration(CallbackGeneric<AddCardResponse> callback) {
        String baseUrl = App.getInstance().getString(R.string.payments_url);
        Map<String, String> form = new HashMap<>();
        form.put("customerToken", SystemUtils.getToken());

        newApi.getAddCardConfigurations(baseUrl + "createCard", form).enqueue(new Callback<AddCardResponse>() {
            @Override
            public void onResponse(Call<AddCardResponse> call, Response<AddCardResponse> response) {
                AddCardResponse addCardResponse = response.body();

                if(addCardResponse != null && !addCardResponse.isError()) {
                    callback.onSuccess(addCardResponse);
                } else {
                    callback.onError(addCardResponse != null ? addCardResponse.getDescription() : App.getInstance().getString(R.string.alert_buy_sticker_error_title));
                }
            }

            @Override
            public void onFailure(Call<AddCardResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Coordinates go as longitude,latitude pairs joined by ';'. Example: points (55.75, 37.61) and
     * (55.76, 37.62) build "37.61,55.75;37.62,55.76;", and substring drops the last ';'. points
     * must not be empty, since substring(0, -1) would throw before any request.
     */
    public void getRoute(List<com.google.android.gms.maps.model.LatLng> points, final ApiCallbacks callback) {
        String coordinatesText = "";
        for (com.google.android.gms.maps.model.LatLng point : points) {
            coordinatesText += point.longitude +","+point.latitude +";";
        }
        String url = GOGO_ROUTES_URL + coordinatesText.substring(0, coordinatesText.length()-1);
        api.getRoute(url, true).enqueue(new Callback<RoutesModel>() {
            @Override
            public void onResponse(Call<RoutesModel> call, Response<RoutesModel> response) {

                if (response.body() != null) {
                    callback.onRouteSuccess(response.body());

                } else {
                    callback.onRouteFailed();
                }
            }

            @Override
            public void onFailure(Call<RoutesModel> call, Throwable t) {
                callback.onRouteFailed();

            }
        });
    }

    /**
     * Unlike the categoryId overload, this one reports through ApiCallbacks without a message. An
     * error flag, a null body and a transport failure all call onStickersFailure().
     */
    public void getStickers(final ApiCallbacks callback) {
        api.getStickers(SystemUtils.getToken()).enqueue(new Callback<StickerModel>() {
            @Override
            public void onResponse(Call<StickerModel> call, Response<StickerModel> response) {

                if(response.body() != null && !response.body().isError()) {
                    callback.onStickersSuccess(response.body());

                } else {
                    callback.onStickersFailure();
                }
            }

            @Override
            public void onFailure(Call<StickerModel> call, Throwable t) {
                callback.onStickersFailure();
            }
        });
    }

    /**
     * On a null body or an error flag, onError gets response.toString(). That describes the HTTP
     * reply (protocol, code, message, URL), not the server's description.
     */
    public void checkPhoneNumber(String phone, CallbackGeneric<CheckPhoneNumResponse> callback) {
        newApi.checkNumber(SystemUtils.getToken(), phone).enqueue(new Callback<CheckPhoneNumResponse>() {
            @Override
            public void onResponse(Call<CheckPhoneNumResponse> call, Response<CheckPhoneNumResponse> response) {
                CheckPhoneNumResponse checkPhoneNumResponse = response.body();
                if (checkPhoneNumResponse != null && !checkPhoneNumResponse.isError()) {
                    callback.onSuccess(checkPhoneNumResponse);
                } else {
                    callback.onError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<CheckPhoneNumResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * A server error passes its description, and a missing body falls back to
     * alert_buy_sticker_error_title. A transport failure passes the exception message.
     */
    public void buySticker(int stickerId, final ApiCallbacks callback) {
        api.buySticker(SystemUtils.getToken(), stickerId).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                if(response.body() != null && !response.body().isError()) {
                    callback.onBuyStickerSuccess();

                } else {
                    callback.onBuyStickerFailure(response.body() != null
                            ? response.body().getDescription()
                            : App.getInstance().getString(R.string.alert_buy_sticker_error_title));
                }
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                callback.onBuyStickerFailure(t.getMessage());
            }
        });
    }

    /**
     * Every failure, with or without a body, calls onBoughtStickerFailure().
     */
    public void getBoughtStickers(int stickerId, final ApiCallbacks callback) {
        api.getBoughtStickers(SystemUtils.getToken(), stickerId).enqueue(new Callback<BoughtStickers>() {
            @Override
            public void onResponse(Call<BoughtStickers> call, Response<BoughtStickers> response) {
                if(response.body() != null && !response.body().isError()) {
                    callback.onBoughtStickersSuccess(response.body());

                } else {
                    callback.onBoughtStickerFailure();
                }
            }

            @Override
            public void onFailure(Call<BoughtStickers> call, Throwable t) {

                callback.onBoughtStickerFailure();
            }
        });
    }

    /**
     * Same mapping as getBoughtStickers.
     */
    public void getBoughtStickerCategories(final ApiCallbacks callback) {
        api.getBoughtStickerCategories(SystemUtils.getToken()).enqueue(new Callback<BoughtStickerCategories>() {
            @Override
            public void onResponse(Call<BoughtStickerCategories> call, Response<BoughtStickerCategories> response) {
                if(response.body() != null && !response.body().isError()) {
                    callback.onBoughtStickerCategoriesSuccess(response.body());
                } else {
                    callback.onBoughtStickerCategoriesFailure();
                }
            }

            @Override
            public void onFailure(Call<BoughtStickerCategories> call, Throwable t) {
                callback.onBoughtStickerCategoriesFailure();
            }
        });
    }

    /**
     * Bypasses Retrofit: the call goes through okHttpClient directly. The callback therefore runs
     * on an OkHttp background thread, not the main thread, and the BODY logger records the
     * exchange.
     */
    public void sendGetRequest(String url, okhttp3.Callback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        okHttpClient.newCall(builder.build()).enqueue(callback);
    }

    /**
     * Non-2xx replies are parsed from errorBody(). A parsed ApiError with a description is passed
     * on by its own error flag, so an error body with error false still counts as success. One
     * without a description gives "bodyError==null". Example: a 402 reply whose JSON has error
     * true and description X calls onError(X). An IOException while reading is reported as its
     * message.
     */
    public void checkFine(CallbackGeneric<ApiError> callback) {
        newApi.checkFine(SystemUtils.getToken()).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                if(response.body() != null) {
                    if(!response.body().isError()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getDescription());
                    }
                } else {
                    try {
                        ApiError apiError = new Gson().fromJson(response.errorBody().string(), ApiError.class);
                        if (apiError != null && apiError.getDescription() != null) {
                            if(apiError.isError()){
                                callback.onError(apiError.getDescription());
                            } else {
                                callback.onSuccess(apiError);
                            }
                        } else {
                            callback.onError("bodyError==null");
                        }
                    } catch (IOException e) {
                        callback.onError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Same reply handling as checkFine, for the fine with this id.
     */
    public void payFine(String fineId, CallbackGeneric<ApiError> callback) {
        newApi.payFine(SystemUtils.getToken(), fineId).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                if(response.body() != null) {
                    if(!response.body().isError()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getDescription());
                    }
                } else {
                    try {
                        ApiError apiError = new Gson().fromJson(response.errorBody().string(), ApiError.class);
                        if (apiError != null && apiError.getDescription() != null) {
                            if(apiError.isError()){
                                callback.onError(apiError.getDescription());
                            } else {
                                callback.onSuccess(apiError);
                            }
                        } else {
                            callback.onError("bodyError==null");
                        }
                    } catch (IOException e) {
                        callback.onError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * validateResponse decides the outcome. A null result means success, and the body goes to
     * onSuccess; any other value is the error text.
     */
    public void getAlert(int id, CallbackGeneric<AlertResponse> callback) {
        newApi.getAlert(SystemUtils.getToken(), id, LanguageCode).enqueue(new Callback<AlertResponse>() {
            @Override
            public void onResponse(Call<AlertResponse> call, Response<AlertResponse> response) {
                String errorText = validateResponse(response);

                if(errorText == null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(errorText);
                }
            }

            @Override
            public void onFailure(Call<AlertResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * A non-2xx reply and a 2xx reply without a body both report "onResponse: NULL". The version
     * sent is SystemUtils.appVersion().
     */
    public void checkVersion(CallbackGeneric<VersionResponse> callback) {
        newApi.getVersionStatus(SystemUtils.appVersion(), "android").enqueue(new Callback<VersionResponse>() {
            @Override
            public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                if (!response.isSuccessful()) {
                    Log.i(TAG, "onResponse: VERSION RESPONSE IS NOT SUCCESS");
                    callback.onError("onResponse: NULL");
                    return;
                }

                if(response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError("onResponse: NULL");
                }
            }

            @Override
            public void onFailure(Call<VersionResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Same outcome mapping as getStickers(int, ...): success, the server description, the
     * not_connected text for no body, or the failure message.
     */
    public void getStickerCategories(FunctionOnSuccess<StickerCategoriesResponse> onSuccess, FunctionOnError onError) {
        api.getStickerCategories(SystemUtils.getToken()).enqueue(new Callback<StickerCategoriesResponse>() {
            @Override
            public void onResponse(Call<StickerCategoriesResponse> call, Response<StickerCategoriesResponse> response) {
                StickerCategoriesResponse body = response.body();
                if (body != null) {
                    if(!body.isError()) {
                        onSuccess.onSuccess(body);
                    } else {
                        onError.onError(body.getDescription());
                    }
                } else {
                    onError.onError(App.getInstance().getString(R.string.not_connected));
                }
            }

            @Override
            public void onFailure(Call<StickerCategoriesResponse> call, Throwable t) {
                onError.onError(t.getMessage());
            }
        });
    }

    /**
     * The body goes to onSuccess() without any check, so it can be null on a non-2xx reply.
     */
    public void getCommentTitles(CallbackGeneric<CommentResponse> callback) {
        newApi.getCommentTitles(SystemUtils.getToken(), LanguageCode).enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Uses GeoCityPathManager.cityId at call time. A non-2xx reply, a missing body and an error
     * flag all report one fixed message.
     */
    public void getCitySettings(CallbackGeneric<CitySettingsResponse> callback) {
        newApi.getCitySettings(SystemUtils.getToken(), GeoCityPathManager.cityId).enqueue(new Callback<CitySettingsResponse>() {
            @Override
            public void onResponse(Call<CitySettingsResponse> call, Response<CitySettingsResponse> response) {
                if(!response.isSuccessful() || response.body() == null || response.body().getError()) {
                    callback.onError("Response is unsuccessful");
                    return;
                }

                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<CitySettingsResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Returns null when the reply is usable, else a message. A 2xx reply with a body and no error
     * flag gives null; without a body it gives not_connected; with the flag it gives its
     * description. A non-2xx reply gives the description parsed from errorBody() with the plain
     * gson field, or not_connected when there is none or reading or parsing fails.
     */
    private <T extends ApiError> String validateResponse(Response<T> response) {
        if(response.isSuccessful()) {
            T apiError = response.body();
            if (apiError == null) {
                return App.getInstance().getString(R.string.not_connected);
            }

            if(apiError.isError()) {
                return apiError.getDescription();
            }

            return null;
        }

        try {
            String bodyError = response.errorBody().string();
            ApiError orderError = gson.fromJson(bodyError, ApiError.class);

            if (orderError.getDescription() != null) {
                return orderError.getDescription();
            }
            return App.getInstance().getString(R.string.not_connected);
        } catch (Exception ex) {
            ex.printStackTrace();
            return App.getInstance().getString(R.string.not_connected);
        }
    }

    /**
     * The id and amount go as separate strings. A server error passes its description, and a
     * missing body falls back to not_connected.
     */
    public void shareCoinByID(String id, String amount, CallbackGeneric<ApiError> callback) {
        newApi.shareCoins(SystemUtils.getToken(),id,amount).enqueue(new Callback<ApiError>() {
            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                ApiError apiError = response.body();
                if (apiError != null && !apiError.isError()) {
                    callback.onSuccess(apiError);
                } else {
                    callback.onError(apiError != null
                            ? apiError.getDescription()
                            : App.getInstance().getString(R.string.not_connected));
                }
            }

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Success half of the pair used by getStickers(int, ...) and getStickerCategories.
     */
    public interface FunctionOnSuccess<T> {
        void onSuccess(T t);
    }

    /**
     * Error half of that pair; the text may be null when it comes from Throwable.getMessage().
     */
    public interface FunctionOnError {
        void onError(String errorMessage);
    }
}
