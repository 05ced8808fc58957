/*
 * Models a ride order as one mutable object: pickup, destination and waypoint coordinates, price
 * and payment details, status and driver data. getInstance() builds an instance by deserializing
 * the stored JSON through OrderShared.get(). Setters change it, and the inherited save methods
 * write it back. Each getInstance() call yields a new object, so edits stay local until saved.
 * Derived methods turn fields into UI values (View visibility constants, localized labels, map
 * LatLng points) and decide from status, fixed price and waypoints whether addresses may be
 * edited. Gson uses the field names as JSON keys except where @SerializedName overrides them, as
 * with commentOptions stored as "options".
 */
package com.dalrevik.models;

import android.view.View;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.fragments.FragmentMain.OrderState;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderEntity extends OrderShared implements Serializable {

    private static final String TAG = "OrderEntity";
    private int idCustomer;
    private int idDriver;
    private int id;
    /**
     * Strings start empty rather than null, so the equals("") and isEmpty() checks below work on a
     * freshly built order whose value was never set.
     */
    private String city = "";
    private String platform = "android";
    private double latitudeStart;
    private double longitudeStart;
    private double latitudeFinish;
    private double longitudeFinish;
    private String addressStart = "";
    private String addressFinish = "";
    /**
     * Stays null until set; getWaypointsLatLng treats null as no waypoints, and copy() shares this
     * same list reference with the source order.
     */
    private List<Address> waypoints;
    /**
     * Serialized under the key "options"; the nested fields use the CommentOptions constants as
     * their keys.
     */
    @SerializedName("options")
    private OptionsComment commentOptions = new OptionsComment();

    private String comment = "";
    private boolean shouldDriverCall;
    private String carType = "";
    /**
     * Zero means never set; getPriceMultiplier reports that case as 1.
     */
    private double priceMultiplier;
    private double estimatedPrice;
    private String paymentError = "";
    private boolean isPayed;
    private DriverInfo driverInfo;
    private OrderInfo orderInfo;
    private boolean predefinedAddress;

    /**
     * Compared against OrderState ordinals in the editability checks, so the stored int depends on
     * the declaration order of that enum.
     */
    private int status;
    private int localStatus;
    private String currencySymbol;
    private String currencyCode;
    private String paymentMethod;
    private String creditCardId;
    /**
     * Boxed, so unlike the int fields it can hold null.
     */
    private Integer lowPriceMarkerId;
    private Tariff tariff;
    private String phoneNumber;
    private String customerName;
    /**
     * Written at most once; see setCityId.
     */
    private int cityId;
    private long timestamp;

    private int oid;
    private boolean isFixedPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * Write-once: a nonzero stored id is never replaced and a zero argument is ignored. Example:
     * starting at 0, setCityId(5) stores 5, then setCityId(7) leaves 5; copy() goes through the
     * same rule.
     */
    public void setCityId(int cityId) {
        if (this.cityId != 0) {
            return;
        }
        if (cityId != 0) {
            this.cityId = cityId;
        }
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    public int getIdCustomer() {
        return idCustomer;
    }

    public void setIdCustomer(int idCustomer) {
        this.idCustomer = idCustomer;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public double getLatitudeStart() {
        return latitudeStart;
    }

    public void setLatitudeStart(double latitudeStart) {
        this.latitudeStart = latitudeStart;
    }

    public double getLongitudeStart() {
        return longitudeStart;
    }

    public void setLongitudeStart(double longitudeStart) {
        this.longitudeStart = longitudeStart;
    }

    public String getAddressStart() {
        return addressStart;
    }

    public void setAddressStart(String addressStart) {
        this.addressStart = addressStart;
    }

    public OptionsComment getCommentOptions() {
        return commentOptions;
    }

    public void setCommentOptions(OptionsComment commentOptions) {
        this.commentOptions = commentOptions;
    }

    public boolean isShouldDriverCall() {
        return shouldDriverCall;
    }

    public void setShouldDriverCall(boolean shouldDriverCall) {
        this.shouldDriverCall = shouldDriverCall;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns View.VISIBLE only for a non-null, non-empty comment and GONE otherwise, so it can be
     * passed straight to a view's visibility.
     */
    public int commentVisibility() {
        if (comment != null && !comment.equals("")) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * Builds a name-to-text map by reflection over the fields declared directly in the runtime
     * class, so inherited OrderShared fields are left out. Statics count too: TAG gives
     * "TAG"="OrderEntity". Primitives are boxed, so id 0 gives "id"="0". Null fields and status
     * are skipped, and each kept pair is also printed to standard output.
     */
    public HashMap<String, String> getFieldMap() {

        HashMap<String, String> hashTable = new HashMap<>();

        Class cls = this.getClass();
        for (Field field : cls.getDeclaredFields()) {
            // Lets get() read the private fields; if access still fails, value stays null and the
            // field is skipped.
            field.setAccessible(true);
            Object value = null;
            try {
                value = field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (value != null && !field.getName().equals("status")) {
                // Lists and nested objects such as waypoints or driverInfo become their toString()
                // text, not nested entries.
                hashTable.put(field.getName(), value.toString());
                System.out.println(field.getName() + "=" + value);
            }
        }
        return hashTable;
    }

    public double getLatitudeFinish() {
        return latitudeFinish;
    }

    public void setLatitudeFinish(double latitudeFinish) {
        this.latitudeFinish = latitudeFinish;
    }

    public double getLongitudeFinish() {
        return longitudeFinish;
    }

    public void setLongitudeFinish(double longitudeFinish) {
        this.longitudeFinish = longitudeFinish;
    }

    public String getAddressFinish() {
        return addressFinish;
    }

    public void setAddressFinish(String addressFinish) {
        this.addressFinish = addressFinish;
    }

    /**
     * Builds the point without any check, so an unset start gives (0,0); getStartPoint rejects
     * that case instead.
     */
    public LatLng getAddressStartCoordinates() {
        return new LatLng(latitudeStart, longitudeStart);
    }

    public LatLng getAddressFinishCoordinates() {
        return new LatLng(latitudeFinish, longitudeFinish);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getIdDriver() {
        return idDriver;
    }

    public void setIdDriver(int idDriver) {
        this.idDriver = idDriver;
    }

    public double getPriceMultiplier() {
        // A never-set 0 becomes 1, e.g. 0 -> 1 while 1.5 stays 1.5.
        return priceMultiplier == 0 ? 1 : priceMultiplier;
    }

    public void setPriceMultiplier(double priceMultiplier) {
        this.priceMultiplier = priceMultiplier;
    }

    public double getEstimatedPrice() {
        return estimatedPrice;
    }

    public void setEstimatedPrice(double estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public String getPaymentError() {
        return paymentError;
    }

    public void setPaymentError(String paymentError) {
        this.paymentError = paymentError;
    }

    public boolean getIsPayed() {
        return isPayed;
    }

    public void setIsPayed(boolean isPayed) {
        this.isPayed = isPayed;
    }

    /**
     * Throws a plain Exception if either coordinate is exactly 0, e.g. (0, 37.6) fails although
     * only latitude is zero, so callers must catch it.
     */
    public LatLng getStartPoint() throws Exception {
        if ((latitudeStart == 0) || (longitudeStart == 0)) {
            throw new Exception("LatLng can't be zero");
        }
        return new LatLng(latitudeStart, longitudeStart);
    }

    public LatLng getFinishPoint() throws Exception {
        if ((latitudeFinish == 0) || (longitudeFinish == 0)) {
            throw new Exception("LatLng can't be zero");
        }
        return new LatLng(latitudeFinish, longitudeFinish);
    }

    /**
     * Returns an empty list when waypoints is null. Otherwise it converts the waypoints in order
     * and throws on the first one with a zero coordinate, dropping the points already built.
     */
    public List<LatLng> getWaypointsLatLng() throws Exception {

        List<LatLng> latLngList = new ArrayList<>();

        if (waypoints != null) {
            for (int i = 0; i < waypoints.size(); i++) {
                if ((waypoints.get(i).realmGet$latitude() == 0) || (waypoints.get(i).realmGet$longitude() == 0)) {
                    throw new Exception("LatLng can't be zero");
                }
                latLngList.add(new LatLng(waypoints.get(i).realmGet$latitude(), waypoints.get(i).realmGet$longitude()));
            }
        }
        return latLngList;
    }

    /**
     * An empty destination shows the address_in_city_hint string instead of a blank address.
     */
    public String formattedAddressFinish() {
        if (addressFinish.equals("")) {
            return App.getInstance().getString(R.string.address_in_city_hint);
        }
        return addressFinish;
    }

    /**
     * VISIBLE only when a non-empty payment error is present, so the error view stays hidden for
     * null or "".
     */
    public int getPaymentErrorVisibility() {
        if (paymentError != null && !paymentError.equals("")) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Either branch yields true only when status is WAITING_DRIVER or SUBMITTED and the price is
     * not fixed, so the result depends on status and isFixedPrice alone.
     */
    public boolean isAddressStartEditable() {
        if (status == OrderState.WAITING_DRIVER.ordinal() ||
                (status == OrderState.SUBMITTED.ordinal() && !getAddressFinish().isEmpty())) {
            return !isFixedPrice();
        }
        return (status == OrderState.WAITING_DRIVER.ordinal() ||
                status == OrderState.SUBMITTED.ordinal()) && !isFixedPrice();
    }

    /**
     * Predefined addresses are never editable. With waypoints present, it returns true even for a
     * fixed price in two cases: the status is WAITING_DRIVER, SUBMITTED, DRIVER_CAME or IN_PROCESS
     * and there is at least one waypoint, or the finish address is empty. Every other case falls
     * back to: one of those four statuses and not a fixed price.
     */
    public boolean isAddressFinishEditable() {
        if (predefinedAddress) {
            return false;
        }

        try {
            // && binds tighter than ||, so this reads waypoints != null && ((status in the four
            // states && size != 0) || finish empty). Example: null waypoints with an empty finish
            // skips this branch and the fallback decides.
            if (getWaypoints() != null && ((status == OrderState.WAITING_DRIVER.ordinal() ||
                    status == OrderState.SUBMITTED.ordinal() ||
                    status == OrderState.DRIVER_CAME.ordinal() ||
                    status == OrderState.IN_PROCESS.ordinal())
                    && getWaypoints().size() != 0
                    || getAddressFinish().isEmpty())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (status == OrderState.WAITING_DRIVER.ordinal() ||
                status == OrderState.SUBMITTED.ordinal() ||
                status == OrderState.DRIVER_CAME.ordinal() ||
                status == OrderState.IN_PROCESS.ordinal())
                && !isFixedPrice();
    }

    /**
     * Each call deserializes a new object from preferences, so changes made on one instance are
     * seen by another getInstance() only after a save.
     */
    public static OrderEntity getInstance() {
        return OrderEntity.get();
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Null gives an empty string. CREDIT_CARD and BONUS get their own labels, while CASH and any
     * other value, SBERBANK_ONLINE included, show the cash label.
     */
    public String formattedPaymentMethod() {

        String text;
        if (paymentMethod == null) {
            return "";
        }

        switch (paymentMethod) {
            case PaymentMethod.CREDIT_CARD:
                text = App.getInstance().getString(R.string.payment_card);
                break;
            case PaymentMethod.BONUS:
                text = App.getInstance().getString(R.string.payment_by_bonus);
                break;
            case PaymentMethod.CASH:
            default:
                text = App.getInstance().getString(R.string.payment_cash);
        }

        return text;
    }

    public String getCreditCardId() {
        return creditCardId;
    }

    public void setCreditCardId(String creditCardId) {
        this.creditCardId = creditCardId;
    }

    public Integer getLowPriceMarkerId() {
        return lowPriceMarkerId;
    }

    public void setLowPriceMarkerId(Integer lowPriceMarkerId) {
        this.lowPriceMarkerId = lowPriceMarkerId;
    }

    /**
     * Reads the same field as getIsPayed; setPayed and setIsPayed also write that one field.
     */
    public boolean isPayed() {
        return this.isPayed;
    }

    /**
     * True only when both phoneNumber and customerName are non-null; empty strings still count as
     * set.
     */
    public boolean isForSomeoneElse() {
        return phoneNumber != null && customerName != null;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setPayed(boolean payed) {
        isPayed = payed;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Tariff getTariff() {
        return tariff;
    }

    public void setTariff(Tariff tariff) {
        this.tariff = tariff;
    }

    public List<Address> getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(List<Address> waypoints) {
        this.waypoints = waypoints;
    }

    public boolean isPredefinedAddress() {
        return predefinedAddress;
    }

    public void setPredefinedAddress(boolean predefinedAddress) {
        this.predefinedAddress = predefinedAddress;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the OrderEntity that created
     * it.
     */
    public class OptionsComment implements Serializable {
        @SerializedName(CommentOptions.PORCH)
        private String porchNum = "";

        @SerializedName(CommentOptions.CONDITIONER)
        private boolean airConditioner;

        @SerializedName(CommentOptions.PET)
        private boolean withPet;

        @SerializedName(CommentOptions.ENGLISH)
        private boolean englishDriver;

        @SerializedName(CommentOptions.ADDITIONALINFO)
        private String additionalComment = "";

        public String getPorchNum() {
            return porchNum;
        }

        public void setPorchNum(String porchNum) {
            this.porchNum = porchNum;
        }

        public boolean isAirConditioner() {
            return airConditioner;
        }

        public void setAirConditioner(boolean airConditioner) {
            this.airConditioner = airConditioner;
        }

        public boolean isWithPet() {
            return withPet;
        }

        public void setWithPet(boolean withPet) {
            this.withPet = withPet;
        }

        public boolean isEnglishDriver() {
            return englishDriver;
        }

        public void setEnglishDriver(boolean englishDriver) {
            this.englishDriver = englishDriver;
        }

        public String getAdditionalComment() {
            return additionalComment;
        }

        public void setAdditionalComment(String additionalComment) {
            this.additionalComment = additionalComment;
        }
    }

    /**
     * Copies most fields from src onto this order. waypoints, driverInfo, orderInfo and tariff are
     * shared by reference, not duplicated. cityId is taken only while this order's cityId is still
     * 0. priceMultiplier arrives through getPriceMultiplier, so a source value of 0 is stored as
     * 1. phoneNumber, customerName, commentOptions, predefinedAddress and isFixedPrice are not
     * copied.
     */
    public void copy(OrderEntity src) {
        this.setAddressFinish(src.getAddressFinish());
        this.setAddressStart(src.getAddressStart());
        this.setWaypoints(src.getWaypoints());
        this.setCarType(src.getCarType());
        this.setCity(src.getCity());
        this.setCityId(src.getCityId());
        this.setComment(src.getComment());
        this.setShouldDriverCall(src.isShouldDriverCall());
        this.setCurrencyCode(src.getCurrencyCode());
        this.setCurrencySymbol(src.getCurrencySymbol());
        this.setDriverInfo(src.getDriverInfo());
        this.setIdCustomer(src.getIdCustomer());
        this.setIdDriver(src.getIdDriver());
        this.setEstimatedPrice(src.getEstimatedPrice());
        this.setLatitudeStart(src.getLatitudeStart());
        this.setLongitudeStart(src.getLongitudeStart());
        this.setLatitudeFinish(src.getLatitudeFinish());
        this.setLongitudeFinish(src.getLongitudeFinish());
        this.setOrderInfo(src.getOrderInfo());
        this.setLocalStatus(src.getLocalStatus());
        this.setPriceMultiplier(src.getPriceMultiplier());
        this.setEstimatedPrice(src.getEstimatedPrice());
        this.setPaymentError(src.getPaymentError());
        this.setIsPayed(src.getIsPayed());
        this.setTimestamp(src.getTimestamp());
        this.setId(src.getId());
        this.setPlatform(src.getPlatform());
        this.setStatus(src.getStatus());
        this.setPaymentMethod(src.getPaymentMethod());
        this.setCreditCardId(src.getCreditCardId());
        this.setLowPriceMarkerId(src.getLowPriceMarkerId());
        this.setTariff(src.getTariff());
        this.setOid(src.oid);
    }

    public boolean isFixedPrice() {
        return isFixedPrice;
    }

    public void setFixedPrice(boolean fixedPrice) {
        isFixedPrice = fixedPrice;
    }

    /**
     * Meant for logs; oid, isFixedPrice, predefinedAddress and commentOptions do not appear in the
     * text.
     */
    @Override
    public String toString() {
        return "OrderEntity{" +
                "idCustomer=" + idCustomer +
                ", idDriver=" + idDriver +
                ", id=" + id +
                ", city='" + city + '\'' +
                ", platform='" + platform + '\'' +
                ", latitudeStart=" + latitudeStart +
                ", longitudeStart=" + longitudeStart +
                ", latitudeFinish=" + latitudeFinish +
                ", longitudeFinish=" + longitudeFinish +
                ", addressStart='" + addressStart + '\'' +
                ", addressFinish='" + addressFinish + '\'' +
                ", waypoints=" + waypoints +
                ", comment='" + comment + '\'' +
                ", shouldDriverCall=" + shouldDriverCall +
                ", carType='" + carType + '\'' +
                ", priceMultiplier=" + priceMultiplier +
                ", estimatedPrice=" + estimatedPrice +
                ", paymentError='" + paymentError + '\'' +
                ", isPayed=" + isPayed +
                ", driverInfo=" + driverInfo +
                ", orderInfo=" + orderInfo +
                ", status=" + status +
                ", localStatus=" + localStatus +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", creditCardId='" + creditCardId + '\'' +
                ", lowPriceMarkerId=" + lowPriceMarkerId +
                ", tariff=" + tariff +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", customerName='" + customerName + '\'' +
                ", cityId=" + cityId +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Source-retained annotation used only to hold payment method strings; because they are
     * compile-time constants they can serve as case labels in formattedPaymentMethod.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentMethod {
        String CASH = "cash";
        String CREDIT_CARD = "credit_card";
        String SBERBANK_ONLINE = "sberbank_online";
        String BONUS = "bonus";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentOptions {
        String PORCH = "porch";
        String CONDITIONER = "conditioner";
        String PET = "pet";
        String ENGLISH = "english";
        String ADDITIONALINFO = "additionalInfo";
    }
}
