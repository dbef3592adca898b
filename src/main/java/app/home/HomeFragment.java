/*
 * Fills a home screen with three song sections: a paged main list, a sideways row of newest songs
 * and an auto-scrolling banner pager of trending songs. Each section comes from one API call, sent
 * to a local or a remote source according to localMode. reloadAll clears the lists and loaded
 * flags and fires the calls, and each reply or failure sets its own flag, so hideLoadingIfDone
 * clears the activity's loading view only once all three sections are in. Later pages of the main
 * list are fetched by the scroll listener set up in onActivityCreated, guarded by the loading
 * flag, and each page is mixed with null slots at the configured ad interval. Up to three
 * config-driven GIF banners open their URLs on click, and a delayed call saves a fresh config
 * after each reload.
 */
package app.home;

import app.adapters.NewestSongsAdapter;
import app.adapters.SongsAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import utils.ConfigManager;
import listeners.PageLoadListener;
import model.QueueItem;
import network.ApiClient;
import ui.BannerPagerAdapter;
import listeners.EndlessScrollListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melmelor.music.R;
import com.melmelor.music.MelmeLorApplication;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.apidemo.APIInterface;
import com.melmelor.music.models.ApiConfig;
import com.melmelor.music.models.SongJ;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself with the activity as its PageLoadListener in onActivityCreated, so the activity
 * can ask it to refresh the main list.
 */
public class HomeFragment extends Fragment implements PageLoadListener {
    /**
     * Main list shared by both page loaders; it holds QueueItem songs plus null entries where
     * native ads go, and the songs adapter is built on this same list.
     */
    private final ArrayList songs = new ArrayList();
    private SongsAdapter songsAdapter;
    private NewestSongsAdapter newestAdapter;
    private RecyclerView songsRecycler;
    private TextView statusText;
    /**
     * Item offset sent to the remote main-list call; it counts songs received, not ad slots, and
     * reloadAll sets it back to 0.
     */
    private int offset = 0;
    private Button reloadButton;
    /**
     * When true, the main, newest and trending calls go to localApi; read from app config in
     * onActivityCreated and turned off when the local source answers with a non-zero code.
     */
    private boolean localMode = false;
    private APIInterface remoteApi;
    private APIInterface localApi;
    private RecyclerView newestRecycler;
    /**
     * Page number for the local main list, 0 after reloadAll; each scroll-triggered local load
     * increments it first, and a failed local call decrements it again.
     */
    private int page =0;
    private ArrayList newestSongs= new ArrayList();
    private ArrayList trendingSongs=new ArrayList();
    ConfigManager configManager;
    /**
     * True while a main-list page request is in flight, so the scroll listener starts no second
     * request until a reply or failure clears it.
     */
    private boolean loading;
    private LinearLayoutManager layoutManager;
    private Timer autoScrollTimer;
    private NestedScrollView scrollView;
    LinearLayout trendingContainer, newestContainer, songsContainer;
    private ViewPager bannerPager;
    private CircleIndicator pageIndicator;
    /**
     * Static, so every instance of this fragment shares it; it holds the banner page the
     * auto-scroll moves to next.
     */
    private static int bannerPosition;
    protected GifImageView adBanner1, adBanner2, adBanner3;
    /**
     * Number of positions between null ad slots within each page; 0 or less inserts none. Read
     * from config in reloadAll.
     */
    int nativeAdInterval;
    /**
     * Each is set true by the matching reply or failure; all three must be true before the loading
     * view is hidden.
     */
    private boolean songsLoaded, newestLoaded, trendingLoaded;

    /**
     * Opens a clicked banner URL: URLs containing one of three fixed words open in a Custom Tab
     * over this activity, and any other URL goes out as a plain ACTION_VIEW intent for the system
     * to route.
     */
    private void openAdUrl(String url) {
        if (url.toLowerCase().contains("gamezop")
                | url.contains("qureka")
                | url.contains("quizzop")) {
            new CustomTabsIntent.Builder().build().launchUrl(getActivity(), Uri.parse(url));
        } else {
            // Uri.parse turns the raw string into the intent data; the system picks the app that
            // handles that scheme.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(url));
            startActivity(intent);

        }
    }

