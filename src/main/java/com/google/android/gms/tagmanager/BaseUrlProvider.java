package com.google.android.gms.tagmanager;

class BaseUrlProvider {
  private String baseUrl;

  public BaseUrlProvider() {
    // The system property "gms.tagmanager.base_url" points the loads at another server.
    this.baseUrl = System.getProperty("gms.tagmanager.base_url", "https://www.googletagmanager.com");
  }

  public String getBaseUrl() {
    return this.baseUrl;
  }
}
