// Stand-in for cling (not served; a UPnP stack): a found device, known by its details.
package org.fourthline.cling.model.meta;

public class Device<DI, D, S> {
    private final DeviceDetails mDetails;

    public Device(DeviceDetails details) {
        mDetails = details;
    }

    public DeviceDetails getDetails() {
        return mDetails;
    }
}
