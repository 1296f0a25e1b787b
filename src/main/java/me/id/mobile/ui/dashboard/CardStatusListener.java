package me.id.mobile.ui.dashboard;

/**
 * Callback a card view fires when the user collapses or expands it.
 */
public interface CardStatusListener {
    void onCollapse();

    void onExpand();
}
