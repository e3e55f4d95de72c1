/*
 * Declares the backend calls as a Retrofit interface, and each method returns an RxJava 2
 * Observable. Retrofit builds each request from the annotations and sends it only when the
 * Observable is subscribed. Methods without an AUTH parameter send no session token, so the
 * version, ad, user check, registration, sign-in, default refuel and station calls need none. With
 * a plain Observable<T>, a non-2xx status arrives as an error. Observable<Response<T>> emits every
 * status, so the caller can branch on it.
 */
package ua.norteren.android.api;

import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import ua.norteren.android.network.EncryptedRequest;
import ua.norteren.android.network.PaymentStatusResponse;
import ua.norteren.android.network.account.ContractProviderRegReq;
import ua.norteren.android.network.account.ContractProviderRegResp;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.account.NgClubChangeResponse;
import ua.norteren.android.network.account.RegistrationExecuteRequest;
import ua.norteren.android.network.account.RegistrationExecuteResponse;
import ua.norteren.android.network.account.RegistrationPrepareRequest;
import ua.norteren.android.network.account.RegistrationPrepareResponse;
import ua.norteren.android.network.ad.AdResponse;
import ua.norteren.android.network.cards.MasterpassCardsResponse;
import ua.norteren.android.network.fcm.FcmRegistrationRequest;
import ua.norteren.android.network.feedback.FeedbackRequest;
import ua.norteren.android.network.gasstation.GasStationItem;
import ua.norteren.android.network.operations.HistoryOperationItem;
import ua.norteren.android.network.p2p.P2pConfirmRequest;
import ua.norteren.android.network.p2p.P2pRequest;
import ua.norteren.android.network.p2p.P2pResponse;
import ua.norteren.android.network.p2p.SrcCard;
import ua.norteren.android.network.payment.Confirm3dsRequest;
import ua.norteren.android.network.payment.PhoneRefillRequest;
import ua.norteren.android.network.refuel.PaymentConfirmRequest;
import ua.norteren.android.network.refuel.PaymentConfirmResponse;
import ua.norteren.android.network.refuel.PaymentRequest;
import ua.norteren.android.network.refuel.PaymentResponse;
import ua.norteren.android.network.refuel.RefuelInfo;
import ua.norteren.android.network.version.VersionControlResponse;

/**
 * Backend REST API, relative to R.string.base_url. The session token is sent as the raw
 * Authorization header; calls whose callers read headers or the error body return Response.
 */
public interface AmicAPI {

    /**
     * Fields of an interface are implicitly public static final, so the annotations below can use
     * these names as compile-time constants.
     */
    String AUTH = "Authorization";
    /**
     * Only registrationExecute and authenticate send this header.
     */
    String DEVICE = "X-Device-Fingerprint";

    @GET("version")
    Observable<VersionControlResponse> checkApplicationVersion();

    @GET("ad")
    Observable<AdResponse> getAd();

    /** phone comes already encoded ("%2B" + digits). */
    @POST("users/{phone}/check")
    Observable<RegistrationPrepareResponse> checkIsUser(@Path(value = "phone", encoded = true) String phone,
                                                        @Body EncryptedRequest request);

    /**
     * Sends no header at all. Unlike registrationExecute, it takes no device fingerprint.
     */
    @POST("registration/prepare")
    Observable<RegistrationPrepareResponse> registrationPrepare(@Body RegistrationPrepareRequest request);

    /**
     * registrationExecute and authenticate send the same request type with the DEVICE header and
     * differ only in path, so a change to RegistrationExecuteRequest affects both.
     */
    @POST("registration/execute")
    Observable<Response<RegistrationExecuteResponse>> registrationExecute(@Header(DEVICE) String deviceFingerprint,
                                                                          @Body RegistrationExecuteRequest request);

    @POST("auth")
    Observable<Response<RegistrationExecuteResponse>> authenticate(@Header(DEVICE) String deviceFingerprint,
                                                                   @Body RegistrationExecuteRequest request);

    /**
     * With the body type Void, no response body is converted, so success or failure can be read
     * only from the status.
     */
    @POST("push/register")
    Observable<Response<Void>> registerFcm(@Header(AUTH) String token, @Body FcmRegistrationRequest request);

    /**
     * Shares both ContractProviderRegReq and ContractProviderRegResp with registerInMasterpass, so
     * a change to either model affects both registrations.
     */
    @POST("ngclub/register")
    Observable<Response<ContractProviderRegResp>> registerInNgClub(@Header(AUTH) String token,
                                                                  @Body ContractProviderRegReq request);

    @GET("ngclub/{phone}")
    Observable<NgClubAccount> getNgClubDetailed(@Header(AUTH) String token, @Path("phone") String phone);

