/*
 * Stand-in for the app's own servers, which can't be had here. One HTTPS server, on port 443 of a
 * loopback address, answers for every host of the app's domain (and of the other domain that a
 * user of the data file belongs to): csp (feeds, session, offers),
 * members (login), games (gamingservices/... and a stand-in game page), help, mobile,
 * responsiblegambling (stand-in pages), the CDN content001 (one placeholder image) and the push
 * socket (push...:443/zap). Its answers are built by BackendStore from backend-data.json and from
 * the state that the calls change. The JVM that runs the app finds it through a hosts file and
 * trusts it through a trust store, both made by prepare.sh; no code path of the app is changed.
 *
 * Settings (system properties):
 *   backend.address         the loopback address it listens on (default 127.0.0.1)
 *   backend.fork            Surefire's fork number N: the address's second number becomes N (prepare.sh's hosts-N)
 *   backend.dir             the folder holding prepare.sh's server.p12 (default target/backend)
 *   backend.data            a data file to use instead of backend-data.json on the class path
 *   backend.cspError        a CSP error code that the games list answers with
 *   backend.freeSpins       "false": no free-spins banner
 * Start: BackendServer.start() (a test stops it with stop()), or the main method.
 */
package backend;

import static backend.BackendStore.obj;
import static backend.BackendStore.required;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer extends Dispatcher {

    private static final String AUTH = "gamingservices/gam-client-auth-svcv1/api/";
    private static final String REALITY_CHECK = "gamingservices/gam-client-reality-check-svcv1/api/";
    private static final String INACTIVITY = "gamingservices/gam-client-inactivity-warning-svcv1/api/";
    private static final String NET_POSITION = "gamingservices/gam-client-net-position-svcv1/";
    private static final String LIMITS = "gamingservices/gam-client-responsible-gambling-limit-svcv1/api/";
    private static final String NEW_JERSEY = "gamingservices/gam-client-new-jersey-svcv1/api/";
    private static final String SPAIN = "gamingservices/gam-client-spain-svcv1/api/";
    /** prepare.sh's key store password. */
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();

    /** Held here, so that its level stays set: java.util.logging keeps loggers only weakly. */
    private static final Logger MOCK_WEB_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private volatile BackendStore store;
    private final byte[] placeholder;
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();
    private volatile boolean dropSockets;
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();

    private BackendServer() throws Exception {
        store = new BackendStore();
        try (InputStream in = BackendServer.class.getResourceAsStream("/placeholder.png")) {
            placeholder = in.readAllBytes();
        }
    }

    /** backend.address, with its second number replaced by backend.fork when that is set. */
    static String address() {
        String address = System.getProperty("backend.address", "127.0.0.1");
        String fork = System.getProperty("backend.fork");
        return fork == null ? address : address.replaceFirst("^(\\d+)\\.\\d+", "$1." + fork);
    }

    public static BackendServer start() throws Exception {
        MOCK_WEB_SERVER_LOG.setLevel(Level.WARNING);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("backend.dir", "target/backend"), "server.p12"))) {
            keys.load(in, STORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, STORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Under Robolectric the JDK's TLS set up before Robolectric installs Conscrypt (a test's
        // @BeforeClass) must finish its setup now: done later, it would ask Conscrypt for curves
        // that it lacks.
        tls.createSSLEngine();

        BackendServer backend = new BackendServer();
        backend.server.useHttps(tls.getSocketFactory(), false);
        backend.server.setDispatcher(backend);
        backend.server.start(InetAddress.getByName(address()), 443);
        return backend;
    }

    /** How many requests a path (lower case, without host and query, e.g. "game/prisatia/poll"; "games-backend.nl/game/prisatia/poll" at one domain) has had. */
    public int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    /** Back to the data file's state (no sessions, no claimed offers, ...) with no requests counted: a test's fresh start. */
    public void reset() throws Exception {
        store = new BackendStore();
        requests.clear();
        dropSockets = false;
        held.keySet().forEach(this::release);
    }

    /** The answers to a path (as requests names it) wait until release(path): what the app shows while its request is under way. */
    public void hold(String path) {
        held.putIfAbsent(path, new CountDownLatch(1));
    }

    public void release(String path) {
        CountDownLatch latch = held.remove(path);
        if (latch != null) {
            latch.countDown();
        }
    }

    /** The push socket drops from now on (until reset): the server ends each one with an abnormal close (1011) as soon as it opens. */
    public void dropSockets() {
        dropSockets = true;
    }

    /** New content is published: the content version that the changelog and the feeds carry goes up by one. */
    public void publish() {
        store.publish();
    }

    /** The server ends the user's sessions (timed out on its side, or ended from elsewhere): the app's session cookie no longer counts. */
    public void endSessions(String username) {
        store.endSessions(username);
    }

    /** Queues a gaming push message (the JSON after "GM=") for a user: it goes out when the app next asks for its messages. */
    public void queueMessage(String username, String message) {
        store.queueMessage(username, message);
    }

    /** A real-money game round settles on the games server: the user's cash balance changes by the amount (a win when positive). */
    public void settle(String username, double amount) {
        store.settle(username, amount);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Runs the stand-in until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Backend stand-in listening on " + address() + ":443");
        Thread.currentThread().join();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            return answer(request);
        } catch (BackendStore.Refused e) {
            return json(400, obj("error_code", e.getMessage()), "");
        } catch (RuntimeException e) {
            return json(400, obj("error_code", "bad_request"), "");
        }
    }

    private MockResponse answer(RecordedRequest request) {
        String host = request.getHeader("Host") != null ? request.getHeader("Host") : request.getHeader(":authority");
        host = host.replaceFirst(":\\d+$", "");
        String target = host.substring(0, host.indexOf('.'));
        String domain = host.substring(host.indexOf('.') + 1);
        HttpUrl url = HttpUrl.get("https://" + host + request.getPath());
        StringBuilder joined = new StringBuilder();
        for (String segment : url.pathSegments()) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() > 0 ? "/" : "").append(segment);
            }
        }
        String path = joined.toString().toLowerCase();
        requests.merge(path, 1, Integer::sum);
        requests.merge(domain + "/" + path, 1, Integer::sum);
        CountDownLatch hold = held.get(path);
        try {
            if (hold != null) {
                hold.await(60, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String body = request.getBody().readUtf8();
        BackendStore.Session session = store.session(cookie(request, "pstk"));
        BackendStore.User user = session == null ? null : session.user;
        int version = store.version();

        String cspError = System.getProperty("backend.cspError");
        if (cspError != null && path.equals("games/list")) {
            // a setting: the server reports this CSP error code (e.g. 99, maintenance) on its games list
            return json(obj("E", obj("C", Integer.parseInt(cspError), "D", System.getProperty("backend.cspErrorText", ""))), domain);
        }
        switch (path) {
            // csp: the feeds
            case "country/allowed":
                // allowed where the country that the app sends (its location's or SIM's) is on the data file's list
                return json(obj("R", store.list("allowedCountries").contains(new JsonPrimitive(String.valueOf(url.queryParameter("Iso2Code")).toUpperCase())),
                        "PD", domain), domain);
            case "features/enabled":
                return json(obj("EF", store.list("features"), "V", version), domain);
            case "changelog/versions":
                return json(store.changelog(), domain);
            case "corecontent/content":
                return json(store.coreContent(), domain);
            case "gameshomepage/content":
                return json(store.homePage(), domain);
            case "games/all":
                return json(obj("G", store.games(store.allTokens()), "V", version), domain);
            case "games/list": {
                List<JsonObject> partial = new ArrayList<>();
                for (JsonElement g : store.games(store.allTokens())) {
                    JsonObject game = g.getAsJsonObject();
                    partial.add(obj("ID", game.get("ID"), "GT", game.get("GT"), "GN", game.get("GN"), "IP", game.get("IP")));
                }
                return json(obj("G", partial, "V", version), domain);
            }
            case "games/detail":
                return store.find("games", "token", url.queryParameter("GameToken")) == null ? notFound()
                        : json(obj("G", store.game(url.queryParameter("GameToken")), "V", version), domain);
            case "categorygames/games":
                return gamesOf(store.find("categories", "url", url.queryParameter("CategoryUrlFriendlyName")), domain);
            case "topics/games":
                return gamesOf(store.find("topics", "url", url.queryParameter("URLFriendlyName")), domain);
            case "game/prisatia/poll":
                return json(store.jackpots(), domain);
            case "jackpotclub/poll":
                return json(store.jackpotClub(), domain);
            case "gamingservices/gam-client-offers-svcv1/api/banner/game":
                return json(store.incentiveStatus(user, url.queryParameter("gameToken")), domain);
            case "jackpotclub/getticketamounts":
                return json(user == null ? obj("wta", 0, "cta", 0) : user.data.get("jackpotClubTickets"), domain);
            case "myoffers/availablecount":
                return json(obj("C", store.unclaimedOffers(user, null).size()), domain);
            case "myoffers/unclaimed":
                return offers(user, null, domain);
            case "myoffers/game":
            case "myoffers/subsequent":
                return offers(user, url.queryParameter("GameToken"), domain);
            case "myoffers/content":
                return json(store.offersTab(user), domain);
            case "myoffers/claim":
            case "myoffers/claimbonus":
            case "myoffers/notinterested":
            case "myoffers/notinterestedinbonus":
                return store.offerAction(user, url.queryParameter("Token"), !path.contains("notinterested"))
                        ? json(obj("P", store.offersTab(user, url.queryParameter("Token")), "E", obj("C", 0), "V", version), domain) : notFound();
            case "myoffers/cancel":
                // the answer holds no item: the app reads that as a cancelled offer
                return store.cancelOffer(user, url.queryParameter("Token")) ? json(obj("P", new JsonElement[0], "E", obj("C", 0), "V", version), domain) : notFound();
            case "freespinsbanner/content":
                return json(obj("b", "false".equals(System.getProperty("backend.freeSpins")) ? null
                        : store.data.getAsJsonObject("freeSpins").get("banner")), domain);
            case "freespinsbanner/checkeligibility":
                return json(store.freeSpinsEligibility(user), domain);
            case "freespinsbanner/totalfreespins":
                return json(obj("a", store.data.getAsJsonObject("freeSpins").get("spins").getAsString()), domain);
            case "freespinsbanner/claim":
                return json(store.claimFreeSpins(user), domain);
            case "membersmessages/unreadcount":
                return json(obj("UC", user == null ? 0 : user.data.get("unreadMessages").getAsInt()), domain);
            case "optin/optin":
                return json(obj("S", store.optIn(user, url.queryParameter("offerId"))), domain);
            case "redirection/required":
                // a user of another domain of the app is sent there, with the account's country
                return user == null || !user.data.has("domain") || user.data.get("domain").getAsString().equalsIgnoreCase(domain) ? json(obj("R", false), domain)
                        : json(obj("R", true, "D", user.data.get("domain"), "C", user.data.get("country")), domain);

            // csp: the session
            case "session/data":
                return json(store.sessionData(session), domain);
            case "session/authenticationstate":
                return json(obj("A", session != null), domain);
            case "session/logout":
            case "session/alradorlogout":
            case "session/inactivitylogout":
                store.logout(session);
                return json(obj("R", true), domain).addHeader("Set-Cookie", "pstk=; Domain=" + domain + "; Path=/; Max-Age=0");

            // members: the login
            case "lp/default.aspx": {
                List<String> cookies = new ArrayList<>();
                MockResponse response = json(store.login(form(body), cookies), domain);
                for (String cookie : cookies) {
                    response.addHeader("Set-Cookie", cookie + "; Domain=" + domain + "; Path=/; Secure");
                }
                return response;
            }

            // games: the gaming services
            case AUTH + "getauthenticationmethods":
                return json(obj("authentication_methods", store.list("authMethods")), domain);
            case AUTH + "getaltauthvalidationrules":
                store.userOfToken(url.queryParameter("authenticationToken"));
                return json(store.data.get("pinRules"), domain);
            case AUTH + "setaltauth":
                return json(store.setPin(JsonParser.parseString(body).getAsJsonObject()), domain);
            case AUTH + "removealtauth":
                store.removePin(JsonParser.parseString(body).getAsJsonObject());
                return new MockResponse().setResponseCode(204);
            case AUTH + "authenticationstate":
                return json(obj("authenticated", session != null), domain);
            case REALITY_CHECK + "details":
                return json(store.realityCheck(required(session), false), domain);
            case REALITY_CHECK + "continue":
                return json(store.realityCheck(required(session), true), domain);
            case REALITY_CHECK + "winloss":
                return json(store.winLoss(required(session)), domain);
            case REALITY_CHECK + "logout":
                store.logout(required(session));
                return new MockResponse().setResponseCode(204);
            case INACTIVITY + "continue":
                return json(store.inactivity(required(session), true), domain);
            case INACTIVITY + "checksessionisvalid":
                return json(store.inactivity(required(session), false), domain);
            case LIMITS + "haszerolimit":
                return json(obj("r", store.flag(required(session), "zeroLossLimit")), domain);
            case LIMITS + "getlimitbreachnotifications":
                return json(store.limitBreaches(required(session)), domain);
            case LIMITS + "marklimitbreachnotificationsasseen":
            case LIMITS + "marklimitbreachnotificationsascomplete":
                store.markBreaches(required(session), JsonParser.parseString(body).getAsJsonObject(), path.endsWith("complete"));
                return json(obj(), domain);
            case "gamingservices/gam-client-gr-responsible-gambling-svcv1/api/getwithholdtaxes":
                return json(obj("ita", store.flag(required(session), "withholdingTax")), domain);
            case NEW_JERSEY + "checkchildsupport":
                return json(obj("interval", 15, "displaymodal", store.flag(required(session), "childSupport")), domain);
            case NEW_JERSEY + "acceptchildsupport":
                store.clearFlag(required(session), "childSupport");
                return json(obj(), domain);
            case SPAIN + "startsessioncheck":
                return json(store.slotsSessionCheck(required(session).user), domain);
            case SPAIN + "startsession":
                return json(store.startSlotsSession(required(session).user, JsonParser.parseString(body).getAsJsonObject()), domain);
            case SPAIN + "pollsession":
                return json(store.pollSlotsSession(required(session).user), domain);
            case SPAIN + "updatesession":
                return json(obj("S", required(session).user.slotsSession != null), domain);
            case SPAIN + "endsession":
                return json(store.endSlotsSession(required(session).user), domain);
            case NEW_JERSEY + "servertime":
                return json(store.serverTime(), domain);
            case "gamingservices/gam-client-responsible-gambling-limit-svcv1/api/getuserlimits":
                return json(required(session).user.data.get("limits"), domain);
            case NET_POSITION + "getnetposition":
                return json(obj("sd", required(session).seconds(), "np", store.netPosition(session)), domain);
            case NET_POSITION + "getnetpositiongameconfig":
                return store.find("games", "token", url.queryParameter("gt")) == null ? notFound() : json(obj("npr", true), domain);
            case "gamingservices/gam-client-bingo-svcv1/api/getrooms":
                return json(store.rooms(), domain);
            case "gamingservices/gam-client-game-launch-svcv1/api/generategamelaunchurl":
                return launch(JsonParser.parseString(body).getAsJsonObject(), session, domain);
            case "gamingservices/monoclev1/api/log":
                return new MockResponse().setResponseCode(204);

            // push: the socket
            case "zap":
                return pushSocket();
            // the pub/sub socket: open until either side closes it (no topic is published here)
            case "gam-bratadex-svcv1/ws":
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onClosing(WebSocket socket, int code, String reason) {
                        socket.close(1000, null);
                    }
                });
            default:
                break;
        }
        if (path.startsWith("mem/mars/")) {
            // an offer's link from the mobile host: where the app and the web show that offer
            String id = path.substring("mem/mars/".length()).replaceFirst("^/+", "");
            return store.find("offers", "id", id) == null ? notFound() : json(obj("appurl", "gaming://offers?action=showoffer&url=/offers/" + id,
                    "weburl", "https://games." + domain + "/offers/" + id), domain);
        }
        if (target.startsWith("content001")) {
            return new MockResponse().addHeader("Content-Type", "image/png").setBody(new Buffer().write(placeholder));
        }
        boolean pages = target.matches("members|games|help|mobile|responsiblegambling") || path.matches("memberspage|notifications/account");
        if (pages && !path.startsWith("gamingservices/") && "GET".equals(request.getMethod())) {
            return page(host + "/" + path);
        }
        return notFound();
    }

    private MockResponse gamesOf(JsonObject categoryOrTopic, String domain) {
        return categoryOrTopic == null ? notFound()
                : json(obj("G", store.games(categoryOrTopic.getAsJsonArray("games")), "V", store.version()), domain);
    }

    private MockResponse offers(BackendStore.User user, String game, String domain) {
        List<JsonObject> offers = new ArrayList<>();
        for (JsonObject offer : store.unclaimedOffers(user, game)) {
            offers.add(store.dialogOffer(offer));
        }
        return json(obj("M", offers), domain);
    }

    /** generategamelaunchurl: a known game, and for real money a session, gives a launch URL. */
    private MockResponse launch(JsonObject request, BackendStore.Session session, String domain) {
        String game = request.get("game_token").getAsString();
        boolean demo = request.has("free_play") && request.get("free_play").getAsBoolean();
        if (store.find("games", "token", game) == null) {
            throw new BackendStore.Refused("unknown_game");
        }
        if (!demo) {
            required(session).user.launched.put(game.toLowerCase(), System.currentTimeMillis());
        }
        String token = UUID.randomUUID().toString();
        return json(obj("launch_url", "https://games." + domain + "/play/" + game + "?mode=" + (demo ? "demo" : "real") + "&t=" + token,
                "token", token), domain);
    }

    /**
     * The push socket. Text frames from the app: "#" handshake with "S_" and the session token
     * (answered "100" STX connection id, or "111" when no session has that token), SYN subscribe
     * (one topic here, so nothing to do), STX "command" with getMessage (answered with the user's
     * queued gaming messages on __udgm), GS close.
     */
    private MockResponse pushSocket() {
        return new MockResponse().addHeader("Sec-WebSocket-Protocol", "zap-protocol-v1").withWebSocketUpgrade(new WebSocketListener() {
            private BackendStore.Session session;

            @Override
            public void onOpen(WebSocket socket, Response response) {
                if (dropSockets) {
                    close(socket, 1011, "dropped");
                }
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                if (text.startsWith("#")) {
                    session = store.session(text.substring(text.indexOf("S_") + 2).replace("\0", ""));
                    socket.send(session != null ? "100\u0002" + UUID.randomUUID() + "\u0003" : "111\u0003");
                } else if (text.startsWith("\u0002") && text.contains("getMessage") && session != null) {
                    for (String message = store.nextMessage(session); message != null; message = store.nextMessage(session)) {
                        socket.send("\u0014__udgm\u0001GM=" + message + ";");
                    }
                } else if (text.startsWith("\u001D")) {
                    close(socket, 1000, "closed by the client");
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
            }
        });
    }

    /**
     * Closes a socket from the server's side. The app doesn't answer a close that the server starts, and
     * MockWebServer's socket, which has no call to cancel, throws a NullPointerException on its task thread
     * when it stops waiting for that answer (60 s on): in the test JVM the app's crash handler, the default
     * handler of every thread, takes that for a crash of the app and exits. So here it waits a day.
     */
    private static void close(WebSocket socket, int code, String reason) {
        ((RealWebSocket) socket).close(code, reason, TimeUnit.DAYS.toMillis(1));
    }

    private static String cookie(RecordedRequest request, String name) {
        for (String header : request.getHeaders().values("Cookie")) {
            for (String pair : header.split(";")) {
                String[] nameValue = pair.trim().split("=", 2);
                if (nameValue.length == 2 && nameValue[0].equals(name)) {
                    return nameValue[1];
                }
            }
        }
        return null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static MockResponse json(JsonElement body, String domain) {
        return json(200, body, domain);
    }

    private static MockResponse json(int code, JsonElement body, String domain) {
        return new MockResponse().setResponseCode(code).addHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString().replace("{domain}", domain));
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404);
    }

    /** A stand-in web page for the hosts that the app shows in web views. */
    private static MockResponse page(String address) {
        String title = address.replace("&", "&amp;").replace("<", "&lt;");
        return new MockResponse().addHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }
}
