package com.melmelor.music;

import android.app.Application;

import com.melmelor.music.models.ApiConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import utils.ConfigManager;

/**
 * The application: sets up the image loader once and hands out the saved app config.
 */
public class MelmeLorApplication extends Application {

    /**
     * Set in onCreate; getInstance gives null until the application has been created.
     */
    private static MelmeLorApplication instance;

    public static MelmeLorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is a process-wide singleton; a new application object (as in tests) replaces
        // the configuration bound to the old one.
        if (imageLoader.isInited()) {
            imageLoader.destroy();
        }
        // createDefault is given this application, so the loader holds the application context
        // rather than an activity's.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
    }

    /** The remote app config as last saved, or the default config when none was saved yet. */
    public ApiConfig getAppConfig() {
        return ConfigManager.getInstance(this).getConfig();
    }
}
