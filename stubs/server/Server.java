/*
 * Replacement for the app's backend server (not to be had here): a JDK-only HTTP server keeping
 * users, friendships, friend requests, location requests, share flags and last locations in memory,
 * seeded from a data file (format in README.md). Run: java stubs/server/Server.java [port] [data file]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;

/**
 * Serves the app's JSON calls over HTTP on the loopback address (port 8650 unless given), keeping
 * all state in memory, seeded from the data file's user, friend, request and ask lines. handle
 * decodes the form body, finds the caller from the token header and passes the path, caller and
 * fields to answer, under one lock. Any runtime exception becomes code 500 with its message, while
 * the HTTP status stays 200. A user counts as registered by having an entry in the share map.
 * Friendships are stored as both "a,b" and "b,a", and location requests as "from>to". Answering a
 * location request only removes it and logs the choice.
 */
public class Server {
    record Request(long id, String from, String to) {}

    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Integer> share = new HashMap<>();
    final Map<String, double[]> locations = new HashMap<>();
    final Set<String> friends = new HashSet<>();
    final List<Request> requests = new ArrayList<>();
    final Set<String> locationRequests = new HashSet<>();
    long nextId = 1;

    Server(List<String> lines) {
        for (String line : lines) {
            String[] f = line.trim().split("\\s+");
            switch (f[0]) {
                case "user" -> {
                    tokens.put(f[2], f[1]);
                    share.put(f[1], Integer.parseInt(f[3]));
                    if (f.length > 5) locations.put(f[1], new double[]{Double.parseDouble(f[4]), Double.parseDouble(f[5])});
                }
                case "friend" -> befriend(f[1], f[2]);
                case "request" -> requests.add(new Request(nextId++, f[1], f[2]));
                case "ask" -> locationRequests.add(f[1] + ">" + f[2]);
                default -> { }
            }
        }
    }

    void befriend(String a, String b) {
        friends.add(a + "," + b);
        friends.add(b + "," + a);
    }

    /** Answers one call of user me; an exception's message is the error answer. */
    String answer(String path, String me, Map<String, String> p) {
        String friend = p.get("friendUsername");
        switch (path) {
            case "/friend/checkSendFriendRequest":
                return "{\"check\":" + (!share.containsKey(friend) ? 0 : friends.contains(me + "," + friend) ? 1 : 2) + "}";
            case "/friend/addFriend":
                if (!share.containsKey(friend)) throw new IllegalStateException("该用户未注册");
                if (friends.contains(me + "," + friend)) throw new IllegalStateException("已经是好友");
                if (requests.stream().noneMatch(r -> r.from.equals(me) && r.to.equals(friend))) requests.add(new Request(nextId++, me, friend));
                return null;
            case "/friend/queryFriend": {
                StringJoiner list = new StringJoiner(",");
                page(friends.stream().filter(f -> f.startsWith(me + ",")).map(f -> f.substring(me.length() + 1)).sorted(), p)
                        .forEach(f -> {
                            double[] l = locations.get(f);
                            list.add("{\"friendUsername\":\"" + f + "\"" + (l == null ? "" : ",\"latitude\":" + l[0] + ",\"longitude\":" + l[1]) + "}");
                        });
                return "{\"pageInfo\":{\"list\":[" + list + "]}}";
            }
            case "/friend/findUserIsShare":
                if (!share.containsKey(p.get("username"))) throw new IllegalStateException("该用户未注册");
                return "{\"isShare\":" + share.get(p.get("username")) + "}";
            case "/friend/queryFriendRequest": {
                StringJoiner list = new StringJoiner(",");
                page(requests.stream().filter(r -> r.to.equals(me)), p)
                        .forEach(r -> list.add("{\"id\":\"" + r.id + "\",\"username\":\"" + r.from + "\"}"));
                return "{\"pageInfo\":{\"list\":[" + list + "]}}";
            }
            case "/friend/dealFriendRequest": {
                Request r = requests.stream().filter(q -> q.to.equals(me) && q.id == Long.parseLong(p.get("id"))).findFirst()
                        .orElseThrow(() -> new IllegalStateException("没有该好友请求"));
                requests.remove(r);
                if (Boolean.parseBoolean(p.get("agree"))) befriend(r.from, r.to);
                return null;
            }
            case "/friend/dealAllFriendRequest":
                List<String> ids = Arrays.asList(p.get("ids").split(","));
                requests.removeIf(r -> r.to.equals(me) && ids.contains(String.valueOf(r.id)));
                return null;
            case "/location/requestFriendLocation":
                if (!friends.contains(me + "," + friend)) throw new IllegalStateException("对方不是您的好友");
                locationRequests.add(me + ">" + friend);
                return null;
            case "/location/dealFriendLocationRequest":
                if (!locationRequests.remove(friend + ">" + me)) throw new IllegalStateException("没有该好友的位置请求");
                System.out.println(me + ("0".equals(p.get("type")) ? " agreed to " : " refused ") + friend + "'s location request");
                return null;
            case "/location/uploadLocation":
                locations.put(me, new double[]{Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude"))});
                return null;
            default:
                throw new IllegalStateException("没有该接口：" + path);
        }
    }

    /** The page asked for: pageNum counts from 1 (0 is the first page too), pageSize rows a page. */
    static <T> Stream<T> page(Stream<T> rows, Map<String, String> p) {
        long size = Long.parseLong(p.get("pageSize"));
        return rows.skip(Math.max(Long.parseLong(p.get("pageNum")) - 1, 0) * size).limit(size);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        String body;
        String me = tokens.get(exchange.getRequestHeaders().getFirst("token"));
        try {
            if (me == null) throw new IllegalStateException("请先登录");
            body = "{\"code\":200,\"message\":\"ok\",\"data\":" + answer(exchange.getRequestURI().getPath(), me, p) + "}";
        } catch (RuntimeException e) {
            body = "{\"code\":500,\"message\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8650;
        Server server = new Server(Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/server/data.txt")));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", server::handle);
        http.start();
        System.out.println("server listening on 127.0.0.1:" + port);
    }
}
