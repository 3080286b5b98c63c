/*
 * Presents four topic buttons and a qibmine button, each mapped to an index in selectedIndex.
 * Indices 0 to 3 start ArticleDetailActivity with a new DataModel holding a fixed title and a .txt
 * name as content, and 4 starts SettingFragment as an activity. Fields are filled by ButterKnife
 * bindings, init does no setup, and in this class the banner in fl is requested only from
 * onAdClosed.
 */
package tai.love.affair.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.activty.ArticleDetailActivity;
import tai.love.affair.ad.AdFragment;
import tai.love.affair.entity.DataModel;

/**
 * Each button records which screen to open and then shows an ad. The screen opens later, in
 * onAdClosed.
 */
public class Tab2Frament extends AdFragment {
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * -1 means no selection; onAdClosed ignores any value outside 0–4.
     */
    int selectedIndex = -1;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.title)
    ImageView title;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.guideline4)
    Guideline guideline4;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting to qib1 defers navigation until this callback has returned. selectedIndex is
        // read when the runnable runs and is not reset afterwards, so it keeps the last button's
        // value.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                switch (selectedIndex) {
                    case 0:
                        DataModel model1 = new DataModel();
                        // Each case builds a fresh DataModel whose content is a .txt name, and
                        // every topic passes the same 3 to start.
                        model1.setTitle("开场对话");
                        model1.setContent("t1.txt");
                        ArticleDetailActivity.start(activity, model1, 3);
                        break;
                    case 1:
                        DataModel model2 = new DataModel();
                        model2.setTitle("初聊阶段");
                        model2.setContent("t2.txt");
                        ArticleDetailActivity.start(activity, model2, 3);
                        break;
                    case 2:
                        DataModel model3 = new DataModel();
                        model3.setTitle("建立关系");
                        model3.setContent("t3.txt");
                        ArticleDetailActivity.start(activity, model3, 3);
                        break;
                    case 3:
                        DataModel model4 = new DataModel();
                        model4.setTitle("趣味引导");
                        model4.setContent("t4.txt");
                        ArticleDetailActivity.start(activity, model4, 3);
                        break;
                    case 4:
                        // Index 4 skips ArticleDetailActivity and starts SettingFragment, which is
                        // an activity.
                        startActivity(new Intent(activity, SettingFragment.class));
                        break;
                }
            }
        });
        // This call runs at once, before the posted navigation above.
        loadBannerAd(fl);

    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qibmine})
    public void onClick(View view) {
        // Ids outside the listed five return before showAd, leaving selectedIndex unchanged.
        switch (view.getId()) {
            case R.id.qib1:
                selectedIndex = 0;
                break;
            case R.id.qib2:
                selectedIndex = 1;
                break;
            case R.id.qib3:
                selectedIndex = 2;
                break;
            case R.id.qib4:
                selectedIndex = 3;
                break;
            case R.id.qibmine:
                selectedIndex = 4;
                break;
            default:
                return;
        }
        // Every id handled above reaches this call, so each button opens its screen only through
        // onAdClosed.
        showAd();
    }
}
