/*
 * Draws a slide puzzle over the image. A darkened square marks a gap placed at random, and a
 * square copied from the bitmap under that gap is drawn at the horizontal position that setMove
 * gives, with a white outline. reset picks the gap's horizontal fraction (0.3 to 0.9) and vertical
 * fraction (0 to 0.5) and puts the piece back at 0. Both move and gap are fractions of the same
 * travel distance, so isMatched compares them directly.
 */
package tai.love.affair.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * The slide puzzle: a piece cut from the picture at a random gap is slid along by setMove; it
 * matches when it lies on the gap.
 */
public class SlideImageView extends AppCompatImageView {
    /**
     * Half the piece's side as a fraction of the view height, because the side is height × 0.2 ×
     * 2, so a 500px-tall view gets a 200px piece.
     */
    private static final float PIECE = 0.2f;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float gap;
    private float gapTop;
    private double move;

    public SlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        reset();
    }

    /** Moves the piece to this fraction of its way from the left edge to the right. */
    public void setMove(double fraction) {
        move = fraction;
        invalidate();
    }

    /**
     * The tolerance is a fraction of the travel and not a number of pixels: with 600px of travel,
     * 0.02 allows 12px either way.
     */
    public boolean isMatched(double tolerance) {
        return Math.abs(move - gap) <= tolerance;
    }

    /** Puts the piece back at the left edge and picks a new gap. */
    public void reset() {
        // The gap always starts at or beyond 0.3 of the travel, so it never lies under the piece's
        // starting position at 0.
        gap = 0.3f + random.nextFloat() * 0.6f;
        // With a piece 0.4 of the height tall, a top below 0.5 keeps the piece's bottom inside the
        // view.
        gapTop = random.nextFloat() * 0.5f;
        move = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a bitmap is set and the view has been laid out.
        if (!(getDrawable() instanceof BitmapDrawable) || getWidth() == 0) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        float size = getHeight() * PIECE * 2;
        // Subtracting the piece size makes fraction 1 put the piece's right edge on the view's
        // right edge. Example: width 800 and height 500 give size 200 and travel 600, so gap 0.5
        // puts the hole's left edge at 300.
        float travel = getWidth() - size;
        float top = gapTop * getHeight();
        RectF hole = new RectF(gap * travel, top, gap * travel + size, top + size);
        // The one Paint serves both the fill and the outline, so its colour is set again on every
        // draw.
        paint.setColor(Color.argb(160, 0, 0, 0));
        canvas.drawRect(hole, paint);
        // FIT_XY stretches each axis on its own, so each axis has its own factor for mapping view
        // coordinates to bitmap pixels.
        float sx = (float) bitmap.getWidth() / getWidth();
        float sy = (float) bitmap.getHeight() / getHeight();
        // The source is the hole's area in bitmap pixels, so the piece always shows the picture
        // that belongs in the gap.
        Rect source = new Rect((int) (hole.left * sx), (int) (hole.top * sy), (int) (hole.right * sx), (int) (hole.bottom * sy));
        RectF piece = new RectF((float) (move * travel), top, (float) (move * travel) + size, top + size);
        canvas.drawBitmap(bitmap, source, piece, null);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(piece, paint);
        // Restores FILL so that the hole drawn on the next pass is filled and not outlined.
        paint.setStyle(Paint.Style.FILL);
    }
}
