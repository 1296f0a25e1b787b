/*
 * Base activity that hosts a single fragment under a toolbar, binding the toolbar and content view
 * during onCreate and making the toolbar the action bar. Subclasses opt in through two hooks.
 * showNavigationIcon keeps the toolbar's navigation icon, and
 * hasUpButtonTheSameBehaviourAsBackButton makes the home button act as back. The content view and
 * the toolbar height are exposed for placing snackbars.
 */
package me.id.mobile.ui.common;

import android.os.Bundle;
import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.id.mobile.R;

public abstract class SingleFragmentWithToolbarActivity extends SingleFragmentActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(android.R.id.content) View snackbarContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_with_toolbar;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar field is null until this bind, so it must come before the toolbar calls
        // below.
        ButterKnife.bind(this);
        if (!showNavigationIcon()) {
            // The icon is cleared before setSupportActionBar, so by default the toolbar shows
            // none.
            toolbar.setNavigationIcon(null);
        }
        setSupportActionBar(toolbar);
    }

    @NonNull
    public Toolbar getToolbar() {
        return toolbar;
    }

    @NonNull
    public View getSnackbarContent() {
        return snackbarContent;
    }

    @Dimension(unit = Dimension.PX)
    public int getSnackbarTopMargin() {
        // Returns 0 until the toolbar has been measured.
        return toolbar.getMeasuredHeight();
    }

    protected boolean showNavigationIcon() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(final android.view.MenuItem item) {
        boolean handled;
        // Only when a subclass opts in does home call onBackPressed; every other item goes to the
        // superclass.
        if (hasUpButtonTheSameBehaviourAsBackButton() && item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    protected boolean hasUpButtonTheSameBehaviourAsBackButton() {
        return false;
    }

}
