/*
 * request filters out the permissions this Android never grants, runs the listener at once when
 * nothing else is missing, and otherwise shows the reason as a toast and asks through the
 * activity's result registry. The listener runs only if every requested permission is granted; a
 * refusal calls nothing.
 */
package tai.love.affair.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an action once the given permissions are granted, asking for the missing ones with a reason;
 * one that this Android never grants the app does not hold the action back.
 */
public class PermissionHelper {

    public interface OnPermissionGranted {
        void onGranted();
    }

    /** Android 13 brought READ_MEDIA_IMAGES and stopped granting WRITE_EXTERNAL_STORAGE. */
    private static boolean grantable(String permission) {
        boolean android13 = Build.VERSION.SDK_INT >= 33;
        // Example: on SDK 33 READ_MEDIA_IMAGES is asked for and WRITE_EXTERNAL_STORAGE skipped,
        // while on SDK 30 it is the other way round; every other permission counts as grantable.
        return Manifest.permission.READ_MEDIA_IMAGES.equals(permission) ? android13
                : !(android13 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission));
    }

    public static void request(Activity activity, String reason, OnPermissionGranted listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Leaving ungrantable permissions out of the request keeps them from turning the whole
            // answer into a refusal.
            if (grantable(permission) && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Also reached when none were passed or every one is ungrantable on this Android.
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
        ((ComponentActivity) activity).getActivityResultRegistry().register("permission",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // containsValue(false) is true when any permission was refused, so one refusal
                    // among several is enough to hold the action back.
                    if (!result.containsValue(false)) {
                        listener.onGranted();
                    }
                }).launch(missing.toArray(new String[0]));
    }
}
