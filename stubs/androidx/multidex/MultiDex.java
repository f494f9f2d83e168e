// Stand-in for the multidex support library's MultiDex. Only a VM without its own multidex
// support needs it to load secondary dex files, which this stand-in cannot do.
package androidx.multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiDex {
    /** APKs already installed. */
    public static final HashSet<File> installedApk = new HashSet<>();
    /** True when the VM loads secondary dex files itself (ART, VM version 2.1 or later). */
    public static final boolean IS_VM_MULTIDEX_CAPABLE = isVMMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVMMultidexCapable(String version) {
        Matcher matcher = version == null ? null : Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(version);
        if (matcher == null || !matcher.lookingAt()) {
            return false;
        }
        int major = Integer.parseInt(matcher.group(1));
        int minor = Integer.parseInt(matcher.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }

    /** Installs the secondary dex files of sourceApk; reached only when IS_VM_MULTIDEX_CAPABLE is false. */
    public static void doInstallation(Context context, File sourceApk, File dataDir) {
        throw new RuntimeException("Secondary dex loading is not supported here (" + sourceApk + ")");
    }
}
