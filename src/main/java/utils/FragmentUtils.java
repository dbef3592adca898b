package utils;

import androidx.fragment.app.Fragment;

import com.melmelor.music.fragments.NowPlayingFragment;

/**
 * Maps the "nowplaying_fragment_id" setting to the now playing fragment: "player1" shows the
 * queue as an art grid, "player2" (and any other id) as a list.
 */
public class FragmentUtils {

    public static Fragment getFragment(String id) {
        // The literal's equals is called, so a null or unknown id gets the list layout.
        return NowPlayingFragment.newInstance("player1".equals(id));
    }
}
