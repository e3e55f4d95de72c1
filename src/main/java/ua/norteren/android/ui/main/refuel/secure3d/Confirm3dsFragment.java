/*
 * A 3-D Secure confirmation screen for refuel payments. newInstance packs a PaymentResponse into
 * fragment arguments, and setupView injects and attaches the presenter and restores the
 * friend-help and bucket flags before running the base setup. commitTransfer sends either a Google
 * Pay or a card confirmation to the presenter. The presenter reports the outcome through
 * onRefuelResult, which builds the result dialog. The presenter is detached in onDestroyView, so
 * results that arrive after that are dropped.
 */
package ua.norteren.android.ui.main.refuel.secure3d;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.network.refuel.PaymentResponse;
import ua.norteren.android.ui.base.payment.Base3dsFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;

public class Confirm3dsFragment extends Base3dsFragment implements Confirm3dsMvpView,
        SwipeRefreshLayout.OnRefreshListener {

    @Inject
    Confirm3dsMvpPresenter<Confirm3dsMvpView> mPresenter;

    /**
     * These two flags are kept in the arguments so they survive fragment recreation, and setupView
     * reads them back into the fields below.
     */
    private static final String KEY_FRIEND_HELP = "key_friend_help";
    private static final String KEY_BUCKET_PAYMENT = "key_bucket_payment";
    private boolean isFriendHelp;
    private boolean isBucketPayment;

    public Confirm3dsFragment() {
        super();
        setCategory(AppConstants.FRAGMENT_CATEGORY_MAIN);
    }

    /**
     * This overload treats the payment as a non-bucket payment.
     */
    public static Confirm3dsFragment newInstance(@NonNull PaymentResponse paymentResponse, boolean isFriendHelp) {
        return newInstance(paymentResponse, isFriendHelp, false);
    }

    public static Confirm3dsFragment newInstance(@NonNull PaymentResponse paymentResponse, boolean isFriendHelp, boolean isBucketPayment) {
        Bundle args = new Bundle();
        args.putString("key_order_id", paymentResponse.getOrderId());
        // The literal is the receiver, so a null secure type falls to the Masterpass branch. The
        // Google Pay branch stores no key_pa_req or key_md entries.
        if ("3D".equalsIgnoreCase(paymentResponse.getGpipSecureType())) {
            args.putBoolean("key_is_google_pay", true);
            args.putString("key_acs_url", paymentResponse.getRedirectUrl());
        } else {
            args.putString("key_acs_url", paymentResponse.getMasterpass3dsAcsUrl());
            args.putString("key_pa_req", paymentResponse.getMasterpass3dsPareq());
            args.putString("key_md", paymentResponse.getMasterpass3dsMd());
        }
        // These literal keys, unlike the two constants, must match wherever the arguments are read
        // back.
        args.putString("key_term_url", paymentResponse.getTermUrl());
        args.putBoolean(KEY_FRIEND_HELP, isFriendHelp);
        args.putBoolean(KEY_BUCKET_PAYMENT, isBucketPayment);
        Confirm3dsFragment fragment = new Confirm3dsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupView(View view) {
        // Injection must come before mPresenter is used on the next line.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        // Without arguments both flags stay false. A successful payment then shows the nozzle
        // warning unless the second flag passed in is true.
        if (getArguments() != null) {
            isFriendHelp = getArguments().getBoolean(KEY_FRIEND_HELP);
            isBucketPayment = getArguments().getBoolean(KEY_BUCKET_PAYMENT);
        }

        // The flags are restored before the base setup runs, so they are in place for any later
        // showResultDialog call.
        super.setupView(view);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, and
        // Confirm3dsPresenter.onPaymentResult then finds no view and drops the result.
        mPresenter.onDetach(this);
        super.onDestroyView();
    }

    @Override
    protected void commitTransfer(String md, String pares) {
        // Without PaRes the flow is the Google Pay 3DS confirmation
        if (pares == null || pares.isEmpty())
            mPresenter.confirmGooglePay3ds(mOrderId, md);
        else
            mPresenter.confirm3ds(mOrderId, md, pares);
    }

    @Override
    public void onRefuelResult(boolean result, boolean allowCallback) {
        // allowCallback arrives in showResultDialog as its second flag.
        showResultDialog(result, allowCallback);
    }

    @Override
    protected void showResultDialog(boolean success, boolean nozzleUsed) {
        String message = null;

        int statusResult;
        int title;

        if (success) {
            if (isBucketPayment) {
                title = R.string.title_payment_successful;
                message = getString(R.string.description_bucket_payment_successful);
                statusResult = 1;
            } else if (nozzleUsed || isFriendHelp) {
                title = R.string.title_payment_successful;
                message = getString(R.string.description_refuel_payment_successful);
                statusResult = 1;
            } else {
                title = R.string.title_payment_nozzle_warning;
                message = getString(R.string.description_refuel_nozzle_warning);
                statusResult = 0;
            }
        } else {
            title = R.string.title_payment_failure;
            message = getString(R.string.description_refuel_payment_failure);
            statusResult = -1;
        }

        // Any earlier dialog is dismissed so that only one result dialog is open. State loss is
        // allowed because this can run after state is saved.
        if (mResultDialog != null) {
            mResultDialog.dismissAllowingStateLoss();
        }
        // When there is no fragment manager, no dialog is created, but loading is still hidden
        // below.
        if (getFragmentManager() != null) {

            mResultDialog = ResultDialogFragment.newInstance(statusResult,
                    title,
                    message);
            mResultDialog.setTargetFragment(this, 321);
            // While the fragment is paused, the built dialog is kept and isConfirmDialogShow is
            // set instead of showing it now.
            if (isPaused) {
                isConfirmDialogShow = true;
            } else {
                mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
            }
        }

        // This runs on every path, including when no dialog was created.
        hideLoading();
    }
}
