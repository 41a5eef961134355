// Stand-in for the carrier number-auth SDK (not served; a sign-in service): a view the app adds to the auth page, where it goes and its click handler.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    public static class RootViewId {
        public static final int ROOT_VIEW_ID_BODY = 0;
    }

    public final View view;
    public final int rootViewId;
    public final CustomInterface customInterface;

    private AuthRegisterViewConfig(View view, int rootViewId, CustomInterface customInterface) {
        this.view = view;
        this.rootViewId = rootViewId;
        this.customInterface = customInterface;
    }

    public static class Builder {
        private View mView;
        private int mRootViewId;
        private CustomInterface mCustomInterface;

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            mRootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            mCustomInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(mView, mRootViewId, mCustomInterface);
        }
    }
}
