/*
 * Loads the gas station named by a scanned QR code and reports the outcome to the view. Each load
 * first disposes the previous request, then runs the Retrofit call on the io scheduler and
 * delivers the result on the main thread, so at most one station request from this presenter is
 * live at a time.
 */
package ua.norteren.android.ui.main.refuel.qr;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.R;
import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.network.refuel.GasPumpQrInfo;
import ua.norteren.android.ui.base.BasePresenter;

public class QrPaymentPresenter<V extends QrPaymentMvpView> extends BasePresenter<V>
        implements QrPaymentMvpPresenter<V> {

    /**
     * Subscription of the current or last request; it is kept after completion, and disposing a
     * finished one has no effect.
     */
    private Disposable mGasStationDisposable;

    @Inject
    public QrPaymentPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void loadGasStaionInfo(GasPumpQrInfo gasPumpQrInfo) {
        // Cancelling first means a quick second scan drops the first response instead of letting
        // both reach the view.
        cancelGasSationLoadInfo();

        mGasStationDisposable = getRetrofit().create(AmicAPI.class)
                .getGasStationInfo(gasPumpQrInfo.getAzsId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gasStationItems -> {
                    // If no view is attached, the result is dropped without a report.
                    if (getMvpView() != null) {
                        if (gasStationItems != null && gasStationItems.size() > 0) {
                            try {
                                // Only the first item of the response is used; its station, the
                                // pump text from the QR code and its fuel map go to the view
                                // together.
                                getMvpView().onGasStationInfoLoaded(gasStationItems.get(0).getGasStation(),
                                        gasPumpQrInfo.getGasPump(), gasStationItems.get(0).getFilterParams().getFuelsMap());
                            } catch (NumberFormatException e) {
                                // A NumberFormatException thrown while building the fuel map or
                                // inside the view callback is reported as a fuel price error.
                                getMvpView().onError(R.string.error_fuel_price);
                            }
                        } else {
                            // A null or empty list counts as a failed load: the view returns to
                            // scanning and shows a loading error.
                            getMvpView().onGasStationInfoLoadError();
                            getMvpView().onError(R.string.error_loading_error);
                        }
                    }
                }, throwable -> {
                    if (getMvpView() != null) {
                        getMvpView().onGasStationInfoLoadError();
                    }
                    // processError runs even when no view is attached.
                    processError(throwable);
                });
    }

    @Override
    public void cancelGasSationLoadInfo() {
        if (mGasStationDisposable != null) {
            // The field is not cleared, so a later call disposes the same subscription again.
            mGasStationDisposable.dispose();
        }
    }
}
