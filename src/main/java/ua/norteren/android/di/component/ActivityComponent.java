/*
 * Dagger component that fills the @Inject fields of MainActivity, its fragments and one dialog
 * fragment. Along with its own ActivityModule and NetworkModule, it can use only what AppComponent
 * exposes: the @ApplicationContext Context and the Application. An AppComponent instance has to be
 * supplied when this component is built. Bindings scoped @PerActivity are created once per
 * component instance and shared only inside it.
 */
package ua.norteren.android.di.component;

import dagger.Component;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.di.module.ActivityModule;
import ua.norteren.android.di.module.NetworkModule;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.account.login.LoginFragment;
import ua.norteren.android.ui.account.registration.SignUpFragment;
import ua.norteren.android.ui.account.secure.SecureSetupFragment;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionFragment;
import ua.norteren.android.ui.account.settings.info.UserInfoFragment;
import ua.norteren.android.ui.account.verification.PhoneVerificationFragment;
import ua.norteren.android.ui.cards.CardsFragment;
import ua.norteren.android.ui.dialog.security.SecurityDialogFragment;
import ua.norteren.android.ui.geolocation.GeolocationFragment;
import ua.norteren.android.ui.geolocation.map.MapFragment;
import ua.norteren.android.ui.main.amiccard.AmicCardFragment;
import ua.norteren.android.ui.main.bucket.BucketFragment;
import ua.norteren.android.ui.main.home.HomeFragment;
import ua.norteren.android.ui.main.news.NewsSpecialOffersFragment;
import ua.norteren.android.ui.main.refuel.RefuelFragment;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoFragment;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentFragment;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentFragment;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsFragment;
import ua.norteren.android.ui.main.refuel.thee_ds_two.Confirm3ds2Fragment;
import ua.norteren.android.ui.messages.MessagesFragment;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferFragment;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsFragment;
import ua.norteren.android.ui.operations.OperationsFragment;
import ua.norteren.android.ui.p2p.P2PTransferFragment;
import ua.norteren.android.ui.payment.phone.PhoneRefillFragment;
import ua.norteren.android.ui.rate.FeedbackFragment;

/**
 * NetworkModule is also listed in AppComponent, but a parent component exposes only its provision
 * methods. Its bindings are therefore provided again inside this component rather than taken from
 * the parent.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, NetworkModule.class})
public interface ActivityComponent {

    // Members injection uses the declared parameter type, so a subclass passed here gets only the
    // fields MainActivity declares. Each new screen needs its own inject method.
    void inject(MainActivity activity);

    void inject(LoginFragment fragment);

    void inject(SignUpFragment fragment);

    void inject(SecureSetupFragment fragment);

    void inject(UserpicSelectionFragment fragment);

    void inject(UserInfoFragment fragment);

    void inject(PhoneVerificationFragment fragment);

    void inject(CardsFragment fragment);

    // The dialog fragment is injected the same way as the fragments, through its own exact-type
    // method.
    void inject(SecurityDialogFragment dialogFragment);

    void inject(GeolocationFragment fragment);

    void inject(MapFragment fragment);

    void inject(AmicCardFragment fragment);

    void inject(BucketFragment fragment);

    void inject(HomeFragment fragment);

    void inject(NewsSpecialOffersFragment fragment);

    void inject(RefuelFragment fragment);

    void inject(RefuelInfoFragment fragment);

    void inject(GeolocationPaymentFragment fragment);

    void inject(QrPaymentFragment fragment);

    void inject(Confirm3dsFragment fragment);

    void inject(Confirm3ds2Fragment fragment);

    void inject(MessagesFragment fragment);

    void inject(NativeP2PTransferFragment fragment);

    void inject (P2p3dsFragment fragment);

    void inject(OperationsFragment fragment);

    void inject(P2PTransferFragment fragment);

    void inject(PhoneRefillFragment fragment);

    void inject(FeedbackFragment fragment);

}
