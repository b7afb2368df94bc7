/*
 * Stand-in API server. It stands in for the app's own backend (not available), so the app can run:
 * a small in-memory server (users, balances, coin transactions, redeem requests; all lost on stop)
 * on 127.0.0.1, routed by the same opaque route texts of add.Native.com.admodule.Constants that
 * AddShow sends. The user is named by the headers Constants.HEADER_SESSION (user_id) and
 * HEADER_TOKEN (social_id). Notifications, ad ids, coins per task and the referral bonus come from
 * stubs/apiserver/settings.json.
 *
 * Start it (from the project folder, after a compile), on the port of R.string.api_base_url:
 *   mvn -o -q compile exec:java      (optional: -Dexec.args="PORT SETTINGS_FILE")
 * Tests start it in-process: new ApiServer(settingsFile).start(port) ... stop().
 */
package apiserver;

import add.Native.com.admodule.Constants;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    private static class User {
        String userId, socialId, name, email;
        int balance;
        final List<Map<String, String>> transactions = new ArrayList<>();
        final List<Map<String, String>> redeems = new ArrayList<>();
    }

    private final JsonObject settings;
    private final Map<String, String> routes = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersBySocialId = new HashMap<>();
    private HttpServer server;

    public ApiServer(File settings) throws IOException {
        this.settings = new Gson().fromJson(new String(Files.readAllBytes(settings.toPath()), "UTF-8"), JsonObject.class);
        route(Constants.URL_LOGIN, "login");
        route(Constants.URL_BALANCE, "balance");
        route(Constants.URL_GET_TRANSACTION, "get_transaction");
        route(Constants.URL_MAKE_REQUEST, "make_request");
        route(Constants.URL_ADD_COIN, "add_coin");
        route(Constants.URL_DATE, "date");
        route(Constants.URL_GET_NOTIFICATION, "get_notification");
        route(Constants.URL_ADS, "ads");
    }

    private void route(byte[] route, String name) throws IOException {
        routes.put("/" + URLEncoder.encode(new String(route, "UTF-8").trim(), "UTF-8"), name);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = routes.get(exchange.getRequestURI().getRawPath());
                String answer = name == null ? null : answer(name, exchange);
                byte[] bytes = (answer == null ? "Not found" : answer).getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "date".equals(name) || answer == null
                        ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private synchronized String answer(String name, HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        if (name.equals("date")) {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        } else if (name.equals("ads")) {
            return ok(null, settings.get("ads"));
        } else if (name.equals("get_notification")) {
            return ok(null, settings.get("notifications"));
        } else if (name.equals("login")) {
            return login(form);
        }
        User user = usersById.get(exchange.getRequestHeaders().getFirst(Constants.HEADER_SESSION));
        if (user == null || !user.socialId.equals(exchange.getRequestHeaders().getFirst(Constants.HEADER_TOKEN))) {
            return fail("Unknown user. Please log in again.");
        }
        if (name.equals("balance")) {
            return ok(null, balance(user));
        } else if (name.equals("get_transaction")) {
            return page(user, form);
        } else if (name.equals("make_request")) {
            return makeRequest(user, form);
        } else {
            return addCoin(user, form);
        }
    }

    private String login(Map<String, String> form) {
        String socialId = value(form, "social_id");
        if (socialId.isEmpty()) {
            return fail("Sign-in id missing.");
        }
        User user = usersBySocialId.get(socialId);
        if (user == null) {
            user = new User();
            user.userId = String.valueOf(usersById.size() + 1);
            user.socialId = socialId;
            user.name = value(form, "name");
            user.email = value(form, "email");
            User referrer = usersById.get(value(form, "code"));
            if (referrer != null) {
                int bonus = settings.get("referral_bonus").getAsInt();
                credit(referrer, "Referral bonus", bonus);
            }
            usersById.put(user.userId, user);
            usersBySocialId.put(socialId, user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.userId);
        data.addProperty("name", user.name);
        data.addProperty("email", user.email);
        data.addProperty("social_id", user.socialId);
        return ok(null, data);
    }

    private String page(User user, Map<String, String> form) {
        List<Map<String, String>> list = "1".equals(value(form, "type")) ? user.redeems : user.transactions;
        int page;
        try {
            page = Integer.parseInt(value(form, "page"));
        } catch (NumberFormatException e) {
            return fail("Invalid page.");
        }
        List<Map<String, String>> items = new ArrayList<>();
        for (int i = list.size() - 1 - page * 10; i >= 0 && page >= 0 && items.size() < 10; i--) {
            items.add(list.get(i));
        }
        return ok(null, new Gson().toJsonTree(items));
    }

    private String makeRequest(User user, Map<String, String> form) {
        String amountText = value(form, "amount");
        String number = value(form, "number");
        if (!amountText.matches("\\d{1,9}") || Integer.parseInt(amountText) == 0) {
            return fail("Enter a whole amount above 0.");
        }
        int amount = Integer.parseInt(amountText);
        if (number.isEmpty()) {
            return fail("Enter the number to pay to.");
        }
        if (amount > user.balance) {
            return fail("Insufficient balance.");
        }
        credit(user, "Redeem request", -amount);
        Map<String, String> redeem = new LinkedHashMap<>();
        redeem.put("number", number);
        redeem.put("amount", String.valueOf(amount));
        redeem.put("status", "Pending");
        redeem.put("created_date", now());
        user.redeems.add(redeem);
        return ok("Redeem request received.", null);
    }

    private String addCoin(User user, Map<String, String> form) {
        String task = value(form, "task");
        JsonElement coins = settings.getAsJsonObject("coins").get(task);
        if (coins == null) {
            return fail("Unknown task.");
        }
        credit(user, "Task " + task, coins.getAsInt());
        return ok("Coins added.", balance(user));
    }

    private void credit(User user, String title, int amount) {
        user.balance += amount;
        Map<String, String> transaction = new LinkedHashMap<>();
        transaction.put("title", title);
        transaction.put("amount", String.valueOf(amount));
        transaction.put("created_date", now());
        user.transactions.add(transaction);
    }

    private static JsonObject balance(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("balance", String.valueOf(user.balance));
        return data;
    }

    private static String ok(String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        if (msg != null) {
            answer.addProperty("msg", msg);
        }
        if (data != null) {
            answer.add("data", data);
        }
        return answer.toString();
    }

    private static String fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("msg", msg);
        return answer.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String value(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value.trim();
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** Arguments: [port [settings file]]; by default the port of api_base_url and stubs/apiserver/settings.json. */
    public static void main(String[] args) throws IOException {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            String strings = new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()), "UTF-8");
            Matcher matcher = Pattern.compile("name=\"api_base_url\"[^>]*>[^<]*:(\\d+)").matcher(strings);
            if (!matcher.find()) {
                throw new IOException("No port in api_base_url of src/main/res/values/strings.xml");
            }
            port = Integer.parseInt(matcher.group(1));
        }
        File settings = new File(args.length > 1 ? args[1] : "stubs/apiserver/settings.json");
        new ApiServer(settings).start(port);
        System.out.println("Stand-in API server on http://127.0.0.1:" + port + "/");
    }
}
