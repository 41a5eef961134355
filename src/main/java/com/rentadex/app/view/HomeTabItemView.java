/*
 * A bottom-tab item inflated from a binding, showing a name and an optional icon that switch
 * between selected and unselected colors and images. The constructor reads all attributes, then
 * calls setSelectStatus to apply the initial state. setSelectStatus and setTextColor both read
 * select, so the colors shown always match the current state.
 */
package com.rentadex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.rentadex.app.R;
import com.rentadex.app.databinding.ViewHomeTabItemBinding;

/** 首页底部标签:图标加文字,选中时换成选中图标和选中文字颜色 */
public class HomeTabItemView extends FrameLayout {
    private ViewHomeTabItemBinding binding;
    private int selectedColor;
    private int unselectedColor;
    private int selectedRes;
    private int unselectedRes;
    /**
     * Current selection; setSelectStatus also copies it into the view's own selected flag.
     */
    private boolean select;

    public HomeTabItemView(Context context) {
        this(context, null);
    }

    public HomeTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewHomeTabItemBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeTabItemView);
        binding.txtTabName.setText(a.getString(R.styleable.HomeTabItemView_ctext));
        binding.imgTabIcon.setVisibility(a.getBoolean(R.styleable.HomeTabItemView_isShowIcon, true) ? View.VISIBLE : View.GONE);
        // If the color attributes are missing, both states fall back to the inflated text color,
        // so selecting a tab does not change the text color.
        selectedColor = a.getColor(R.styleable.HomeTabItemView_selected_color, binding.txtTabName.getCurrentTextColor());
        unselectedColor = a.getColor(R.styleable.HomeTabItemView_unselected_color, binding.txtTabName.getCurrentTextColor());
        // 0 means no image for that state, and setSelectStatus then leaves the current icon in
        // place.
        selectedRes = a.getResourceId(R.styleable.HomeTabItemView_selected_res, 0);
        unselectedRes = a.getResourceId(R.styleable.HomeTabItemView_unselected_res, 0);
        select = a.getBoolean(R.styleable.HomeTabItemView_select, false);
        a.recycle();
        setSelectStatus(select);
    }

    public void setTextColor(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        // Recolors at once with the new pair, so the change shows without another setSelectStatus
        // call.
        binding.txtTabName.setTextColor(select ? selectedColor : unselectedColor);
    }

    public void setSelectStatus(boolean select) {
        this.select = select;
        binding.txtTabName.setTextColor(select ? selectedColor : unselectedColor);
        int res = select ? selectedRes : unselectedRes;
        if (res != 0) binding.imgTabIcon.setImageResource(res);
        // setSelected also passes the selected flag on to the child views.
        setSelected(select);
    }

    public boolean getSelectStatus() {
        return select;
    }
}
