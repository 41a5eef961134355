/*
 * Image view clipped to a circle, which can also draw a background disc, a ring border and centred
 * text. All styling is read from attributes once, at construction. Drawing is layered: the
 * background goes under the image, and the border and text go over it. The circle's radius is half
 * the smaller side, so a non-square view gets a circle centred in it.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.rentadex.app.R;

/** 圆形图片,可带边框、底色和居中文字 */
public class CircleImageView extends AppCompatImageView {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBorderWidth;
    private final String mText;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        mBorderWidth = a.getDimension(R.styleable.CircleImageView_civ_border_width, 0);
        mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK));
        mBgPaint.setColor(a.getColor(R.styleable.CircleImageView_civ_circle_background_color, Color.TRANSPARENT));
        mText = a.getString(R.styleable.CircleImageView_text);
        mTextPaint.setColor(a.getColor(R.styleable.CircleImageView_textColor, Color.BLACK));
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        // 按圆形轮廓裁剪图片
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is an oval covering the full bounds, so it becomes an ellipse if the
                // view is not square. The circles drawn in onDraw use the smaller half-side
                // instead.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        // The disc is painted before super.onDraw so the image covers it; a transparent image
        // leaves the background colour showing.
        canvas.drawCircle(cx, cy, r, mBgPaint);
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            // The stroke is centred on the path, so shrinking the radius by half its width keeps
            // the ring inside the view. With r = 50 and a width of 4, the circle has radius 48,
            // and the ring covers 46 to 50.
            canvas.drawCircle(cx, cy, r - mBorderWidth / 2f, mBorderPaint);
        }
        if (mText != null) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // The ascent is negative, so this offset places the glyphs' vertical middle at cy. For
            // an ascent of -30 and a descent of 8, the baseline is cy + 11.
            canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }
}
