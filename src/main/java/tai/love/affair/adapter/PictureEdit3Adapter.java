/*
 * Shows each Integer item as a drawable resource id in the row's iv_item image view; the rows come
 * from the list passed to the constructor.
 */
package tai.love.affair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.List;

public class PictureEdit3Adapter extends BaseQuickAdapter<Integer,BaseViewHolder> {


    public PictureEdit3Adapter(List<Integer> data) {
        super(R.layout.item_picture_edit3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item,item);
    }
}
