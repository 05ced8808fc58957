/*
 * Holds trip figures for an order (order id, distance, full and stay time, cost) as a Realm object
 * that is also Serializable. The public getters and setters route through the realmGet$/realmSet$
 * methods rather than the fields. A Realm-managed subclass that overrides those methods works on
 * the database, while a plain instance reads and writes its own fields.
 */
package com.dalrevik.models;

import io.realm.RealmObject;
import io.realm.com_dalrevik_models_OrderInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class OrderInfo extends RealmObject implements Serializable, com_dalrevik_models_OrderInfoRealmProxyInterface {

    private int orderId;
    private float distance;
    private int fullTime;
    private int stayTime;
    private double cost;

    /**
     * When the instance is a Realm proxy, its object context is injected at construction; a plain
     * instance skips this.
     */
    public OrderInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Built from the realmGet$ accessors, so a managed instance shows its stored values.
     */
    @Override
    public String toString() {
        return "OrderInfo{" +
                "orderId=" + realmGet$orderId() +
                ", distance=" + realmGet$distance() +
                ", fullTime=" + realmGet$fullTime() +
                ", stayTime='" + realmGet$stayTime() +
                ", cost='" + realmGet$cost() +
                "}";
    }

    public float getDistance() {
        return realmGet$distance();
    }

    public void setDistance(float distance) {
        realmSet$distance(distance);
    }

    public int getFullTime() {
        return realmGet$fullTime();
    }

    public void setFullTime(int fullTime) {
        realmSet$fullTime(fullTime);
    }

    public int getStayTime() {
        return realmGet$stayTime();
    }

    public void setStayTime(int stayTime) {
        realmSet$stayTime(stayTime);
    }

    public double getCost() {
        return realmGet$cost();
    }

    public void setCost(double cost) {
        realmSet$cost(cost);
    }

    /**
     * Returns orderId; the matching setter is setOrderId.
     */
    public int getId() {
        return realmGet$orderId();
    }

    public void setOrderId(int orderId) {
        realmSet$orderId(orderId);
    }

    /**
     * Plain field access, used by unmanaged instances; a managed proxy overrides these accessor
     * methods.
     */
    @Override
    public double realmGet$cost() {
        return cost;
    }

    @Override
    public float realmGet$distance() {
        return distance;
    }

    @Override
    public int realmGet$fullTime() {
        return fullTime;
    }

    @Override
    public int realmGet$orderId() {
        return orderId;
    }

    @Override
    public int realmGet$stayTime() {
        return stayTime;
    }

    @Override
    public void realmSet$cost(double cost) {
        this.cost = cost;
    }

    @Override
    public void realmSet$distance(float distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$fullTime(int fullTime) {
        this.fullTime = fullTime;
    }

    @Override
    public void realmSet$orderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public void realmSet$stayTime(int stayTime) {
        this.stayTime = stayTime;
    }
}
