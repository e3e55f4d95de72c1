/*
 * Shows a two-button confirmation dialog in the app's AlertDialogStyle. The resource-id overload
 * resolves the title and description to strings and delegates to the text overload, which builds
 * and shows the dialog.
 */
package ua.norteren.android.utils

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes
import ua.norteren.android.R

fun Context.showRequestDialog(
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes continueBtn: Int,
    @StringRes cancelBtn: Int = R.string.btn_text_cancel,
    onContinue: () -> Unit
) {
    showRequestDialog(
        getString(title),
        getString(description),
        continueBtn,
        cancelBtn,
        onContinue
    )
}

fun Context.showRequestDialog(
    title: String,
    description: CharSequence,
    @StringRes continueBtn: Int,
    @StringRes cancelBtn: Int = R.string.btn_text_cancel,
    onContinue: () -> Unit
) {
    val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
        .setTitle(title)
        .setMessage(description)
        .setPositiveButton(continueBtn) { dialog, _ ->
            onContinue()
            dialog.dismiss()
        }
        .setNegativeButton(cancelBtn) { dialog, _ ->
            dialog.dismiss()
        }
    builder.show()
}
