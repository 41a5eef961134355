// Stand-in for ToBid (WindMill) mediation, not served here: the load-failure report every custom adapter offers.
package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;

public interface IWMCustomBaseEvent {
    void callLoadFail(WMAdapterError error);
}
