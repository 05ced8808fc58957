// Stand-in for the interface Realm's annotation processor generates for com.dalrevik.models.ProfileEntity.
package io.realm;

public interface com_dalrevik_models_ProfileEntityRealmProxyInterface {
    int realmGet$identifier();
    void realmSet$identifier(int value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$photo();
    void realmSet$photo(String value);
    String realmGet$currencyCode();
    void realmSet$currencyCode(String value);
    String realmGet$currencySymbol();
    void realmSet$currencySymbol(String value);
    String realmGet$phoneNumber();
    void realmSet$phoneNumber(String value);
    String realmGet$mobileToken();
    void realmSet$mobileToken(String value);
    String realmGet$sessionToken();
    void realmSet$sessionToken(String value);
    String realmGet$platform();
    void realmSet$platform(String value);
    String realmGet$email();
    void realmSet$email(String value);
    String realmGet$facebookId();
    void realmSet$facebookId(String value);
    String realmGet$vkId();
    void realmSet$vkId(String value);
    String realmGet$promoCode();
    void realmSet$promoCode(String value);
    String realmGet$promoCodeURL();
    void realmSet$promoCodeURL(String value);
    String realmGet$photoThumb();
    void realmSet$photoThumb(String value);
    String realmGet$gender();
    void realmSet$gender(String value);
    String realmGet$birthday();
    void realmSet$birthday(String value);
    float realmGet$currentBalance();
    void realmSet$currentBalance(float value);
}
