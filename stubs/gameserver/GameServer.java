/*
 * Stand-in for the game's REST server (not the real one, which can't be had here): a small
 * in-memory HTTP server on a loopback port that serves the paths of RestService the app uses,
 * with its own question bank (questions.json beside this file). Started by the tests and by the
 * README's start command.
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GameServer extends NanoHTTPD {

    /** Points added to a round's match score when all five answers are right. */
    public static final int ALL_RIGHT_BONUS = 50;
    private static final String[] CATEGORIES = {"geography", "science", "history", "sports", "art", "entertainment"};

    private final JsonObject questionBank;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> secrets = new HashMap<>();
    private final Map<String, String> userByKey = new HashMap<>();
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, Set<String>> removedFor = new HashMap<>();
    private final Map<String, String> responseHeaders = new HashMap<>();

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Game server on " + server.url());
    }

    public GameServer(int port) throws IOException {
        super("127.0.0.1", port);
        questionBank = JsonParser.parseReader(new InputStreamReader(
                GameServer.class.getResourceAsStream("questions.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        start(SOCKET_READ_TIMEOUT, true);
    }

    public String url() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    private static class Failure extends Exception {
        final int status;

        Failure(int status, String code) {
            super(code);
            this.status = status;
        }
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        String[] path = session.getUri().replaceFirst("^/api/v1/", "").split("/");
        Map<String, String> query = session.getParms();
        String method = session.getMethod().name();
        byte[] bytes = new byte[Integer.parseInt(session.getHeaders().getOrDefault("content-length", "0"))];
        try {
            new DataInputStream(session.getInputStream()).readFully(bytes);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.toString());
        }
        String bodyText = new String(bytes, StandardCharsets.UTF_8);
        responseHeaders.clear();
        JsonObject body = bodyText.startsWith("{") ? JsonParser.parseString(bodyText).getAsJsonObject() : new JsonObject();
        Object answer;
        int status = 200;
        try {
            if (path[0].equals("users")) {
                answer = createUser(body);
            } else if (path[0].equals("email_available")) {
                JsonObject available = new JsonObject();
                available.addProperty("available", findUser("email", query.get("email")) == null);
                answer = available;
            } else if (path[0].equals("auth")) {
                JsonObject user = findUser("email", str(body, "email"));
                if (user == null || !str(body, "password").equals(passwords.get(str(user, "id")))) {
                    throw new Failure(400, "FAILED_LOGIN");
                }
                answer = signIn(user);
            } else if (path[0].equals("secure")) {
                String me = userByKey.get(session.getHeaders().get("x-key"));
                if (me == null || !secrets.get(me).equals(session.getHeaders().get("x-secret"))) {
                    throw new Failure(401, "AUTH_ERROR");
                }
                answer = path[1].equals("users") ? users(me, method, path, query, body) : games(me, method, path, query, body);
            } else {
                throw new Failure(404, "NOT_FOUND");
            }
        } catch (Failure failure) {
            status = failure.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", failure.getMessage());
            JsonObject wrapper = new JsonObject();
            wrapper.add("error", error);
            answer = wrapper;
        }
        Response response = newFixedLengthResponse(Response.Status.lookup(status), "application/json; charset=UTF-8", new Gson().toJson(answer));
        for (Map.Entry<String, String> header : responseHeaders.entrySet()) {
            response.addHeader(header.getKey(), header.getValue());
        }
        return response;
    }

    private JsonObject createUser(JsonObject body) throws Failure {
        String fbId = str(body, "fbId");
        JsonObject known = fbId.isEmpty() ? null : findUser("fbId", fbId);
        if (known != null) {
            return signIn(known);
        }
        String email = str(body, "email");
        if (findUser("email", email) != null) {
            throw new Failure(400, "EMAIL_EXISTS");
        }
        String username = str(body, "username").isEmpty() ? email.split("@")[0] : str(body, "username");
        for (int i = 2; findUser("username", username) != null; i++) {
            username = username.replaceAll("\\d+$", "") + i;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", UUID.randomUUID().toString());
        user.addProperty("username", username);
        user.addProperty("email", email);
        user.addProperty("fbId", fbId);
        user.addProperty("allowsRandom", true);
        user.addProperty("createdOn", now());
        users.put(str(user, "id"), user);
        secrets.put(str(user, "id"), "");
        return signIn(user);
    }

    /** A new key and secret for the user, sent back in the X-Key and X-Secret headers. */
    private JsonObject signIn(JsonObject user) {
        String id = str(user, "id");
        String key = UUID.randomUUID().toString();
        userByKey.values().remove(id);
        userByKey.put(key, id);
        secrets.put(id, UUID.randomUUID().toString());
        responseHeaders.put("X-Key", key);
        responseHeaders.put("X-Secret", secrets.get(id));
        return user;
    }

    private Object users(String me, String method, String[] path, Map<String, String> query, JsonObject body) throws Failure {
        if (path[2].equals("search")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject user : users.values()) {
                if (str(user, "username").toLowerCase().contains(query.get("username").toLowerCase())) {
                    found.add(user);
                }
            }
            return found;
        }
        JsonObject user = users.get(path[2]);
        if (user == null) {
            throw new Failure(404, "NOT_FOUND");
        }
        String id = path[2];
        String action = path.length > 3 ? path[3] : "";
        boolean lookOnly = method.equals("GET") && (action.isEmpty() || action.equals("stats"));
        if (!lookOnly && !id.equals(me)) {
            throw new Failure(400, "BAD_REQUEST");
        }
        switch (action) {
            case "":
                if (method.equals("PATCH")) {
                    String username = str(body, "username");
                    if (!username.isEmpty()) {
                        JsonObject other = findUser("username", username);
                        if (other != null && other != user) {
                            throw new Failure(400, "USERNAME_TAKEN");
                        }
                        user.addProperty("username", username);
                    }
                    if (!str(body, "password").isEmpty()) {
                        passwords.put(id, str(body, "password"));
                    }
                }
                return user;
            case "password_set":
                if (!passwords.containsKey(id)) {
                    throw new Failure(400, "PASSWORD_NOT_SET");
                }
                JsonObject set = new JsonObject();
                set.addProperty("password_set", true);
                return set;
            case "allowRandom":
            case "disallowRandom":
                user.addProperty("allowsRandom", action.equals("allowRandom"));
                return user;
            case "linkFacebook":
                user.addProperty("fbId", query.containsKey("fbId") ? query.get("fbId") : "");
                return user;
            case "linkGCM":
                user.addProperty("gcmToken", query.get("token"));
                return new JsonObject();
            case "stats":
                return stats(id);
            case "dashboard":
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject game : games.values()) {
                    if (playerSide(game, id) != null && !removedFor.getOrDefault(id, Collections.emptySet()).contains(str(game, "id"))) {
                        mine.add(game);
                    }
                }
                return mine;
            case "games":
                for (JsonObject game : games.values()) {
                    if (playerSide(game, id) != null && !str(game, "status").equals("pending")) {
                        removedFor.computeIfAbsent(id, k -> new HashSet<>()).add(str(game, "id"));
                    }
                }
                return new JsonObject();
            default:
                throw new Failure(404, "NOT_FOUND");
        }
    }

    /** Won, lost and tied over the user's finished games, and "won;lost;tied" per category. */
    private JsonObject stats(String id) {
        Map<String, int[]> byCategory = new LinkedHashMap<>();
        for (String category : CATEGORIES) {
            byCategory.put(category, new int[3]);
        }
        int[] all = new int[3];
        for (JsonObject game : games.values()) {
            String side = playerSide(game, id);
            String status = str(game, "status");
            if (side == null || status.equals("pending")) {
                continue;
            }
            String other = side.equals("p1") ? "p2" : "p1";
            int outcome;
            if (status.startsWith("resigned")) {
                outcome = status.endsWith(side) ? 1 : 0;
            } else {
                int difference = game.get(side + "_score").getAsInt() - game.get(other + "_score").getAsInt();
                outcome = difference > 0 ? 0 : difference < 0 ? 1 : 2;
            }
            all[outcome]++;
            byCategory.get(str(game, "category"))[outcome]++;
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("user_id", id);
        stats.addProperty("won", all[0]);
        stats.addProperty("lost", all[1]);
        stats.addProperty("tied", all[2]);
        for (Map.Entry<String, int[]> entry : byCategory.entrySet()) {
            int[] figures = entry.getValue();
            stats.addProperty(entry.getKey(), figures[0] + ";" + figures[1] + ";" + figures[2]);
        }
        return stats;
    }

    private JsonObject games(String me, String method, String[] path, Map<String, String> query, JsonObject body) throws Failure {
        if (path.length == 2) {
            return createGame(me, query, body);
        }
        JsonObject game = games.get(path[2]);
        if (game == null) {
            throw new Failure(404, "NOT_FOUND");
        }
        String side = playerSide(game, me);
        if (path.length > 3 && path[3].equals("resign")) {
            String resigner = playerSide(game, query.get("userId"));
            if (resigner == null || !str(game, "status").equals("pending")) {
                throw new Failure(400, "BAD_REQUEST");
            }
            game.addProperty("status", "resigned_" + resigner);
            game.addProperty("next", "");
        } else if (method.equals("PATCH")) {
            if (side == null || !str(game, "status").equals("pending") || game.getAsJsonArray(side + "_answers").size() > 0) {
                throw new Failure(400, "BAD_REQUEST");
            }
            JsonArray answers = body.getAsJsonArray("answers");
            int matchScore = 0;
            boolean allRight = answers.size() == 5;
            for (JsonElement answer : answers) {
                matchScore += answer.getAsJsonObject().get("score").getAsInt();
                allRight &= answer.getAsJsonObject().get("correct").getAsBoolean();
            }
            int bonus = allRight ? ALL_RIGHT_BONUS : 0;
            game.add(side + "_answers", answers);
            game.addProperty(side + "_match_score", matchScore);
            game.addProperty(side + "_bonus", bonus);
            game.addProperty(side + "_score", matchScore + bonus);
            String other = side.equals("p1") ? "p2" : "p1";
            if (game.getAsJsonArray(other + "_answers").size() > 0) {
                game.addProperty("status", "done");
                game.addProperty("next", "");
            } else {
                game.addProperty("next", str(game, other + "_id"));
            }
        }
        return game;
    }

    private JsonObject createGame(String me, Map<String, String> query, JsonObject body) throws Failure {
        String type = str(body, "type");
        JsonObject p1 = users.get(me);
        JsonObject p2 = null;
        if (type.equals("random")) {
            List<JsonObject> candidates = new ArrayList<>();
            for (JsonObject user : users.values()) {
                if (user != p1 && user.get("allowsRandom").getAsBoolean()) {
                    candidates.add(user);
                }
            }
            Collections.shuffle(candidates);
            p2 = candidates.isEmpty() ? null : candidates.get(0);
        } else if (type.equals("friends")) {
            p2 = body.has("facebook") && body.get("facebook").getAsBoolean()
                    ? findUser("fbId", str(body, "p2_id")) : users.get(str(body, "p2_id"));
        } else if (type.equals("rematch")) {
            p1 = users.get(str(body, "p1_id"));
            p2 = users.get(str(body, "p2_id"));
        }
        JsonArray bank = questionBank.getAsJsonArray(str(body, "category"));
        if (p1 == null || p2 == null || p1 == p2 || bank == null || !me.equals(str(p1, "id")) && !me.equals(str(p2, "id"))) {
            throw new Failure(400, "BAD_REQUEST");
        }
        List<JsonElement> shuffled = new ArrayList<>();
        bank.forEach(shuffled::add);
        Collections.shuffle(shuffled);
        JsonArray questions = new JsonArray();
        for (JsonElement question : shuffled.subList(0, 5)) {
            questions.add(question);
        }
        JsonObject game = new JsonObject();
        game.addProperty("id", UUID.randomUUID().toString());
        game.addProperty("category", str(body, "category"));
        game.add("questions", questions);
        for (String side : new String[]{"p1", "p2"}) {
            JsonObject player = side.equals("p1") ? p1 : p2;
            game.addProperty(side + "_id", str(player, "id"));
            game.addProperty(side + "_username", str(player, "username"));
            game.addProperty(side + "_fbId", str(player, "fbId"));
            game.add(side + "_answers", new JsonArray());
            game.addProperty(side + "_score", 0);
            game.addProperty(side + "_match_score", 0);
            game.addProperty(side + "_bonus", 0);
        }
        game.addProperty("status", "pending");
        game.addProperty("next", query.containsKey("userId") ? query.get("userId") : me);
        game.addProperty("createdOn", now());
        games.put(str(game, "id"), game);
        return game;
    }

    /** "p1" or "p2" for the player with this id, else null. */
    private static String playerSide(JsonObject game, String id) {
        return str(game, "p1_id").equals(id) ? "p1" : str(game, "p2_id").equals(id) ? "p2" : null;
    }

    private JsonObject findUser(String field, String value) {
        for (JsonObject user : users.values()) {
            if (str(user, field).equalsIgnoreCase(value)) {
                return user;
            }
        }
        return null;
    }

    private static String str(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    /** The form Utils.createdAt and Utils.daysFrom parse, with English month names. */
    private static String now() {
        return new SimpleDateFormat("MMM dd, yyyy kk:mm:ss a", Locale.ENGLISH).format(new Date());
    }
}
