// Stand-in for the Mercury SDK no-value callback.
package com.solraren.sdk.basic.itf;

public interface BYBaseCallBack {
    void call();
}
