/*
 * Stores one sticker item as a Realm object keyed by id, with its city, availability, remaining
 * count, texts, start and expiry dates, preview icon and text styling, price and type. Besides the
 * delegating accessors, three methods build display strings from app resources: a pluralised
 * remaining count, a validity range from the two dates, and a buy label containing the price.
 * These reach resources through App.getInstance() instead of taking a Context, so they depend on
 * that call returning a usable instance. Dates and price stay strings, and only the dates pass
 * through StringFormatter.formatDate.
 */
package com.dalrevik.models;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.utils.StringFormatter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrevik_models_StickerItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Unlike the place and profile models, this class does not implement Serializable.
 */
public class StickerItem extends RealmObject implements com_dalrevik_models_StickerItemRealmProxyInterface {

    /**
     * Only id is the primary key; cityId is an ordinary field, so items for several cities share
     * one table keyed by id alone.
     */
    @PrimaryKey
    private int id;
    private int cityId;

    /**
     * Read through isAvailable rather than a getAvailability method.
     */
    private boolean availability;
    /**
     * Used both to choose a plural form and as the number shown in formattedLeftCount.
     */
    private int leftCount;
    private String title;
    private String description;
    private String date;
    private String expireDate;
    private String previewIconUrl;
    private String previewText;
    /**
     * Stored as a String; nothing here parses it into a color.
     */
    private String previewTextColor;
    /**
     * Stored as a String and placed into the buy label exactly as stored.
     */
    private String price;
    private String type;

    public StickerItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getPreviewIconUrl() {
        return realmGet$previewIconUrl();
    }

    public void setPreviewIconUrl(String previewIconUrl) {
        realmSet$previewIconUrl(previewIconUrl);
    }

    public String getPreviewText() {
        return realmGet$previewText();
    }

    public void setPreviewText(String previewText) {
        realmSet$previewText(previewText);
    }

    public String getPreviewTextColor() {
        return realmGet$previewTextColor();
    }

    public void setPreviewTextColor(String previewTextColor) {
        realmSet$previewTextColor(previewTextColor);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getExpireDate() {
        return realmGet$expireDate();
    }

    public void setExpireDate(String expireDate) {
        realmSet$expireDate(expireDate);
    }

    public int getLeftCount() {
        return realmGet$leftCount();
    }

    public void setLeftCount(int leftCount) {
        realmSet$leftCount(leftCount);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public int getCityId() {
        return realmGet$cityId();
    }

    public void setCityId(int cityId) {
        realmSet$cityId(cityId);
    }

    public boolean isAvailable() {
        return realmGet$availability();
    }

    public void setAvailability(boolean availability) {
        realmSet$availability(availability);
    }

    public String formattedLeftCount() {
        // leftCount is passed twice: the first argument picks the plural category for the current
        // locale and the second fills the placeholder, so in English 1 uses the "one" form and 5
        // the "other" form.
        return App.getInstance().getResources().getQuantityString(R.plurals.certificates_left, realmGet$leftCount(), realmGet$leftCount());
    }

    public String formattedFromToDate() {
        // The start date comes first and the expiry date second, and both are passed through
        // StringFormatter.formatDate before being inserted.
        return App.getInstance().getString(R.string.certificate_valid_date,
                StringFormatter.formatDate(realmGet$date()),
                StringFormatter.formatDate(realmGet$expireDate()));
    }

    public String formattedBuyText() {
        // The price is inserted unformatted, as stored.
        return App.getInstance().getString(R.string.certificate_buy, realmGet$price());
    }

    /**
     * These realmGet$/realmSet$ pairs are the only code that touches the fields.
     */
    @Override
    public boolean realmGet$availability() {
        return availability;
    }

    @Override
    public int realmGet$cityId() {
        return cityId;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$expireDate() {
        return expireDate;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$leftCount() {
        return leftCount;
    }

    @Override
    public String realmGet$previewIconUrl() {
        return previewIconUrl;
    }

    @Override
    public String realmGet$previewText() {
        return previewText;
    }

    @Override
    public String realmGet$previewTextColor() {
        return previewTextColor;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$availability(boolean availability) {
        this.availability = availability;
    }

    @Override
    public void realmSet$cityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$expireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$leftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    @Override
    public void realmSet$previewIconUrl(String previewIconUrl) {
        this.previewIconUrl = previewIconUrl;
    }

    @Override
    public void realmSet$previewText(String previewText) {
        this.previewText = previewText;
    }

    @Override
    public void realmSet$previewTextColor(String previewTextColor) {
        this.previewTextColor = previewTextColor;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
