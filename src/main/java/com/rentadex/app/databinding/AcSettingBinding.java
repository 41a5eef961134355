/*
 * Wraps the ac_setting layout: a switch, cache and version rows, a logoff row, exit and tag
 * labels, and an included title bar. inflate builds the tree and passes its root to bind. bind
 * checks each required child in a fixed order and hands the title bar to ViewTitleLayoutBinding.
 * It returns one binding that cannot change, or throws naming the first missing id.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AcSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final RelativeLayout rlLogoff;

  /**
   * Not a view but a nested binding for the included title layout; its own child views are reached
   * through this field.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvVersion;

  private AcSettingBinding(@NonNull LinearLayout rootView, @NonNull Switch btnSwitch,
      @NonNull LinearLayout llCache, @NonNull LinearLayout llVersion,
      @NonNull RelativeLayout rlLogoff, @NonNull ViewTitleLayoutBinding titleLayout,
      @NonNull TextView tvCache, @NonNull TextView tvExit, @NonNull TextView tvTag,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.llCache = llCache;
    this.llVersion = llVersion;
    this.rlLogoff = rlLogoff;
    this.titleLayout = titleLayout;
    this.tvCache = tvCache;
    this.tvExit = tvExit;
    this.tvTag = tvTag;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which is what bind
    // expects. The optional add below needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_switch;
      Switch btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.rl_logoff;
      RelativeLayout rlLogoff = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoff == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because it is the root of an included layout. Only its presence is
      // checked here; its contents are handed to ViewTitleLayoutBinding.bind on the next line.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws escapes bind before
      // tv_cache, tv_exit, tv_tag and tv_version are looked at.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new AcSettingBinding((LinearLayout) rootView, btnSwitch, llCache, llVersion, rlLogoff,
          binding_titleLayout, tvCache, tvExit, tvTag, tvVersion);
    }
    // The message carries the resource name, so a layout without the logoff row yields one ending
    // in "id/rl_logoff".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
