/*
 * Wires presenters into the app's fragments through one Dagger component. The Builder collects an
 * ActivityModule, a NetworkModule and an AppComponent; the private constructor keeps the network
 * module and calls initialize, which links providers into chains. Most chains start at one
 * Retrofit provider, feed a concrete presenter factory, and pass that through an ActivityModule
 * provider method wrapped in DoubleCheck. As a result, each of those presenters is created once
 * per component, on first use, and then reused. Each public inject overload forwards to a private
 * helper that takes the presenter from its provider and hands it to the fragment's members
 * injector. RefuelFragment and Confirm3ds2Fragment are the exceptions: they get a new presenter
 * built straight from the network module on every injection.
 */
package ua.norteren.android.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ua.norteren.android.di.module.ActivityModule;
import ua.norteren.android.di.module.ActivityModule_ProvideAmicCardPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideBucketPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideCardsPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideConfirm3dsPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideContextFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideFeedbackPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideGeolocationPaymentPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideGeolocationPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideHomePresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideLoginPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideMessagesPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideNewsSpecialOffersPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideOperationsPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideP2PTransferPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideP2p3dsPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvidePhoneRefillPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvidePhoneVerificationPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideQrPaymentPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideRefuelInfoPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideSecureSetupPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideSecurityDialogPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideSignUpPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideUserInfoPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvideUserpicSelectionPresenterFactory;
import ua.norteren.android.di.module.ActivityModule_ProvidenativeP2PTransferPresenterFactory;
import ua.norteren.android.di.module.NetworkModule;
import ua.norteren.android.di.module.NetworkModule_ProvideRetrofitFactory;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.account.login.AdMvpPresenter;
import ua.norteren.android.ui.account.login.AdMvpView;
import ua.norteren.android.ui.account.login.AdPresenter;
import ua.norteren.android.ui.account.login.AdPresenter_Factory;
import ua.norteren.android.ui.account.login.LoginFragment;
import ua.norteren.android.ui.account.login.LoginFragment_MembersInjector;
import ua.norteren.android.ui.account.registration.SignUpFragment;
import ua.norteren.android.ui.account.registration.SignUpFragment_MembersInjector;
import ua.norteren.android.ui.account.registration.SignUpMvpPresenter;
import ua.norteren.android.ui.account.registration.SignUpMvpView;
import ua.norteren.android.ui.account.registration.SignUpPresenter;
import ua.norteren.android.ui.account.registration.SignUpPresenter_Factory;
import ua.norteren.android.ui.account.secure.SecureSetupFragment;
import ua.norteren.android.ui.account.secure.SecureSetupFragment_MembersInjector;
import ua.norteren.android.ui.account.secure.SecureSetupMvpPresenter;
import ua.norteren.android.ui.account.secure.SecureSetupMvpView;
import ua.norteren.android.ui.account.secure.SecureSetupPresenter;
import ua.norteren.android.ui.account.secure.SecureSetupPresenter_Factory;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionFragment;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionFragment_MembersInjector;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionMvpPresenter;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionMvpView;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionPresenter;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionPresenter_Factory;
import ua.norteren.android.ui.account.settings.info.UserInfoFragment;
import ua.norteren.android.ui.account.settings.info.UserInfoFragment_MembersInjector;
import ua.norteren.android.ui.account.settings.info.UserInfoMvpPresenter;
import ua.norteren.android.ui.account.settings.info.UserInfoMvpView;
import ua.norteren.android.ui.account.settings.info.UserInfoPresenter;
import ua.norteren.android.ui.account.settings.info.UserInfoPresenter_Factory;
import ua.norteren.android.ui.account.verification.PhoneVerificationFragment;
import ua.norteren.android.ui.account.verification.PhoneVerificationFragment_MembersInjector;
import ua.norteren.android.ui.account.verification.PhoneVerificationMvpPresenter;
import ua.norteren.android.ui.account.verification.PhoneVerificationMvpView;
import ua.norteren.android.ui.account.verification.PhoneVerificationPresenter;
import ua.norteren.android.ui.account.verification.PhoneVerificationPresenter_Factory;
import ua.norteren.android.ui.cards.CardsFragment;
import ua.norteren.android.ui.cards.CardsFragment_MembersInjector;
import ua.norteren.android.ui.cards.CardsMvpPresenter;
import ua.norteren.android.ui.cards.CardsMvpView;
import ua.norteren.android.ui.cards.CardsPresenter;
import ua.norteren.android.ui.cards.CardsPresenter_Factory;
import ua.norteren.android.ui.dialog.security.SecurityDialogFragment;
import ua.norteren.android.ui.dialog.security.SecurityDialogFragment_MembersInjector;
import ua.norteren.android.ui.dialog.security.SecurityDialogMvpPresenter;
import ua.norteren.android.ui.dialog.security.SecurityDialogMvpView;
import ua.norteren.android.ui.dialog.security.SecurityDialogPresenter;
import ua.norteren.android.ui.dialog.security.SecurityDialogPresenter_Factory;
import ua.norteren.android.ui.geolocation.GeolocationFragment;
import ua.norteren.android.ui.geolocation.GeolocationFragment_MembersInjector;
import ua.norteren.android.ui.geolocation.GeolocationMvpPresenter;
import ua.norteren.android.ui.geolocation.GeolocationMvpView;
import ua.norteren.android.ui.geolocation.GeolocationPresenter;
import ua.norteren.android.ui.geolocation.GeolocationPresenter_Factory;
import ua.norteren.android.ui.geolocation.map.MapFragment;
import ua.norteren.android.ui.geolocation.map.MapFragment_MembersInjector;
import ua.norteren.android.ui.main.amiccard.AmicCardFragment;
import ua.norteren.android.ui.main.amiccard.AmicCardFragment_MembersInjector;
import ua.norteren.android.ui.main.amiccard.AmicCardMvpPresenter;
import ua.norteren.android.ui.main.amiccard.AmicCardMvpView;
import ua.norteren.android.ui.main.amiccard.AmicCardPresenter;
import ua.norteren.android.ui.main.amiccard.AmicCardPresenter_Factory;
import ua.norteren.android.ui.main.bucket.BucketFragment;
import ua.norteren.android.ui.main.bucket.BucketFragment_MembersInjector;
import ua.norteren.android.ui.main.bucket.BucketMvpPresenter;
import ua.norteren.android.ui.main.bucket.BucketMvpView;
import ua.norteren.android.ui.main.bucket.BucketPresenter;
import ua.norteren.android.ui.main.bucket.BucketPresenter_Factory;
import ua.norteren.android.ui.main.home.HomeFragment;
import ua.norteren.android.ui.main.home.HomeFragment_MembersInjector;
import ua.norteren.android.ui.main.home.HomeMvpPresenter;
import ua.norteren.android.ui.main.home.HomeMvpView;
import ua.norteren.android.ui.main.home.HomePresenter;
import ua.norteren.android.ui.main.home.HomePresenter_Factory;
import ua.norteren.android.ui.main.news.NewsSpecialOffersFragment;
import ua.norteren.android.ui.main.news.NewsSpecialOffersFragment_MembersInjector;
import ua.norteren.android.ui.main.news.NewsSpecialOffersMvpPresenter;
import ua.norteren.android.ui.main.news.NewsSpecialOffersMvpView;
import ua.norteren.android.ui.main.news.NewsSpecialOffersPresenter;
import ua.norteren.android.ui.main.news.NewsSpecialOffersPresenter_Factory;
import ua.norteren.android.ui.main.refuel.RefuelFragment;
import ua.norteren.android.ui.main.refuel.RefuelFragment_MembersInjector;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoFragment;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoFragment_MembersInjector;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoMvpPresenter;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoMvpView;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoPresenter;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoPresenter_Factory;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentFragment;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentFragment_MembersInjector;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentMvpPresenter;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentMvpView;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentPresenter;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentPresenter_Factory;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentFragment;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentFragment_MembersInjector;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentMvpPresenter;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentMvpView;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentPresenter;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentPresenter_Factory;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsFragment;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsFragment_MembersInjector;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsMvpPresenter;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsMvpView;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsPresenter;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsPresenter_Factory;
import ua.norteren.android.ui.main.refuel.thee_ds_two.Confirm3ds2Fragment;
import ua.norteren.android.ui.main.refuel.thee_ds_two.Confirm3ds2Fragment_MembersInjector;
import ua.norteren.android.ui.main.refuel.thee_ds_two.Confirm3ds2MvpView;
import ua.norteren.android.ui.main.refuel.thee_ds_two.Confirm3ds2Presenter;
import ua.norteren.android.ui.messages.MessagesFragment;
import ua.norteren.android.ui.messages.MessagesFragment_MembersInjector;
import ua.norteren.android.ui.messages.MessagesMvpPresenter;
import ua.norteren.android.ui.messages.MessagesMvpView;
import ua.norteren.android.ui.messages.MessagesPresenter;
import ua.norteren.android.ui.messages.MessagesPresenter_Factory;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferFragment;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferFragment_MembersInjector;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferMvpPresenter;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferMvpView;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferPresenter;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferPresenter_Factory;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsFragment;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsFragment_MembersInjector;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsMvpPresenter;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsMvpView;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsPresenter;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsPresenter_Factory;
import ua.norteren.android.ui.operations.OperationsFragment;
import ua.norteren.android.ui.operations.OperationsFragment_MembersInjector;
import ua.norteren.android.ui.operations.OperationsMvpPresenter;
import ua.norteren.android.ui.operations.OperationsMvpView;
import ua.norteren.android.ui.operations.OperationsPresenter;
import ua.norteren.android.ui.operations.OperationsPresenter_Factory;
import ua.norteren.android.ui.p2p.P2PTransferFragment;
import ua.norteren.android.ui.p2p.P2PTransferFragment_MembersInjector;
import ua.norteren.android.ui.p2p.P2PTransferMvpPresenter;
import ua.norteren.android.ui.p2p.P2PTransferMvpView;
import ua.norteren.android.ui.p2p.P2PTransferPresenter;
import ua.norteren.android.ui.p2p.P2PTransferPresenter_Factory;
import ua.norteren.android.ui.payment.phone.PhoneRefillFragment;
import ua.norteren.android.ui.payment.phone.PhoneRefillFragment_MembersInjector;
import ua.norteren.android.ui.payment.phone.PhoneRefillMvpPresenter;
import ua.norteren.android.ui.payment.phone.PhoneRefillMvpView;
import ua.norteren.android.ui.payment.phone.PhoneRefillPresenter;
import ua.norteren.android.ui.payment.phone.PhoneRefillPresenter_Factory;
import ua.norteren.android.ui.rate.FeedbackFragment;
import ua.norteren.android.ui.rate.FeedbackFragment_MembersInjector;
import ua.norteren.android.ui.rate.FeedbackMvpPresenter;
import ua.norteren.android.ui.rate.FeedbackMvpView;
import ua.norteren.android.ui.rate.FeedbackPresenter;
import ua.norteren.android.ui.rate.FeedbackPresenter_Factory;

