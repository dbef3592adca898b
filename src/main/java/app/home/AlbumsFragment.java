/*
 * Shows a home tab with a paged grid of albums and a horizontal row of recent albums, fetched
 * through a Retrofit APIInterface from endpoints held by ConfigManager. refresh empties both lists
 * and starts both requests together. Each reply turns AlbumJ results into Album objects and sets a
 * new adapter on its recycler. Scrolling the NestedScrollView near the end calls loadAlbums again
 * with the current offset, and the loadingMore flag allows only one albums request at a time. A
 * shimmer placeholder covers the content until the replies reveal the scroll view.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.AlbumAdapter;
import app.adapters.RecentAlbumAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.apidemo.APIInterface;
import com.melmelor.music.models.Album;
import com.melmelor.music.models.AlbumJ;
import com.melmelor.music.widgets.BaseRecyclerView;

import java.util.ArrayList;
import java.util.List;

import listeners.EndlessScrollListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.ConfigManager;

public class AlbumsFragment extends Fragment {

    /**
     * Set in onCreate and read for the endpoint path on every request.
     */
    private ConfigManager config;

    private boolean gridMode;
    private AlbumAdapter albumAdapter;
    private BaseRecyclerView albumRecycler;
    private GridLayoutManager gridManager;
    /**
     * True from the start of an albums request until its callback runs. refresh and the scroll
     * listener both do nothing while it is set, and the recent request never touches it.
     */
    private boolean loadingMore;

    private APIInterface apiService;
    private Button retryButton;
    /**
     * Created in onActivityCreated and given to each new AlbumAdapter. Pages are appended, so its
     * size is also the next offset.
     */
    private List albums;
    // Offset sent with the next albums request
    private int offset = 0;

    private RecentAlbumAdapter recentAdapter;
    private BaseRecyclerView recentRecycler;
    private List recentAlbums;
    /**
     * Set by the two reply handlers and read together by checkLoadingDone. refresh does not reset
     * them.
     */
    private boolean albumsLoaded, recentLoaded;
    private NestedScrollView scrollView;
    private ShimmerFrameLayout shimmerLayout;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded()) {
            // Reloads only when nothing is held, so coming back to a filled tab keeps the pages
            // already fetched.
            if (albums == null || albums.size() == 0) {
                refresh();
            }
        }
    }

    /**
     * Both lists and the offset are reset before the two requests start, so repeated refreshes
     * never stack pages. Does nothing while detached or while an albums request is still out.
     */
    private void refresh() {
        if (getActivity() != null && !loadingMore) {
            loadingMore = true;
            albums.clear();
            recentAlbums.clear();
            offset = 0;
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            loadAlbums();
            loadRecentAlbums();
        }
    }

    // Shows the content once both requests have answered
    private void checkLoadingDone() {
        if (this.albumsLoaded && this.recentLoaded) {
            // The cast fails if the host is not a BaseActivity, and hideLoading fails if the
            // fragment is detached. The catch lets the shimmer still stop below.
            try {
                ((BaseActivity) getActivity()).hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }

            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        config = ConfigManager.getInstance(getActivity());
        gridMode = config.isAlbumsGrid();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setHasOptionsMenu(true);
        this.apiService = ApiClient.getClient().create(APIInterface.class);

        albums = new ArrayList<>();
        recentAlbums = new ArrayList<>();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
        // EndlessScrollListener uses gridManager to judge when the end is near. The page number it
        // passes is ignored, because the next page is chosen by offset.
        scrollView.setOnScrollChangeListener(new EndlessScrollListener(gridManager) {

            @Override
            public void onLoadMore(int firstVisibleItem, int pageNumber) {
                Log.d("TAG", "Load more");
                if (!loadingMore) {
                    loadingMore = true;
                    loadAlbums();
                }
            }
        });

        // Logs a SCREEN_VIEW event whose Activity parameter is the class's simple name, here
        // AlbumsFragment. Any failure is printed and setup goes on.
        try {
            String screenName = getClass().getSimpleName();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle params = new Bundle();
            params.putString("Activity", screenName);
            firebaseAnalytics.logEvent("SCREEN_VIEW", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAlbums() {
        ((BaseActivity) getActivity()).showLoading(getString(R.string.loading_albums));
        // The offset goes as a decimal string. After a first page of 20 albums it is "20".
        apiService.getAlbums(config.getEndpoints().getAlbums(), "" + offset).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                Log.d("TAG", "ERROR");
                loadingMore = false;
                try {
                    ((BaseActivity) getActivity()).hideLoading();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ((BaseActivity) getActivity()).hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    if (response.body() != null) {
                        // A nonzero header code skips the page: nothing is added and the adapter
                        // is not replaced.
                        if (((AlbumJ) response.body()).getHeaders().getCode() == 0) {

                            for (int i = 0; i < ((AlbumJ) response.body()).getResults().size(); i++) {
                                AlbumJ.Results result = ((AlbumJ) response.body()).getResults().get(i);
                                Album album = new Album();
                                // Both ids must parse as long. A bad value throws into the catch
                                // below and drops the rest of this page; the offset then stays at
                                // the albums held.
                                album.setId(Long.parseLong(result.getId()));

                                album.setTitle(result.getName());
                                album.setArtistId(Long.parseLong(result.getArtist_id()));
                                album.setArtistName(result.getArtist_name());
                                album.setReleasedate(result.getReleasedate());
                                album.setImage(result.getImage());

                                albums.add(album);
                            }

                            if (getActivity() != null) {
                                // A fresh adapter over the whole list is set after every page, so
                                // the grid is rebound with all albums held, not only the new ones.
                                albumAdapter = new AlbumAdapter(getActivity(), albums);
                                albumRecycler.setAdapter(albumAdapter);
                            }
                        }
                        // An empty page leaves the offset unchanged, so the next scroll asks for
                        // the same offset again. With 20 held and 20 more added, the offset goes
                        // from 20 to 40.
                        if (((AlbumJ) response.body()).getResults().size() > 0) {
                            offset = albums.size();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    offset = albums.size();
                }
                // Cleared whatever the reply, so the next scroll can ask again.
                loadingMore = false;

                // Set even when the page was rejected or threw, so the shimmer can still clear.
                albumsLoaded = true;
                checkLoadingDone();
            }
        });
    }

    private void loadRecentAlbums() {
        ((BaseActivity) getActivity()).showLoading(getString(R.string.loading_albums));
        apiService.getRecentAlbums(config.getEndpoints().getRecentAlbums()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                Log.d("TAG", "ERROR");
                try {
                    ((BaseActivity) getActivity()).hideLoading();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // This reply reveals the content on its own, without waiting for the albums flag
                // that checkLoadingDone checks.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);

                try {

                    if (response.body() != null) {
                        if (((AlbumJ) response.body()).getHeaders().getCode() == 0) {

                            for (int i = 0; i < ((AlbumJ) response.body()).getResults().size(); i++) {
                                AlbumJ.Results result = ((AlbumJ) response.body()).getResults().get(i);
                                Album album = new Album();

                                album.setId(Long.parseLong(result.getId()));
                                album.setTitle(result.getName());
                                album.setArtistId(Long.parseLong(result.getArtist_id()));
                                album.setArtistName(result.getArtist_name());
                                album.setReleasedate(result.getReleasedate());
                                album.setImage(result.getImage());

                                recentAlbums.add(album);
                            }

                            if (getActivity() != null) {
                                // refresh clears recentAlbums before this request, so a new
                                // refresh does not repeat entries in the row.
                                recentAdapter = new RecentAlbumAdapter(getActivity(), recentAlbums);
                                recentRecycler.setAdapter(recentAdapter);
                            }


                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Together with albumsLoaded, this lets checkLoadingDone hide the loading
                // indicator.
                recentLoaded = true;
                checkLoadingDone();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up and layout managers attached here, before onActivityCreated wires
        // the listeners to them.
        View rootView = inflater.inflate(R.layout.fragment_albums, container, false);
        this.albumRecycler = rootView.findViewById(R.id.recycler_view);

        View errorView = rootView.findViewById(R.id.error_view);
        // BaseRecyclerView takes the error view and the no_albums text as its empty state. The
        // retry button is looked up inside that same error view.
        this.albumRecycler.setEmptyView(getActivity(), errorView, getActivity().getString(R.string.no_albums));

        this.retryButton = errorView.findViewById(R.id.btn_retry);

        this.recentRecycler = rootView.findViewById(R.id.recycler_view_recents);
        scrollView = rootView.findViewById(R.id.scroll_view);

        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        setupLayoutManagers();
        return rootView;
    }

    private void setupLayoutManagers() {

        // The album grid always uses three columns. gridMode is read but not applied here.
        gridManager = new GridLayoutManager(getActivity(), 3);

        albumRecycler.setLayoutManager(this.gridManager);

        // Horizontal row with nested scrolling off, so vertical scrolling belongs to the
        // NestedScrollView that drives paging.
        recentRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recentRecycler.setHasFixedSize(true);
        recentRecycler.setNestedScrollingEnabled(false);
    }
}
