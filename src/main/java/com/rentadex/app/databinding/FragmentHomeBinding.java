/*
 * Wraps the fragment_home layout, whose root is a RelativeLayout, and holds one FrameLayout, three
 * ImageViews, two nested RelativeLayouts and a TextView as final fields. Both inflate overloads
 * funnel into bind, which resolves the seven ids in a fixed order and either returns a complete
 * instance or throws. No field changes after construction.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlZan;

  @NonNull
  public final TextView tvCount;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView ivCollect, @NonNull ImageView ivSearch, @NonNull ImageView ivZan,
      @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlZan, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.content = content;
    this.ivCollect = ivCollect;
    this.ivSearch = ivSearch;
    this.ivZan = ivZan;
    this.rlCollect = rlCollect;
    this.rlZan = rlZan;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; attachToParent is honored by the explicit addView below, and
    // bind runs on the root either way.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the same order as the fields are declared; the first one that returns null
      // leaves the block with id still set to it.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlZan;
      RelativeLayout rlZan = ViewBindings.findChildViewById(rootView, id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, content, ivCollect, ivSearch, ivZan,
          rlCollect, rlZan, tvCount);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception type is NullPointerException, so a handler catching only other types will not
    // intercept a layout that lacks one of these views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
