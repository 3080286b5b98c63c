package tai.love.affair.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.List;
import java.util.Objects;

/**
 * Font choices: each item is a font asset path, and an empty or null item means the default
 * typeface.
 */
public class PictureEdit2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;

    public PictureEdit2Adapter(List<String> data) {
        super(R.layout.item_picture_edit2, data);
    }

    /**
     * Runs on a worker thread, so the typeface is applied through post, because views must only be
     * changed on the UI thread. A recycled view may have been bound to another item by then, so only
     * the item it shows now sets its typeface.
     */
    private void loadTypeface(String item, TextView tvItem) {
        Typeface typeface;
        if (TextUtils.isEmpty(item)) {
            typeface = Typeface.DEFAULT;
        } else {
            typeface = Typeface.createFromAsset(getContext().getAssets(), item);
        }

        tvItem.post(() -> {
            if (Objects.equals(item, tvItem.getTag())) tvItem.setTypeface(typeface);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setBackgroundResource(selectedPosition == getItemPosition(item) ? R.drawable.bg_picture_edit_item_select2
                : R.drawable.bg_picture_edit_item_select1);
        tvItem.setTag(item);
        // A new thread per bind keeps asset font loading off the main thread.
        new Thread(() -> loadTypeface(item, tvItem)).start();
    }

    /**
     * Both old and new positions are rebound so only one background shows selected.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }
}
