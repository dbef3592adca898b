/*
 * Shows a home tab with a paged list or grid of artists and a horizontal row of popular artists,
 * fetched through a Retrofit APIInterface from endpoints held by ConfigManager. refresh empties
 * both lists, resets the offset and starts both requests. Each reply turns ArtistJ results into
 * Artist objects and sets an adapter on its recycler. The scroll listener on the NestedScrollView
 * fetches the next artists page by offset, and the loadingMore flag allows only one artists
 * request at a time. Each request shows the host's loading indicator, and each callback hides it.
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

import app.adapters.ArtistAdapter;
import app.adapters.PopularArtistAdapter;

import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.apidemo.APIInterface;
import com.melmelor.music.models.Artist;
import com.melmelor.music.models.ArtistJ;
import com.melmelor.music.widgets.BaseRecyclerView;

import java.util.ArrayList;

import listeners.EndlessScrollListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.ConfigManager;

public class ArtistsFragment extends Fragment {
    /**
     * Set in onCreate and read for the endpoint path on every request.
     */
    private ConfigManager config;

    private boolean gridMode;
    private APIInterface apiService;
    /**
     * True while an artists request is out. The popular request never sets or clears it.
     */
    private boolean loadingMore;
    private ArtistAdapter artistAdapter;
    private BaseRecyclerView artistRecycler;

    private Button retryButton;
    /**
     * Created in onActivityCreated and appended page by page. Its size becomes the next offset.
     */
    private ArrayList artists;
    // Offset sent with the next artists request
    private int offset;

    private PopularArtistAdapter popularAdapter;
    private BaseRecyclerView popularRecycler;
    private ArrayList popularArtists;
    private NestedScrollView scrollView;
    private GridLayoutManager gridManager;

    /**
     * The system rebuilds fragments through a public no-argument constructor, so this one must
     * keep that form.
     */
    public ArtistsFragment() {
        this.offset = 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.getView() != null) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded()) {
            // A tab that already holds artists keeps them on resume.
            if (artists == null || artists.size() == 0) {
                refresh();
            }
        }
    }

    /**
     * Clears both lists and the offset before reloading. Unlike the albums tab, no shimmer is
     * shown. Does nothing while an artists request is still out.
     */
    public void refresh() {
        if (getActivity() != null && !loadingMore) {
            loadingMore = true;
            artists.clear();
            popularArtists.clear();
            offset = 0;
            loadArtists();
            loadPopularArtists();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        config = ConfigManager.getInstance(getActivity());
        gridMode = config.isArtistsGrid();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setHasOptionsMenu(true);
        apiService = ApiClient.getClient().create(APIInterface.class);
        artists = new ArrayList<>();
        popularArtists = new ArrayList<>();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    refresh();
                }
            }
        });

        // EndlessScrollListener judges the end from gridManager. The page number it passes is
        // ignored, because the next page comes from offset.
        scrollView.setOnScrollChangeListener(new EndlessScrollListener(gridManager) {

            @Override
            public void onLoadMore(int firstVisibleItem, int pageNumber) {
                Log.d("TAG", "Load more");
                if (!loadingMore) {
                    loadingMore = true;
                    loadArtists();
                }
            }
        });

    }

    private void loadArtists() {
        ((BaseActivity) getActivity()).showLoading(getString(R.string.loading_artists));
        // The offset is sent as a decimal string, such as "0" for the first page after refresh.
        apiService.getArtists(config.getEndpoints().getArtists(), "" + offset).enqueue(new Callback() {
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
                    if (response.body() != null) {
                        // A nonzero header code skips the page: nothing is added and the offset
                        // stays put.
                        if (((ArtistJ) response.body()).getHeaders().getCode() == 0) {

                            for (int i = 0; i < ((ArtistJ) response.body()).getResults().size(); i++) {
                                ArtistJ.Results result = ((ArtistJ) response.body()).getResults().get(i);
                                Artist artist = new Artist();
                                // A non-numeric id throws into the catch below and drops the rest
                                // of this page; the offset then stays at the artists held.
                                artist.setId(Long.parseLong(result.getId()));

                                artist.setName(result.getName());
                                artist.setImage(result.getImage());
                                artist.setAlbumCount(5);
                                artist.setSongCount(5);
                                artists.add(artist);
                            }

                            if (getActivity() != null) {
                                // When detached, no new adapter is made. The check below then
                                // rebinds the adapter from an earlier page, if there is one.
                                artistAdapter = new ArtistAdapter(getActivity(), artists);
                            }

                            if (artistAdapter != null) {
                                artistAdapter.setAnimationEnabled(true);
                                artistRecycler.setAdapter(artistAdapter);
                            }
                            // Unlike the albums tab, this only runs for an accepted page. With 10
                            // held and 10 new, the offset becomes 20. An empty page leaves it as
                            // it was.
                            if (((ArtistJ) response.body()).getResults().size() > 0) {
                                offset = artists.size();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    offset = artists.size();
                }
                // Cleared whatever the reply, so the next scroll can ask again.
                loadingMore = false;
                // Runs after success, rejection and parse errors alike.
                try {
                    ((BaseActivity) getActivity()).hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadPopularArtists() {
        ((BaseActivity) getActivity()).showLoading(getString(R.string.loading_artists));
        // Takes no offset and leaves loadingMore alone, so it can run alongside an artists page.
        apiService.getPopularArtists(config.getEndpoints().getPopularArtists()).enqueue(new Callback() {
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
                try {

                    if (response.body() != null) {
                        if (((ArtistJ) response.body()).getHeaders().getCode() == 0) {

                            for (int i = 0; i < ((ArtistJ) response.body()).getResults().size(); i++) {
                                ArtistJ.Results result = ((ArtistJ) response.body()).getResults().get(i);
                                Artist artist = new Artist();
                                artist.setId(Long.parseLong(result.getId()));
                                artist.setName(result.getName());
                                artist.setImage(result.getImage());
                                artist.setAlbumCount(5);
                                artist.setSongCount(5);

                                popularArtists.add(artist);
                            }

                            if (getActivity() != null) {
                                // Built after every accepted reply. refresh clears popularArtists
                                // first, so entries are not repeated.
                                popularAdapter = new PopularArtistAdapter(getActivity(), popularArtists);
                            }

                            if (popularAdapter != null) {
                                popularAdapter.setAnimationEnabled(true);
                                popularRecycler.setAdapter(popularAdapter);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Hidden whatever the reply held, so a failed parse does not leave the indicator
                // up.
                try {
                    ((BaseActivity) getActivity()).hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout needs the recycler_view, error_view, recycler_view_popular and scroll_view
        // ids looked up below.
        View rootView = inflater.inflate(R.layout.fragment_artists, container, false);
        artistRecycler = rootView.findViewById(R.id.recycler_view);

        View errorView = rootView.findViewById(R.id.error_view);
        // The error view with the no_artists text is the recycler's empty state. The retry button
        // inside it calls refresh.
        artistRecycler.setEmptyView(getActivity(), errorView, getActivity().getString(R.string.no_artists));

        retryButton = errorView.findViewById(R.id.btn_retry);
        popularRecycler = rootView.findViewById(R.id.recycler_view_popular);

        // setupLayoutManagers only needs the two recyclers, so it can run before scrollView is
        // looked up.
        setupLayoutManagers();
        scrollView = rootView.findViewById(R.id.scroll_view);
        return rootView;
    }

    private void setupLayoutManagers() {
        // gridMode comes from the artists-grid setting read in onCreate, which has to run before the
        // view is built.
        if (gridMode) {
            // Two columns in grid mode. Otherwise one column, so the artists read as a list.
            gridManager = new GridLayoutManager(getActivity(), 2);
        } else {
            gridManager = new GridLayoutManager(getActivity(), 1);
        }

        artistRecycler.setLayoutManager(gridManager);

        // Horizontal row with nested scrolling off, so vertical scrolling belongs to the
        // NestedScrollView that drives paging.
        popularRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        popularRecycler.setHasFixedSize(true);
        popularRecycler.setNestedScrollingEnabled(false);
    }

}
