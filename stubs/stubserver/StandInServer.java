/*
 * STAND-IN, not the real thing. It stands in for the app's REST backend (every path of
 * ua.norteren.android.api.AmicAPI, base_url http://127.0.0.1:8070/), for the pages that backend
 * sends the WebViews to (card wallet pages, 3-D Secure ACS pages and the app's localhost:8070
 * marker URLs) and for the push SDK's hub (PushSDK.kt: .../device/registration, .../device/update).
 * Those hosts can't be reached here, so this small server plays them on loopback: each answer is
 * computed from the request and in-memory state (accounts, codes, tokens, cards, orders, payments,
 * transfers, history). The catalogue (app version, ads, stations, pumps, nozzles, fuels, prices,
 * services, default refuel) comes from stubs/stubserver/data.json (system property standin.data).
 * No SMS, e-mail or push leaves it: codes and pushes are printed and kept for the /_test endpoints.
 *
 * Start (from the project root): java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar
 *   stubs/stubserver/StandInServer.java [port] [data.json]      In a test: start(8070) ... stop().
 * The push SDK finds the hub under any prefix, e.g. -Dpushsdk.base_url=http://127.0.0.1:8070/push/.
 *
 * Payment rule (amounts in kopecks; THRESHOLD = 10000, i.e. 100.00 UAH):
 *  - refuel / shop order: amount < THRESHOLD -> no verification, paid at once (KASU_PAYMENT_CONFIRMED);
 *    Google Pay (psdt) -> 3-D Secure v2 (gp_secure_type "3D");
 *    saved card: PAN starts with 4 -> 3-D Secure v1 (masterpassSecureType "3ds", ACS page here),
 *    with 5 -> OTP (masterpassSecureType "otp"), other -> 3-D Secure v2 (mp_secure_type "3D").
 *  - phone top-up: amount < THRESHOLD -> SUCCESS at once, else 3-D Secure v2 (WAIT_FOR_PROCESSING).
 *  - card-to-card: always verified: source PAN starting with 4 -> 3-D Secure v1, else OTP;
 *    commission 1 % + 5.00 UAH.
 * The OTP and the ACS password are the same code, "sent by SMS" to the payer's phone.
 *
 * Test endpoints: GET /_test/sms?phone=  GET /_test/email?email=  (last code sent there)
 *   POST /_test/version {lastProdStable, minProdStable, ...}  (changes the version answer)
 *   POST /_test/block?phone=&blocked=true|false  (card wallet status BLOCKED: no card pays, none is deleted)
 *   POST /_test/nozzle?azsId=&nozzleId=&state=READY|IN_TANK|PARKED[&filled=ml]
 *   POST /_test/order {azsId, posId, goods:[{name, quantity, priceCents}]} -> {orderId} (shop order)
 *   POST /_test/price?fuelId=&price=  (the fuel's base price in kopecks changes)
 *   POST /_test/card?phone=&pan=  (a card put in the client's wallet, as the wallet page does)
 *   GET /_test/push?phone=  (pushes the backend would have sent to that phone)  POST /_test/reset
 *   GET /_test/device?phone=  (the FCM token the backend keeps for that phone, the push hub's devices for it)
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import static java.nio.charset.StandardCharsets.UTF_8;
import java.nio.file.*;
import java.security.SecureRandom;
import java.text.*;
import java.util.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StandInServer {

    public static final int DEFAULT_PORT = 8070;
    /** The card pages end on these; CardsPresenter compares against them verbatim. */
    static final String APP_URL = "http://localhost:8070/";
    static final long THRESHOLD = 10000, P2P_MAX = 2999900;
    static final String EMAIL_ATTR = "isEmailConfirmed";
    /** EncodeUtil: Base64(HMAC-SHA256(key, date + "+phone")). */
    static final String ENCODE_KEY = "ua.norteren.android";

    static final class Acc {
        String phone, id, device, pushToken, first, last, birthday, email, gender, cardNo;
        String wallet = "NONE";
        boolean club, mailOk;
        long fuelBonus, productBonus;
        final List<Card> cards = new ArrayList<>();
        final List<JsonObject> ops = new ArrayList<>();
    }

    record Card(String id, String pan) {}

    static final class Chal { String id, phone, purpose, code, email; int tries; }

    static final class Pay {
        String id, kind, owner, forPhone, method, cardId, secure = "none", code, md, pareq, pares, threeds, to;
        String state = "NEW", nozzleStatus;
        long amount, fee, price;
        int ml, tries;
        boolean postpaid;
        JsonObject station, nozzle, fuel, order;
    }

    static final class Err extends RuntimeException {
        final int code; final String key;
        Err(int code, String key, String desc) { super(desc); this.code = code; this.key = key; }
    }

    static final class Req {
        HttpExchange ex; String method, path; String[] seg;
        final Map<String, String> q = new HashMap<>(), out = new HashMap<>();
        JsonObject json = new JsonObject();
        String p(String k) { return q.containsKey(k) ? q.get(k) : s(json, k); }
        String h(String k) { return ex.getRequestHeaders().getFirst(k); }
    }

    private static HttpServer server;
    static String base;
    static JsonObject data, version;
    static final Map<String, Acc> accounts = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>(), web = new HashMap<>();
    static final Map<String, Chal> challenges = new HashMap<>();
    static final Map<String, Pay> pays = new LinkedHashMap<>();
    static final Map<String, JsonObject> shopOrders = new HashMap<>(), devices = new HashMap<>();
    static final Map<String, List<JsonObject>> pushes = new HashMap<>();
    static final SecureRandom rnd = new SecureRandom();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static int seq = 1000;

    public static void main(String[] args) throws IOException {
        if (args.length > 1) System.setProperty("standin.data", args[1]);
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    public static synchronized void start(int port) throws IOException {
        stop();
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        base = "http://127.0.0.1:" + port + "/";
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.out.println("[stand-in] backend on " + base);
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Drops all state and reloads the catalogue. */
    public static synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                System.getProperty("standin.data", "stubs/stubserver/data.json"))), UTF_8)).getAsJsonObject();
        version = data.getAsJsonObject("version").deepCopy();
        for (String k : new String[]{"lastProdStableUrl", "minProdStableUrl"}) version.addProperty(k, abs(s(version, k)));
        accounts.clear(); tokens.clear(); codes.clear(); web.clear(); challenges.clear(); pays.clear();
        shopOrders.clear(); devices.clear(); pushes.clear();
    }

    /** The last SMS code sent to a phone (any format) or e-mail code sent to an address. */
    public static synchronized String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail.contains("@") ? phoneOrEmail : phone(phoneOrEmail));
    }


    static synchronized void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        r.seg = (r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "")).split("/");
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        int code = 200;
        Object out;
        try {
            parseForm(ex.getRequestURI().getRawQuery(), r.q);
            if (String.valueOf(r.h("Content-Type")).contains("x-www-form-urlencoded")) parseForm(body, r.q);
            else if (body.trim().startsWith("{")) r.json = JsonParser.parseString(body).getAsJsonObject();
            out = route(r);
        } catch (Err e) {
            code = e.code;
            out = obj("errorMessageKey", e.key, "errorDescription", e.getMessage());
            System.out.println("[stand-in] " + r.method + " /" + r.path + " -> " + code + " " + e.key);
        } catch (Exception e) {
            code = 400;
            out = obj("errorMessageKey", "invalid_data", "errorDescription", e.toString());
            e.printStackTrace();
        }
        r.out.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        byte[] bytes = new byte[0];
        var h = ex.getResponseHeaders();
        if (out instanceof byte[] png) {
            h.add("Content-Type", "image/png");
            bytes = png;
        } else if (out instanceof String html && html.startsWith("redirect:")) {
            h.add("Location", html.substring(9));
            code = 302;
        } else if (out instanceof String html) {
            h.add("Content-Type", "text/html; charset=utf-8");
            bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>").getBytes(UTF_8);
        } else {
            h.add("Content-Type", "application/json; charset=utf-8");
            bytes = GSON.toJson((JsonElement) out).getBytes(UTF_8);
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, UTF_8); }

    /** Matches method and path; "*" matches any one segment. */
    static boolean m(Req r, String method, String pattern) {
        String[] p = pattern.split("/");
        if (!r.method.equals(method) || p.length != r.seg.length) return false;
        for (int i = 0; i < p.length; i++) if (!p[i].equals("*") && !p[i].equals(r.seg[i])) return false;
        return true;
    }

    static Object route(Req r) throws Exception {
        JsonObject b = r.json;
        if (r.path.startsWith("_test/")) return test(r);
        if (r.path.endsWith("device/registration") || r.path.endsWith("device/update")) return pushHub(r);
        if (m(r, "GET", "version")) return obj("resource", obj("versionControl", obj("android", version)));
        if (m(r, "GET", "ad")) {
            JsonArray pics = new JsonArray();
            for (JsonObject a : list(data, "ads")) pics.add(obj("source", abs(s(a, "source")), "urlUa", abs(s(a, "urlUa")), "urlRu", abs(s(a, "urlRu"))));
            return obj("pictures", obj("picture", pics));
        }
        if (m(r, "POST", "users/*/check")) {
            String phone = phone(r.seg[1]);
            checkEncrypted(b, "+" + phone);
            if (!accounts.containsKey(phone)) throw new Err(404, "wrong_credentials", "No client with this phone");
            return challenge(phone, "auth", null);
        }
        if (m(r, "POST", "registration/prepare")) {
            String phone = phone(s(b, "phoneNumber"));
            checkEncrypted(b, "+" + phone);
            return challenge(phone, "register", null);
        }
        if (m(r, "POST", "registration/execute") || m(r, "POST", "auth")) {
            Chal c = verify(b, r.path.equals("auth") ? "auth" : "register");
            Acc a = accounts.get(c.phone);
            if (a == null) {
                if (!c.phone.equals(phone(s(b, "login")))) throw new Err(400, "invalid_user_registration_parameters", "Wrong login");
                accounts.put(c.phone, a = new Acc());
                a.phone = c.phone;
                a.id = String.valueOf(++seq);
                service(a, "registration", "Реєстрація в застосунку");
                if ("true".equals(attrs(b).get("clientHasCard"))) joinClub(a);
            }
            a.device = r.h("X-Device-Fingerprint");
            token(r, a);
            return obj("sessionAttributes", session(a));
        }
        if (m(r, "POST", "push/register")) {
            Acc a = me(r);
            a.pushToken = req(b, "pushToken");
            return obj("successful", true);
        }
        if (m(r, "POST", "ngclub/register")) return ngClubRegister(r, me(r), attrs(b));
        if (m(r, "GET", "ngclub/*")) return account(club(own(r)));
        if (m(r, "PUT", "ngclub/*")) {
            Acc a = club(own(r));
            String mail = s(b, "email");
            if (mail != null && !mail.isEmpty() && !mail.contains("@")) throw new Err(400, "invalid_value", "Bad e-mail");
            profile(a, s(b, "firstName"), s(b, "lastName"), s(b, "birthday"), mail, s(b, "gender"));
            return obj("successful", true);
        }
        if (m(r, "POST", "email/request")) {
            Acc a = me(r);
            String mail = r.p("email");
            if (mail == null || !mail.equals(a.email)) throw new Err(400, "invalid_value", "Not the client's e-mail");
            return challenge(a.phone, "email", mail);
        }
        if (m(r, "POST", "email/confirm")) {
            Acc a = me(r);
            Chal c = verify(b, "email");
            if (!c.phone.equals(a.phone)) throw new Err(400, "notfound_otp", "Not this client's code");
            if (c.email.equals(a.email)) a.mailOk = true;
            service(a, "email", "Підтвердження e-mail " + c.email);
            return obj("sessionAttributes", session(a));
        }
        if (m(r, "POST", "masterpass/register")) {
            Acc a = me(r);
            token(r, a);
            if (!a.cards.isEmpty())
                return obj("successful", true, "attributes", new JsonArray(), "roles", arr(obj("code", "registered_in_masterpass")));
            return obj("successful", true, "attributes", arr(attr("redirectUrl", webSession(a, "register"))),
                    "roles", new JsonArray());
        }
        if (m(r, "GET", "masterpass/*/cards")) {
            Acc a = own(r);
            JsonArray list = new JsonArray();
            for (Card c : a.cards) list.add(obj("id", c.id(), "cardNumberMask", mask(c.pan())));
            return obj("status", a.wallet, "cardList", list);
        }
        if (m(r, "POST", "masterpass/*/cards")) {
            Acc a = own(r);
            if (a.wallet.equals("NONE"))
                return obj("successful", false, "attributes", arr(attr("errorMessageKey", "user_not_registered")));
            return obj("successful", true, "attributes", arr(attr("redirectUrl", webSession(a, "add"))));
        }
        if (m(r, "DELETE", "masterpass/*/cards")) {
            Acc a = own(r);
            Card c = card(a, s(b, "cardId"));
            if (a.wallet.equals("BLOCKED")) return obj("status", "FAIL", "errorMessageKey", "sender_decline");
            a.cards.remove(c);
            service(a, "cards", "Картку " + mask(c.pan()) + " видалено");
            return obj("status", "SUCCESS");
        }
        if (m(r, "GET", "wallet/register") || m(r, "GET", "wallet/add")) {
            if (!web.containsKey(r.p("s"))) return "<h3>Сесію завершено</h3>";
            return "<h3>" + (r.seg[1].equals("add") ? "Нова картка" : "Реєстрація гаманця: додайте картку") + "</h3>"
                    + "<form method=\"post\" action=\"/" + r.path + "\"><input type=\"hidden\" name=\"s\" value=\"" + r.p("s") + "\">"
                    + "<p>Номер картки <input name=\"pan\" inputmode=\"numeric\"></p><p>Термін дії <input name=\"exp\" placeholder=\"MM/YY\"></p>"
                    + "<p>CVV <input name=\"cvv\" type=\"password\"></p><button id=\"Submit\" type=\"submit\">OK</button></form>";
        }
        if (m(r, "POST", "wallet/register") || m(r, "POST", "wallet/add")) return walletForm(r);
        if (r.seg.length == 1 && r.path.matches("(addCard|register)(Success|Error)Url"))
            return "<h3>" + (r.path.contains("Success") ? "Готово" : "Помилка") + "</h3>";
        if (m(r, "GET", "refuel/default")) return data.getAsJsonObject("defaultRefuel").deepCopy();
        if (m(r, "POST", "refuel/price")) return price(me(r), b);
        if (m(r, "GET", "stations")) {
            JsonArray list = new JsonArray();
            for (JsonObject st : list(data, "stations")) list.add(station(st));
            return arr(obj("stationsCatalog", obj("stations", list, "filterParams", filters())));
        }
        if (m(r, "GET", "stations/*")) {
            JsonObject st = findStation(r.seg[1]);
            return st == null ? new JsonArray() : arr(obj("gasStation", station(st), "filterParams", filters()));
        }
        if (m(r, "GET", "stations/*/pumps/*/nozzles")) {
            me(r);
            JsonObject st = findStation(r.seg[1]);
            JsonArray active = null;
            for (JsonObject pump : list(st, "pumps"))
                if (s(pump, "number").equals(r.seg[3])) {
                    active = new JsonArray();
                    for (JsonObject n : list(pump, "nozzles"))
                        if (!"PARKED".equals(s(n, "state"))) active.add(obj("id", num(n, "id"), "goodsId", num(n, "fuelId")));
                }
            if (active == null) throw new Err(404, "nozzle_notfound", "No such pump");
            return arr(obj("filterParams", obj("activeNozzles", active)));
        }
        if (m(r, "POST", "payments/request")) {
            me(r);
            JsonObject o = shopOrder(b);
            return obj("status", "SUCCESS", "bucket_id", s(o, "orderId"), "pos_id", s(o, "posId"), "azsId", s(o, "azsId"),
                    "orderBucket", s(o, "orderBucket"), "orderBucketFormatted", s(o, "formatted"),
                    "bucketSumInCents", String.valueOf(num(o, "sum")));
        }
        if (m(r, "POST", "payments/execute")) return execute(me(r), b);
        if (m(r, "POST", "payments/3ds2/confirm")) {
            Acc a = me(r);
            Pay p = pay(a, first(s(b, "gp_payment_id"), s(b, "mp_payment_id")));
            check3ds2(p, first(s(b, "gp_3ds_threeds_data"), s(b, "mp_3ds_threeds_data"), s(b, "threedsData")));
            finish(p);
            return obj("status", "SUCCESS", "cardAlias", p.cardId);
        }
        if (m(r, "POST", "payments/*/confirm")) return confirm(pay(me(r), r.seg[1]), b);
        if (m(r, "POST", "payments/phone")) return phoneRefill(me(r), b);
        if (m(r, "POST", "p2p/transfer")) return p2p(me(r), b);
        if (m(r, "POST", "p2p/confirm")) {
            Acc a = me(r);
            Pay p = pay(a, s(b, "enrolledOperationId"));
            boolean ok = p.state.equals("NEW") && (p.secure.equals("otp") ? p.code.equals(s(b, "otp"))
                    : p.md.equals(s(b, "md")) && p.pares != null && p.pares.equals(s(b, "paRes")));
            if (ok) finish(p);
            else if (p.state.equals("NEW") && (!p.secure.equals("otp") || ++p.tries >= 3)) p.state = "FAILED";
            return obj("id", p.id, "status", ok ? "SUCCESS" : "FAIL", "paymentAmount", String.valueOf(p.amount + p.fee));
        }
        if (m(r, "GET", "operations")) return operations(me(r), r.p("from"), r.p("to"));
        if (m(r, "POST", "feedback")) {
            Acc a = me(r);
            Pay p = pays.get(s(b, "orderId"));
            if (p == null || !p.kind.equals("refuel") || !(a.phone.equals(p.owner) || a.phone.equals(p.forPhone)))
                throw new Err(404, "invalid_data", "No such order");
            if (!p.state.equals("PAID")) throw new Err(400, "invalid_data", "Order is not paid");
            if (num(b, "tips") < 0) throw new Err(400, "invalid_value", "Negative tip");
            Map<String, String> rates = new HashMap<>();
            for (JsonObject at : list(b, "attributes")) rates.put(s(at, "key"), s(at, "value"));
            for (JsonObject rp : list(data, "rateParams"))
                if (!String.valueOf(rates.get(s(rp, "id"))).matches("[1-5]")) throw new Err(400, "invalid_value", "No rate 1-5 for " + s(rp, "id"));
            service(a, "feedback", "Оцінка заправки " + p.id + ", чайові " + num(b, "tips"));
            return obj("status", "SUCCESS");
        }
        if (m(r, "POST", "acs/v1")) return acsPage(r.p("MD"), "acs/v1/auth", hidden("MD", r.p("MD")) + hidden("TermUrl", r.p("TermUrl")));
        if (m(r, "POST", "acs/v1/auth")) {
            Pay p = null;
            for (Pay x : pays.values()) if (x.md != null && x.md.equals(r.p("MD"))) p = x;
            String pares = "AUTH_FAILED";
            // The PaRes set here is a random hex token, not the encoded, signed message a 3-D
            // Secure 1 ACS returns.
            if (p != null && p.state.equals("NEW") && p.code.equals(r.p("pwd"))) pares = p.pares = token();
            return autoPost(r.p("TermUrl"), hidden("PaRes", pares) + hidden("MD", r.p("MD")));
        }
        if (m(r, "POST", "acs/v1/term"))
            return "<div id=\"PaRes\">" + r.p("PaRes") + "</div><div id=\"MD\">" + r.p("MD") + "</div>";
        if (m(r, "GET", "acs/v2")) {
            Pay p = pays.get(r.p("id"));
            return acsPage(p == null ? null : p.md, "acs/v2/auth", hidden("id", r.p("id")));
        }
        if (m(r, "POST", "acs/v2/auth")) {
            Pay p = pays.get(r.p("id"));
            String t = "AUTH_FAILED";
            if (p != null && p.state.equals("NEW") && p.code != null && p.code.equals(r.p("pwd"))) t = p.threeds = token();
            return autoPost(base + "acs/v2/term", hidden("threedsData", t));
        }
        if (m(r, "POST", "acs/v2/term")) return "<div id=\"threedsData\">" + r.p("threedsData") + "</div>";
        if (m(r, "GET", "img/*")) return png(r.seg[1]);
        if (r.method.equals("GET") && (r.seg[0].matches("promo|update|web") || r.path.equals("wallet/recover")))
            return "<h3>" + r.path + "</h3><p>Сторінка-замінник (stand-in).</p>";
        throw new Err(404, "not_found", r.method + " /" + r.path);
    }


    /** The code requests carry EncodeUtil's value; the date may be a day off (time zones). */
    static void checkEncrypted(JsonObject b, String plusPhone) throws Exception {
        String date = req(b, "date");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(ENCODE_KEY.getBytes(UTF_8), "HmacSHA256"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal((date + plusPhone).getBytes(UTF_8)));
        long age = Math.abs(System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime());
        if (!expected.equals(s(b, "encrypted")) || age > 86400000L) throw new Err(400, "invalid_data", "Bad encrypted/date");
    }

    static JsonObject challenge(String phone, String purpose, String email) {
        Chal c = new Chal();
        c.id = token();
        c.phone = phone;
        c.purpose = purpose;
        c.email = email;
        c.code = code();
        challenges.put(c.id, c);
        if (email == null) sms(phone, c.code, "код входу " + c.code);
        else {
            codes.put(email, c.code);
            System.out.println("[E-MAIL] to " + email + ": confirmation code " + c.code);
        }
        return obj("challengeType", email == null ? "otp_sms" : "otp_email", "challengeId", c.id);
    }

    /** Three wrong codes drop the challenge. */
    static Chal verify(JsonObject b, String purpose) {
        JsonObject ch = b.getAsJsonObject("challenge");
        Chal c = challenges.get(ch == null ? null : s(ch, "challengeId"));
        if (c == null || !c.purpose.equals(purpose)) throw new Err(400, "notfound_otp", "No such challenge");
        if (!c.code.equals(s(b, "authValue"))) {
            if (++c.tries < 3) throw new Err(400, "invalid_user_registration_parameters", "Wrong code");
            challenges.remove(c.id);
            throw new Err(400, "code_attempts_exceeded", "Too many wrong codes");
        }
        challenges.remove(c.id);
        return c;
    }

    static void token(Req r, Acc a) {
        String t = token();
        tokens.put(t, a.phone);
        r.out.put("Authorization", t);
    }

    static Acc me(Req r) {
        String phone = tokens.get(r.h("Authorization"));
        if (phone == null) throw new Err(401, "unauthorized", "No or unknown session token");
        return accounts.get(phone);
    }

    /** The caller, who must be the owner of the phone in the path. */
    static Acc own(Req r) {
        Acc a = me(r);
        if (!a.phone.equals(phone(r.seg[1]))) throw new Err(403, "wrong_credentials", "Not your phone");
        return a;
    }

    static Acc club(Acc a) {
        if (a.club) return a;
        throw new Err(404, "client_not_found", "Not a club client");
    }

    static void joinClub(Acc a) {
        a.club = true;
        a.cardNo = "29" + String.format("%011d", Long.parseLong(a.phone.substring(a.phone.length() - 9)) * 10 + 7);
        service(a, "club", "Вступ до клубу, картка " + a.cardNo);
    }

    static JsonObject ngClubRegister(Req r, Acc a, Map<String, String> at) {
        if (!a.club) {
            if (isBlank(at.get("firstName")) || isBlank(at.get("lastName"))) throw new Err(404, "client_not_found", "Not a club client");
            joinClub(a);
        }
        if (!at.isEmpty()) profile(a, at.get("firstName"), at.get("lastName"), at.get("birthDate"), at.get("email"), at.get("gender"));
        token(r, a);
        JsonArray sa = session(a);
        return obj("successful", true, "attributes", sa, "sessionAttributes", sa, "roles", arr(obj("code", "ngclub_client")));
    }

    static void profile(Acc a, String first, String last, String birthday, String email, String gender) {
        if (first != null) a.first = first;
        if (last != null) a.last = last;
        if (birthday != null) a.birthday = birthday;
        if (gender != null) a.gender = gender;
        if (email != null && !email.equals(a.email)) {
            a.email = email;
            a.mailOk = false;
        }
    }

    static JsonArray session(Acc a) { return arr(attr(EMAIL_ATTR, String.valueOf(a.mailOk))); }

    static JsonObject account(Acc a) {
        return obj("id", a.id, "providerId", "ngclub", "balance", a.fuelBonus + a.productBonus, "firstName", a.first,
                "lastName", a.last, "birthday", a.birthday, "email", a.email, "gender", a.gender, "rateId", "1",
                "counters", arr(obj("id", 1, "name", "Бонуси на товари", "value", String.valueOf(a.productBonus)),
                        obj("id", 3, "name", "Бонуси на пальне", "value", String.valueOf(a.fuelBonus))),
                "cardsList", arr(obj("id", a.cardNo, "cardNumberMask", a.cardNo.substring(0, 4) + "*****" + a.cardNo.substring(9))));
    }


    static String webSession(Acc a, String kind) {
        String s = token();
        web.put(s, a.phone + "|" + kind);
        return base + "wallet/" + kind + "?s=" + s;
    }

    static String walletForm(Req r) {
        String v = web.remove(r.p("s"));
        boolean reg = r.seg[1].equals("register");
        String pan = digits(r.p("pan")), exp = String.valueOf(r.p("exp"));
        boolean ok = v != null && luhn(pan) && String.valueOf(r.p("cvv")).matches("\\d{3}") && exp.matches("(0[1-9]|1[0-2])/\\d\\d")
                && new SimpleDateFormat("yy/MM").format(new Date()).compareTo(exp.substring(3) + "/" + exp.substring(0, 2)) <= 0;
        if (ok) addCard(accounts.get(v.substring(0, v.indexOf('|'))), pan);
        return "redirect:" + APP_URL + (reg ? "register" : "addCard") + (ok ? "SuccessUrl" : "ErrorUrl");
    }

    static String addCard(Acc a, String pan) {
        String id = (pan.charAt(0) == '4' ? "VISA-" : pan.charAt(0) == '5' || pan.charAt(0) == '2' ? "MC-" : "CARD-") + pan.substring(12), n = id;
        for (int i = 2; findCard(a, n) != null; i++) n = id + "-" + i;
        a.cards.add(new Card(n, pan));
        if (a.wallet.equals("NONE")) a.wallet = "ACTIVE";
        service(a, "cards", "Додано картку " + mask(pan));
        return n;
    }

    static Card findCard(Acc a, String id) {
        for (Card c : a.cards) if (c.id().equals(id)) return c;
        return null;
    }

    static Card card(Acc a, String id) {
        Card c = findCard(a, id);
        if (c == null) throw new Err(404, "notfound_cardalias", "No such card");
        return c;
    }


    static JsonObject findStation(String id) {
        for (JsonObject st : list(data, "stations")) if (s(st, "id").equals(id)) return st;
        return null;
    }

    static JsonObject fuel(String id) {
        for (JsonObject f : list(data, "fuels")) if (s(f, "id").equals(id)) return f;
        throw new Err(404, "product_notmatched", "No such fuel");
    }

    static JsonObject station(JsonObject st) {
        JsonArray pumps = new JsonArray(), fuels = new JsonArray();
        for (JsonObject p : list(st, "pumps")) {
            pumps.add(obj("id", num(p, "id"), "number", num(p, "number")));
            for (JsonObject n : list(p, "nozzles")) if (!fuels.contains(n.get("fuelId"))) fuels.add(n.get("fuelId"));
        }
        return obj("id", num(st, "id"), "name", s(st, "name"), "latitude", st.get("latitude"), "longitude", st.get("longitude"),
                "fuelIds", fuels, "serviceIds", st.get("services"), "fuelPumps", pumps);
    }

    static JsonObject filters() {
        JsonObject fuels = new JsonObject();
        for (JsonObject f : list(data, "fuels")) fuels.addProperty(s(f, "id"), s(f, "name"));
        return obj("fuels", fuels, "serviceIds", data.get("services"));
    }

    static long priceOf(JsonObject st, JsonObject fuel) {
        JsonObject p = st == null ? null : st.getAsJsonObject("prices");
        return p != null && p.has(s(fuel, "id")) ? p.get(s(fuel, "id")).getAsLong() : num(fuel, "price");
    }

    static JsonObject nozzle(JsonObject st, String pumpId, String nozzleId) {
        for (JsonObject p : list(st, "pumps"))
            if (pumpId == null || s(p, "id").equals(pumpId))
                for (JsonObject n : list(p, "nozzles")) if (s(n, "id").equals(nozzleId)) return n;
        throw new Err(404, "nozzle_notfound", "No such nozzle");
    }

    /**
     * A check order ("isCheckOrder" "true") also validates the station, pump and nozzle: a hung-up
     * (PARKED) nozzle is never valid, and unless isShouldSkipNozzleValidation it must be IN_TANK.
     */
    static JsonObject price(Acc a, JsonObject b) {
        JsonObject fuel = fuel(req(b, "productId")), st = s(b, "azsId") == null ? null : findStation(s(b, "azsId"));
        long price = priceOf(st, fuel);
        JsonObject out = obj("providerId", "amic", "status", "SUCCESS", "azsId", s(b, "azsId"), "productId", s(fuel, "id"),
                "productName", s(fuel, "name"), "productPrice", String.valueOf(price),
                "productPriceDiscount", String.valueOf(price - (a.club ? num(fuel, "discount") : 0)),
                "fullTankProductQuantity", s(data, "fullTankMl"));
        if ("true".equals(s(b, "isCheckOrder"))) {
            JsonObject nz = checkNozzle(st, b, fuel);
            String state = s(nz, "state");
            if ("PARKED".equals(state) || !"true".equals(s(b, "isShouldSkipNozzleValidation")) && !"IN_TANK".equals(state))
                throw new Err(400, "invalid_value", "Invalid parameter \"nozzleStatus\": " + state);
            long filled = num(nz, "filled");
            merge(out, obj("nozzleId", s(nz, "id"), "fuelingPointId", s(b, "fuelingPointId"),
                    "productQuantity", filled > 0 ? String.valueOf(filled) : null, "productAmount", filled > 0 ? String.valueOf(filled * price / 1000) : null));
        }
        return out;
    }

    static JsonObject checkNozzle(JsonObject st, JsonObject b, JsonObject fuel) {
        if (st == null) throw new Err(404, "nozzle_notfound", "No such station");
        if (!st.get("online").getAsBoolean()) throw new Err(400, "gasstation_notconnected", "Station is offline");
        JsonObject nz = nozzle(st, s(b, "fuelingPointId"), req(b, "nozzleId"));
        if (!s(nz, "fuelId").equals(s(fuel, "id"))) throw new Err(400, "product_notmatched", "The nozzle gives another fuel");
        return nz;
    }


    static JsonObject shopOrder(JsonObject b) {
        JsonObject o = shopOrders.get(s(b, "bucket_id"));
        if (o == null || !s(o, "azsId").equals(s(b, "azsId"))) throw new Err(404, "invalid_data", "No such order");
        if (o.has("paid")) throw new Err(409, "order_already_paid", "Order is paid");
        return o;
    }

    static Pay newPay(String kind, Acc a) {
        Pay p = new Pay();
        p.id = String.valueOf(++seq);
        p.kind = kind;
        p.owner = p.forPhone = a == null ? null : a.phone;
        pays.put(p.id, p);
        return p;
    }

    static Pay pay(Acc a, String id) {
        Pay p = pays.get(id);
        if (p == null || !a.phone.equals(p.owner)) throw new Err(404, "invalid_data", "No such payment");
        return p;
    }

    /** Picks card or Google Pay and the verification by the rule at the top. */
    static void charge(Pay p, Acc a, String cardId, String psdt) {
        if (psdt != null && !psdt.isEmpty()) {
            p.method = "gpip";
            p.secure = p.amount < THRESHOLD ? "none" : "3ds2";
        } else {
            Card c = card(a, cardId);
            if (a.wallet.equals("BLOCKED")) throw new Err(403, "sender_decline", "Wallet is blocked");
            p.method = "masterpass";
            p.cardId = c.id();
            char d = c.pan().charAt(0);
            p.secure = p.amount < THRESHOLD ? "none" : d == '4' ? "3ds1" : d == '5' ? "otp" : "3ds2";
        }
        p.owner = a.phone;
    }

    static void startSecure(Pay p) {
        if (p.secure.equals("none")) return;
        p.code = code();
        p.md = token();
        // The PaReq here is Base64 of id, amount and md joined by colons, not the compressed,
        // encoded XML message that 3-D Secure 1 defines.
        p.pareq = Base64.getEncoder().encodeToString((p.id + ":" + p.amount + ":" + p.md).getBytes(UTF_8));
        sms(p.owner, p.code, "код підтвердження платежу " + p.id + " на " + uah(p.amount + p.fee) + " грн: " + p.code);
    }

    static JsonObject execute(Acc a, JsonObject b) {
        Pay p;
        if (s(b, "bucket_id") != null) {
            JsonObject o = shopOrder(b);
            p = newPay("shop", a);
            p.order = o;
            p.amount = num(o, "sum");
        } else if (s(b, "clientId") != null && !s(b, "clientId").equals("null")) {
            p = null;
            for (Pay x : pays.values())
                if (x.state.equals("FRIEND") && a.phone.equals(x.to) && s(b, "clientId").equals(accounts.get(x.forPhone).id)) p = x;
            if (p == null) throw new Err(404, "invalid_data", "No such friend request");
        } else p = refuel(a, b);
        String friend = s(b, "friendPhone");
        if (p.kind.equals("refuel") && p.state.equals("NEW") && !isBlank(friend)) {
            Acc f = accounts.get(phone(friend));
            if (f == null) throw new Err(404, "notfound_phonenumber", "The friend is not a client");
            p.state = "FRIEND";
            p.to = f.phone;
            String name = a.first == null ? "+" + a.phone : a.first + " " + a.last;
            push(f.phone, obj("type", "FRIEND_REQUEST", "title", "Запит на оплату пального", "body", name + " просить оплатити "
                    + uah(p.amount) + " грн", "requestData", GSON.toJson(obj("requesterPhone", "+" + a.phone,
                    "azsId", num(p.station, "id"), "fuelingPointId", num(b, "fuelingPointId"), "nozzleId", num(p.nozzle, "id"),
                    "productId", num(p.fuel, "id"), "productTitle", s(p.fuel, "name"), "productQuantity", p.ml, "amount", p.amount,
                    "azsAddress", s(p.station, "name"), "requesterId", a.id, "requesterName", name))));
            return obj("status", "SUCCESS", "orderId", p.id, "friendPhone", "+" + f.phone, "amount", p.amount,
                    "processingCurrentStep", "WAIT_FRIEND_PAYMENT");
        }
        charge(p, a, s(b, "payerCard"), s(b, "psdt"));
        p.state = "NEW";
        startSecure(p);
        String mp = p.method.equals("gpip") ? "gp" : "mp";
        JsonObject o = obj("status", "SUCCESS", "orderId", p.id, "id", p.id, "providerId", "amic", "amount", p.amount,
                "payerCard", p.cardId, "bucket_id", p.order == null ? null : s(p.order, "orderId"));
        if (p.kind.equals("refuel")) merge(o, obj("azsId", s(p.station, "id"), "nozzleId", s(p.nozzle, "id"), "productId", s(p.fuel, "id"),
                "productQuantity", String.valueOf(p.ml)));
        if (p.secure.equals("none")) finish(p);
        return merge(o, switch (p.secure) {
            case "none" -> obj("processingCurrentStep", "KASU_PAYMENT_CONFIRMED", "nozzleStatus", p.nozzleStatus);
            case "otp" -> obj("processingCurrentStep", "MP_PAYMENT_WAIT_VERIFICATION", "masterpassSecureType", "otp");
            case "3ds1" -> obj("processingCurrentStep", "MP_PAYMENT_WAIT_VERIFICATION", "masterpassSecureType", "3ds",
                    "masterpass3dsAcsUrl", base + "acs/v1", "masterpass3dsPareq", p.pareq, "masterpass3dsMd", p.md, "3dsTermUrl", base + "acs/v1/term");
            default -> obj("processingCurrentStep", mp.toUpperCase() + "_PAYMENT_WAIT_VERIFICATION", mp + "_secure_type", "3D",
                    "redirect_url", base + "acs/v2?id=" + p.id, mp + "_3ds_term_url", base + "acs/v2/term");
        });
    }

    static Pay refuel(Acc a, JsonObject b) {
        JsonObject st = findStation(req(b, "azsId")), fuel = fuel(req(b, "productId")), nz = checkNozzle(st, b, fuel);
        long price = priceOf(st, fuel), filled = num(nz, "filled"), ml;
        long amount = s(b, "productAmount") == null || s(b, "productAmount").equals("null") ? 0 : num(b, "productAmount");
        if (filled > 0) {
            ml = filled;
            if (amount != 0 && amount != filled * price / 1000) throw new Err(400, "quantity_notmatched", "Amount differs from the fill");
        } else if (num(b, "productQuantity") > 0) ml = num(b, "productQuantity");
        else ml = amount * 1000 / price;
        if (ml < 1000) throw new Err(400, "quantity_mustbe_greater_then|1", "At least 1 l");
        if (ml > num(data, "maxMl")) throw new Err(400, "quantity_mustbe_less_then|" + num(data, "maxMl") / 1000, "Too much");
        Pay p = newPay("refuel", a);
        p.station = st;
        p.nozzle = nz;
        p.fuel = fuel;
        p.price = price;
        p.ml = (int) ml;
        p.postpaid = filled > 0;
        p.amount = ml * price / 1000;
        return p;
    }

    static JsonObject confirm(Pay p, JsonObject b) {
        if (p.state.equals("PAID")) throw new Err(409, "order_already_paid", "Already paid");
        if (!p.state.equals("NEW")) throw new Err(409, "order_cancelled", "Payment was cancelled");
        if (p.secure.equals("otp") && !p.code.equals(s(b, "masterpassOtpValue"))) {
            if (++p.tries < 3) throw new Err(400, "wrong_otp", "Wrong code");
            p.state = "FAILED";
            throw new Err(400, "code_attempts_exceeded", "Too many wrong codes");
        }
        if (p.secure.equals("3ds1") && !(p.md.equals(s(b, "masterpass3dsMd")) && p.pares != null && p.pares.equals(s(b, "masterpass3dsPareq"))))
            fail(p);
        if (p.secure.equals("3ds2"))
            check3ds2(p, first(s(b, "threedsData"), s(b, "gp_3ds_threeds_data"), s(b, "mp_3ds_threeds_data")));
        finish(p);
        return obj("status", "SUCCESS", "orderId", p.id, "id", p.id, "amount", p.amount, "processingCurrentStep", "KASU_PAYMENT_CONFIRMED",
                "nozzleStatus", p.nozzleStatus, "attributes", p.nozzleStatus == null ? new JsonArray() : arr(attr("nozzleStatus", p.nozzleStatus)));
    }

    static void check3ds2(Pay p, String data) {
        if (!p.state.equals("NEW")) throw new Err(409, "order_cancelled", "Payment is not waiting");
        if (!p.secure.equals("3ds2") || p.threeds == null || !p.threeds.equals(data)) fail(p);
    }

    static void fail(Pay p) {
        p.state = "FAILED";
        throw new Err(400, "invalid_3dsec", "3-D Secure check failed");
    }

    /** The payment is done: history, bonuses, and the pushes the backend sends. */
    static void finish(Pay p) {
        p.state = "PAID";
        Acc a = accounts.get(p.owner);
        String alias = p.method.equals("gpip") ? "Google Pay" : p.cardId;
        JsonObject op = obj("amountInCents", p.amount + p.fee, "cardAlias", alias, "numCheck", p.id,
                "transactionType", p.method.equals("gpip") ? "Google Pay" : "Masterpass", "transactionTypeIcon", "QR");
        if (p.kind.equals("refuel")) {
            Acc owner = accounts.get(p.forPhone);
            long disc = owner.club ? num(p.fuel, "discount") : 0;
            p.nozzleStatus = s(p.nozzle, "state");
            if (p.postpaid) p.nozzle.remove("filled");
            owner.fuelBonus += p.ml * disc / 1000;
            op = merge(op, obj("description", "Заправка " + s(p.fuel, "name") + ", " + uah(p.ml / 10) + " л", "gasStationAddress",
                    s(p.station, "name"), "fuelType", s(p.fuel, "name"), "fuelAmount", uah(p.ml / 10), "fuelPrice", uah(p.price),
                    "fuelDiscountPerL", uah(disc), "fuelDiscountAmount", uah(p.ml * disc / 1000), "loyaltyCardNumber", owner.cardNo));
            push(p.forPhone, obj("type", "REFUEL", "title", "Дякуємо за заправку", "body", "Оцініть обслуговування",
                    "rateParams", GSON.toJson(obj("orderId", p.id, "rateParams", data.get("rateParams"), "tips", data.get("tips")))));
            if (!p.forPhone.equals(p.owner))
                push(p.forPhone, obj("title", "Пальне оплачено", "body", "+" + p.owner + " оплатив " + uah(p.amount) + " грн"));
        } else if (p.kind.equals("shop")) {
            p.order.addProperty("paid", p.id);
            a.productBonus += p.amount / 100;
            op = merge(op, obj("description", "Покупка в магазині, замовлення " + s(p.order, "orderId"), "goods", s(p.order, "goods"),
                    "azsName", s(findStation(s(p.order, "azsId")), "name")));
        } else if (p.kind.equals("phone")) {
            op = merge(op, obj("description", "Поповнення телефону +" + p.to, "phoneNumber", "+" + p.to, "transactionTypeIcon", "PHONE"));
        } else {
            op = merge(op, obj("description", "Переказ на картку " + mask(p.to) + ", комісія " + uah(p.fee) + " грн",
                    "transactionTypeIcon", "CARD"));
        }
        history(a, "FINANCIAL", op);
    }

    static JsonObject phoneRefill(Acc a, JsonObject b) {
        long amount = num(b, "amount");
        if (amount < 100) throw new Err(400, "amount_mustbe_greater_then|1", "At least 1 UAH");
        JsonObject dst = b.getAsJsonObject("destination");
        String to = phone(dst == null ? "" : s(dst, "billerAccount"));
        if (!to.matches("380\\d{9}")) throw new Err(400, "invalid_billerid", "Not a Ukrainian mobile number");
        Pay p = newPay("phone", a);
        p.amount = amount;
        p.to = to;
        charge(p, a, s(b, "cardAlias"), s(b, "psdt"));
        if (p.secure.equals("none")) {
            finish(p);
            return obj("status", "SUCCESS", "cardAlias", p.cardId);
        }
        p.secure = "3ds2";
        startSecure(p);
        String x = p.method.equals("gpip") ? "gp_" : "mp_";
        return obj("status", "WAIT_FOR_PROCESSING", x + "secure_type", "3D", x + "3ds_asc_url", base + "acs/v2?id=" + p.id,
                x + "3ds_term_url", base + "acs/v2/term", x + "payment_id", p.id, "cardAlias", p.cardId);
    }

    static JsonObject p2p(Acc a, JsonObject b) {
        long amount = num(b, "amount");
        JsonObject src = b.getAsJsonObject("srcCard"), dst = b.getAsJsonObject("destCard");
        String pan = digits(dst == null ? null : s(dst, "cardNumber"));
        if (!luhn(pan)) throw new Err(400, "invalid_target_pan", "Bad card number");
        if (amount < 100) throw new Err(400, "amount_mustbe_greater_then|1", "At least 1 UAH");
        if (amount > P2P_MAX) throw new Err(400, "limit_exceeded", "Over the transfer limit");
        Pay p = newPay("p2p", a);
        p.amount = amount;
        p.fee = amount / 100 + 500;
        p.to = pan;
        charge(p, a, src == null ? null : s(src, "cardId"), null);
        p.secure = card(a, p.cardId).pan.charAt(0) == '4' ? "3ds1" : "otp";
        startSecure(p);
        JsonObject o = obj("id", p.id, "status", "CREATED", "externalOperationId", "P2P-" + p.id,
                "paymentAmount", String.valueOf(p.amount + p.fee), "otpRequired", p.secure.equals("otp"), "attributes", new JsonArray());
        if (!p.secure.equals("otp")) {
            o.add("secure3DRequest", obj("acsUrl", base + "acs/v1", "paReq", p.pareq, "md", p.md));
            o.getAsJsonArray("attributes").add(attr("3dsTermUrl", base + "acs/v1/term"));
        }
        return o;
    }

    static String acsPage(String md, String action, String fields) {
        Pay p = null;
        for (Pay x : pays.values()) if (md != null && md.equals(x.md)) p = x;
        if (p == null) return "<h3>3-D Secure: платіж не знайдено</h3>";
        return "<h3>3-D Secure</h3><p>Платіж " + p.id + " на " + uah(p.amount + p.fee) + " грн. Введіть пароль з SMS на +"
                + p.owner.substring(0, 5) + "*****" + p.owner.substring(10) + "</p><form method=\"post\" action=\"/" + action + "\">" + fields
                + "<input name=\"pwd\" type=\"password\" inputmode=\"numeric\"><button id=\"Confirm\" type=\"submit\">OK</button></form>";
    }

    static String autoPost(String url, String fields) {
        return "<form name=\"f\" method=\"post\" action=\"" + url + "\">" + fields + "</form><script>document.f.submit();</script>";
    }

    static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + (value == null ? "" : value.replace("\"", "&quot;")) + "\">";
    }


    static void history(Acc a, String type, JsonObject op) {
        long now = System.currentTimeMillis();
        a.ops.add(0, merge(op, obj("id", String.valueOf(++seq), "operationDate", now, "finalizationDate", now, "historyType", type,
                "state", "SUCCESS", "statusCode", "0")));
    }

    static void service(Acc a, String type, String text) { history(a, "SERVICE", obj("type", type, "description", text)); }

    /** from and to (yyyyMMdd) are whole days, both included. */
    static JsonArray operations(Acc a, String from, String to) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        long start = f.parse(from).getTime(), end = f.parse(to).getTime() + 86400000L;
        JsonArray out = new JsonArray();
        for (JsonObject op : a.ops) {
            long t = num(op, "operationDate");
            if (t >= start && t < end) out.add(op);
        }
        return out;
    }

    static void push(String phone, JsonObject d) {
        Acc a = accounts.get(phone);
        if (a != null && a.pushToken != null) d.addProperty("pushToken", a.pushToken);
        pushes.computeIfAbsent(phone, k -> new ArrayList<>()).add(d);
        System.out.println("[PUSH] to +" + phone + ": " + d);
    }

    /** The push SDK's hub: one device per app id and FCM token. */
    static JsonObject pushHub(Req r) {
        JsonObject b = r.json;
        String app = r.h("X-Push-App-Id");
        if (isBlank(app)) throw new Err(400, "invalid_data", "No X-Push-App-Id");
        if (r.path.endsWith("registration")) {
            req(b, "fcmToken");
            for (JsonObject d : devices.values())
                if (app.equals(s(d, "appId")) && s(b, "fcmToken").equals(s(d, "fcmToken")))
                    throw new Err(409, "exists", "Device is already registered: " + s(d, "deviceId"));
            String phone = phone(req(b, "userPhone")), id = String.valueOf(++seq);
            JsonObject d = merge(b.deepCopy(), obj("appId", app, "deviceId", id, "token", token(), "userId", "U" + phone,
                    "createdAt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
            d.remove("userPassword");
            devices.put(id, d);
            return obj("deviceId", id, "token", s(d, "token"), "userId", s(d, "userId"), "userPhone", s(d, "userPhone"),
                    "createdAt", s(d, "createdAt"));
        }
        JsonObject d = devices.get(s(b, "deviceId"));
        if (d == null || !app.equals(s(d, "appId")) || !s(d, "token").equals(r.h("X-Push-Token")))
            throw new Err(401, "unauthorized", "Unknown device or token");
        merge(d, b);
        return obj("result", "OK", "deviceId", s(d, "deviceId"));
    }

    static Object test(Req r) throws IOException {
        String what = r.seg[1];
        if (what.equals("sms") || what.equals("email")) {
            String key = what.equals("sms") ? phone(r.p("phone")) : r.p("email"), c = codes.get(key);
            if (c == null) throw new Err(404, "not_found", "No code sent to " + key);
            return obj(what.equals("sms") ? "phone" : "email", key, "code", c);
        }
        if (what.equals("push")) {
            JsonArray out = new JsonArray();
            pushes.getOrDefault(phone(r.p("phone")), new ArrayList<>()).forEach(out::add);
            return out;
        }
        if (what.equals("device")) {
            String phone = phone(r.p("phone"));
            Acc a = accounts.get(phone);
            JsonArray hub = new JsonArray();
            devices.values().stream().filter(d -> phone.equals(phone(s(d, "userPhone")))).forEach(hub::add);
            return obj("pushToken", a == null ? null : a.pushToken, "devices", hub);
        }
        if (!r.method.equals("POST")) throw new Err(405, "not_found", "POST only");
        if (what.equals("reset")) {
            reset();
            return obj("status", "SUCCESS");
        }
        if (what.equals("version")) {
            merge(version, r.json);
            r.q.forEach(version::addProperty);
            return version;
        }
        if (what.equals("block")) {
            Acc a = accounts.get(phone(r.p("phone")));
            if (a == null) throw new Err(404, "client_not_found", "No such client");
            a.wallet = !"false".equals(r.p("blocked")) ? "BLOCKED" : a.cards.isEmpty() ? "NONE" : "ACTIVE";
            return obj("phone", a.phone, "status", a.wallet);
        }
        if (what.equals("card")) {
            Acc a = accounts.get(phone(r.p("phone")));
            if (a == null) throw new Err(404, "client_not_found", "No such client");
            if (!luhn(digits(r.p("pan")))) throw new Err(400, "invalid_sender_pan", "Bad card number");
            return obj("id", addCard(a, digits(r.p("pan"))));
        }
        if (what.equals("nozzle")) {
            JsonObject st = findStation(r.p("azsId"));
            if (st == null) throw new Err(404, "nozzle_notfound", "No such station");
            JsonObject nz = nozzle(st, null, r.p("nozzleId"));
            if (r.p("state") != null) nz.addProperty("state", r.p("state"));
            if (r.p("filled") != null) nz.addProperty("filled", Long.parseLong(r.p("filled")));
            return nz;
        }
        if (what.equals("price")) {
            JsonObject f = fuel(r.p("fuelId"));
            f.addProperty("price", Long.parseLong(r.p("price")));
            return f;
        }
        if (what.equals("order")) {
            JsonObject o = obj("orderId", String.valueOf(++seq), "azsId", req(r.json, "azsId"), "posId", s(r.json, "posId"));
            JsonArray goods = new JsonArray(), formatted = new JsonArray();
            long sum = 0;
            for (JsonObject g : list(r.json, "goods")) {
                long line = num(g, "quantity") * num(g, "priceCents");
                sum += line;
                goods.add(obj("goodsName", s(g, "name"), "goodsAmount", s(g, "quantity"), "goodsPrice", uah(num(g, "priceCents")),
                        "goodsSum", uah(line)));
                formatted.add(obj("productName", s(g, "name"), "productQuantity", s(g, "quantity"), "productAmount", uah(line)));
            }
            o.addProperty("sum", sum);
            o.addProperty("goods", goods.toString());
            o.addProperty("orderBucket", r.json.getAsJsonArray("goods").toString());
            o.addProperty("formatted", formatted.toString());
            shopOrders.put(s(o, "orderId"), o);
            return o;
        }
        throw new Err(404, "not_found", r.path);
    }


    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject attr(String key, String value) { return obj("key", key, "value", value); }

    static JsonObject merge(JsonObject into, JsonObject from) {
        if (from != null) from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    static Map<String, String> attrs(JsonObject b) {
        Map<String, String> m = new HashMap<>();
        for (JsonObject e : list(b, "attributes")) m.put(s(e, "key"), s(e, "value"));
        return m;
    }

    /** The objects of an array member; none when o or the member is missing. */
    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.get(k) instanceof JsonArray a) a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e instanceof JsonNull ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String req(JsonObject o, String k) {
        String v = s(o, k);
        if (isBlank(v)) throw new Err(400, "invalid_data", "Missing " + k);
        return v;
    }

    static long num(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null ? 0 : Math.round(Double.parseDouble(v));
        } catch (NumberFormatException e) {
            throw new Err(400, "invalid_value", "Not a number: " + k);
        }
    }

    static String first(String... values) {
        for (String v : values) if (v != null) return v;
        return null;
    }

    static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }

    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    /** Digits with the country code: "0501234567", "+38 050 123 45 67" and "%2B380501234567" give "380501234567". */
    static String phone(String s) {
        String d = digits(s == null ? null : s.replace("%2B", ""));
        return d.length() == 10 && d.startsWith("0") ? "38" + d : d;
    }

    static boolean luhn(String pan) {
        if (!pan.matches("\\d{16}")) return false;
        int sum = 0;
        for (int i = 0; i < 16; i++) {
            int d = pan.charAt(15 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    static String mask(String pan) { return pan.substring(0, 6) + "******" + pan.substring(12); }

    static String uah(long cents) { return String.format(java.util.Locale.ROOT, "%d.%02d", cents / 100, cents % 100); }

    static String token() {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String code() { return String.format("%04d", rnd.nextInt(10000)); }

    static void sms(String phone, String code, String text) {
        codes.put(phone, code);
        System.out.println("[SMS] to +" + phone + ": " + text);
    }

    static String abs(String url) { return url == null || url.startsWith("http") ? url : base + url; }

    /** A plain banner image, its colour taken from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() | 0x404040));
        g.fillRect(0, 0, 640, 320);
        g.setColor(Color.WHITE);
        g.fillRoundRect(40, 200, 560, 80, 30, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
