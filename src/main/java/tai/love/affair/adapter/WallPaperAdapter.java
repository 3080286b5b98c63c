/*
 * Shows each BiZhiModel from the constructor's list as a thumbnail: Glide loads its small URL into
 * img.
 */
package tai.love.affair.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.List;

import tai.love.affair.entity.BiZhiModel;

public class WallPaperAdapter extends BaseQuickAdapter<BiZhiModel,BaseViewHolder> {
    public WallPaperAdapter(List<BiZhiModel> data) {
        super(R.layout.item_wallpaper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiZhiModel item) {
        // Only the small URL is used here, and ic_empty is shown in img until the image has
        // loaded.
        Glide.with(getContext())
                .load(item.getSmallUrl())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
    }
}
