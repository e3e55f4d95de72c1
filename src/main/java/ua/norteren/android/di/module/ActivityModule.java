/*
 * Tells Dagger how to build objects that belong to one AppCompatActivity. The module holds the
 * activity passed to its constructor and hands it out both as AppCompatActivity and as Context,
 * and that Context feeds the MapManager binding. Each remaining method binds a presenter type,
 * parameterised with its view type, to a concrete presenter that Dagger builds elsewhere in the
 * graph and passes in. Generated factories such as ActivityModule_ProvideBucketPresenterFactory
 * call these methods and throw on a null return. The only constructor takes the activity, so
 * Dagger cannot create this module itself and the component's builder must be handed an instance.
 */
package ua.norteren.android.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Provides;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.geolocation.MapManager;
import ua.norteren.android.ui.account.login.AdMvpPresenter;
import ua.norteren.android.ui.account.login.AdMvpView;
import ua.norteren.android.ui.account.login.AdPresenter;
import ua.norteren.android.ui.account.registration.SignUpMvpPresenter;
import ua.norteren.android.ui.account.registration.SignUpMvpView;
import ua.norteren.android.ui.account.registration.SignUpPresenter;
import ua.norteren.android.ui.account.secure.SecureSetupMvpPresenter;
import ua.norteren.android.ui.account.secure.SecureSetupMvpView;
import ua.norteren.android.ui.account.secure.SecureSetupPresenter;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionMvpPresenter;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionMvpView;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionPresenter;
import ua.norteren.android.ui.account.settings.info.UserInfoMvpPresenter;
import ua.norteren.android.ui.account.settings.info.UserInfoMvpView;
import ua.norteren.android.ui.account.settings.info.UserInfoPresenter;
import ua.norteren.android.ui.account.verification.PhoneVerificationMvpPresenter;
import ua.norteren.android.ui.account.verification.PhoneVerificationMvpView;
import ua.norteren.android.ui.account.verification.PhoneVerificationPresenter;
import ua.norteren.android.ui.base.MvpView;
import ua.norteren.android.ui.cards.CardsMvpPresenter;
import ua.norteren.android.ui.cards.CardsMvpView;
import ua.norteren.android.ui.cards.CardsPresenter;
import ua.norteren.android.ui.dialog.security.SecurityDialogMvpPresenter;
import ua.norteren.android.ui.dialog.security.SecurityDialogMvpView;
import ua.norteren.android.ui.dialog.security.SecurityDialogPresenter;
import ua.norteren.android.ui.geolocation.GeolocationMvpPresenter;
import ua.norteren.android.ui.geolocation.GeolocationMvpView;
import ua.norteren.android.ui.geolocation.GeolocationPresenter;
import ua.norteren.android.ui.main.amiccard.AmicCardMvpPresenter;
import ua.norteren.android.ui.main.amiccard.AmicCardMvpView;
import ua.norteren.android.ui.main.amiccard.AmicCardPresenter;
import ua.norteren.android.ui.main.bucket.BucketMvpPresenter;
import ua.norteren.android.ui.main.bucket.BucketMvpView;
import ua.norteren.android.ui.main.bucket.BucketPresenter;
import ua.norteren.android.ui.main.home.HomeMvpPresenter;
import ua.norteren.android.ui.main.home.HomeMvpView;
import ua.norteren.android.ui.main.home.HomePresenter;
import ua.norteren.android.ui.main.news.NewsSpecialOffersMvpPresenter;
import ua.norteren.android.ui.main.news.NewsSpecialOffersMvpView;
import ua.norteren.android.ui.main.news.NewsSpecialOffersPresenter;
import ua.norteren.android.ui.main.refuel.RefuelMvpPresenter;
import ua.norteren.android.ui.main.refuel.RefuelMvpView;
import ua.norteren.android.ui.main.refuel.RefuelPresenter;
import ua.norteren.android.ui.main.refuel.base.PaymentConfirmPresenter;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoMvpPresenter;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoMvpView;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoPresenter;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentMvpPresenter;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentMvpView;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentPresenter;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentMvpPresenter;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentMvpView;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentPresenter;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsMvpPresenter;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsMvpView;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsPresenter;
import ua.norteren.android.ui.messages.MessagesMvpPresenter;
import ua.norteren.android.ui.messages.MessagesMvpView;
import ua.norteren.android.ui.messages.MessagesPresenter;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferMvpPresenter;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferMvpView;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferPresenter;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsMvpPresenter;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsMvpView;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsPresenter;
import ua.norteren.android.ui.operations.OperationsMvpPresenter;
import ua.norteren.android.ui.operations.OperationsMvpView;
import ua.norteren.android.ui.operations.OperationsPresenter;
import ua.norteren.android.ui.p2p.P2PTransferMvpPresenter;
import ua.norteren.android.ui.p2p.P2PTransferMvpView;
import ua.norteren.android.ui.p2p.P2PTransferPresenter;
import ua.norteren.android.ui.payment.phone.PhoneRefillMvpPresenter;
import ua.norteren.android.ui.payment.phone.PhoneRefillMvpView;
import ua.norteren.android.ui.payment.phone.PhoneRefillPresenter;
import ua.norteren.android.ui.rate.FeedbackMvpPresenter;
import ua.norteren.android.ui.rate.FeedbackMvpView;
import ua.norteren.android.ui.rate.FeedbackPresenter;

@dagger.Module
public class ActivityModule {

    /**
     * This is the module's only state. It is set once in the constructor and never reassigned, and
     * provideContext and provideActivity both return this same reference, so anything injected
     * with it keeps that activity reachable.
     */
    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Any Context injected through this module is the activity itself, not an application context,
     * and MapManager below receives exactly this object. The same reference comes back on every
     * call because the field never changes, with or without a scope mark.
     */
    @Provides
    Context provideContext() {
        return mActivity;
    }

