/*
 * Part of the back-end server stand-in (see BackendServer): the home shell's own files. The setup's
 * upgrade block (init.json "upgrade", upgrade_apk_url "{server}/apk/update.apk") names an APK that
 * this server serves itself: every file of stubs/server/home is served under /apk/ as it is, with
 * the APK type, and an unknown name gets 404.
 */
package backend;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class HomeEndpoints {
    static final Path FILES = Paths.get("stubs/server/home");

    static void register(BackendServer server) {
        server.registerRaw("/apk/", exchange -> {
            Path file = FILES.resolve(exchange.getRequestURI().getPath().substring("/apk/".length())).normalize();
            if (!file.startsWith(FILES) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] bytes = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }
}
