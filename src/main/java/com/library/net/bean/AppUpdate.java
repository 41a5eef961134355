package com.library.net.bean;

public class AppUpdate {

    public int latestVersion;
    public String versionName;
    public String verDescription;
    public String webDownloadUrl;
}
