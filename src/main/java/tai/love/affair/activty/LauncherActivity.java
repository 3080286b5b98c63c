/*
 * Adds all six tab fragments to one container at start-up, hidden, and shows the first; switching
 * tabs afterwards only shows and hides them, so each fragment keeps its views and state. The
 * RadioGroup reports the checked button id, which is matched against TABS by index.
 */
package tai.love.affair.activty;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.base.BaseActivity;
import tai.love.affair.fragment.BzFrament;
import tai.love.affair.fragment.BzdiyFrament;
import tai.love.affair.fragment.HomeFrament;
import tai.love.affair.fragment.RecordFragment;
import tai.love.affair.fragment.Tab2Frament;
import tai.love.affair.fragment.Tab3Frament;

/**
 * The main screen: a tab bar over the home, chat tips, video, diary, wallpaper and DIY tabs.
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Same order as fragments: TABS[i] is the radio button for fragments[i], so adding a tab needs
     * an entry in both arrays.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_tips, R.id.tab_video, R.id.tab_diary,
            R.id.tab_wallpaper, R.id.tab_diy};
    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(),
            new RecordFragment(), new BzFrament(), new BzdiyFrament()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Each fragment is added once here and never removed, so the tab switches below never
            // add again.
            transaction.add(R.id.container, fragment).hide(fragment);
        }
        // commitNow runs the transaction at once, so every fragment is attached before the
        // listener below can switch tabs.
        transaction.show(fragments[0]).commitNow();
        ((RadioGroup) findViewById(R.id.tabs)).setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction switching = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    switching.show(fragments[i]);
                } else {
                    switching.hide(fragments[i]);
                }
            }
            switching.commitNow();
        });
    }
}
