/*
 * showIfNeeded checks a flag in the privacy preferences file and, while it is unset, shows a
 * dialog that cannot be cancelled, whose text holds the two clickable document links. Only the
 * agree button writes the flag, so declining asks again on the next call. The caller learns the
 * choice through the listener and, from the return value, whether a choice is pending at all.
 */
package tai.love.affair.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import tai.love.affair.activty.PrivacyActivity;

/**
 * Asks for consent to the user agreement and privacy policy on the first start and remembers it.
 */
public class PrivacyChecker {

    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Returns whether the consent dialog was shown; it is not shown once the user has agreed.
     */
    public static boolean showIfNeeded(Activity activity, AgreementListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (preferences.getBoolean("agreed", false)) {
            return false;
        }
        SpannableStringBuilder message = new SpannableStringBuilder("欢迎使用！请阅读并同意");
        // Each link carries its own type number, passed unchanged to PrivacyActivity.start when
        // tapped.
        appendLink(message, "《用户协议》", activity, 1);
        message.append("和");
        appendLink(message, "《隐私政策》", activity, 0);
        message.append("后开始使用。");
        TextView textView = new TextView(activity);
        // Converts 20 dp to pixels. Example: density 3 gives 60 pixels of padding on three sides
        // and none at the bottom.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, 0);
        textView.setText(message);
        // Without LinkMovementMethod the ClickableSpans would not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(textView)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Saved before the listener runs, so the flag is already set if onAgree leads
                    // straight back to showIfNeeded.
                    preferences.edit().putBoolean("agreed", true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder message, String text, Activity activity, int type) {
        // The span covers exactly the appended text, from the length before it to the length after
        // it.
        int start = message.length();
        message.append(text);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
