package studyserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the study server, which can't be had here: a small HTTP server on loopback that
 * answers user/info (userId) and common/class/announcement (classId) from study-data.json beside
 * it, as {"status":0,"message":"","data":...} for a known id and a non-zero status with a message
 * otherwise. The tests start it on a free port; main() starts it on the port the app asks by default.
 */
public class StudyServer {

    public static HttpServer start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/study-data.json"))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/user/info", exchange -> answer(exchange, data.getAsJsonObject("users"), "userId", "用户不存在"));
        server.createContext("/common/class/announcement",
                exchange -> answer(exchange, data.getAsJsonObject("announcements"), "classId", "班级公告不存在"));
        server.start();
        return server;
    }

    // The id comes from the posted form or from the query.
    private static void answer(HttpExchange exchange, JsonObject table, String key, String unknown) throws IOException {
        String form = "POST".equals(exchange.getRequestMethod())
                ? new String(exchange.getRequestBody().readAllBytes(), UTF_8) : exchange.getRequestURI().getRawQuery();
        JsonElement found = null;
        for (String field : form == null ? new String[0] : form.split("&")) {
            if (field.startsWith(key + "=")) {
                found = table.get(URLDecoder.decode(field.substring(key.length() + 1), UTF_8));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", found == null ? 1 : 0);
        reply.addProperty("message", found == null ? unknown : "");
        reply.add("data", found);
        byte[] body = reply.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(8765);
    }
}
