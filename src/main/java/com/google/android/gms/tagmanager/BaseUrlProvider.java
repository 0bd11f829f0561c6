package com.google.android.gms.tagmanager;

class BaseUrlProvider {
  private String baseUrl;

  public BaseUrlProvider() {
    // There is no setter, so every caller gets this URL.
    this.baseUrl = "https://www.googletagmanager.com";
  }

  public String getBaseUrl() {
    return this.baseUrl;
  }
}
