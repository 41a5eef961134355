// Stand-in for the carrier number-auth SDK (not served; a sign-in service): click handler of a view the app adds to the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
