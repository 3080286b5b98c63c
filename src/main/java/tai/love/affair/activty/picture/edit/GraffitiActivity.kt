/*
 * Lets the user draw freehand over one picture from the edit history and, on confirm, saves the
 * drawing as a new history step. initViews reads the step index from the intent and shows that
 * picture in paint mode. It then wires the eraser toggle, the width slider and a horizontal color
 * list, and each of them pushes the current paintColor and paintWidth into the image view. Cancel
 * leaves the history as it was. Confirm drops every step after the shown one and appends the drawn
 * bitmap. All view lookups go through findViewCached.
 */
package tai.love.affair.activty.picture.edit

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.affair.editor.app.R
import com.yyx.beautifylib.view.BeautifyImageView
import java.util.LinkedHashMap
import tai.love.affair.R as AppR
import tai.love.affair.ad.AdActivity
import tai.love.affair.adapter.PictureEdit1Adapter
import tai.love.affair.util.EditHistory

class GraffitiActivity : AdActivity() {
    override fun isAdShown(): Boolean = false
    override fun getLayoutId(): Int = R.layout.activity_picture_edit_graffiti

    override fun initViews() {
        // A missing extra gives -1, so the activity closes before it touches any view or history
        // entry.
        val currentStep = intent.getIntExtra("currentStep", -1)
        if (currentStep == -1) {
            finish()
            return
        }

        // load ad
        loadBanners(findViewCached(AppR.id.adLayout) as FrameLayout, findViewCached(AppR.id.adContainer) as FrameLayout)

        // show current step picture
        (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).setImage(EditHistory.PICTURE_EDIT[currentStep])

        // set graffiti mode
        (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).isPaint(true)
        (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).updatePaintView(paintColor, paintWidth)

        // set eraser listener
        (findViewCached(AppR.id.eraserCheckBox) as CheckBox).setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).setEraser(isChecked)
        }

        // set paint width listener
        (findViewCached(AppR.id.paintWidthSeekBar) as SeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // no op
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // no op
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The width changes only when the user releases the thumb, so dragging alone does
                // nothing. Progress 0 gives the 5f default and progress 10 gives 15f.
                paintWidth = 5f + (findViewCached(AppR.id.paintWidthSeekBar) as SeekBar).progress
                (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).updatePaintView(paintColor, paintWidth)
            }
        })

        // new adapter
        val adapter = PictureEdit1Adapter(EditHistory.colors())
        // Picking a color updates the brush and moves the highlight. The width stays as last set.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            paintColor = adapter.getItem(position)
            (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).updatePaintView(paintColor, paintWidth)

            // update selected position
            adapter.setSelectedPosition(position)
        }
        (findViewCached(AppR.id.paintColorList) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@GraffitiActivity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }


        // Click to cancel editing
        (findViewCached(AppR.id.cancelButton) as QMUIAlphaImageButton).setOnClickListener {
            finish()
        }

        // Click to confirm editing
        (findViewCached(AppR.id.confirmButton) as QMUIAlphaImageButton).setOnClickListener {
            // clear top layer
            for (j in 1 until EditHistory.PICTURE_EDIT.size - currentStep) {
                // The loop runs size - currentStep - 1 times and keeps indexes 0..currentStep.
                // With size 5 and currentStep 2 it removes two entries, and the new bitmap becomes
                // index 3. When the shown step is already the last one, nothing is removed.
                EditHistory.PICTURE_EDIT.removeLast()
            }
            EditHistory.PICTURE_EDIT.addLast((findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).currentBitmap)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /*視圖快取*/
    @JvmField
    val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    /**
     * Starting brush state, applied when paint mode is turned on and kept in step with the color
     * list and the slider.
     */
    private var paintColor = Color.WHITE//畫筆顏色
    private var paintWidth = 5f//畫筆寬度

    /**
     * Looks a view up once and keeps it. A null result is not stored, so a missing id is searched
     * again on each call.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
