/*
 * Keeps a string, number or character array only as bytes encrypted by a Cipher2, and can wipe
 * them through Destroyable. The static factories encode the value with FraudScore and hand the
 * bytes to AnalysesEntry.create; the constructor encrypts them at once and keeps the cipher.
 * decrypt reverses both steps, and destroy zeroes and drops the ciphertext and the cipher. Once
 * the cipher is gone, isDestroyed reports true and decrypt reaches the IllegalStateException.
 * Instance methods are synchronized, but the static counters they change are not guarded.
 */
package com.talradex.internal;

import java.util.Arrays;
import java.util.Objects;

import javax.security.auth.Destroyable;

public final class ScoredEntry implements Destroyable {

    // Counters updated on every path to obscure the control flow.
    private static int flowState;
    private static int flowSeed = 1;
    private byte[] encrypted;
    private Cipher2 cipher;


    public ScoredEntry(byte[] bs, Cipher2 cipher2Impl) {
        // A null cipher is rejected before any encryption; bs itself is not stored, only what
        // encrypt returns.
        if (cipher2Impl == null) {
            throw new IllegalArgumentException(decodeString("").intern());
        } else {
            this.encrypted = cipher2Impl.encrypt(bs);
            this.cipher = cipher2Impl;
        }
    }

    public static ScoredEntry fromLong(long value) {
        flowState = (flowSeed + 11) % 128;
        // The number is written in decimal first, e.g. 42 becomes "42", so fromLong matches
        // fromString of the same text.
        ScoredEntry entry = AnalysesEntry.create(FraudScore.encode(String.valueOf(value)));
        int check = flowSeed + 79;
        flowState = check % 128;
        if (check % 2 == 0) {
            return entry;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    public static ScoredEntry fromString(String str) {
        flowSeed = (flowState + 107) % 128;
        ScoredEntry entry = AnalysesEntry.create(FraudScore.encode(str));
        int check = flowState + 39;
        flowSeed = check % 128;
        if (check % 2 != 0) {
            return entry;
        }
        throw null;
    }

    public static ScoredEntry fromChars(char... chars) {
        flowSeed = (flowState + 83) % 128;
        // Encodes the characters straight from the array, without building a String.
        byte[] encoded = FraudScore.encodeChars(chars);
        if ((flowSeed % 2 == 0 ? '?' : '9') != '9') {
            AnalysesEntry.create(encoded);
            Objects.requireNonNull(null);
            throw null;
        } else {
            return AnalysesEntry.create(encoded);
        }
    }

    // Decodes two characters at a time; the first decoded character holds the length.
    private static String decodeString(String data) {
        char[] source;
        if ((data != null ? '7' : 'R') != 'R') {
            flowSeed = (flowState + 49) % 128;
            int parity = flowSeed % 2 == 0 ? 1 : 0;
            source = data.toCharArray();
            if (parity == 1) {
                // Deliberately throws ArithmeticException on this path.
                int fault = 17 / 0;
            }
            flowState = (flowSeed + 51) % 128;
        } else {
            source = null;
        }
        char[] result = new char[source.length];
        int i = 0;
        char[] pair = new char[2];
        while (true) {
            if (i >= source.length) {
                break;
            }
            flowState = (flowSeed + 47) % 128;
            pair[0] = source[i];
            int next = i + 1;
            pair[1] = source[next];
            // The keys are passed in the order B, C, A, D.
            PairCipher.decodePair(pair, keyB, keyC, keyA, keyD);
            result[i] = pair[0];
            result[next] = pair[1];
            i += 2;
        }
        return new String(result, 1, result[0]);
    }

    /**
     * Static, so every call to decodeString uses the same four keys.
     */
    private static char keyA = 43439;
    private static char keyB = 11628;
    private static char keyC = 2061;
    private static char keyD = 10205;

    @Override
    public final synchronized void destroy() {
        flowState = (flowSeed + 61) % 128;
        boolean z = this.encrypted == null;
        if (!z) {
            // Zeroes the ciphertext in place before dropping the reference, so its contents are
            // overwritten, not merely unreferenced.
            Arrays.fill(this.encrypted, (byte) 0);
            this.encrypted = null;
        }
        if ((this.cipher != null ? (char) 5 : (char) 7) == 5) {
            flowSeed = (flowState + 35) % 128;
            if (flowSeed % 2 == 0) {
                this.cipher = null;
                throw null;
            }

            // Clearing the cipher is what makes isDestroyed return true.
            this.cipher = null;
        }

        flowState = (flowSeed + 107) % 128;
        if (flowState % 2 == 0) {
            return;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    public final synchronized String decrypt() {
        flowSeed = (flowState + 45) % 128;

        if ((flowSeed % 2 == 0 ? (char) 4 : (char) 24) == 4) {
            isDestroyed();
            throw null;
        } else {
            if ((isDestroyed() ? '8' : 'd') != '8') {
                // Reverses the constructor: cipher.decrypt first, then FraudScore.decode turns the
                // bytes back into text.
                String text = FraudScore.decode(this.cipher.decrypt(this.encrypted));
                flowSeed = (flowState + 43) % 128;
                return text;
            } else {
                throw new IllegalStateException(decodeString("").intern());
            }
        }
    }

    @Override
    public final synchronized boolean isDestroyed() {
        // Destroyed state rests only on the cipher being null; the encrypted field is not checked.
        if (!((this.cipher == null ? 6 : '$') == '$')) {
            flowSeed = (flowState + 7) % 128;
            flowState = (flowSeed + 73) % 128;
            return true;
        } else {
            return false;
        }
    }
}
