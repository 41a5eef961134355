/*
 * Turns server and network errors into short toasts and tests a BaseResponse for success.
 * getInstance creates one shared instance lazily but overwrites the static context on every call,
 * so toasts use the most recently passed context; the ApiService is kept only from the first call.
 */
package com.library.net.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.library.net.bean.BaseResponse;
import com.library.net.http.ApiService;
import com.library.net.util.ToastUtil;

public class ErrorManager {

    private String TAG = ErrorManager.class.getSimpleName();
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    private ApiService apiService;
    private static ErrorManager instance;

    private ErrorManager(Context mContext, ApiService apiService) {
        this.mContext = mContext;
        this.apiService = apiService;
    }

    public static ErrorManager getInstance(Context context, ApiService apiService) {
        if (instance == null) {
            instance = new ErrorManager(context, apiService);
        }
        mContext = context;
        return instance;
    }

    /**
     * Toasts the server message, or a generic error text when it is null or empty, then returns
     * the same fixed error string for any input.
     */
    public String serverResponseErrorHandler(BaseResponse response) {
        //响应错误
        if (TextUtils.isEmpty(response.getMsg())) {
            ToastUtil.showShort(mContext, "接口请求出错");
        } else {
            ToastUtil.showShort(mContext, response.getMsg());
        }
        return "系统有误";
    }

    /**
     * The TAG parameter shadows the field, so the caller's tag is logged; a null throwable only
     * logs and shows no toast.
     */
    public void httpErrorHandler(String TAG, Throwable throwable) {
        Log.e(TAG, "httpErrorHandler()");
        //网络出错
        if (throwable != null) {
            throwable.printStackTrace();
            ToastUtil.showShort(mContext, "网络出错，请稍后再试");
        }
    }

    /**
     * 是否为成功响应（code为200）
     */
    public boolean serverSuccess(BaseResponse body) {
        // Only code 200 is success; 0, 201 or any other value counts as failure.
        return body.getCode() == 200;
    }
}
