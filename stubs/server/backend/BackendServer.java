/*
 * Stands in for the app's back-end server: the host that the app's base URL (ApiEndpoints.baseUrl)
 * and the init call's interface_address entries name. A small HTTP server on 127.0.0.1 that speaks
 * the app's protocol: each request body is the encrypted JSON of the call's parameters, each answer
 * the encrypted envelope {errcode, msg, result}, both through the app's own cipher (AppCipher).
 *
 * One Endpoint per path (the ApiEndpoints name of the call); the users and their state live in
 * Users. The init call is served here (InitEndpoint); the other endpoints are added with
 * register(name, endpoint), name being the call's ApiEndpoints path.
 *
 * Settings: system property bestwin.server.port (default 8765; 0 = any free port) and
 * bestwin.server.data (the init data file, default stubs/server/init.json).
 * Start: BackendServer.fromSettings().start() (or new BackendServer(0, dataFile).start()) in the
 * process where the app runs, since the cipher reads the app's resources; a port other than the
 * default is handed to the app by setting ApiEndpoints.baseUrl = server.baseUrl() before its first
 * request.
 */
package backend;

import app.network.endpoints.ApiEndpoints;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
    public static final String PORT_PROPERTY = "bestwin.server.port";
    public static final String DATA_PROPERTY = "bestwin.server.data";
    public static final int DEFAULT_PORT = 8765;

    /** What a call asks: its path, its decrypted parameters, and the user its token names (or null). */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Users.User user;

        Request(String path, Map<String, String> params, Users.User user) {
            this.path = path;
            this.params = params;
            this.user = user;
        }
    }

    /** The envelope's content: errcode (200 = success), msg and result. */
    public static class Reply {
        public final int errcode;
        public final String msg;
        public final Object result;

        public Reply(int errcode, String msg, Object result) {
            this.errcode = errcode;
            this.msg = msg;
            this.result = result;
        }

        public static Reply ok(Object result) {
            return new Reply(200, "", result);
        }
    }

    /** The server side of one call. */
    public interface Endpoint {
        Reply handle(Request request) throws Exception;
    }

    final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    public final Users users = new Users();
    /** Every call served, in order: what the app sent. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    public GameFiles games;
    public final Path dataFile;

    public BackendServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        register(ApiEndpoints.packagesConfig, new InitEndpoint(this));
        GameFiles.register(this);
        AccountEndpoints.register(this);
        RechargeEndpoints.register(this);
        HomeEndpoints.register(this);
        HometabEndpoints.register(this);
        PopupsEndpoints.register(this);
        UserEndpoints.register(this);
    }

    /** A server on the port and data file the settings name. */
    public static BackendServer fromSettings() throws IOException {
        return new BackendServer(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT),
                Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/init.json")));
    }

    /** Serves name (an ApiEndpoints path, without the slash) with endpoint. */
    public void register(String name, Endpoint endpoint) {
        endpoints.put("/" + name, endpoint);
    }

    /** Serves every path under prefix with handler as it is (plain pages, images: no envelope). */
    public void registerRaw(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** This server's address without the trailing slash: what "{server}" in a data file becomes. */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    /** A data file's JSON, read afresh on each call, with "{server}" in it becoming address(). */
    public JsonObject data(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                .replace("{server}", address())).getAsJsonObject();
    }

    /** This server's own address, with the trailing slash Retrofit wants. */
    public String baseUrl() {
        return address() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
            if (endpoint == null) {
                send(exchange, 404, "");
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            if (!body.isEmpty()) {
                JsonObject json = JsonParser.parseString(AppCipher.decrypt(body)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
                }
            }
            Request request = new Request(exchange.getRequestURI().getPath(), params,
                    users.byToken(params.containsKey("token") ? params.get("token")
                            : exchange.getRequestHeaders().getFirst("token")));
            requests.add(request);
            Reply reply = endpoint.handle(request);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("errcode", reply.errcode);
            envelope.addProperty("msg", reply.msg);
            envelope.add("result", gson.toJsonTree(reply.result));
            send(exchange, 200, AppCipher.encrypt(gson.toJson(envelope)));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "");
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
