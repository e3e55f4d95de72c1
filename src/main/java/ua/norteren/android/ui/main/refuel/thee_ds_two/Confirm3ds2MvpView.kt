/*
 * View contract through which the presenter reports a 3-D Secure outcome.
 */
package ua.norteren.android.ui.main.refuel.thee_ds_two

import ua.norteren.android.ui.base.MvpView

interface Confirm3ds2MvpView : MvpView {
    fun show3DsResult(isSuccess: Boolean, isWarning: Boolean = false)
}
