/*
 * Helpers for the runtime permission flow. checkPermission sorts the current state into granted,
 * rationale needed or must request, and calls the matching callback. The dialog helpers build on
 * showRequestDialog, either to explain a rationale or to send the user to the app's settings
 * screen.
 */
package ua.norteren.android.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ua.norteren.android.R

fun AppCompatActivity.checkPermission(
    permission: String,
    onPermissionGranted: () -> Unit = {},
    onNeedPermission: () -> Unit,
    onRationaleDialog: () -> Unit
) {
    // Below API 23 permissions are granted at install, so the granted callback runs without a
    // check.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        onPermissionGranted()
    } else {
        when {
            isPermissionGranted(permission) -> {
                onPermissionGranted()
            }
            // The rationale check is reached only when the permission is not granted; it returns
            // false both before the first request and after a permanent denial, and both cases
            // reach onNeedPermission.
            shouldShowRequestPermissionRationale(permission) -> {
                onRationaleDialog()
            }
            else -> {
                onNeedPermission()
            }
        }
    }
}

fun Context.isPermissionGranted(permission: String):
        Boolean = ContextCompat.checkSelfPermission(
    this,
    permission
) == PackageManager.PERMISSION_GRANTED

fun Context.showRationaleDialog(
    @StringRes title: Int,
    @StringRes description: Int,
    onContinue: () -> Unit
) {
    showRequestDialog(
        title,
        description,
        R.string.btn_text_ok
    ) { onContinue() }
}

fun Activity.showNeedPermissionDialog(
    @StringRes title: Int,
    @StringRes description: Int
) {
    // The continue button is labelled with action_settings and opens the app details screen
    // through launchAppSettings.
    showRequestDialog(
        title,
        description,
        R.string.action_settings
    ) { launchAppSettings() }
}
