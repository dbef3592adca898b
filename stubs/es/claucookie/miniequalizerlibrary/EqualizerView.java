// Stand-in for the mini-equalizer library's view (es.claucookie.miniequalizerlibrary.EqualizerView),
// which no registry serves: three bars that move up and down while animating.
package es.claucookie.miniequalizerlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EqualizerView extends View {

    private static final int BARS = 3;
    private static final long FRAME_MS = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animating;
    private int frame;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            if (animating) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF5722);
    }

    /** Starts moving the bars. */
    public void animateBars() {
        if (!animating) {
            animating = true;
            postDelayed(step, FRAME_MS);
        }
    }

    /** Stops the bars and lets them rest low. */
    public void stopBars() {
        animating = false;
        removeCallbacks(step);
        frame = 0;
        invalidate();
    }

    /** A view that was animating when detached moves again once reattached. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animating) {
            removeCallbacks(step);
            postDelayed(step, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float slot = w / (float) BARS;
        for (int i = 0; i < BARS; i++) {
            // Each bar follows its own phase of a triangle wave over 8 frames.
            int t = animating ? (frame + i * 3) % 8 : 0;
            float level = animating ? 0.25f + 0.75f * Math.abs(4 - t) / 4f : 0.25f;
            float left = getPaddingLeft() + i * slot + slot * 0.15f;
            float right = left + slot * 0.7f;
            float bottom = getPaddingTop() + h;
            canvas.drawRect(left, bottom - h * level, right, bottom, paint);
        }
    }
}
