package app.launcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the web-suggestion servers (DuckDuckGo's and Google's suggestion endpoints, which can't be had here):
 * a plain HTTP server on a free localhost port. A suggestion request answers with the words of a small word list
 * (one a line, suggestion-words.txt beside this file) that begin with the query, in the engine's reply format:
 * {@code /ac/?q=..} DuckDuckGo's JSON ({@code [{"phrase":"maps"}]}), {@code /complete/search?q=..} Google's toolbar
 * XML ({@code <suggestion data="maps"/>}). The launcher is pointed at it with the setting
 * {@code dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_BASE} = {@link #base()}.
 */
public final class WebSuggestionServer implements Runnable {
    private final ServerSocket socket;
    private final List<String> words;

    private WebSuggestionServer(ServerSocket socket, List<String> words) {
        this.socket = socket;
        this.words = words;
    }

    /** Starts the server on a free localhost port with the words of the given list. */
    public static WebSuggestionServer start(File wordList) throws IOException {
        List<String> words = new ArrayList<>();
        for (String line : Files.readAllLines(wordList.toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                words.add(line.trim());
            }
        }
        WebSuggestionServer server = new WebSuggestionServer(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()), words);
        Thread thread = new Thread(server, "web-suggestion-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    /** The server's address, the suggestion base the setting takes (e.g. http://127.0.0.1:41234). */
    public String base() {
        return "http://127.0.0.1:" + this.socket.getLocalPort();
    }

    public void stop() throws IOException {
        this.socket.close();
    }

    @Override
    public void run() {
        while (!this.socket.isClosed()) {
            try (Socket client = this.socket.accept()) {
                answer(client);
            } catch (IOException e) {
                // closed, or a client that went away: the next request is served
            }
        }
    }

    private void answer(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            // the headers are read and not needed
        }
        String target = requestLine == null ? "" : requestLine.split(" ")[1];
        int queryStart = target.indexOf('?');
        String path = queryStart < 0 ? target : target.substring(0, queryStart);
        String query = "";
        if (queryStart >= 0) {
            for (String pair : target.substring(queryStart + 1).split("&")) {
                if (pair.startsWith("q=")) {
                    query = URLDecoder.decode(pair.substring(2), "UTF-8").trim().toLowerCase(Locale.ROOT);
                }
            }
        }
        List<String> matches = new ArrayList<>();
        for (String word : this.words) {
            if (word.toLowerCase(Locale.ROOT).startsWith(query)) {
                matches.add(word);
            }
        }
        StringBuilder body = new StringBuilder();
        String status = "200 OK";
        String type;
        if (path.startsWith("/ac")) {
            type = "application/json";
            body.append('[');
            for (int i = 0; i < matches.size(); i++) {
                body.append(i == 0 ? "" : ",").append("{\"phrase\":\"").append(matches.get(i).replace("\"", "\\\"")).append("\"}");
            }
            body.append(']');
        } else if (path.startsWith("/complete/search")) {
            type = "text/xml";
            body.append("<?xml version=\"1.0\"?><toplevel>");
            for (String match : matches) {
                body.append("<CompleteSuggestion><suggestion data=\"").append(match.replace("&", "&amp;").replace("\"", "&quot;"))
                        .append("\"/></CompleteSuggestion>");
            }
            body.append("</toplevel>");
        } else {
            status = "404 Not Found";
            type = "text/plain";
            body.append("no such path: ").append(path);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "; charset=utf-8\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }
}
