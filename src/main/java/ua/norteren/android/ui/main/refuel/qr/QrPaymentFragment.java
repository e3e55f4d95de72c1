/*
 * Runs the QR refuel screen: a camera scanner reads a code, the JSON in it names a station and a
 * pump, and the presenter fetches that station so the matching pump can go to the refuel info
 * child fragment. The layout swaps between a scanner container and an address container with slide
 * animations. A successful scan hides the scanner and shows a loading address, while a failed
 * lookup or a reset brings the scanner back. Results leave as EventBus events, and between onStart
 * and onStop the fragment also hears refuel start and nozzle reset events.
 */
package ua.norteren.android.ui.main.refuel.qr;

import android.graphics.PointF;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentRefuelQrBinding;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.model.RefuelMode;
import ua.norteren.android.network.gasstation.FuelPump;
import ua.norteren.android.network.gasstation.GasStation;
import ua.norteren.android.network.refuel.GasPumpQrInfo;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoFragment;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.DisableViewManager;
import ua.norteren.android.utils.SnackbarManager;

public class QrPaymentFragment extends BaseFragment implements QrPaymentMvpView,
        QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Filled by injection in setupView and null before it.
     */
    @Inject QrPaymentMvpPresenter<QrPaymentMvpView> mPresenter;

    private FragmentRefuelQrBinding binding;

    public QrPaymentFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_MAIN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRefuelQrBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Must run before onAttach and before any other use of mPresenter.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_qr_code_payment));

        // Scan results arrive in onQRCodeRead once this listener is set.
        binding.qrScanner.setQrReaderListener(this);

        prepareRefuelInfoFragment();

        // The rescan button cancels any pending fuel price load and returns to the scanner.
        binding.buttonRescanQr.setOnClickListener(v -> resetRefuelInfo());
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scanner restarts only while its container is visible; after a scan the address
        // container is showing, so resume leaves the scanner off.
        if (binding.containerQrScanner.getVisibility() == View.VISIBLE) {
            enableQrScanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hidden on every pause, so the scanner view is down whenever the fragment is not resumed.
        binding.qrScanner.hideView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with registration in onStart, so the two @Subscribe methods receive events only
        // while the fragment is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        try {
            Gson gson = new Gson();
            // Parsing comes first: if Gson throws on text that is not valid JSON for
            // GasPumpQrInfo, scanning has not yet been disabled, so the snackbar shows and the
            // scanner keeps reading.
            GasPumpQrInfo gasPumpInfo = gson.fromJson(text, GasPumpQrInfo.class);
            binding.qrScanner.setScanEnable(false);
            hideQrScanner();
            showAddressLoad();
            mPresenter.loadGasStaionInfo(gasPumpInfo);
        } catch (Exception e) {
            SnackbarManager.showSnackBar(binding.refuelQrRoot, R.string.error_qr_scan, true);
        }
    }

    private void resetRefuelInfo() {
        // The cancel is posted before the scanner returns, whatever state the screen is in, so
        // this one path serves both the rescan button and failed pump lookups.
        EventBus.getDefault().post(new FragmentEvent.CancelFuelPriceLoadEvent());
        revealQrScanner();
    }

    private void prepareRefuelInfoFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container_refuel_info,
                RefuelInfoFragment.newInstance(ColorTheme.YELLOW, RefuelMode.QR));
        transaction.commit();
    }

    private void enableQrScanner() {
        binding.qrScanner.startDelayedReveal();
    }

    private void hideQrScanner() {
        binding.qrScanner.hideView();
        // The scanner slides out to the left while the address slides in from the right;
        // revealQrScanner plays the mirror pair.
        AnimationManager.startExitAnimation(binding.containerQrScanner, AnimationManager.Direction.Left, 4);
        AnimationManager.startEnterAnimation(binding.containerAddress, AnimationManager.Direction.Right);
    }

    private void revealQrScanner() {
        // The scanner view is asked to reveal before its container slides back in.
        enableQrScanner();
        AnimationManager.startEnterAnimation(binding.containerQrScanner, AnimationManager.Direction.Left);
        AnimationManager.startExitAnimation(binding.containerAddress, AnimationManager.Direction.Right, 4);
    }

    private void showAddressLoad() {
        // A progress bar replaces the address and hint texts while the station request runs;
        // hideAddressLoad undoes this on both success and error.
        binding.textGasStationAddress.setVisibility(View.GONE);
        binding.textHintAddress.setVisibility(View.GONE);
        binding.progressBarAddress.setVisibility(View.VISIBLE);
    }

    private void hideAddressLoad() {
        binding.textGasStationAddress.setVisibility(View.VISIBLE);
        binding.textHintAddress.setVisibility(View.VISIBLE);
        binding.progressBarAddress.setVisibility(View.GONE);
    }

    @Override
    public void onGasStationInfoLoaded(GasStation gasStation,
                                       String gasPump,
                                       LongSparseArray<String> fuelTypes) {
        // The loading state ends first on every outcome, including the branch where no pump
        // matches.
        hideAddressLoad();

        FuelPump fuelPump = null;
        for (FuelPump pump : gasStation.getFuelPumps()) {
            // Pump numbers are compared as text: a pump numbered 3 becomes "3" and matches a QR
            // value of "3" but not "03". If several pumps match, the last one in the list is kept.
            if (String.valueOf(pump.getNumber()).equals(gasPump)) {
                fuelPump = pump;
            }
        }

        if (fuelPump != null) {
            // Posted on the bus with the station id converted to a string, together with the pump
            // and the fuel types.
            EventBus.getDefault().post(new FragmentEvent.FuelPumpInfoLoadedEvent(String.valueOf(gasStation.getId()),
                    fuelPump, fuelTypes));
            // The format string receives the station name and the pump text taken from the QR
            // code.
            binding.textGasStationAddress.setText(String.format(NorteRenApplication.getAppComponent()
                    .context().getString(R.string.format_gas_station_address), gasStation.getName(), gasPump));
        } else {
            // A station without the scanned pump sends the screen back to the scanner.
            resetRefuelInfo();
        }
    }

    @Override
    public void onGasStationInfoLoadError() {
        // Any load failure restores the address views and brings back the scanner for another try.
        hideAddressLoad();
        revealQrScanner();
    }

    @Subscribe
    public void onRefuelEvent(FragmentEvent.RefuelEvent event) {
        // While a refuel runs (isStart true) the rescan button is disabled; an event with isStart
        // false enables it again.
        DisableViewManager.setViewEnable(binding.buttonRescanQr, !event.isStart());
    }

    /**
     * EventBus picks a handler by its parameter type, so this overload receives only
     * ResetNozzleEvent even though it shares a name with the RefuelEvent handler.
     */
    @Subscribe
    public void onRefuelEvent(FragmentEvent.ResetNozzleEvent event) {
        resetRefuelInfo();
    }
}
