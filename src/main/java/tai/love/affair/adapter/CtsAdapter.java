/*
 * Shows each string item as HTML rendered by Html.fromHtml in tv and labels the row's bt button
 * "保存" (save). The constructor takes no list, so rows come from data set later.
 */
package tai.love.affair.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

public class CtsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public CtsAdapter() {
        super(R.layout.item_cts);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, Html.fromHtml(item));
        helper.setText(R.id.bt,"保存");
    }
}
