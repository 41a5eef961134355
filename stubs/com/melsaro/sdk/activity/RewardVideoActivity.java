// Stand-in for the Mercury SDK reward page (its layout is the SDK's, not in the repo), started by RewardVideoAD:
// it only builds the widgets that the project's BaseRewardActivity looks up by id or expects assigned, in plain
// places, and calls showAd(); the countdown, the reward and the close are BaseRewardActivity's own.
package com.melsaro.sdk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaro.sdk.core.widget.MyCircleProgress;
import com.melsaro.sdk.thirdParty.jzvideo.MyVideoPlayer;
import com.solraren.sdk.R;

public class RewardVideoActivity extends BaseRewardActivity {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = add(null, new RelativeLayout(this), R.id.rl_reward_root, MATCH, MATCH);
        root.setBackgroundColor(Color.BLACK);
        imageView = add(root, new ImageView(this), View.NO_ID, MATCH, MATCH);
        videoLayout = add(root, new RelativeLayout(this), View.NO_ID, MATCH, MATCH);
        videoPlayer = add(videoLayout, new MyVideoPlayer(this, null), View.NO_ID, MATCH, MATCH);
        overlayLayout = add(root, new RelativeLayout(this), View.NO_ID, MATCH, WRAP, RelativeLayout.ALIGN_PARENT_TOP);
        closeIcon(add(overlayLayout, new ImageView(this), R.id.iv_arp_close_left, WRAP, WRAP, RelativeLayout.ALIGN_PARENT_LEFT));
        LinearLayout counter = add(overlayLayout, new LinearLayout(this), View.NO_ID, WRAP, WRAP, RelativeLayout.ALIGN_PARENT_RIGHT);
        volumeIcon = add(counter, new ImageView(this), View.NO_ID, WRAP, WRAP);
        circleProgress = add(counter, new MyCircleProgress(this, null), View.NO_ID, 48, 48);
        countdownText = add(counter, text(), View.NO_ID, WRAP, WRAP);
        statusText = add(root, text(), View.NO_ID, WRAP, WRAP, RelativeLayout.CENTER_IN_PARENT);
        statusText.setVisibility(View.GONE);
        LinearLayout side = add(root, new LinearLayout(this), View.NO_ID, WRAP, WRAP, RelativeLayout.CENTER_VERTICAL);
        add(side, new ImageView(this), R.id.iv_rsi_logo, WRAP, WRAP).setVisibility(View.GONE);
        add(side, text(), R.id.tv_rsi_source, WRAP, WRAP);
        RelativeLayout bottom = add(root, new RelativeLayout(this), R.id.rl_arb_bottom, MATCH, WRAP, RelativeLayout.ALIGN_PARENT_BOTTOM);
        add(bottom, new ImageView(this), R.id.iv_arb_icon, WRAP, WRAP);
        LinearLayout texts = add(bottom, new LinearLayout(this), View.NO_ID, WRAP, WRAP, RelativeLayout.CENTER_HORIZONTAL);
        texts.setOrientation(LinearLayout.VERTICAL);
        add(texts, text(), R.id.tv_arb_title, WRAP, WRAP);
        add(texts, text(), R.id.tv_arb_detail, WRAP, WRAP);
        add(texts, new LinearLayout(this), R.id.ll_rde_download, WRAP, WRAP);
        add(bottom, new Button(this), R.id.btn_arb_section, WRAP, WRAP, RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout end = add(root, new RelativeLayout(this), R.id.rl_rev_end, MATCH, MATCH);
        end.setVisibility(View.GONE);
        LinearLayout card = add(end, new LinearLayout(this), View.NO_ID, WRAP, WRAP, RelativeLayout.CENTER_IN_PARENT);
        card.setOrientation(LinearLayout.VERTICAL);
        add(card, new ImageView(this), R.id.iv_rev_end_icon, WRAP, WRAP);
        add(card, text(), R.id.tv_rev_title, WRAP, WRAP);
        add(card, text(), R.id.tv_rev_detail, WRAP, WRAP);
        add(card, new Button(this), R.id.btn_rev_section, WRAP, WRAP);
        add(card, text(), R.id.tv_rev_source, WRAP, WRAP);
        add(card, new ImageView(this), R.id.iv_rev_logo, WRAP, WRAP).setVisibility(View.GONE);
        closeIcon(add(root, new ImageView(this), R.id.iv_arp_close, WRAP, WRAP, RelativeLayout.ALIGN_PARENT_RIGHT));
        setContentView(root);
        showAd();
    }

    private TextView text() {
        TextView view = new TextView(this);
        view.setTextColor(Color.WHITE);
        return view;
    }

    private void closeIcon(ImageView close) {
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    }

    /** Adds the view to the parent (none for the root) with that id, size and RelativeLayout rules. */
    private <T extends View> T add(ViewGroup parent, T view, int id, int w, int h, int... rules) {
        view.setId(id);
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            for (int rule : rules) {
                params.addRule(rule);
            }
            parent.addView(view, params);
        } else if (parent != null) {
            parent.addView(view, new LinearLayout.LayoutParams(w, h));
        }
        return view;
    }
}
