package utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage permission for saving songs under the public Downloads folder.
 */
public class PermissionUtils {

    /**
     * Comes back to the activity's onRequestPermissionsResult with the user's answer.
     */
    public static final int REQUEST_STORAGE = 100;

    /**
     * Returns true when the app may write to the Downloads folder. From Android 11 on no permission
     * is needed for that; before, WRITE_EXTERNAL_STORAGE must be granted. When it is not, the
     * permission is asked for and false is returned, so the caller starts nothing now.
     */
    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Asynchronous: the answer arrives later in onRequestPermissionsResult, so the action has
        // to be started again from there.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        return false;
    }
}
