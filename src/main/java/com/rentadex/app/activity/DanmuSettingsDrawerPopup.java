/*
 * Side drawer that edits danmu display settings and applies each change at once to the hosting
 * VideoDetailActivity. onCreate reads the stored values from default MMKV and maps them onto four
 * tick seek bars, the open switch and three color-mode buttons. Listeners are attached only after
 * that, so setting up the UI writes nothing back. Every user change goes through
 * persistAndApplyFromUi, which writes all settings together and pushes them to the host in one
 * call. The open switch is forwarded to the host separately, and the host can push its state back
 * through syncOpenSwitchFromHost.
 */
package com.rentadex.app.activity;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rentadex.app.R;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.video.DanmuTickSeekBar;
import com.lxj.xpopup.core.DrawerPopupView;
import com.tencent.mmkv.MMKV;

import java.util.Locale;

/**
 * 弹幕设置抽屉。
 */
public class DanmuSettingsDrawerPopup extends DrawerPopupView {

    /**
     * Holds the alpha seek progress, which is used directly as a percentage.
     */
    public static final String MMKV_DANMU_ALPHA = "danmu_alpha_0_100";
    /** 弹幕显示区域 1~8（/8） */
    public static final String MMKV_DANMU_AREA = "danmu_area_n_1_8";
    /**
     * Holds raw seek progress, not the multiplier; persistAndApplyFromUi converts it as (progress
     * + 30) / 100.
     */
    public static final String MMKV_DANMU_SPEED_PROGRESS = "danmu_speed_seek_0_190";
    /**
     * Stored in sp; the seek bar holds the sp value minus 10.
     */
    public static final String MMKV_DANMU_FONT_SP = "danmu_font_sp_10_22";
    public static final String MMKV_DANMU_COLOR_MODE = "danmu_color_mode_0_2";
    /**
     * Written only when a preset dot is tapped; every reader defaults to 0xFFFFFFFF when the key
     * is absent.
     */
    public static final String MMKV_DANMU_FIXED_COLOR_ARGB = "danmu_fixed_color_argb";

    /**
     * Index-aligned with FIXED_WRAP_IDS, fixedWraps and fixedInnerColors, which all have six
     * entries.
     */
    private static final int[] PRESET_FIXED_ARGB = {
        0xFFFFFFFF, 0xFFFE2C49, 0xFFFFC107, 0xFF26C6DA, 0xFFDE7B9C, 0xFF66BB6A,
    };
    private static final int[] FIXED_WRAP_IDS = {
        R.id.wrap_fixed_dot0, R.id.wrap_fixed_dot1, R.id.wrap_fixed_dot2,
        R.id.wrap_fixed_dot3, R.id.wrap_fixed_dot4, R.id.wrap_fixed_dot5,
    };

    /**
     * Receives every applied setting and owns the actual open state.
     */
    private final VideoDetailActivity host;

    private CheckBox cbOpen;
    private DanmuTickSeekBar seekArea;
    private DanmuTickSeekBar seekAlpha;
    private DanmuTickSeekBar seekSpeed;
    private DanmuTickSeekBar seekFont;
    private TextView tvArea;
    private TextView tvAlpha;
    private TextView tvSpeed;
    private TextView tvFont;
    private TextView btnReal;
    private TextView btnRandom;
    private TextView btnFixed;
    private HorizontalScrollView fixedColorRow;
    private final FrameLayout[] fixedWraps = new FrameLayout[6];
    /** 与各外套 FrameLayout 一一对应，缩放时需对内圆操作 */
    private final View[] fixedInnerColors = new View[6];

    /** 0 真实颜色 1 随机颜色 2 固定颜色 */
    private int colorMode;
    /**
     * Kept in a field so syncOpenSwitchFromHost can detach and reattach this same instance.
     */
    private final CompoundButton.OnCheckedChangeListener openChangeListener;

    public DanmuSettingsDrawerPopup(@NonNull Context context, VideoDetailActivity host) {
        super(context);
        this.host = host;
        this.openChangeListener = (buttonView, isChecked) -> host.applyDanmuOpenStateFromDrawer(isChecked);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.drawer_danmu_settings;
    }

