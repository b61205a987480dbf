package app.ui;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device helpers.
 */
public final class AddressUtil {
    private AddressUtil() {
    }

    /** The year a device of this memory size came out in, to tell slow devices from fast ones. */
    public static int getYearClass(Context context, PackageInfoManager systemInfo) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        long mb = memory.totalMem / (1024 * 1024);
        return mb <= 768 ? 2010 : mb <= 1024 ? 2012 : mb <= 1536 ? 2013 : mb <= 2048 ? 2014 : 2015;
    }
}
