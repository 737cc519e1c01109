/*
 * Captures the current time as a UTC ISO 8601 string with milliseconds, and derives a SHA-256 hex
 * signature from that string joined with a fixed salt.
 */
package app.logging.report;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SignedTimestamp {
   private static final String SALT = "SALT_PLACEHOLDER";
   private String dateString;

   /**
    * Must run before getDateString or getHash; until then dateString is null and the hash input
    * begins with "null".
    */
   public void createDateString() {
      Date gmtTime = new Date(System.currentTimeMillis());
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
      this.dateString = sdf.format(gmtTime);
   }

   public String getDateString() {
      return this.dateString;
   }

   public String getHash() {
      String input = this.dateString + SALT;
      String digest = "";

      try {
         MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
         byte[] fullHash = messageDigest.digest(input.getBytes("US-ASCII"));
         StringBuilder stringBuilder = new StringBuilder();

         for(byte b : fullHash) {
            // b & 255 maps a signed byte to 0..255, and a one-digit result such as "a" gets a
            // leading zero to become "0a".
            String s = Integer.toHexString(b & 255);
            if (s.length() == 1) {
               stringBuilder.append("0");
            }

            stringBuilder.append(s);
         }

         digest = stringBuilder.toString();
      } catch (Exception exception) {
         digest = "";
      }

      return digest;
   }
}