    @Override
    protected int getPopupWidth() {
        int screenW = host.getResources().getDisplayMetrics().widthPixels;
        // Half the screen width and never below 1 pixel; for example, a 1080 px screen gives a 540
        // px drawer.
        return Math.max(1, screenW / 2);
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MMKV mm = MMKV.defaultMMKV();

        findViewById(R.id.iv_danmu_settings_close).setOnClickListener(v -> dismiss());

        cbOpen = findViewById(R.id.cb_danmu_open);
        seekArea = findViewById(R.id.seek_danmu_area);
        seekAlpha = findViewById(R.id.seek_danmu_alpha);
        seekSpeed = findViewById(R.id.seek_danmu_speed);
        seekFont = findViewById(R.id.seek_danmu_font);
        tvArea = findViewById(R.id.tv_danmu_area_value);
        tvAlpha = findViewById(R.id.tv_danmu_alpha_value);
        tvSpeed = findViewById(R.id.tv_danmu_speed_value);
        tvFont = findViewById(R.id.tv_danmu_font_value);
        btnReal = findViewById(R.id.btn_danmu_color_real);
        btnRandom = findViewById(R.id.btn_danmu_color_random);
        btnFixed = findViewById(R.id.btn_danmu_color_fixed);
        fixedColorRow = findViewById(R.id.scroll_danmu_fixed_colors);

        for (int i = 0; i < FIXED_WRAP_IDS.length; i++) {
            fixedWraps[i] = findViewById(FIXED_WRAP_IDS[i]);
            // The wrapper's first child is the inner dot that refreshFixedColorRings scales.
            fixedInnerColors[i] = fixedWraps[i].getChildAt(0);
            final int idx = i;
            fixedWraps[i].setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    // The preset is stored before persistAndApplyFromUi because that method reads
                    // the color back from MMKV and sends it to the host. The value is then read
                    // again to move the ring.
                    mm.encode(MMKV_DANMU_FIXED_COLOR_ARGB, PRESET_FIXED_ARGB[idx]);
                    persistAndApplyFromUi();
                    int argb = mm.decodeInt(MMKV_DANMU_FIXED_COLOR_ARGB, 0xFFFFFFFF);
                    refreshFixedColorRings(argb);
                }
            });
        }

        // Defaults: area 2 of 8, alpha 100, speed progress 70 (1.0x), 13 sp and color mode 0.
        int areaIdx = mm.decodeInt(MMKV_DANMU_AREA, 2);
        int alpha = mm.decodeInt(MMKV_DANMU_ALPHA, 100);
        int speedProg = mm.decodeInt(MMKV_DANMU_SPEED_PROGRESS, 70);
        int fontSp = mm.decodeInt(MMKV_DANMU_FONT_SP, 13);
        colorMode = mm.decodeInt(MMKV_DANMU_COLOR_MODE, 0);

        seekArea.setMax(7);
        // Stored area 1..8 becomes progress 0..7 and out-of-range values are clamped; for example,
        // 0 gives progress 0 (1/8) and 12 gives 7 (8/8).
        seekArea.setProgress(Math.max(0, Math.min(7, areaIdx - 1)));
        seekAlpha.setMax(100);
        // The loaded alpha is clamped to 10..100, so a stored 5 shows as 10%.
        seekAlpha.setProgress(Math.max(10, Math.min(100, alpha)));
        seekSpeed.setMax(270);
        // Progress 0..270 covers 0.3x to 3.0x through (p + 30) / 100.
        seekSpeed.setProgress(Math.max(0, Math.min(270, speedProg)));
        seekFont.setMax(20);
        // Progress is sp minus 10, so 0..20 covers 10..30 sp; the default of 13 sp gives progress
        // 3.
        seekFont.setProgress(Math.max(0, Math.min(20, fontSp - 10)));

        // The switch is set before its listener is attached, so this initial state is not sent
        // back to the host.
        cbOpen.setChecked(host.isDanMuOpenForSettings());
        refreshAreaLabel();
        refreshAlphaLabel();
        refreshSpeedLabel();
        refreshFontLabel();
        refreshColorButtons();

        cbOpen.setOnCheckedChangeListener(openChangeListener);

        SeekBar.OnSeekBarChangeListener sync = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips programmatic progress changes, so only user drags reach MMKV and the host.
                if (!fromUser) {
                    return;
                }
                // Writes and applies all four bars on every tick, then refreshes only the label of
                // the bar that moved.
                persistAndApplyFromUi();
                if (seekBar == seekArea) {
                    refreshAreaLabel();
                } else if (seekBar == seekAlpha) {
                    refreshAlphaLabel();
                } else if (seekBar == seekSpeed) {
                    refreshSpeedLabel();
                } else if (seekBar == seekFont) {
                    refreshFontLabel();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        seekArea.setOnSeekBarChangeListener(sync);
        seekAlpha.setOnSeekBarChangeListener(sync);
        seekSpeed.setOnSeekBarChangeListener(sync);
        seekFont.setOnSeekBarChangeListener(sync);

        btnReal.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // colorMode must be assigned before persisting because persistAndApplyFromUi
                // stores and sends this field.
                colorMode = 0;
                persistAndApplyFromUi();
                refreshColorButtons();
            }
        });
        btnRandom.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                colorMode = 1;
                persistAndApplyFromUi();
                refreshColorButtons();
            }
        });
        btnFixed.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                colorMode = 2;
                fixedColorRow.setVisibility(View.VISIBLE);
                persistAndApplyFromUi();
                refreshColorButtons();
            }
        });
    }

    private void refreshAreaLabel() {
        // Progress 0..7 is shown as 1/8..8/8.
        int area = seekArea.getProgress() + 1;
        tvArea.setText(String.format(Locale.getDefault(), "%d/8", area));
    }

    private void refreshAlphaLabel() {
        tvAlpha.setText(String.format(Locale.getDefault(), "%d%%", seekAlpha.getProgress()));
    }

    private void refreshSpeedLabel() {
        // For example, progress 70 gives (70 + 30) / 100 = 1.0 and reads 1.0x, while 0 reads 0.3x.
        float spd = (seekSpeed.getProgress() + 30) / 100f;
        tvSpeed.setText(String.format(Locale.getDefault(), "%.1fx", spd));
    }

    private void refreshFontLabel() {
        int sp = seekFont.getProgress() + 10;
        tvFont.setText(String.format(Locale.getDefault(), "%dsp", sp));
    }

    private void refreshColorButtons() {
        MMKV mm = MMKV.defaultMMKV();
        int ws = R.drawable.shape_danmu_mode_selected;
        int wu = R.drawable.shape_danmu_mode_unselected;
        int cText = 0xFFFFFFFF;

        // Only the button matching colorMode gets the selected background; the text color is the
        // same for all three.
        btnReal.setBackgroundResource(colorMode == 0 ? ws : wu);
        btnReal.setTextColor(cText);
        btnRandom.setBackgroundResource(colorMode == 1 ? ws : wu);
        btnRandom.setTextColor(cText);
        btnFixed.setBackgroundResource(colorMode == 2 ? ws : wu);
        btnFixed.setTextColor(cText);

        // The preset row is shown only in mode 2, where the stored color's dot is also re-marked.
        if (colorMode == 2) {
            fixedColorRow.setVisibility(View.VISIBLE);
            refreshFixedColorRings(mm.decodeInt(MMKV_DANMU_FIXED_COLOR_ARGB, 0xFFFFFFFF));
        } else {
            fixedColorRow.setVisibility(View.GONE);
        }
    }

    private void refreshFixedColorRings(int currentArgb) {
        int match = -1;
        // The first preset whose RGB matches wins; a stored color that matches no preset leaves
        // match at -1 and clears every ring.
        for (int i = 0; i < PRESET_FIXED_ARGB.length; i++) {
            if (argbRgbEquals(PRESET_FIXED_ARGB[i], currentArgb)) {
                match = i;
                break;
            }
        }
        for (int i = 0; i < fixedWraps.length; i++) {
            if (fixedWraps[i] == null) {
                continue;
            }
            if (match == i) {
                fixedWraps[i].setBackgroundResource(R.drawable.danmu_fixed_sq_ring);
            } else {
                fixedWraps[i].setBackground(null);
            }
            final View inner = fixedInnerColors[i];
            if (inner != null) {
                // The selected dot is enlarged to 1.22 times, and all others are reset to 1.0.
                final float sc = (match == i) ? 1.22f : 1.0f;
                // Posting lets the view be laid out first, so the pivot computed from its width
                // and height lands on its center.
                inner.post(() -> {
                    inner.setPivotX(inner.getWidth() * 0.5f);
                    inner.setPivotY(inner.getHeight() * 0.5f);
                    inner.setScaleX(sc);
                    inner.setScaleY(sc);
                });
            }
        }
    }

    private static boolean argbRgbEquals(int a, int b) {
        // Compares only the low 24 bits, so two values that differ only in the alpha byte count as
        // equal.
        return (a & 0x00FFFFFF) == (b & 0x00FFFFFF);
    }

    private void persistAndApplyFromUi() {
        MMKV mm = MMKV.defaultMMKV();
        // Converts UI positions back to stored units: area is progress plus 1, font is progress
        // plus 10, and alpha and speed are stored as raw progress.
        int area = seekArea.getProgress() + 1;
        int alpha = seekAlpha.getProgress();
        int speedProg = seekSpeed.getProgress();
        int fontSp = seekFont.getProgress() + 10;
        // The fixed color comes from MMKV rather than the UI, and this method never writes it.
        int argb = mm.decodeInt(MMKV_DANMU_FIXED_COLOR_ARGB, 0xFFFFFFFF);

        mm.encode(MMKV_DANMU_AREA, area);
        mm.encode(MMKV_DANMU_ALPHA, alpha);
        mm.encode(MMKV_DANMU_SPEED_PROGRESS, speedProg);
        mm.encode(MMKV_DANMU_FONT_SP, fontSp);
        mm.encode(MMKV_DANMU_COLOR_MODE, colorMode);

        // The host gets the multiplier rather than the progress; for example, progress 120 gives
        // 1.5.
        float speedMul = (speedProg + 30) / 100f;
        host.syncDanmuRenderFromMmkv(area, alpha, speedMul, fontSp, colorMode, argb);
    }

    /** 从宿主同步弹幕开关状态，同步期间不触发开关监听。 */
    void syncOpenSwitchFromHost() {
        // cbOpen is null until onCreate has run, so calls made before the drawer is first built do
        // nothing.
        if (cbOpen == null) {
            return;
        }
        // Without detaching, setChecked would send the host's own state straight back through
        // applyDanmuOpenStateFromDrawer.
        cbOpen.setOnCheckedChangeListener(null);
        cbOpen.setChecked(host.isDanMuOpenForSettings());
        cbOpen.setOnCheckedChangeListener(openChangeListener);
    }
}
