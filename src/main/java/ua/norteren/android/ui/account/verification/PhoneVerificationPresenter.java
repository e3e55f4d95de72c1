/*
 * Runs phone verification as a chain of AmicAPI calls, each subscribed on the io scheduler with
 * results observed on the main thread. otpRequest first checks the number as an existing user; a
 * "wrong_credentials" error switches to new-client preparation, and either success stores a
 * challenge id. continueRegistration then verifies the code by registering or authenticating,
 * stores the session token, registers push, registers in the club and loads account details to
 * pick the next screen. mChallengeId, isNewUser and isNgClubRegistered, plus the SessionManager
 * singleton, carry state between steps; reset clears all of it and the view.
 */
package ua.norteren.android.ui.account.verification;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.melvirex.android.pushsdkandroid.PushSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;
import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.network.DeviceInfo;
import ua.norteren.android.network.EncryptedRequest;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.network.account.ContractProviderRegReq;
import ua.norteren.android.network.account.RegistrationExecuteRequest;
import ua.norteren.android.network.account.RegistrationPrepareRequest;
import ua.norteren.android.network.account.RegistrationPrepareResponse;
import ua.norteren.android.network.fcm.FcmRegistrationRequest;
import ua.norteren.android.network.state.ConnectionReceiver;
import ua.norteren.android.ui.base.BasePresenter;
import ua.norteren.android.utils.EncodeUtil;
import ua.norteren.android.utils.TextFormatManager;

