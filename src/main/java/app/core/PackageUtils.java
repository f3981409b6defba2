/*
 * Reads a package's version code, version name and a digest of its signing certificate through
 * PackageManager. A package that isn't found gives 0 or null instead of an exception.
 */
package app.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PackageUtils {
    public static int getVersionCode(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Nullable
    public static String getVersionName(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Nullable
    public static String getSignatureHash(PackageManager packageManager, String packageName) {
        Signature[] signatures = null;
        try {
            // If the package is not found, signatures stays null and takes the same null return as
            // a package with no signatures.
            signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing
        }
        if (signatures == null || signatures.length <= 0) {
            return null;
        }

        // Only the first signature is hashed. The result is its SHA-1 digest as Base64 without
        // line breaks: 28 characters for the 20-byte digest.
        byte[] signatureBytes = signatures[0].toByteArray();
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-1, so a missing algorithm is rethrown
            // unchecked rather than handled.
            throw new RuntimeException(e);
        }
        String signatureBase64 = Base64.encodeToString(md.digest(signatureBytes), Base64.NO_WRAP);
        return signatureBase64;
    }
}
