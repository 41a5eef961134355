// Stand-in for the Mercury SDK ad size (dp; -1 match parent, -2 wrap).
package com.melsaro.sdk.core.config;

public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
