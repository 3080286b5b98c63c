/*
 * Renders each SaveModel's title into tv and its content into tv1, both as HTML, and labels the
 * row's bt button "删除" (delete). The rows come from data set after construction.
 */
package tai.love.affair.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.entity.SaveModel;

public class WdctsAdapter extends BaseQuickAdapter<SaveModel,BaseViewHolder> {
    public WdctsAdapter() {
        super(R.layout.item_wdcts);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaveModel item) {
        helper.setText(R.id.tv,Html.fromHtml(item.title));
        helper.setText(R.id.tv1,Html.fromHtml(item.content));
        helper.setText(R.id.bt,"删除");
    }
}
