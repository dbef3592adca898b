/*
 * Screen that shows one track's title, cover and licence from its launching intent, and saves the
 * track's audio to a folder under the public Downloads directory. ImageLoader loads the cover,
 * then a BlurBitmapTask blurs it off the main thread and fades it in as the background. The
 * download button animates, checks permission and starts a DownloadFileTask, which streams the
 * audio into a file behind a progress dialog and ends with a toast. When the app config enables
 * it, an interstitial ad is loaded on creation and shown about a second after it arrives, behind a
 * loading indicator.
 */
package com.melmelor.music.activities;

import callbacks.ActionCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import utils.BlurUtils;
import utils.PermissionUtils;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.melmelor.music.MelmeLorApplication;
import com.melmelor.music.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadActivity extends BaseSecondActivity {

    RelativeLayout relativeLayout;
    ImageView backgroundImage;
    ImageView coverImage;
    TextView titleView, toolbarTitle, licenceText;
    ImageView backButton, downloadButton;
    String songTitle;
    String imageUrl;
    String audioUrl;
    String licenceUrl;
    /**
     * Created anew in each DownloadFileTask.onPreExecute; that task's read loop and progress
     * callbacks use whichever dialog this field holds.
     */
    ProgressDialog progressDialog;


     // المتغير الذي يحفظ كائن الإعلان البيني
    InterstitialAd interstitialAd;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.title);
        toolbarTitle.setText(getResources().getString(R.string.download_title));
        backButton = toolbar.findViewById(R.id.iv_back);
        backButton.setVisibility(View.VISIBLE);

        relativeLayout = findViewById(R.id.relativeLayout);
        // The four extras are read once here, and a missing extra leaves its field null.
        songTitle = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("image");
        audioUrl = getIntent().getStringExtra("audio");
        licenceUrl = getIntent().getStringExtra("licenceUrl");
        titleView = findViewById(R.id.title);
        coverImage = findViewById(R.id.imageView);
        backgroundImage = findViewById(R.id.imageViewBackground);
        downloadButton = findViewById(R.id.btn_download);
        licenceText = findViewById(R.id.tv_licence);
        

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // The order is prepareClick, then the click animation, then the permission check when it
        // ends; downloadTrack runs only if PermissionUtils.checkPermission returns true, otherwise
        // this click does nothing more here.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                prepareClick();
                DownloadActivity.this.animateClick(DownloadActivity.this, v, new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        if (PermissionUtils.checkPermission(DownloadActivity.this)) {
                            downloadTrack();
                        }
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });

        titleView.setText(songTitle);
        // The cover is cached in memory and on disk; on failure the launcher icon is shown, and
        // since onLoadingComplete is not reached no blurred background is made.
        ImageLoader.getInstance().displayImage(imageUrl, coverImage, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnFail(R.mipmap.ic_launcher).resetViewBeforeLoading(true).build(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                // The Bitmap[] is handed over as the whole varargs array, which is why
                // doInBackground can cast its Object[] back to Bitmap[].
                new BlurBitmapTask().execute(
                        new Bitmap[]{loadedImage});
            }
        });

        // INVISIBLE hides the licence line but keeps its space in the layout; the text below is
        // set either way.
        if (TextUtils.isEmpty(licenceUrl)) {
            licenceText.setVisibility(View.INVISIBLE);
        }
        licenceText.setText("FREE DOWNLOAD FOR PERSONAL USE (" + licenceUrl + ")");

        // The ad is requested only when the config's download interstitial switch is on; otherwise
        // no loading indicator appears.
        if (MelmeLorApplication.getInstance().getAppConfig().isDownloadInterstitialads()) {
            loadInterstitialAd();
        }
    }

    /**
     * Shows a loading indicator, then requests an interstitial; the indicator stays up until one
     * of the two callbacks hides it, on failure at once and on success after the delay below.
     */
    private void loadInterstitialAd() {

        // Send the request to load the interstitial ad.
        try {
            // A failure to show the indicator is only printed, so the ad request still goes out.
            showLoading(getString(R.string.download_ad_loading));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id_download), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("TAG", adError.getMessage());
                        hideLoading();
                        // Cleared so that showInterstitialAd only logs if it is called.
                        interstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        handleAdLoaded(ad);
                    }

                    public void handleAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // The ad is kept in the field first; 1000 ms later, on the looper of the
                        // thread running this callback, the indicator is hidden and the ad shown.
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


    /**
     * Shows the held interstitial over this activity; with no ad held, as after a failed load, it
     * only logs.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }
    }

    private final ActionCallback adListener = new ActionCallback() {
        @Override
        public void onCancelled() {
        }

        @Override
        public void onCompleted() {
            downloadTrack();
        }


    };

    /**
     * Starts a DownloadFileTask for audioUrl, targeting Downloads/<downloadFolder>/<title>.mp3 in
     * public storage.
     */
    public void downloadTrack() {
        Toast.makeText(this, "Download started...", Toast.LENGTH_SHORT).show();
        // The title becomes a single path segment: "My%20Song/Live" gives "My Song/Live" after the
        // %20 swap, then "My Song_Live" once slashes become underscores, plus ".mp3".
        String fileName = songTitle.replace("%20", " ").replace('/', '_').replace('\\', '_') + ".mp3";
        File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + BaseSecondActivity.downloadFolder + File.separator + fileName);
        new DownloadFileTask(outputFile.getAbsolutePath(), songTitle).execute(new String[]{audioUrl});
    }

    /**
     * Copies one URL into outputFile on a background thread, sending cumulative byte counts
     * through publishProgress and returning null or an error text that showResult reports.
     */
    private class DownloadFileTask extends AsyncTask {
        String title;
        File outputFile;

        private DownloadFileTask(String outputPath, String title) {
            this.outputFile = new File(outputPath);
            this.title = title;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new non-cancelable dialog for each run; its only way out before the task ends is
            // the Cancel button, which dismisses it and cancels the task with interruption, so
            // AsyncTask then calls onCancelled instead of onPostExecute and no result toast
            // appears.
            progressDialog = new ProgressDialog(DownloadActivity.this);
            progressDialog.setTitle("Downloading...");
            progressDialog.setMessage(this.title);
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel Download", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        progressDialog.dismiss();
                        cancel(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            progressDialog.show();
        }

        /**
         * Returns null when the file already exists, when the copy finishes or when cancelled;
         * returns "HTTP CODE: <code> <message>" for any non-200 response, or the exception's
         * toString on failure.
         */
        protected String downloadFile(String... url) {
            URL mUrl;
            OutputStream output = null;
            HttpURLConnection con = null;
            InputStream is = null;
            // An existing file counts as already downloaded and is left untouched.
            if (this.outputFile.exists()) {
                return null;
            }
            try {
                mUrl = new URL(url[0]);
                con = (HttpURLConnection) mUrl.openConnection();
                con.connect();
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // getContentLength is -1 when no length is sent; then no progress is published
                    // and the dialog stays indeterminate. Max and progress both use bytes/1000,
                    // e.g. a 5,000,000-byte file gives max 5000 and, after 2,500,000 bytes,
                    // progress 2500.
                    int fileSize = con.getContentLength();
                    progressDialog.setMax(fileSize / 1000);
                    is = con.getInputStream();
                    output = new FileOutputStream(this.outputFile.getAbsolutePath());
                    // Copies in 4096-byte chunks, and the cancel flag is checked after each read
                    // returns, so a cancel stops the copy at the next chunk.
                    byte[] data = new byte[4096];
                    long total = 0;
                    while (true) {
                        int count = is.read(data);
                        if (count == -1) {
                            break;
                        } else if (!isCancelled()) {
                            total += count;
                            if (fileSize > 0) {
                                // This is the running total, not the chunk size; updateProgress
                                // divides it by 1000.
                                publishProgress(new Integer[]{Integer.valueOf((int) total)});
                            }
                            output.write(data, 0, count);
                        } else {
                            // The partly written file is removed, so the exists check at the top
                            // does not skip it on the next attempt.
                            is.close();
                            try {
                                output.close();
                                is.close();
                            } catch (IOException e) {
                            }
                            this.outputFile.delete();
                            con.disconnect();
                            return null;
                        }
                    }
                } else {
                    // A non-200 response writes no file and returns a description instead.
                    StringBuilder sb = new StringBuilder();
                    sb.append("HTTP CODE: ");
                    sb.append(con.getResponseCode());
                    sb.append(" ");
                    sb.append(con.getResponseMessage());
                    String error = sb.toString();
                    con.disconnect();
                    return error;

                }
            } catch (Exception e) {
                // The message is captured first, then the streams are closed, the file removed and
                // the connection released before it is returned.
                String exceptionMessage = e.toString();
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignored) {
                }
                // A file begun here is partial; the exists check above means none was there before.
                this.outputFile.delete();
                if (con != null) {
                    con.disconnect();
                }
                return exceptionMessage;

            } catch (Throwable th) {
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignored) {
                }

                if (con != null) {
                    con.disconnect();
                }
                throw th;
            }
            // Reached only after the loop ends at end of stream, so both streams are open here.
            try {
                output.close();
                is.close();
            } catch (IOException ignored) {
            }
            con.disconnect();
            return null;
        }

        protected void updateProgress(Integer... progress) {
            super.onProgressUpdate((Object[]) progress);
            // The first update turns the dialog from indeterminate to a determinate bar.
            progressDialog.setIndeterminate(false);
            progressDialog.setProgress(progress[0].intValue() / 1000);
        }

        /**
         * The path in the message is a fixed text, shown when the result is null (saved or already
         * there); an error text is shown instead of it.
         */
        protected void showResult(String result) {
            progressDialog.dismiss();
            Toast.makeText(context, result != null ? "Download failed: " + result : "Path : Download/Mp3 Songs Download/" + this.title, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // params is the String[] given to execute, so the cast holds.
            return downloadFile((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showResult((String) result);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            // publishProgress was given an Integer[], which arrives here as values.
            updateProgress((Integer[]) values);
        }
    }

    private class BlurBitmapTask extends AsyncTask {
        private BlurBitmapTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * A blur failure is printed and yields null, which setBlurredBackground ignores, leaving
         * the background as it was.
         */
        protected Drawable blurBitmap(Bitmap... args) {
            try {
                return BlurUtils.blur(args[0], DownloadActivity.this, 6);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * With a background already shown, cross-fades from it to the blurred image over 200 ms;
         * with none, sets the blurred image directly.
         */
        protected void setBlurredBackground(Drawable drawable) {
            if (drawable != null) {
                if (backgroundImage.getDrawable() != null) {
                    TransitionDrawable transition = new TransitionDrawable(new Drawable[]{backgroundImage.getDrawable(), drawable});
                    backgroundImage.setImageDrawable(transition);
                    transition.startTransition(200);
                    return;
                }
                backgroundImage.setImageDrawable(drawable);
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return blurBitmap((Bitmap[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            setBlurredBackground((Drawable) result);
        }
    }

    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
