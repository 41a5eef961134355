/*
 * Wraps the item_search_history layout, a LinearLayout whose only bound child is the text view
 * txtSearchKey. Inflation and binding share one path: both inflate overloads end in bind, which
 * looks the child up by id and fails with a NullPointerException carrying the id's resource name
 * if it is absent.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSearchKey;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSearchKey) {
    this.rootView = rootView;
    this.txtSearchKey = txtSearchKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtSearchKey;
      TextView txtSearchKey = ViewBindings.findChildViewById(rootView, id);
      // id still holds R.id.txtSearchKey here, which is what the message after the labeled block
      // reports.
      if (txtSearchKey == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((LinearLayout) rootView, txtSearchKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
