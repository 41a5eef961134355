/*
 * Binds the widgets of the view_read_bookmenu layout to typed, final fields, so callers reach each
 * one without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already-inflated root straight to bind. bind looks
 * up each required child by resource ID in a fixed order. It stops at the first one it cannot find
 * and throws with that ID's resource name; otherwise it hands every found view to the private
 * constructor. The object holds nothing but these references, and getRoot returns the same
 * ConstraintLayout that was inflated or passed in.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rentadex.app.R;
import com.rentadex.app.read.AccentBgTextView;
import com.rentadex.app.read.ThemeSeekBar;
import com.rentadex.app.read.TitleBar;
import com.rentadex.app.read.VerticalSeekBar;

/**
 * Instances come only from bind, because the constructor is private, so a caller never sees a
 * binding with a missing widget: either every field is set or an exception was thrown.
 */
public final class ViewReadBookmenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding. bind casts the same root view
   * for both this field and vwMenuRoot, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public widget field, this is set once in the constructor to a view found under the
   * root, and is never reassigned or null afterwards.
   */
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final TextView docNameText;

  @NonNull
  public final FloatingActionButton fabAutoPage;

  @NonNull
  public final FloatingActionButton fabNightTheme;

  @NonNull
  public final FloatingActionButton fabReplaceRule;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrightnessAuto;

  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final AppCompatImageView ivFont;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final AppCompatImageView ivReadAloud;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llBottommore;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llCatalog;

  /**
   * Although its name shares the ll prefix of the LinearLayout fields, bind looks this view up and
   * types it as a TextView. Code that treats it as a LinearLayout would fail to compile, and a
   * cast to one would fail at run time.
   */
  @NonNull
  public final TextView llCollect;

  @NonNull
  public final LinearLayout llFloatingButton;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llReadAloud;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llYtSetting;

  @NonNull
  public final RelativeLayout lowerButtons;

  @NonNull
  public final LinearLayout mainBar;

  @NonNull
  public final RelativeLayout myLayout;

  @NonNull
  public final TextView pageNumber;

  /**
   * A plain platform SeekBar, unlike seekBrightness and seekReadPage, which use the app's own seek
   * bar subclasses. Listener and range code written for one of those cannot be assumed to fit this
   * one.
   */
  @NonNull
  public final SeekBar pageSlider;

  @NonNull
  public final VerticalSeekBar seekBrightness;

  @NonNull
  public final ThemeSeekBar seekReadPage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout titleBarAddition;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterUrl;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvReadAloud;

  @NonNull
  public final TextView tvSetting;

  /**
   * Typed as the app's AccentBgTextView rather than a plain TextView, so any members that subclass
   * adds are reachable here without a cast.
   */
  @NonNull
  public final AccentBgTextView tvSourceAction;

  @NonNull
  public final TextView tvYtSetting;

  @NonNull
  public final TextView txtReadrMenuChapterNext;

  @NonNull
  public final TextView txtReadrMenuChapterPre;

  /**
   * Typed only as View because the binding needs nothing more specific from it. Like vwMenuBg, it
   * supports only generic View operations without a cast.
   */
  @NonNull
  public final View vwBg;

  @NonNull
  public final AppCompatImageView vwBrightnessPosAdjust;

  @NonNull
  public final View vwMenuBg;

  /**
   * Not looked up by ID: bind takes the root view itself for this field, so it is the same object
   * as the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout vwMenuRoot;

  /**
   * Only bind calls this, after every lookup has succeeded. Parameters follow the field order and
   * the argument order at the end of bind. Many neighbouring parameters share a type, such as
   * TextView and LinearLayout, so swapping two of them would still compile but would silently bind
   * the wrong widgets.
   */
  private ViewReadBookmenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull TextView docNameText,
      @NonNull FloatingActionButton fabAutoPage, @NonNull FloatingActionButton fabNightTheme,
      @NonNull FloatingActionButton fabReplaceRule, @NonNull FloatingActionButton fabSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivBrightnessAuto,
      @NonNull AppCompatImageView ivCatalog, @NonNull AppCompatImageView ivFont,
      @NonNull ImageView ivLight, @NonNull ImageView ivList,
      @NonNull AppCompatImageView ivReadAloud, @NonNull AppCompatImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull LinearLayout llBar, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomBg, @NonNull LinearLayout llBottommore,
      @NonNull LinearLayout llBrightness, @NonNull LinearLayout llCatalog,
      @NonNull TextView llCollect, @NonNull LinearLayout llFloatingButton,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llLight, @NonNull LinearLayout llList,
      @NonNull LinearLayout llReadAloud, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llYtSetting, @NonNull RelativeLayout lowerButtons,
      @NonNull LinearLayout mainBar, @NonNull RelativeLayout myLayout,
      @NonNull TextView pageNumber, @NonNull SeekBar pageSlider,
      @NonNull VerticalSeekBar seekBrightness, @NonNull ThemeSeekBar seekReadPage,
      @NonNull TitleBar titleBar, @NonNull ConstraintLayout titleBarAddition,
      @NonNull TextView tvCatalog, @NonNull TextView tvChapterName, @NonNull TextView tvChapterUrl,
      @NonNull TextView tvFont, @NonNull TextView tvLight, @NonNull TextView tvList,
      @NonNull TextView tvNext, @NonNull TextView tvPre, @NonNull TextView tvReadAloud,
      @NonNull TextView tvSetting, @NonNull AccentBgTextView tvSourceAction,
      @NonNull TextView tvYtSetting, @NonNull TextView txtReadrMenuChapterNext,
      @NonNull TextView txtReadrMenuChapterPre, @NonNull View vwBg,
      @NonNull AppCompatImageView vwBrightnessPosAdjust, @NonNull View vwMenuBg,
      @NonNull ConstraintLayout vwMenuRoot) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.docNameText = docNameText;
    this.fabAutoPage = fabAutoPage;
    this.fabNightTheme = fabNightTheme;
    this.fabReplaceRule = fabReplaceRule;
    this.fabSearch = fabSearch;
    this.ivBack = ivBack;
    this.ivBrightnessAuto = ivBrightnessAuto;
    this.ivCatalog = ivCatalog;
    this.ivFont = ivFont;
    this.ivLight = ivLight;
    this.ivList = ivList;
    this.ivReadAloud = ivReadAloud;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llBar = llBar;
    this.llBottom = llBottom;
    this.llBottomBg = llBottomBg;
    this.llBottommore = llBottommore;
    this.llBrightness = llBrightness;
    this.llCatalog = llCatalog;
    this.llCollect = llCollect;
    this.llFloatingButton = llFloatingButton;
    this.llFont = llFont;
    this.llLight = llLight;
    this.llList = llList;
    this.llReadAloud = llReadAloud;
    this.llSetting = llSetting;
    this.llYtSetting = llYtSetting;
    this.lowerButtons = lowerButtons;
    this.mainBar = mainBar;
    this.myLayout = myLayout;
    this.pageNumber = pageNumber;
    this.pageSlider = pageSlider;
    this.seekBrightness = seekBrightness;
    this.seekReadPage = seekReadPage;
    this.titleBar = titleBar;
    this.titleBarAddition = titleBarAddition;
    this.tvCatalog = tvCatalog;
    this.tvChapterName = tvChapterName;
    this.tvChapterUrl = tvChapterUrl;
    this.tvFont = tvFont;
    this.tvLight = tvLight;
    this.tvList = tvList;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvReadAloud = tvReadAloud;
    this.tvSetting = tvSetting;
    this.tvSourceAction = tvSourceAction;
    this.tvYtSetting = tvYtSetting;
    this.txtReadrMenuChapterNext = txtReadrMenuChapterNext;
    this.txtReadrMenuChapterPre = txtReadrMenuChapterPre;
    this.vwBg = vwBg;
    this.vwBrightnessPosAdjust = vwBrightnessPosAdjust;
    this.vwMenuBg = vwMenuBg;
    this.vwMenuRoot = vwMenuRoot;
  }

  /**
   * Returns the root the binding was built from, which callers pass to setContentView or add to a
   * parent themselves when they inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The inflater then has no parent from which to
   * create layout params for the root, and nothing is added to any hierarchy, so the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static ViewReadBookmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end here, and this one ends in bind. Every binding therefore goes
   * through the same lookups and fails the same way when the layout lacks a required view.
   */
  @NonNull
  public static ViewReadBookmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still lets the inflater build matching layout params for that
    // root before it is added below.
    View root = inflater.inflate(R.layout.view_read_bookmenu, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent, addView would throw a
    // NullPointerException before bind runs. Adding after inflation, rather than letting the
    // inflater attach, keeps the returned view equal to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a layout missing a required view throws only after its
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Binds a view tree that was inflated elsewhere. The root must be a ConstraintLayout, and each
   * required ID must resolve under it to a view of the field's type, or this method throws.
   */
  @NonNull
  public static ViewReadBookmenuBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names exactly the view that was not found.
    // The code after the labeled block relies on this to build its message.
    int id;
    // A labeled block used as a single exit for failures. Any break jumps past the return to the
    // exception code below, and the block itself can only end by returning a binding, so the
    // exception code runs only after a lookup came back null.
    missingId: {
      id = R.id.bottom_menu;
      // findChildViewById searches beneath the root's children, not the root itself, and returns
      // null when no view has the ID. Its generic result is cast at this assignment, so a view of
      // another class under this ID throws ClassCastException here instead of reaching the null
      // check.
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and stop at the first absence, so only one missing view is
      // reported per call. For example, a layout lacking both bottom_menu and iv_share reports
      // bottom_menu first, and reports iv_share only after bottom_menu exists.
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.docNameText;
      TextView docNameText = ViewBindings.findChildViewById(rootView, id);
      if (docNameText == null) {
        break missingId;
      }

      id = R.id.fabAutoPage;
      FloatingActionButton fabAutoPage = ViewBindings.findChildViewById(rootView, id);
      if (fabAutoPage == null) {
        break missingId;
      }

      id = R.id.fabNightTheme;
      FloatingActionButton fabNightTheme = ViewBindings.findChildViewById(rootView, id);
      if (fabNightTheme == null) {
        break missingId;
      }

      id = R.id.fabReplaceRule;
      FloatingActionButton fabReplaceRule = ViewBindings.findChildViewById(rootView, id);
      if (fabReplaceRule == null) {
        break missingId;
      }

      id = R.id.fabSearch;
      FloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_brightness_auto;
      ImageView ivBrightnessAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessAuto == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      AppCompatImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_font;
      AppCompatImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_read_aloud;
      AppCompatImageView ivReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (ivReadAloud == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bg;
      LinearLayout llBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = R.id.ll_bottommore;
      LinearLayout llBottommore = ViewBindings.findChildViewById(rootView, id);
      if (llBottommore == null) {
        break missingId;
      }

      id = R.id.ll_brightness;
      LinearLayout llBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llBrightness == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = ViewBindings.findChildViewById(rootView, id);
      if (llCatalog == null) {
        break missingId;
      }

      // The same null check as for the LinearLayout lookups around it, but the found view is
      // stored as a TextView, matching the field's type.
      id = R.id.ll_collect;
      TextView llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_floating_button;
      LinearLayout llFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (llFloatingButton == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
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

      id = R.id.ll_read_aloud;
      LinearLayout llReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (llReadAloud == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_yt_setting;
      LinearLayout llYtSetting = ViewBindings.findChildViewById(rootView, id);
      if (llYtSetting == null) {
        break missingId;
      }

      id = R.id.lowerButtons;
      RelativeLayout lowerButtons = ViewBindings.findChildViewById(rootView, id);
      if (lowerButtons == null) {
        break missingId;
      }

      id = R.id.mainBar;
      LinearLayout mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }

      id = R.id.my_layout;
      RelativeLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pageSlider;
      SeekBar pageSlider = ViewBindings.findChildViewById(rootView, id);
      if (pageSlider == null) {
        break missingId;
      }

      // The only lookup of a VerticalSeekBar. A plain SeekBar under this ID would pass the null
      // check only if it were that subclass; otherwise the assignment throws ClassCastException.
      id = R.id.seek_brightness;
      VerticalSeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.seek_read_page;
      ThemeSeekBar seekReadPage = ViewBindings.findChildViewById(rootView, id);
      if (seekReadPage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_addition;
      ConstraintLayout titleBarAddition = ViewBindings.findChildViewById(rootView, id);
      if (titleBarAddition == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_url;
      TextView tvChapterUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterUrl == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud;
      TextView tvReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAloud == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Requires the view under this ID to be an AccentBgTextView. A plain TextView here would
      // fail at this assignment, not at the null check.
      id = R.id.tv_source_action;
      AccentBgTextView tvSourceAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceAction == null) {
        break missingId;
      }

      id = R.id.tv_yt_setting;
      TextView tvYtSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvYtSetting == null) {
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

      // Found views need only be a View, so any widget class under this ID satisfies the lookup
      // and the check fails only when the ID is absent.
      id = R.id.vw_bg;
      View vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      id = R.id.vw_brightness_pos_adjust;
      AppCompatImageView vwBrightnessPosAdjust = ViewBindings.findChildViewById(rootView, id);
      if (vwBrightnessPosAdjust == null) {
        break missingId;
      }

      // The last ID lookup. Once it succeeds, every required child has been found and the block
      // can no longer break to the exception code.
      id = R.id.vw_menu_bg;
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById never examines the
      // root itself. A root that is not a ConstraintLayout throws ClassCastException here, after
      // all the child lookups have already succeeded.
      ConstraintLayout vwMenuRoot = (ConstraintLayout) rootView;

      // rootView is cast again and passed as the first argument. The constructor then stores it
      // both as the private root and, through vwMenuRoot, as a public field, so both always hold
      // the same view.
      return new ViewReadBookmenuBinding((ConstraintLayout) rootView, bottomMenu, docNameText,
          fabAutoPage, fabNightTheme, fabReplaceRule, fabSearch, ivBack, ivBrightnessAuto,
          ivCatalog, ivFont, ivLight, ivList, ivReadAloud, ivSetting, ivShare, llBar, llBottom,
          llBottomBg, llBottommore, llBrightness, llCatalog, llCollect, llFloatingButton, llFont,
          llLight, llList, llReadAloud, llSetting, llYtSetting, lowerButtons, mainBar, myLayout,
          pageNumber, pageSlider, seekBrightness, seekReadPage, titleBar, titleBarAddition,
          tvCatalog, tvChapterName, tvChapterUrl, tvFont, tvLight, tvList, tvNext, tvPre,
          tvReadAloud, tvSetting, tvSourceAction, tvYtSetting, txtReadrMenuChapterNext,
          txtReadrMenuChapterPre, vwBg, vwBrightnessPosAdjust, vwMenuBg, vwMenuRoot);
    }
    // Reached only through a break, so id holds the identifier whose lookup returned null.
    // getResourceName turns that number into a readable name of the form package:type/entry, such
    // as one ending in id/iv_share when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, and no
    // partially filled binding is ever returned. A caller catching this exception can tell which
    // view the layout lacks from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
