/*
 * Red, centred, white-text badge with rounded corners. When the flat-corner flag is set, the
 * top-left corner stays square.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.rentadex.app.R;

/** 红底白字的数字角标;up_flat_angle 时左上角不做圆角 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        // If no radius is given, it defaults to 8 density units; for example, 16 px on a density-2
        // screen.
        float r = a.getDimension(R.styleable.BadgeView_radius, 8 * getResources().getDisplayMetrics().density);
        boolean flat = a.getBoolean(R.styleable.BadgeView_up_flat_angle, false);
        a.recycle();
        GradientDrawable bg = new GradientDrawable();
        // The radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so zeroing the first pair squares only the top-left corner.
        bg.setCornerRadii(new float[]{flat ? 0 : r, flat ? 0 : r, r, r, r, r, r, r});
        bg.setColor(Color.RED);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
