/*
 * A RecyclerView that reports zero strength for its top fading edge, so when fading edges are
 * enabled only the bottom edge fades.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BottomFadingRecyclerView  extends RecyclerView {
    public BottomFadingRecyclerView(Context context) {
        super(context);
    }

    public BottomFadingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomFadingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning 0 turns off the top fade, while the bottom strength keeps the inherited
     * RecyclerView calculation.
     */
    @Override
    protected float getTopFadingEdgeStrength() {
        return 0;
    }
}
