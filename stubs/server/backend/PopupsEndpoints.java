/*
 * Part of the back-end server stand-in (see BackendServer): the home popups' calls.
 * getNewsList answers the news image from the data file (stubs/server/popups.json, re-read on every
 * call, "{server}" becoming this server's address); sign_in_award answers the seven days' awards
 * from the same file; sign_in signs the user in for the server's today, crediting that step's award
 * to the balance, and refuses a second sign-in the same day with the file's message;
 * userWithdrawOrderStatus answers the user's latest withdrawal order, made by withdraw() (the
 * withdrawal itself happens in a web page of the back end). The user information (UserEndpoints)
 * carries the sign-in state (signInState).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class PopupsEndpoints {
    static final Path DATA = Paths.get("stubs/server/popups.json");

    static void register(BackendServer server) {
        server.register("getNewsList", request -> BackendServer.Reply.ok(data(server).get("news")));
        server.register("sign_in_award", request -> {
            if (request.user == null) return loggedOut();
            JsonArray days = new JsonArray();
            JsonArray awards = data(server).getAsJsonArray("sign_in_awards");
            for (int i = 0; i < awards.size(); i++) {
                JsonObject day = new JsonObject();
                day.addProperty("step", i + 1);
                day.addProperty("award", awards.get(i).getAsInt());
                days.add(day);
            }
            JsonObject result = new JsonObject();
            result.add("data", days);
            result.addProperty("sign", signedToday(request.user) ? 1 : 0);
            return BackendServer.Reply.ok(result);
        });
        server.register("sign_in", request -> {
            Users.User user = request.user;
            if (user == null) return loggedOut();
            JsonObject data = data(server);
            synchronized (user) {
                if (signedToday(user)) {
                    return new BackendServer.Reply(400, data.get("signed_today_msg").getAsString(), null);
                }
                int step = step(user);
                user.balance = user.balance.add(data.getAsJsonArray("sign_in_awards").get(step - 1).getAsBigDecimal());
                user.signInStep = step;
                user.lastSignIn = LocalDate.now();
            }
            return BackendServer.Reply.ok(null);
        });
        server.register("userWithdrawOrderStatus", request -> {
            if (request.user == null) return loggedOut();
            return BackendServer.Reply.ok(request.user.withdrawals.isEmpty() ? null
                    : request.user.withdrawals.get(request.user.withdrawals.size() - 1));
        });
    }

    /** The user's sign-in state as the user information (UserEndpoints) carries it. */
    static Map<String, Object> signInState(Users.User user) {
        Map<String, Object> signIn = new HashMap<>();
        signIn.put("is_sign", signedToday(user) ? 1 : 0);
        signIn.put("step", step(user));
        signIn.put("last_sign_in", user.lastSignIn == null ? "" : user.lastSignIn.toString());
        return signIn;
    }

    /** A remitted withdrawal of amount for user, as the back end's withdrawal page leaves it. */
    public static Map<String, String> withdraw(Users.User user, String amount) {
        Map<String, String> order = new HashMap<>();
        synchronized (user) {
            user.balance = user.balance.subtract(new BigDecimal(amount));
            order.put("out_trade_no", "W" + user.id + "-" + (user.withdrawals.size() + 1));
            order.put("remit_amount", amount);
            order.put("report_state", "1");
            user.withdrawals.add(order);
        }
        return order;
    }

    /** Today's step: the one signed today, else the one after the last (day 1 after day 7). */
    static int step(Users.User user) {
        return signedToday(user) ? user.signInStep : user.signInStep % 7 + 1;
    }

    static boolean signedToday(Users.User user) {
        return LocalDate.now().equals(user.lastSignIn);
    }

    static BackendServer.Reply loggedOut() {
        return new BackendServer.Reply(401, "Please log in", null);
    }

    static JsonObject data(BackendServer server) throws Exception {
        return server.data(DATA);
    }
}
