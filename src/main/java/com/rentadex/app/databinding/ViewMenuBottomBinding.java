/*
 * Wraps the view_menu_bottom layout in an object whose final fields hold its root LinearLayout and
 * 23 child views, so callers can reach each control without doing their own lookups. Both inflate
 * overloads build the layout and hand its root to bind. bind can also be called directly on a root
 * that was inflated elsewhere. bind finds every required child by id and only then runs the
 * private constructor. If any id is absent it throws NullPointerException instead of returning a
 * partly filled binding, so every public field is non-null once an instance exists.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.view.CircleView;

public final class ViewMenuBottomBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvLight;

  /**
   * Fields and lookups follow the character order of the id names, which is why this style3 view
   * comes before style1, 2, 4 and 5: txtRead_ sorts ahead of txtReader_ because the underscore
   * comes before the letter e.
   */
  @NonNull
  public final CircleView txtReadMenuStyle3;

  @NonNull
  public final LinearLayout txtReadMenuTextSetting1;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View txtReadMenuTextSetting1Bold;

  @NonNull
  public final LinearLayout txtReadMenuTextSetting2;

  @NonNull
  public final TextView txtReadMenuTextSetting2Cover;

  @NonNull
  public final TextView txtReadMenuTextSetting2Shear;

  @NonNull
  public final TextView txtReadMenuTextSetting2Translate;

  @NonNull
  public final TextView txtReadMenuTextSize;

  @NonNull
  public final ImageView txtReadMenuTextSizeAdd;

  @NonNull
  public final ImageView txtReadMenuTextsizeDel;

  @NonNull
  public final CircleView txtReaderMenuStyle1;

  @NonNull
  public final CircleView txtReaderMenuStyle2;

  @NonNull
  public final CircleView txtReaderMenuStyle4;

  @NonNull
  public final CircleView txtReaderMenuStyle5;

  @NonNull
  public final TextView txtReadrMenuChapterNext;

  @NonNull
  public final TextView txtReadrMenuChapterPre;

  @NonNull
  public final SeekBar txtReadrMenuSeekbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewMenuBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLight, @NonNull LinearLayout llCollect, @NonNull LinearLayout llLight,
      @NonNull LinearLayout llList, @NonNull TextView tvLight,
      @NonNull CircleView txtReadMenuStyle3, @NonNull LinearLayout txtReadMenuTextSetting1,
      @NonNull View txtReadMenuTextSetting1Bold, @NonNull LinearLayout txtReadMenuTextSetting2,
      @NonNull TextView txtReadMenuTextSetting2Cover,
      @NonNull TextView txtReadMenuTextSetting2Shear,
      @NonNull TextView txtReadMenuTextSetting2Translate, @NonNull TextView txtReadMenuTextSize,
      @NonNull ImageView txtReadMenuTextSizeAdd, @NonNull ImageView txtReadMenuTextsizeDel,
      @NonNull CircleView txtReaderMenuStyle1, @NonNull CircleView txtReaderMenuStyle2,
      @NonNull CircleView txtReaderMenuStyle4, @NonNull CircleView txtReaderMenuStyle5,
      @NonNull TextView txtReadrMenuChapterNext, @NonNull TextView txtReadrMenuChapterPre,
      @NonNull SeekBar txtReadrMenuSeekbar) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLight = ivLight;
    this.llCollect = llCollect;
    this.llLight = llLight;
    this.llList = llList;
    this.tvLight = tvLight;
    this.txtReadMenuStyle3 = txtReadMenuStyle3;
    this.txtReadMenuTextSetting1 = txtReadMenuTextSetting1;
    this.txtReadMenuTextSetting1Bold = txtReadMenuTextSetting1Bold;
    this.txtReadMenuTextSetting2 = txtReadMenuTextSetting2;
    this.txtReadMenuTextSetting2Cover = txtReadMenuTextSetting2Cover;
    this.txtReadMenuTextSetting2Shear = txtReadMenuTextSetting2Shear;
    this.txtReadMenuTextSetting2Translate = txtReadMenuTextSetting2Translate;
    this.txtReadMenuTextSize = txtReadMenuTextSize;
    this.txtReadMenuTextSizeAdd = txtReadMenuTextSizeAdd;
    this.txtReadMenuTextsizeDel = txtReadMenuTextsizeDel;
    this.txtReaderMenuStyle1 = txtReaderMenuStyle1;
    this.txtReaderMenuStyle2 = txtReaderMenuStyle2;
    this.txtReaderMenuStyle4 = txtReaderMenuStyle4;
    this.txtReaderMenuStyle5 = txtReaderMenuStyle5;
    this.txtReadrMenuChapterNext = txtReadrMenuChapterNext;
    this.txtReadrMenuChapterPre = txtReadrMenuChapterPre;
    this.txtReadrMenuSeekbar = txtReadrMenuSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object on every call, the one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout parameters against a
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters for
    // the parent's type without adding the view; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_menu_bottom, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBottomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed lookup the code below the
    // labeled block knows which id to report.
    int id;
    // A failed lookup breaks out of this block to the error code below it. The only normal way out
    // is the return at the block's end, so the throw runs only after a break.
    missingId: {
      id = R.id.iv_collect;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches; this check turns that null into the error path.
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.txtRead_menu_style3;
      CircleView txtReadMenuStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMenuStyle3 == null) {
        break missingId;
      }

      id = R.id.txtRead_menu_textSetting1;
      LinearLayout txtReadMenuTextSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMenuTextSetting1 == null) {
        break missingId;
      }

      id = R.id.txtRead_menu_textSetting1_bold;
      View txtReadMenuTextSetting1Bold = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMenuTextSetting1Bold == null) {
        break missingId;
      }

      id = R.id.txtRead_menu_textSetting2;
      LinearLayout txtReadMenuTextSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMenuTextSetting2 == null) {
        break missingId;
      }

      id = R.id.txtRead_menu_textSetting2_cover;
      TextView txtReadMenuTextSetting2Cover = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMenuTextSetting2Cover == null) {
        break missingId;
      }

      id = R.id.txtRead_menu_textSetting2_shear;
      TextView txtReadMenuTextSetting2Shear = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMenuTextSetting2Shear == null) {
        break missingId;
      }

      id = R.id.txtRead_menu_textSetting2_translate;
      TextView txtReadMenuTextSetting2Translate = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMenuTextSetting2Translate == null) {
        break missingId;
      }

      id = R.id.txtRead_menu_textSize;
      TextView txtReadMenuTextSize = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMenuTextSize == null) {
        break missingId;
      }

      id = R.id.txtRead_menu_textSize_add;
      ImageView txtReadMenuTextSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMenuTextSizeAdd == null) {
        break missingId;
      }

      id = R.id.txtRead_menu_textsize_del;
      ImageView txtReadMenuTextsizeDel = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMenuTextsizeDel == null) {
        break missingId;
      }

      id = R.id.txtReader_menu_style1;
      CircleView txtReaderMenuStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtReaderMenuStyle1 == null) {
        break missingId;
      }

      id = R.id.txtReader_menu_style2;
      CircleView txtReaderMenuStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReaderMenuStyle2 == null) {
        break missingId;
      }

      id = R.id.txtReader_menu_style4;
      CircleView txtReaderMenuStyle4 = ViewBindings.findChildViewById(rootView, id);
      if (txtReaderMenuStyle4 == null) {
        break missingId;
      }

      id = R.id.txtReader_menu_style5;
      CircleView txtReaderMenuStyle5 = ViewBindings.findChildViewById(rootView, id);
      if (txtReaderMenuStyle5 == null) {
        break missingId;
      }

      id = R.id.txtReadr_menu_chapter_next;
      TextView txtReadrMenuChapterNext = ViewBindings.findChildViewById(rootView, id);
      if (txtReadrMenuChapterNext == null) {
        break missingId;
      }

      id = R.id.txtReadr_menu_chapter_pre;
      TextView txtReadrMenuChapterPre = ViewBindings.findChildViewById(rootView, id);
      if (txtReadrMenuChapterPre == null) {
        break missingId;
      }

      id = R.id.txtReadr_menu_seekbar;
      // This is the last lookup. If only the seek bar is missing, all 22 earlier lookups succeed
      // and the error names txtReadr_menu_seekbar.
      SeekBar txtReadrMenuSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (txtReadrMenuSeekbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. A root of any other type passes every
      // lookup above and then fails here with ClassCastException.
      return new ViewMenuBottomBinding((LinearLayout) rootView, ivCollect, ivLight, llCollect,
          llLight, llList, tvLight, txtReadMenuStyle3, txtReadMenuTextSetting1,
          txtReadMenuTextSetting1Bold, txtReadMenuTextSetting2, txtReadMenuTextSetting2Cover,
          txtReadMenuTextSetting2Shear, txtReadMenuTextSetting2Translate, txtReadMenuTextSize,
          txtReadMenuTextSizeAdd, txtReadMenuTextsizeDel, txtReaderMenuStyle1, txtReaderMenuStyle2,
          txtReaderMenuStyle4, txtReaderMenuStyle5, txtReadrMenuChapterNext, txtReadrMenuChapterPre,
          txtReadrMenuSeekbar);
    }
    // Gives the full "package:type/entry" name, e.g. "com.rentadex.app:id/iv_collect" if the first
    // lookup failed. Only the first missing id is reported, and lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
