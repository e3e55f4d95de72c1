/*
 * Fetches the operation history for a date range through the Retrofit API and splits it by history
 * type. The two lists go to subscribers over the default EventBus, not through the view. A new
 * request disposes of one still running, so only the latest range's result is posted. On failure,
 * processError posts two empty lists so listeners still learn the load ended, then hides the
 * loading indicator.
 */
package ua.norteren.android.ui.operations;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.network.operations.HistoryOperationItem;
import ua.norteren.android.ui.base.BasePresenter;

public class OperationsPresenter<V extends OperationsMvpView> extends BasePresenter<V>
        implements OperationsMvpPresenter<V> {
    /**
     * Holds the running request so a later call can cancel it. It stays set after the request
     * completes.
     */
    private Disposable mOperationsLoadDisposable;

    @Inject
    public OperationsPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void loadFinancialOperations(long startDate, long endDate) {
        if (mOperationsLoadDisposable != null) mOperationsLoadDisposable.dispose();

        // Dates are sent as year, month and day digits in the device's time zone, so the time of
        // day in startDate and endDate is dropped.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        getMvpView().showLoading();

        mOperationsLoadDisposable = getRetrofit().create(AmicAPI.class)
                .getFinancialOperations(
                        SessionManager.getInstance().getToken(),
                        formatter.format(new Date(startDate)),
                        formatter.format(new Date(endDate))
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(operations -> {
                    // The view may have been detached while the request ran; in that case nothing
                    // is posted.
                    if (getMvpView() == null) return;

                    List<HistoryOperationItem> serviceOperations = new ArrayList<>();
                    List<HistoryOperationItem> financialOperations = new ArrayList<>();

                    for (int i = 0; i < operations.size(); i++) {
                        HistoryOperationItem operationItem = operations.get(i);

                        // Items whose type is neither SERVICE nor FINANCIAL go into neither list.
                        if (operationItem.getHistoryType().equals("SERVICE"))
                            serviceOperations.add(operationItem);
                        else if (operationItem.getHistoryType().equals("FINANCIAL"))
                            financialOperations.add(operationItem);
                    }

                    EventBus.getDefault().post(new FragmentEvent.ServiceOperationsLoadedEvent(serviceOperations));
                    EventBus.getDefault().post(new FragmentEvent.FinancialOperationsLoadedEvent(financialOperations));

                    getMvpView().hideLoading();
                }, this::processError);
    }

    @Override
    public void processError(Throwable throwable) {
        super.processError(throwable);

        // Empty lists tell both listeners the load finished with nothing to show.
        EventBus.getDefault().post(new FragmentEvent.ServiceOperationsLoadedEvent(new ArrayList<>()));
        EventBus.getDefault().post(new FragmentEvent.FinancialOperationsLoadedEvent(new ArrayList<>()));

        if (getMvpView() != null) getMvpView().hideLoading();
    }
}
