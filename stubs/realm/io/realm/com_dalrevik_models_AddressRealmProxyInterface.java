// Stands in for the accessor interface Realm's annotation processor generates for com.dalrevik.models.Address.
package io.realm;

public interface com_dalrevik_models_AddressRealmProxyInterface {
    String realmGet$address();

    void realmSet$address(String value);

    double realmGet$latitude();

    void realmSet$latitude(double value);

    double realmGet$longitude();

    void realmSet$longitude(double value);
}
