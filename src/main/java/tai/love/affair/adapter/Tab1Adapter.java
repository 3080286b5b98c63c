/*
 * Binds one RjModel per row: its time, title and content text, plus a nested three-column grid of
 * pictures built from the item's picpaths string.
 */
package tai.love.affair.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.util.BeianInfo;
import tai.love.affair.entity.RjModel;

public class Tab1Adapter extends BaseQuickAdapter<RjModel,BaseViewHolder> {

    public Tab1Adapter() {
        super(R.layout.item_tab1);
    }

    @Override
    protected void convert(BaseViewHolder helper, RjModel item) {
        helper.setText(R.id.tv1,item.getTime());
        helper.setText(R.id.tv2,item.getTitle());
        helper.setText(R.id.tv3,item.getContent());

        RecyclerView mRecyclerView = helper.getView(R.id.rv);
        // A new layout manager and ImagAdapter are made on every bind, so a recycled row never
        // keeps the previous item's pictures.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(manager);
        ImagAdapter adapter = new ImagAdapter();
        mRecyclerView.setAdapter(adapter);

        // With null or empty picpaths the fresh adapter stays empty and the grid shows nothing;
        // otherwise BeianInfo.stringToList turns the string into the list of image sources.
        if(!TextUtils.isEmpty(item.getPicpaths())){
            adapter.setList(BeianInfo.stringToList(item.getPicpaths()));
        }


    }
}
