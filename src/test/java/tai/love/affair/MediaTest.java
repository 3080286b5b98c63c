/*
 * Robolectric tests of LauncherActivity's wallpaper and video tabs. tab builds a launcher, clicks
 * a tab and returns that fragment's view. list waits for the background load to fill the adapter,
 * then lays the list out so item views exist. tap clicks an item and returns the started intent,
 * and assertPreview builds the image preview and waits for its picture. The video test registers
 * media info for the tapped video's data source so ShadowMediaPlayer can play it, then checks
 * full-screen handling on back and release on destroy.
 */
package tai.love.affair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.ImagePreviewActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import tai.love.affair.activty.LauncherActivity;
import tai.love.affair.activty.ShareActivity;
import tai.love.affair.activty.SimplePlayer;
import tai.love.affair.entity.VideoModel;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** LauncherActivity with the tab whose radio button is tabId chosen; returns that tab's view. */
    private static View tab(int tabId, int index) {
        FragmentActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        a.findViewById(tabId).performClick();
        idle();
        return a.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Waits for the background load to fill the list, then lays it out. */
    private static RecyclerView list(View root, int id, int count) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        // Polls up to 250 times, 20 ms apart (about 5 s), idling the looper so the loaded data
        // reaches the adapter.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < count; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
        // A fixed 480×4000 layout binds view holders for every row, which
        // findViewHolderForAdapterPosition and findViewByPosition need.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static Intent tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    /** Opens the preview the intent asks for and checks it shows the tapped wallpaper. */
    private static void assertPreview(Intent intent, int wallpaper) throws InterruptedException {
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        // Wallpaper files are numbered from 1, so position 4 shows bz5 and position 11 shows bz12.
        assertEquals("file:///android_asset/bz/bz" + wallpaper + ".png", intent.getStringExtra("url"));
        Activity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ImageView image = (ImageView) ((android.view.ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void wallpaperTabPreviewsTappedOneAndMoreListsAll() throws Exception {
        View bz = tab(R.id.tab_wallpaper, 4);
        assertPreview(tap(list(bz, R.id.list1, 9), 4), 5);

        View moreButton = bz.findViewById(R.id.iv_more);
        bz.requestLayout();
        idle();
        Rect seen = new Rect();
        // After a layout pass the more button has to be fully on screen, with its visible height
        // equal to its own height, before it is clicked.
        assertTrue(moreButton.getGlobalVisibleRect(seen) && seen.height() == moreButton.getHeight() && seen.height() > 0);
        moreButton.performClick();
        idle();
        Intent more = shadowOf((Activity) bz.getContext()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), more.getComponent().getClassName());
        Activity share = Robolectric.buildActivity(ShareActivity.class, more).setup().get();
        RecyclerView all = list(share.getWindow().getDecorView(), R.id.list, 12);
        assertPreview(tap(all, 11), 12);

        // Equal column gaps of 10px (10dp at mdpi), none at the edges; 10px above the second row.
        RecyclerView.LayoutManager lm = all.getLayoutManager();
        // Each pair is a left and right inset. Gaps between cells are 7+3=10 and 4+6=10, and the
        // outer edges are 0. The three cells give up 7, 7 and 6 px, which adds up to the 20px of
        // the two gaps.
        int[][] offsets = {{0, 7}, {3, 4}, {6, 0}};
        for (int column = 0; column < 3; column++) {
            View cell = lm.findViewByPosition(3 + column);
            assertEquals(offsets[column][0], lm.getLeftDecorationWidth(cell));
            assertEquals(offsets[column][1], lm.getRightDecorationWidth(cell));
            assertEquals(10, lm.getTopDecorationHeight(cell));
            // Cells in the first row get no top inset.
            assertEquals(0, lm.getTopDecorationHeight(lm.findViewByPosition(column)));
        }
    }

    @Test
    public void videoTabPlaysTappedVideoAndBackLeavesFullScreenFirst() throws Exception {
        View tab3 = tab(R.id.tab_video, 2);
        RecyclerView videos = list(tab3, R.id.list, 10);
        TextView title = videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv);
        assertEquals(VideoModel.getVideos().get(0).name, title.getText().toString());
        VideoModel video = VideoModel.getVideos().get(3);
        DataSource source = DataSource.toDataSource(tab3.getContext(), Uri.parse(video.rawId), null);
        // Gives the shadow player a 60000 ms duration and no preparation delay for this source, so
        // it can prepare and play.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = tap(videos, 3);
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());

        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        idle();
        SimplePlayer player = controller.get();
        NiceVideoPlayer view = player.findViewById(R.id.video_player);
        // mediaPlayer is private to NiceVideoPlayer, so it is read by reflection.
        MediaPlayer media = ReflectionHelpers.getField(view, "mediaPlayer");
        assertTrue(media.isPlaying());
        assertEquals(source, shadowOf(media).getDataSource());

        player.findViewById(android.R.id.toggle).performClick();
        assertTrue(view.isFullScreen());
        // The first back press only leaves full screen, and the second finishes the activity.
        player.onBackPressed();
        assertFalse(view.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        // Tearing the activity down releases the player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
    }
}
