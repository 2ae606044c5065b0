/*
 * Paints the text twice on each draw, first stroking it in strokeColor at strokeWidth and then
 * filling it in the saved text colour, and restores the paint style and colour before returning.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that draws its text twice: first as an outline in the stroke colour, then filled in
 * the text colour on top.
 */
public class StrockTextView extends AppCompatTextView {

    /**
     * Zero until set, which as a colour is fully transparent, so no outline shows.
     */
    private int strokeColor;
    private float strokeWidth;
    /**
     * True only inside onDraw, where it keeps the colour swaps from scheduling another redraw.
     */
    private boolean drawing;

    public StrockTextView(Context context) {
        super(context);
    }

    public StrockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    // Swapping the text colour while drawing would ask for another draw, over and over.
    @Override
    public void invalidate() {
        if (!drawing) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int textColor = getCurrentTextColor();
        Paint paint = getPaint();
        drawing = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        setTextColor(strokeColor);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // Restores the colour read at the start, so getCurrentTextColor reports the fill colour
        // outside onDraw.
        setTextColor(textColor);
        drawing = false;
        super.onDraw(canvas);
    }
}
