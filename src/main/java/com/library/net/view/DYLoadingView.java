/*
 * Loading indicator in which two circles cross past each other on one horizontal line. A
 * ValueAnimator moves a shared 0-to-1 progress value, and onDraw turns it into circle positions
 * and sizes. The overlap is drawn in a third colour. At the end of each round the colours and
 * radii swap sides, and after a short pause a new round starts. start and stop set the running
 * flag. Window attach and detach pause and resume the rounds without resetting it, and the current
 * animator doubles as the marker that tells a live round from a cancelled one.
 */
package com.library.net.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.library.net.R;

/** 抖音式加载动画:两个小球左右交换位置,重叠处画成混合色,一轮结束停顿后再来 */
public class DYLoadingView extends View {
    /**
     * Sizes in pixels and scale fractions, read once from XML attributes; the two fractions bound
     * the part of a round in which the circles grow or shrink.
     */
    private float radius1, radius2, gap, rtlScale, ltrScale, scaleStartFraction, scaleEndFraction;
    private int color1, color2, mixColor, duration, pauseDuration;
    private final Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path1 = new Path();
    private final Path path2 = new Path();
    private final Path mixPath = new Path();
    private ValueAnimator animator;
    /**
     * Progress of the current round from 0 to 1, written by the animator and read by onDraw.
     */
    private float fraction;
    private boolean running;
    /**
     * Flips after each completed round so the circle moving left to right takes the other circle's
     * colour and radius; stop resets it.
     */
    private boolean swapped;

    public DYLoadingView(Context context) {
        this(context, null);
    }

