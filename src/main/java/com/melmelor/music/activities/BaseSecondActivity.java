package com.melmelor.music.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Base of the screens that save a song's audio (DownloadActivity, SetRingtoneActivity): the
 * folder under the public Downloads folder that holds the files, and the context their tasks use.
 */
public class BaseSecondActivity extends BaseActivity {

    /** Folder under Downloads that holds the saved songs. */
    public static final String downloadFolder = "Mp3 Songs Download";

    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null until this runs, so tasks must not use it before onCreate.
        context = this;
    }

    /**
     * Makes sure the folder exists; also runs after the storage permission dialog or the settings
     * screen closes, so a folder that could not be made before is made then.
     */
    @Override
    public void onResume() {
        super.onResume();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), downloadFolder);
        // Checking isDirectory first keeps an existing folder from being logged as a failure. A
        // failure is only logged, so later saves can still fail.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Log.w("BaseSecondActivity", "Cannot create " + folder);
        }
    }
}
