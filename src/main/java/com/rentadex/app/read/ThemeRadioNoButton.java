package com.rentadex.app.read;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

/** 不带圆圈的单选项:选中时强调色底白字,未选中时强调色描边 */
public class ThemeRadioNoButton extends AppCompatRadioButton {

    public ThemeRadioNoButton(Context context) {
        this(context, null);
    }

    public ThemeRadioNoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        int accent = AccentTextView.accentColor(context);
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable checked = new GradientDrawable();
        checked.setCornerRadius(3 * dp);
        checked.setColor(accent);
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(3 * dp);
        normal.setStroke(Math.round(dp), accent);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_checked}, checked);
        bg.addState(new int[]{}, normal);
        setBackground(bg);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{Color.WHITE, accent}));
    }
}
