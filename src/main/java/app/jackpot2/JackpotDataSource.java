/*
 * Defines the jackpot figures that a dual-drop banner reads: phases, draw dates, ticket counts,
 * amounts and payout totals. It also covers amount formatting, image loading, link handling and
 * prisatia change listeners. JackpotDataDefaults holds static versions of the two countdown
 * methods, which take the data source as their first argument. setupWeeklyCountdown must run
 * first, because it writes the seconds left and the whole days left into the static
 * WeeklyCountdown state. Each tickWeeklyCountdown call then reads that state, counts down one
 * second and returns the text to show.
 */
package app.jackpot2;

import android.widget.ImageView;

import app.navigation.ImageLoader;

import com.calbeza.component.components.dualdrop_slider.JackpotClubPhase;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Jackpot data shown by the dual-drop banner: the community and weekly prisatia, payout totals and
 * the weekly countdown.
 */
public interface JackpotDataSource {

    /**
     * The callback registered through addOnPrisatiaChangedListener carries no data.
     */
    public interface PrisatiaListener {
        void onPrisatiaUpdated();
    }

    JackpotClubPhase getCommunityPhase();
    String getCommunityDrawDate();
    String getCommunityLastUpdated();
    int getCommunityTickets();
    Float getCommunityJackpotAmount();

    JackpotClubPhase getWeeklyPhase();
    String getWeeklyLastUpdated();
    int getWeeklyTickets();
    Float getWeeklyJackpotAmount();
    String getWeeklyDrawDate();

    Boolean isAbove1MillionPaidOut();
    Float totalAmountPaidOut();

    String formatAmount(Float amount);
    void loadImage(String url, ImageView upView, ImageLoader.ImageLoadCallback callback);
    void launchMoreDetailsLink(String link);
    void tagMoreDetailsLinkTapped();

    String tickWeeklyCountdown();

    /**
     * @param payoutDay 0 = sunday; 6 = Saturday
     * @param payoutHourGMT in GMT timezone, 0-24 i.e. 10 means 10 AM and 16 means 4 PM.
    */
    void setupWeeklyCountdown(int payoutDay,
                              int payoutHourGMT);

    public boolean isValid();

    void addOnPrisatiaChangedListener(JackpotDataSource.PrisatiaListener prisatiaListener);

    void removePrisatiaChangedListener(JackpotDataSource.PrisatiaListener prisatiaListener);

    final class JackpotDataDefaults {

        public static void setupWeeklyCountdown(JackpotDataSource $this, int payoutDay, int payoutHourGMT) {
            // Works in UTC so that payoutHourGMT applies directly. DAY_OF_WEEK is 1 for Sunday, so
            // subtracting 1 gives the same 0 = Sunday scale as payoutDay.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            int nowDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            int leftTillPayout = 0;

            WeeklyCountdown.INSTANCE.setCurrentTimestamp(calendar.getTimeInMillis());

            // Only the hour, minute and second are moved, so the date stays today and this marks
            // today's payout hour. Milliseconds keep their current value, and the integer division
            // below drops them.
            calendar.set(Calendar.HOUR_OF_DAY, payoutHourGMT);

            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            WeeklyCountdown.INSTANCE.setJackpotPayOutTimestamp(calendar.getTimeInMillis());

            // Seconds from now until today's payout hour; the value is negative once that hour has
            // passed.
            int leftInSeconds = (int)((WeeklyCountdown.INSTANCE.getJackpotPayOutTimestamp() - WeeklyCountdown.INSTANCE.getCurrentTimestamp()) / 1000);

            // Before today's payout hour, the day gap is payoutDay minus nowDay. For example,
            // Wednesday (3) at 12:00 with payout Friday (5) at 16 gives 14400 s and 2 days, shown
            // as "02d 04h".
            if (leftInSeconds > 0) {
                leftTillPayout = payoutDay - nowDay;
            }
            else {
                // After the hour, a week of seconds (7 × 1 × 1 × 86400 = 604800) is added and one
                // day fewer is counted. For example, at Wednesday 18:00 with payout Friday at 16:
                // −7200 + 604800 = 597600 s, whose within-day part is 79200 s = 22 h, and 5 − 3 −
                // 1 = 1 day, shown as "01d 22h".
                leftInSeconds += 7 * JackpotDataSource.WeeklyCountdown.A_DAY * JackpotDataSource.WeeklyCountdown.A_DAY * JackpotDataSource.WeeklyCountdown.DAY_IN_S;
                leftTillPayout = payoutDay - nowDay - JackpotDataSource.WeeklyCountdown.A_DAY;
            }

            WeeklyCountdown.INSTANCE.setDaysLeftTillPayout(leftTillPayout);

            // A payout day earlier in the week than today wraps by adding 7 (7 × 1 × 1). For
            // example, payout Monday (1) seen on Wednesday before the hour gives −2 + 7 = 5.
            if (WeeklyCountdown.INSTANCE.getDaysLeftTillPayout() < 0) {
                WeeklyCountdown.INSTANCE.setDaysLeftTillPayout(WeeklyCountdown.INSTANCE.getDaysLeftTillPayout() + 7 * JackpotDataSource.WeeklyCountdown.A_DAY * JackpotDataSource.WeeklyCountdown.A_DAY);
            }

            WeeklyCountdown.INSTANCE.setTimeInSeconds(leftInSeconds);
        }

