package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the game server, which is not part of this project: it serves the files of a
 * folder for GET, and stores each POST body as a new file under the posted path in that folder.
 */
public class GameServer {
    private final HttpServer server;

    public GameServer(final File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(folder, exchange.getRequestURI().getPath());
                if ("POST".equals(exchange.getRequestMethod())) {
                    file.mkdirs();
                    Files.copy(exchange.getRequestBody(), File.createTempFile("post", ".txt", file).toPath(),
                            StandardCopyOption.REPLACE_EXISTING);
                    exchange.sendResponseHeaders(200, -1);
                } else if (file.isFile()) {
                    exchange.sendResponseHeaders(200, file.length());
                    OutputStream out = exchange.getResponseBody();
                    Files.copy(file.toPath(), out);
                    out.close();
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
