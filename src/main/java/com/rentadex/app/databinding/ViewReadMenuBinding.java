/*
 * Gives typed access to the views of the read-menu layout. The inflate methods build the view tree
 * from R.layout.view_read_menu and hand its root to bind. bind looks up each required child by id
 * and then either passes all of them to the private constructor or throws, naming the first id it
 * could not find. A binding holds fixed references into one view tree, so callers read its public
 * fields after inflate or bind returns and use them only with that tree.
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
 * Every public field is final and set once in the constructor, and bind calls the constructor only
 * after each lookup has succeeded, so no field of a returned binding is null.
 */
public final class ViewReadMenuBinding implements ViewBinding {
  /**
   * Kept private for getRoot; bind stores the same object in vwMenuRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below stands for one id in the layout, with the name turned into camelCase,
   * and has the view type that bind assigns the lookup result to.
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
  public final ImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivFont;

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

  @NonNull
  public final LinearLayout llCollect;

  /**
   * Declared as a TextView, unlike the LinearLayout fields that share its ll prefix.
   */
  @NonNull
  public final TextView llCollectTop;

  @NonNull
  public final LinearLayout llFloatingButton;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llReadAloud;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RelativeLayout lowerButtons;

  @NonNull
  public final LinearLayout mainBar;

  @NonNull
  public final RelativeLayout myLayout;

  @NonNull
  public final TextView pageNumber;

  /**
   * A plain SeekBar, kept apart from seekReadPage, which uses the ThemeSeekBar type; bind requires
   * both.
   */
  @NonNull
  public final SeekBar pageSlider;

  @NonNull
  public final VerticalSeekBar seekBrightness;

  @NonNull
  public final ThemeSeekBar seekReadPage;

  /**
   * Typed as the app's TitleBar class, so callers reach its own methods without a cast.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * A second ConstraintLayout nested under the root, found by lookup like the other children.
   */
  @NonNull
  public final ConstraintLayout titleBarAddition;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterUrl;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvFont;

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

  @NonNull
  public final AccentBgTextView tvSourceAction;

  @NonNull
  public final TextView txtReadrMenuChapterNext;

  @NonNull
  public final TextView txtReadrMenuChapterPre;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vwBg;

  /**
   * An AppCompatImageView, although it shares the vw prefix with the plain View fields.
   */
  @NonNull
  public final AppCompatImageView vwBrightnessPosAdjust;

  @NonNull
  public final View vwMenuBg;

