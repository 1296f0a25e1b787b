/*
 * A RecyclerView subclass whose three constructors each pass their arguments unchanged to the
 * matching RecyclerView constructor, adding no behaviour of its own.
 */
package me.id.mobile.ui.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerViewEmptySupport extends RecyclerView {

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form when the view is declared in XML.
     */
    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
