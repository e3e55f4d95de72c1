/*
 * Turns failures from Retrofit calls into messages for an MvpView. handleError sorts a Throwable
 * into HTTP, network or other failures. For HTTP failures, getErrorKey uses Retrofit's registered
 * converter to turn the error body into an ErrorResponse and passes its errorMessageKey to the
 * view. parseErrorKey separately maps such a key to localized text in one of three ways: a fixed
 * string resource, a "name|number" format resource, or a resource named after the key.
 */
package ua.norteren.android.network;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import ua.norteren.android.R;
import ua.norteren.android.network.account.ErrorResponse;
import ua.norteren.android.ui.base.MvpView;
import ua.norteren.android.utils.TextFormatManager;

public class ServerErrorManager {

    public static final String ERROR_KEY_USER_NOT_REGISTERED = "user_not_registered";
    public static final String ERROR_KEY_IO_INTEGRATION_ERROR = "io_integration_error";
    public static final String ERROR_KEY_CODE_ATTEMPTS_EXCEEDED = "code_attempts_exceeded";
    public static final String ERROR_KEY_INVALID_REGISTRATION_PARAMS = "invalid_user_registration_parameters";
    public static final String ERROR_KEY_CLIENT_NOT_FOUND = "client_not_found";
    public static final String ERROR_KEY_WRONG_CREDENTIALS = "wrong_credentials";

    /**
     * key must be non-null, since equals is called on it. The raw key is returned whenever no
     * mapping applies.
     */
    public static String parseErrorKey(Context context, String key) {
        String result = key;

        if (result.equals(ERROR_KEY_INVALID_REGISTRATION_PARAMS)) {
            result = context.getString(R.string.server_error_wrong_otp);
        } else if (result.equals(ERROR_KEY_CODE_ATTEMPTS_EXCEEDED)) {
            result = context.getString(R.string.server_error_code_attempts_exceeded);
        } else if (result.equals(ERROR_KEY_IO_INTEGRATION_ERROR)) {
            result = context.getString(R.string.server_error_load_fail);
        } else {
            // The pattern must match the whole key, so the key has no whitespace and ends in at
            // least one digit. For example, "limit|500" matches and splits into "limit" and "500",
            // and the result is resource server_error_limit formatted with
            // replaceNonDigits("500"). A matching key without "|" keeps the raw key and never
            // reaches the named-resource lookup below.
            Pattern attemptsExceeded = Pattern.compile("\\S+\\d+");
            Matcher matcher = attemptsExceeded.matcher(key);
            if (matcher.matches()) {
                String[] chars = key.split("\\|");
                if (chars.length > 1) {
                    String format = TextFormatManager.getStringResourceByName(context, "server_error_" + chars[0]);
                    String value = TextFormatManager.replaceNonDigits(chars[1]);
                    result = String.format(Locale.getDefault(), format, value);
                }
            } else {
                String resString = TextFormatManager.getStringResourceByName(context, "server_error_" + key);
                // A missing or empty resource leaves the raw key as the message.
                if (resString != null && !resString.isEmpty()) {
                    result = resString;
                }
            }
        }
        return result;
    }

    /**
     * If the error body cannot be converted, the view gets the general error text. An IOException
     * that is not an HttpException is reported as a connection problem.
     */
    public static void handleError(MvpView view, Retrofit retrofit, Throwable e) {
        if (e instanceof HttpException) {
            try {
                view.onError(getErrorKey(retrofit, ((HttpException) e).response().errorBody()));
            } catch (IOException ioException) {
                ioException.printStackTrace();
                view.onError(R.string.error_general_error);
            }
        } else if (e instanceof IOException) {
            view.onError(R.string.error_internet_connection);
        } else {
            view.onError(R.string.error_general_error);
        }
    }

    /**
     * Throws IOException when the body cannot be converted. The returned key is null if the body
     * has no errorMessageKey.
     */
    public static String getErrorKey(Retrofit retrofit, ResponseBody responseBody) throws IOException {
        Converter<ResponseBody, ErrorResponse> converter =
                retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
        return converter.convert(responseBody).getErrorMessageKey();
    }

    /**
     * Does the same conversion as getErrorKey, but a conversion failure is only logged and null is
     * returned, so callers must null-check.
     */
    public static ErrorResponse getErrorResponse(Retrofit retrofit, ResponseBody responseBody) {
        ErrorResponse errorResponse = null;
        try {
            Converter<ResponseBody, ErrorResponse> converter =
                    retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
            errorResponse = converter.convert(responseBody);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorResponse;
    }
}
