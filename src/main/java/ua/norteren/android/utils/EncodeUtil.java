package ua.norteren.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the "encrypted" field of the code requests (checkIsUser, registrationPrepare).
 *
 * encrypted = Base64 (android.util.Base64.NO_WRAP, standard alphabet with padding) of
 * HMAC-SHA256(key = UTF-8 bytes of KEY, message = UTF-8 bytes of date + phone), where date is
 * the "date" field sent with it ("yyyy-MM-dd HH:mm:ss") and phone is the number with its leading
 * "+" (e.g. "+380501234567"), joined with nothing between them. The server recomputes it from the
 * same date and phone.
 */
public class EncodeUtil {

    private static final String KEY = "ua.norteren.android";
    private static final String ALGORITHM = "HmacSHA256";

    public String encrypt(String date, String phone) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            byte[] hash = mac.doFinal((date + phone).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
