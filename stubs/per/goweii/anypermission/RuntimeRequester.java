// Stand-in for AnyPermission's RuntimeRequester (library not served): asks the activity for runtime permissions.
package per.goweii.anypermission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

public class RuntimeRequester {

    private final Context context;
    private final int requestCode;
    private String[] permissions = new String[0];

    RuntimeRequester(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    public RuntimeRequester permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * onSuccess at once when every permission is granted; else the activity asks the user and the
     * answer is reported. Without an activity to ask through, the request fails.
     */
    public RuntimeRequester request(final RequestListener listener) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onSuccess();
            return this;
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof ComponentActivity)) {
            listener.onFailed();
            return this;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) c).getActivityResultRegistry().register(
                "AnyPermission#" + requestCode + "#" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed();
                    }
                });
        launcher[0].launch(permissions);
        return this;
    }
}
