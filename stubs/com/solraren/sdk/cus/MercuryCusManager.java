// Stand-in for the Mercury custom-adapter state: whether the Mercury SDK was initialised in this process.
package com.solraren.sdk.cus;

public class MercuryCusManager {
    private static final MercuryCusManager INSTANCE = new MercuryCusManager();
    public boolean hasInit;

    public static MercuryCusManager getInstance() {
        return INSTANCE;
    }
}
