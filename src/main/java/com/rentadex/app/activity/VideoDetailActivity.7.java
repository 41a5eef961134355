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
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    private BasePopupView settingFullDialog; // 全面屏设置弹窗
    private String cacheId; // SP 缓存 id
    private int videoSpeed = 2; // 视频播放速度 0.75 1.0 1.25 1.5 1.75 2.0
    private int videoScreenMode = 1; // 视频缩放模式 1 适应  2 拉伸
    private int startTime; // 视频起播时间
    private int endTime; // 视频停止时间

    /**
     * Opens the right-side settings drawer. The popup is built only on the first call and reused
     * afterwards, so the builder values below are read once. The drawer's own state persists
     * between openings because the same instance is shown again.
     */
    private void showFullScreenSettingDialog() {
        if (settingFullDialog == null) {
            // Screen height and scrollContent's height are captured at first open only. They are
            // not refreshed on later openings.
            XPopup.Builder popupBuilder = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .popupPosition(PopupPosition.Right)
                    .hasShadowBg(false)
                    .maxHeight(UIUtils.getScreenHeight(this))
                    .popupHeight(mViewBinding.scrollContent.getHeight())
                    .popupWidth(UIUtils.getScreenWidthInPx(this) / 2)
                    .navigationBarColor(getColor(R.color.main_color_night));
            // The anonymous drawer reads and writes the activity fields directly. Changes made
            // here therefore survive closing and reopening the drawer.
            settingFullDialog = popupBuilder.asCustom(new DrawerPopupView(this) {
                private TextView screen_1, screen_2, speed_1, speed_2, speed_3, speed_4, speed_5, speed_6, start_time, end_time;
                private IndicatorSeekBar movie_start, movie_end;

                @Override
                protected int getImplLayoutId() {
                    return R.layout.dialog_movie_setting_detaile_full;
                }

                @Override
                protected int getMaxWidth() { // 自定义最大宽度
                    return 0;
                }

                @Override
                protected int getPopupWidth() {
                    // Half the current display width, never below 1 pixel. For example, 1080 px
                    // gives 540 and 1 px gives 1.
                    int width = VideoDetailActivity.this.getResources().getDisplayMetrics().widthPixels;
                    return Math.max(1, width / 2);
                }

                @Override
                protected void onCreate() {
                    super.onCreate();
                    // Every view lookup must finish before the rendering and listener wiring
                    // below, which use these fields without null checks.
                    screen_1 = findViewById(R.id.screen_1);
                    screen_2 = findViewById(R.id.screen_2);
                    speed_1 = findViewById(R.id.speed_1);
                    speed_2 = findViewById(R.id.speed_2);
                    speed_3 = findViewById(R.id.speed_3);
                    speed_4 = findViewById(R.id.speed_4);
                    speed_5 = findViewById(R.id.speed_5);
                    speed_6 = findViewById(R.id.speed_6);
                    movie_start = findViewById(R.id.movie_start);
                    start_time = findViewById(R.id.start_time);
                    movie_end = findViewById(R.id.movie_end);
                    end_time = findViewById(R.id.end_time);

                    // 渲染显示模式
                    screen_1.setBackgroundResource(videoScreenMode == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    // Mode 1 highlights screen_1 and mode 2 highlights screen_2. Any other value
                    // leaves both buttons unhighlighted.
                    screen_1.setTextColor(getColor(videoScreenMode == 1 ? R.color.white : R.color.movie_setting_color));
                    screen_2.setBackgroundResource(videoScreenMode == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    screen_2.setTextColor(getColor(videoScreenMode == 2 ? R.color.white : R.color.movie_setting_color));
                    // 渲染播放速度
                    speed_1.setBackgroundResource(videoSpeed == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    // Speed index 1..6 matches speed_1..speed_6 in order (0.75 to 2.0). The
                    // default of 2 highlights speed_2, which is 1.0. An index outside 1..6 leaves
                    // no button highlighted.
                    speed_1.setTextColor(getColor(videoSpeed == 1 ? R.color.white : R.color.movie_setting_color));
                    speed_2.setBackgroundResource(videoSpeed == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_2.setTextColor(getColor(videoSpeed == 2 ? R.color.white : R.color.movie_setting_color));
                    speed_3.setBackgroundResource(videoSpeed == 3 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_3.setTextColor(getColor(videoSpeed == 3 ? R.color.white : R.color.movie_setting_color));
                    speed_4.setBackgroundResource(videoSpeed == 4 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_4.setTextColor(getColor(videoSpeed == 4 ? R.color.white : R.color.movie_setting_color));
                    speed_5.setBackgroundResource(videoSpeed == 5 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_5.setTextColor(getColor(videoSpeed == 5 ? R.color.white : R.color.movie_setting_color));
                    speed_6.setBackgroundResource(videoSpeed == 6 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_6.setTextColor(getColor(videoSpeed == 6 ? R.color.white : R.color.movie_setting_color));
                    // The saved start and end times are restored as bar positions before the
                    // listeners are attached. This initial placement does not pass through the
                    // handlers below.
                    movie_start.setProgress(startTime);
                    movie_end.setProgress(endTime);
                    movie_start.setOnSeekChangeListener(new OnSeekChangeListener() {
                        @Override
                        public void onSeeking(SeekParams seekParams) {
                            // Progress is shown as minutes and seconds, with whole hours dropped
                            // by the % 3600. For example, 125 gives 2 min 5 s, shown as "02:05",
                            // and 130 shows "02:10". The second is zero-padded only when it is
                            // below 10.
                            int second = seekParams.progress % 60;
                            int min = seekParams.progress % 3600 / 60;
                            if (second >= 10){
                                start_time.setText("0" + min + ":" + second);
                            }else {
                                start_time.setText("0" + min + ":0" + second);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            // The field is updated before the write so the stored pair carries the
                            // new start value.
                            startTime = seekBar.getProgress();
                            // Both times are saved together as "start&end" under cacheId, for
                            // example "30&90". Each write also stores the other bar's current
                            // value, so the pair stays consistent.
                            mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                        }
                    });
                    movie_end.setOnSeekChangeListener(new OnSeekChangeListener() {
                        @Override
                        public void onSeeking(SeekParams seekParams) {
                            // Same minutes:seconds formatting as the start bar. For example, 65
                            // shows "01:05".
                            int second = seekParams.progress % 60;
                            int min = seekParams.progress % 3600 / 60;
                            if (second >= 10){
                                end_time.setText("0" + min + ":" + second);
                            }else {
                                end_time.setText("0" + min + ":0" + second);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            // The field is updated before the write so the stored pair carries the
                            // new end value.
                            endTime = seekBar.getProgress();
                            // The same "start&end" key and format are used as for the start bar. A
                            // write from either bar overwrites the whole pair.
                            mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                        }
                    });

                    // 修改显示模式
                    screen_1.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            // Both screen buttons are restyled so that exactly one shows as
                            // selected.
                            screen_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                            screen_1.setTextColor(getColor(R.color.white));
                            screen_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            screen_2.setTextColor(getColor(R.color.movie_setting_color));
                            // Mode 1 corresponds to player scale type 0. videoScreenMode is set
                            // afterwards, and it only drives the highlight on first render.
                            mViewBinding.player.setScreenScaleType(0); // 适应模式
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
                            // Mode 2 corresponds to player scale type 5. Keep this mapping in step
                            // with the rendering checks above.
                            mViewBinding.player.setScreenScaleType(5); // 拉伸模式
                            videoScreenMode = 2;
                        }
                    });
                    // 修改播放速度
                    speed_1.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            // All six speed buttons are restyled on every click so that exactly
                            // one stays highlighted. Adding a speed means extending every handler
                            // and the initial rendering.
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
                            // Index 1 maps to 0.75x. The index is stored only after the speed is
                            // applied.
                            setPlayerSpeedKeepingDanmu(0.75F); // 0.75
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
                            // Index 2 maps to 1.0x, the default speed.
                            setPlayerSpeedKeepingDanmu(1.0F); // 1.0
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
                            // Index 3 maps to 1.25x.
                            setPlayerSpeedKeepingDanmu(1.25F); // 1.25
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
                            // Index 4 maps to 1.5x.
                            setPlayerSpeedKeepingDanmu(1.5F); // 1.5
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
                            // Index 5 maps to 1.75x.
                            setPlayerSpeedKeepingDanmu(1.75F); // 1.75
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
                            // Index 6 maps to 2.0x, the highest option.
                            setPlayerSpeedKeepingDanmu(2.0F); // 2
                            videoSpeed = 6;
                        }
                    });
                }
            });
        }
        // This runs on every call, whether the popup was just built or reused.
        settingFullDialog.show();
    }

}
