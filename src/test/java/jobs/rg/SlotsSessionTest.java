/*
 * Covers two things: a real-money game launch walked through the slots session dialog, with its
 * spinners and amount filled in and the session-service requests counted, and a set of feed data
 * objects sent through a Parcel to check that their fields come back. The round trip is done by
 * throughParcel, which writes a Bundle holding a "DataObject" entry, reads it back with the test
 * class's loader and unwraps that entry. The slots flag is turned off after each test.
 */
package jobs.rg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.calbeza.component.components.dualdrop_slider.JackpotClubPhase;
import com.calbeza.component.components.dualdrop_slider.JackpotClubPollData;
import com.calbeza.component.components.games_all.GamesAllData;
import com.calbeza.component.components.geolocationbet365.GeoState;
import com.calbeza.component.components.geolocationbet365.LocationCheckData;
import com.calbeza.component.components.session_header.RegulatoryHeader;
import com.calbeza.component.components.session_header.RegulatoryHeaderParcelable;
import com.calbeza.component.components.slots.SessionCheckData;
import com.calbeza.component.components.slots.SessionStartError;
import com.calbeza.component.components.slots.SessionStartRequestData;
import com.calbeza.component.components.slots.session_poll.SessionPollData;
import com.calbeza.component.enums.LinkType;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.feeds.JackpotSlider;
import com.calbeza.notabene.Parcels;
import com.google.gson.Gson;
import com.calbeza.component.components.slots.slot_spain_edittext.SlotEditText;
import com.calbeza.component.components.slots.slotspinner.SlotCustomSpinner;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.eltatix.EltaTixFragment;
import app.session.dialog.GameSessionDialog;
import start.AppHarness;

/** With SlotsGamingSession on: the slots session that a real-money game asks the user to set up. */
@RunWith(RobolectricTestRunner.class)
public class SlotsSessionTest {

    /**
     * Path prefix for the session-service counts; startsessioncheck, startsession and pollsession
     * are appended to it.
     */
    private static final String SPAIN = "gamingservices/gam-client-spain-svcv1/api/";

    @After
    public void flagsOff() {
        Device.disable();
    }

    /** The check asks for a session; the user picks its length, reminder, cool-off and amount; it starts, the game opens and the session is polled. */
    @Test
    public void sessionIsSetUpBeforeTheGame() {
        Device.enableModules(HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession);
        MainActivity activity = AppHarness.startApp();
        // GameLaunchTest.launchToLimits returns the view that holds the continue button; clicking
        // it leads on to the session check.
        GameLaunchTest.launchToLimits(activity, "player1").findViewById(app.R.id.bttContinue).performClick();
        assertTrue(AppHarness.idleUntil(() -> GameLaunchTest.find(activity, GameSessionDialog.class) != null
                && GameLaunchTest.find(activity, GameSessionDialog.class).getView() != null, 20000));
        // The dialog comes after exactly one session check request.
        assertEquals(1, AppHarness.backend().requests(SPAIN + "startsessioncheck"));
        View dialog = GameLaunchTest.find(activity, GameSessionDialog.class).getView();
        SlotCustomSpinner length = dialog.findViewById(app.R.id.sessionLengthSpinner);
        SlotCustomSpinner reminder = dialog.findViewById(app.R.id.activityReminderSpinner);
        // Rows are chosen by index; the wait below then pins index 2 of the length spinner to
        // ONE_HOUR and index 3 of the reminder spinner to THIRTY_MINUTE, so reordering either
        // spinner's rows fails there.
        length.setSelectedRow(2);
        reminder.setSelectedRow(3);
        ((SlotCustomSpinner) dialog.findViewById(app.R.id.restrictTimeSpinner)).setSelectedRow(0);
        ((SlotEditText) dialog.findViewById(app.R.id.maximumBalance)).getEditText().setText("20");
        assertTrue(AppHarness.idleUntil(() -> length.getSelectedItem() == SlotCustomSpinner.SessionValue.ONE_HOUR
                && reminder.getSelectedItem() == SlotCustomSpinner.SessionValue.THIRTY_MINUTE, 5000));
        // The game fragment appearing after this click is taken as the game having opened.
        dialog.findViewById(app.R.id.startSessionBtn).performClick();
        assertTrue(AppHarness.idleUntil(() -> GameLaunchTest.find(activity, EltaTixFragment.class) != null, 20000));
        // Exactly one start request per session set up.
        assertEquals(1, AppHarness.backend().requests(SPAIN + "startsession"));
        // Polling follows the start; at least one poll request must arrive within the wait.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(SPAIN + "pollsession") > 0, 15000));
    }

