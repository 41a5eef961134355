// Stand-in for the bundled image loader's data source kinds.
package com.melsaro.sdk.thirdParty.glide.load;

public enum DataSource {
    LOCAL, REMOTE
}
