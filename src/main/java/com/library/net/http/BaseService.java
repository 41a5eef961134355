/*
 * Base for the app's services: once onCreate has run, subclasses can read mContext, which holds
 * the service itself.
 */
package com.library.net.http;

import android.app.Service;
import android.content.Context;

/**
 * Service 基类，onCreate 后 mContext 可用
 */
public abstract class BaseService extends Service {

    protected Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }
}
