/*
 * Click handler keeping a main activity, dialog and queue item; a click calls the activity's
 * prepareClick, then plays its click animation with a PreClickAnimationListener that reads these
 * fields when it ends.
 */
package com.melmelor.music.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import model.QueueItem;

class PreClickAnimatedListener implements View.OnClickListener {

    final MainActivity mainActivity;
    final AlertDialog dialog;
    final QueueItem queueItem;

    PreClickAnimatedListener(MainActivity activity, AlertDialog pDialog, QueueItem pQueueItem) {
        this.mainActivity = activity;
        this.dialog = pDialog;
        this.queueItem = pQueueItem;
    }

    public void onClick(View v) {
        // prepareClick runs before the animation starts.
        this.mainActivity.prepareClick();
        this.mainActivity.animateClick(this.mainActivity, v, new PreClickAnimationListener(this));
    }
}
