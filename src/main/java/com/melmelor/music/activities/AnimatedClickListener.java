package com.melmelor.music.activities;

import android.view.View;

import androidx.appcompat.app.b_2;

import models.QueueItem;

/**
 * Unlike PreClickAnimatedListener, this handler does not call prepareClick before animating. The
 * queue item is confirmed only when the animation ends.
 */
class AnimatedClickListener implements View.OnClickListener {

    final MainActivity mainActivity;
    final b_2 dialog;
    final QueueItem queueItem;

    AnimatedClickListener(MainActivity activity, b_2 pDialog, QueueItem pQueueItem) {
        this.mainActivity = activity;
        this.dialog = pDialog;
        this.queueItem = pQueueItem;
    }

    public void onClick(View v) {
        this.mainActivity.animateClick(this.mainActivity, v, new PostClickAnimationListener(this));
    }
}
