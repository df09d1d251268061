/*
 * Serves the app's API and a user-timeline route over HTTP on 127.0.0.1. handle builds a route
 * from the method and path, decodes the query string and any form or JSON body, and each route
 * method builds its answer from the seed JSON and the in-memory state. Registrations are added to
 * members, exports to exported, speak-up messages to messages and poll answers to pollAnswers.
 * Speak-up messages are capped per sender per day, and register and export refuse a CNIC that
 * isRegistered already finds. A null or JSON-null answer is sent as 204 with no body, an unknown
 * route as 404, and any RuntimeException as 500 with "{}".
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers every ApiInterface call, and the user timeline that the Twitter stand-in asks for. It
 * starts from a seed file (master data, cities, coordinators, members, polls, tweets) and keeps
 * its state in memory.
 *
 * Settings (system properties): server.port (8080, where ApiClient points by default),
 * server.seed (stubs/server/seed.json), server.speakup.limit (messages per sender a day, 3).
 */
public class BackendServer {

    private static final String DATE = "dd/MM/yyyy";

    private final HttpServer http;
    private final JsonObject seed;
    private final int speakUpLimit;
    /** Member and volunteer profiles, the seeded ones and each registration. */
    public final JsonArray members;
    /** Offline records accepted by ExportMembers. */
    public final JsonArray exported = new JsonArray();
    /** Speak-up messages as received. */
    public final JsonArray messages = new JsonArray();
    /** Poll answers: "public:1" or "party:1", then sender, then answer. */
    public final Map<String, Map<String, String>> pollAnswers = new HashMap<>();
    private final Map<String, Integer> messagesToday = new HashMap<>();

