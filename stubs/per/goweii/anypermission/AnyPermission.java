// Stand-in for AnyPermission (library not served): entry point for runtime permission requests.
package per.goweii.anypermission;

import android.content.Context;

public class AnyPermission {

    private final Context context;

    private AnyPermission(Context context) {
        this.context = context;
    }

    public static AnyPermission with(Context context) {
        return new AnyPermission(context);
    }

    public RuntimeRequester runtime(int requestCode) {
        return new RuntimeRequester(context, requestCode);
    }
}
