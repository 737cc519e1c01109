/*
 * Hashes text with SHA-256 and returns the digest as lowercase hex, two characters per byte.
 */
package app.logging.report;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Sha256Kt {

   private static final String hashString(String input, String algorithm) {
      try {
         MessageDigest digest = MessageDigest.getInstance(algorithm);
         byte[] hashBytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));
         String hexString = "";
         for (byte b : hashBytes) {
            // %02x pads every byte to two digits, so byte 0x0a becomes "0a" and a SHA-256 result
            // is always 64 characters.
            hexString += String.format("%02x", b);
         }
         return hexString;
      } catch (Throwable throwable) {
         // Rethrows the original exception unchanged; the RuntimeException return type only lets
         // this line be written as a throw.
         throw sneakyThrow(throwable);
      }
   }

   public static final String sha256(String text) {
      return hashString(text, "SHA-256");
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
