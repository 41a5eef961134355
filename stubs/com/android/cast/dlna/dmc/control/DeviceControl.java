// Stand-in for DLNA-Cast (not served; device casting): the actions sent to a connected renderer.
package com.android.cast.dlna.dmc.control;

import org.fourthline.cling.support.model.PositionInfo;

import kotlin.Unit;

public interface DeviceControl {
    void setAVTransportURI(String uri, String title, ServiceActionCallback<Unit> callback);

    void getPositionInfo(ServiceActionCallback<PositionInfo> callback);

    void stop(ServiceActionCallback<Unit> callback);

    void setVolume(int volume, ServiceActionCallback<Unit> callback);
}
