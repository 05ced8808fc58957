package com.dalrevik.apimodels;

/**
 * The common response envelope: an error flag and the server's description.
 */
public class ApiError {
  private boolean error;
  private String description;

  public boolean isError() {
    return error;
  }

  public void setError(boolean error) {
    this.error = error;
  }

  public String getDescription() {
    return description;
  }
}
