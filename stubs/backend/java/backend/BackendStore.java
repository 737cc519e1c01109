/*
 * Part of the backend stand-in (see BackendServer): the data file and the state that the app's
 * calls change (sessions, login tokens, PINs, claimed and dismissed offers, claimed free spins),
 * and the JSON that the app's models parse, built from them. Not the app's servers: a small
 * replacement with the same answers for the calls that the app makes.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

final class BackendStore {

    /** A gaming-services call that the server refuses: answered 400 with this error_code. */
    static final class Refused extends RuntimeException {
        Refused(String errorCode) {
            super(errorCode);
        }
    }

    static final class User {
        final JsonObject data;
        double balance;
        double bonus;
        String pin;
        final Set<String> claimedOffers = new HashSet<>();
        final Set<String> dismissedOffers = new HashSet<>();
        final Set<String> optedIn = new HashSet<>();
        boolean freeSpinsClaimed;
        final Set<String> cleared = new HashSet<>();
        final Set<Integer> seenBreaches = new HashSet<>();
        final Set<Integer> completedBreaches = new HashSet<>();
        Long lastLogin;
        final List<String> messages = new ArrayList<>();
        /** The slots session (startsession's request and its start time), and the end of the cool-off that its end starts. */
        JsonObject slotsSession;
        long slotsCoolOffUntil;
        /** When each game was last launched for real money. */
        final Map<String, Long> launched = new java.util.concurrent.ConcurrentHashMap<>();

        User(JsonObject data) {
            this.data = data;
            balance = data.get("balance").getAsDouble();
            pin = data.get("pin").getAsString();
            for (JsonElement message : data.getAsJsonArray("messages")) {
                messages.add(message.toString());
            }
        }

        String name() {
            return data.get("username").getAsString();
        }

        /** A time given in minutes in the data file (fractions allowed), in whole seconds. */
        int seconds(String key) {
            return (int) Math.round(data.get(key).getAsDouble() * 60);
        }
    }

    static final class Session {
        final String id;
        final User user;
        final long loginTime = System.currentTimeMillis();
        final double loginBalance;
        final Long previousLogin;
        long realityCheckFrom = loginTime;
        long activeAt = loginTime;

        Session(String id, User user) {
            this.id = id;
            this.user = user;
            loginBalance = user.balance;
            previousLogin = user.lastLogin;
            user.lastLogin = loginTime;
        }

        int seconds() {
            return (int) ((System.currentTimeMillis() - loginTime) / 1000);
        }
    }

    private static final Gson GSON = new Gson();

    final JsonObject data;
    private final long startedAt = System.currentTimeMillis();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, User> standardTokens = new HashMap<>();
    private final Map<String, String[]> alternativeTokens = new HashMap<>();

    BackendStore() throws Exception {
        String file = System.getProperty("backend.data");
        try (Reader in = file != null ? Files.newBufferedReader(Paths.get(file))
                : new InputStreamReader(BackendStore.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            User u = new User(user.getAsJsonObject());
            users.put(u.name().toLowerCase(), u);
        }
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return o;
    }

    /** An authentication token's expiry, in the form the app parses (seven fraction digits and a zone offset). */
    static String expiry(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    int version() {
        return data.get("version").getAsInt();
    }

    synchronized void publish() {
        data.addProperty("version", version() + 1);
    }

    JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    // ---- catalogue ----------------------------------------------------------------------------

    JsonObject find(String listKey, String field, String value) {
        for (JsonElement e : list(listKey)) {
            if (e.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A game in the shape of the app's GameDictionary. */
    JsonObject game(String token) {
        JsonObject g = find("games", "token", token);
        int category = 0;
        for (JsonElement c : list("categories")) {
            if (category == 0 && c.getAsJsonObject().getAsJsonArray("games").contains(g.get("token"))) {
                category = c.getAsJsonObject().get("id").getAsInt();
            }
        }
        return obj("ID", g.get("id"), "GN", g.get("name"), "GT", g.get("token"), "CI", category,
                "IP", "games/" + token + ".png", "LIP", "games/" + token + "-large.png",
                "F", g.get("featured"), "N", g.get("new"), "V", g.get("volatility"), "RTP", g.get("rtp"),
                "MB", g.get("minBet"), "L", g.get("lines"), "R", g.get("reels"));
    }

    JsonArray games(JsonArray tokens) {
        JsonArray out = new JsonArray();
        for (JsonElement token : tokens) {
            out.add(game(token.getAsString()));
        }
        return out;
    }

    JsonArray allTokens() {
        JsonArray tokens = new JsonArray();
        for (JsonElement g : list("games")) {
            tokens.add(g.getAsJsonObject().get("token"));
        }
        return tokens;
    }

    /** Core content (the app's SiteConfig): the data file's content plus categories and topics. */
    JsonObject coreContent() {
        JsonObject core = data.getAsJsonObject("content").deepCopy();
        JsonArray categories = new JsonArray();
        for (JsonElement e : list("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(obj("ID", c.get("id"), "D", c.get("name"), "UFN", c.get("url"),
                    "I", "categories/" + c.get("url").getAsString() + ".png"));
        }
        JsonArray topics = new JsonArray();
        for (JsonElement e : list("topics")) {
            JsonObject t = e.getAsJsonObject();
            topics.add(obj("ID", t.get("id"), "D", t.get("name"), "UFN", t.get("url")));
        }
        core.add("GC", categories);
        core.add("T", topics);
        core.addProperty("ID", "core-" + version());
        core.addProperty("H", Integer.toHexString(data.hashCode()));
        core.addProperty("IL", "/csp/GamesNativeApp/");
        core.addProperty("V", version());
        return core;
    }

    JsonObject homePage() {
        JsonArray sliders = new JsonArray();
        JsonArray tokens = new JsonArray();
        int order = 0;
        for (JsonElement e : list("homePage")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray ids = new JsonArray();
            for (JsonElement token : s.getAsJsonArray("games")) {
                ids.add(find("games", "token", token.getAsString()).get("id"));
                if (!tokens.contains(token)) {
                    tokens.add(token);
                }
            }
            sliders.add(obj("ID", s.get("id"), "O", ++order, "D", s.get("name"), "TS", "0", "G", ids));
        }
        JsonArray pods = new JsonArray();
        for (JsonElement e : list("promotions")) {
            JsonObject p = e.getAsJsonObject();
            String image = "promotions/" + p.get("id").getAsString() + ".png";
            pods.add(obj("T", p.get("title"), "PI", image, "LI", image, "CTA", obj("TY", 3, "TX", "Play", "GT", p.get("game"))));
        }
        JsonArray dualDrops = new JsonArray();
        for (JsonElement e : list("dualDrop")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            JsonArray ids = new JsonArray();
            for (JsonElement token : banner.remove("G").getAsJsonArray()) {
                ids.add(find("games", "token", token.getAsString()).get("id"));
                if (!tokens.contains(token)) {
                    tokens.add(token);
                }
            }
            banner.add("G", ids);
            dualDrops.add(banner);
        }
        return obj("S", sliders, "DD", dualDrops, "IB", list("incentives"), "G", games(tokens), "H", Integer.toHexString(sliders.hashCode()), "HV", obj("PL", pods), "V", version());
    }

    /** An incentive game can be played once a day: can_play, or the time from which it can be played again. */
    synchronized JsonObject incentiveStatus(User user, String game) {
        Long last = user == null ? null : user.launched.get(game.toLowerCase());
        long next = last == null ? 0 : last + 24 * 3600 * 1000L;
        return obj("can_play", user != null && next <= System.currentTimeMillis(), "next_play_time", next == 0 ? null : iso(next));
    }

    /** The jackpot club's weekly ("w") and community ("c") jackpots: phase and draw date from the data file, values that grow by perSecond from the server's start. */
    JsonObject jackpotClub() {
        JsonObject club = data.getAsJsonObject("jackpotClub");
        double seconds = (System.currentTimeMillis() - startedAt) / 1000.0;
        JsonObject answer = obj("a1mpo", club.get("millionPaidOut"), "tapo", club.get("totalPaidOut"), "sa", club.get("stake"), "V", version());
        for (String pot : new String[] {"w", "c"}) {
            JsonObject j = club.getAsJsonObject(pot);
            answer.addProperty(pot + "jcp", j.get("phase").getAsString());
            answer.addProperty(pot + "ja", Math.round((j.get("value").getAsDouble() + seconds * j.get("perSecond").getAsDouble()) * 100) / 100.0);
            answer.add(pot + "dd", j.get("drawDate"));
            answer.addProperty(pot + "jlu", iso(System.currentTimeMillis()));
        }
        return answer;
    }

    JsonObject changelog() {
        JsonObject versions = obj("CC", version(), "HP", version(), "F", version(), "GA", version(), "T", version());
        for (JsonElement c : list("categories")) {
            versions.addProperty("CG:" + c.getAsJsonObject().get("url").getAsString(), version());
        }
        return obj("LV", versions, "V", version());
    }

    /** Jackpot values that grow by perSecond from the server's start. */
    JsonObject jackpots() {
        JsonArray all = new JsonArray();
        Map<Integer, JsonArray> sliders = new HashMap<>();
        double seconds = (System.currentTimeMillis() - startedAt) / 1000.0;
        for (JsonElement e : list("jackpots")) {
            JsonObject j = e.getAsJsonObject();
            double value = Math.round((j.get("value").getAsDouble() + seconds * j.get("perSecond").getAsDouble()) * 100) / 100.0;
            JsonObject jackpot = obj("RG", find("games", "token", j.get("game").getAsString()).get("id"),
                    "IV", value, "SV", j.get("perSecond"), "JL", j.get("level"));
            all.add(jackpot);
            sliders.computeIfAbsent(j.get("sliderId").getAsInt(), id -> new JsonArray()).add(jackpot);
        }
        JsonArray sliderList = new JsonArray();
        sliders.forEach((id, jackpots) -> sliderList.add(obj("ID", id, "J", jackpots)));
        return obj("A", all, "JS", sliderList, "V", version());
    }

    JsonObject rooms() {
        JsonArray rooms = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : list("rooms")) {
            JsonObject room = e.getAsJsonObject().deepCopy();
            long every = room.remove("everySeconds").getAsLong();
            room.addProperty("next_game_start", (now / every + 1) * every * 1000);
            room.addProperty("image_base_path", "rooms/");
            rooms.add(room);
        }
        return obj("rooms", rooms);
    }

    // ---- accounts -----------------------------------------------------------------------------

    synchronized Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    /** The members login: a password, a PIN with its alternative token, or a standard token. */
    synchronized JsonObject login(Map<String, String> form, List<String> cookies) {
        String device = form.getOrDefault("DeviceID", "");
        User user;
        String alternativeToken = null;
        if (form.containsKey("txtUsername")) {
            user = users.get(form.get("txtUsername").toLowerCase());
            if (user != null && !user.data.get("password").getAsString().equals(form.get("txtPassword"))) {
                user = null;
            }
        } else if (form.containsKey("pin")) {
            String[] owner = alternativeTokens.get(form.get("AuthenticationToken"));
            if (owner == null || !owner[1].equals(device)) {
                return obj("authenticationStatus", "NotAuthenticated", "noPinSet", true);
            }
            user = users.get(owner[0]);
            alternativeToken = form.get("AuthenticationToken");
            if (!user.pin.equals(form.get("pin"))) {
                user = null;
            }
        } else {
            user = standardTokens.get(form.get("AuthenticationToken"));
        }
        if (user == null) {
            return obj("authenticationStatus", "NotAuthenticated");
        }
        Session session = new Session(UUID.randomUUID().toString().replace("-", "") + "004", user);
        sessions.put(session.id, session);
        cookies.add("pstk=" + session.id);
        cookies.add("aaat=un=" + user.name() + "&di=" + device);
        String token = UUID.randomUUID().toString();
        standardTokens.put(token, user);
        JsonObject answer = obj("authenticationStatus", "Authenticated", "deviceId", device,
                "countryCode", user.data.get("country"));
        if (alternativeToken != null) {
            answer.addProperty("alternateAtTkn", alternativeToken);
            answer.addProperty("alternateAtTknExpires", expiry(System.currentTimeMillis() + 90L * 86400000));
        } else {
            answer.addProperty("standardAtTkn", token);
            answer.addProperty("standardAtTknExpires", expiry(System.currentTimeMillis() + 30L * 86400000));
        }
        return answer;
    }

    synchronized boolean logout(Session session) {
        return session != null && sessions.remove(session.id) != null;
    }

    synchronized void endSessions(String username) {
        sessions.values().removeIf(session -> session.user.name().equalsIgnoreCase(username));
    }

    /** Session/Data: the app's AccountDetailsResponse keys. */
    synchronized JsonObject sessionData(Session session) {
        if (session == null) {
            return obj("UD", obj("A", false));
        }
        User user = session.user;
        JsonObject d = user.data;
        int limitLeft = Math.max(0, user.seconds("sessionLimitMinutes") - session.seconds());
        JsonObject details = obj("UN", user.name(), "CN", d.get("country"), "A", true, "GR", d.get("customerId"),
                "PA", true, "AO", !unclaimedOffers(user, null).isEmpty(),
                "UH", Integer.toHexString(user.name().hashCode()), "SOC", true, "LI", d.get("languageId"));
        if (session.previousLogin != null) {
            details.addProperty("LL", iso(session.previousLogin));
        }
        return obj("UD", details,
                "UB", obj("TB", user.balance + user.bonus, "BB", user.bonus, "WB", user.balance, "CC", d.get("currency"),
                        "NWB", user.bonus, "GTB", user.balance + user.bonus, "RB", 0, "WWABA", user.balance),
                "SED", session.seconds(), "SL", obj("TU", limitLeft));
    }

    synchronized User userOfToken(String token) {
        User user = standardTokens.get(token);
        if (user == null) {
            throw new Refused("invalid_authentication_token");
        }
        return user;
    }

    /** setaltauth: checks the PIN against the data file's rules, stores it and hands out a token. */
    synchronized JsonObject setPin(JsonObject request) {
        User user = userOfToken(request.get("authentication_token").getAsString());
        String pin = request.get("pin").getAsString();
        JsonObject rules = data.getAsJsonObject("pinRules");
        for (Map.Entry<String, JsonElement> pattern : rules.getAsJsonObject("invalid_pin_patterns").entrySet()) {
            if (pin.matches(pattern.getValue().getAsString())) {
                throw new Refused("invalid_pin");
            }
        }
        if (rules.getAsJsonArray("specific_invalid_pins").contains(request.get("pin"))) {
            throw new Refused("invalid_pin");
        }
        user.pin = pin;
        String token = UUID.randomUUID().toString();
        alternativeTokens.put(token, new String[] {user.name().toLowerCase(), request.get("device_id").getAsString()});
        return obj("authentication_token", token, "expiry_date", expiry(System.currentTimeMillis() + 90L * 86400000));
    }

    synchronized void removePin(JsonObject request) {
        alternativeTokens.remove(request.get("authentication_token").getAsString());
    }

    // ---- offers and free spins ----------------------------------------------------------------

    synchronized List<JsonObject> unclaimedOffers(User user, String game) {
        List<JsonObject> offers = new ArrayList<>();
        for (JsonElement e : list("offers")) {
            JsonObject o = e.getAsJsonObject();
            String token = o.get("token").getAsString();
            if (user != null && !user.claimedOffers.contains(token) && !user.dismissedOffers.contains(token)
                    && (game == null || o.get("game").getAsString().equalsIgnoreCase(game))) {
                offers.add(o);
            }
        }
        return offers;
    }

    /** An offer in the shape of the offer dialog's PromotionOffer. */
    JsonObject dialogOffer(JsonObject o) {
        JsonArray terms = o.getAsJsonArray("terms");
        return obj("PT", o.get("token"), "TY", o.get("type"), "T", o.get("title"), "D", o.get("description"),
                "IP", "offers/" + o.get("id").getAsString() + ".png", "TCT", "Terms and conditions", "TC", terms,
                "EGT", "Eligible games", "G", new JsonElement[] {obj("GT", o.get("game"), "IP", "games/" + o.get("game").getAsString() + ".png")},
                "OCT", "Offer claimed",
                "CTAS", new JsonElement[] {obj("BT", 3, "TX", "Claim", "LD", ""), obj("BT", 1, "TX", "Not interested", "LD", "")});
    }

    /** The members menu's offers tab: every offer not dismissed, unclaimed (1) or claimed (2). */
    synchronized JsonObject offersTab(User user) {
        return obj("P", offersTab(user, null), "NOT", "You have no offers at the moment.");
    }

    /** The offers tab's items, or the one of the offer with the given token (a claim's answer). */
    synchronized JsonArray offersTab(User user, String only) {
        JsonArray offers = new JsonArray();
        for (JsonElement e : list("offers")) {
            JsonObject o = e.getAsJsonObject();
            String token = o.get("token").getAsString();
            if (user == null || user.dismissedOffers.contains(token) || only != null && !only.equals(token)) {
                continue;
            }
            boolean claimed = user.claimedOffers.contains(token);
            offers.add(obj("ID", o.get("id"), "TY", o.get("type"), "ST", claimed ? 2 : 1, "T", o.get("title"),
                    "NCD", o.get("description"), "CD", "Claimed: " + o.get("title").getAsString(),
                    "CBT", "Claim", "CBD", (claimed ? "MyOffers/Cancel?Token=" : "MyOffers/Claim?Token=") + token, "TCS", o.getAsJsonArray("terms").get(0),
                    "CCLBT", "Cancel offer",
                    "TCSLT", "Full terms", "TCSLD", "/offers/" + o.get("id").getAsString(), "OES", "Expires", "VT", "Bonus", "BFT", "Bonus funds", "BFA", o.get("amount"), "EDT", o.get("expires"),
                    "EGT", "Eligible games", "G", new JsonElement[] {obj("GT", o.get("game"), "IP", "games/" + o.get("game").getAsString() + ".png")}));
        }
        return offers;
    }

    /** Optin/Optin: the status name that the app's OptInStatus reads. */
    synchronized String optIn(User user, String offerId) {
        if (user == null) {
            return "UserIsNotCurrentlyLoggedIn";
        }
        if (find("offers", "id", offerId) == null) {
            return "OfferIsNotAvailable";
        }
        return user.optedIn.add(offerId) ? "UserHasJustSuccessfullyOptedIn" : "UserHasTriedToOptInButWasAlreadyOptedInToThisOffer";
    }

    // ---- slots sessions -------------------------------------------------------------------------

    /** startsessioncheck: the start dialog, or the restriction while the last session's cool-off lasts. */
    synchronized JsonObject slotsSessionCheck(User user) {
        boolean restricted = user.slotsCoolOffUntil > System.currentTimeMillis();
        return obj("show_start_session", !restricted, "show_responsible_gambling", false, "show_restricted_time", restricted,
                "restricted_time_data", restricted ? obj("next_playable_date", iso(user.slotsCoolOffUntil), "restriction", "cool-off") : null,
                "start_session_data", obj("available_balance", String.valueOf(user.balance)));
    }

    /** startsession: the session as asked (minutes, transfer amount), from now. */
    synchronized JsonObject startSlotsSession(User user, JsonObject request) {
        if (user.slotsCoolOffUntil > System.currentTimeMillis()) {
            throw new Refused("TimeRestriction");
        }
        user.slotsSession = request.deepCopy();
        user.slotsSession.addProperty("started", System.currentTimeMillis());
        return obj("available_balance", request.get("transfer_amount").getAsString());
    }

    /** pollsession: the clock and balance of the running session, or its end once its time is up. */
    synchronized JsonObject pollSlotsSession(User user) {
        JsonArray events = new JsonArray();
        if (user.slotsSession != null) {
            long elapsed = System.currentTimeMillis() - user.slotsSession.get("started").getAsLong();
            int remaining = (int) (user.slotsSession.get("session_duration_mins").getAsInt() * 60 - elapsed / 1000);
            JsonObject state = obj("balance", user.slotsSession.get("transfer_amount").getAsFloat(), "total_staked", 0, "total_returned", 0,
                    "elapsed_minutes", (int) (elapsed / 60000), "remaining_minutes", Math.max(0, remaining) / 60, "remaining_seconds", Math.max(0, remaining));
            if (remaining <= 0) {
                endSlotsSession(user);
                events.add(obj("name", "session_ended", "id", 1, "session", state));
            } else {
                events.add(obj("name", "clock", "id", 1, "session", state));
                events.add(obj("name", "balance", "id", 1, "session", state));
            }
        }
        return obj("events", events);
    }

    /** endsession: the session's summary; its cool-off starts. */
    synchronized JsonObject endSlotsSession(User user) {
        JsonObject ended = user.slotsSession;
        user.slotsSession = null;
        if (ended == null) {
            return obj("summary", null);
        }
        user.slotsCoolOffUntil = System.currentTimeMillis() + ended.get("cooloff_duration_mins").getAsInt() * 60000L;
        return obj("summary", obj("balance", ended.get("transfer_amount").getAsFloat(), "total_return", 0, "total_staked", 0));
    }

    /** Cancel of a claimed offer: its bonus funds go and it leaves the tab. False when the user has no such claimed offer. */
    synchronized boolean cancelOffer(User user, String token) {
        JsonObject o = find("offers", "token", token);
        if (user == null || o == null || !user.claimedOffers.remove(token)) {
            return false;
        }
        user.bonus -= o.get("amount").getAsDouble();
        user.dismissedOffers.add(token);
        return true;
    }

    /** Claim or not-interested: false when the user has no such unclaimed offer. */
    synchronized boolean offerAction(User user, String token, boolean claim) {
        for (JsonObject o : unclaimedOffers(user, null)) {
            if (o.get("token").getAsString().equals(token)) {
                if (claim) {
                    user.claimedOffers.add(token);
                    user.bonus += o.get("amount").getAsDouble();
                } else {
                    user.dismissedOffers.add(token);
                }
                return true;
            }
        }
        return false;
    }

    synchronized JsonObject freeSpinsEligibility(User user) {
        boolean claimed = user != null && user.freeSpinsClaimed;
        return obj("ie", user != null && !claimed, "c", claimed, "nmd", false, "oe", false,
                "ncd", claimed ? iso(System.currentTimeMillis() + 86400000) : "", "tz", "Europe/Amsterdam");
    }

    synchronized JsonObject claimFreeSpins(User user) {
        if (user == null || user.freeSpinsClaimed) {
            return obj("s", false);
        }
        user.freeSpinsClaimed = true;
        String spins = data.getAsJsonObject("freeSpins").get("spins").getAsString();
        return obj("s", true, "sw", spins, "sr", 0, "ed", iso(System.currentTimeMillis() + 7L * 86400000),
                "ncd", iso(System.currentTimeMillis() + 86400000));
    }

    // ---- responsible gambling -----------------------------------------------------------------

    static Session required(Session session) {
        if (session == null) {
            throw new Refused("unauthenticated");
        }
        return session;
    }

    synchronized JsonObject realityCheck(Session session, boolean carryOn) {
        long now = System.currentTimeMillis();
        if (carryOn) {
            session.realityCheckFrom = now;
        }
        int interval = session.user.seconds("realityCheckMinutes");
        long due = session.realityCheckFrom + interval * 1000L;
        return obj("logged_in_time_secs", session.seconds(), "interval_secs", interval,
                "time_until_check_secs", Math.max(0, (due - now) / 1000), "logout_timeout_secs", 60);
    }

    synchronized JsonObject winLoss(Session session) {
        String start = iso(session.loginTime);
        return obj("gaming_win_loss", netPosition(session), "session_start_date", start.substring(0, 10),
                "session_start_time", start.substring(11, 19), "sports_win_loss", 0, "user_time_zone", "Europe/Amsterdam");
    }

    synchronized JsonObject inactivity(Session session, boolean carryOn) {
        long now = System.currentTimeMillis();
        if (carryOn) {
            session.activeAt = now;
        }
        long end = session.activeAt + session.user.seconds("inactivityMinutes") * 1000L;
        return obj("end_time", iso(end), "seconds_until_next_alert", Math.max(0, (end - now) / 1000));
    }

    /** A responsible-gambling state of the user that the data file sets ("zeroLossLimit", "childSupport", ...), as changed since. */
    synchronized boolean flag(Session session, String key) {
        return !session.user.cleared.contains(key) && session.user.data.has(key) && session.user.data.get(key).getAsBoolean();
    }

    synchronized void clearFlag(Session session, String key) {
        session.user.cleared.add(key);
    }

    /** GetLimitBreachNotifications: the data file's breaches of the user that are not yet marked complete. */
    synchronized JsonObject limitBreaches(Session session) {
        JsonArray breaches = new JsonArray();
        if (session.user.data.has("limitBreaches")) {
            for (JsonElement breach : session.user.data.getAsJsonArray("limitBreaches")) {
                JsonObject b = breach.getAsJsonObject();
                if (!session.user.completedBreaches.contains(b.get("ubiid").getAsInt())) {
                    JsonObject copy = b.deepCopy();
                    copy.addProperty("bs", session.user.seenBreaches.contains(b.get("ubiid").getAsInt()) ? "Seen" : "New");
                    breaches.add(copy);
                }
            }
        }
        return obj("t", "Account limits", "cit", "Closing in", "cs", 15, "b", breaches);
    }

    /** MarkLimitBreachNotificationsAsSeen / AsComplete: {"ubiid": [ids]}. */
    synchronized void markBreaches(Session session, JsonObject request, boolean complete) {
        for (JsonElement id : request.getAsJsonArray("ubiid")) {
            (complete ? session.user.completedBreaches : session.user.seenBreaches).add(id.getAsInt());
        }
    }

    /** servertime: the server's clock in its time zone. */
    JsonObject serverTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        return obj("serverTime", format.format(new Date()), "timeZone", "Europe/Amsterdam");
    }

    /** What the user's cash balance gained or lost since the login (a claimed bonus is not cash). */
    synchronized double netPosition(Session session) {
        return Math.round((session.user.balance - session.loginBalance) * 100) / 100.0;
    }

    /** The next push message queued for the user in the data file, or null. */
    synchronized void queueMessage(String username, String message) {
        users.get(username.toLowerCase()).messages.add(message);
    }

    synchronized void settle(String username, double amount) {
        users.get(username.toLowerCase()).balance += amount;
    }

    synchronized String nextMessage(Session session) {
        return session.user.messages.isEmpty() ? null : session.user.messages.remove(0);
    }
}
