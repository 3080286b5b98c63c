/*
 * Slide-puzzle check shown before the main screen: dragging the seek bar moves the puzzle piece,
 * and releasing it tests whether the piece lines up. The seek bar's 0–10000 progress is scaled to
 * a 0–1 offset for SlideImageView, and the start of a touch records startTime. The touch listener
 * handles the release: it measures the drag time, then either plays a flash, resets the ad state
 * and opens LauncherActivity, or resets the puzzle. Analytics start in initViews, and the window
 * is made full screen before the base onCreate runs.
 */
package tai.love.affair.activty;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.ad.AdActivity;
import tai.love.affair.ad.AdConfig;
import tai.love.affair.base.BaseActivity;
import tai.love.affair.util.SplashResProvider;
import tai.love.affair.view.SlideImageView;

public class VerifyActivity extends BaseActivity {

    @BindView(R.id.beian_numb)
    TextView beian_numb;
    @BindView(R.id.flash_view)
    View flashView;
    @BindView(R.id.seekBar1)
    SeekBar seekBar;
    @BindView(R.id.slideimga)
    SlideImageView slideImageView;
    @BindView(R.id.resultText)
    TextView resultText;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Seconds from touch start to release, e.g. 2350 ms becomes 2.35.
     */
    private float elapsedSeconds;
    /**
     * Set when tracking starts; it stays 0 until the first drag.
     */
    private long startTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify;
    }

    @Override
    protected void initViews() {
        initAnalytics();
        slideImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), SplashResProvider.getImageRes()));
        // This fine range gives offsets in 0.0001 steps through progress*0.0001, e.g. progress
        // 2500 moves the piece to 0.25.
        seekBar.setMax(10000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                slideImageView.setMove(progress * 0.0001);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // SeekBar 滑动操作监听器
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 当用户松开手指时执行
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // SeekBar 先处理松手，之后的复位才不会被它覆盖
                    v.onTouchEvent(event);
                    long endTime = System.currentTimeMillis();
                    // The float cast keeps the fraction; integer division would turn 2350 ms into
                    // 2.
                    elapsedSeconds = (float) (endTime - startTime) / 1000;
                    // 进行滑动拼图验证
                    boolean isVerificationPassed = slideImageView.isMatched(0.1);

                    if (isVerificationPassed) {
                        playFlashAnimation();
                        showResult("验证成功,耗时:" + elapsedSeconds + "秒");

                        // The static ad timers on AdActivity are zeroed and ads are enabled before
                        // LauncherActivity starts.
                        AdActivity.lastAdShowTime = 0;
                        AdActivity.lastAdLoadTime = 0;
                        AdActivity.adEnabled = true;

                        Intent intent = new Intent(activityRef, LauncherActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        resetVerification();
                        showResult("验证失败");
                    }
                    // The release is consumed after being forwarded, so SeekBar doesn't handle it
                    // twice; other actions return false and reach SeekBar's normal handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void playFlashAnimation() {
        // Slides from one own-width to the right to one own-width to the left, with no vertical
        // movement.
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(800);//设置动画持续时间
        flashView.setVisibility(View.VISIBLE);
        flashView.setAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden again at the end, so the flash shows only while it animates.
                flashView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations turns off the transition on every finish, including the one
        // after a successful check.
        overridePendingTransition(0, 0);
    }

    private void initAnalytics() {
        // Analytics are set up with the configured key and the channel string resource, for phone
        // devices.
        UMConfigure.init(this, AdConfig.umengKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void resetVerification() {
        // 重置滑动拼图验证和 SeekBar 滑块
        slideImageView.reset();
        // Because the progress changes, onProgressChanged fires and moves the piece back to offset
        // 0.
        seekBar.setProgress(0);
        resultText.setText("");
        flashView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature and flags are set before super.onCreate, because requestWindowFeature
        // has to come before any content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    private void showResult(final String message) {
        // runOnUiThread runs the update at once when already on the main thread, as it is for the
        // touch listener that calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resultText.setText(message);
            }
        });
    }
}
