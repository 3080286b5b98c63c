// Stand-in for beautifylib's MosaicView (not served): finger strokes turn the blocks of the picture
// under them into one colour each (the block's centre pixel); strokes can be undone or cleared.
package com.yyx.beautifylib.view.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MosaicView extends View {

    private final Paint paint = new Paint();
    private final List<List<Point>> strokes = new ArrayList<>();
    private final RectF shown = new RectF();
    private Bitmap source, mosaic;
    private Canvas mosaicCanvas;
    private int block;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        block = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 40);
        clear();
    }

    public Bitmap getImageBitmap() {
        return mosaic;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
        }
        render();
    }

    public void clear() {
        strokes.clear();
        render();
    }

    private void render() {
        mosaic = source.copy(Bitmap.Config.ARGB_8888, true);
        mosaicCanvas = new Canvas(mosaic);
        for (List<Point> stroke : strokes) {
            for (Point cell : stroke) {
                fill(cell);
            }
        }
        invalidate();
    }

    private void fill(Point cell) {
        int left = cell.x * block, top = cell.y * block;
        paint.setColor(source.getPixel(Math.min(left + block / 2, source.getWidth() - 1), Math.min(top + block / 2, source.getHeight() - 1)));
        mosaicCanvas.drawRect(left, top, left + block, top + block, paint);
    }

    /** Where the picture is shown: fitted into the view, centred. */
    private float fit() {
        float scale = Math.min(getWidth() / (float) source.getWidth(), getHeight() / (float) source.getHeight());
        shown.set(0, 0, source.getWidth() * scale, source.getHeight() * scale);
        shown.offset((getWidth() - shown.width()) / 2, (getHeight() - shown.height()) / 2);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mosaic != null) {
            fit();
            canvas.drawBitmap(mosaic, null, shown, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            strokes.add(new ArrayList<>());
        }
        float scale = fit();
        // The block under the finger and the blocks around it.
        int cellX = (int) ((event.getX() - shown.left) / scale) / block, cellY = (int) ((event.getY() - shown.top) / scale) / block;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                Point cell = new Point(cellX + dx, cellY + dy);
                if (cell.x >= 0 && cell.y >= 0 && cell.x * block < source.getWidth() && cell.y * block < source.getHeight()) {
                    strokes.get(strokes.size() - 1).add(cell);
                    fill(cell);
                }
            }
        }
        invalidate();
        return true;
    }
}
