/*
 * Builds a dialog in code: a dark vertical layout holds an EditText and a confirm button. Pressing
 * confirm closes the dialog and passes the typed text, which may be empty, to the listener.
 * setTypeface and setTextColor style the edit field so the text previews with the look it will
 * get.
 */
package tai.love.affair.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for one line of text, shown in the font and colour it will get; confirm hands it on.
 */
public class TextInputDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    private final EditText editText;
    private OnConfirmListener listener;

    public TextInputDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Dark, so the default white text shows.
        layout.setBackgroundColor(Color.DKGRAY);
        editText = new EditText(context);
        editText.setHint("请输入文字");
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closed.
            dismiss();
            // The listener is called without a null check, so setOnConfirmListener has to be
            // called before the button can be pressed.
            listener.onConfirm(editText.getText().toString());
        });
        layout.addView(editText);
        layout.addView(confirm);
        setContentView(layout);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setTypeface(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }
}
