/*
 * Fills the shared card layout with the card's colour, icon, overlay, user name and secondary
 * text, on top of the title and date the base card sets.
 */
package me.id.mobile.ui.customview.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import me.id.mobile.R;
import me.id.mobile.ui.common.CardContentView;
import me.id.mobile.ui.dashboard.CardContent;

public class CommonCardView extends CardView {
    @BindView(R.id.card) RelativeLayout cardContent;
    @BindView(android.R.id.icon) View icon;
    @BindView(R.id.card_overlay) View cardOverlay;
    @BindView(R.id.user_name) TextView userName;
    @BindView(R.id.user_position) TextView userPosition;
    /**
     * This initialiser runs after the base constructor has already bound cardContent, so the view
     * is present. Its background must be a GradientDrawable or the cast fails.
     */
    private final GradientDrawable background = (GradientDrawable)cardContent.getBackground();

    public CommonCardView(final Context context) {
        this(context, null);
    }

    public CommonCardView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCardView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @LayoutRes
    protected int getCardViewLayoutRes() {
        return R.layout.view_card;
    }

    @Override
    public void bindContent(final CardContent cardContent) {
        // The base call comes first and stores the content. The lines below then set the title
        // again and colour the rest.
        super.bindContent(cardContent);

        final CardContentView cardContentView = cardContent.getCardContentView();
        background.setColor(cardContentView.getColor());
        title.setText(cardContentView.getTitle());
        icon.setBackground(cardContentView.getDrawable());
        cardOverlay.setBackground(cardContentView.getOverlay());
        // The verified date takes the same colour as the card background.
        verifiedDate.setTextColor(cardContentView.getColor());

        userName.setText(cardContent.getFullName());
        userPosition.setText(cardContent.getSecondaryText());
    }
}
