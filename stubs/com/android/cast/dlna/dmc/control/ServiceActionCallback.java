// Stand-in for DLNA-Cast (not served; device casting): the answer to one renderer action.
package com.android.cast.dlna.dmc.control;

public interface ServiceActionCallback<T> {
    void onSuccess(T result);

    void onFailure(String msg);
}
