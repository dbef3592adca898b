/*
 * Shows one song's cover and title and, on a button tap, downloads its audio and makes it the
 * device's default ringtone. onCreate reads the song's title, image and audio URLs from the
 * launching Intent, loads the cover, and starts a background blur of it for the backdrop. When the
 * app config allows it, an interstitial ad is also loaded and shown a second after it arrives. A
 * tap plays a click animation and then checks permissions; only when they pass does
 * DownloadRingtoneTask fetch the audio into a local file behind a progress dialog. When that task
 * ends without an error, saveAsRingtone copies the file into the media store and sets it as the
 * default ringtone.
 */
package com.melmelor.music.activities;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.melmelor.music.R;
import com.melmelor.music.MelmeLorApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import utils.BlurUtils;
import utils.MusicUtils;
import utils.PermissionUtils;

public class SetRingtoneActivity extends BaseSecondActivity {

    /**
     * Views are bound once in onCreate and then used by the click handlers and by both background
     * tasks' main-thread callbacks.
     */
    ImageView backButton, coverImageView, blurredImageView, setRingtoneButton;
    TextView toolbarTitleView, titleView;
    /**
     * Set only by the ad load callbacks: the loaded ad on success, null on failure.
     */
    InterstitialAd interstitialAd;
    /**
     * Filled from the Intent extras "title", "image", "audio" and "licenceUrl"; audioUrl is the
     * address that is downloaded.
     */
    String songTitle, imageUrl, audioUrl, licenceUrl;
    /**
     * Created anew in each DownloadRingtoneTask's onPreExecute and dismissed in its onPostExecute
     * or by its Cancel button.
     */
    ProgressDialog progressDialog;

