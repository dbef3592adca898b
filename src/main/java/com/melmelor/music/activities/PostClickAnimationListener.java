/*
 * Runs when the AnimatedClickListener's click animation ends: it dismisses that listener's dialog,
 * then passes its queue item to the main activity's confirmQueueItem.
 */
package com.melmelor.music.activities;

import android.view.animation.Animation;

class PostClickAnimationListener implements Animation.AnimationListener {

    final AnimatedClickListener clickListener;

    PostClickAnimationListener(AnimatedClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onAnimationEnd(Animation animation) {
        // The dialog is dismissed before the item is handed on.
        this.clickListener.dialog.dismiss();
        this.clickListener.mainActivity.confirmQueueItem(this.clickListener.queueItem);
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
