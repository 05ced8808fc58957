/*
 * A Realm-stored discount with usage limits and validity dates, plus helpers that turn it into
 * display text. getFormattedDiscount chooses a percent or currency suffix from isPercentage.
 * formattedAmountLeft and formattedDaysLeft build SpannableStrings with the numeric part in bold.
 * They read string resources through App.getInstance(), so they need the application instance to
 * exist. isWorking looks only at leftCount.
 */
package com.dalrevik.apimodels;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.utils.StringFormatter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Discount extends RealmObject {
  @PrimaryKey private int id;

  private int discountId;
  private int customerId;
  private int leftCount;
  private String code;
  private String titleKey;
  private String descriptionKey;
  private float discount;
  /**
   * Stored as an int flag. Only the value 1 means a percentage; every other value, including 0, is
   * treated as a fixed amount in getFormattedDiscount.
   */
  private int isPercentage;
  private int maxUsersCount;
  private int maxOrdersCount;
  private int maxOrdersPerUserCount;
  private String startDate;
  /**
   * Kept as raw strings. formattedDaysLeft parses endDate with the pattern yyyy-MM-dd.
   */
  private String endDate;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getDiscountId() {
    return discountId;
  }

  public void setDiscountId(int discountId) {
    this.discountId = discountId;
  }

  public int getCustomerId() {
    return customerId;
  }

  public void setCustomerId(int customerId) {
    this.customerId = customerId;
  }

  public int getLeftCount() {
    return leftCount;
  }

  public void setLeftCount(int leftCount) {
    this.leftCount = leftCount;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getTitleKey() {
    return titleKey;
  }

  public void setTitleKey(String titleKey) {
    this.titleKey = titleKey;
  }

  public String getDescriptionKey() {
    return descriptionKey;
  }

  public void setDescriptionKey(String descriptionKey) {
    this.descriptionKey = descriptionKey;
  }

  public float getDiscount() {
    return discount;
  }

  public void setDiscount(float discount) {
    this.discount = discount;
  }

  public int getIsPercentage() {
    return isPercentage;
  }

  public void setIsPercentage(int isPercentage) {
    this.isPercentage = isPercentage;
  }

  public int getMaxUsersCount() {
    return maxUsersCount;
  }

  public void setMaxUsersCount(int maxUsersCount) {
    this.maxUsersCount = maxUsersCount;
  }

  public int getMaxOrdersCount() {
    return maxOrdersCount;
  }

  public void setMaxOrdersCount(int maxOrdersCount) {
    this.maxOrdersCount = maxOrdersCount;
  }

  public int getMaxOrdersPerUserCount() {
    return maxOrdersPerUserCount;
  }

  public void setMaxOrdersPerUserCount(int maxOrdersPerUserCount) {
    this.maxOrdersPerUserCount = maxOrdersPerUserCount;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public String getEndDate() {
    return endDate;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public String getFormattedDiscount(String currency) {
    String discountStr = StringFormatter.formatFloat(discount);
    String result;
    // For example, a value of 15 with isPercentage 1 yields "-" + the formatted 15 + "%".
    // Otherwise the currency string is appended directly with no space between it and the number.
    if (isPercentage == 1) {
      result = "-" + discountStr + "%";
    } else {
      result = "-" + discountStr + currency;
    }
    return result;
  }

  public SpannableString formattedAmountLeft() {
    String firstPart = App.getInstance().getString(R.string.discount_used);

    String secondPart =
        App.getInstance().getString(R.string.discount_used_amount, leftCount, maxOrdersPerUserCount);

    // The two parts are joined with no separator, so any spacing must come from the resources. The
    // span starts at firstPart.length(), so only the used/limit part is bold.
    SpannableString ss = new SpannableString(firstPart + secondPart);
    ss.setSpan(new StyleSpan(Typeface.BOLD), firstPart.length(), ss.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return ss;
  }

  public SpannableString formattedDaysLeft() {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    Date now = new Date();
    try {
      Date daysLeft = dateFormat.parse(endDate);
      int days;
      if (daysLeft != null) {
        long diff = daysLeft.getTime() - now.getTime();
        // Integer division truncates toward zero. endDate parses to local midnight, so if now is
        // 10:00 the day before, diff is 14 hours and days is 0. An end date already passed gives 0
        // or a negative count.
        days = (int) (diff / (1000 * 60 * 60 * 24));
      } else {
        days = 0;
      }
      String resultStringPlurals =
          App.getInstance().getResources().getQuantityString(R.plurals.discount_days_left, Math.abs(days), days);
      // The bold span covers the first occurrence of the day count's digits in the resource text.
      int start = resultStringPlurals.indexOf(Integer.toString(days));
      SpannableString ss = new SpannableString(resultStringPlurals);
      ss.setSpan(new StyleSpan(Typeface.BOLD), start, start + Integer.toString(days).length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      return ss;
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return new SpannableString("");
  }

  public boolean isWorking() {
    // True for any nonzero leftCount, negative values included.
    return leftCount != 0;
  }
}
