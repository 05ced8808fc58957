/*
 * Lists the kinds of balance transaction, and each constant carries the string that names that
 * kind.
 */
package com.dalrevik.adapters

enum class TypeBalance(val str: String)
{
    INITIAL("initial"),
    REGISTRATION_CUSTOMER("registrationCustomer"),
    REGISTRATION_DRIVER("registrationDriver"),
    PROMO_CUSTOMER_REFERRED("promoCustomerReferred"),
    PROMO_CUSTOMER_REFERENCE("promoCustomerReference"),
    PROMO_DRIVER_REFERRED("promoDriverReferred"),
    PROMO_DRIVER_REFERENCE("promoDriverReference"),
    ORDER_COMMISSION("orderCommission"),
    /**
     * This constant's string does not follow from its name, so any lookup by value must compare
     * with str and not with name.
     */
    ORDER_BONUS("orderBonusDriver"),
    ORDER_RECEIVE("orderReceive"),
    ORDER_PAY("orderPay"),
    CHARGE_BY_CREDIT_CARD("chargeByCreditCard"),
    CHARGE_BY_ADMIN("chargeByAdmin"),
    PENALTY("penalty"),
    CASHBACK("cashback"),
    STICKER_BUY("stickerBuy"),
    SHARE("share"),
    SHARE_RECEIVE("shareReceive")
}
