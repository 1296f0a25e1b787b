/*
 * Binds the common card's five extra views once the parent binding has filled the base card's
 * views, and clears them again on unbind.
 */
package me.id.mobile.ui.customview.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.id.mobile.R;

public class CommonCardView_ViewBinding<T extends CommonCardView> extends CardView_ViewBinding<T> {
    @UiThread
    public CommonCardView_ViewBinding(final T target, final View source) {
        super(target, source);

        // R.id.card is found again here, this time typed as RelativeLayout. A view that is missing
        // or of the wrong type makes the lookup throw.
        target.cardContent = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardContent'", RelativeLayout.class);
        target.icon = Utils.findRequiredView(source, android.R.id.icon, "field 'icon'");
        target.cardOverlay = Utils.findRequiredView(source, R.id.card_overlay, "field 'cardOverlay'");
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'userPosition'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is taken before the parent unbind runs, so these fields can still be cleared
        // after it.
        final T target = this.target;

        super.unbind();

        target.cardContent = null;
        target.icon = null;
        target.cardOverlay = null;
        target.userName = null;
        target.userPosition = null;
    }
}