        public static String tickWeeklyCountdown(JackpotDataSource $this) {
            // The displayed values come from the count before this tick's decrement
            int timeInSeconds = JackpotDataSource.WeeklyCountdown.INSTANCE.getTimeInSeconds();
            JackpotDataSource.WeeklyCountdown.INSTANCE.setTimeInSeconds(timeInSeconds - 1);
            // Only the part within one day is split into hours, minutes and seconds; whole days
            // come from daysLeftTillPayout, which this tick leaves unchanged.
            int totalSeconds = timeInSeconds % JackpotDataSource.WeeklyCountdown.DAY_IN_S;
            int leftHours = totalSeconds / JackpotDataSource.WeeklyCountdown.HOUR_IN_S;
            int leftMinutes = (totalSeconds % JackpotDataSource.WeeklyCountdown.HOUR_IN_S) / JackpotDataSource.WeeklyCountdown.MINUTE_IN_S;
            int leftSeconds = totalSeconds % JackpotDataSource.WeeklyCountdown.MINUTE_IN_S;

            String result;
            // The two largest units are shown: days and hours, else hours and minutes, else
            // minutes and seconds. For example, 0 days and 125 s give "02m 05s".
            if (JackpotDataSource.WeeklyCountdown.INSTANCE.getDaysLeftTillPayout() > 0) {
                result = String.format(JackpotDataSource.WeeklyCountdown.DAYS_HOURS_FORMAT, Arrays.copyOf(new Object[]{JackpotDataSource.WeeklyCountdown.INSTANCE.getDaysLeftTillPayout(), leftHours}, 2));
            }
            else if (leftHours > 0) {
                result = String.format(JackpotDataSource.WeeklyCountdown.HOURS_MINUTES_FORMAT, Arrays.copyOf(new Object[]{leftHours, leftMinutes}, 2));
            }
            else if (leftMinutes >= JackpotDataSource.WeeklyCountdown.A_DAY || leftSeconds >= JackpotDataSource.WeeklyCountdown.A_DAY) {
                result = String.format(JackpotDataSource.WeeklyCountdown.MINUTES_SECONDS_FORMAT, Arrays.copyOf(new Object[]{leftMinutes, leftSeconds}, 2));
            }
            else {
                return JackpotDataSource.WeeklyCountdown.ZERO_ZERO_FORMAT;
            }

            return result;
        }

    }

    /**
     * Countdown state lives in static fields behind the single INSTANCE, so every data source and
     * every caller shares one countdown.
     */
    final class WeeklyCountdown {
        public static final String ZERO_ZERO_FORMAT = "0m 0s";
        public static final String DAYS_HOURS_FORMAT = "%02dd %02dh";
        public static final String MINUTES_SECONDS_FORMAT = "%02dm %02ds";
        public static final String HOURS_MINUTES_FORMAT = "%02dh %02dm";

        public final static int SECONDS_IN_MS = 1000;
        public final static int HOUR_IN_S = 60 * 60;
        public final static int DAY_IN_S = 24 * HOUR_IN_S;
        public final static int MINUTE_IN_S = 60;

        public final static int A_DAY = 1;
        public final static int A_WEEK = 7;

        public final static String UTC = "UTC";

        /**
         * Seconds to the payout, which tickWeeklyCountdown reduces by one per call.
         */
        private static int timeInSeconds;
        private static int daysLeftTillPayout;
        private static long jackpotPayOutTimestamp;
        private static long currentTimestamp;

        public final static WeeklyCountdown INSTANCE = new WeeklyCountdown();

        private WeeklyCountdown() {
        }

        public final int getTimeInSeconds() {
            return timeInSeconds;
        }

        public final void setTimeInSeconds(int timeInSeconds) {
            WeeklyCountdown.timeInSeconds = timeInSeconds;
        }

        public final int getDaysLeftTillPayout() {
            return daysLeftTillPayout;
        }

        public final void setDaysLeftTillPayout(int daysLeftTillPayout) {
            WeeklyCountdown.daysLeftTillPayout = daysLeftTillPayout;
        }

        public final long getJackpotPayOutTimestamp() {
            return jackpotPayOutTimestamp;
        }

        public final void setJackpotPayOutTimestamp(long jackpotPayOutTimestamp) {
            WeeklyCountdown.jackpotPayOutTimestamp = jackpotPayOutTimestamp;
        }

        public final long getCurrentTimestamp() {
            return currentTimestamp;
        }

        public final void setCurrentTimestamp(long currentTimestamp) {
            WeeklyCountdown.currentTimestamp = currentTimestamp;
        }
    }
}