public class PhoneVerificationPresenter<V extends PhoneVerificationMvpView>
        extends BasePresenter<V> implements PhoneVerificationMvpPresenter<V> {

    /**
     * Starts true, and reset sets it back to true; only a successful existing-user check sets it
     * false. processOtp reads it to choose between registrationExecute and authenticate.
     */
    private boolean isNewUser = true;
    /**
     * Set once club registration succeeds, so a repeated continueRegistration skips straight to
     * loading account details.
     */
    private boolean isNgClubRegistered = false;
    /**
     * Challenge returned by a preparation call and sent back with the code. reset sets it to "",
     * and processError sets it to null.
     */
    private String mChallengeId;

    @Inject
    public PhoneVerificationPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void otpRequest(String phoneNumber) {
        // Clears any token, challenge and flags left from an earlier attempt before starting a new
        // request.
        reset();

        SessionManager.getInstance().setPhoneNumber(phoneNumber);

        String today = getCurrentDate();
        AmicAPI service = getRetrofit().create(AmicAPI.class);
        // %2B is the URL-encoded plus sign, so the path carries "+" followed by the stored digits.
        // The body pairs a timestamp with the phone encrypted under that same timestamp.
        service.checkIsUser("%2B" + SessionManager.getInstance().getPhoneNumber(),
                new EncryptedRequest(new EncodeUtil().encrypt(today, getPhoneNumber()) , today))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            processRegistrationPrepareResponse(response);
                            // Runs after the response is handled; on failure isNewUser stays true
                            // from reset.
                            isNewUser = false;
                        },
                        e -> processError((Throwable) e));
    }

    private String getCurrentDate() {
        try {
            // Produces text such as "yyyy-MM-dd HH:mm:ss" in the device's default zone; each
            // caller uses one value both as the date field and as the encryption input.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date currentDate = new Date();

            return  dateFormat.format(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String getPhoneNumber(){
        // Session phone digits with "+" prepended, e.g. "123" becomes "+123".
        return "+" + SessionManager.getInstance().getPhoneNumber();
    }

    /**
     * Reached only from processError on "wrong_credentials". isNewUser is still true, so the later
     * code goes through registrationExecute.
     */
    private void otpRequestNewClient(){
        AmicAPI service = getRetrofit().create(AmicAPI.class);
        service.registrationPrepare(getRegistrationRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processRegistrationPrepareResponse,
                        e -> processError((Throwable) e));
    }

    private RegistrationPrepareRequest getRegistrationRequest() {
        // The login comes from addPlusPhoneNumber, while the date and the encrypted value share a
        // single timestamp.
        String login = TextFormatManager.addPlusPhoneNumber(SessionManager.getInstance().getPhoneNumber());
        String today = getCurrentDate();
        String encrypted = new EncodeUtil().encrypt(today, getPhoneNumber());
        RegistrationPrepareRequest req = new RegistrationPrepareRequest(login);
        req.setDate(today);
        req.setEncrypted(encrypted);
        return req;
    }

    @Override
    public void continueRegistration(String otp, boolean hasCard) {
        if (!SessionManager.getInstance().isSessionActive()) {
            processOtp(otp, hasCard);
        } else if(isNgClubRegistered){
            checkIsNewUser();
        } else {
            registerMobilePush();
        }
    }

    /**
     * Builds one request for both branches. Only new users also get a login and the clientHasCard
     * attribute, e.g. hasCard=true gives "true".
     */
    private void processOtp(String otp, boolean hasCard) {
        RegistrationExecuteRequest request = new RegistrationExecuteRequest();
        request.setChallenge(mChallengeId);
        request.setAuthValue(otp);
        request.setDeviceDescription(SessionManager.getInstance().getDeviceInfoString());
        if (isNewUser) {
            request.setLogin(TextFormatManager.addPlusPhoneNumber(SessionManager.getInstance().getPhoneNumber()));
            List<Attribute> attributes = new ArrayList<>();
            attributes.add(new Attribute("clientHasCard", String.valueOf(hasCard)));
            request.setAttributes(attributes);

            AmicAPI service = getRetrofit().create(AmicAPI.class);
            // The device fingerprint needs the view's context, so a view must be attached here.
            service.registrationExecute(AppConstants.getDeviceFingerprint(getMvpView().getContext()), request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.isSuccessful()) {
                            // The new session token comes from the Authorization header, and
                            // session attributes fall back to an empty list when there is no body.
                            String token = response.headers().get("Authorization");
                            SessionManager.getInstance().setSessionToken(token)
                                    .setEmailConfirmed(response.body() != null
                                            ? response.body().getSessionAttributes()
                                            : new ArrayList<>());
                            registerMobilePush();
                        } else {
                            // Clears session and challenge first and returns the view to
                            // requesting a code, then shows the message.
                            reset();
                            String errorCode = ServerErrorManager.getErrorKey(getRetrofit(), response.errorBody());
                            // This server key gets its own message; every other failure key shows
                            // a general error and triggers a network check.
                            if(errorCode.equals("invalid_user_registration_parameters")){
                                if (getMvpView() != null) {
                                    ((PhoneVerificationMvpView) getMvpView()).showMessage(R.string.server_error_have_card);
                                }
                            } else {
                                if (getMvpView() != null) {
                                    ((PhoneVerificationMvpView) getMvpView()).showMessage(R.string.error_general_error);
                                }
                                ConnectionReceiver.checkNetworkConnection();
                            }
                        }
                    }, this::processError);
        } else {
            AmicAPI service = getRetrofit().create(AmicAPI.class);
            service.authenticate(AppConstants.getDeviceFingerprint(getMvpView().getContext()), request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Success here also requires an empty error body; any other response
                        // reports a general error without resetting state.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            String token = response.headers().get("Authorization");
                            SessionManager.getInstance().setSessionToken(token)
                                    .setEmailConfirmed(response.body() != null
                                            ? response.body().getSessionAttributes()
                                            : new ArrayList<>());
                            registerMobilePush();
                        } else {
                            ((PhoneVerificationMvpView) getMvpView()).onError(R.string.error_general_error);
                            ConnectionReceiver.checkNetworkConnection();
                        }
                    }, this::processError);
        }
    }

    private void registerMobilePush() {
        // Push registration runs only with a non-empty push token; otherwise the chain goes
        // straight to club registration.
        String pushToken = SessionManager.getInstance().getPushToken();
        if(pushToken != null && !pushToken.isEmpty()) {

            DeviceInfo di = SessionManager.getInstance().getDeviceInfo();
            FcmRegistrationRequest req = new FcmRegistrationRequest(SessionManager.getInstance().getPushToken(),
                    di.getOsType(), di.getOsVersion());
            AmicAPI service = getRetrofit().create(AmicAPI.class);
            service.registerFcm(SessionManager.getInstance().getToken(), req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Records whether the server accepted the push token, and continues the
                        // chain whether or not it did.
                        SessionManager.getInstance().setPushTokenRegistered(response.isSuccessful());
                        registerPushSdk();
                        registerNgClub();
                    }, this::processError);
        } else {
            registerNgClub();
        }
    }

    private void registerPushSdk(){
        // Registers this device with the push SDK under the session phone and push token, using
        // debug-level logging.
        PushSDK pushSDK = new PushSDK(NorteRenApplication.getAppComponent().context(), "https://push.hyber.im/api/3.0/",
                    PushSDK.LogLevels.PUSHSDK_LOG_LEVEL_DEBUG);

        pushSDK.registerNewDevice("YOUR_PUSH_APP_ID",
                "YOUR_APP_CERTIFICATE_FINGERPRINT",
                SessionManager.getInstance().getPhoneNumber(), "YOUR_PUSH_PASSWORD", SessionManager.getInstance().getPushToken());
        pushSDK.updateRegistration();
    }

    private void registerNgClub(){
        ContractProviderRegReq req = new ContractProviderRegReq();
        // Sends an empty attribute list, authorised with the session token stored by processOtp.
        req.setAttributes(new ArrayList<>());

        AmicAPI service = getRetrofit().create(AmicAPI.class);
        service.registerInNgClub(SessionManager.getInstance().getToken(), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A body counts as success. Its Authorization header replaces the session
                    // token before account details are loaded. If neither a body nor an error body
                    // is present, nothing further happens.
                    if(response.body() != null) {
                        isNgClubRegistered = true;
                        String token = response.headers().get("Authorization");
                        SessionManager.getInstance().setSessionToken(token).setEmailConfirmed(response.body().getSessionAttributes());
                        checkIsNewUser();
                    } else if (response.errorBody() != null) {
                        String error = ServerErrorManager.getErrorKey(getRetrofit(), response.errorBody());
                        // No club client exists yet, so sign-up opens with fromNgClub=true.
                        if(error.equals("client_not_found")) {
                            ((PhoneVerificationMvpView) getMvpView()).openNextFragment(false, true);
                        } else {
                            ((PhoneVerificationMvpView) getMvpView()).onError(R.string.error_general_error);
                            ConnectionReceiver.checkNetworkConnection();
                        }
                    }
                }, this::processError);
    }

    /**
     * Loads club account details and saves them, then account.isClient() picks secure setup or
     * sign-up. If the view has detached, nothing is saved or opened.
     */
    private void checkIsNewUser(){
        AmicAPI service = getRetrofit().create(AmicAPI.class);
        service.getNgClubDetailed(SessionManager.getInstance().getToken(),SessionManager.getInstance().getPhoneNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    if (getMvpView() != null) {
                        SessionManager.getInstance().saveAccountInfo(account);
                        ((PhoneVerificationMvpView) getMvpView()).openNextFragment(account.isClient(),false);
                    }
                }, this::processError);
    }

    @Override
    public void processError(Throwable throwable) {
        super.processError(throwable);
        mChallengeId = null;
        if (throwable instanceof HttpException) {
            try {
                String error = ServerErrorManager.getErrorKey(getRetrofit(), ((HttpException) throwable).response().errorBody());
                switch (error) {
                    // No reset here, so the phone and view state stay while new-client preparation
                    // runs, whichever request returned this key.
                    case "wrong_credentials":
                        // not an existing user: request a code for a new client instead
                        otpRequestNewClient();
                        break;
                    // Resets and reports the error. setOtpSuccessfullySend(false) is not called,
                    // because the view reset has already cleared the sent flag.
                    case "code_attempts_exceeded":
                        reset();
                        if (getMvpView() != null) {
                            ServerErrorManager.handleError(getMvpView(), getRetrofit(), throwable);
                        }
                        break;
                    default:
                        reset();
                        if (getMvpView() != null) {
                            ((PhoneVerificationMvpView) getMvpView()).setOtpSuccessfullySend(false);
                            ServerErrorManager.handleError(getMvpView(), getRetrofit(), throwable);
                        }
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Non-HTTP failures, such as network errors, get the same handling as unknown server
            // keys.
            reset();
            if (getMvpView() != null) {
                ((PhoneVerificationMvpView) getMvpView()).setOtpSuccessfullySend(false);
                ServerErrorManager.handleError(getMvpView(), getRetrofit(), throwable);
            }
        }
    }

    /**
     * Returns the presenter, the session and the view to their start state. The session token
     * becomes "" and the saved account is cleared.
     */
    private void reset() {
        mChallengeId = "";
        isNewUser = true;
        isNgClubRegistered = false;
        SessionManager.getInstance().setSessionToken("");
        SessionManager.getInstance().saveAccountInfo(null);
        if (getMvpView() != null) {
            ((PhoneVerificationMvpView) getMvpView()).reset();
        }
    }

    /**
     * Only a successful preparation sets a challenge. The view is told a code was sent when
     * attached, but the challenge is stored either way.
     */
    private void processRegistrationPrepareResponse(RegistrationPrepareResponse response) {
        if (getMvpView() != null) {
            ((PhoneVerificationMvpView) getMvpView()).setOtpSuccessfullySend(true);
        }
        mChallengeId = response.getChallengeId();
    }
}
