/*
 * Builds the six audience avatars for the viewing room. Three of each drawable are added,
 * alternating by even and odd index, and then shuffled, so only their order varies.
 */
package com.rentadex.app.util;

import com.rentadex.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 放映厅观众头像：随机顺序的六个头像资源
     */
    public static List<Integer> getRandomImages() {
        List<Integer> images = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            images.add(i % 2 == 0 ? R.drawable.icon_head_default : R.drawable.icon_new_head);
        }
        Collections.shuffle(images);
        return images;
    }
}
