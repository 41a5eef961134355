package com.rentadex.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.tool.docker.manual";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "app_qkys";
  public static final int VERSION_CODE = 114;
  public static final String VERSION_NAME = "v1.1.4";
  public static final String ApiAddress = "http://config-host.example/domainPath%281%29.json";
  public static final String Cronet_Main_Version = "123.0.0.0";
  public static final String Cronet_Version = "123.0.6312.80";
}
