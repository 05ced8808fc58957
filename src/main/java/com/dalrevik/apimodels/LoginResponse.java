package com.dalrevik.apimodels;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends ApiError {
  @SerializedName("data") private CodeEntity codeEntity;

  public CodeEntity getCodeEntity() {
    return codeEntity;
  }

  /**
   * sessionId goes with the SMS code to submit-code. A non-zero code is shown to the user.
   */
  public static class CodeEntity {
    private int code;
    private String sessionId;

    public int getCode() {
      return code;
    }

    public String getSessionId() {
      return sessionId;
    }
  }
}
