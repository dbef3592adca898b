/*
 * Builds each page of a ViewPager from one item of the song list. instantiateItem inflates the
 * page, fills in the title, artist and cover, attaches a click handler and adds the page to the
 * container. The same view then serves as the page key that isViewFromObject matches and
 * destroyItem removes.
 */
package ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import model.QueueItem;

/**
 * The trending banner of Home: one page per trending song (cover, title, artist). Tapping a page
 * offers the song (BaseActivity.playSong). HomeFragment advances the pager on a timer.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final Activity activity;
    /**
     * A raw list: every element is cast to QueueItem when its page is built, so an element of any
     * other type fails there. A null list gives no pages.
     */
    private final ArrayList songs;

    public BannerPagerAdapter(Activity activity, ArrayList songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public int getCount() {
        return songs != null ? songs.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final QueueItem song = (QueueItem) songs.get(position);
        View page = LayoutInflater.from(activity).inflate(R.layout.item_banner, container, false);
        ((TextView) page.findViewById(R.id.banner_title)).setText(song.title);
        ((TextView) page.findViewById(R.id.banner_artist)).setText(song.artistName);
        ImageLoader.getInstance().displayImage(song.image, (ImageView) page.findViewById(R.id.banner_image),
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                        .showImageOnLoading(R.drawable.empty_album).build());
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a BaseActivity can play the song; in any other activity a tap does nothing.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).playSong(song);
                }
            }
        });
        // The page was inflated with attachToRoot false, so it must be added here, as PagerAdapter
        // expects instantiateItem to do.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