    /**
     * Looks the type up from the extension after the last dot, so "song.mp3" gives "audio/mpeg";
     * an extension with no mapped type gives null, which is then stored as the MIME type.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }


    /**
     * A loading indicator covers the wait for the ad, and every callback path hides it again. The
     * ad is shown only after a 1000 ms delay following a successful load.
     */
    private void loadInterstitialAd() {
        try {
            showLoading(getString(R.string.download_ad_loading));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd
                .load(
                        this,
                        getString(R.string.interstital_ad_unit_id),
                        request,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // On failure the field is cleared, so showInterstitialAd only logs
                                // instead of showing a stale ad.
                                Log.i("TAG", loadAdError.getMessage());
                                hideLoading();
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                interstitialAd = ad;
                                // The Handler is built on the thread running this callback and
                                // runs the hide-and-show step one second later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        showInterstitialAd();
                                    }
                                }, 1000);
                            }
                        });
    }

    private void showInterstitialAd() {

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * The row is tagged IS_RINGTONE with the app name as artist, so the system lists it among
     * ringtones. Any failure, including a copy that fails or a null row, ends in the catch block's
     * toast, and the default ringtone is then left as it was.
     */
    private void saveAsRingtone(File source) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, source.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(source.getAbsolutePath()));
        values.put(MediaStore.MediaColumns.SIZE, source.length());
        values.put(MediaStore.MediaColumns.ARTIST, getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // The insert creates an empty media store entry; its URI is both the copy target
                // and the value later passed to RingtoneManager.
                Uri newUri = getContentResolver().insert(uri, values);

                try (OutputStream os = getContentResolver().openOutputStream(newUri)) {

                    // The whole file is read into one array sized from its length, then written to
                    // the entry in a single write.
                    int size = (int) source.length();
                    byte[] buf = new byte[size];
                    BufferedInputStream input = new BufferedInputStream(new FileInputStream(source));
                    input.read(buf, 0, buf.length);
                    input.close();
                    os.write(buf);
                    os.close();
                    os.flush();
                } catch (Exception copyFailed) {
                    // a null entry or a failed copy stops the ringtone from being set
                    throw copyFailed;
                }


                // Runs only after the copy block finishes, so the ringtone never points at an
                // entry that was not written.
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
                Toast.makeText(SetRingtoneActivity.this, "Ringtone set successfully",
                        Toast.LENGTH_SHORT).show();
                return;

            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(SetRingtoneActivity.this, "Oops. Something went wrong. Please try again later",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without permission to change system settings, the user is sent to this app's settings page
     * (request code 200) and false is returned. The current tap stops there, and a later tap
     * repeats the check.
     */
    public boolean canWriteSettings() {

        if (!Settings.System.canWrite(getApplicationContext())) {
            Intent goToSettings = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(goToSettings, 200);
            return false;
        }
        return true;
    }

    /**
     * Both checks must pass before a download starts. The target path comes from the title, so the
     * same title maps to the same file, and the task reuses that file instead of downloading it
     * again.
     */
    public void downloadAndSetRingtone(String ringtoneUrl, String title) {
        // Write Settings Permission
        if (canWriteSettings()) {
            if (PermissionUtils.checkPermission(SetRingtoneActivity.this)) {
                File soundPathFile = MusicUtils.downloadedFile(title);
                new DownloadRingtoneTask(soundPathFile.getAbsolutePath(), title).execute(audioUrl);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_ringtone);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitleView = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitleView.setText(getResources().getString(
                R.string.activity_set_my_ringtone_title));
        backButton = toolbar.findViewById(R.id.button_navigation);
        backButton.setVisibility(View.VISIBLE);

        // Any missing extra stays null and reaches the title view, the image loader and the
        // download unchanged.
        songTitle = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("image");
        audioUrl = getIntent().getStringExtra("audio");
        licenceUrl = getIntent().getStringExtra("licenceUrl");

        titleView = findViewById(R.id.toolbar_title);
        coverImageView = findViewById(R.id.logoImageView);
        blurredImageView = findViewById(R.id.imageViewBackground);
        setRingtoneButton = findViewById(R.id.setRingtoneButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The download starts only from onAnimationEnd, so the click animation always finishes
        // before any permission prompt or progress dialog appears.
        setRingtoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareClick();
                animateClick(SetRingtoneActivity.this, view, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        downloadAndSetRingtone(audioUrl, songTitle);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        titleView.setText(songTitle);

        // With memory and disk caching, a cover seen before appears without a network fetch. On
        // failure the placeholder is shown, and because onLoadingComplete does not run, no blurred
        // backdrop is made.
        ImageLoader.getInstance()
                .displayImage(imageUrl, coverImageView, new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .showImageOnFail(R.drawable.place_holder)
                        .resetViewBeforeLoading(true)
                        .build(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        new BlurBackgroundTask().execute(loadedImage);
                    }
                });

        // The ad is requested once per onCreate, and only when the app config flag is set.
        if (MelmeLorApplication.getInstance().getAppConfig().isRingtoneInterstitialads()) {
            loadInterstitialAd();
        }
        // Analytics errors are caught so that screen setup is not interrupted.
        try {
            String className = this.getClass().getSimpleName();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString("Activity", className);
            mFirebaseAnalytics.logEvent("SCREEN_VIEW", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Blurs the loaded cover on a worker thread and hands the result to the main thread, which
     * fades it in as the backdrop.
     */
    private class BlurBackgroundTask extends AsyncTask<Bitmap, Integer, Drawable> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Drawable doInBackground(Bitmap... params) {

            return processBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            showBlurredImage(result);
        }

        /**
         * A failing blur is caught and yields null, which showBlurredImage then ignores, keeping
         * the current backdrop.
         */
        protected Drawable processBitmap(Bitmap originalBitmap) {

            Drawable result = null;

            try {
                // The blur is given this activity as context and the value 6.
                result = BlurUtils.blur(originalBitmap, SetRingtoneActivity.this, 6);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        protected void showBlurredImage(Drawable blurredImage) {
            if (blurredImage != null) {
                // Check if Already have some Drawable then apply Transition Effect

                if (blurredImageView.getDrawable() != null) {
                    // Cross-fades from the current backdrop to the new one over 200 ms instead of
                    // switching abruptly.
                    TransitionDrawable td = new TransitionDrawable(new Drawable[]{
                            blurredImageView.getDrawable(), blurredImage});

                    blurredImageView.setImageDrawable(td);

                    // Start Transition
                    td.startTransition(200);
                } else {
                    blurredImageView.setImageDrawable(blurredImage);
                }
            }
        }
    }

    /**
     * doInBackground returns null on success, on cancel, or when the file already exists, and
     * returns an error text otherwise. onPostExecute treats any non-null result as a failed
     * download.
     */
    private class DownloadRingtoneTask extends AsyncTask<String, Integer, String> {

        File file;
        String ringtoneTitle;

        /**
         * The path is fixed when the task is built, so onPostExecute hands saveAsRingtone the same
         * file that was checked or written.
         */
        private DownloadRingtoneTask(String pathToFile, String ringtoneTitle) {
            this.file = new File(pathToFile);
            this.ringtoneTitle = ringtoneTitle;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            // An existing file skips the network entirely and, because the result is null, goes
            // straight to saveAsRingtone.
            if (file.exists()) {
                return null;
            }

            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // Produces text such as "HTTP CODE: 404 Not Found", which is shown in the
                    // failure toast.
                    return "HTTP CODE: " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }

                // getContentLength gives -1 when the server sends no length; progress is then
                // never published and the dialog stays indeterminate.
                int fileLength = connection.getContentLength();

                // Progress is counted in thousands of bytes. For example, a 2,500,000-byte file
                // gives a maximum of 2500, and after 1,000,000 bytes the bar is at 1000.
                progressDialog.setMax(fileLength / 1000);

                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(file.getAbsolutePath());

                // Reads in 4096-byte chunks, writing each chunk before the next read, so memory
                // use does not grow with file size.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // stop if the download was cancelled from the dialog
                    if (isCancelled()) {
                        input.close();
                        file.delete();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) total);
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // a file begun here is partial: none was there before
                file.delete();
                // The exception text becomes the result and is shown as "Download failed: …".
                return e.toString();
            } finally {
                // Closing errors are ignored here because the result has already been decided.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SetRingtoneActivity.this);
            progressDialog.setTitle("Downloading...");
            progressDialog.setMessage(ringtoneTitle);
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back and outside taps cannot dismiss the dialog; only the Cancel button below stops
            // the download.
            progressDialog.setCancelable(false);
            progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {

                        progressDialog.dismiss();
                        // cancel(true) interrupts the worker, and the loop's isCancelled check
                        // deletes the partial file. After a cancel, AsyncTask runs onCancelled
                        // instead of onPostExecute, so no ringtone is set.
                        cancel(true);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            progressDialog.show();
        }

        /**
         * Called only when the total length is known, so switching to a determinate bar here is
         * safe.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            // if we get here, length is known, now set indeterminate to false
            progressDialog.setIndeterminate(false);
            // Scales bytes to thousands to match the maximum set in doInBackground.
            progressDialog.setProgress(progress[0] / 1000);
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            if (result != null) {
                Toast.makeText(SetRingtoneActivity.this, "Download failed: " + result, Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached for a completed download or for an already existing file, since both return
            // null.
            saveAsRingtone(file);
        }
    }
}