    public BackendServer(int port, String seedPath, int speakUpLimit) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, JsonObject.class);
        }
        members = seed.getAsJsonArray("Members");
        this.speakUpLimit = speakUpLimit;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Integer.getInteger("server.port", 8080),
                System.getProperty("server.seed", "stubs/server/seed.json"),
                Integer.getInteger("server.speakup.limit", 3));
        System.out.println("Stand-in backend on http://127.0.0.1:" + server.getPort() + "/api/ (Ctrl+C stops it)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        JsonElement answer;
        try {
            switch (route) {
                case "POST /api/Login":
                    Map<String, String> form = parseForm(text(exchange));
                    answer = login(form.get("username"), form.get("password"));
                    break;
                case "GET /api/Members/Authenticate":
                    answer = authenticate(query.get("membershipID"));
                    break;
                case "GET /api/Polls/Public":
                case "GET /api/Polls/Party":
                    answer = seed.get(route.endsWith("Public") ? "PublicPoll" : "PartyPoll");
                    break;
                case "POST /api/Polls/Public":
                    answer = answerPoll("public", body(exchange), "PublicPollId");
                    break;
                case "POST /api/Polls/Party":
                    answer = answerPoll("party", body(exchange), "PartyPollId");
                    break;
                case "POST /api/SpeakUp":
                    answer = speakUp(body(exchange));
                    break;
                case "GET /api/MetaData":
                    answer = metaData();
                    break;
                case "GET /api/Cities":
                    JsonElement cities = seed.getAsJsonObject("Cities").get(query.get("countryCode"));
                    answer = cities == null ? new JsonArray() : cities;
                    break;
                case "POST /api/Members/Register":
                    answer = register(body(exchange), "member");
                    break;
                case "POST /api/Volunteers/Register":
                    answer = register(body(exchange), "volunteer");
                    break;
                case "GET /api/MasterData":
                    answer = masterData();
                    break;
                case "POST /api/Members/Export":
                    answer = export(body(exchange).getAsJsonArray());
                    break;
                case "GET /1.1/statuses/user_timeline.json":
                    answer = timeline(query);
                    break;
                default:
                    send(exchange, 404, "{}");
                    return;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{}");
            return;
        }
        // No match (login, membership check) is an answer with no body.
        if (answer == null || answer.isJsonNull())
            send(exchange, 204, null);
        else
            send(exchange, 200, answer.toString());
    }

    private JsonElement login(String username, String password) {
        for (JsonElement e : seed.getAsJsonArray("Users")) {
            JsonObject user = e.getAsJsonObject();
            if (string(user, "LoginID").equals(username) && string(user, "Password").equals(password)) {
                JsonObject found = new JsonObject();
                found.add("UserID", user.get("UserID"));
                found.add("UserName", user.get("UserName"));
                found.add("IsActive", user.get("IsActive"));
                return found;
            }
        }
        return null;
    }

    private JsonElement authenticate(String membershipID) {
        JsonObject member = find(members, "MembershipID", membershipID);
        if (member == null)
            return null;
        JsonObject profile = member.deepCopy();
        profile.remove("Cnic");
        profile.addProperty("IsExpired", isExpired(string(member, "MembershipExpiryDate")));
        return profile;
    }

    private static boolean isExpired(String expiryDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE);
            return format.parse(expiryDate).before(format.parse(today()));
        } catch (ParseException e) {
            return true;
        }
    }

    private static String today() {
        return new SimpleDateFormat(DATE).format(new Date());
    }

    /**
     * One answer per poll for each member ID, or user ID where no member ID is given; a second
     * one is refused with "1", an answer to another poll than the current one with "2".
     */
    private JsonElement answerPoll(String kind, JsonElement body, String idKey) {
        JsonObject request = body.getAsJsonObject();
        String pollId = request.get(idKey).getAsString();
        String current = string(seed.getAsJsonObject(kind.equals("public") ? "PublicPoll" : "PartyPoll"), idKey);
        if (!pollId.equals(current))
            return result(false, "2");
        Map<String, String> answers = pollAnswers.computeIfAbsent(kind + ":" + pollId, k -> new HashMap<>());
        String sender = sender(request, "MemberID");
        if (answers.containsKey(sender))
            return result(false, "1");
        answers.put(sender, string(request, "Answer"));
        return result(true, "");
    }

    private JsonElement speakUp(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        String key = sender(request, "MembershipID") + "@" + today();
        int sent = messagesToday.getOrDefault(key, 0);
        if (sent >= speakUpLimit)
            return result(false, "1");
        messagesToday.put(key, sent + 1);
        messages.add(request);
        return result(true, "");
    }

    /** The member ID where one is given, else the user's ID. */
    private static String sender(JsonObject request, String memberKey) {
        String memberID = string(request, memberKey).trim();
        if (!memberID.isEmpty())
            return "member:" + memberID;
        return "user:" + string(request.getAsJsonObject("User"), "UserID").trim();
    }

    private JsonElement register(JsonElement body, String memberType) {
        JsonObject request = body.getAsJsonObject();
        String cnic = string(request, "Cnic");
        if (isRegistered(cnic))
            return result(false, "1");
        // The profile keeps all that was sent (the photo, city and IDs among it).
        JsonObject profile = request.deepCopy();
        profile.addProperty("MembershipID", "M-" + (1001 + members.size()));
        profile.addProperty("MemberName", string(request, "FullName"));
        profile.addProperty("MemberType", memberType);
        profile.addProperty("MemberSince", today());
        profile.addProperty("MembershipExpiryDate", string(request, "ExpiryDate"));
        if (memberType.equals("member"))
            profile.addProperty("Constituency", constituency(request));
        profile.addProperty("IsActive", true);
        members.add(profile);
        JsonObject response = (JsonObject) authenticate(string(profile, "MembershipID"));
        response.addProperty("Result", true);
        response.addProperty("Message", "");
        return response;
    }

    /** The name of the member's legislative seat, else of its national seat. */
    private String constituency(JsonObject request) {
        JsonObject seat = find(seed.getAsJsonArray("LagislativeAssembly"), "LAID", string(request, "LagestiveID"));
        if (seat != null)
            return string(seat, "LagistativeAssembly");
        seat = find(seed.getAsJsonArray("National"), "NationalID", string(request, "NationalID"));
        return seat == null ? "" : string(seat, "NationalName");
    }

    /** The flat master-data lists under the keys that MasterDataModel names. */
    private JsonElement masterData() {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"Provincial", "National", "Tehsil", "District", "LagislativeAssembly", "ProvinceMst", "Castes"})
            data.add(key, seed.get(key));
        return data;
    }

    /** Provinces nested with their districts, tehsils (with their seats) and legislative seats. */
    private JsonElement metaData() {
        JsonArray provinces = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("ProvinceMst")) {
            String provinceID = string(p.getAsJsonObject(), "PRovinceID");
            JsonArray districts = new JsonArray();
            for (JsonObject d : filter(seed.getAsJsonArray("District"), "ProvinceID", provinceID)) {
                JsonArray tehsils = new JsonArray();
                for (JsonObject t : filter(seed.getAsJsonArray("Tehsil"), "DistrictID", string(d, "DistrictID"))) {
                    JsonObject tehsil = named(t.get("TehsilID"), t.get("TehsilName"));
                    tehsil.addProperty("DistrictID", string(t, "DistrictID"));
                    tehsil.addProperty("NationalID", string(t, "NationalID"));
                    tehsil.addProperty("ProvincialID", string(t, "ProvincialID"));
                    JsonObject national = find(seed.getAsJsonArray("National"), "NationalID", string(t, "NationalID"));
                    JsonObject provincial = find(seed.getAsJsonArray("Provincial"), "ProvincialID", string(t, "ProvincialID"));
                    tehsil.add("NationalSeatModel", named(national.get("NationalID"), national.get("NationalName")));
                    tehsil.add("ProvincialSeatModel", named(provincial.get("ProvincialID"), provincial.get("ProvincialName")));
                    tehsils.add(tehsil);
                }
                JsonObject district = named(d.get("DistrictID"), d.get("DistrictName"));
                district.addProperty("ProvinceID", provinceID);
                district.add("Tehsils", tehsils);
                districts.add(district);
            }
            JsonArray seats = new JsonArray();
            for (JsonObject l : filter(seed.getAsJsonArray("LagislativeAssembly"), "ProvinceID", provinceID)) {
                JsonObject seat = named(l.get("LAID"), l.get("LagistativeAssembly"));
                seat.addProperty("ProvinceID", provinceID);
                seats.add(seat);
            }
            JsonObject province = named(p.getAsJsonObject().get("PRovinceID"), p.getAsJsonObject().get("Province"));
            province.add("Districts", districts);
            province.add("LagestiveSeatModels", seats);
            provinces.add(province);
        }
        JsonObject territory = new JsonObject();
        territory.add("Provinces", provinces);
        territory.add("Castes", seed.get("Castes"));
        return territory;
    }

    /** Stores each record whose GovernmentID is new; answers the GovernmentIDs it accepted. */
    private JsonElement export(JsonArray records) {
        JsonArray accepted = new JsonArray();
        for (JsonElement e : records) {
            String cnic = string(e.getAsJsonObject(), "GovernmentID");
            if (cnic.isEmpty() || isRegistered(cnic))
                continue;
            exported.add(e);
            accepted.add(cnic);
        }
        return accepted;
    }

    /** The screen name's tweets, newest first, at most count of them, none newer than max_id. */
    private JsonElement timeline(Map<String, String> query) {
        List<JsonObject> tweets = new ArrayList<>();
        long maxId = query.containsKey("max_id") ? Long.parseLong(query.get("max_id")) : Long.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("Tweets")) {
            JsonObject tweet = e.getAsJsonObject();
            if (string(tweet, "screenName").equalsIgnoreCase(query.get("screen_name")) && tweet.get("id").getAsLong() <= maxId)
                tweets.add(tweet);
        }
        tweets.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        JsonArray page = new JsonArray();
        int count = Integer.parseInt(query.getOrDefault("count", "20"));
        for (JsonObject tweet : tweets.subList(0, Math.min(count, tweets.size())))
            page.add(tweet);
        return page;
    }

    private static List<JsonObject> filter(JsonArray list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list)
            if (string(e.getAsJsonObject(), key).equals(value))
                found.add(e.getAsJsonObject());
        return found;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        List<JsonObject> found = filter(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A CNIC that a member, volunteer or exported record already holds. */
    private boolean isRegistered(String cnic) {
        return find(members, "Cnic", cnic) != null || find(exported, "GovernmentID", cnic) != null;
    }

    private static JsonObject named(JsonElement id, JsonElement name) {
        JsonObject o = new JsonObject();
        o.add("ID", id);
        o.add("Name", name);
        return o;
    }

    private static JsonObject result(boolean accepted, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", accepted);
        o.addProperty("Message", message);
        return o;
    }

    /** A member's value as text; "" where it is missing or null. */
    private static String string(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        return value == null || value instanceof JsonNull ? "" : value.getAsString();
    }

    private static JsonElement body(HttpExchange exchange) throws IOException {
        return new Gson().fromJson(text(exchange), JsonElement.class);
    }

    private static String text(HttpExchange exchange) throws IOException {
        StringBuilder text = new StringBuilder();
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) > 0; )
                text.append(buffer, 0, n);
        }
        return text.toString();
    }

    private static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty())
            return values;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, json == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
