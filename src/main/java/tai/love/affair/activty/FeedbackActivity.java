/*
 * Feedback screen that checks only that the text box is not blank, shows a confirmation toast and
 * closes; this code neither sends nor stores the text.
 */
package tai.love.affair.activty;

import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Whitespace-only input counts as empty and keeps the screen open.
            if (content.getText().toString().trim().isEmpty()) {
                Toast.makeText(selfRef, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(selfRef, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
