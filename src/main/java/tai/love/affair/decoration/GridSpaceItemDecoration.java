/*
 * RecyclerView calls getItemOffsets for each child; the spacing is worked out from the adapter
 * position alone, which assumes every item takes exactly one column.
 */
package tai.love.affair.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of columnSpace between the columns of a grid (none at its outer edges), each cell giving up
 * the same width, and rowSpace above every row but the first.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpace;
    private final int columnSpace;

    public GridSpaceItemDecoration(int spanCount, int rowSpace, int columnSpace) {
        this.spanCount = spanCount;
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // The left and right insets of any column add up to columnSpace*(spanCount-1)/spanCount,
        // so every cell loses the same width. Example: spanCount 3 and columnSpace 30 give
        // left/right of 0/20, 10/10 and 20/0 for columns 0, 1 and 2, leaving 30 between
        // neighbours.
        outRect.left = column * columnSpace / spanCount;
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        outRect.top = position < spanCount ? 0 : rowSpace;
    }
}
