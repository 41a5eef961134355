// Stand-in for IndicatorSeekBar (not served): what OnSeekChangeListener.onSeeking is told.
package com.warkiz.widget;

public class SeekParams {
    public int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
