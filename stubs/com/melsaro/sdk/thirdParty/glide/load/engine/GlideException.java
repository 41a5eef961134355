// Stand-in for the bundled image loader's load failure.
package com.melsaro.sdk.thirdParty.glide.load.engine;

public class GlideException extends Exception {
    public GlideException(String message) {
        super(message);
    }
}
