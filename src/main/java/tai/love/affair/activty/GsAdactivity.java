/*
 * Lists the poems bundled in gushi.json: Gson parses the asset into DataModel objects, a
 * HomeAdapter shows them in a vertical list, and a tap opens ArticleDetailActivity with type 1, so
 * the detail screen renders the content as HTML.
 */
package tai.love.affair.activty;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import tai.love.affair.ad.AdActivity;
import tai.love.affair.adapter.HomeAdapter;
import tai.love.affair.entity.DataModel;

public class GsAdactivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gs;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("古诗词");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Stays null if the asset can't be read, and the adapter is then given null instead of a
        // list.
        List<DataModel> poems = null;
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("gushi.json"), "UTF-8")) {
            // The anonymous TypeToken subclass keeps the generic List<DataModel> type at run time,
            // which Gson needs to build DataModel items rather than maps.
            poems = new Gson().fromJson(reader, new TypeToken<List<DataModel>>() {}.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        HomeAdapter adapter = new HomeAdapter(poems);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(activityRef));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                ArticleDetailActivity.start(activityRef, adapter.getItem(position), 1));
    }
}
