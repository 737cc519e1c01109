/*
 * Contract for PIN generation, validation, encryption and decryption, with PINs held in
 * StringBuffer.
 */
package app.security;

public interface PinCrypto {
    boolean isPinValid(StringBuffer pin);
    StringBuffer generatePin();
    byte[] encryptPin(StringBuffer pin);
    byte[] getIv();
    StringBuffer decryptPin(byte[] key, byte[] iv);
}
