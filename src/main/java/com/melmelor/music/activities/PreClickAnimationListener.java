/*
 * Runs when the PreClickAnimatedListener's click animation ends: it dismisses that listener's
 * dialog, then passes its queue item to the main activity's applyQueueItem.
 */
package com.melmelor.music.activities;

import android.view.animation.Animation;

class PreClickAnimationListener implements Animation.AnimationListener {

    final PreClickAnimatedListener clickListener;

    PreClickAnimationListener(PreClickAnimatedListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onAnimationEnd(Animation animation) {
        // The dialog is dismissed before applyQueueItem runs.
        this.clickListener.dialog.dismiss();
        this.clickListener.mainActivity.applyQueueItem(this.clickListener.queueItem);
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
