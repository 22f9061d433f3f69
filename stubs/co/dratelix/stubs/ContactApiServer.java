// Stand-in for the company's contact API server (Constant.APIService.BASE_URL), which can't be had
// here. It answers ContactUsActivity's POST as the app expects and keeps the messages in memory.
package co.dratelix.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import co.dratelix.Constant;

/** Serves POST /{Constant.APIService.CONTACT} on 127.0.0.1. Start: ContactApiServer PORT */
public class ContactApiServer {

    private static final String[] FIELDS = {"name", "email", "mobileNo", "message"};

    private final HttpServer server;
    private final List<JsonObject> messages = new ArrayList<>();

    public ContactApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/" + Constant.APIService.CONTACT, this::contact);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void contact(HttpExchange exchange) throws IOException {
        JsonElement body = new JsonParser().parse(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject answer = store(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps a complete "contack_us" message and answers 200 with it, else 400 with the reason. */
    private synchronized JsonObject store(JsonObject request) {
        String method = text(request, "method");
        if (!Constant.APIService.METHOD_CONTACT.equals(method)) {
            return refusal("unknown method: " + method);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", messages.size() + 1);
        for (String field : FIELDS) {
            if (text(request, field).isEmpty()) {
                return refusal(field + " is missing");
            }
            entry.addProperty(field, text(request, field));
        }
        messages.add(entry);
        System.out.println("contact message " + entry);
        return answer("200", entry);
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject refusal(String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("msg", msg);
        return answer("400", result);
    }

    private static JsonObject answer(String status, JsonObject result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        JsonArray array = new JsonArray();
        array.add(result);
        answer.add("result", array);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        ContactApiServer server = new ContactApiServer(Integer.parseInt(args[0]));
        System.out.println("contact API stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
