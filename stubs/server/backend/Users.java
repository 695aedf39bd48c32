/*
 * Part of the back-end server stand-in (see BackendServer): the users it knows and each one's
 * state, found by the token that a request's common parameters carry. Job endpoints add users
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
        // [user]: the profile name (null: the data file's), the balance (what the user centre shows
        // as balance and cash) and the behaviour reports received (userBehaviorCollection).
        public volatile String name;
        public volatile double balance;
        public final java.util.List<java.util.Map<String, String>> behaviours = new java.util.concurrent.CopyOnWriteArrayList<>();

        User(String id, String token) {
            this.id = id;
            this.token = token;
        }
    }

    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();

    /** A new user with a fresh id and token. */
    public User add() {
        User user = new User(String.valueOf(lastId.incrementAndGet()), UUID.randomUUID().toString());
        byToken.put(user.token, user);
        return user;
    }

    /** The user whose token this is, or null (also for a null or unknown token). */
    public User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }
}
