/*
 * Draws one swatch per color int: the row's background takes the item as fill and stroke, and a
 * marker image shows only on the selected row.
 */
package tai.love.affair.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.List;

public class PictureEdit1Adapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    /**
     * Index of the selected row; it starts at 0, so the first swatch is marked before any
     * selection is made.
     */
    private int selectedPosition = 0;

    public PictureEdit1Adapter(List<Integer> data) {
        super(R.layout.item_picture_edit1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        GradientDrawable bg = (GradientDrawable) helper.getView(R.id.v_item).getBackground();
        // The stroke is 1 dp converted to pixels; an item equal to -1 gets a fixed grey stroke,
        // and any other item gets a stroke in its own color.
        bg.setStroke(QMUIDisplayHelper.dp2px(getContext(),1), item == -1 ? Color.parseColor("#C5C5C5") : item);
        bg.setColor(item);

        // The row's index is looked up from the item value, and the marker shows when that index
        // equals selectedPosition.
        helper.setVisible(R.id.iv_item,selectedPosition == getItemPosition(item));
    }

    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound: a move from 0 to 3 refreshes row 0 to hide its marker and row 3
        // to show it.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }
}
