/*
 * Asks for WRITE_EXTERNAL_STORAGE through TedPermission with the rationale string and runs the
 * given callback only when the permission is granted.
 */
package app.music

import android.Manifest
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

object PermissionHelper {
     fun requestStoragePermission(permissionGranted: () -> Unit) {

        val listener = object : PermissionListener {
            // A denial is ignored, so the caller gets no signal and its callback does not run.
            override fun onPermissionDenied(permission: List<String>) {

            }

            override fun onPermissionGranted() {
                permissionGranted()
            }
        }

        TedPermission.create()
            .setPermissionListener(listener)
            .setRationaleMessage(R.string.rationales)
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .check()
    }
}
