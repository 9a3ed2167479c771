/*
 * Animator listener used by EpgPhoneFragment.hideOverlay; when the fade-out ends it marks the
 * fragment's time overlay INVISIBLE, and its other callbacks do nothing.
 */
package nl.briberel.app.ui.epg;

import android.animation.Animator;
import android.view.View;

public class HideOverlayListener implements Animator.AnimatorListener {

    /**
     * Kept so the end callback can reach the fragment's binding.
     */
    public final EpgPhoneFragment fragment;

    public HideOverlayListener(EpgPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // nothing
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (fragment.binding.timeOverlay != null) {
            fragment.binding.timeOverlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // nothing
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // nothing
    }

}
