/*
 * Part of the back-end server stand-in (see BackendServer): the account calls — log in
 * (users_login), e-mail codes (send_email), register (users_register) and the password reset
 * (change_password).
 *
 * The users it starts with are in a plain file a person can edit (stubs/server/account.json, or
 * the file the system property bestwin.server.accounts names): e-mail, password and invite code.
 * It sends no mail: the last code for each address waits in an outbox, which codeFor(email) returns
 * and which is also printed on the console. Each login (and register) issues a new token.
 */
package backend;

import app.network.endpoints.ApiEndpoints;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class AccountEndpoints {
    public static final String ACCOUNTS_PROPERTY = "bestwin.server.accounts";

    private static final Map<BackendServer, AccountEndpoints> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final Users users;
    private final Map<String, Users.User> byEmail = new ConcurrentHashMap<>();
    /** Users who came by Google (3) or Facebook (2), by channel and that service's id. */
    private final Map<String, Users.User> byChannelId = new ConcurrentHashMap<>();
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private AccountEndpoints(Users users) {
        this.users = users;
    }

    static void register(BackendServer server) {
        AccountEndpoints account = new AccountEndpoints(server.users);
        account.load(Paths.get(System.getProperty(ACCOUNTS_PROPERTY, "stubs/server/account.json")));
        BY_SERVER.put(server, account);
        server.register(ApiEndpoints.usersLogin, account::login);
        server.register(ApiEndpoints.sendEmail, account::sendEmail);
        server.register(ApiEndpoints.usersRegister, account::register);
        server.register(ApiEndpoints.changePassword, account::changePassword);
    }

    /** The account calls of this server. */
    public static AccountEndpoints of(BackendServer server) {
        return BY_SERVER.get(server);
    }

    /** The last code sent to this address (null if none waits). */
    public String codeFor(String email) {
        return outbox.get(email);
    }

    /** The user with this e-mail, or null. */
    public Users.User user(String email) {
        return byEmail.get(email);
    }

    private void load(Path file) {
        if (!Files.exists(file)) return;
        try {
            JsonObject data = JsonParser.parseString(
                    new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                Users.User user = add(u.get("email").getAsString(), u.get("password").getAsString());
                if (u.has("invite_code")) user.inviteCode = u.get("invite_code").getAsString();
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad account file " + file, e);
        }
    }

    private Users.User add(String email, String password) {
        Users.User user = users.add();
        user.email = email;
        user.password = password;
        user.inviteCode = newCode(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        if (email != null) byEmail.put(email, user);
        return user;
    }

    private String newCode(int length, String alphabet) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return code.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static BackendServer.Reply fail(String msg) {
        return new BackendServer.Reply(400, msg, "");
    }

    /** users_login: channel 1 by e-mail and password; 2 (Facebook) and 3 (Google) by the service's id. */
    private BackendServer.Reply login(BackendServer.Request request) {
        Map<String, String> p = request.params;
        Users.User user;
        if ("1".equals(p.get("channel"))) {
            user = byEmail.get(p.get("email"));
            if (user == null) return fail("No account with this e-mail");
            if (!user.password.equals(p.get("password"))) return fail("Wrong password");
        } else if ("2".equals(p.get("channel")) || "3".equals(p.get("channel"))) {
            if (empty(p.get("channel_id"))) return fail("Missing channel_id");
            user = byChannelId.computeIfAbsent(p.get("channel") + ":" + p.get("channel_id"), k -> {
                Users.User u = add(null, null);
                u.email = p.get("thirdparty_email");
                u.invitedBy = p.get("invitation_code");
                return u;
            });
        } else {
            return fail("Unknown channel");
        }
        return BackendServer.Reply.ok(users.newToken(user));
    }

    /** send_email: type 1 for registering, 2 for a new password; the code waits in the outbox. */
    private BackendServer.Reply sendEmail(BackendServer.Request request) {
        String email = request.params.get("email");
        if (empty(email)) return fail("E-mail required");
        if ("2".equals(request.params.get("type")) && !byEmail.containsKey(email)) {
            return fail("No account with this e-mail");
        }
        String code = newCode(6, "0123456789");
        outbox.put(email, code);
        System.out.println("[outbox] code for " + email + ": " + code);
        return new BackendServer.Reply(200, "Code sent", "");
    }

    /** users_register: the code sent to the address, a new e-mail; logs the new user in. */
    private BackendServer.Reply register(BackendServer.Request request) {
        Map<String, String> p = request.params;
        String email = p.get("email");
        if (empty(email) || empty(p.get("password"))) return fail("E-mail and password required");
        if (empty(p.get("code")) || !p.get("code").equals(outbox.get(email))) return fail("Wrong code");
        Users.User user;
        synchronized (byEmail) {
            if (byEmail.containsKey(email)) return fail("This e-mail is already registered");
            user = add(email, p.get("password"));
        }
        user.invitedBy = p.get("invitation_code");
        outbox.remove(email);
        return BackendServer.Reply.ok(users.newToken(user));
    }

    /** change_password: the code sent to the address; the new password twice. */
    private BackendServer.Reply changePassword(BackendServer.Request request) {
        Map<String, String> p = request.params;
        String email = p.get("email");
        Users.User user = byEmail.get(email == null ? "" : email);
        if (user == null) return fail("No account with this e-mail");
        if (empty(p.get("code")) || !p.get("code").equals(outbox.get(email))) return fail("Wrong code");
        if (empty(p.get("password")) || !p.get("password").equals(p.get("password_confirmation"))) {
            return fail("The passwords differ");
        }
        user.password = p.get("password");
        outbox.remove(email);
        return new BackendServer.Reply(200, "Password changed", "");
    }
}
