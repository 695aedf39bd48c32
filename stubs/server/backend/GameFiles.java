/*
 * Part of the back-end server stand-in (see BackendServer): the games' zips. GET /games/<name>.zip
 * answers the zip of the plain HTML game folder stubs/server/games/<name>, built from its files,
 * honouring a "Range: bytes=N-" header (206 with the bytes from N) so the app can resume a download.
 * A test may break a game's download (breakDownloads) to see the app's error path.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class GameFiles {
    /** How many times each game's zip was asked for. */
    public final Map<String, Integer> requests = new ConcurrentHashMap<>();
    /** Games whose download answers 500 (set by a test's own call). */
    public final Set<String> breakDownloads = ConcurrentHashMap.newKeySet();
    /** Zips sent chunked, with no length (set by a test's own call). */
    public volatile boolean chunked;
    private final Path folder;

    private GameFiles(Path folder) {
        this.folder = folder;
    }

    static void register(BackendServer server) {
        server.games = new GameFiles(Paths.get(System.getProperty("bestwin.server.games", "stubs/server/games")));
        server.registerRaw("/games/", server.games::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/games/".length()).replaceAll("\\.zip$", "");
        requests.merge(name, 1, Integer::sum);
        Path game = folder.resolve(name);
        if (breakDownloads.contains(name) || name.contains("..") || !Files.isDirectory(game)) {
            exchange.sendResponseHeaders(breakDownloads.contains(name) ? 500 : 404, -1);
            exchange.close();
            return;
        }
        byte[] zip = zip(game);
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(zip.length, Integer.parseInt(range.substring(6, range.length() - 1)));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (zip.length - 1) + "/" + zip.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, chunked ? 0 : zip.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(zip, from, zip.length - from);
        }
    }

    private static byte[] zip(Path game) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(game)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                ZipEntry entry = new ZipEntry(game.relativize(file).toString().replace('\\', '/'));
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