    /**
     * Runs after every main, newest and trending reply or failure; it does nothing until all three
     * flags are true. Each cast sits in its own try, so a host that is not a MainActivity still
     * gets its loading view hidden before the second cast fails.
     */
    private void hideLoadingIfDone() {
        if (songsLoaded && newestLoaded && trendingLoaded) {
            try {
                ((BaseActivity) getActivity())
                        .hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ((MainActivity) getActivity()).onDataLoaded();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches one page of the main list from the local source, using page as the page number, and
     * appends it to songs. The loaded flag is set before parsing, so the loading view can clear
     * even when the body proves bad.
     */
    private void loadLocalSongs() {
        try {
            ((BaseActivity) requireActivity()).showLoading("Tracks loading...");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page goes as a decimal string; the first call after reloadAll asks for "0".
        Call<SongJ> call = localApi.doGetSonglistLocal(page + "");
        call.enqueue(new Callback<SongJ>() {
            @Override
            public void onResponse(Call<SongJ> call, Response<SongJ> response) {
                try {
                    songsLoaded = true;
                    hideLoadingIfDone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (response.body() != null) {
                        // Only a header code of 0 carries results; any other code goes to the
                        // remote fallback branch below.
                        if (response.body().getHeaders().getCode() == 0) {
                            ArrayList songList = new ArrayList();
                            for (int i = 0; i < response.body().getResults().size(); i++) {
                                SongJ.Results result = response.body().getResults().get(i);
                                QueueItem song = new QueueItem();
                                // Long.parseLong throws on a missing or non-numeric id. The outer
                                // catch then drops the whole page and clears loading.
                                song.setId(Long.parseLong(result.getId()));
                                song.setName(result.getName());
                                song.setDuration(result.getDuration());
                                // Artist and album ids are parsed the same way, so a bad value in
                                // either also drops the whole page.
                                song.setArtistId(Long.parseLong(result.getArtist_id()));

                                song.setArtistName(result.getArtist_name());
                                song.setArtistIdStr(result.getArtist_idstr());
                                song.setArtist(result.getArtist_name());
                                song.setAlbumId(Long.parseLong(result.getAlbum_id()));
                                song.setLicenseCcUrl(result.getLicense_ccurl());
                                song.setPosition(result.getPosition());
                                song.setReleaseDate(result.getReleasedate());
                                song.setAlbumImage(result.getAlbum_image());
                                song.setAudio(result.getAudio());
                                song.setAudioDownload(result.getAudiodownload());
                                song.setProUrl(result.getProurl());
                                song.setShortUrl(result.getShorturl());
                                song.setShareUrl(result.getShareurl());
                                song.setImage(result.getImage());

                                songList.add(song);
                            }

                            // Native ad insertion
                            if (nativeAdInterval > 0) {
                                // Indices count the slots already inserted, so nulls land at every
                                // multiple of the interval except 0. With interval 3 and songs s0
                                // to s6: n=3 inserts at 3, n=6 inserts just before s5, and the
                                // loop stops at n=9 with nine entries. Each page starts again at
                                // index 0, so no slot opens a page.
                                for (int n = 0; n < songList.size(); n++) {
                                    if (n % nativeAdInterval == 0) {
                                        if (n != 0) {
                                            songList.add(n, null);
                                        }
                                    }
                                }
                            }

                            // previousSize is taken before addAll, so the range passed to
                            // notifyItemRangeInserted starts at the first new row and spans the
                            // new songs plus their ad slots.
                            int previousSize = songs.size();
                            int newItemsCount = songList.size();
                            songs.addAll(songList);
                            // The first good page creates the adapter on songs and attaches it;
                            // later pages only announce the inserted range.
                            if (songsAdapter == null) {
                                songsAdapter = new SongsAdapter((AppCompatActivity) getActivity(), songs, false, false);
                                songsRecycler.setAdapter(songsAdapter);
                            } else {
                                songsAdapter.notifyItemRangeInserted(previousSize, newItemsCount);
                                songsAdapter.setTracks(songs);
                            }
                            // Cleared here on a good page and in the catch below; the fallback
                            // branch leaves it to the remote loader.
                            loading = false;
                        } else {
                            // A non-zero header code from the local source falls back to the
                            // remote source unless the settings demand local only. The remote
                            // offset resumes at the count of songs held, not counting ad slots.
                            hideLoadingIfDone();
                            if (!MelmeLorApplication.getInstance().getAppConfig().isLocalOnly()) {
                                localMode = false;
                                // Trace: songs holding s0 s1 s2 null s3 gives offset 5 - 1 = 4, so
                                // the remote list goes on after four songs.
                                offset = songs.size() - Collections.frequency(songs, null);
                                loadSongs();
                            }
                        }
                    }
                    // The songs section shows only while the list has any entry, ad slots
                    // included.
                    if (songs.size() > 0)
                        songsContainer.setVisibility(View.VISIBLE);
                    else
                        songsContainer.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                    loading = false;
                }
            }

            @Override
            public void onFailure(Call<SongJ> call, Throwable t) {
                Log.d("TAG", "ERROR");
                // The next scroll asks for the same page again.
                page = page - 1;
                loading = false;
                try {
                    songsLoaded = true;
                    hideLoadingIfDone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the newest row once per reload, from localApi or from remoteApi with the config's
     * newest-songs value, and appends the results to newestSongs.
     */
    private void loadNewestSongs() {
        try {
            ((BaseActivity) requireActivity()).showLoading("Tracks loading...");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // localMode is read when the call is built, so a fallback that has already switched it
        // sends this call to the remote source.
        Call<SongJ> call = localMode ? localApi.getNewestSongsLocal() : remoteApi.getNewestSongs(configManager.getConfig().getNewestSongs());
        call.enqueue(new Callback<SongJ>() {
            @Override
            public void onResponse(Call<SongJ> call, Response<SongJ> response) {
                try {
                    newestLoaded = true;
                    hideLoadingIfDone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (response.body() != null) {

                        if (response.body().getHeaders().getCode() == 0) {
                            for (int i = 0; i < response.body().getResults().size(); i++) {
                                SongJ.Results result = response.body().getResults().get(i);
                                QueueItem song=new QueueItem();
                                song.setId(Long.parseLong(result.getId()));
                                song.setName(result.getName());
                                song.setDuration(result.getDuration());
                                song.setArtistId(Long.parseLong(result.getArtist_id()));
                                song.setArtistName(result.getArtist_name());
                                song.setArtistIdStr(result.getArtist_idstr());
                                song.setArtist(result.getArtist_name());
                                song.setAlbumId(Long.parseLong(result.getAlbum_id()));
                                song.setLicenseCcUrl(result.getLicense_ccurl());
                                song.setPosition(result.getPosition());
                                song.setReleaseDate(result.getReleasedate());
                                song.setAlbumImage(result.getAlbum_image());
                                song.setAudio(result.getAudio());
                                song.setAudioDownload(result.getAudiodownload());
                                song.setProUrl(result.getProurl());
                                song.setShortUrl(result.getShorturl());
                                song.setShareUrl(result.getShareurl());
                                song.setImage(result.getImage());
                                newestSongs.add(song);
                            }

                            // A new adapter is built on newestSongs for every good reply and
                            // replaces the previous one on the row.
                            newestAdapter = new NewestSongsAdapter((AppCompatActivity) getActivity(), newestSongs, false, true);
                            newestRecycler.setAdapter(newestAdapter);


                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the catch as well, so a bad or empty reply still hides an empty row.
                if (newestSongs.size() > 0)
                    newestContainer.setVisibility(View.VISIBLE);
                else
                    newestContainer.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SongJ> call, Throwable t) {
                try {
                    newestLoaded = true;
                    hideLoadingIfDone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * onEmptyState and onIdle are required by PageLoadListener and take no action here.
     */
    @Override
    public void onEmptyState() {

    }

    @Override
    public void onIdle() {

    }

    /**
     * Rebinds every row of the main list; before the first page there is no adapter and this does
     * nothing. reloadAll calls it right after clearing songs.
     */
    @Override
    public void refreshSongs() {
        if (songsAdapter != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Inflates the home menu, then picks which theme item to show from the dark_theme preference,
     * taken as false when unset.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.home, menu);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean isLight = !sp.getBoolean("dark_theme", false);
        if (isLight) {
            menu.findItem(R.id.menu_light_theme).setVisible(true);
            menu.findItem(R.id.menu_dark_theme).setVisible(false);

        } else {
            menu.findItem(R.id.menu_light_theme).setVisible(false);
            menu.findItem(R.id.menu_dark_theme).setVisible(true);
        }


        // Whatever branch ran above, these two lines leave both theme items hidden.
        menu.findItem(R.id.menu_light_theme).setVisible(false);
        menu.findItem(R.id.menu_dark_theme).setVisible(false);
    }


    /**
     * Fetches trending songs the same way as loadNewestSongs and, on a good reply, rebuilds the
     * banner pager from trendingSongs.
     */
    public void loadTrendingSongs() {
        try {
            ((BaseActivity) getActivity()).showLoading("Tracks loading...");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The remote call takes the config's trending value; the local call takes no argument.
        Call<SongJ> call = localMode ? localApi.getTrendingSongsLocal() : remoteApi.getTrendingSongs(configManager.getConfig().getTrendingSongs());
        call.enqueue(new Callback<SongJ>() {
            @Override
            public void onResponse(Call<SongJ> call, Response<SongJ> response) {
                try {
                    trendingLoaded = true;
                    hideLoadingIfDone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (response.body() != null) {
                        if (response.body().getHeaders().getCode() == 0) {
                            for (int i = 0; i < response.body().getResults().size(); i++) {
                                SongJ.Results result = response.body().getResults().get(i);
                                QueueItem song=new QueueItem();
                                song.setId(Long.parseLong(result.getId()));
                                song.setName(result.getName());
                                song.setDuration(result.getDuration());
                                song.setArtistId(Long.parseLong(result.getArtist_id()));
                                song.setArtistName(result.getArtist_name());
                                song.setArtistIdStr(result.getArtist_idstr());
                                song.setArtist(result.getArtist_name());
                                song.setAlbumId(Long.parseLong(result.getAlbum_id()));
                                song.setLicenseCcUrl(result.getLicense_ccurl());
                                song.setPosition(result.getPosition());
                                song.setReleaseDate(result.getReleasedate());
                                song.setAlbumImage(result.getAlbum_image());
                                song.setAudio(result.getAudio());
                                song.setAudioDownload(result.getAudiodownload());
                                song.setProUrl(result.getProurl());
                                song.setShortUrl(result.getShorturl());
                                song.setShareUrl(result.getShareurl());
                                song.setImage(result.getImage());
                                trendingSongs.add(song);
                            }
                            // setupTrendingPager replaces the pager adapter and restarts the timer
                            // on each good reply, cancelling the one before.
                            setupTrendingPager();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                if (trendingSongs.size() > 0)
                    trendingContainer.setVisibility(View.VISIBLE);
                else
                    trendingContainer.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SongJ> call, Throwable t) {
                try {
                    trendingLoaded = true;
                    hideLoadingIfDone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only finds and wires views; no data loads here, since the API clients and config are set up
     * later in onActivityCreated.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);


        songsRecycler = rootView.findViewById(R.id.songsRecycler);
        layoutManager = new LinearLayoutManager(getActivity());
        songsRecycler.setLayoutManager(layoutManager);
        // The reload button is looked up inside emptyView, not in the root layout.
        View emptyView = rootView.findViewById(R.id.emptyView);
        statusText = rootView.findViewById(R.id.statusText);
        adBanner1 = rootView.findViewById(R.id.adBanner);
        adBanner2 = rootView.findViewById(R.id.adBanner2);
        adBanner3 = rootView.findViewById(R.id.adBanner3);
        reloadButton = emptyView.findViewById(R.id.btnReload);
        scrollView = rootView.findViewById(R.id.scrollView);
        LinearLayoutManager newestLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        newestRecycler = rootView.findViewById(R.id.newestRecycler);
        newestRecycler.setLayoutManager(newestLayoutManager);
        // The newest row scrolls sideways inside the NestedScrollView, so its own nested scrolling
        // is switched off.
        newestRecycler.setNestedScrollingEnabled(false);
        newestRecycler.setHasFixedSize(false);
        bannerPager = rootView.findViewById(R.id.bannerPager);
        pageIndicator = rootView.findViewById(R.id.pageIndicator);
        trendingContainer = rootView.findViewById(R.id.trendingContainer);
        newestContainer = rootView.findViewById(R.id.newestContainer);
        songsContainer = rootView.findViewById(R.id.songsContainer);
        return rootView;
    }

    /**
     * Stops the banner timer when the fragment is destroyed. If no trending pager was ever built,
     * the timer is still null and the exception from cancel is caught and printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts trendingSongs on the banner pager, attaches the indicator and starts a timer that turns
     * the page every 3 s; each call rebuilds all of it.
     */
    public void setupTrendingPager() {
        try {
            bannerPager.setAdapter(new BannerPagerAdapter(getActivity(), trendingSongs));
            // The listener of the previous pager setup goes; the indicator adds its own below.
            bannerPager.clearOnPageChangeListeners();
            bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // Swipes and animation steps write the current page here, so the next
                    // auto-scroll step starts from where the pager stands.
                    bannerPosition = position;
                }
            });
            // The Handler binds to the looper of the thread calling this method; the timer thread
            // only posts update to it, so setCurrentItem runs on that thread.
            final Handler handler = new Handler();
            final Runnable update = new Runnable() {
                @Override
                public void run() {
                    // When the index has reached the song count it wraps to 0 before use; the
                    // post-increment then points at the following page unless the scroll listener
                    // overwrites it first.
                    if (bannerPosition == trendingSongs.size()) {
                        bannerPosition = 0;
                    }
                    bannerPager.setCurrentItem(bannerPosition++, true);
                }
            };
            // The indicator is attached after clearOnPageChangeListeners, so the listener it adds
            // is kept.
            pageIndicator.setViewPager(bannerPager);
            // The timer drives the update above every 3 s; a rebuilt pager replaces the old timer,
            // and onDestroy cancels it.
            if (autoScrollTimer != null) {
                autoScrollTimer.cancel();
            }
            // true makes the timer thread a daemon; the first tick comes after 3000 ms, then one
            // every 3000 ms.
            autoScrollTimer = new Timer(true);
            autoScrollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, 3000, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the fragment becomes visible after its view exists, this reruns onResume, which reloads
     * only if the main list is empty.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refresh tab data:

            if (getView() != null) {
                onResume();
            }
        }
    }

    /**
     * Returns early when the fragment is not attached. Otherwise it starts a reload only when the
     * main list is empty, showing the loading view and scheduling reloadAll 800 ms later; a filled
     * list is kept across resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded())
            return;


        // songs is final and starts as an empty list, so only the size check decides here.
        if (songs == null || songs.size() == 0) {
            try {
                ((BaseActivity) getActivity()).showLoading("Tracks loading...");

            } catch (Exception e) {
                e.printStackTrace();
            }
            reloadAllDelayed();

        }


    }

    private void reloadAllDelayed() {
        // new Handler() binds to the looper of the calling thread, the main thread when onResume
        // runs it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                reloadAll();

            }
        }, 800);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the theme engine's "light_theme" key to this fragment once its view exists.
        com.afollestad.appthemeengine.ATE.apply(this, "light_theme");

    }

    /**
     * Wires everything that needs the activity: both API clients, the config, the listener
     * registration, the data source, the scroll loader, the ad banners and the reload button. The
     * first data load then comes from onResume.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        remoteApi = ApiClient.getClient().create(APIInterface.class);
        localApi = ApiClient.getLocalClient().create(APIInterface.class);

        // configManager must be set before reloadAll runs, since reloadAll and every loader read
        // it.
        configManager = ConfigManager.getInstance(getActivity());
        ((BaseActivity) requireActivity()).setPageLoadListener(this);

        // Fixed here from app config; afterwards it can only go false through the local fallback.
        localMode = MelmeLorApplication.getInstance().getAppConfig().isLocalActive();

        scrollView.setOnScrollChangeListener(new EndlessScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int firstVisibleItem, int pageNumber) {
                // Local pages are counted by page, bumped before the call; remote pages go by
                // offset, which the reply itself advances.
                if (!loading) {
                    loading = true;
                    if (localMode) {
                        page = page + 1;
                        loadLocalSongs();

                    } else {

                        loadSongs();


                    }
                }
            }
        });
        // The banner shows only when its config image is non-empty; the image loads as a GIF with
        // Glide's automatic disk cache. A click logs an ACTION event with the value Click_On_Ads,
        // then opens the matching ad URL.
        if (!TextUtils.isEmpty(MelmeLorApplication.getInstance().getAppConfig().getAdsBanner1())) {
            adBanner1.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).asGif().load(MelmeLorApplication.getInstance().getAppConfig().getAdsBanner1()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(adBanner1);
            adBanner1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                        Bundle bundle = new Bundle();
                        bundle.putString("ACTION", "Click_On_Ads");
                        firebaseAnalytics.logEvent("ACTION", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openAdUrl(MelmeLorApplication.getInstance().getAppConfig().getAdsUrl1());
                }
            });
        } else {
            adBanner1.setVisibility(View.GONE);
        }
        // Second banner, handled like the first with its own image and URL from config.
        if (!TextUtils.isEmpty(MelmeLorApplication.getInstance().getAppConfig().getAdsBanner2())) {
            adBanner2.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).asGif().load(MelmeLorApplication.getInstance().getAppConfig().getAdsBanner2()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(adBanner2);
            adBanner2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                        Bundle bundle = new Bundle();
                        bundle.putString("ACTION", "Click_On_Ads");
                        firebaseAnalytics.logEvent("ACTION", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openAdUrl(MelmeLorApplication.getInstance().getAppConfig().getAdsUrl2());
                }
            });
        } else {
            adBanner2.setVisibility(View.GONE);
        }
        // Third banner, handled like the first; an empty image hides it.
        if (!TextUtils.isEmpty(MelmeLorApplication.getInstance().getAppConfig().getAdsBanner3())) {
            adBanner3.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).asGif().load(MelmeLorApplication.getInstance().getAppConfig().getAdsBanner3()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(adBanner3);
            adBanner3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                        Bundle bundle = new Bundle();
                        bundle.putString("ACTION", "Click_On_Ads");
                        firebaseAnalytics.logEvent("ACTION", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openAdUrl(MelmeLorApplication.getInstance().getAppConfig().getAdsUrl3());
                }
            });
        } else {
            adBanner3.setVisibility(View.GONE);
        }
        // The reload button reruns the whole reload at once, without the 800 ms delay that
        // onResume uses.
        reloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                reloadAll();
            }
        });

    }

    /**
     * Sends the package name and the device's ANDROID_ID to the local source and passes the reply
     * body to ConfigManager as it is; a failed call is ignored.
     */
    public void loadApiConfig() {
        try {
            String androidId = Settings.Secure.getString(getActivity()
                            .getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String packageName = getActivity().getPackageName();
            Call<ApiConfig> call = localApi.getApikey(packageName, "16.7.0", androidId);
            call.enqueue(new Callback<ApiConfig>() {
                @Override
                public void onResponse(Call<ApiConfig> call, Response<ApiConfig> response) {
                    ConfigManager.getInstance(getActivity()).saveConfig(response.body());
                }

                @Override
                public void onFailure(Call<ApiConfig> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all three lists and restarts paging from offset 0 (local page 0) before issuing new
     * requests.
     */
    public void reloadAll() {
        songs.clear();
        // The list shrank: the adapter must hear of it before the first page is appended again.
        refreshSongs();
        newestSongs.clear();
        trendingSongs.clear();
        // offset and page are reset together, so whichever source is active restarts at its first
        // page.
        offset = 0;
        page = 0;
        songsLoaded = newestLoaded = trendingLoaded = false;
        if (localMode) {

            loadLocalSongs();
        } else {

            loadSongs();


        }
        // The ad interval is read after the main-list call is enqueued; the insertion loop reads
        // it only once the reply is handled.
        nativeAdInterval = configManager.getConfig().getNative_ads_item_count();
        if (configManager.getConfig().isNewestTrendingTrackEnable()) {
            loadNewestSongs();
            loadTrendingSongs();

        } else {
            statusText.setVisibility(View.GONE);
            // With the newest and trending rows off, both flags are set true so that the main-list
            // reply alone can hide the loading view.
            trendingLoaded = true;
            newestLoaded = true;
        }
        // loadApiConfig runs on the main thread one second after each reload.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::loadApiConfig, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Fetches one remote page of the main list, sending the config's songs value and the current
     * offset, and appends it to songs with ad slots as loadLocalSongs does.
     */
    public void loadSongs() {
        try {
            ((BaseActivity) getActivity()).showLoading(requireActivity().getString(R.string.LOADING));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the config value and the offset joined by "__".
        Log.d("TAG1", configManager.getConfig().getSongs() + "__" + offset);

        Call<SongJ> call = remoteApi.getSongs(configManager.getConfig().getSongs(), offset + "");
        call.enqueue(new Callback<SongJ>() {
            @Override
            public void onResponse(Call<SongJ> call, Response<SongJ> response) {
                try {
                    songsLoaded = true;
                    hideLoadingIfDone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (response.body() != null) {

                        // A non-zero header code leaves the list unchanged. Unlike the local
                        // loader, there is no fallback here.
                        if (response.body().getHeaders().getCode() == 0) {
                            ArrayList songList = new ArrayList();
                            for (int i = 0; i < response.body().getResults().size(); i++) {
                                SongJ.Results result = response.body().getResults().get(i);
                                QueueItem song = new QueueItem();
                                song.setId(Long.parseLong(result.getId()));
                                song.setName(result.getName());
                                song.setDuration(result.getDuration());
                                song.setArtistId(Long.parseLong(result.getArtist_id()));
                                song.setArtistName(result.getArtist_name());
                                song.setArtistIdStr(result.getArtist_idstr());
                                song.setArtist(result.getArtist_name());
                                song.setAlbumId(Long.parseLong(result.getAlbum_id()));
                                song.setLicenseCcUrl(result.getLicense_ccurl());
                                song.setPosition(result.getPosition());
                                song.setReleaseDate(result.getReleasedate());
                                song.setAlbumImage(result.getAlbum_image());
                                song.setAudio(result.getAudio());
                                song.setAudioDownload(result.getAudiodownload());
                                song.setProUrl(result.getProurl());
                                song.setShortUrl(result.getShorturl());
                                song.setShareUrl(result.getShareurl());
                                song.setImage(result.getImage());
                                songList.add(song);
                            }

                            // Native ad insertion
                            if (nativeAdInterval > 0) {
                                for (int n = 0; n < songList.size(); n++) {
                                    if (n % nativeAdInterval == 0) {
                                        if (n != 0) {
                                            songList.add(n, null);
                                        }
                                    }
                                }
                            }

                            int previousSize = songs.size();
                            int newItemsCount = songList.size();
                            songs.addAll(songList);
                            if (songsAdapter == null) {
                                songsAdapter = new SongsAdapter((AppCompatActivity) getActivity(), songs, false, false);
                                songsRecycler.setAdapter(songsAdapter);
                            } else {
                                songsAdapter.notifyItemRangeInserted(previousSize, newItemsCount);
                                songsAdapter.setTracks(songs);
                            }
                            // Trace with interval 3 and a page of ten songs: slots go in at 3, 6,
                            // 9 and 12, so songs grows by 14 while offset grows by 10.
                            if (response.body().getResults().size() > 0) {
                                // The offset counts songs only, not the inserted null ad slots.
                                // An empty page leaves the offset unchanged.
                                offset += response.body().getResults().size();
                            }
                        }


                    }

                    if (songs.size() > 0)
                        songsContainer.setVisibility(View.VISIBLE);
                    else
                        songsContainer.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared whatever the reply; after a bad one the next scroll asks for the same
                // offset again.
                loading = false;
            }

            @Override
            public void onFailure(Call<SongJ> call, Throwable t) {
                // offset is unchanged on failure, so the next scroll asks for the same offset
                // again.
                loading = false;
                try {
                    songsLoaded = true;
                    hideLoadingIfDone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
