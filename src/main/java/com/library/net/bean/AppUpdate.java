package com.library.net.bean;

import java.io.Serializable;

public class AppUpdate implements Serializable {

    public int latestVersion;
    public String versionName;
    public String verDescription;
    public String webDownloadUrl;
}
