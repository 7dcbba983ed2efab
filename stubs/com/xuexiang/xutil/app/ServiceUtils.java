// Stand-in for XUtil's ServiceUtils (library not served): starts, binds and unbinds services through the application context.
package com.xuexiang.xutil.app;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;

import com.xuexiang.xutil.XUtil;

public final class ServiceUtils {
    private ServiceUtils() {
    }

    public static void startService(Class<? extends Service> clazz) {
        XUtil.getContext().startService(new Intent(XUtil.getContext(), clazz));
    }

    public static boolean bindService(Class<? extends Service> clazz, ServiceConnection connection, int flags) {
        return XUtil.getContext().bindService(new Intent(XUtil.getContext(), clazz), connection, flags);
    }

    public static void unbindService(ServiceConnection connection) {
        XUtil.getContext().unbindService(connection);
    }
}
