/*
 * Compound control made of a title, a seek bar, minus and plus buttons, and a label showing the
 * current value. The title and the maximum come from layout attributes. The buttons step the bar
 * by one, and the bar's change listener is the single place that updates the label.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.rentadex.app.R;
import com.rentadex.app.databinding.ViewDetailSeekBarBinding;

/** 带标题、减号、加号和当前值的拖动条 */
public class DetailSeekBar extends FrameLayout {
    private final ViewDetailSeekBarBinding binding;

    public DetailSeekBar(Context context) {
        this(context, null);
    }

    public DetailSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated straight into this frame and kept so the listeners below can
        // reach its views.
        binding = ViewDetailSeekBarBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetailSeekBar);
        binding.tvSeekTitle.setText(a.getText(R.styleable.DetailSeekBar_title));
        // The maximum defaults to 0 when the attribute is absent, which leaves the bar with
        // nothing to move through.
        binding.seekBar.setMax(a.getInteger(R.styleable.DetailSeekBar_max, 0));
        a.recycle();
        // The label is set by hand because the change listener is attached only after this point,
        // so the starting value would otherwise never be shown.
        binding.tvSeekValue.setText(String.valueOf(binding.seekBar.getProgress()));
        binding.ivSeekReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // SeekBar clamps progress to its range, so pressing minus at 0, or plus at the
                // maximum, leaves the value unchanged.
                binding.seekBar.setProgress(binding.seekBar.getProgress() - 1);
            }
        });
        binding.ivSeekPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.seekBar.setProgress(binding.seekBar.getProgress() + 1);
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for both dragging and the buttons' setProgress calls, so the label
                // always follows the bar.
                binding.tvSeekValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
