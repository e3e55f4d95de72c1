/*
 * Fragment for the 3-D Secure step of a P2P transfer. newInstance copies the order id, ACS URL,
 * PaReq, MD and a term URL from the server response into the arguments. commitTransfer, overridden
 * from Base3dsFragment, receives PaRes and MD and passes them with the order id to the injected
 * presenter. The presenter answers through onTransferComplete, which shows a result dialog, or
 * defers it while the fragment is paused.
 */
package ua.norteren.android.ui.native_p2p.secure;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.network.p2p.P2pResponse;
import ua.norteren.android.ui.base.payment.Base3dsFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;

public class P2p3dsFragment extends Base3dsFragment implements P2p3dsMvpView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by P2p3dsFragment_MembersInjector during the inject call in setupView; null before
     * that.
     */
    @Inject
    P2p3dsMvpPresenter<P2p3dsMvpView> mPresenter;


    /**
     * Marks this fragment as part of the P2P category.
     */
    public P2p3dsFragment(){
        setCategory(AppConstants.FRAGMENT_CATEGORY_P2P);
    }

    public static P2p3dsFragment newInstance(P2pResponse response) {
        Bundle args = new Bundle();
        args.putString("key_order_id", response.getId());
        // The response must carry a non-null 3-D Secure request, or these lookups throw.
        args.putString("key_acs_url", response.getSecure3DRequest().getAcsUrl());
        args.putString("key_pa_req", response.getSecure3DRequest().getPaReq());
        args.putString("key_md", response.getSecure3DRequest().getMd());
        // Only an attribute whose key is exactly "3dsTermUrl" sets key_term_url; if several match,
        // the last one wins; if none match, the argument is absent.
        if(response.getAttributes().size() > 0){
            for (Attribute item : response.getAttributes()){
                if (item.getKey().equals("3dsTermUrl")){
                    args.putString("key_term_url", item.getValue());
                }
            }
        }
        P2p3dsFragment fragment = new P2p3dsFragment ();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupView(View view) {
        // Injects and attaches the presenter before super.setupView runs, so mPresenter is ready
        // for anything the parent sets up.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        super.setupView(view);
    }

    @Override
    public void onDestroyView() {
        // After detaching, P2p3dsPresenter skips its callback whenever getMvpView() returns null.
        mPresenter.onDetach(this);
        super.onDestroyView();
    }

    @Override
    protected void commitTransfer(String paRes, String md) {
        // mOrderId comes from the parent class and is sent with the PaRes and MD it supplies.
        mPresenter.confirm3ds(mOrderId, paRes, md);
    }

    @Override
    public void onTransferComplete(boolean isSuccess) {
        // The nozzle warning is always off for P2P transfers.
        showResultDialog(isSuccess, false);
    }

    @Override
    protected void showResultDialog(boolean isSuccess, boolean withNozzleWarning) {
        int code;
        int title;
        String description;
        if(isSuccess) {
            description = getString(R.string.description_p2p_payment_successful);
            code = 1;
            title = R.string.title_payment_successful;
        } else {
            description = getString(R.string.description_p2p_payment_failure);
            code = -1;
            title = R.string.title_payment_failure;
        }
        // Dismisses the earlier dialog so two results never stack.
        if(mResultDialog != null) {
            mResultDialog.dismissAllowingStateLoss();
        }
        // Without a fragment manager no dialog is built, but loading is still hidden.
        if(getFragmentManager() != null) {
            mResultDialog = ResultDialogFragment.newInstance(code, title, description);
            mResultDialog.setTargetFragment(this, 321);
            // While paused the dialog is only stored and flagged; showing it is left to the resume
            // logic of the parent.
            if(isPaused) {
                isConfirmDialogShow = true;
            } else {
                mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
            }
        }
        hideLoading();
    }
}
