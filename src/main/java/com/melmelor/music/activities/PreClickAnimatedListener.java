package com.melmelor.music.activities;

import android.view.View;

import androidx.appcompat.app.b_2;

import models.QueueItem;

/**
 * Click handler that calls prepareClick, then plays the click animation, and only when the
 * animation ends applies the queue item through PreClickAnimationListener.
 */
class PreClickAnimatedListener implements View.OnClickListener {

    final MainActivity mainActivity;
    final b_2 dialog;
    final QueueItem queueItem;

    PreClickAnimatedListener(MainActivity activity, b_2 pDialog, QueueItem pQueueItem) {
        this.mainActivity = activity;
        this.dialog = pDialog;
        this.queueItem = pQueueItem;
    }

    public void onClick(View v) {
        this.mainActivity.prepareClick();
        this.mainActivity.animateClick(this.mainActivity, v, new PreClickAnimationListener(this));
    }
}
