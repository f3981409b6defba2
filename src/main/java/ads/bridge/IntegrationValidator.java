/*
 * Reads the permissions the app's package requests from the package manager. It throws
 * IntegrationException naming the first required permission that is absent, or naming the package
 * when the lookup fails.
 */
package ads.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

/** Checks that the app's manifest asks for the permissions the SDK needs before it connects. */
public final class IntegrationValidator {
    static final String[] PERMISSIONS = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"};

    private IntegrationValidator() {
    }

    public static void validate(Context context) throws IntegrationException {
        String[] requested;
        try {
            requested = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IntegrationException("Package not found: " + context.getPackageName());
        }
        // requestedPermissions is null when the manifest requests none; treating that as an empty
        // list makes every required permission count as missing.
        List<String> declared = requested != null ? Arrays.asList(requested) : Arrays.<String>asList();
        // Checks in array order, so when both are missing the message names INTERNET.
        for (String permission : PERMISSIONS) {
            if (!declared.contains(permission)) {
                throw new IntegrationException("Missing permission in the manifest: " + permission);
            }
        }
    }
}
