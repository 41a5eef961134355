// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: the dislike callback of an express ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
