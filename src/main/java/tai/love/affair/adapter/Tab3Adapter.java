/*
 * Binds one VideoModel per row from the list given to the constructor: Glide loads its cover into
 * iv and its name is shown in tv, both read straight from public fields.
 */
package tai.love.affair.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.List;

import tai.love.affair.entity.VideoModel;

public class Tab3Adapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public Tab3Adapter(List<VideoModel> data) {
        super(R.layout.item_tab3, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoModel item) {
        // The load is tied to the adapter's context through Glide.with.
        Glide.with(getContext())
                .load(item.cover)
                .into((ImageView) helper.getView(R.id.iv));

        helper.setText(R.id.tv, item.name);
    }
}
