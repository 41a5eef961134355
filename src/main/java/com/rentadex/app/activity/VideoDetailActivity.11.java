package com.rentadex.app.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoDetailRecommendBack;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.UIUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.TransportState;

public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    interface DownloadCountCallback {
        void onSuccess(boolean countSizeChanged);
    }
    class RecommendAdapter extends BaseQuickAdapter<VideoDetailRecommendBack, BaseViewHolder> {

        public RecommendAdapter() {
            super(R.layout.item_other_video);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailRecommendBack typeBean) {
            ImageView iv_video = baseViewHolder.getView(R.id.iv_video);
            // A null remarks value is shown as empty text.
            baseViewHolder.setText(R.id.tv_num, typeBean.remarks == null ? "" : typeBean.remarks);
            Glide.with(mContext).load(typeBean.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6f)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(iv_video);
            baseViewHolder.setText(R.id.tv_name, typeBean.name);
        }
    }

    /**
     * 准备超时消息处理，持有弱引用避免泄漏 Activity
     */
    private static class MyHandler extends Handler {
        private final WeakReference<VideoDetailActivity> mActivity;

        public MyHandler(VideoDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity may already have been collected, in which case the timeout is dropped.
            VideoDetailActivity activity = mActivity.get();
            if (activity != null) {
                Log.e("aaaa", "aaaa message prepare timeout");
                activity.handlePrepareTimeout();
            }
        }
    }


    /**
     * These are held by the activity rather than the popup, so the chosen device, its control and
     * the URL outlive a dismissed cast popup.
     */
    private Device<?, ?, ?> currentDevice;
    private DeviceControl deviceControl;
    private String playUrl;


    public class MovieTPFullScreenPopupView extends FullScreenPopupView {
        private TextView title;
        private RecyclerView recyclerview;
        private ArrayList<Device<?, ?, ?>> devices = new ArrayList<>();
        private DeviceAdapter deviceAdapter;
        /**
         * 搜索 Wi‑Fi 多播锁（部分局域网内投屏依赖；未释放会耗电）
         */
        private WifiManager.MulticastLock multicastLock;
        /**
         * 投屏弹窗是否存在；关闭后不再重新搜索
         */
        private volatile boolean castPopupActive;
        /**
         * This is bound to the main looper, so the retry search always runs on the UI thread.
         */
        private final Handler castSearchHandler = new Handler(Looper.getMainLooper());
        private final Runnable retrySearchRunnable = new Runnable() {
            @Override
            public void run() {
                // The popup may have been dismissed while the retry was pending; a closed popup
                // must never start a new search.
                if (!castPopupActive) {
                    return;
                }
                DLNACastManager.INSTANCE.search(null);
            }
        };
        private final OnDeviceRegistryListener listener = new OnDeviceRegistryListener() {
            @Override
            public void onDeviceAdded(Device<?, ?, ?> device) {
                // The device list backs the adapter, so registry events are moved onto the UI
                // thread before the list is changed.
                runOnUiThread(() -> {
                    // The same device can be announced more than once; the contains check keeps it
                    // from appearing twice.
                    if (!devices.contains(device)) {
                        devices.add(device);
                        deviceAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onDeviceRemoved(Device<?, ?, ?> device) {
                runOnUiThread(() -> {
                    // Removal of a device that was never listed is ignored rather than forcing a
                    // refresh.
                    if (devices.contains(device)) {
                        devices.remove(device);
                        deviceAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        public MovieTPFullScreenPopupView(Context context) {
            super(context);
        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.ac_movie_tp;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.leftIv).setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    dismiss();
                }
            });
            // The spinner makes one full turn every 2000 ms forever. The linear interpolator keeps
            // the speed even, so there is no ease-in or ease-out at each loop boundary.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(findViewById(R.id.progress), "rotation", 0f, 360f);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.setDuration(2000);
            objectAnimator.start();
            title = findViewById(R.id.title);
            title.setText("投屏");
            recyclerview = findViewById(R.id.recyclerview);
            deviceAdapter = new DeviceAdapter(devices);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(deviceAdapter);
            deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The previous device is disconnected before switching, so at most one device is
                // connected from here at a time.
                if (currentDevice != null) {
                    DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
                }
                currentDevice = (Device<?, ?, ?>) adapter.getData().get(position);
                // Rows are refreshed so the highlight moves to the new selection, which convert
                // matches by name and serial number.
                adapter.notifyDataSetChanged();
                linkTv();
            });
            try {
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wm != null) {
                    multicastLock = wm.createMulticastLock("VideoDetailDLNA");
                    // Without reference counting, one release frees the lock however many times it
                    // was acquired, so a repeated acquire cannot keep it held.
                    multicastLock.setReferenceCounted(false);
                    multicastLock.acquire();
                }
            } catch (Exception e) {
                Log.w(VideoDetailActivity.this.TAG, "MulticastLock acquire failed", e);
            }

            castPopupActive = true;
            DLNACastManager.INSTANCE.bindCastService(VideoDetailActivity.this);
            // 清除之前缓存，确保只显示当前局域网真实存在的设备
            devices.clear();
            deviceAdapter.notifyDataSetChanged();
            // Removing the listener first keeps a single registration, so each device event is
            // delivered once even if this runs again.
            DLNACastManager.INSTANCE.unregisterListener(listener);
            DLNACastManager.INSTANCE.registerDeviceListener(listener);
            DLNACastManager.INSTANCE.search(null);
            // Clearing any pending retry first leaves at most one retry queued. That retry runs a
            // second search 1200 ms after the first.
            castSearchHandler.removeCallbacks(retrySearchRunnable);
            castSearchHandler.postDelayed(retrySearchRunnable, 1200);
        }

        @Override
        protected void onDismiss() {
            // Clearing the flag together with the pending retry stops any further search once the
            // popup is gone.
            castPopupActive = false;
            castSearchHandler.removeCallbacks(retrySearchRunnable);
            try {
                // The isHeld check skips release when the acquire failed or never ran.
                if (multicastLock != null && multicastLock.isHeld()) {
                    multicastLock.release();
                }
            } catch (Exception ignored) {
            }
            // The field is nulled so a later dismiss does not touch a lock that has already been
            // released.
            multicastLock = null;
            DLNACastManager.INSTANCE.unregisterListener(listener);
            super.onDismiss();
        }

        private void linkTv() {
            // onConnected reads the deviceControl field, so it depends on this assignment having
            // completed before the callback arrives.
            deviceControl = DLNACastManager.INSTANCE.connectDevice(currentDevice, new OnDeviceControlListener() {
                @Override
                public void onConnected(Device<?, ?, ?> device) {
                    String nameEpisode = getCastEpisodeDisplayName();
                    // The stored playUrl and the episode display name go to the renderer, and
                    // tpSuccess runs only after the renderer accepts them.
                    deviceControl.setAVTransportURI(playUrl, nameEpisode, new ServiceActionCallback<Unit>() {
                        @Override
                        public void onSuccess(Unit unit) {
                            tpSuccess();
                        }

                        @Override
                        public void onFailure(String s) {
                        }
                    });
                }

                @Override
                public void onDisconnected(Device<?, ?, ?> device) {

                }

                @Override
                public void onEventChanged(EventedValue<?> eventedValue) {

                }

                @Override
                public void onAvTransportStateChanged(TransportState transportState) {

                }

                @Override
                public void onRendererVolumeChanged(int i) {

                }

                @Override
                public void onRendererVolumeMuteChanged(boolean b) {

                }
            });
        }

        private class DeviceAdapter extends BaseQuickAdapter<Device<?, ?, ?>, BaseViewHolder> {

            public DeviceAdapter(ArrayList<Device<?, ?, ?>> list) {
                super(R.layout.item_tp_device, list);
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, Device<?, ?, ?> device) {
                baseViewHolder.setText(R.id.name, device.getDetails().getFriendlyName());
                // Selection compares friendly name and serial number, not object identity, so a
                // re-announced instance of the chosen device still shows as selected.
                // Objects.equals treats two null serial numbers as equal.
                boolean isSelect = currentDevice != null
                        && Objects.equals(currentDevice.getDetails().getFriendlyName(), device.getDetails().getFriendlyName())
                        && Objects.equals(currentDevice.getDetails().getSerialNumber(), device.getDetails().getSerialNumber());
                if (isSelect) {
                    baseViewHolder.setTextColor(R.id.name, getColor(R.color.white));
                    baseViewHolder.setBackgroundResource(R.id.ll_content, R.drawable.shape_r8_red);
                } else {
                    baseViewHolder.setBackgroundResource(R.id.ll_content, R.drawable.shape_r8_cast_tp_device_idle);
                    baseViewHolder.setTextColor(R.id.name, getColor(R.color.main_text_color_night));
                }
            }
        }
    }


    class CountAdapter extends BaseQuickAdapter<VideoDetailBack.EpisodeListDTO, BaseViewHolder> {

        public CountAdapter(boolean isDialog, List<VideoDetailBack.EpisodeListDTO> otherTopBeanList) {
            // The same item binding serves both the dialog and the inline list; only the layout
            // differs.
            super(isDialog ? R.layout.item_count_dialog_tab : R.layout.item_count_tab, otherTopBeanList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.EpisodeListDTO yesEyeSearchTabOtherTopBean) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
            ViewGroup rl_type = baseViewHolder.getView(R.id.rl_type);
            tv_type.setText(yesEyeSearchTabOtherTopBean.episode);
            // The tag icon is always hidden in this adapter.
            iv_tag.setVisibility(View.GONE);
            // Both branches set the background and the text colour, so a recycled row never keeps
            // the previous item's state.
            if (yesEyeSearchTabOtherTopBean.isSelect) {
                rl_type.setBackgroundResource(R.drawable.shape_video_episode_tab);
                tv_type.setTextColor(getColor(R.color.video_detail_episode_selected));
            } else {
                rl_type.setBackgroundResource(R.drawable.shape_video_episode_unselected_f5);
                tv_type.setTextColor(getColor(R.color.video_detail_episode_unselected));
            }
        }
    }

    class CountListAdapter extends BaseQuickAdapter<VideoDetailBack.EpisodeListDTO, BaseViewHolder> {

        public CountListAdapter(List<VideoDetailBack.EpisodeListDTO> otherTopBeanList) {
            super(R.layout.item_count_new_tab, otherTopBeanList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.EpisodeListDTO yesEyeSearchTabOtherTopBean) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
            View rl_type = baseViewHolder.getView(R.id.rl_type);
            // A null episode is shown as empty text.
            tv_type.setText(yesEyeSearchTabOtherTopBean.episode == null ? "" : yesEyeSearchTabOtherTopBean.episode);
            // Alpha is reset because recycled rows may come back with a different value.
            tv_type.setAlpha(1f);
            if (yesEyeSearchTabOtherTopBean.isSelect) {
                rl_type.setBackgroundResource(R.drawable.shape_video_episode_tab);
                tv_type.setTextColor(0xFF723020);
                iv_tag.setVisibility(View.VISIBLE);
                // Only the selected row loads the animated marker.
                Glide.with(mContext).asGif().load(R.drawable.selected).into(iv_tag);
            } else {
                rl_type.setBackgroundResource(R.drawable.shape_video_episode_unselected_f5);
                tv_type.setTextColor(0xFF1D2129);
                // INVISIBLE rather than GONE keeps the marker's space, so text does not shift when
                // the selection changes.
                iv_tag.setVisibility(View.INVISIBLE);
            }
        }
    }


    class CountTabListAdapter extends BaseQuickAdapter<VideoDetailBack.CountTabListDTO, BaseViewHolder> {
        public CountTabListAdapter(List<VideoDetailBack.CountTabListDTO> otherTopBeanList) {
            super(R.layout.item_count_new_tab_num, otherTopBeanList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.CountTabListDTO yesEyeSearchTabOtherTopBean) {
            TextView countTabName = baseViewHolder.getView(R.id.countTabName);
            countTabName.setText(yesEyeSearchTabOtherTopBean.tabName);
            if (yesEyeSearchTabOtherTopBean.isSelect) {
                // 选中状态下文字色
                countTabName.setTextColor(Color.parseColor("#FE2C49"));
            } else {
                countTabName.setTextColor(ContextCompat.getColor(mContext, R.color.video_episode_pick_text));
            }
        }
    }

    class DownloadCountAdapter extends BaseQuickAdapter<VideoDetailBack.EpisodeListDTO, BaseViewHolder> {

        public DownloadCountAdapter(boolean isDialog, List<VideoDetailBack.EpisodeListDTO> otherTopBeanList) {
            // The isDialog flag picks the layout the same way as CountAdapter does.
            super(isDialog ? R.layout.item_count_dialog_tab : R.layout.item_count_tab, otherTopBeanList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.EpisodeListDTO yesEyeSearchTabOtherTopBean) {
            View rl_type = baseViewHolder.getView(R.id.rl_type);
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
            tv_type.setText(yesEyeSearchTabOtherTopBean.episode);
            iv_tag.setVisibility(View.GONE);
            // The red highlight reflects isDownload, not isSelect.
            if (yesEyeSearchTabOtherTopBean.isDownload) {
                tv_type.setTextColor(Color.WHITE);
                rl_type.setBackgroundResource(R.drawable.shape_r8_red);
            } else {
                tv_type.setTextColor(getColor(R.color.main_text_detail_color_night));
                rl_type.setBackgroundResource(R.drawable.shape_r8_line_35);
            }
        }
    }


    class DialogSourceAdapter extends BaseQuickAdapter<VideoDetailBack.PlayerListDTO, BaseViewHolder> {

        public DialogSourceAdapter(List<VideoDetailBack.PlayerListDTO> otherTopBeanList) {
            super(R.layout.item_live_source, otherTopBeanList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.PlayerListDTO count) {
            RelativeLayout ll_content = baseViewHolder.getView(R.id.ll_content);
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            View check = baseViewHolder.getView(R.id.check);
            tv_name.setText(count.moviePlayerName);
            // The selected source gets white text, the selected check icon and the red background.
            // The unselected branch resets all three, because rows are recycled.
            if (count.isSelect) {
                tv_name.setTextColor(Color.WHITE);
                check.setBackgroundResource(R.drawable.ic_source_select);
                ll_content.setBackgroundResource(R.drawable.shape_r8_red);
            } else {
                check.setBackgroundResource(R.drawable.ic_source_un_select);
                tv_name.setTextColor(getColor(R.color.main_text_detail_color_night));
                ll_content.setBackgroundResource(R.drawable.shape_r8_line_35);
            }
        }
    }

}
