/*
 * Binds the views of the book info edit layout to typed fields, either by inflating that layout or
 * by looking them up under a view that already exists. Both inflate overloads end in bind. Bind
 * looks up fourteen child views by id and checks each for null. Only when all are found does it
 * build the binding through the private constructor, so no instance ever holds a missing view. The
 * fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.CoverImageView;
import com.rentadex.app.read.StrokeTextView;
import com.rentadex.app.read.TextInputLayout;
import com.rentadex.app.read.ThemeEditText;
import com.rentadex.app.read.TitleBar;

public final class ActivityBookInfoEditBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final AppCompatSpinner spType;

  @NonNull
  public final ThemeEditText tieBookAuthor;

  @NonNull
  public final ThemeEditText tieBookIntro;

  @NonNull
  public final ThemeEditText tieBookName;

  @NonNull
  public final ThemeEditText tieCoverUrl;

  @NonNull
  public final TextInputLayout tilBookAuthor;

  @NonNull
  public final TextInputLayout tilBookJj;

  @NonNull
  public final TextInputLayout tilBookName;

  @NonNull
  public final TextInputLayout tilCoverUrl;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StrokeTextView tvChangeCover;

  @NonNull
  public final StrokeTextView tvRefreshCover;

  @NonNull
  public final StrokeTextView tvSelectCover;

  /**
   * Private so that bind is the only way to get an instance; it just stores the references and
   * checks nothing itself.
   */
  private ActivityBookInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull CoverImageView ivCover, @NonNull AppCompatSpinner spType,
      @NonNull ThemeEditText tieBookAuthor, @NonNull ThemeEditText tieBookIntro,
      @NonNull ThemeEditText tieBookName, @NonNull ThemeEditText tieCoverUrl,
      @NonNull TextInputLayout tilBookAuthor, @NonNull TextInputLayout tilBookJj,
      @NonNull TextInputLayout tilBookName, @NonNull TextInputLayout tilCoverUrl,
      @NonNull TitleBar titleBar, @NonNull StrokeTextView tvChangeCover,
      @NonNull StrokeTextView tvRefreshCover, @NonNull StrokeTextView tvSelectCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.spType = spType;
    this.tieBookAuthor = tieBookAuthor;
    this.tieBookIntro = tieBookIntro;
    this.tieBookName = tieBookName;
    this.tieCoverUrl = tieCoverUrl;
    this.tilBookAuthor = tilBookAuthor;
    this.tilBookJj = tilBookJj;
    this.tilBookName = tilBookName;
    this.tilCoverUrl = tilCoverUrl;
    this.titleBar = titleBar;
    this.tvChangeCover = tvChangeCover;
    this.tvRefreshCover = tvRefreshCover;
    this.tvSelectCover = tvSelectCover;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes written on the root element of the layout are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout parameters of the
    // parent's type without attaching it. Attaching is done below by hand, so bind always gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_book_info_edit, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayout holding every id
   * below. A view of another class at any of these ids fails its assignment with a
   * ClassCastException, because the lookup's return type is inferred from the variable.
   */
  @NonNull
  public static ActivityBookInfoEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    // Each step sets id before its lookup, so after a break id holds the first id not found. If
    // both tie_book_name and title_bar are missing, only tie_book_name is reported, since it is
    // checked first.
    missingId: {
      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.sp_type;
      AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tie_book_author;
      ThemeEditText tieBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tieBookAuthor == null) {
        break missingId;
      }

      id = R.id.tie_book_intro;
      ThemeEditText tieBookIntro = ViewBindings.findChildViewById(rootView, id);
      if (tieBookIntro == null) {
        break missingId;
      }

      id = R.id.tie_book_name;
      ThemeEditText tieBookName = ViewBindings.findChildViewById(rootView, id);
      if (tieBookName == null) {
        break missingId;
      }

      id = R.id.tie_cover_url;
      ThemeEditText tieCoverUrl = ViewBindings.findChildViewById(rootView, id);
      if (tieCoverUrl == null) {
        break missingId;
      }

      id = R.id.til_book_author;
      TextInputLayout tilBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tilBookAuthor == null) {
        break missingId;
      }

      id = R.id.til_book_jj;
      TextInputLayout tilBookJj = ViewBindings.findChildViewById(rootView, id);
      if (tilBookJj == null) {
        break missingId;
      }

      id = R.id.til_book_name;
      TextInputLayout tilBookName = ViewBindings.findChildViewById(rootView, id);
      if (tilBookName == null) {
        break missingId;
      }

      id = R.id.til_cover_url;
      TextInputLayout tilCoverUrl = ViewBindings.findChildViewById(rootView, id);
      if (tilCoverUrl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_cover;
      StrokeTextView tvChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = R.id.tv_refresh_cover;
      StrokeTextView tvRefreshCover = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshCover == null) {
        break missingId;
      }

      id = R.id.tv_select_cover;
      StrokeTextView tvSelectCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCover == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast can still throw
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityBookInfoEditBinding((LinearLayout) rootView, ivCover, spType,
          tieBookAuthor, tieBookIntro, tieBookName, tieCoverUrl, tilBookAuthor, tilBookJj,
          tilBookName, tilCoverUrl, titleBar, tvChangeCover, tvRefreshCover, tvSelectCover);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