/**
 * Holds one provider per presenter binding, and the cached presenters live as long as this
 * component object does. Building a second component through builder() yields a fresh set of
 * presenters that shares nothing with the first.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Kept as a field for adPresenterOfAdMvpView and confirm3ds2PresenterOfConfirm3ds2MvpView, which
   * ask the module for a Retrofit on every call instead of going through provideRetrofitProvider.
   * initialize works from its parameter and does not read this field.
   */
  private final NetworkModule networkModule;

  private final DaggerActivityComponent activityComponent = this;

  /**
   * Unscoped factory: every get() constructs a new AdPresenter around a Retrofit from
   * provideRetrofitProvider. Inside this component it is read only by the DoubleCheck-wrapped
   * login binding.
   */
  private Provider<AdPresenter<AdMvpView>> adPresenterProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the module's provideRetrofit again. Whether
   * that yields one shared Retrofit or a new one is decided by NetworkModule; this class adds no
   * caching of its own.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Holds the interface-typed presenter that ActivityModule produces from the AdPresenter factory.
   * The DoubleCheck wrapper keeps the first result, so every LoginFragment injected by this
   * component receives the same object.
   */
  private Provider<AdMvpPresenter<AdMvpView>> provideLoginPresenterProvider;

  /**
   * Fields from here on come in pairs. The first of each pair builds a concrete presenter on every
   * get(); the second is the cached, interface-typed binding that the matching fragment actually
   * receives. The inject helpers read only the second of each pair.
   */
  private Provider<PhoneVerificationPresenter<PhoneVerificationMvpView>> phoneVerificationPresenterProvider;

  private Provider<PhoneVerificationMvpPresenter<PhoneVerificationMvpView>> providePhoneVerificationPresenterProvider;

  private Provider<SignUpPresenter<SignUpMvpView>> signUpPresenterProvider;

  private Provider<SignUpMvpPresenter<SignUpMvpView>> provideSignUpPresenterProvider;

  private Provider<SecureSetupPresenter<SecureSetupMvpView>> secureSetupPresenterProvider;

  private Provider<SecureSetupMvpPresenter<SecureSetupMvpView>> provideSecureSetupPresenterProvider;

  private Provider<HomePresenter<HomeMvpView>> homePresenterProvider;

  private Provider<HomeMvpPresenter<HomeMvpView>> provideHomePresenterProvider;

  private Provider<AmicCardPresenter<AmicCardMvpView>> amicCardPresenterProvider;

  private Provider<AmicCardMvpPresenter<AmicCardMvpView>> provideAmicCardPresenterProvider;

  private Provider<QrPaymentPresenter<QrPaymentMvpView>> qrPaymentPresenterProvider;

  private Provider<QrPaymentMvpPresenter<QrPaymentMvpView>> provideQrPaymentPresenterProvider;

  private Provider<NativeP2PTransferPresenter<NativeP2PTransferMvpView>> nativeP2PTransferPresenterProvider;

  /**
   * The lower-case "native" after "provide" matches ActivityModule's factory class of the same
   * spelling, and code referring to this binding must use that exact spelling.
   */
  private Provider<NativeP2PTransferMvpPresenter<NativeP2PTransferMvpView>> providenativeP2PTransferPresenterProvider;

  private Provider<NewsSpecialOffersPresenter<NewsSpecialOffersMvpView>> newsSpecialOffersPresenterProvider;

  private Provider<NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView>> provideNewsSpecialOffersPresenterProvider;

  /**
   * Unscoped like the Retrofit provider, so each get() calls ActivityModule's context method anew.
   * Only the UserInfo and SecurityDialog presenter factories take it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<UserInfoPresenter<UserInfoMvpView>> userInfoPresenterProvider;

  private Provider<UserInfoMvpPresenter<UserInfoMvpView>> provideUserInfoPresenterProvider;

  private Provider<UserpicSelectionPresenter<UserpicSelectionMvpView>> userpicSelectionPresenterProvider;

  private Provider<UserpicSelectionMvpPresenter<UserpicSelectionMvpView>> provideUserpicSelectionPresenterProvider;

  private Provider<GeolocationPresenter<GeolocationMvpView>> geolocationPresenterProvider;

  /**
   * Read by both injectGeolocationFragment and injectMapFragment. A GeolocationFragment and a
   * MapFragment injected by the same component therefore get one and the same presenter object.
   */
  private Provider<GeolocationMvpPresenter<GeolocationMvpView>> provideGeolocationPresenterProvider;

  private Provider<SecurityDialogPresenter<SecurityDialogMvpView>> securityDialogPresenterProvider;

  private Provider<SecurityDialogMvpPresenter<SecurityDialogMvpView>> provideSecurityDialogPresenterProvider;

  private Provider<CardsPresenter<CardsMvpView>> cardsPresenterProvider;

  private Provider<CardsMvpPresenter<CardsMvpView>> provideCardsPresenterProvider;

  private Provider<FeedbackPresenter<FeedbackMvpView>> feedbackPresenterProvider;

  private Provider<FeedbackMvpPresenter<FeedbackMvpView>> provideFeedbackPresenterProvider;

  private Provider<P2PTransferPresenter<P2PTransferMvpView>> p2PTransferPresenterProvider;

  private Provider<P2PTransferMvpPresenter<P2PTransferMvpView>> provideP2PTransferPresenterProvider;

  private Provider<MessagesPresenter<MessagesMvpView>> messagesPresenterProvider;

  private Provider<MessagesMvpPresenter<MessagesMvpView>> provideMessagesPresenterProvider;

  private Provider<GeolocationPaymentPresenter<GeolocationPaymentMvpView>> geolocationPaymentPresenterProvider;

  private Provider<GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView>> provideGeolocationPaymentPresenterProvider;

  private Provider<RefuelInfoPresenter<RefuelInfoMvpView>> refuelInfoPresenterProvider;

  private Provider<RefuelInfoMvpPresenter<RefuelInfoMvpView>> provideRefuelInfoPresenterProvider;

  private Provider<Confirm3dsPresenter<Confirm3dsMvpView>> confirm3dsPresenterProvider;

  private Provider<Confirm3dsMvpPresenter<Confirm3dsMvpView>> provideConfirm3dsPresenterProvider;

  private Provider<PhoneRefillPresenter<PhoneRefillMvpView>> phoneRefillPresenterProvider;

  private Provider<PhoneRefillMvpPresenter<PhoneRefillMvpView>> providePhoneRefillPresenterProvider;

  private Provider<OperationsPresenter<OperationsMvpView>> operationsPresenterProvider;

  private Provider<OperationsMvpPresenter<OperationsMvpView>> provideOperationsPresenterProvider;

  private Provider<P2p3dsPresenter<P2p3dsMvpView>> p2p3dsPresenterProvider;

  private Provider<P2p3dsMvpPresenter<P2p3dsMvpView>> provideP2p3dsPresenterProvider;

  private Provider<BucketPresenter<BucketMvpView>> bucketPresenterProvider;

  /**
   * The last pair; the DoubleCheck side holds at most one cached bucket presenter for the
   * component's lifetime, created on the first BucketFragment injection.
   */
  private Provider<BucketMvpPresenter<BucketMvpView>> provideBucketPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected any missing
   * input; the constructor therefore never receives a null parameter.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam,
      NetworkModule networkModuleParam, AppComponent appComponentParam) {
    this.networkModule = networkModuleParam;
    // Every provider is assigned here, during construction, so no inject method can run against a
    // half-built provider graph. No presenter is created yet, because the factories and
    // DoubleCheck wrappers only build objects when get() is first called.
    initialize(activityModuleParam, networkModuleParam, appComponentParam);

  }

  /**
   * Callers set all three inputs on the returned Builder and then call build, which throws if any
   * of them is left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AdPresenter on every call from a Retrofit taken straight from the network module,
   * bypassing both provideRetrofitProvider and the DoubleCheck cache. It is called only from
   * injectRefuelFragment, so each RefuelFragment injection gets its own presenter, never the
   * cached login binding.
   */
  @SuppressWarnings("unchecked")
  private AdPresenter<AdMvpView> adPresenterOfAdMvpView() {
    // The presenter built here is returned straight to the caller and is stored in no field of
    // this class.
    return new AdPresenter<AdMvpView>(NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule));
  }

  /**
   * Follows the same per-call pattern as adPresenterOfAdMvpView, but for Confirm3ds2Presenter,
   * which has no ActivityModule binding or provider field here. Each Confirm3ds2Fragment injection
   * constructs a new presenter with its own call to the module's Retrofit method.
   */
  @SuppressWarnings("unchecked")
  private Confirm3ds2Presenter<Confirm3ds2MvpView> confirm3ds2PresenterOfConfirm3ds2MvpView() {
    return new Confirm3ds2Presenter<Confirm3ds2MvpView>(NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule));
  }

  /**
   * Fills the provider fields in dependency order. Each factory captures the current value of the
   * fields passed to it, so a provider must be assigned before anything that takes it. Moving, for
   * example, the provideContextProvider line below the UserInfo factory would pass null to that
   * factory instead of the context provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final NetworkModule networkModuleParam, final AppComponent appComponentParam) {
    // One Retrofit provider is shared by every presenter factory
    this.provideRetrofitProvider = NetworkModule_ProvideRetrofitFactory.create(networkModuleParam);
    // The Retrofit provider is passed through a raw Provider cast here and in every factory below;
    // that is the unchecked conversion suppressed on this method.
    this.adPresenterProvider = AdPresenter_Factory.create((Provider)provideRetrofitProvider);
    // Wrapping the module's provider in DoubleCheck makes the login presenter lazy and single. The
    // module method runs on the first get(), under Dagger's double-checked lock, and later calls
    // return that cached object.
    this.provideLoginPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideLoginPresenterFactory.create(activityModuleParam, adPresenterProvider));
    this.phoneVerificationPresenterProvider = PhoneVerificationPresenter_Factory.create((Provider)provideRetrofitProvider);
    // Nothing is built on this line. On the first PhoneVerificationFragment injection, DoubleCheck
    // calls the module factory created with activityModuleParam and
    // phoneVerificationPresenterProvider, and the result is kept for every later injection.
    this.providePhoneVerificationPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePhoneVerificationPresenterFactory.create(activityModuleParam, phoneVerificationPresenterProvider));
    this.signUpPresenterProvider = SignUpPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideSignUpPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSignUpPresenterFactory.create(activityModuleParam, signUpPresenterProvider));
    this.secureSetupPresenterProvider = SecureSetupPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideSecureSetupPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSecureSetupPresenterFactory.create(activityModuleParam, secureSetupPresenterProvider));
    this.homePresenterProvider = HomePresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideHomePresenterProvider = DoubleCheck.provider(ActivityModule_ProvideHomePresenterFactory.create(activityModuleParam, homePresenterProvider));
    this.amicCardPresenterProvider = AmicCardPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideAmicCardPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideAmicCardPresenterFactory.create(activityModuleParam, amicCardPresenterProvider));
    this.qrPaymentPresenterProvider = QrPaymentPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideQrPaymentPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideQrPaymentPresenterFactory.create(activityModuleParam, qrPaymentPresenterProvider));
    this.nativeP2PTransferPresenterProvider = NativeP2PTransferPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.providenativeP2PTransferPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidenativeP2PTransferPresenterFactory.create(activityModuleParam, nativeP2PTransferPresenterProvider));
    this.newsSpecialOffersPresenterProvider = NewsSpecialOffersPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideNewsSpecialOffersPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideNewsSpecialOffersPresenterFactory.create(activityModuleParam, newsSpecialOffersPresenterProvider));
    // Assigned here, ahead of the first factory that needs it. UserInfo and SecurityDialog take it
    // alongside Retrofit, and both must stay below this line.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(activityModuleParam);
    // A two-argument factory: it receives both the Retrofit provider and the context provider, so
    // this presenter depends on ActivityModule's context method as well as on the network module.
    this.userInfoPresenterProvider = UserInfoPresenter_Factory.create((Provider)provideRetrofitProvider, provideContextProvider);
    this.provideUserInfoPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideUserInfoPresenterFactory.create(activityModuleParam, userInfoPresenterProvider));
    this.userpicSelectionPresenterProvider = UserpicSelectionPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideUserpicSelectionPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideUserpicSelectionPresenterFactory.create(activityModuleParam, userpicSelectionPresenterProvider));
    this.geolocationPresenterProvider = GeolocationPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideGeolocationPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideGeolocationPresenterFactory.create(activityModuleParam, geolocationPresenterProvider));
    // The second and last factory that receives the context provider. Like the UserInfo binding,
    // its cached presenter is created only on the first SecurityDialogFragment injection.
    this.securityDialogPresenterProvider = SecurityDialogPresenter_Factory.create((Provider)provideRetrofitProvider, provideContextProvider);
    this.provideSecurityDialogPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSecurityDialogPresenterFactory.create(activityModuleParam, securityDialogPresenterProvider));
    this.cardsPresenterProvider = CardsPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideCardsPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideCardsPresenterFactory.create(activityModuleParam, cardsPresenterProvider));
    this.feedbackPresenterProvider = FeedbackPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideFeedbackPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideFeedbackPresenterFactory.create(activityModuleParam, feedbackPresenterProvider));
    this.p2PTransferPresenterProvider = P2PTransferPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideP2PTransferPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideP2PTransferPresenterFactory.create(activityModuleParam, p2PTransferPresenterProvider));
    this.messagesPresenterProvider = MessagesPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideMessagesPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMessagesPresenterFactory.create(activityModuleParam, messagesPresenterProvider));
    this.geolocationPaymentPresenterProvider = GeolocationPaymentPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideGeolocationPaymentPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideGeolocationPaymentPresenterFactory.create(activityModuleParam, geolocationPaymentPresenterProvider));
    this.refuelInfoPresenterProvider = RefuelInfoPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideRefuelInfoPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideRefuelInfoPresenterFactory.create(activityModuleParam, refuelInfoPresenterProvider));
    // Confirm3ds has a cached binding here, while Confirm3ds2 has none. Confirm3dsFragment
    // therefore keeps one presenter per component, whereas Confirm3ds2Fragment gets a new one on
    // every injection.
    this.confirm3dsPresenterProvider = Confirm3dsPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideConfirm3dsPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideConfirm3dsPresenterFactory.create(activityModuleParam, confirm3dsPresenterProvider));
    this.phoneRefillPresenterProvider = PhoneRefillPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.providePhoneRefillPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePhoneRefillPresenterFactory.create(activityModuleParam, phoneRefillPresenterProvider));
    this.operationsPresenterProvider = OperationsPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideOperationsPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideOperationsPresenterFactory.create(activityModuleParam, operationsPresenterProvider));
    this.p2p3dsPresenterProvider = P2p3dsPresenter_Factory.create((Provider)provideRetrofitProvider);
    this.provideP2p3dsPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideP2p3dsPresenterFactory.create(activityModuleParam, p2p3dsPresenterProvider));
    this.bucketPresenterProvider = BucketPresenter_Factory.create((Provider)provideRetrofitProvider);
    // Any new pair added to this method must be placed after the providers its factory takes, as
    // the context-dependent pairs above are.
    this.provideBucketPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideBucketPresenterFactory.create(activityModuleParam, bucketPresenterProvider));
  }

  /**
   * Each public inject overload forwards to a private helper for the same fragment type. The
   * helper's return value is unused here; the fragment is changed in place by its members
   * injector.
   */
  @Override
  public void inject(LoginFragment f) {
    injectLoginFragment(f);
  }

  @Override
  public void inject(PhoneVerificationFragment f) {
    injectPhoneVerificationFragment(f);
  }

  @Override
  public void inject(SignUpFragment f) {
    injectSignUpFragment(f);
  }

  @Override
  public void inject(SecureSetupFragment f) {
    injectSecureSetupFragment(f);
  }

  @Override
  public void inject(HomeFragment f) {
    injectHomeFragment(f);
  }

  @Override
  public void inject(AmicCardFragment f) {
    injectAmicCardFragment(f);
  }

  /**
   * RefuelFragment is not wired through ActivityModule. Its helper builds a fresh AdPresenter each
   * time, so injecting the same fragment twice replaces its presenter with a new object.
   */
  @Override
  public void inject(RefuelFragment f) {
    injectRefuelFragment(f);
  }

  @Override
  public void inject(QrPaymentFragment f) {
    injectQrPaymentFragment(f);
  }

  @Override
  public void inject(NativeP2PTransferFragment f) {
    injectNativeP2PTransferFragment(f);
  }

  @Override
  public void inject(NewsSpecialOffersFragment f) {
    injectNewsSpecialOffersFragment(f);
  }

  @Override
  public void inject(UserInfoFragment f) {
    injectUserInfoFragment(f);
  }

  @Override
  public void inject(UserpicSelectionFragment f) {
    injectUserpicSelectionFragment(f);
  }

  @Override
  public void inject(GeolocationFragment f) {
    injectGeolocationFragment(f);
  }

  /**
   * MapFragment has no presenter binding of its own; it is given the cached geolocation presenter,
   * the same object GeolocationFragment gets.
   */
  @Override
  public void inject(MapFragment f) {
    injectMapFragment(f);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SecurityDialogFragment f) {
    injectSecurityDialogFragment(f);
  }

  @Override
  public void inject(CardsFragment f) {
    injectCardsFragment(f);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(FeedbackFragment f) {
    injectFeedbackFragment(f);
  }

  @Override
  public void inject(P2PTransferFragment f) {
    injectP2PTransferFragment(f);
  }

  @Override
  public void inject(MessagesFragment f) {
    injectMessagesFragment(f);
  }

  @Override
  public void inject(GeolocationPaymentFragment f) {
    injectGeolocationPaymentFragment(f);
  }

  @Override
  public void inject(RefuelInfoFragment f) {
    injectRefuelInfoFragment(f);
  }

  @Override
  public void inject(Confirm3dsFragment f) {
    injectConfirm3dsFragment(f);
  }

  @Override
  public void inject(PhoneRefillFragment f) {
    injectPhoneRefillFragment(f);
  }

  @Override
  public void inject(OperationsFragment f) {
    injectOperationsFragment(f);
  }

  @Override
  public void inject(P2p3dsFragment f) {
    injectP2p3dsFragment(f);
  }

  @Override
  public void inject(BucketFragment f) {
    injectBucketFragment(f);
  }

  /**
   * Another per-call case: Confirm3ds2Fragment gets a new Confirm3ds2Presenter at each injection,
   * never a cached one.
   */
  @Override
  public void inject(Confirm3ds2Fragment f) {
    injectConfirm3ds2Fragment(f);
  }

  /**
   * The body is empty, so calling this sets nothing on the activity and creates no presenter.
   */
  @Override
  public void inject(MainActivity activity) {
  }

  /**
   * This is the pattern of the cached helpers: fetch from the DoubleCheck provider, hand the
   * object to the fragment's members injector, and return the same fragment. For example, the
   * first LoginFragment injected triggers ActivityModule's login method; a second LoginFragment,
   * or the same one injected again, gets the object cached by that first call.
   */
  @SuppressWarnings("unchecked")
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private PhoneVerificationFragment injectPhoneVerificationFragment(
      PhoneVerificationFragment instance) {
    PhoneVerificationFragment_MembersInjector.injectMPresenter(instance, providePhoneVerificationPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    SignUpFragment_MembersInjector.injectMPresenter(instance, provideSignUpPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private SecureSetupFragment injectSecureSetupFragment(SecureSetupFragment instance) {
    SecureSetupFragment_MembersInjector.injectMPresenter(instance, provideSecureSetupPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMPresenter(instance, provideHomePresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private AmicCardFragment injectAmicCardFragment(AmicCardFragment instance) {
    AmicCardFragment_MembersInjector.injectMPresenter(instance, provideAmicCardPresenterProvider.get());
    return instance;
  }

  /**
   * Unlike its neighbours, this helper calls adPresenterOfAdMvpView. Two RefuelFragment injections
   * therefore produce two different AdPresenter objects and two requests to the network module for
   * a Retrofit.
   */
  @SuppressWarnings("unchecked")
  private RefuelFragment injectRefuelFragment(RefuelFragment instance) {
    RefuelFragment_MembersInjector.injectMPresenter(instance, adPresenterOfAdMvpView());
    return instance;
  }

  /**
   * QrPaymentFragment sits beside RefuelFragment yet takes the cached binding, so all
   * QrPaymentFragment injections in one component share one presenter.
   */
  @SuppressWarnings("unchecked")
  private QrPaymentFragment injectQrPaymentFragment(QrPaymentFragment instance) {
    QrPaymentFragment_MembersInjector.injectMPresenter(instance, provideQrPaymentPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private NativeP2PTransferFragment injectNativeP2PTransferFragment(
      NativeP2PTransferFragment instance) {
    NativeP2PTransferFragment_MembersInjector.injectMPresenter(instance, providenativeP2PTransferPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private NewsSpecialOffersFragment injectNewsSpecialOffersFragment(
      NewsSpecialOffersFragment instance) {
    NewsSpecialOffersFragment_MembersInjector.injectMPresenter(instance, provideNewsSpecialOffersPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private UserInfoFragment injectUserInfoFragment(UserInfoFragment instance) {
    UserInfoFragment_MembersInjector.injectMPresenter(instance, provideUserInfoPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private UserpicSelectionFragment injectUserpicSelectionFragment(UserpicSelectionFragment instance) {
    UserpicSelectionFragment_MembersInjector.injectMPresenter(instance, provideUserpicSelectionPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private GeolocationFragment injectGeolocationFragment(GeolocationFragment instance) {
    GeolocationFragment_MembersInjector.injectMPresenter(instance, provideGeolocationPresenterProvider.get());
    return instance;
  }

  /**
   * Reads the geolocation provider rather than one of its own, so any state held by that presenter
   * is visible to both the map and geolocation fragments within one component.
   */
  @SuppressWarnings("unchecked")
  private MapFragment injectMapFragment(MapFragment instance) {
    MapFragment_MembersInjector.injectMPresenter(instance, provideGeolocationPresenterProvider.get());
    return instance;
  }

  /**
   * A SecurityDialogFragment shown later in the same component's life still receives the presenter
   * cached when the first one was injected.
   */
  @SuppressWarnings("unchecked")
  private SecurityDialogFragment injectSecurityDialogFragment(SecurityDialogFragment instance) {
    SecurityDialogFragment_MembersInjector.injectMPresenter(instance, provideSecurityDialogPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private CardsFragment injectCardsFragment(CardsFragment instance) {
    CardsFragment_MembersInjector.injectMPresenter(instance, provideCardsPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    FeedbackFragment_MembersInjector.injectMPresenter(instance, provideFeedbackPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private P2PTransferFragment injectP2PTransferFragment(P2PTransferFragment instance) {
    P2PTransferFragment_MembersInjector.injectMPresenter(instance, provideP2PTransferPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
    MessagesFragment_MembersInjector.injectMPresenter(instance, provideMessagesPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private GeolocationPaymentFragment injectGeolocationPaymentFragment(
      GeolocationPaymentFragment instance) {
    GeolocationPaymentFragment_MembersInjector.injectMPresenter(instance, provideGeolocationPaymentPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private RefuelInfoFragment injectRefuelInfoFragment(RefuelInfoFragment instance) {
    RefuelInfoFragment_MembersInjector.injectMPresenter(instance, provideRefuelInfoPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private Confirm3dsFragment injectConfirm3dsFragment(Confirm3dsFragment instance) {
    Confirm3dsFragment_MembersInjector.injectMPresenter(instance, provideConfirm3dsPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private PhoneRefillFragment injectPhoneRefillFragment(PhoneRefillFragment instance) {
    PhoneRefillFragment_MembersInjector.injectMPresenter(instance, providePhoneRefillPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private OperationsFragment injectOperationsFragment(OperationsFragment instance) {
    OperationsFragment_MembersInjector.injectMPresenter(instance, provideOperationsPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private P2p3dsFragment injectP2p3dsFragment(P2p3dsFragment instance) {
    P2p3dsFragment_MembersInjector.injectMPresenter(instance, provideP2p3dsPresenterProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private BucketFragment injectBucketFragment(BucketFragment instance) {
    BucketFragment_MembersInjector.injectMPresenter(instance, provideBucketPresenterProvider.get());
    return instance;
  }

  /**
   * This helper differs from the rest in two ways. It calls the members injector's injectPresenter
   * rather than injectMPresenter, and it builds the presenter anew on every call instead of
   * reading a provider.
   */
  @SuppressWarnings("unchecked")
  private Confirm3ds2Fragment injectConfirm3ds2Fragment(Confirm3ds2Fragment instance) {
    Confirm3ds2Fragment_MembersInjector.injectPresenter(instance, confirm3ds2PresenterOfConfirm3ds2MvpView());
    return instance;
  }

  /**
   * Collects the three inputs the component needs. The setters may be called in any order, a
   * repeated call overwrites the earlier value, and none of them accepts null.
   */
  public static final class Builder {
    /**
     * Each field stays null until its setter is called; build checks all three before constructing
     * the component.
     */
    private ActivityModule activityModule;

    private NetworkModule networkModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once, so a null module is reported at this
     * setter call rather than later at build.
     */
    public Builder activityModule(ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder networkModule(NetworkModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    /**
     * Required by build just as the two modules are; a builder without it cannot produce a
     * component.
     */
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Each requirement check throws IllegalStateException for the first unset input, checked in
     * the order ActivityModule, NetworkModule, AppComponent. For example, a builder given only the
     * two modules fails on AppComponent.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Reached only when all three inputs are non-null. build may be called more than once, and
      // each call yields a separate component with its own cached presenters.
      return new DaggerActivityComponent(activityModule, networkModule, appComponent);
    }
  }
}
