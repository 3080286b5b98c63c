/*
 * Lets the user place one text sticker on a picture from the edit history, choose its font and
 * color, and on confirm save the result as a new history step. initViews wires two tabs that
 * switch between a font grid, built from the assets fonts folder, and a horizontal color list.
 * Each choice is stored in textTypeface or textColor and applied to the hint view and, if one
 * exists, to the current sticker. Tapping the hint or the sticker opens a reused input dialog.
 * Confirming text there creates the sticker the first time and edits it afterwards. Confirm trims
 * every history step after the shown one and appends the view's current bitmap; cancel only
 * closes.
 */
package tai.love.affair.activty.picture.edit

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.affair.editor.app.R
import com.yyx.beautifylib.sticker.TextSticker
import com.yyx.beautifylib.view.BeautifyImageView
import java.util.ArrayList
import java.util.LinkedHashMap
import tai.love.affair.R as AppR
import tai.love.affair.ad.AdActivity
import tai.love.affair.adapter.PictureEdit1Adapter
import tai.love.affair.adapter.PictureEdit2Adapter
import tai.love.affair.util.EditHistory
import tai.love.affair.view.TextInputDialog

/**
 * 寫字 編輯圖片活動。
 */
class WrittenActivity : AdActivity() {

    /*佈局資源*/
    override fun getLayoutId(): Int = R.layout.activity_picture_edit_written
    override fun isAdShown(): Boolean = false

    override fun initViews() {
        // Without the extra, the activity closes at once.
        val currentStep = intent.getIntExtra("currentStep", -1)
        if (currentStep == -1) {
            finish()
            return
        }

        // load ad
        loadBanners(findViewCached(AppR.id.adLayout) as FrameLayout, findViewCached(AppR.id.adContainer) as FrameLayout)

        // show current step picture
        (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).run {
            setImage(EditHistory.PICTURE_EDIT[currentStep])
            setOnStickerClickListener { showTextDialog() }
            setOnStickerDeleteListener {
                // Deleting the sticker forgets it and shows the hint again, so the next confirmed
                // text creates a fresh sticker.
                curTextSticker = null
                (findViewCached(AppR.id.textHintView) as TextView).visibility = View.VISIBLE
            }
        }

        // set tab listener
        (findViewCached(AppR.id.editTabGroup) as RadioGroup).setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                // Only these two tab ids change anything. Each shows one list and hides the other.
                R.id.rb_picture_edit_item1 -> {
                    (findViewCached(AppR.id.fontList) as RecyclerView).visibility = View.VISIBLE
                    (findViewCached(AppR.id.textColorList) as RecyclerView).visibility = View.GONE
                }
                R.id.rb_picture_edit_item2 -> {
                    (findViewCached(AppR.id.fontList) as RecyclerView).visibility = View.GONE
                    (findViewCached(AppR.id.textColorList) as RecyclerView).visibility = View.VISIBLE
                }
            }
        }

        // set font list
        val list: MutableList<String?> = ArrayList()
        // The leading empty entry is the first grid item and maps to Typeface.DEFAULT in the click
        // handler. Every other entry is an asset path made of fonts/ and the file name. The !!
        // throws if the folder cannot be listed.
        list.add("")
        for (fn in assets.list("fonts")!!) {
            list.add("fonts/$fn")
        }
        val fontAdapter = PictureEdit2Adapter(list)
        fontAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            fontAdapter.setSelectedPosition(position)

            val fontPath = fontAdapter.getItem(position)
            // Null or empty paths fall back to the default typeface. All others are loaded from
            // assets again on each click.
            textTypeface = if (fontPath == null || fontPath.isEmpty()) {
                Typeface.DEFAULT
            } else {
                Typeface.createFromAsset(assets, fontPath)
            }
            (findViewCached(AppR.id.textHintView) as TextView).setTypeface(textTypeface)
            // Before any text is confirmed there is no sticker, so only the hint view shows the
            // new font.
            curTextSticker?.setTypeface(textTypeface)

            // update view
            (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).replaceSticker(curTextSticker)
        }
        (findViewCached(AppR.id.fontList) as RecyclerView).run {
            layoutManager = GridLayoutManager(this@WrittenActivity, 5)
            this.adapter = fontAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // set color list
        val colorAdapter = PictureEdit1Adapter(EditHistory.colors())
        colorAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            // update selected item
            colorAdapter.setSelectedPosition(position)

            // update text color
            textColor = colorAdapter.getItem(position)
            (findViewCached(AppR.id.textHintView) as TextView).setTextColor(textColor)
            curTextSticker?.setTextColor(textColor)

            // update view
            (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).replaceSticker(curTextSticker)
        }
        (findViewCached(AppR.id.textColorList) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@WrittenActivity, RecyclerView.HORIZONTAL, false)
            this.adapter = colorAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // set edit text listener
        (findViewCached(AppR.id.textHintView) as TextView).setOnClickListener { showTextDialog() }

        // Click to cancel editing
        (findViewCached(AppR.id.cancelButton) as QMUIAlphaImageButton).setOnClickListener {
            finish()
        }

        // Click to confirm editing
        (findViewCached(AppR.id.confirmButton) as QMUIAlphaImageButton).setOnClickListener {
            // clear top layer
            for (j in 1 until EditHistory.PICTURE_EDIT.size - currentStep) {
                // Removes size - currentStep - 1 entries and keeps indexes 0..currentStep. For
                // example, size 4 and step 1 removes two entries, and the appended bitmap becomes
                // index 2.
                EditHistory.PICTURE_EDIT.removeLast()
            }
            EditHistory.PICTURE_EDIT.addLast((findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).currentBitmap)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /*字體 顏色*/
    private var textTypeface = Typeface.DEFAULT

    /**
     * The starting text style, used by the dialog and by new stickers until the user picks another
     * font or color.
     */
    private var textColor = Color.WHITE

    /*視圖快取*/
    @JvmField
    val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    /*彈出框*/
    private var textDialog: TextInputDialog? = null//自定義 Dialog

    /**
     * Caches each non-null lookup by id. Misses are not stored and are looked up again.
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

    private var curTextSticker: TextSticker? = null

    /**
     * The dialog is built once and reused. Before every show it takes the current font and color,
     * so the typed preview matches any choices made since it was last open.
     */
    private fun showTextDialog() {
        if (textDialog == null) {
            textDialog = TextInputDialog(this).apply {
                setOnConfirmListener { text: String ->
                    onTextInputConfirmed(text)
                }
            }
        }
        textDialog?.setTypeface(textTypeface)
        textDialog?.setTextColor(textColor)
        textDialog?.show()
    }

    /**
     * Empty input is ignored, and any existing sticker stays unchanged.
     */
    private fun onTextInputConfirmed(text: String) {
        if (text.isEmpty()) {
            return
        }

        // hide text view
        (findViewCached(AppR.id.textHintView) as TextView).visibility = View.GONE

        // set text to sticker
        if (curTextSticker == null) {
            curTextSticker = (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).addTextSticker(text, textColor, textTypeface)
        } else {
            // Later confirmations change the text of the same sticker rather than adding a second
            // one.
            curTextSticker?.setText(text)
            curTextSticker?.resizeText()
            (findViewCached(AppR.id.beautifyImageView) as BeautifyImageView).replaceSticker(curTextSticker)
        }
    }
}