    public DYLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DYLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default sizes are given in dp and scaled by the display density, so they stay the same
        // physical size on every screen.
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DYLoadingView);
        radius1 = a.getDimension(R.styleable.DYLoadingView_radius1, 6 * dp);
        radius2 = a.getDimension(R.styleable.DYLoadingView_radius2, 6 * dp);
        gap = a.getDimension(R.styleable.DYLoadingView_gap, 0.8f * dp);
        rtlScale = a.getFloat(R.styleable.DYLoadingView_rtlScale, 0.7f);
        ltrScale = a.getFloat(R.styleable.DYLoadingView_ltrScale, 1.3f);
        color1 = a.getColor(R.styleable.DYLoadingView_color1, 0xFFFF4040);
        color2 = a.getColor(R.styleable.DYLoadingView_color2, 0xFF00EEEE);
        mixColor = a.getColor(R.styleable.DYLoadingView_mixColor, 0xFF000000);
        duration = a.getInt(R.styleable.DYLoadingView_duration, 350);
        pauseDuration = a.getInt(R.styleable.DYLoadingView_pauseDuration, 80);
        scaleStartFraction = a.getFloat(R.styleable.DYLoadingView_scaleStartFraction, 0.2f);
        scaleEndFraction = a.getFloat(R.styleable.DYLoadingView_scaleEndFraction, 0.8f);
        // The TypedArray is recycled only after every attribute has been read.
        a.recycle();
        paint1.setColor(color1);
        paint2.setColor(color2);
        mixPaint.setColor(mixColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures for the largest radius at its largest scale, never below 1. With the defaults
        // at density 2: the radii are 12px, the gap is 1.6px and maxR is 12 × 1.3 = 15.6. That
        // gives a width of ceil(24 + 24 + 1.6 + 15.6) = 66 and a height of ceil(31.2) = 32, before
        // padding.
        float maxR = Math.max(radius1, radius2) * Math.max(1f, Math.max(ltrScale, rtlScale));
        int w = (int) Math.ceil(radius1 * 2 + radius2 * 2 + gap + maxR);
        int h = (int) Math.ceil(maxR * 2);
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** 缩放系数:在 scaleStartFraction 到 scaleEndFraction 之间先放大(缩小)到 scale 再回到 1 */
    private float scaleAt(float f, float scale) {
        // Outside the window the scale is exactly 1, so the circles keep their base size near both
        // ends of a round.
        if (f <= scaleStartFraction || f >= scaleEndFraction) return 1f;
        float mid = (scaleStartFraction + scaleEndFraction) / 2f;
        // p rises linearly from 0 at the window start to 1 at its middle, then falls back to 0.
        // With 0.2 and 0.8, mid is 0.5: f = 0.35 gives p = 0.5, so a scale of 1.3 becomes 1.15,
        // and f = 0.5 gives the full 1.3.
        float p = f < mid ? (f - scaleStartFraction) / (mid - scaleStartFraction) : (scaleEndFraction - f) / (scaleEndFraction - mid);
        return 1f + (scale - 1f) * p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // The pair is centred in the view. With a 66px width, 12px radii and a 1.6px gap: left =
        // 33 − 24.8 = 8.2, x1Start = 20.2, x2Start = 45.8 and span = 25.6, so at fraction 0.5 both
        // centres sit at 33.
        float left = getWidth() / 2f - (radius1 + radius2 + gap / 2f);
        float x1Start = left + radius1;
        float x2Start = left + radius1 * 2 + gap + radius2;
        float span = x2Start - x1Start;
        // 每轮交换后颜色对调,看起来两个球一直在互换
        float ltrX = x1Start + span * fraction;
        float rtlX = x2Start - span * fraction;
        // The moving circle carries its own radius through the round; swapping picks the other
        // radius once the circles have traded places.
        float ltrR = (swapped ? radius2 : radius1) * scaleAt(fraction, ltrScale);
        float rtlR = (swapped ? radius1 : radius2) * scaleAt(fraction, rtlScale);
        path1.reset();
        path2.reset();
        path1.addCircle(ltrX, cy, ltrR, Path.Direction.CW);
        path2.addCircle(rtlX, cy, rtlR, Path.Direction.CW);
        mixPath.reset();
        // The overlap is computed as a path intersection, so only the shared area gets the mix
        // colour.
        mixPath.op(path1, path2, Path.Op.INTERSECT);
        Paint ltrPaint = swapped ? paint2 : paint1;
        Paint rtlPaint = swapped ? paint1 : paint2;
        // The right-to-left circle is drawn first and the other on top, then the overlap over
        // both, so the mix colour is always visible.
        canvas.drawPath(path2, rtlPaint);
        canvas.drawPath(path1, ltrPaint);
        canvas.drawPath(mixPath, mixPaint);
    }

    public void start() {
        // The guard keeps repeated calls from starting a second animator.
        if (running) return;
        running = true;
        runOnce();
    }

    /**
     * Starts a single round. Each round gets a fresh animator, and its end listener schedules the
     * next round.
     */
    private void runOnce() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 被 stop 或离开窗口取消的旧动画不再续下一轮
                if (animation != animator) return;
                animator = null;
                swapped = !swapped;
                fraction = 0f;
                // Progress goes back to 0 with the swap, so the resting frame shows the circles at
                // their start positions in swapped colours during the pause.
                postDelayed(nextRound, pauseDuration);
            }
        });
        animator.start();
    }

    private final Runnable nextRound = new Runnable() {
        @Override
        public void run() {
            // Both checks are needed: stop may have cleared running during the pause, and a
            // reattach may already have started a round.
            if (running && animator == null) runOnce();
        }
    };

    public void stop() {
        running = false;
        // Removing the pending round first keeps it from restarting the animation after the stop.
        removeCallbacks(nextRound);
        cancelAnimator();
        fraction = 0f;
        swapped = false;
        // Redraws so the view shows the unswapped start state at once.
        invalidate();
    }

    private void cancelAnimator() {
        // The field is cleared before cancel, so the end callback that cancel triggers sees a
        // mismatch and does not schedule another round.
        ValueAnimator old = animator;
        animator = null;
        if (old != null) old.cancel();
    }

    @Override
    protected void onAttachedToWindow() {
        // running is left untouched by detach, so a view that was started resumes here with a
        // fresh round.
        super.onAttachedToWindow();
        // 离开窗口时只暂停,回来后接着转
        if (running && animator == null) runOnce();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending round and cancels the animator but keeps running set, so
        // onAttachedToWindow can resume.
        removeCallbacks(nextRound);
        cancelAnimator();
    }
}
