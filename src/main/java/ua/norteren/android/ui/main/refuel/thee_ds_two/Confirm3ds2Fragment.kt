/*
 * A 3-D Secure confirmation screen built on Base3dsFragment. Its two newInstance factories put the
 * ACS URL, the term URL and the request data into arguments, together with a type flag that picks
 * one of two confirmation flows. When the base class hands back the challenge result through
 * commitTransfer, the fragment passes it to the injected presenter. The presenter calls the server
 * and answers through show3DsResult, which shows a ResultDialogFragment. Pressing OK in that
 * dialog navigates away. The presenter is attached in onViewCreated and detached in onDestroyView,
 * so server callbacks only reach a live view.
 */
package ua.norteren.android.ui.main.refuel.thee_ds_two

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import javax.inject.Inject
import ua.norteren.android.R
import ua.norteren.android.controls.AppConstants
import ua.norteren.android.network.payment.Confirm3dsRequest
import ua.norteren.android.ui.MainActivity
import ua.norteren.android.ui.base.payment.Base3dsFragment
import ua.norteren.android.ui.dialog.ResultDialogFragment

class Confirm3ds2Fragment : Base3dsFragment(), Confirm3ds2MvpView {

    /**
     * Set by onAttached through the activity component; it must be injected before onViewCreated
     * calls onAttach on it.
     */
    @Inject
    lateinit var presenter: Confirm3ds2Presenter<Confirm3ds2MvpView>

    /**
     * Stored under KEY_CONFIRM_REQUEST_TYPE by the factory. It decides which presenter call
     * commitTransfer makes and which message text the result dialog uses.
     */
    enum class ConfirmRequestType {
        PHONE_REFILL, REFILL_INFO
    }

    override fun onAttached() {
        super.onAttached()
        // Injecting here, before the view exists, guarantees that presenter is set by the time
        // onViewCreated attaches it.
        baseActivity.activityComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach(this)
    }

    override fun commitTransfer(paReq: String, md: String?) {
        // Both factories always store a type, so this cast reads back the flow chosen at creation.
        when (arguments?.getSerializable(KEY_CONFIRM_REQUEST_TYPE) as ConfirmRequestType) {
            ConfirmRequestType.PHONE_REFILL -> {
                val request =
                    arguments?.getParcelable<Confirm3dsRequest>(KEY_CONFIRM_REQUEST_DATA)
                if (request != null) {
                    // The 3DS data goes into mpThreeDsData when mpPaymentId is set, and into threeDsData otherwise.
                    presenter.confirm3ds(if (request.mpPaymentId != null) request.copy(mpThreeDsData = paReq) else request.copy(threeDsData = paReq))
                } else {
                    // If no request data is present, the flow ends at once with a failure dialog
                    // and no server call is made.
                    showResultDialog(false, false)
                }
            }
            // A missing MasterPass flag falls back to false. A card alias passed to the factory as
            // null also becomes "", because Bundle.getString returns the default both for a
            // missing key and for a stored null.
            ConfirmRequestType.REFILL_INFO -> presenter.confirm3ds(
                mOrderId,
                paReq,
                arguments?.getBoolean(
                    "key_isMasterPass",
                    false
                ) ?: false,
                arguments?.getString(
                    "key_card_alias",
                    ""
                ) ?: ""
            )
        }
    }

