package app.security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Generates the random 4-digit PINs used for fingerprint login and keeps them encrypted with an
 * AES key held in the Android key store. getIv returns the IV of the last encryptPin call.
 */
public class PinEncryptor implements PinCrypto {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String KEY_NAME = "pin_key";
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;
    private static final int PIN_LENGTH = 4;

    private final SecureRandom random = new SecureRandom();
    private byte[] iv;

    /**
     * Four digits, neither all the same nor running up or down by one, e.g. "1234" or "7777" fail.
     */
    @Override
    public boolean isPinValid(StringBuffer pin) {
        if (pin == null || pin.length() != PIN_LENGTH) {
            return false;
        }
        boolean same = true;
        boolean ascending = true;
        boolean descending = true;
        for (int i = 0; i < pin.length(); i++) {
            if (!Character.isDigit(pin.charAt(i))) {
                return false;
            }
            if (i > 0) {
                int step = pin.charAt(i) - pin.charAt(i - 1);
                same &= step == 0;
                ascending &= step == 1;
                descending &= step == -1;
            }
        }
        return !same && !ascending && !descending;
    }

    @Override
    public StringBuffer generatePin() {
        StringBuffer pin = new StringBuffer(PIN_LENGTH);
        for (int i = 0; i < PIN_LENGTH; i++) {
            pin.append(random.nextInt(10));
        }
        return pin;
    }

    /**
     * Returns null when the key store or cipher is unavailable.
     */
    @Override
    public byte[] encryptPin(StringBuffer pin) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            iv = cipher.getIV();
            return cipher.doFinal(pin.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public byte[] getIv() {
        return iv;
    }

    /**
     * Returns null when the data can't be decrypted, e.g. after the key was replaced.
     */
    @Override
    public StringBuffer decryptPin(byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new IvParameterSpec(iv));
            return new StringBuffer(new String(cipher.doFinal(key), "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    private SecretKey getKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
        if (key == null) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            key = keyGenerator.generateKey();
        }
        return key;
    }
}
