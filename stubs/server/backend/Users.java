/*
 * Part of the back-end server stand-in (see BackendServer): the users it knows and each one's
 * state, found by the token that a request's common parameters carry. The endpoints add users
 * (account) and keep their per-user state in User.
 */
package backend;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Users {

    public static class User {
        public final String id;
        public final String token;
        // recharge (RechargeEndpoints): the user's order ids in order and the app's payment reports
        // (a paid order credits the balance and counts in rechargeCount)
        public final java.util.List<String> rechargeOrders = new java.util.ArrayList<>();
        public final java.util.List<Map<String, String>> paymentReports = new java.util.ArrayList<>();

        // account: the e-mail and password it logs in with, its own invite code, the code it came with
        public String email;
        public String password;
        public String inviteCode;
        public String invitedBy;
        /** The user's balance (paid orders and the sign-in award credit it, a withdrawal takes from it). */
        public java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
        // [popups]: the last sign-in step (1-7) and its day on the server's clock; withdrawal orders
        public int signInStep;
        public java.time.LocalDate lastSignIn;
        public final java.util.List<java.util.Map<String, String>> withdrawals = new java.util.concurrent.CopyOnWriteArrayList<>();
        // [user]: the profile name (null: the data file's; the user centre shows the balance as
        // balance and cash) and the behaviour reports received (userBehaviorCollection).
        public volatile String name;
        public final java.util.List<java.util.Map<String, String>> behaviours = new java.util.concurrent.CopyOnWriteArrayList<>();

        User(String id, String token) {
            this.id = id;
            this.token = token;
        }

        // hometab (HometabEndpoints): the funds the home tab shows besides the balance (pockets,
        // total bet, bet and recharge counts) and the count of unread messages
        public java.math.BigDecimal commissionPocket = java.math.BigDecimal.ZERO;
        public java.math.BigDecimal presentedPocket = java.math.BigDecimal.ZERO;
        public java.math.BigDecimal betTotal = java.math.BigDecimal.ZERO;
        public int betCount;
        public int rechargeCount;
        public int unreadMessages;
    }

    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();

    /** A new user with a fresh id and token. */
    public User add() {
        User user = new User(String.valueOf(lastId.incrementAndGet()), UUID.randomUUID().toString());
        byToken.put(user.token, user);
        return user;
    }

    /** account: a further token for the user, as each login issues one. */
    public String newToken(User user) {
        String token = UUID.randomUUID().toString();
        byToken.put(token, user);
        return token;
    }

    /** The user whose token this is, or null (also for a null or unknown token). */
    public User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }
}
