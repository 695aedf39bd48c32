/*
 * Part of the back-end server stand-in (see BackendServer): the home shell's own files, kept in
 * stubs/server/home (small files made on this machine) and served as they are. The setup's upgrade
 * block names the update APK ("{server}/apk/update.apk", served with the APK type) and its float
 * items name the floats' images ("{server}/float/float_in.png", "float_out.png"); the other images
 * the data files name ("{server}/image/<name>.png": banners, tiles, icons) are plain one-colour
 * placeholders in stubs/server/home/image. An unknown name gets 404.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class HomeEndpoints {
    static final Path FILES = Paths.get("stubs/server/home");

    static void register(BackendServer server) {
        server.registerRaw("/apk/", exchange -> serve(exchange, "/apk/", "application/vnd.android.package-archive"));
        server.registerRaw("/float/", exchange -> serve(exchange, "/float/", "image/png"));
        server.registerRaw("/image/", exchange -> serve(exchange, "/", "image/png"));
    }

    private static void serve(HttpExchange exchange, String prefix, String type) throws IOException {
        Path file = FILES.resolve(exchange.getRequestURI().getPath().substring(prefix.length())).normalize();
        if (!file.startsWith(FILES) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
