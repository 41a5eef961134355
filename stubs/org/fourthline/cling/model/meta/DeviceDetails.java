// Stand-in for cling (not served; a UPnP stack): a device's name and serial number.
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String mFriendlyName;
    private final String mSerialNumber;

    public DeviceDetails(String friendlyName, String serialNumber) {
        mFriendlyName = friendlyName;
        mSerialNumber = serialNumber;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }
}
