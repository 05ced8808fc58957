/*
 * An ApiError subclass that adds a single flag telling whether paying by bonus is allowed.
 */
package com.dalrevik.apimodels;

public class CanPayByBonus extends ApiError {
  private boolean canPayByBonus;

  public boolean isCanPayByBonus() {
    return canPayByBonus;
  }

  public void setCanPayByBonus(boolean canPayByBonus) {
    this.canPayByBonus = canPayByBonus;
  }
}
