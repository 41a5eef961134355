package com.rentadex.app.activity;

import android.view.View;
import android.widget.TextView;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.UIUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * A video detail screen whose settings sheet controls the player's scale type and speed, and the
 * start and end times saved per cacheId.
 */
public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    private BasePopupView settingDialog;
    /**
     * 1 selects screen_1, which is player scale type 0. 2 selects screen_2, which is scale type 5.
     * Only these two values are ever assigned.
     */
    private int videoScreenMode = 1;
    /**
     * This is an index from 1 to 6, not a rate. It maps 1→0.75x, 2→1x, 3→1.25x, 4→1.5x, 5→1.75x,
     * 6→2x. The default, 2, is normal speed.
     */
    private int videoSpeed = 2;
    /**
     * Both are seek bar progress values, treated as seconds by the time labels. They are kept in
     * memory and mirrored into mSetting under cacheId.
     */
    private int startTime, endTime;
    private String cacheId;

    /**
     * Shows the playback settings dialog (screen mode, speed, and start/end times),
     * creating it on first use.
     */
    private void showSettingDialog() {
        // The popup is built once and reused, so later calls only show it again. Its views keep
        // whatever the user last selected between showings.
        if (settingDialog == null) {
            settingDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .hasShadowBg(false)
                    .maxHeight(mViewBinding.scrollContent.getHeight())
                    .popupHeight(mViewBinding.scrollContent.getHeight())
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .asCustom(new BottomPopupView(this) {
                        // These view references stay null until onCreate looks them up. The
                        // listeners refer to them, so they must be assigned before any listener is
                        // attached.
                        private TextView screen_1, screen_2;
                        private TextView speed_1, speed_2, speed_3, speed_4, speed_5, speed_6;
                        private IndicatorSeekBar movie_start, movie_end;
                        private TextView start_time, end_time;

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_movie_setting_detaile;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            // Closes the sheet. Back press and touches outside also close it,
                            // through the builder flags above.
                            findViewById(R.id.iv_dialogcountsclose).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                            screen_1 = (TextView) findViewById(R.id.screen_1);
                            screen_2 = (TextView) findViewById(R.id.screen_2);
                            speed_1 = (TextView) findViewById(R.id.speed_1);
                            speed_2 = (TextView) findViewById(R.id.speed_2);
                            speed_3 = (TextView) findViewById(R.id.speed_3);
                            speed_4 = (TextView) findViewById(R.id.speed_4);
                            speed_5 = (TextView) findViewById(R.id.speed_5);
                            speed_6 = (TextView) findViewById(R.id.speed_6);
                            movie_start = (IndicatorSeekBar) findViewById(R.id.movie_start);
                            start_time = (TextView) findViewById(R.id.start_time);
                            movie_end = (IndicatorSeekBar) findViewById(R.id.movie_end);
                            end_time = (TextView) findViewById(R.id.end_time);

                            // Selection state is drawn from the fields when the popup's content is
                            // created. The selected option gets shape_impr_6dp with white text,
                            // and every other option gets shape_default_6dp with
                            // movie_setting_color.
                            screen_1.setBackgroundResource(videoScreenMode == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            screen_1.setTextColor(videoScreenMode == 1 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            screen_2.setBackgroundResource(videoScreenMode == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            screen_2.setTextColor(videoScreenMode == 2 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));

                            speed_1.setBackgroundResource(videoSpeed == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_1.setTextColor(videoSpeed == 1 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            speed_2.setBackgroundResource(videoSpeed == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_2.setTextColor(videoSpeed == 2 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            speed_3.setBackgroundResource(videoSpeed == 3 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_3.setTextColor(videoSpeed == 3 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            speed_4.setBackgroundResource(videoSpeed == 4 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_4.setTextColor(videoSpeed == 4 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            speed_5.setBackgroundResource(videoSpeed == 5 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_5.setTextColor(videoSpeed == 5 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            speed_6.setBackgroundResource(videoSpeed == 6 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_6.setTextColor(videoSpeed == 6 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));

                            movie_start.setOnSeekChangeListener(new OnSeekChangeListener() {
                                @Override
                                public void onSeeking(SeekParams seekParams) {
                                    // Progress is read as whole seconds and shown as
                                    // minutes:seconds, with the hour part dropped by % 3600. For
                                    // example, 125 gives minute 2 and second 5, shown as "02:05".
                                    // 3725 also gives "02:05", because the full hour is removed
                                    // first.
                                    int second = seekParams.progress % 60;
                                    int minute = seekParams.progress % (3600) / 60;
                                    // Seconds below 10 get an extra "0" so that 7 seconds reads
                                    // ":07" rather than ":7".
                                    if (second >= 10) {
                                        start_time.setText("0" + minute + ":" + second);
                                    } else {
                                        start_time.setText("0" + minute + ":0" + second);
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                                    // Reads the final position only after the touch ends.
                                    // onSeeking updates the label while dragging but does not
                                    // store anything.
                                    startTime = seekBar.getProgress();
                                    // The start and end are saved together under cacheId as
                                    // "start&end", for example "30&95". This writes the current
                                    // endTime alongside the new start so neither value is lost. It
                                    // saves only when the drag ends, so one gesture gives one
                                    // write, and apply() writes asynchronously.
                                    mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                                }
                            });
                            movie_end.setOnSeekChangeListener(new OnSeekChangeListener() {
                                @Override
                                public void onSeeking(SeekParams seekParams) {
                                    int second = seekParams.progress % 60;
                                    int minute = seekParams.progress % (3600) / 60;
                                    if (second >= 10) {
                                        end_time.setText("0" + minute + ":" + second);
                                    } else {
                                        end_time.setText("0" + minute + ":0" + second);
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                                    endTime = seekBar.getProgress();
                                    // This uses the same "start&end" format and key as the start
                                    // bar. Keep the two writes identical, or the other bar's value
                                    // will be overwritten with a different layout.
                                    mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();

                                }
                            });
                            // Restores the bars to the in-memory start and end positions. Both
                            // bars use the same seconds units as startTime and endTime.
                            movie_start.setProgress(startTime);
                            movie_end.setProgress(endTime);

                            screen_1.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    screen_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    screen_1.setTextColor(getColor(R.color.white));
                                    screen_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    screen_2.setTextColor(getColor(R.color.movie_setting_color));
                                    // The player's scale type is set before the field, so the
                                    // field always records the mode that has already been applied.
                                    mViewBinding.player.setScreenScaleType(0);
                                    videoScreenMode = 1;
                                }
                            });
                            screen_2.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    screen_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    screen_1.setTextColor(getColor(R.color.movie_setting_color));
                                    screen_2.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    screen_2.setTextColor(getColor(R.color.white));
                                    mViewBinding.player.setScreenScaleType(5);
                                    videoScreenMode = 2;
                                }
                            });
                            // Each speed handler highlights its own button, resets the other five,
                            // applies the rate and stores the index. Adding or removing an option
                            // means changing every handler and the highlight block above.
                            speed_1.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_1.setTextColor(getColor(R.color.white));
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setTextColor(getColor(R.color.movie_setting_color));
                                    // Index 1 corresponds to 0.75x.
                                    setPlayerSpeedKeepingDanmu(0.75f);
                                    videoSpeed = 1;
                                }
                            });
                            speed_2.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_1.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_2.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_2.setTextColor(getColor(R.color.white));
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setTextColor(getColor(R.color.movie_setting_color));
                                    // Index 2 corresponds to 1x, the default.
                                    setPlayerSpeedKeepingDanmu(1);
                                    videoSpeed = 2;
                                }
                            });
                            speed_3.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_1.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_3.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_3.setTextColor(getColor(R.color.white));
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setTextColor(getColor(R.color.movie_setting_color));
                                    // Index 3 corresponds to 1.25x.
                                    setPlayerSpeedKeepingDanmu(1.25f);
                                    videoSpeed = 3;
                                }
                            });
                            speed_4.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_1.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_4.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_4.setTextColor(getColor(R.color.white));
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setTextColor(getColor(R.color.movie_setting_color));
                                    // Index 4 corresponds to 1.5x.
                                    setPlayerSpeedKeepingDanmu(1.5f);
                                    videoSpeed = 4;
                                }
                            });
                            speed_5.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_1.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_5.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_5.setTextColor(getColor(R.color.white));
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setTextColor(getColor(R.color.movie_setting_color));
                                    // Index 5 corresponds to 1.75x.
                                    setPlayerSpeedKeepingDanmu(1.75f);
                                    videoSpeed = 5;
                                }
                            });
                            speed_6.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_1.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_6.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_6.setTextColor(getColor(R.color.white));
                                    // Index 6 corresponds to 2x.
                                    setPlayerSpeedKeepingDanmu(2);
                                    videoSpeed = 6;
                                }
                            });

                        }
                    });
        }
        settingDialog.show();
    }


}
