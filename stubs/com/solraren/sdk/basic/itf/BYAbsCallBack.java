// Stand-in for the Mercury SDK one-value callback.
package com.solraren.sdk.basic.itf;

public interface BYAbsCallBack<T> {
    void invoke(T data);
}
