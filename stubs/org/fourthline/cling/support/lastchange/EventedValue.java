// Stand-in for cling (not served; a UPnP stack): a value a renderer reports as changed.
package org.fourthline.cling.support.lastchange;

public class EventedValue<V> {
    private final V mValue;

    public EventedValue(V value) {
        mValue = value;
    }

    public V getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "EventedValue{" + mValue + "}";
    }
}
