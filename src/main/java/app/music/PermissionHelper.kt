package app.music

import android.Manifest
import listeners.PermissionListener
import permissions.PermissionBuilder

object PermissionHelper {
     /**
      * The given callback runs only on grant.
      */
     fun requestStoragePermission(permissionGranted: () -> Unit) {

        val listener = object : PermissionListener {
            // A refusal does nothing, so the caller gets no signal.
            override fun onDenied(permission: List<String>) {

            }

            override fun onGranted() {
                permissionGranted()
            }
        }

        PermissionBuilder.create()
            .callback(listener)
            .rationale(R.string.rationales)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request()
    }
}