    /**
     * The PUT sends back the same NgClubAccount type that the GET above returns.
     */
    @PUT("ngclub/{phone}")
    Observable<NgClubChangeResponse> changeNgClubSettings(@Header(AUTH) String token, @Path("phone") String phone,
                                                          @Body NgClubAccount account);

    @POST("email/request")
    Observable<RegistrationPrepareResponse> requestEmailConfirmation(@Header(AUTH) String token,
                                                                     @Query("email") String email);

    @POST("email/confirm")
    Observable<RegistrationExecuteResponse> confirmEmail(@Header(AUTH) String token,
                                                         @Body RegistrationExecuteRequest request);

    @POST("masterpass/register")
    Observable<Response<ContractProviderRegResp>> registerInMasterpass(@Header(AUTH) String token,
                                                                      @Body ContractProviderRegReq request);

    /**
     * The GET, POST and DELETE below all use the path masterpass/{phone}/cards, so only the HTTP
     * method decides which operation runs.
     */
    @GET("masterpass/{phone}/cards")
    Observable<Response<MasterpassCardsResponse>> getMasterpassContracts(@Header(AUTH) String token,
                                                                        @Path("phone") String phone);

    /**
     * The body is a raw JsonObject, so this interface fixes none of its field names and the caller
     * must build them.
     */
    @POST("masterpass/{phone}/cards")
    Observable<ContractProviderRegResp> addNewCard(@Header(AUTH) String token, @Path("phone") String phone,
                                                   @Body JsonObject body);

    @HTTP(method = "DELETE", path = "masterpass/{phone}/cards", hasBody = true)
    Observable<PaymentStatusResponse> deleteCard(@Header(AUTH) String token, @Path("phone") String phone,
                                                 @Body SrcCard card);

    /**
     * Needs no token. getFuelPrice below does need one, and it posts a RefuelInfo and gets the
     * same type back.
     */
    @GET("refuel/default")
    Observable<RefuelInfo> getDefaultRefuelInfo();

    @POST("refuel/price")
    Observable<RefuelInfo> getFuelPrice(@Header(AUTH) String token, @Body RefuelInfo refuelInfo);

    @GET("stations")
    Observable<List<GasStationItem>> getMapLocations();

    /**
     * Returns a list even though the path names a single station id.
     */
    @GET("stations/{azsId}")
    Observable<List<GasStationItem>> getGasStationInfo(@Path("azsId") String azsId);

    /**
     * Retrofit URL-encodes both path values here, unlike the encoded phone in checkIsUser.
     * fuelingPointNumber fills the {pump} segment.
     */
    @GET("stations/{azsId}/pumps/{pump}/nozzles")
    Observable<List<GasStationItem>> checkActiveNozzle(@Header(AUTH) String token, @Path("azsId") String azsId,
                                                       @Path("pump") String fuelingPointNumber);

    /**
     * paymentRequest and paymentExecute post the same PaymentRequest and return PaymentResponse,
     * and only the path tells them apart.
     */
    @POST("payments/request")
    Observable<PaymentResponse> paymentRequest(@Header(AUTH) String token, @Body PaymentRequest request);

    @POST("payments/execute")
    Observable<PaymentResponse> paymentExecute(@Header(AUTH) String token, @Body PaymentRequest request);

    /**
     * orderId goes into the path, while the confirmation data travels separately in the
     * PaymentConfirmRequest body.
     */
    @POST("payments/{orderId}/confirm")
    Observable<PaymentConfirmResponse> refuelConfirm(@Header(AUTH) String token, @Path("orderId") String orderId,
                                                     @Body PaymentConfirmRequest request);

    @POST("payments/3ds2/confirm")
    Observable<PaymentStatusResponse> confirmThreeDsTwo(@Header(AUTH) String token, @Body Confirm3dsRequest request);

    @POST("payments/phone")
    Observable<PaymentStatusResponse> phoneRefillRequest(@Header(AUTH) String token, @Body PhoneRefillRequest request);

    @POST("p2p/transfer")
    Observable<P2pResponse> p2pTransferRequest(@Header(AUTH) String token, @Body P2pRequest request);

    /**
     * Returns the same P2pResponse type as p2pTransferRequest, but takes its own P2pConfirmRequest
     * body.
     */
    @POST("p2p/confirm")
    Observable<P2pResponse> p2pTransferConfrim(@Header(AUTH) String token, @Body P2pConfirmRequest request);

    /** from and to as yyyyMMdd. */
    @GET("operations")
    Observable<List<HistoryOperationItem>> getFinancialOperations(@Header(AUTH) String token,
                                                                  @Query("from") String from,
                                                                  @Query("to") String to);

    /**
     * Returns the same PaymentStatusResponse as deleteCard, confirmThreeDsTwo and
     * phoneRefillRequest, so all four are read through one status model.
     */
    @POST("feedback")
    Observable<PaymentStatusResponse> feedbackRequest(@Header(AUTH) String token, @Body FeedbackRequest request);
}
