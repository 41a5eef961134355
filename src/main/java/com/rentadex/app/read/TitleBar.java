/*
 * Builds an app bar holding one inflated Toolbar, set up entirely in the constructor from the
 * TitleBar XML attributes. themeMode picks the dark or the normal layout, and then the title,
 * subtitle, colours and navigation icon are copied onto the toolbar. If the context leads to an
 * AppCompatActivity with no support action bar, the toolbar becomes that action bar. When
 * displayHomeAsUp is true (the default) and an activity is found, tapping the navigation button
 * calls that activity's onBackPressed.
 */
package com.rentadex.app.read;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.rentadex.app.R;
import com.rentadex.app.databinding.ViewTitleBarBinding;
import com.rentadex.app.databinding.ViewTitleBarDarkBinding;

/** 阅读界面的标题栏:包一个 Toolbar,themeMode 为 dark 时用深色样式,可作为所在界面的 ActionBar */
public class TitleBar extends AppBarLayout {
    /**
     * The themeMode value for the dark layout; any other value, including the default 0, inflates
     * the normal one.
     */
    private static final int THEME_DARK = 1;
    private final Toolbar toolbar;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every attribute is read before the recycle call below, and the TypedArray must not be
        // touched after it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        int themeMode = a.getInt(R.styleable.TitleBar_themeMode, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        toolbar = themeMode == THEME_DARK
                ? ViewTitleBarDarkBinding.inflate(inflater, this, true).toolbar
                : ViewTitleBarBinding.inflate(inflater, this, true).toolbar;
        CharSequence title = a.getText(R.styleable.TitleBar_title);
        if (title != null) toolbar.setTitle(title);
        CharSequence subtitle = a.getText(R.styleable.TitleBar_subtitle);
        if (subtitle != null) toolbar.setSubtitle(subtitle);
        // The hasValue checks leave the layout's own colours and icon in place when an attribute
        // is absent, rather than applying the fallback colour 0, which is fully transparent.
        if (a.hasValue(R.styleable.TitleBar_titleTextColor)) {
            toolbar.setTitleTextColor(a.getColor(R.styleable.TitleBar_titleTextColor, 0));
        }
        if (a.hasValue(R.styleable.TitleBar_subtitleTextColor)) {
            toolbar.setSubtitleTextColor(a.getColor(R.styleable.TitleBar_subtitleTextColor, 0));
        }
        if (a.hasValue(R.styleable.TitleBar_navigationIcon)) {
            toolbar.setNavigationIcon(a.getDrawable(R.styleable.TitleBar_navigationIcon));
        }
        boolean displayHomeAsUp = a.getBoolean(R.styleable.TitleBar_displayHomeAsUp, true);
        boolean attachToActivity = a.getBoolean(R.styleable.TitleBar_attachToActivity, true);
        a.recycle();

        Activity activity = findActivity(context);
        if (attachToActivity && activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() == null) {
            // 界面没有自带 ActionBar 时用这个 Toolbar 代替,菜单和标题都走 Activity
            AppCompatActivity compat = (AppCompatActivity) activity;
            compat.setSupportActionBar(toolbar);
            // Read again after setSupportActionBar, because that call is what creates the action
            // bar wrapping this toolbar.
            if (compat.getSupportActionBar() != null) {
                compat.getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUp);
            }
        }
        if (displayHomeAsUp && activity != null) {
            // 左上角返回
            toolbar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }

    /**
     * Unwraps ContextWrapper layers, such as a themed wrapper around the activity, until an
     * Activity appears. Returns null once the chain reaches a context that is not a wrapper, as it
     * does when starting from the application context.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
