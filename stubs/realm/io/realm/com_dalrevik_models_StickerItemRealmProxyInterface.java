// Stand-in for the interface Realm's annotation processor generates for com.dalrevik.models.StickerItem.
package io.realm;

public interface com_dalrevik_models_StickerItemRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cityId();
    void realmSet$cityId(int value);
    boolean realmGet$availability();
    void realmSet$availability(boolean value);
    int realmGet$leftCount();
    void realmSet$leftCount(int value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$description();
    void realmSet$description(String value);
    String realmGet$date();
    void realmSet$date(String value);
    String realmGet$expireDate();
    void realmSet$expireDate(String value);
    String realmGet$previewIconUrl();
    void realmSet$previewIconUrl(String value);
    String realmGet$previewText();
    void realmSet$previewText(String value);
    String realmGet$previewTextColor();
    void realmSet$previewTextColor(String value);
    String realmGet$price();
    void realmSet$price(String value);
    String realmGet$type();
    void realmSet$type(String value);
}
