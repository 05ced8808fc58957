// Stand-in for the interface Realm's annotation processor generates for com.dalrevik.models.SupportEntity.
package io.realm;

public interface com_dalrevik_models_SupportEntityRealmProxyInterface {
    int realmGet$cityId();
    void realmSet$cityId(int value);
    String realmGet$phoneNumber();
    void realmSet$phoneNumber(String value);
    String realmGet$email();
    void realmSet$email(String value);
}
