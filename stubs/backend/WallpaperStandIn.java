/*
 * Stand-in for the wallpaper collection's server (WallpaperManifestFetcher's host), which can't be had
 * here: a small HTTP server on a free localhost port, serving the image files of a folder it is given:
 *   GET /manifest.json: the collection manifest, {"wallpapers":[{"title","path","previewPath"}, ...]}, one
 *   wallpaper per .png/.jpg/.webp file of the folder (sorted by name; title = the name without extension,
 *   path and previewPath = the file's name);
 *   GET /<file>: that file's bytes (404 for a name the folder doesn't hold).
 * The app is pointed at it by the setting ApiRequestKt.WALLPAPERS_PROPERTY (the system property
 * dralalio.launcher.wallpapers = url()).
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
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class WallpaperStandIn {
    /** The folder of images beside this source, as read from the project's root. */
    public static final Path DEFAULT_FOLDER = Paths.get("stubs", "backend", "wallpapers");

    private final HttpServer server;
    private final Path folder;

    private WallpaperStandIn(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a stand-in on a free localhost port, serving the images of folder. */
    public static WallpaperStandIn start(Path folder) throws IOException {
        return new WallpaperStandIn(folder);
    }

    /** Starts a stand-in over the default folder and points the app's wallpaper setting at it. */
    public static WallpaperStandIn startAndPointApp() throws IOException {
        WallpaperStandIn standIn = start(DEFAULT_FOLDER);
        System.setProperty("dralalio.launcher.wallpapers", standIn.url());
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private List<String> images() throws IOException {
        try (Stream<Path> files = Files.list(folder)) {
            return files.map(f -> f.getFileName().toString())
                    .filter(n -> n.matches("(?i).+\\.(png|jpe?g|webp)"))
                    .sorted()
                    .collect(Collectors.toList());
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        if (name.equals("manifest.json")) {
            List<String> entries = new ArrayList<>();
            for (String image : images()) {
                String title = image.substring(0, image.lastIndexOf('.'));
                entries.add("{\"title\":\"" + title + "\",\"path\":\"" + image + "\",\"previewPath\":\"" + image + "\"}");
            }
            respond(exchange, 200, "application/json",
                    ("{\"wallpapers\":[" + String.join(",", entries) + "]}").getBytes(StandardCharsets.UTF_8));
        } else if (images().contains(name)) {
            String type = name.toLowerCase().endsWith(".png") ? "image/png"
                    : name.toLowerCase().endsWith(".webp") ? "image/webp" : "image/jpeg";
            respond(exchange, 200, type, Files.readAllBytes(folder.resolve(name)));
        } else {
            respond(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs a stand-in until the process ends: java backend.WallpaperStandIn [folder]. */
    public static void main(String[] args) throws IOException {
        WallpaperStandIn standIn = start(args.length > 0 ? Paths.get(args[0]) : DEFAULT_FOLDER);
        System.out.println("wallpaper stand-in: " + standIn.url());
    }
}
