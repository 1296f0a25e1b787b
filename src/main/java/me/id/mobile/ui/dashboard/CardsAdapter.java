/*
 * Recycler adapter that shows CardContent items as expandable cards, using a legal-affiliation
 * layout for Legal items and a common layout for all others. Each bind gives the card a fresh
 * expand listener and resets it to minimized. Expand and details taps go to the two optional
 * callbacks set through the Lombok setters; when a callback is unset, the event is dropped.
 */
package me.id.mobile.ui.dashboard;

import android.view.ViewGroup;

import butterknife.OnClick;

import lombok.Setter;

import me.id.mobile.R;
import me.id.mobile.model.affiliation.Legal;
import me.id.mobile.ui.common.BaseViewHolder;
import me.id.mobile.ui.common.adapter.BaseRecyclerViewAdapter;
import me.id.mobile.ui.customview.card.CardView;
import me.id.mobile.ui.customview.card.CommonCardView;
import me.id.mobile.ui.customview.card.LegalAffiliationCardView;

import rx.functions.Action1;

public class CardsAdapter<T> extends BaseRecyclerViewAdapter<CardContent<T>, CardsAdapter<T>.CardsViewHolder> {

    private static final int ITEM_COMMON_CARD = 1;
    private static final int ITEM_LEGAL_CARD = 2;

    @Setter
    private Action1<Integer> onCardExpanded;
    @Setter
    private Action1<CardContent<T>> onMyDetailsClicked;

    @Override
    public CardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardsViewHolder holder = null;

        switch (viewType) {
            case ITEM_COMMON_CARD:
                holder = new CardsViewHolder(new CommonCardView(parent.getContext()));
                break;
            case ITEM_LEGAL_CARD:
                holder = new CardsViewHolder(new LegalAffiliationCardView(parent.getContext()));
                break;
            default:
                throw new IllegalStateException("View type is not recognized");
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose getItem() is a Legal returns 2 and gets a
        // LegalAffiliationCardView; any other item, including a null item, returns 1.
        // onCreateViewHolder must accept every value returned here.
        return getItems().get(position).getItem() instanceof Legal ? CardsAdapter.ITEM_LEGAL_CARD : CardsAdapter.ITEM_COMMON_CARD;
    }

    @Override
    public void onBindViewHolder(CardsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final CardContent<T> content = getItems().get(position);
        CardStatusListener cardStatusListener = new CardStatusListener() {
            @Override
            public void onCollapse() {
                //do nothing
            }

            @Override
            public void onExpand() {
                if (onCardExpanded != null) {
                    // The index is looked up when the card expands, not captured at bind time, so
                    // it follows later list changes. It is -1 if the content has since been
                    // removed, and because Lombok equals compares fields, duplicate cards report
                    // the first equal item's index.
                    onCardExpanded.call(getItems().indexOf(content));
                }
            }
        };

        holder.bindView(content, cardStatusListener);
    }

    class CardsViewHolder extends BaseViewHolder {

        private CardView view;
        private CardContent<T> currentCardContent;

        CardsViewHolder(CardView itemView) {
            super(itemView);
            this.view = itemView;
        }

        void bindView(CardContent<T> cardContent, CardStatusListener listener) {
            currentCardContent = cardContent;
            view.bindContent(cardContent);
            view.setCardStatusListener(listener);
            // Minimizing on every bind keeps a recycled holder from showing the previous card
            // still expanded.
            view.minimizeCard();
        }

        @OnClick(R.id.details)
        void onMoreDetailsClicked() {
            if (onMyDetailsClicked != null) {
                onMyDetailsClicked.call(currentCardContent);
            }
        }
    }

}
