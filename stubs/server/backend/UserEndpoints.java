/*
 * Part of the back-end server stand-in (see BackendServer): the user
 * centre's call (ApiEndpoints personal, the app's UserInfo: profile, balances, money and menu
 * lists, customer-service url), the behaviour reports (ApiEndpoints userBehaviorCollection, kept per
 * user) and the plain HTML pages those menus and the customer-service url name (/user/<name>).
 * Profile defaults, menus, customer url and pages come from stubs/server/user.json (a plain file a
 * person can edit, read afresh on every call; "{server}" is this server's address, "{id}" the
 * user's id); the balance and the reports are the user's state in Users.User. A user-info call
 * without a known token, and a report with an unknown one, answer 401, the code the app treats as a
 * forced logout.
 */
package backend;

import app.network.endpoints.ApiEndpoints;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;

class UserEndpoints {
    static final String DATA_PROPERTY = "bestwin.server.user";

    static void register(BackendServer server) {
        Path file = Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/user.json"));
        server.register(ApiEndpoints.personal, request -> {
            if (request.user == null) return new BackendServer.Reply(401, "Please log in again", null);
            return BackendServer.Reply.ok(profile(server, file, request.user));
        });
        // Pages are open to visitors too: a report without a token is kept apart; an unknown token is 401.
        java.util.List<java.util.Map<String, String>> visitors = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.register(ApiEndpoints.userBehaviorCollection, request -> {
            String token = request.params.get("token");
            if (request.user == null && token != null && !token.isEmpty()) {
                return new BackendServer.Reply(401, "Please log in again", null);
            }
            (request.user != null ? request.user.behaviours : visitors).add(new HashMap<>(request.params));
            return BackendServer.Reply.ok(null);
        });
        server.registerRaw("/user/", exchange -> page(server, file, exchange));
    }

    private static JsonObject data(BackendServer server, Path file, Users.User user) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{server}", server.address());
        if (user != null) text = text.replace("{id}", user.id);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The user as UserInfo has it. */
    private static JsonObject profile(BackendServer server, Path file, Users.User user) throws IOException {
        JsonObject data = data(server, file, user);
        String balance = String.format(Locale.US, "%.2f", user.balance);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", user.id);
        profile.addProperty("avatar", data.get("avatar").getAsString());
        profile.addProperty("name", user.name != null ? user.name : data.get("name").getAsString());
        JsonObject level = new JsonObject();
        level.addProperty("level", data.get("level").getAsString());
        profile.add("level", level);
        JsonObject packet = new JsonObject();
        packet.addProperty("recharge_pocket", balance);
        packet.addProperty("presented_pocket", data.get("bonus").getAsString());
        packet.addProperty("commission_pocket", data.get("commission").getAsString());
        packet.addProperty("count_pocket", balance);
        profile.add("packet", packet);
        profile.add("sign_in", new com.google.gson.Gson().toJsonTree(PopupsEndpoints.signInState(user)));
        profile.add("customer", data.get("customer"));
        profile.add("money", data.has("money") ? data.get("money") : new JsonArray());
        profile.add("Navigation", data.has("Navigation") ? data.get("Navigation") : new JsonArray());
        return profile;
    }

    /** GET /user/<name>: the page of that name from the data file, as HTML (404 when it has none). */
    private static void page(BackendServer server, Path file, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/user/".length());
        JsonObject pages = data(server, file, null).getAsJsonObject("pages");
        byte[] bytes = pages != null && pages.has(name)
                ? pages.get(name).getAsString().getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
