/*
 * Runs as an activity (it extends AdActivity) that shows settings rows. initViews wires the back
 * button to finish, loads a banner into fl, and sets the personal-recommendation icon and its
 * visibility. viewClick then either starts a screen for the tapped row or flips the stored
 * recommendation switch. The views it uses are bound by SettingFragment_ViewBinding.
 */
package tai.love.affair.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.util.BeianInfo;
import tai.love.affair.activty.AboutActivity;
import tai.love.affair.activty.FeedbackActivity;
import tai.love.affair.activty.PrivacyActivity;
import tai.love.affair.ad.AdActivity;
import tai.love.affair.ad.PersonalRecommendSwitch;

public class SettingFragment extends AdActivity {
    /**
     * Filled by SettingFragment_ViewBinding, which throws if the layout lacks any of these ids.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.qtv_user_notice)
    TextView qtv_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.beian_numb)
    TextView beian_numb;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadBannerAd(fl);

        // The icon shows the stored switch state when the screen opens; viewClick keeps icon and
        // state in step after that.
        boolean open = PersonalRecommendSwitch.isOpen();
        if (open){
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        }else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // Only the three listed channel values show the toggle and its label; for every other
        // channel both are GONE, so the switch cannot be changed from this screen.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))){
            qib_user_notice.setVisibility(View.VISIBLE);
            qtv_user_notice.setVisibility(View.VISIBLE);
        }else {
            qib_user_notice.setVisibility(View.GONE);
            qtv_user_notice.setVisibility(View.GONE);
        }
        beian_numb.setText(BeianInfo.getBeianNumber());
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout, R.id.qib_user_notice})
    public void viewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.feedback:
                intent = new Intent(selfRef, FeedbackActivity.class);
                break;
            case R.id.layoutAbout:
                intent = new Intent(selfRef, AboutActivity.class);
                break;
            case R.id.policy:
                // Both privacy rows open PrivacyActivity, with 1 for policy and 0 for
                // layoutPrivacy, and return so the shared startActivity below is skipped.
                PrivacyActivity.start(selfRef, 1);
                return;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(selfRef, 0);
                return;
            case R.id.qib_user_notice:
            case R.id.qtv_user_notice:
                // Each tap writes the inverse of the stored state and sets the matching icon and
                // toast, so icon and switch stay in step.
                boolean is_on = PersonalRecommendSwitch.isOpen();
                if (is_on){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalRecommendSwitch.setOpen(false);
                    Toast.makeText(selfRef,"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                }else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalRecommendSwitch.setOpen(true);
                    Toast.makeText(selfRef,"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
        // Only the feedback and about rows reach here; every other case returns first, so intent
        // is never null at this call.
        startActivity(intent);
    }
}
