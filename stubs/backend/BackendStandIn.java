/*
 * Stand-in for the app's backend (the API root that ApiRequestKt.configure names), which can't be had
 * here: a small HTTP server on a free localhost port. It answers the paths the app calls, each computed
 * from the request:
 *   GET /weather2 (headers lat, long, lang; the account's session in X-Session-Token): the current
 *   weather of the nearest place in weather-places.csv and, as its hourly forecast, that weather for each
 *   of the next 48 hours, as the backend's WeatherResponse JSON.
 * A request without a session answers 401.
 *   POST /usage-report (the report's JSON; X-Niagara-APIToken the SHA-256 hex of the body, else 403) and
 *   POST /custom-icon-selections (the selections' JSON): kept as received (received(path)), answered {}.
 *   GET /user-data (the account's session in X-Session-Token): the account of that session in accounts.csv
 *   (401 without a session, 404 for an unknown one), with the address verify-email last gave for it.
 *   POST /verify-email (the VerifyEmailRequest JSON: email, topics, subscribe; the account's id in X-Account-Id): keeps
 *   the address for that account, an empty one as none; answered {}. Without an account or address: 400.
 *   POST /login (the LoginRequest JSON: purchaseToken, sku, deviceId, oldToken): a sign-in by a Play purchase. A
 *   purchase the billing stand-in holds (BillingClient.isPurchased(token, sku)) gets a new session, whose account
 *   (an id derived from the token) /user-data then answers: {"signInToken":session}; the account is Pro and
 *   subscribed while its product is one of pro-products.txt and Play still holds the purchase. An unknown purchase
 *   grants nothing: 403 {"error":"unknown purchase"}; a body without token or sku answers 400.
 *   POST /takeout-request ({"installId":id}, the wellbeing data request): {"takeoutUrl":url} of GET /takeouts/<id>,
 *   which answers the usage reports received from that install; without any, 404 {"message":...,"code":"NOTHING_PROCESSED"}.
 *   GET /server-log?installId=id: the install's requests to this server, one "time METHOD path" line each (text).
 *   GET /promotion?lang=xx: the promotion of promotions.csv for that language that hasn't ended, as
 *   {"text","offerIds","endTime"}; 404 when there is none. It grants nothing: it only names Play offers.
 *   GET /icon-pack-offer?installed=pkg...: the first pack of icon-pack-offers.csv not installed, as
 *   {"packageName","title"}; 404 when all are.
 * The app is pointed at it by the setting
 * ApiRequestKt.BACKEND_PROPERTY (the system property dralalio.launcher.backend = url()).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendStandIn {
    /** The data file beside this source, as read from the project's root. */
    public static final Path DEFAULT_PLACES = Paths.get("stubs", "backend", "weather-places.csv");
    /** The accounts file beside this source: session,userId,email,username,pro,subscribed,internal,premium,accountType. */
    public static final Path ACCOUNTS = Paths.get("stubs", "backend", "accounts.csv");
    /** The products that make an account Pro, one a line, beside this source. */
    public static final Path PRO_PRODUCTS = Paths.get("stubs", "backend", "pro-products.txt");
    /** The promotions file beside this source: language,offer ids (;-separated),last day (ISO date),text. */
    public static final Path PROMOTIONS = Paths.get("stubs", "backend", "promotions.csv");
    /** The paid icon packs the backend offers, in order: package,title. */
    public static final Path ICON_PACK_OFFERS = Paths.get("stubs", "backend", "icon-pack-offers.csv");

    private final HttpServer server;
    private final List<String[]> places = new ArrayList<>();
    private final Map<String, List<String>> received = new ConcurrentHashMap<>();
    /** The sessions that /login gave, each with the purchase it was shown: its token and product. */
    private final Map<String, String[]> loginSessions = new ConcurrentHashMap<>();
    /** The addresses verify-email gave, by account id ("" once removed). */
    private final Map<String, String> emails = new ConcurrentHashMap<>();
    /** Each install's requests ("time METHOD path"), as /server-log answers them. */
    private final Map<String, List<String>> installLog = new ConcurrentHashMap<>();

    private BackendStandIn(Path placesFile) throws IOException {
        for (String line : Files.readAllLines(placesFile, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                places.add(line.split(","));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weather2", this::weather);
        server.createContext("/usage-report", this::usageReport);
        server.createContext("/custom-icon-selections", this::keep);
        server.createContext("/user-data", this::userData);
        server.createContext("/login", this::login);
        server.createContext("/verify-email", this::verifyEmail);
        server.createContext("/takeout-request", this::takeoutRequest);
        server.createContext("/takeouts/", this::takeouts);
        server.createContext("/server-log", this::serverLog);
        server.createContext("/promotion", this::promotion);
        server.createContext("/icon-pack-offer", this::iconPackOffer);
        server.start();
    }

    /** Starts a stand-in on a free localhost port, reading the places from placesFile. */
    public static BackendStandIn start(Path placesFile) throws IOException {
        return new BackendStandIn(placesFile);
    }

    /** Starts a stand-in and points the app's backend setting at it. */
    public static BackendStandIn startAndPointApp() throws IOException {
        BackendStandIn standIn = start(DEFAULT_PLACES);
        System.setProperty("dralalio.launcher.backend", standIn.url());
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void weather(HttpExchange exchange) throws IOException {
        String session = exchange.getRequestHeaders().getFirst("X-Session-Token");
        String lat = exchange.getRequestHeaders().getFirst("lat");
        String lon = exchange.getRequestHeaders().getFirst("long");
        if (session == null || session.isEmpty()) {
            respond(exchange, 401, "{\"error\":\"no session\"}");
            return;
        }
        if (lat == null || lon == null) {
            respond(exchange, 400, "{\"error\":\"lat and long headers required\"}");
            return;
        }
        String[] place = nearest(Double.parseDouble(lat), Double.parseDouble(lon));
        long now = System.currentTimeMillis() / 1000;
        String conditions = String.format(Locale.ROOT, "[{\"id\":%s,\"description\":\"%s\",\"icon\":\"%s\"}]",
                place[5], place[6], place[7]);
        StringBuilder hourly = new StringBuilder();
        // The place's weather for each of the next 48 hours, on the hour.
        for (long hour = now / 3600 + 1; hour <= now / 3600 + 48; hour++) {
            hourly.append(hourly.length() == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"time\":%d,\"precipitation\":%s,\"temperature\":%s,\"precipitationProbability\":%s,\"conditions\":%s}",
                    hour * 3600, place[4], place[3], place[8], conditions));
        }
        String json = String.format(Locale.ROOT, "{\"weather\":{\"current\":{\"time\":%d,\"precipitation\":%s,"
                + "\"temperature\":%s,\"conditions\":%s},\"hourly\":[%s]}}", now, place[4], place[3], conditions, hourly);
        respond(exchange, 200, json);
    }

    /** The bodies received on path (e.g. "/usage-report"), oldest first. */
    public List<String> received(String path) {
        return received.getOrDefault(path, Collections.emptyList());
    }

    private void usageReport(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        note(stringField(new String(body, StandardCharsets.UTF_8), "installId"), exchange);
        if (!sha256Hex(body).equals(exchange.getRequestHeaders().getFirst("X-Niagara-APIToken"))) {
            respond(exchange, 403, "{\"error\":\"bad API token\"}");
            return;
        }
        keep(exchange, body);
    }

    private void keep(HttpExchange exchange) throws IOException {
        keep(exchange, exchange.getRequestBody().readAllBytes());
    }

    private void keep(HttpExchange exchange, byte[] body) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            respond(exchange, 405, "{\"error\":\"POST only\"}");
            return;
        }
        received.computeIfAbsent(exchange.getHttpContext().getPath(), p -> new CopyOnWriteArrayList<>())
                .add(new String(body, StandardCharsets.UTF_8));
        respond(exchange, 200, "{}");
    }

    private void login(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            respond(exchange, 405, "{\"error\":\"POST only\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = stringField(body, "purchaseToken");
        String sku = stringField(body, "sku");
        if (token == null || sku == null) {
            respond(exchange, 400, "{\"error\":\"purchaseToken and sku required\"}");
            return;
        }
        if (!com.android.billingclient.api.BillingClient.isPurchased(token, sku)) {
            respond(exchange, 403, "{\"error\":\"unknown purchase\"}");
            return;
        }
        String session = "session-" + UUID.randomUUID();
        loginSessions.put(session, new String[] {token, sku});
        respond(exchange, 200, "{\"signInToken\":\"" + session + "\"}");
    }

    private void verifyEmail(HttpExchange exchange) throws IOException {
        String account = exchange.getRequestHeaders().getFirst("X-Account-Id");
        String email = stringField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "email");
        if (!"POST".equals(exchange.getRequestMethod()) || account == null || email == null) {
            respond(exchange, 400, "{\"error\":\"a POST of an email for an account (X-Account-Id) required\"}");
            return;
        }
        emails.put(account, email);
        respond(exchange, 200, "{}");
    }

    /** The account's address as user-data answers it: the one verify-email last gave, else stored; null when empty. */
    private String email(String userId, String stored) {
        String email = emails.getOrDefault(userId, stored);
        return email.isEmpty() ? "null" : "\"" + email + "\"";
    }

    private void takeoutRequest(HttpExchange exchange) throws IOException {
        String installId = stringField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "installId");
        if (installId == null) {
            respond(exchange, 400, "{\"message\":\"installId required\"}");
            return;
        }
        note(installId, exchange);
        if (reportsOf(installId).isEmpty()) {
            respond(exchange, 404, "{\"message\":\"No usage data has been received from this install yet.\",\"code\":\"NOTHING_PROCESSED\"}");
            return;
        }
        respond(exchange, 200, "{\"takeoutUrl\":\"" + url() + "/takeouts/" + installId + "\"}");
    }

    private void takeouts(HttpExchange exchange) throws IOException {
        List<String> reports = reportsOf(exchange.getRequestURI().getPath().substring("/takeouts/".length()));
        respond(exchange, reports.isEmpty() ? 404 : 200, "[" + String.join(",", reports) + "]");
    }

    /** The usage reports received from installId, oldest first. */
    private List<String> reportsOf(String installId) {
        List<String> reports = new ArrayList<>();
        for (String report : received("/usage-report")) {
            if (installId.equals(stringField(report, "installId"))) {
                reports.add(report);
            }
        }
        return reports;
    }

    /** Logs the request under its install (none: not logged). */
    private void note(String installId, HttpExchange exchange) {
        if (installId != null) {
            installLog.computeIfAbsent(installId, id -> new CopyOnWriteArrayList<>())
                    .add(java.time.Instant.now() + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        }
    }

    private void serverLog(HttpExchange exchange) throws IOException {
        String installId = query(exchange, "installId").stream().findFirst().orElse(null);
        if (installId == null) {
            respond(exchange, 400, "{\"error\":\"installId required\"}");
            return;
        }
        note(installId, exchange);
        respond(exchange, 200, String.join("\n", installLog.get(installId)));
    }

    private void promotion(HttpExchange exchange) throws IOException {
        List<String> lang = query(exchange, "lang");
        for (String[] row : rows(PROMOTIONS, 4)) {
            java.time.Instant end = java.time.LocalDate.parse(row[2]).plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant();
            if (lang.contains(row[0]) && end.isAfter(java.time.Instant.now())) {
                respond(exchange, 200, String.format(Locale.ROOT, "{\"text\":\"%s\",\"offerIds\":[%s],\"endTime\":%d}", row[3],
                        row[1].isEmpty() ? "" : "\"" + row[1].replace(";", "\",\"") + "\"", end.toEpochMilli()));
                return;
            }
        }
        respond(exchange, 404, "{\"error\":\"no promotion\"}");
    }

    private void iconPackOffer(HttpExchange exchange) throws IOException {
        List<String> installed = query(exchange, "installed");
        for (String[] row : rows(ICON_PACK_OFFERS, 2)) {
            if (!installed.contains(row[0])) {
                respond(exchange, 200, "{\"packageName\":\"" + row[0] + "\",\"title\":\"" + row[1] + "\"}");
                return;
            }
        }
        respond(exchange, 404, "{\"error\":\"no offer\"}");
    }

    /** The rows of a data file beside this source (comment lines left out), each split into at most columns fields. */
    private static List<String[]> rows(Path file, int columns) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split(",", columns));
            }
        }
        return rows;
    }

    /** The values of the query parameter name, in order. */
    private static List<String> query(HttpExchange exchange, String name) {
        List<String> values = new ArrayList<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                values.add(java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** The string value of the JSON field name in body (the requests' flat objects), or null. */
    private static String stringField(String body, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    private void userData(HttpExchange exchange) throws IOException {
        String session = exchange.getRequestHeaders().getFirst("X-Session-Token");
        if (session == null || session.isEmpty()) {
            respond(exchange, 401, "{\"error\":\"no session\"}");
            return;
        }
        String[] purchase = loginSessions.get(session);
        if (purchase != null) {
            String userId = UUID.nameUUIDFromBytes(purchase[0].getBytes(StandardCharsets.UTF_8)).toString();
            boolean pro = Files.readAllLines(PRO_PRODUCTS, StandardCharsets.UTF_8).contains(purchase[1])
                    && com.android.billingclient.api.BillingClient.isPurchased(purchase[0], purchase[1]);
            respond(exchange, 200, String.format(Locale.ROOT, "{\"userId\":\"%s\",\"email\":%s,\"username\":\"%s\","
                    + "\"pro\":%s,\"subscribed\":%s,\"internal\":false,\"premium\":false,\"accountType\":0}", userId, email(userId, ""), userId, pro, pro));
            return;
        }
        for (String line : Files.readAllLines(ACCOUNTS, StandardCharsets.UTF_8)) {
            String[] a = line.split(",", -1);
            if (!line.startsWith("#") && a[0].equals(session)) {
                respond(exchange, 200, String.format(Locale.ROOT, "{\"userId\":\"%s\",\"email\":%s,\"username\":\"%s\","
                                + "\"pro\":%s,\"subscribed\":%s,\"internal\":%s,\"premium\":%s,\"accountType\":%s}",
                        a[1], email(a[1], a[2]), a[3], a[4], a[5], a[6], a[7], a[8]));
                return;
            }
        }
        respond(exchange, 404, "{\"error\":\"unknown session\"}");
    }

    private static String sha256Hex(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(body)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String[] nearest(double lat, double lon) {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] place : places) {
            double distance = distanceKm(lat, lon, Double.parseDouble(place[1]), Double.parseDouble(place[2]));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }

    /** Great-circle distance (haversine). */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs a stand-in until the process ends: java backend.BackendStandIn [places.csv]. */
    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(args.length > 0 ? Paths.get(args[0]) : DEFAULT_PLACES);
        System.out.println("backend stand-in: " + standIn.url());
    }
}
