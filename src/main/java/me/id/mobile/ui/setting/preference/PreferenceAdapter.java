/*
 * Lays out preference rows in a header list, gives switch-type items their own row view, and sends
 * switch toggles and item taps to the callbacks passed in. getItemViewType changes the base
 * adapter's regular-item type to ITEM_TYPE_SWITCH for items whose type is SWITCH, and
 * onCreateViewHolder turns that type into a switch row; every other type is built by the base
 * class. Each switch row reports its item and the new checked state through onSwitchStateChanged.
 */
package me.id.mobile.ui.setting.preference;

import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;

import java.util.List;

import me.id.mobile.R;
import me.id.mobile.ui.common.adapter.CommonHeaderAdapter;

import rx.functions.Action1;
import rx.functions.Action2;

public class PreferenceAdapter extends CommonHeaderAdapter<PreferenceMenuItem> {

    private static final int ITEM_TYPE_SWITCH = 1;

    @NonNull
    private final Action2<PreferenceMenuItem, Boolean> onSwitchStateChanged;

    public PreferenceAdapter(@NonNull List<PreferenceMenuItem> items, @NonNull Action2<PreferenceMenuItem, Boolean> onSwitchStateChanged,
                             @NonNull Action1<PreferenceMenuItem> onItemTapped) {
        super(onItemTapped);
        this.onSwitchStateChanged = onSwitchStateChanged;

        setItems(items);
    }

    @Override
    public CommonHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonHeaderViewHolder holder;
        switch (viewType) {
            case ITEM_TYPE_SWITCH:
                holder = new SwitchItemCommonHeaderViewHolder(inflateView(parent, R.layout.view_setting_item_switch));
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public int getItemViewType(final int position) {
        int itemViewType = super.getItemViewType(position);

        // -2 is the base adapter's view type for a regular item
        if (itemViewType == -2) {
            PreferenceMenuItem item = getItems().get(getRealItemPosition(position));

            // Only SWITCH is remapped; a TEXT item such as DEFAULT_HOMEPAGE keeps -2 and gets the
            // base holder.
            switch (item.getMenuItemType()) {
                case SWITCH:
                    itemViewType = ITEM_TYPE_SWITCH;
                    break;
            }

        }

        return itemViewType;
    }

    class SwitchItemCommonHeaderViewHolder extends CommonHeaderAdapter<PreferenceMenuItem>.CommonHeaderViewHolder {

        @BindView(R.id.switchCompat)
        SwitchCompat switchCompat;

        SwitchItemCommonHeaderViewHolder(@NonNull View view) {
            super(view);
        }

        @Override
        public void bind(PreferenceMenuItem item) {
            super.bind(item);

            // The listener is removed before setChecked because setChecked fires it, which would
            // report a state change for a recycled row that the user never made.
            switchCompat.setOnCheckedChangeListener(null);
            switchCompat.setChecked(item.isChecked());
            switchCompat.setCompoundDrawablesWithIntrinsicBounds(item.getStartDrawableRes(), 0, 0, 0);
            switchCompat.setText(item.getText());

            // The new listener captures this bind's item, so a toggle reports the item currently
            // shown in the row.
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onSwitchStateChanged.call(item, isChecked);
                }
            });
        }
    }
}
