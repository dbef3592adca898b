package com.melmelor.music.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;

/**
 * A RecyclerView with an empty view: the empty view shows while the list has no rows (no adapter
 * yet, or an adapter without items) and hides as soon as rows arrive.
 */
public class BaseRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Only events that can change the item count trigger a check. Item changes and moves keep the
     * count.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old adapter is unregistered so its changes stop toggling this empty view.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Setting an adapter fires no observer event, so the check runs here. A null adapter
        // counts as empty.
        checkIfEmpty();
    }

    /** The view shown while the list is empty; its text view (R.id.error_text) gets the message. */
    public void setEmptyView(Context context, View emptyView, String message) {
        this.emptyView = emptyView;
        if (emptyView != null) {
            // A TextView empty view takes the message itself. Otherwise R.id.error_text is looked
            // up, and without it the message is dropped.
            View text = emptyView instanceof TextView ? emptyView : emptyView.findViewById(R.id.error_text);
            if (text instanceof TextView) {
                ((TextView) text).setText(message);
            }
        }
        // A null emptyView just stops the toggling; a previously set view keeps its last
        // visibility.
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView != null) {
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
