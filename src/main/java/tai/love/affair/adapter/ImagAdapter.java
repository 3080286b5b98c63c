/*
 * Passes each string item to Glide, which loads it into the row's iv image view; Tab1Adapter uses
 * this adapter for its nested three-column picture grid.
 */
package tai.love.affair.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

public class ImagAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public ImagAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext())
                .load(item)
                .into((ImageView) helper.getViewOrNull(R.id.iv));
    }
}
