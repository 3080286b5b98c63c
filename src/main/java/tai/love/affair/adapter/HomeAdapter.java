/*
 * Fills one row per DataModel with its title, its name joined to its chaodai value, and a
 * plain-text body that jsoup pulls out of the item's HTML content.
 */
package tai.love.affair.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import tai.love.affair.entity.DataModel;

public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter(List<DataModel> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        // Stays null if parsing throws, and the content view is then set with null.
        String content = null;
        try{
            Document doc = Jsoup.parse(item.getContent());
            //带标签的正文
            Elements body = doc.select("div.contson");
            //去除标签后的正文
            content = body.text();
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id.title, item.getTitle());
        // Joined with no separator, so "A" and "B" show as "AB".
        helper.setText(R.id.name, item.getName() + item.getChaodai());
        helper.setText(R.id.content, content);
    }
}
