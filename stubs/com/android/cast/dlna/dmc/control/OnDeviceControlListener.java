// Stand-in for DLNA-Cast (not served; device casting): hears a connected renderer's state.
package com.android.cast.dlna.dmc.control;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.TransportState;

public interface OnDeviceControlListener {
    void onConnected(Device<?, ?, ?> device);

    void onDisconnected(Device<?, ?, ?> device);

    void onEventChanged(EventedValue<?> eventedValue);

    void onAvTransportStateChanged(TransportState transportState);

    void onRendererVolumeChanged(int volume);

    void onRendererVolumeMuteChanged(boolean mute);
}
