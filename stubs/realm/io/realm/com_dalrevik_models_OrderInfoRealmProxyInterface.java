// Stand-in for the interface Realm's annotation processor generates for com.dalrevik.models.OrderInfo.
package io.realm;

public interface com_dalrevik_models_OrderInfoRealmProxyInterface {
    int realmGet$orderId();
    void realmSet$orderId(int value);
    float realmGet$distance();
    void realmSet$distance(float value);
    int realmGet$fullTime();
    void realmSet$fullTime(int value);
    int realmGet$stayTime();
    void realmSet$stayTime(int value);
    double realmGet$cost();
    void realmSet$cost(double value);
}
