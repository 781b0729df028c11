package com.fmoduleu.video.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server, on this machine: the video catalogue page by page from
 * catalogue.tsv (title, video, cover), feedback and account cancellation. Every reply is
 * {"code":..,"msg":..,"data":..}; code 200 is success.
 */
public class BackendServer {
    public final HttpServer server;
    public final List<String[]> catalogue = new ArrayList<>();
    public final List<Map<String, String>> feedbacks = new ArrayList<>();
    public final List<String> cancelledAccounts = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/host/com/fmoduleu/video/host/catalogue.tsv"))) {
            catalogue.add(line.split("\t"));
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The address the app's backend setting must point at.
     */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        JsonObject reply;
        if (path.equals("/videos")) {
            reply = ok(videos(Integer.parseInt(params.get("pageSize")), Integer.parseInt(params.get("page"))));
        } else if (path.equals("/feedback")) {
            if (params.getOrDefault("content", "").isEmpty()) {
                reply = fail(400, "反馈内容不能为空");
            } else {
                feedbacks.add(params);
                reply = ok(null);
            }
        } else if (path.equals("/account/cancel")) {
            if (params.getOrDefault("token", "").isEmpty()) {
                reply = fail(401, "未登录");
            } else {
                cancelledAccounts.add(params.get("account"));
                reply = ok(null);
            }
        } else {
            reply = fail(404, "not found");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Page 1 holds entries 0..pageSize-1; a page past the end is empty.
     */
    public JsonArray videos(int pageSize, int page) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < page * pageSize && i < catalogue.size(); i++) {
            JsonObject video = new JsonObject();
            video.addProperty("title", catalogue.get(i)[0]);
            video.addProperty("videoUrl", baseUrl() + catalogue.get(i)[1]);
            video.addProperty("imageUrl", baseUrl() + catalogue.get(i)[2]);
            JsonObject item = new JsonObject();
            item.add("videoVo", video);
            list.add(item);
        }
        return list;
    }

    public static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject reply = fail(200, "ok");
        reply.add("data", data);
        return reply;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }
}
