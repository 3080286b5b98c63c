// Stand-in for beautifylib's TextSticker (not served): one line of text placed on the picture.
package com.yyx.beautifylib.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

public class TextSticker {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    /** Where the text sits, in the picture's pixels. */
    public final RectF bounds = new RectF();

    public TextSticker(String text, int color, Typeface typeface, float textSize, float centerX, float centerY) {
        this.text = text;
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        bounds.set(centerX, centerY, centerX, centerY);
        resizeText();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /** Fits the bounds to the text, keeping their centre. */
    public void resizeText() {
        float halfWidth = paint.measureText(text) / 2, halfHeight = (paint.descent() - paint.ascent()) / 2;
        bounds.set(bounds.centerX() - halfWidth, bounds.centerY() - halfHeight, bounds.centerX() + halfWidth, bounds.centerY() + halfHeight);
    }

    public void draw(Canvas canvas) {
        canvas.drawText(text, bounds.left, bounds.top - paint.ascent(), paint);
    }
}
