package listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Watches the NestedScrollView around a list and asks for the next page (onLoadMore) when a
 * downward scroll comes within a quarter of the view's height of the end of its content.
 */
public abstract class EndlessScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Upward or unchanged scrolls, and a view with no child, never ask for more.
        if (scrollY <= oldScrollY || v.getChildCount() == 0) {
            return;
        }
        View content = v.getChildAt(v.getChildCount() - 1);
        // E.g. content bottom 3000, view height 800, scrollY 2000: remaining = 3000 - 2800 = 200.
        // That is at most 800 / 4 = 200, so it loads.
        int remaining = content.getBottom() - (v.getHeight() + scrollY);
        if (remaining <= v.getHeight() / 4) {
            // Counts every qualifying scroll event, not every loaded page. Several calls can come
            // before the list grows.
            currentPage++;
            onLoadMore(layoutManager.findFirstVisibleItemPosition(), currentPage);
        }
    }

    /** firstVisibleItem of the watched list, and how many times more was asked for. */
    public abstract void onLoadMore(int firstVisibleItem, int pageNumber);
}
