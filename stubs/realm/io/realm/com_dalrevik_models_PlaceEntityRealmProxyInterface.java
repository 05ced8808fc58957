// Stand-in for the interface Realm's annotation processor generates for com.dalrevik.models.PlaceEntity.
package io.realm;

public interface com_dalrevik_models_PlaceEntityRealmProxyInterface {
    String realmGet$placeId();
    void realmSet$placeId(String value);
    String realmGet$primaryText();
    void realmSet$primaryText(String value);
    String realmGet$secondaryText();
    void realmSet$secondaryText(String value);
    double realmGet$latitude();
    void realmSet$latitude(double value);
    double realmGet$longitude();
    void realmSet$longitude(double value);
    long realmGet$timestamp();
    void realmSet$timestamp(long value);
}
