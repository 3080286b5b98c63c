// Stand-in for beautifylib's BeautifyImageView (not served): the picture under a finger-paint layer
// (colour, width, eraser) and text stickers (tap one to edit it, tap its corner circle to delete it).
package com.yyx.beautifylib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yyx.beautifylib.sticker.TextSticker;

import java.util.ArrayList;
import java.util.List;

public class BeautifyImageView extends View {

    public interface OnStickerClickListener {
        void onStickerClick(TextSticker sticker);
    }

    public interface OnStickerDeleteListener {
        void onStickerDelete(TextSticker sticker);
    }

    private static final float DELETE_RADIUS = 24f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path segment = new Path();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TextSticker> stickers = new ArrayList<>();
    private final Matrix toView = new Matrix(), toImage = new Matrix();
    private Bitmap image, paintLayer;
    private Canvas paintCanvas;
    private boolean painting;
    private float paintWidth, scale, lastX, lastY;
    private TextSticker touched;
    private OnStickerClickListener clickListener;
    private OnStickerDeleteListener deleteListener;

    public BeautifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        paintLayer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(paintLayer);
        invalidate();
    }

    public void isPaint(boolean isPaint) {
        painting = isPaint;
    }

    public void updatePaintView(int color, float width) {
        paint.setColor(color);
        paintWidth = width;
    }

    /** The eraser clears paint strokes; the picture under them stays. */
    public void setEraser(boolean eraser) {
        paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public TextSticker addTextSticker(String text, int color, Typeface typeface) {
        TextSticker sticker = new TextSticker(text, color, typeface, image.getWidth() / 10f, image.getWidth() / 2f, image.getHeight() / 2f);
        stickers.add(sticker);
        invalidate();
        return sticker;
    }

    /** Shows a sticker's changed text, colour or font. */
    public void replaceSticker(TextSticker sticker) {
        if (sticker != null) {
            sticker.resizeText();
        }
        invalidate();
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        clickListener = listener;
    }

    public void setOnStickerDeleteListener(OnStickerDeleteListener listener) {
        deleteListener = listener;
    }

    /** The picture with its strokes and stickers, at the picture's size. */
    public Bitmap getCurrentBitmap() {
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        compose(new Canvas(result));
        return result;
    }

    private void compose(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, null);
        canvas.drawBitmap(paintLayer, 0, 0, null);
        for (TextSticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    /** Fits the picture into the view, centred. */
    private void fit() {
        scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        toView.setScale(scale, scale);
        toView.postTranslate((getWidth() - image.getWidth() * scale) / 2, (getHeight() - image.getHeight() * scale) / 2);
        toView.invert(toImage);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        fit();
        canvas.concat(toView);
        compose(canvas);
        framePaint.setStrokeWidth(2 / scale);
        for (TextSticker sticker : stickers) {
            canvas.drawRect(sticker.bounds, framePaint);
            canvas.drawCircle(sticker.bounds.left, sticker.bounds.top, DELETE_RADIUS / scale, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        fit();
        float[] point = {event.getX(), event.getY()};
        toImage.mapPoints(point);
        float x = point[0], y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                if (!painting) {
                    for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                        TextSticker sticker = stickers.get(i);
                        if (Math.hypot(x - sticker.bounds.left, y - sticker.bounds.top) * scale <= DELETE_RADIUS) {
                            stickers.remove(i);
                            invalidate();
                            deleteListener.onStickerDelete(sticker);
                            return true;
                        }
                        if (sticker.bounds.contains(x, y)) {
                            touched = sticker;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (painting) {
                    paint.setStrokeWidth(paintWidth / scale);
                    segment.rewind();
                    segment.moveTo(lastX, lastY);
                    segment.lineTo(x, y);
                    paintCanvas.drawPath(segment, paint);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touched != null) {
                    clickListener.onStickerClick(touched);
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
