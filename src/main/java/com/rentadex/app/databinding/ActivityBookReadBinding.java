/*
 * Binds the views of the book reading layout, whose root is a RelativeLayout, to typed fields for
 * the code that drives that screen. Inflation goes through the two-argument inflate and then bind.
 * Bind finds thirteen children by id, stops at the first one that is absent and builds the binding
 * only when all are present. Each field is final and non-null once built, so holders can use the
 * views without null checks.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ReadBookMenu;
import com.rentadex.app.read.SearchMenu;
import com.rentadex.app.read.page.ReadView;

public final class ActivityBookReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cursorLeft;

  @NonNull
  public final ImageView cursorRight;

  @NonNull
  public final ImageView ivDao;

  @NonNull
  public final LinearLayout llDao;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Declared as plain View, so any view class at navigation_bar passes the lookup without a cast
   * failure; the same holds for textMenuPosition.
   */
  @NonNull
  public final View navigationBar;

  @NonNull
  public final ReadBookMenu readMenu;

  @NonNull
  public final ReadView readView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchMenu searchMenu;

  @NonNull
  public final View textMenuPosition;

  @NonNull
  public final TextView tvDao;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivityBookReadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cursorLeft,
      @NonNull ImageView cursorRight, @NonNull ImageView ivDao, @NonNull LinearLayout llDao,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLeft, @NonNull View navigationBar,
      @NonNull ReadBookMenu readMenu, @NonNull ReadView readView, @NonNull RecyclerView recyclerview,
      @NonNull SearchMenu searchMenu, @NonNull View textMenuPosition, @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.cursorLeft = cursorLeft;
    this.cursorRight = cursorRight;
    this.ivDao = ivDao;
    this.llDao = llDao;
    this.llEmpty = llEmpty;
    this.llLeft = llLeft;
    this.navigationBar = navigationBar;
    this.readMenu = readMenu;
    this.readView = readView;
    this.recyclerview = recyclerview;
    this.searchMenu = searchMenu;
    this.textMenuPosition = textMenuPosition;
    this.tvDao = tvDao;
  }

  /**
   * Returns the RelativeLayout itself, the covariant form of ViewBinding's getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; false keeps the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a RelativeLayout, and each id below must resolve to a view of the
   * declared class. A mismatch at a child throws ClassCastException at its assignment, and a root
   * of another class fails the final cast.
   */
  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    // id is reassigned before each lookup, so when read_view is missing the loop of checks breaks
    // with id equal to R.id.read_view, and the eight views found before it are dropped.
    missingId: {
      id = R.id.cursor_left;
      ImageView cursorLeft = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeft == null) {
        break missingId;
      }

      id = R.id.cursor_right;
      ImageView cursorRight = ViewBindings.findChildViewById(rootView, id);
      if (cursorRight == null) {
        break missingId;
      }

      id = R.id.iv_dao;
      ImageView ivDao = ViewBindings.findChildViewById(rootView, id);
      if (ivDao == null) {
        break missingId;
      }

      id = R.id.ll_dao;
      LinearLayout llDao = ViewBindings.findChildViewById(rootView, id);
      if (llDao == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.read_menu;
      ReadBookMenu readMenu = ViewBindings.findChildViewById(rootView, id);
      if (readMenu == null) {
        break missingId;
      }

      id = R.id.read_view;
      ReadView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_menu;
      SearchMenu searchMenu = ViewBindings.findChildViewById(rootView, id);
      if (searchMenu == null) {
        break missingId;
      }

      id = R.id.text_menu_position;
      View textMenuPosition = ViewBindings.findChildViewById(rootView, id);
      if (textMenuPosition == null) {
        break missingId;
      }

      id = R.id.tv_dao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      // All thirteen lookups passed, so every constructor argument is non-null here.
      return new ActivityBookReadBinding((RelativeLayout) rootView, cursorLeft, cursorRight, ivDao,
          llDao, llEmpty, llLeft, navigationBar, readMenu, readView, recyclerview, searchMenu,
          textMenuPosition, tvDao);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here keeps a binding with a null field from ever being handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