    /**
     * The message comes from the flow and the outcome, for example: a PHONE_REFILL success shows
     * the phone-refill success text with style 1, and a REFILL_INFO failure shows the p2p failure
     * text with style -1. The title depends only on the outcome.
     */
    override fun showResultDialog(isSuccessful: Boolean, isWarning: Boolean) {
        val msgResId: Int
        val style: Int
        val titleResId: Int
        val isPhoneRefill = arguments?.getSerializable(KEY_CONFIRM_REQUEST_TYPE) == ConfirmRequestType.PHONE_REFILL
        if (isSuccessful) {
            msgResId = if (isPhoneRefill) R.string.description_phone_refill_successful else R.string.description_bucket_payment_successful
            titleResId = R.string.title_payment_successful
            style = 1
        } else {
            msgResId = if (isPhoneRefill) R.string.description_phone_refill_failure else R.string.description_p2p_payment_failure
            titleResId = R.string.title_payment_failure
            style = -1
        }
        // Any earlier result dialog is dismissed first, so two of them never stack up.
        if (mResultDialog != null) {
            mResultDialog.dismissAllowingStateLoss()
        }
        mResultDialog =
            ResultDialogFragment.newInstance(style, titleResId, getString(msgResId))
                .also {
                    // Making this fragment the target sends the dialog's result back into
                    // onActivityResult under REQUEST_CODE_RESULT_DIALOG.
                    it.setTargetFragment(
                        this@Confirm3ds2Fragment,
                        REQUEST_CODE_RESULT_DIALOG
                    )
                }
        // While the fragment is paused, no fragment transaction is made; only the pending-dialog
        // flag is set.
        if (isPaused) {
            isConfirmDialogShow = true
        } else {
            mResultDialog.show(
                parentFragmentManager, "ResultDialogFragment"
            )
        }
        hideLoading()
    }

    /**
     * The presenter passes isInTank in as isWarning; here it is forwarded unchanged.
     */
    override fun show3DsResult(isSuccess: Boolean, isWarning: Boolean) {
        showResultDialog(isSuccess, isWarning)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the presenter clears its subscriptions, so replies to requests still in flight
        // never reach a destroyed view.
        presenter.onDetach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK from the result dialog leaves this screen. Inside MainActivity it goes to the
        // main screen; any other host activity handles it as a back press.
        if (requestCode == REQUEST_CODE_RESULT_DIALOG && resultCode == Activity.RESULT_OK) {
            if (baseActivity != null) {
                if (baseActivity is MainActivity) {
                    (baseActivity as MainActivity).goToMain()
                } else {
                    baseActivity.onBackPressed()
                }
            }
        }
    }

    companion object {
        private const val KEY_CONFIRM_REQUEST_DATA = "key_confirm_request_data"
        private const val KEY_CONFIRM_REQUEST_TYPE = "key_confirm_request_type"

        // Request code of the result dialog's target fragment callback
        private const val REQUEST_CODE_RESULT_DIALOG = 321

        /**
         * Builds the PHONE_REFILL flow. The whole Confirm3dsRequest is stored here and later
         * filled in with the challenge data.
         */
        @JvmStatic
        fun newInstance(
            confirmUrl: String,
            termUrl: String,
            confirm3dsRequest: Confirm3dsRequest
        ): Confirm3ds2Fragment {
            return Confirm3ds2Fragment().also {
                it.category = AppConstants.FRAGMENT_CATEGORY_3DS
                it.arguments = bundleOf(
                    "key_acs_url" to confirmUrl,
                    "key_is_google_pay" to true,
                    "key_term_url" to termUrl,
                    KEY_CONFIRM_REQUEST_DATA to confirm3dsRequest,
                    KEY_CONFIRM_REQUEST_TYPE to ConfirmRequestType.PHONE_REFILL
                )
            }

        }

        /**
         * Builds the REFILL_INFO flow from an order ID, an optional card alias and a MasterPass
         * flag.
         */
        @JvmStatic
        fun newInstance(
            confirmUrl: String,
            termUrl: String,
            orderId: String,
            cardAlias: String?,
            isMasterPass: Boolean
        ): Confirm3ds2Fragment {
            return Confirm3ds2Fragment().also {
                it.category = AppConstants.FRAGMENT_CATEGORY_3DS
                it.arguments = bundleOf(
                    "key_acs_url" to confirmUrl,
                    "key_is_google_pay" to true,
                    "key_term_url" to termUrl,
                    "key_order_id" to orderId,
                    "key_card_alias" to cardAlias,
                    "key_isMasterPass" to isMasterPass,
                    KEY_CONFIRM_REQUEST_TYPE to ConfirmRequestType.REFILL_INFO
                )
            }
        }
    }
}
