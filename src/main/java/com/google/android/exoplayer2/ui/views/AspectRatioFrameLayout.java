package com.google.android.exoplayer2.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import g6.Styleables;

/**
 * Frame layout that re-measures itself so its size matches aspectRatio in the way resizeMode
 * selects. It reports every measure result to aspectRatioListener on a later main-loop pass.
 */
public final class AspectRatioFrameLayout extends FrameLayout {
    public float aspectRatio;
    public final AspectRatioUpdater updater;
    public int resizeMode = 0;
    public AspectRatioListener aspectRatioListener;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // resizeMode falls back to 0 when the XML leaves it out. recycle() sits in finally so
            // the TypedArray is returned even if reading throws.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, Styleables.attrs, 0, 0);
            try {
                resizeMode = attributes.getInt(Styleables.resizeMode, 0);
            } finally {
                attributes.recycle();
            }
        }
        updater = new AspectRatioUpdater();
    }

    public int getResizeMode() {
        return resizeMode;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The default of 0, or any negative value, turns resizing off. In that case the listener
        // is not notified either.
        if (aspectRatio <= 0) {
            // Aspect ratio not set.
            return;
        }

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        float viewAspectRatio = (float) measuredWidth / measuredHeight;
        // shift is the relative gap between the two ratios. For example, target 16/9 ≈ 1.778 in a
        // 1000x1000 view gives 1.778 / 1.0 - 1 ≈ 0.778. Within 1% the size is kept, but the
        // listener still hears of a match.
        float shift = this.aspectRatio / viewAspectRatio - 1;
        if (Math.abs(shift) <= 0.01F) {
            updater.requestUpdate(this.aspectRatio, viewAspectRatio,  /* aspectRatioMisMatch= */false);
            // We're within the allowed tolerance.
            return;
        }

        // Adjust one dimension to match the target aspect ratio.
        switch (resizeMode) {
            case 1:
                // Keep the width and derive the height from the aspect ratio.
                measuredHeight = (int) (measuredWidth / this.aspectRatio);
                break;
            case 2:
                // Keep the height and derive the width from the aspect ratio.
                measuredWidth = (int) (measuredHeight * this.aspectRatio);
                break;
            case 4:
                if (shift > 0) {
                    // The target is wider than the view: keep the height and widen the view.
                    measuredWidth = (int) (measuredHeight * this.aspectRatio);
                } else {
                    // The target is narrower than the view: keep the width and heighten the view.
                    measuredHeight = (int) (measuredWidth / this.aspectRatio);
                }
                break;
            case 0:
                if (shift > 0) {
                    // The target is wider than the view: keep the width and shrink the height.
                    measuredHeight = (int) (measuredWidth / this.aspectRatio);
                } else {
                    // The target is narrower than the view: keep the height and shrink the width.
                    measuredWidth = (int) (measuredHeight * this.aspectRatio);
                }
                break;
            default:
                // Other modes keep the measured size.
                break;
        }

        // The listener gets the ratio from the first measure pass, before any adjustment.
        updater.requestUpdate(this.aspectRatio, viewAspectRatio, /* aspectRatioMisMatch= */true);

        // Measure again with EXACTLY specs so children are laid out at the adjusted size. For
        // example, mode 0 with 1000x1000 and 16/9 gives height (int)(1000 / 1.778) = 562.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Only a real change triggers a layout pass.
     */
    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public void setAspectRatioListener(AspectRatioListener listener) {
        this.aspectRatioListener = listener;
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    public final class AspectRatioUpdater implements Runnable {
        public float aspectRatio;
        public float containerAspectRatio;
        public boolean aspectRatioMismatch;
        public boolean updatePending;

        /**
         * Coalesces calls so that only one post is ever in flight. Several measures before run()
         * deliver just the latest values.
         */
        public void requestUpdate(float targetAspectRatio, float viewAspectRatio, boolean misMatchRatio) {
            this.aspectRatio = targetAspectRatio;
            this.containerAspectRatio = viewAspectRatio;
            this.aspectRatioMismatch = misMatchRatio;
            boolean isAlreadyPosted = updatePending;
            updatePending = true;
            if (!isAlreadyPosted) {
                post(this);
            }
        }

        @Override
        public void run() {
            // Cleared before the listener runs, so a layout the listener triggers can post again.
            updatePending = false;
            if (null == aspectRatioListener) {
                return;
            }

            aspectRatioListener.onAspectRatioUpdated(aspectRatio, containerAspectRatio, aspectRatioMismatch);
        }
    }

    public interface AspectRatioListener {
        void onAspectRatioUpdated(
                float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMisMatch);
    }
}
