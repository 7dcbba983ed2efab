/*
 * Checks and requests runtime permissions and the draw-over-other-apps permission, reporting each
 * outcome as a boolean to a PermissionListener. hasPermissions only checks. multiplePermissions
 * asks through AnyPermission, filling in a default set when none are passed. requestFloat opens
 * the system overlay settings page and checks the permission again when the user comes back.
 */
package com.jallenex.aiaudiotranslate.utils;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.jallenex.aiaudiotranslate.inter.PermissionListener;

import per.goweii.anypermission.AnyPermission;
import per.goweii.anypermission.RequestListener;

public class Permission {
    /**
     * Request code handed to AnyPermission for the runtime request.
     */
    private static final int REQUEST_CODE = 1001;

    /**
     * @return true when every permission is granted
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions given, or for the microphone and storage.
     */
    public static void multiplePermissions(Context context, final PermissionListener listener, String... permissions) {
        // Passed permissions are used as given. With none passed, Android 10 (Q) and later get
        // microphone and read storage; earlier versions also get write storage.
        if (permissions.length == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else if (permissions.length == 0) {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        AnyPermission.with(context).runtime(REQUEST_CODE).permissions(permissions).request(new RequestListener() {
            @Override
            public void onSuccess() {
                listener.onCallback(true);
            }

            @Override
            public void onFailed() {
                listener.onCallback(false);
            }
        });
    }

    /**
     * Asks for the permission to draw over other apps, through the system settings page.
     */
    public static void requestFloat(Context context, final PermissionListener listener) {
        if (Settings.canDrawOverlays(context)) {
            listener.onCallback(true);
            return;
        }
        Context c = context;
        // Unwraps ContextWrapper layers until a ComponentActivity is found, since only an activity
        // has the result registry; an application context ends the loop and gets false.
        while (!(c instanceof ComponentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof ComponentActivity)) {
            listener.onCallback(false);
            return;
        }
        final Context app = context.getApplicationContext();
        // A one-element array lets the result callback reach the launcher that register returns,
        // so it can unregister itself.
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // System.nanoTime() in the key gives each call its own registration.
        launcher[0] = ((ComponentActivity) c).getActivityResultRegistry().register("requestFloat#" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // This form of register has no lifecycle owner, so the launcher is removed by
                    // hand once its single result arrives.
                    launcher[0].unregister();
                    // The settings page returns no usable result for this permission, so it is
                    // read again.
                    listener.onCallback(Settings.canDrawOverlays(app));
                });
        launcher[0].launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
    }
}
