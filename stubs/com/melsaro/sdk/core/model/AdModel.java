// Stand-in for the Mercury SDK ad material shown by the reward page.
package com.melsaro.sdk.core.model;

import java.util.ArrayList;
import java.util.List;

public class AdModel {
    public String title;
    public String description;
    public String iconUrl;
    public String logoUrl;
    public String sourceName;
    public List<String> imageList = new ArrayList<>();
    /** 16 image, 10 video. */
    public int creativeType;
    public int imageDurationSec;
    public int closeDelaySec;
    public boolean soundOn;
    public boolean fullScreenClickable;
    public String rewardName;
    public int rewardAmount;
    /** 2: the server verifies the reward. */
    public int rewardVerifyType;
    public String rewardVerifyUrl;
}
