package com.dalrevik;

public class BR {
  public static final int _all = 0;

  public static final int breakdown = 1;

  public static final int category = 2;

  public static final int clickListener = 3;

  public static final int discount = 4;

  public static final int distance = 5;

  public static final int fareEstimate = 6;

  public static final int item = 7;

  public static final int model = 8;

  public static final int multiplier = 9;

  public static final int order = 10;

  public static final int orderEntity = 11;

  public static final int profile = 12;

  public static final int resIndicator = 13;

  public static final int subTittle = 14;

  public static final int textButton = 15;

  public static final int title = 16;

  public static final int tittle = 17;

  public static final int unpaidRide = 18;
}