  /**
   * Not found by lookup: bind casts the root view into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout vwMenuRoot;

  /**
   * Private, so bindings come only from bind, which checks every argument for null first. The
   * parameter order must match the call in bind, because many neighbouring parameters share a
   * type, such as the run of TextViews; swapping two of them would still compile and would bind
   * the wrong views.
   */
  private ViewReadMenuBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomMenu,
      @NonNull TextView docNameText, @NonNull FloatingActionButton fabAutoPage,
      @NonNull FloatingActionButton fabNightTheme, @NonNull FloatingActionButton fabReplaceRule,
      @NonNull FloatingActionButton fabSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivBrightnessAuto, @NonNull AppCompatImageView ivCatalog,
      @NonNull ImageView ivCollect, @NonNull AppCompatImageView ivFont, @NonNull ImageView ivList,
      @NonNull AppCompatImageView ivReadAloud, @NonNull AppCompatImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull LinearLayout llBar, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomBg, @NonNull LinearLayout llBottommore,
      @NonNull LinearLayout llBrightness, @NonNull LinearLayout llCatalog,
      @NonNull LinearLayout llCollect, @NonNull TextView llCollectTop,
      @NonNull LinearLayout llFloatingButton, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llList, @NonNull LinearLayout llReadAloud,
      @NonNull LinearLayout llSetting, @NonNull RelativeLayout lowerButtons,
      @NonNull LinearLayout mainBar, @NonNull RelativeLayout myLayout, @NonNull TextView pageNumber,
      @NonNull SeekBar pageSlider, @NonNull VerticalSeekBar seekBrightness,
      @NonNull ThemeSeekBar seekReadPage, @NonNull TitleBar titleBar,
      @NonNull ConstraintLayout titleBarAddition, @NonNull TextView tvCatalog,
      @NonNull TextView tvChapterName, @NonNull TextView tvChapterUrl, @NonNull TextView tvCollect,
      @NonNull TextView tvFont, @NonNull TextView tvList, @NonNull TextView tvNext,
      @NonNull TextView tvPre, @NonNull TextView tvReadAloud, @NonNull TextView tvSetting,
      @NonNull AccentBgTextView tvSourceAction, @NonNull TextView txtReadrMenuChapterNext,
      @NonNull TextView txtReadrMenuChapterPre, @NonNull View vwBg,
      @NonNull AppCompatImageView vwBrightnessPosAdjust, @NonNull View vwMenuBg,
      @NonNull ConstraintLayout vwMenuRoot) {
    // Reference assignments only; nothing is copied or checked here.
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
    this.ivCollect = ivCollect;
    this.ivFont = ivFont;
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
    this.llCollectTop = llCollectTop;
    this.llFloatingButton = llFloatingButton;
    this.llFont = llFont;
    this.llList = llList;
    this.llReadAloud = llReadAloud;
    this.llSetting = llSetting;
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
    this.tvCollect = tvCollect;
    this.tvFont = tvFont;
    this.tvList = tvList;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvReadAloud = tvReadAloud;
    this.tvSetting = tvSetting;
    this.tvSourceAction = tvSourceAction;
    this.txtReadrMenuChapterNext = txtReadrMenuChapterNext;
    this.txtReadrMenuChapterPre = txtReadrMenuChapterPre;
    this.vwBg = vwBg;
    this.vwBrightnessPosAdjust = vwBrightnessPosAdjust;
    this.vwMenuBg = vwMenuBg;
    this.vwMenuRoot = vwMenuRoot;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
   * allows as a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params from the XML are not resolved against a
   * container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; with attachToParent true, parent must be non-null, because
   * this method adds the root to it.
   */
  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false to the inflater, so the returned View is the layout root and not
    // the parent, which LayoutInflater returns when it attaches. The parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.view_read_menu, parent, false);
    // Attaching is done here, after inflation, through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required id is missing, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's ids. rootView itself must be a
   * ConstraintLayout: both the constructor call and vwMenuRoot cast it, and a different root type
   * throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ViewReadMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and that id is what the error message reports.
    int id;
    // A labeled block gives failed lookups one exit: each null result breaks past the return to
    // the throw below. The checks therefore run in this order, and only the first missing id is
    // reported. For example, if iv_back were absent, the lookups through fabSearch would succeed,
    // id would be left as R.id.iv_back, and the message would end with that id's full resource
    // name.
    missingId: {
      id = R.id.bottom_menu;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // view has the id. The result goes to the declared type without a check, so a view of
      // another class under this id throws ClassCastException here instead of breaking out.
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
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

      // The ids mix camelCase, as in the lookups above, with snake_case from here on; each field
      // name converts either style to camelCase, so the R.id constant must be spelled exactly as
      // in the layout.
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

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_font;
      AppCompatImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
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

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      // ll_collect_top is fetched as a TextView, not as a LinearLayout like the other ll_ ids.
      id = R.id.ll_collect_top;
      TextView llCollectTop = ViewBindings.findChildViewById(rootView, id);
      if (llCollectTop == null) {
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

      // VerticalSeekBar and ThemeSeekBar are the app's own classes; the generic lookup only needs
      // them to extend View.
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

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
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

      // Fetched as AccentBgTextView, so a plain TextView under this id would fail with a cast
      // error, not with a null.
      id = R.id.tv_source_action;
      AccentBgTextView tvSourceAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceAction == null) {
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

      // This is the last lookup; getting past it means every child id was found.
      id = R.id.vw_menu_bg;
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // The root needs no lookup, since findChildViewById searches only its children. It is cast
      // and stored both here and as rootView, giving one object two names.
      ConstraintLayout vwMenuRoot = (ConstraintLayout) rootView;

      // The arguments follow the constructor's parameter order exactly; the cast of rootView
      // repeats the one above.
      return new ViewReadMenuBinding((ConstraintLayout) rootView, bottomMenu, docNameText,
          fabAutoPage, fabNightTheme, fabReplaceRule, fabSearch, ivBack, ivBrightnessAuto,
          ivCatalog, ivCollect, ivFont, ivList, ivReadAloud, ivSetting, ivShare, llBar, llBottom,
          llBottomBg, llBottommore, llBrightness, llCatalog, llCollect, llCollectTop,
          llFloatingButton, llFont, llList, llReadAloud, llSetting, lowerButtons, mainBar, myLayout,
          pageNumber, pageSlider, seekBrightness, seekReadPage, titleBar, titleBarAddition,
          tvCatalog, tvChapterName, tvChapterUrl, tvCollect, tvFont, tvList, tvNext, tvPre,
          tvReadAloud, tvSetting, tvSourceAction, txtReadrMenuChapterNext, txtReadrMenuChapterPre,
          vwBg, vwBrightnessPosAdjust, vwMenuBg, vwMenuRoot);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name so the message is readable, and it throws Resources.NotFoundException instead if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so both inflate methods pass it on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
