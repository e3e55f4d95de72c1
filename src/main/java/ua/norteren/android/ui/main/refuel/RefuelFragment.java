/*
 * Refuel screen offering payment by QR code or by geolocation, each behind a runtime permission,
 * above an auto-scrolling ad pager. Ads load through AdPresenter after the entry animation ends,
 * and again when the network returns while the pager isn't visible. setAd reveals the pictures
 * after a short delay. Auto-scroll and EventBus registration are active only between onStart and
 * onStop.
 */
package ua.norteren.android.ui.main.refuel;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentRefuelCarBinding;
import ua.norteren.android.event.NetworkStateEvent;
import ua.norteren.android.network.ad.Picture;
import ua.norteren.android.ui.account.login.AdMvpView;
import ua.norteren.android.ui.account.login.AdPresenter;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.dialog.InfoDialogFragment;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentFragment;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentFragment;
import ua.norteren.android.utils.AnimationManager;

public class RefuelFragment extends BaseFragment implements AdMvpView {
    private FragmentRefuelCarBinding binding;
    @Inject
    AdPresenter<AdMvpView> mPresenter;

    public RefuelFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_MAIN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRefuelCarBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection must precede onAttach, since mPresenter is null until inject fills it.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_refuel_card));

        // ensure requests the permission on each click and emits true only when it is granted.
        // That value decides whether the payment screen opens.
        RxPermissions rxPermissions = new RxPermissions(this);
        RxView.clicks(binding.buttonByQr)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA))
                .subscribe(granted -> {
                    if (granted) {
                        getBaseActivity().replaceFragment(new QrPaymentFragment(), true, true);
                    } else {
                        // A detached fragment has no FragmentManager, so the denial dialog is
                        // skipped.
                        if (getFragmentManager() != null) {
                            new InfoDialogFragment.Builder()
                                    .title(R.string.title_camera_permission)
                                    .description(R.string.msg_camera_permission)
                                    .build()
                                    .show(getFragmentManager(), "InfoDialogFragment");
                        }
                    }
                });
        // A denied location permission gives no feedback; the click simply does nothing.
        RxView.clicks(binding.buttonByGeolocation)
                .compose(rxPermissions.ensure(Manifest.permission.ACCESS_FINE_LOCATION))
                .subscribe(granted -> {
                    if (granted) {
                        getBaseActivity().replaceFragment(new GeolocationPaymentFragment(), true, true);
                    }
                });
    }

    @Override
    public void onFragmentAnimationEnd() {
        // Skips the animation if the view was already destroyed, but the ad load still runs.
        if (binding != null)
            AnimationManager.startFromLeftSlideAnimation(binding.containerDecorator);
        mPresenter.loadAd();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.viewPagerAd.startAutoScroll();
        // Paired with unregister in onStop, so network events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.viewPagerAd.stopAutoScroll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void setAd(final List<Picture> pictures) {
        // Applies the pictures 400 ms later. The binding check drops them if the view was
        // destroyed in the meantime.
        new Handler().postDelayed(() -> {
            if (binding != null) {
                AnimationManager.startBottomRevealSlideAnimation(binding.viewPagerAd);
                binding.viewPagerAd.setPictures(pictures);
            }
        }, 400);
    }

    @Subscribe
    public void onNetworkStateChange(final NetworkStateEvent event) {
        // Reloads ads only when the network is back and the pager isn't visible, so a pager
        // already on screen isn't refilled on each reconnect.
        if (event.isNetworkAvailable() && binding.viewPagerAd.getVisibility() != View.VISIBLE) {
            mPresenter.loadAd();
        }
    }
}
