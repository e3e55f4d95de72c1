/*
 * Encrypts and decrypts short strings with keys held in the Android keystore under a caller-chosen
 * alias, and hashes strings to SHA-256 hex. On API 23 and later it uses one AES/GCM secret key per
 * alias. Below that it uses an RSA key pair: the public key encrypts and the private key decrypts.
 * encryptText creates the key the first time an alias is used and keeps the ciphertext and IV in
 * the instance, so getIv must be read from the same instance after encryptText. decryptData needs
 * that IV on the AES path.
 */
package ua.norteren.android.security;

import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.security.auth.x500.X500Principal;

import ua.norteren.android.NorteRenApplication;

public class CryptoUtils {

    /**
     * Used below API 23, where this code stores an RSA key pair instead of an AES key.
     */
    private static final String TRANSFORMATION_PRE_M = "RSA/ECB/PKCS1Padding";

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    /**
     * GCM with no padding must match the block mode and padding fixed in generateSecretKey.
     * Otherwise the keystore refuses to initialize the cipher.
     */
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private static final String SHA_256 = "SHA-256";
    private static final String UTF_8 = "UTF-8";

    private static final String X500PrincipalNamePrefix = "CN=";
    private static final String KEY_ALGORITHM_RSA = "RSA";

    /**
     * Results of the most recent encryptText call on this instance. They stay null until it runs.
     */
    private byte[] encryption;
    private byte[] iv;

    private KeyStore keyStore;

    public CryptoUtils() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        initKeyStore();
    }

    private void initKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // The Android keystore must be loaded with a null parameter before its entries can be
        // read.
        keyStore.load(null);
    }

    public String decryptData(String alias, byte[] encryptedData, byte[] encryptionIv)
            throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, NoSuchPaddingException,
            InvalidKeyException, IOException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeySpecException {
        // The SDK test must pick the same transformation that encryptText used. Data encrypted on
        // one branch cannot be decrypted on the other.
        Cipher c = Cipher.getInstance(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? TRANSFORMATION : TRANSFORMATION_PRE_M);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses a 128-bit authentication tag and the IV produced during encryption. If the
            // ciphertext or IV differs from what encryptText produced, doFinal throws instead of
            // returning text.
            GCMParameterSpec spec = new GCMParameterSpec(128, encryptionIv);
            c.init(Cipher.DECRYPT_MODE, getSecretKey(alias), spec);
        } else c.init(Cipher.DECRYPT_MODE, getSecretKey(alias));
        // Decodes with UTF-8 to match encryptText's encoding.
        return new String(c.doFinal(encryptedData), UTF_8);
    }

    private Key getSecretKey(String alias) throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Expects a secret-key entry under the alias. If the alias is absent, getEntry returns
            // null and this line throws NullPointerException.
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null)).getSecretKey();
        } else return keyStore.getKey(alias, null);
    }

    public byte[] encryptText(final String alias, final String textToEncrypt) throws NoSuchAlgorithmException,
            NoSuchProviderException, NoSuchPaddingException, InvalidKeyException,
            IOException, InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException, KeyStoreException, InvalidKeySpecException {
        Cipher cipher = Cipher.getInstance(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? TRANSFORMATION : TRANSFORMATION_PRE_M);
        Key secret;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The AES key is generated only if the alias is absent, so later calls reuse the same
            // key. decryptData uses whatever key the alias holds at the time it runs.
            if (keyStore.containsAlias(alias)) {
                try {
                    secret = getSecretKey(alias);
                } catch (UnrecoverableEntryException e) {
                    // Wraps the failure so that encryptText does not have to declare
                    // UnrecoverableEntryException.
                    throw new KeyStoreException(e);
                }
            } else secret = generateSecretKey(alias);
            // No IV is passed, so the keystore cipher generates a fresh random IV for each
            // encryption, which getIV then reads.
            cipher.init(Cipher.ENCRYPT_MODE, secret);
        } else {
            // Creates the RSA pair only when the alias is not yet in the keystore.
            generateKeyPair(alias);
            PublicKey publicKey = keyStore.getCertificate(alias).getPublicKey();
            KeyFactory keyFactory = KeyFactory.getInstance(publicKey.getAlgorithm());
            X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKey.getEncoded());
            // Rebuilds the public key from its X.509 encoding, giving a key object from the
            // default provider rather than one bound to the keystore.
            PublicKey publicKeyFromFactory = keyFactory.generatePublic(spec);
            cipher.init(Cipher.ENCRYPT_MODE, publicKeyFromFactory);
        }
        // On the RSA/ECB path there is no IV, so this is null; callers must handle a null IV.
        this.iv = cipher.getIV();
        encryption = cipher.doFinal(textToEncrypt.getBytes(StandardCharsets.UTF_8));
        return encryption;
    }

    private Key generateSecretKey(final String keyName) throws NoSuchAlgorithmException,
            NoSuchProviderException, InvalidAlgorithmParameterException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);

            keyGenerator.init(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());

            return keyGenerator.generateKey();
        } else {
            // Fills the static keyPairGenerator used below, or fails if the keystore provider has
            // no RSA generator.
            if (!getKeyPairGenerator()) throw new NoSuchAlgorithmException();
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The self-signed certificate is valid from now until 99 years from now.
            end.add(Calendar.YEAR, 99);
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(NorteRenApplication.getAppComponent().context())
                    .setAlias(keyName)
                    .setSubject(new X500Principal(X500PrincipalNamePrefix + keyName))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .setKeySize(2048)
                    .build();
            keyPairGenerator.initialize(spec);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            // The private half stays inside the keystore under keyName. Only the public key is
            // returned.
            return keyPair.getPublic();
        }
    }

    byte[] getEncryption() {
        return encryption;
    }

    public byte[] getIv() {
        return iv;
    }

    @NonNull
    private static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF turns the signed byte into 0..255, so -1 becomes "ff". A single
            // digit gets a leading zero, so 10 becomes "0a", which keeps the output at two
            // characters per byte.
            String hexValue = Integer.toHexString(0xFF & aByte);
            if (hexValue.length() == 1)
                hexString.append('0');
            hexString.append(hexValue);
        }
        return hexString.toString();
    }

    public static String getHashValue(String value) {
        // Returned unchanged as an empty string if SHA-256 is unavailable. A null value throws
        // NullPointerException at the getBytes call.
        String text = "";

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(SHA_256);
            byte[] digest = messageDigest.digest(value.getBytes(Charset.forName(UTF_8)));
            text = toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Static, so all instances share it. It is set only by getKeyPairGenerator, just before use.
     */
    private static KeyPairGenerator keyPairGenerator = null;

    private static boolean getKeyPairGenerator() {
        try {
            keyPairGenerator = KeyPairGenerator.getInstance(KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
            return true;
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Exceptions are printed and swallowed, so a failed key generation shows up only later, when
     * encryptText reads the certificate for the alias.
     */
    private void generateKeyPair(String alias) {
        try {
            if (!keyStore.containsAlias(alias)) {
                generateSecretKey(alias);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
