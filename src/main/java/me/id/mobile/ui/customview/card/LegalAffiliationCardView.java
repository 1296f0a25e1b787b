/*
 * Shows a legal affiliation on a card with its own layout: first and last name, address, and an
 * age worked out from the birth date. bindContent lets the base card set the title and date first.
 * It then rejects any item that is not a Legal, and only after that fills the fields.
 */
package me.id.mobile.ui.customview.card;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Optional;

import me.id.mobile.R;
import me.id.mobile.model.affiliation.Legal;
import me.id.mobile.model.keyvalue.KeyValue;
import me.id.mobile.ui.dashboard.CardContent;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

public class LegalAffiliationCardView extends CardView {
    @BindView(R.id.profile_image) ImageView profileImage;
    @BindView(R.id.first_name) TextView firstName;
    @BindView(R.id.last_name) TextView lastName;
    @BindView(R.id.age) TextView age;
    @BindView(R.id.details) TextView details;
    @BindView(R.id.location) TextView location;
    @BindView(R.id.name_layout) LinearLayout nameLayout;

    public LegalAffiliationCardView(final Context context) {
        super(context);
    }

    public LegalAffiliationCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LegalAffiliationCardView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @LayoutRes
    @Override
    protected int getCardViewLayoutRes() {
        return R.layout.view_card_legal_affiliation;
    }

    @Override
    public void bindContent(final CardContent cardContent) {
        super.bindContent(cardContent);

        if (!(cardContent.getItem() instanceof Legal)) {
            // Thrown after the base call, so the title and date are already set when this fails.
            throw new IllegalStateException("The card item should be a legal affiliation");
         }

        final Legal item = (Legal) cardContent.getItem();

        setTextIfNotNull(firstName, item.getFirstName());
        setTextIfNotNull(lastName, item.getLastName());
        // Unlike the names, the address is set even when null, which empties the text.
        location.setText(item.getAddress());

        // Age counts whole years only, so someone one day short of a birthday still shows the lower
        // age. A null birth date leaves the age text unchanged.
        Optional.ofNullable(item.getBirthDate())
                .map(o -> o.getValue())
                .map(o-> ChronoUnit.YEARS.between(o, LocalDate.now()))
                .map(o-> String.valueOf(o))
                .ifPresent(age::setText);
    }

    /**
     * Leaves the view's existing text in place when the key value or its string value is null;
     * otherwise shows the string value.
     */
    private void setTextIfNotNull(@NonNull final TextView textView, @Nullable final KeyValue keyValue) {
        Optional.ofNullable(keyValue)
                .map(o->o.getStringValue())
                .ifPresent(textView::setText);
    }
}
