package me.id.mobile.ui.common;

import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Asks for the next page when the enclosing NestedScrollView is scrolled to its end. A new page is
 * asked for only once the previous one has added rows, so an empty page ends the paging.
 */
public abstract class OnDemandRecyclerViewScrollListener implements NestedScrollView.OnScrollChangeListener {

    @NonNull
    private final RecyclerView recyclerView;
    private boolean enabled = true;
    /**
     * The last page asked for. The list starts with the first page (1), which the screen loads on
     * opening and a refresh reloads (the service also answers page 0 with it).
     */
    private int currentPage = 1;
    /**
     * Row count when the last page was asked for.
     */
    private int requestedItemCount;

    public OnDemandRecyclerViewScrollListener(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    protected abstract void loadNextPage(int page);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Starts over from the first page, as after a refresh.
     */
    public void resetStatus() {
        currentPage = 1;
        requestedItemCount = 0;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!enabled) {
            return;
        }
        // The scroll view's only child holds the whole list.
        final View content = scrollView.getChildAt(0);
        final boolean endReached = scrollY + scrollView.getMeasuredHeight() >= content.getMeasuredHeight();
        final int itemCount = recyclerView.getAdapter().getItemCount();
        if (endReached && itemCount > requestedItemCount) {
            requestedItemCount = itemCount;
            currentPage++;
            loadNextPage(currentPage);
        }
    }
}