    /**
     * Exposes the same reference typed as AppCompatActivity, for code that needs activity APIs
     * rather than a plain Context.
     */
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @PerActivity
    @Provides
    MapManager provideMapManager(Context context) {
        return new MapManager(context);
    }

    /**
     * This pattern holds for each presenter method from here down except
     * provideRefuelConfirmPresenter. Dagger supplies the concrete presenter, for example
     * AmicCardPresenter<AmicCardMvpView>, and the method returns it unchanged under the interface
     * type, so injection sites ask for AmicCardMvpPresenter<AmicCardMvpView>. The type arguments
     * are part of the key, so a request for the interface with a different view type matches no
     * binding here.
     */
    @Provides
    @PerActivity
    AmicCardMvpPresenter<AmicCardMvpView> provideAmicCardPresenter(AmicCardPresenter<AmicCardMvpView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideBucketPresenterFactory calls this method. Its get() passes in a
     * presenter from its Provider and throws if the result is null.
     */
    @Provides
    @PerActivity
    BucketMvpPresenter<BucketMvpView> provideBucketPresenter(BucketPresenter<BucketMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    CardsMvpPresenter<CardsMvpView> provideCardsPresenter(CardsPresenter<CardsMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    Confirm3dsMvpPresenter<Confirm3dsMvpView> provideConfirm3dsPresenter(Confirm3dsPresenter<Confirm3dsMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    FeedbackMvpPresenter<FeedbackMvpView> provideFeedbackPresenter(FeedbackPresenter<FeedbackMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView> provideGeolocationPaymentPresenter(GeolocationPaymentPresenter<GeolocationPaymentMvpView> presenter) {
        return presenter;
    }

    /**
     * GeolocationMvpPresenter is a different key from GeolocationPaymentMvpPresenter above, so
     * each needs its own binding and neither satisfies a request for the other.
     */
    @Provides
    @PerActivity
    GeolocationMvpPresenter<GeolocationMvpView> provideGeolocationPresenter(GeolocationPresenter<GeolocationMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    HomeMvpPresenter<HomeMvpView> provideHomePresenter(HomePresenter<HomeMvpView> presenter) {
        return presenter;
    }

    /**
     * The method name says login, but the types are AdMvpPresenter and AdPresenter. Dagger keys on
     * the return type, so renaming the method changes only the generated factory's class name, not
     * what gets injected.
     */
    @Provides
    @PerActivity
    AdMvpPresenter<AdMvpView> provideLoginPresenter(AdPresenter<AdMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    MessagesMvpPresenter<MessagesMvpView> provideMessagesPresenter(MessagesPresenter<MessagesMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView> provideNewsSpecialOffersPresenter(NewsSpecialOffersPresenter<NewsSpecialOffersMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    OperationsMvpPresenter<OperationsMvpView> provideOperationsPresenter(OperationsPresenter<OperationsMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    P2PTransferMvpPresenter<P2PTransferMvpView> provideP2PTransferPresenter(P2PTransferPresenter<P2PTransferMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    P2p3dsMvpPresenter<P2p3dsMvpView> provideP2p3dsPresenter(P2p3dsPresenter<P2p3dsMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    PhoneRefillMvpPresenter<PhoneRefillMvpView> providePhoneRefillPresenter(PhoneRefillPresenter<PhoneRefillMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    PhoneVerificationMvpPresenter<PhoneVerificationMvpView> providePhoneVerificationPresenter(PhoneVerificationPresenter<PhoneVerificationMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    QrPaymentMvpPresenter<QrPaymentMvpView> provideQrPaymentPresenter(QrPaymentPresenter<QrPaymentMvpView> presenter) {
        return presenter;
    }

    /**
     * Here the parameter and return type are the same type, PaymentConfirmPresenter<MvpView>, with
     * the base MvpView as the view argument. The method converts nothing, and only a request for
     * exactly that generic type matches this key.
     */
    @Provides
    @PerActivity
    PaymentConfirmPresenter<MvpView> provideRefuelConfirmPresenter(PaymentConfirmPresenter<MvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    RefuelInfoMvpPresenter<RefuelInfoMvpView> provideRefuelInfoPresenter(RefuelInfoPresenter<RefuelInfoMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    RefuelMvpPresenter<RefuelMvpView> provideRefuelPresenter(RefuelPresenter<RefuelMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SecureSetupMvpPresenter<SecureSetupMvpView> provideSecureSetupPresenter(SecureSetupPresenter<SecureSetupMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SecurityDialogMvpPresenter<SecurityDialogMvpView> provideSecurityDialogPresenter(SecurityDialogPresenter<SecurityDialogMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SignUpMvpPresenter<SignUpMvpView> provideSignUpPresenter(SignUpPresenter<SignUpMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    UserInfoMvpPresenter<UserInfoMvpView> provideUserInfoPresenter(UserInfoPresenter<UserInfoMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    UserpicSelectionMvpPresenter<UserpicSelectionMvpView> provideUserpicSelectionPresenter(UserpicSelectionPresenter<UserpicSelectionMvpView> presenter) {
        return presenter;
    }

    /**
     * The lower-case letter after "provide" carries into the generated factory's class name, which
     * Dagger derives from the method name. The binding itself depends only on the return type.
     */
    @PerActivity
    @Provides
    NativeP2PTransferMvpPresenter<NativeP2PTransferMvpView> providenativeP2PTransferPresenter(NativeP2PTransferPresenter<NativeP2PTransferMvpView> presenter) {
        return presenter;
    }

}
