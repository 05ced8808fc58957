/*
 * A Gson model of a phone-number check reply: an error flag, a profile and a description.
 */
package com.dalrevik.apimodels;

import com.dalrevik.models.ProfileEntity;
import com.google.gson.annotations.SerializedName;

public class CheckPhoneNumResponse {
  @SerializedName("error") private boolean error;

  /**
   * Gson fills this from the JSON key "data", or from "profile" when that key is used instead. If
   * both appear, the one read last wins.
   */
  @SerializedName(alternate = "profile", value = "data") private ProfileEntity profile;

  /**
   * Has no SerializedName, so it binds to the JSON key "description" by its field name.
   */
  private String description;

  public boolean isError() {
    return error;
  }

  public void setError(boolean error) {
    this.error = error;
  }

  public ProfileEntity getProfile() {
    return profile;
  }

  public void setProfile(ProfileEntity profile) {
    this.profile = profile;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
