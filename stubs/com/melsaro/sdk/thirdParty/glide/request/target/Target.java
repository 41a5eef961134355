// Stand-in for the bundled image loader's load target.
package com.melsaro.sdk.thirdParty.glide.request.target;

public interface Target<R> {
}
