/*
 * Shows one DataModel's title in the top bar and its body in a text view. start() packs the model,
 * which must be Serializable, and a type number into the Intent, and initViews reads both back to
 * choose between reading a bundled file and rendering markup.
 */
package tai.love.affair.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.io.IOException;
import java.util.Scanner;

import tai.love.affair.ad.AdActivity;
import tai.love.affair.entity.DataModel;

public class ArticleDetailActivity extends AdActivity {

    public static void start(Context context, DataModel model, int type) {
        Intent starter = new Intent(context, ArticleDetailActivity.class);
        starter.putExtra("model", model);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        // The screen must be opened through start(), since without the model extra getTitle() on
        // the next line throws.
        final DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(model.getTitle());
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.content);
        // Type 3: the content names an asset text file.
        if (getIntent().getIntExtra("type", 0) == 3) {
            try (Scanner scanner = new Scanner(getAssets().open(model.getContent()), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // file as one token.
                content.setText(scanner.useDelimiter("\\A").next());
            } catch (IOException e) {
                // On a read failure the content view is left empty.
                e.printStackTrace();
            }
        } else {
            // Any other type, including 0 when no type extra was given, treats the content itself
            // as HTML markup.
            content.setText(Html.fromHtml(model.getContent()));
        }
    }
}