    /** Feed results handed on in a "DataObject" bundle keep every field when Android parcels the bundle (IPC, saved state). */
    @Test
    public void feedResultsKeepTheirFieldsThroughAParcel() {
        // Each object below is parsed from JSON with the keys its Gson mapping reads, turned into
        // a Bundle by getDataPayload, sent through throughParcel and compared field by field.
        Gson gson = new Gson();
        SessionCheckData check = throughParcel(DataObject.DefaultImpls.getDataPayload(gson.fromJson("{\"show_restricted_time\":true,"
                + "\"restricted_time_data\":{\"restriction\":\"1\"},\"start_session_data\":{\"available_balance\":\"20.00\"}}", SessionCheckData.class)));
        assertEquals("1", check.getRestrictedTimeData().getRestriction());
        assertEquals("20.00", check.getStartSessionData().getAvailableBalance());
        SessionPollData poll = throughParcel(DataObject.DefaultImpls.getDataPayload(
                gson.fromJson("{\"events\":[{\"name\":\"session_end\",\"id\":4,\"session\":{\"elapsed_minutes\":12}}]}", SessionPollData.class)));
        assertEquals("session_end", poll.getEvents().get(0).getName());
        assertEquals(Integer.valueOf(12), poll.getEvents().get(0).getSession().getElapsed_minutes());
        // Built in code rather than from JSON; of the four request values only the transfer amount
        // "20" is checked after the round trip.
        SessionStartError error = new SessionStartError();
        error.setErrorDetails(new SessionStartRequestData(60, 30, "20", 0));
        assertEquals("20", this.<SessionStartError>throughParcel(DataObject.DefaultImpls.getDataPayload(error)).getErrorDetails().getTransferAmount());
        // The JSON string "3" must come back as GeoState.VALID after the parcel round trip.
        assertEquals(GeoState.VALID, this.<LocationCheckData>throughParcel(DataObject.DefaultImpls.getDataPayload(
                gson.fromJson("{\"GeoState\":\"3\"}", LocationCheckData.class))).getGeoState());
        // wjcp "2" and cjcp "4" must come back as CloseToPayingOut and PaidOut, compared as a pair
        // in that order.
        JackpotClubPollData jackpot = throughParcel(DataObject.DefaultImpls.getDataPayload(gson.fromJson("{\"wjcp\":\"2\",\"cjcp\":\"4\"}", JackpotClubPollData.class)));
        assertEquals(Arrays.asList(JackpotClubPhase.CloseToPayingOut, JackpotClubPhase.PaidOut), Arrays.asList(jackpot.wjcp, jackpot.cjcp));
        // A game entry with ID 7 must keep game id 7 after the round trip.
        assertEquals(7, this.<GamesAllData>throughParcel(DataObject.DefaultImpls.getDataPayload(
                gson.fromJson("{\"G\":[{\"ID\":7,\"GN\":\"Reels\"}]}", GamesAllData.class))).getGameDictionaryList().get(0).getGameId());
        // JackpotSlider goes through Parcels.wrap into a hand-built bundle under the same
        // "DataObject" key, not through getDataPayload.
        Bundle sliders = new Bundle();
        sliders.putParcelable("DataObject", Parcels.wrap(gson.fromJson("{\"BI\":\"bg\",\"LI\":\"logo\",\"LJ\":\"1000\",\"MJ\":\"100\",\"SJ\":\"10\"}", JackpotSlider.class)));
        JackpotSlider slider = throughParcel(sliders);
        // All five string fields are compared in order: background, logo, then large, medium and
        // small jackpots.
        assertEquals(Arrays.asList("bg", "logo", "1000", "100", "10"), Arrays.asList(slider.getBackgroundImage(), slider.getLogoImage(),
                slider.getLargeJackpot(), slider.getMediumJackpot(), slider.getSmallJackpot()));
        Bundle headers = new Bundle();
        // The header is wrapped in its own RegulatoryHeaderParcelable, yet unwrapping in
        // throughParcel must still yield the RegulatoryHeader, whose link type is then checked.
        headers.putParcelable("DataObject", new RegulatoryHeaderParcelable(new RegulatoryHeader("1", "Help", "/help", "", LinkType.LINK_TYPE_HELP)));
        assertEquals(LinkType.LINK_TYPE_HELP, this.<RegulatoryHeader>throughParcel(headers).getType());
    }

    /**
     * Flattens the bundle into a fresh Parcel and reads it back, as the platform does across
     * processes or for saved state, then unwraps the "DataObject" entry. T is unchecked: if the
     * caller's type differs from the stored object, the cast fails at the caller.
     */
    private <T> T throughParcel(Bundle payload) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(payload);
        // The read must start where the write began; without rewinding, readBundle would start at
        // the end of the written data.
        parcel.setDataPosition(0);
        // The test class's loader is passed so the parcelable classes inside the bundle can be
        // found when it is read.
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        // The parcel goes back to the pool once the bundle has been read from it and must not be
        // used after this.
        parcel.recycle();
        return Parcels.unwrap(read.getParcelable("DataObject"));
    }
}
