/*
 * Sends a P2P transfer confirmation to the server and reports a single pass/fail flag to
 * subclasses. confirmTransfer first disposes any earlier request still in flight, then attaches
 * the session token and runs the call on the io scheduler. It delivers the result on the main
 * thread. Errors go to processError, which subclasses may override to also report failure.
 */
package ua.norteren.android.ui.native_p2p.base;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.p2p.P2pConfirmRequest;
import ua.norteren.android.ui.base.BasePresenter;
import ua.norteren.android.ui.base.MvpView;

public abstract class P2pConfirmPresenter<V extends MvpView> extends BasePresenter<V> {

    /**
     * Current confirmation subscription; it stays set after completion and is replaced by each new
     * confirmTransfer.
     */
    private Disposable mTransferConfirm;

    public P2pConfirmPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    public void confirmTransfer(P2pConfirmRequest request) {
        // Disposing first means only the latest request can reach onTransferResult, so two quick
        // calls deliver just the second result.
        cancelRefuelConfirm();
        // The status check is exact and case-sensitive: "FAIL" gives false, and any other value,
        // such as "OK", gives true.
        mTransferConfirm = getRetrofit().create(AmicAPI.class)
                .p2pTransferConfrim(SessionManager.getInstance().getToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onTransferResult(!response.getStatus().equals("FAIL")),
                        this::processError);
    }

    /**
     * Runs on the main thread with the outcome; implementations decide how to pass it to the view.
     */
    public abstract void onTransferResult(boolean success);

    /**
     * Does nothing before the first confirmTransfer; disposing an already finished subscription
     * has no effect.
     */
    protected void cancelRefuelConfirm() {
        if (mTransferConfirm != null) {
            mTransferConfirm.dispose();
        }
    }
}
