// Stand-in for the app's backend, which can't be had here: a small server on localhost that keeps
// users in memory and serves the courses, subjects, chapters and questions of data.json beside it.
// The OTP of each registration is printed to this server's log, standing in for the SMS.
// Start it with `mvn -q exec:exec@backend`; the port is $BRAINPOWER_PORT, by default 8080, where
// the app's base address points.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    static class User {
        int id;
        String name, mobile, password, otp;
        boolean confirmed;
    }

    private final JsonArray courses;
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> registrationTokens = new HashMap<>();
    private final Map<String, User> sessionTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    BackendServer(JsonObject data) {
        courses = data.getAsJsonArray("courses");
    }

    public static void main(String[] args) throws IOException {
        String data = Files.readString(Path.of("stubs/backend/data.json"));
        BackendServer backend = new BackendServer(new JsonParser().parse(data).getAsJsonObject());
        int port = Integer.parseInt(System.getenv().getOrDefault("BRAINPOWER_PORT", "8080"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", backend::handle);
        server.start();
        System.out.println("Backend stand-in listening on http://localhost:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            String path = exchange.getRequestURI().getPath();
            System.out.println(exchange.getRequestMethod() + " " + path);
            reply = route(path, params, token);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = status(400, "Bad request");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(String path, Map<String, String> params, String token) {
        switch (path) {
            case "/register":
                return register(params);
            case "/login":
                return login(params);
            case "/verify_otp":
                return verifyOtp(registrationTokens.get(token), params);
        }
        User user = sessionTokens.get(token);
        if (user == null) {
            return status(500, "Session expired, please sign in again");
        }
        switch (path) {
            case "/courses":
                return list("courses", courses);
            case "/subjects":
                JsonObject course = find(courses, params.get("course_id"));
                return course == null ? status(400, "No such course") : list("subjects", course.getAsJsonArray("subjects"));
            case "/subject_questions":
                JsonObject subject = findSubject(params.get("subject_id"));
                if (subject == null) return status(400, "No such subject");
                JsonArray questions = new JsonArray();
                for (JsonElement chapter : subject.getAsJsonArray("chapters")) {
                    questions.addAll(chapter.getAsJsonObject().getAsJsonArray("questions"));
                }
                return list("questions", questions);
            case "/chapter_questions":
                JsonObject chapter = findChapter(params.get("chapter_id"));
                return chapter == null ? status(400, "No such chapter") : list("questions", chapter.getAsJsonArray("questions"));
            default:
                return status(404, "Unknown call " + path);
        }
    }

    private JsonObject register(Map<String, String> params) {
        String mobile = params.getOrDefault("mobile", "");
        String password = params.getOrDefault("password", "");
        if (mobile.length() != 10 || password.isEmpty()) {
            return status(400, "Mobile number and password are required");
        }
        if (usersByMobile.containsKey(mobile)) {
            return status(400, "Mobile number already registered");
        }
        User user = new User();
        user.id = usersByMobile.size() + 1;
        user.name = params.getOrDefault("name", "");
        user.mobile = mobile;
        user.password = password;
        user.otp = String.format("%06d", random.nextInt(1_000_000));
        usersByMobile.put(mobile, user);
        String token = UUID.randomUUID().toString();
        registrationTokens.put(token, user);
        System.out.println("SMS to " + mobile + ": your OTP is " + user.otp);
        JsonObject reply = status(200, "OTP sent to your mobile number");
        reply.addProperty("token", token);
        reply.addProperty("user_id", user.id);
        return reply;
    }

    private JsonObject verifyOtp(User user, Map<String, String> params) {
        if (user == null || !String.valueOf(user.id).equals(params.get("user_id"))) {
            return status(500, "Session expired, please sign in again");
        }
        if (!user.otp.equals(params.get("otp"))) {
            return status(400, "Wrong OTP");
        }
        user.confirmed = true;
        registrationTokens.values().remove(user);
        return session(user);
    }

    private JsonObject login(Map<String, String> params) {
        User user = usersByMobile.get(params.get("mobile"));
        if (user == null || !user.confirmed || !user.password.equals(params.get("password"))) {
            return status(400, "Wrong mobile number or password");
        }
        return session(user);
    }

    private JsonObject session(User user) {
        String token = UUID.randomUUID().toString();
        sessionTokens.put(token, user);
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("name", user.name);
        json.addProperty("mobile", user.mobile);
        json.addProperty("token", token);
        JsonObject reply = status(200, "");
        reply.add("user", json);
        return reply;
    }

    private JsonObject findSubject(String id) {
        for (JsonElement course : courses) {
            JsonObject subject = find(course.getAsJsonObject().getAsJsonArray("subjects"), id);
            if (subject != null) return subject;
        }
        return null;
    }

    private JsonObject findChapter(String id) {
        for (JsonElement course : courses) {
            for (JsonElement subject : course.getAsJsonObject().getAsJsonArray("subjects")) {
                JsonObject chapter = find(subject.getAsJsonObject().getAsJsonArray("chapters"), id);
                if (chapter != null) return chapter;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    // The id and name of each item, without what lies under it.
    private static JsonObject list(String key, JsonArray items) {
        JsonArray shown = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            copy.remove("subjects");
            copy.remove("chapters");
            shown.add(copy);
        }
        JsonObject reply = status(200, "");
        reply.add(key, shown);
        return reply;
    }

    private static JsonObject status(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", code);
        reply.addProperty("error_msg", message);
        return reply;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
