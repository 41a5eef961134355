// Stand-in for the Mercury SDK "keep watching?" dialog listener.
package com.melsaro.sdk.listener;

public interface RewardDialogListener {
    void onContinue();

    void cancel();
}
