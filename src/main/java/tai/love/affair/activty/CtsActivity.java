/*
 * Builds poems whose lines each begin with one of the typed characters, taking each line from a
 * verse in verses.txt that starts with that character. The make button runs makePoems, which fills
 * the adapter with up to four HTML-marked poems; a child button in each row saves that poem with
 * LitePal. The heads field links the two: it holds the text of the last successful build, so a
 * save records the heads of the poems shown, not what the box holds now.
 */
package tai.love.affair.activty;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import tai.love.affair.ad.AdActivity;
import tai.love.affair.adapter.CtsAdapter;
import tai.love.affair.entity.SaveModel;

public class CtsActivity extends AdActivity {

    private QMUITopBarLayout topbar;
    private EditText et;
    private CtsAdapter adapter;
    /**
     * Null until the first build with non-empty input.
     */
    private String heads;
    private final Random random = new Random();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cts;
    }

    @Override
    protected void initViews() {
        topbar = findViewById(R.id.topbar);
        et = findViewById(R.id.et);
        topbar.setTitle("藏头诗");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        adapter = new CtsAdapter();
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(activityRef));
        list.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.bt);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            SaveModel model = new SaveModel();
            model.title = heads;
            model.content = adapter.getItem(position);
            // The content stored is the HTML markup exactly as listed, title the heads of that
            // build.
            model.save();
            showSuccessTip(topbar, "已保存");
        });
        findViewById(R.id.make).setOnClickListener(v -> makePoems());
    }

    private void makePoems() {
        String typed = et.getText().toString().trim();
        if (typed.isEmpty()) {
            // Clears earlier poems so the list never shows poems for text that is no longer typed.
            adapter.setList(null);
            showInfoTip(topbar, "请输入藏头字");
            return;
        }
        heads = typed;
        String[] verses;
        try (Scanner scanner = new Scanner(getAssets().open("verses.txt"), "UTF-8")) {
            // The whole file is read as one token, then cut at line breaks; each line is one
            // candidate verse.
            verses = scanner.useDelimiter("\\A").next().split("\n");
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing is built if the asset can't be read; heads is already updated and the old
            // list stays.
            return;
        }
        List<String> poems = new ArrayList<>();
        // Up to four poems; heads with few verses give fewer, each distinct poem listed once.
        for (int tries = 0; tries < 40 && poems.size() < 4; tries++) {
            // Forty tries cap the work when the heads allow few different poems: duplicates are
            // dropped and the loop ends after forty tries instead of running on. Example: two
            // heads that each match exactly one verse give the same poem every time, so the list
            // ends with one poem.
            StringBuilder poem = new StringBuilder();
            for (char head : heads.toCharArray()) {
                // The matches for each head are recomputed by scanning every verse on every try.
                List<String> matched = new ArrayList<>();
                for (String verse : verses) {
                    if (verse.charAt(0) == head) matched.add(verse);
                }
                // A head no verse starts with takes the rest of a random verse.
                String verse = matched.isEmpty() ? verses[random.nextInt(verses.length)]
                        : matched.get(random.nextInt(matched.size()));
                // Each line is markup: the head inside a font tag, the verse from its second
                // character, then a line break, so listed and saved poems are HTML rather than
                // plain text.
                poem.append("<font color='#E91E63'>").append(head).append("</font>")
                        .append(verse.substring(1)).append("<br>");
            }
            // Duplicates are found by string equality; a duplicate still uses up one try.
            if (!poems.contains(poem.toString())) poems.add(poem.toString());
        }
        adapter.setList(poems);
    }
}
