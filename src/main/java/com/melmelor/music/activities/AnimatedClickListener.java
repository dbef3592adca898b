/*
 * Click handler keeping a main activity, dialog and queue item; a click plays the activity's click
 * animation, and a PostClickAnimationListener reads these three fields when it ends.
 */
package com.melmelor.music.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import model.QueueItem;

class AnimatedClickListener implements View.OnClickListener {

    final MainActivity mainActivity;
    final AlertDialog dialog;
    final QueueItem queueItem;

    AnimatedClickListener(MainActivity activity, AlertDialog pDialog, QueueItem pQueueItem) {
        this.mainActivity = activity;
        this.dialog = pDialog;
        this.queueItem = pQueueItem;
    }

    public void onClick(View v) {
        // The listener gets this object, not its fields, so the dialog and item are read only when
        // the animation ends.
        this.mainActivity.animateClick(this.mainActivity, v, new PostClickAnimationListener(this));
    }
}
