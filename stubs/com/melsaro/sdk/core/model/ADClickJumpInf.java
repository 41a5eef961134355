// Stand-in for the Mercury SDK click-jump info (passed to onClicked; read by nobody here).
package com.melsaro.sdk.core.model;

public interface ADClickJumpInf {
}
