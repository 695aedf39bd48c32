/*
 * Part of the back-end server stand-in (see BackendServer): the recharge calls (the app's
 * RechargePop and AppViewModel). Amounts and pay modes come from the data file
 * stubs/server/recharge.json (a plain JSON file a person can edit, read afresh on every call,
 * "{server}" becoming this server's address); top_up makes an order for the user with a pay page
 * this server serves (/pay/<order id>); the order's state, its report and the user's balance are
 * the server's state (Users.User).
 *
 * It stands in for billing: every order stays unpaid. Only a test's own call of markPaid (a Java
 * method, not something the app can reach) marks one paid, as the payment provider would.
 */
package backend;

import app.network.endpoints.ApiEndpoints;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RechargeEndpoints {
    /** Settings: system property bestwin.server.recharge (the data file). */
    public static final String DATA_PROPERTY = "bestwin.server.recharge";

    /** One recharge order: state 0 = unpaid, 1 = paid. */
    public static class Order {
        public final String id;
        public final String outTradeNo;
        public final Users.User user;
        public final int rechargeAmount;
        public final int giftAmount;
        public final Map<String, String> form;
        public volatile int state;
        public volatile boolean reported;

        Order(String id, Users.User user, int rechargeAmount, int giftAmount, Map<String, String> form) {
            this.id = id;
            this.outTradeNo = "BW" + (100000 + Integer.parseInt(id));
            this.user = user;
            this.rechargeAmount = rechargeAmount;
            this.giftAmount = giftAmount;
            this.form = form;
        }
    }

    private final BackendServer server;
    private final Path dataFile = Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/recharge.json"));
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();

    private static final Map<BackendServer, RechargeEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** The recharge side of this server (for a test's markPaid). */
    public static RechargeEndpoints of(BackendServer server) {
        return BY_SERVER.get(server);
    }

    static void register(BackendServer server) {
        RechargeEndpoints r = new RechargeEndpoints(server);
        BY_SERVER.put(server, r);
        server.register(ApiEndpoints.rechargeStrategies, r::amounts);
        server.register(ApiEndpoints.payType, r::payTypes);
        server.register(ApiEndpoints.topUp, r::topUp);
        server.register(ApiEndpoints.userRechargeOrderStatus, r::orderStatus);
        server.register(ApiEndpoints.report, r::report);
        server.register(ApiEndpoints.paymentReport, r::paymentReport);
        server.http.createContext("/pay/", exchange -> {
            Order order = r.orders.get(exchange.getRequestURI().getPath().substring("/pay/".length()));
            byte[] page = (order == null ? "<html><body><p>No such order.</p></body></html>"
                    : "<html><body><h3>Order " + order.outTradeNo + "</h3><p>Amount: " + order.rechargeAmount
                    + "</p><p>" + (order.state == 1 ? "Paid" : "Waiting for payment") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(order == null ? 404 : 200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
    }

    private RechargeEndpoints(BackendServer server) {
        this.server = server;
    }

    /** Marks the order paid (the payment provider's part) and credits the user; false if unknown. */
    public boolean markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.state == 1) return false;
        order.state = 1;
        synchronized (order.user) {
            order.user.balance = order.user.balance.add(java.math.BigDecimal.valueOf(order.rechargeAmount + order.giftAmount));
            order.user.rechargeCount++;
        }
        return true;
    }

    /** The order with this id, or null. */
    public Order order(String orderId) {
        return orders.get(orderId);
    }

    private JsonObject data() throws Exception {
        return server.data(dataFile);
    }

    private static BackendServer.Reply loggedOut() {
        return new BackendServer.Reply(401, "Please log in again", null);
    }

    /** rechargeStrategies: {list: amounts}; the first-recharge bonus only until the user's first paid order. */
    private BackendServer.Reply amounts(BackendServer.Request request) throws Exception {
        if (request.user == null) return loggedOut();
        JsonArray list = data().getAsJsonArray("amounts");
        if (request.user.rechargeCount > 0) {
            for (JsonElement e : list) e.getAsJsonObject().addProperty("first_recharge", 0);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return BackendServer.Reply.ok(result);
    }

    /** paytype: the pay modes whose status is "1". */
    private BackendServer.Reply payTypes(BackendServer.Request request) throws Exception {
        if (request.user == null) return loggedOut();
        JsonArray open = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("pay_types")) {
            if ("1".equals(e.getAsJsonObject().get("status").getAsString())) open.add(e);
        }
        return BackendServer.Reply.ok(open);
    }

    /** top_up {name, email, mobile, rsid, rcid}: a new unpaid order; result = pay URL, msg = order id. */
    private BackendServer.Reply topUp(BackendServer.Request request) throws Exception {
        if (request.user == null) return loggedOut();
        Map<String, String> p = request.params;
        for (String key : new String[]{"name", "email", "mobile", "rsid", "rcid"}) {
            if (p.get(key) == null || p.get(key).isEmpty()) return new BackendServer.Reply(400, "Missing " + key, null);
        }
        JsonObject amount = null;
        for (JsonElement e : data().getAsJsonArray("amounts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(p.get("rsid"))) amount = e.getAsJsonObject();
        }
        boolean payType = false;
        for (JsonElement e : data().getAsJsonArray("pay_types")) {
            JsonObject mode = e.getAsJsonObject();
            payType |= mode.get("id").getAsString().equals(p.get("rcid")) && "1".equals(mode.get("status").getAsString());
        }
        if (amount == null || !payType) return new BackendServer.Reply(400, "Unknown amount or pay mode", null);
        int gift = request.user.rechargeCount > 0 || amount.get("first_recharge").getAsInt() == 0
                ? amount.get("gift_amount").getAsInt() : amount.get("first_recharge").getAsInt();
        Order order = new Order(String.valueOf(lastId.incrementAndGet()), request.user,
                amount.get("recharge_amount").getAsInt(), gift, new HashMap<>(p));
        orders.put(order.id, order);
        synchronized (request.user) {
            request.user.rechargeOrders.add(order.id);
        }
        return new BackendServer.Reply(200, order.id, server.baseUrl() + "pay/" + order.id);
    }

    /** The user's order to look at: the oldest paid one not yet reported, else the latest; null if none. */
    private Order current(Users.User user) {
        Order latest = null;
        synchronized (user) {
            for (String id : user.rechargeOrders) {
                Order o = orders.get(id);
                if (o.state == 1 && !o.reported) return o;
                latest = o;
            }
        }
        return latest;
    }

    /** userRechargeOrderStatus: RechargeOrder {state, gift_amount, id, recharge_amount, out_trade_no}. */
    private BackendServer.Reply orderStatus(BackendServer.Request request) {
        if (request.user == null) return loggedOut();
        Order o = current(request.user);
        if (o == null) return BackendServer.Reply.ok(null);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("state", o.state);
        result.put("gift_amount", String.valueOf(o.giftAmount));
        result.put("id", o.id);
        result.put("recharge_amount", String.valueOf(o.rechargeAmount));
        result.put("out_trade_no", o.outTradeNo);
        return BackendServer.Reply.ok(result);
    }

    /** report {id}: the app has seen the paid order; "1" when another paid order waits to be seen. */
    private BackendServer.Reply report(BackendServer.Request request) {
        if (request.user == null) return loggedOut();
        Order o = orders.get(String.valueOf(request.params.get("id")));
        if (o == null || o.user != request.user || o.state != 1) return new BackendServer.Reply(400, "Unknown order", null);
        o.reported = true;
        Order next = current(request.user);
        return BackendServer.Reply.ok(next != null && next.state == 1 && !next.reported ? "1" : "0");
    }

    /** paymentReport {order_id, status, pay_url, source_type?, recharge_position?}: kept per user. */
    private BackendServer.Reply paymentReport(BackendServer.Request request) {
        if (request.user == null) return loggedOut();
        synchronized (request.user) {
            request.user.paymentReports.add(new HashMap<>(request.params));
        }
        return BackendServer.Reply.ok(null);
    }
}
