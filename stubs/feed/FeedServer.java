/*
 * Serves the list from local files on the loopback address only, rebuilt on every request, whereas
 * the public feed it imitates is a remote service listing live servers.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

/**
 * Replacement for the public VPN server-list feed, which can't be had here. Serves on localhost
 * the CSV that ServerListParser reads, built on each request from servers.csv (one server a row,
 * the first 14 fields) and each host's .ovpn file beside it, sent in Base64 as the 15th field.
 * Run from the project's root: java stubs/feed/FeedServer.java [port, 8080 by default]
 */
public class FeedServer {
    public static void main(String[] args) throws IOException {
        Path dir = Path.of("stubs", "feed");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            StringBuilder csv = new StringBuilder("*vpn_servers\r\n#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,"
                    + "NumVpnSessions,Uptime,TotalUsers,TotalTraffic,LogType,Operator,Message,OpenVPN_ConfigData_Base64\r\n");
            for (String row : Files.readAllLines(dir.resolve("servers.csv"))) {
                byte[] config = Files.readAllBytes(dir.resolve(row.substring(0, row.indexOf(',')) + ".ovpn"));
                csv.append(row).append(',').append(Base64.getEncoder().encodeToString(config)).append("\r\n");
            }
            byte[] body = csv.append("*\r\n").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Server list feed on http://localhost:" + port + "/");
    }
}
