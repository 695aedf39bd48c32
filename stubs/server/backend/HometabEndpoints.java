/*
 * Part of the back-end server stand-in (see BackendServer): the home tab's
 * notices (ApiEndpoints packages_announcements, a list of the app's Announcement), the user's funds
 * (userFunds, the app's UserFunds) and the user's unread message count (unreadCount, the app's
 * UnreadCount). The notices come from stubs/server/hometab.json (a plain file a person can edit, read
 * afresh on every call); the funds and the unread count are the user's own state in Users.User. A
 * call that needs a user and has no known token answers 401, the code the app treats as a forced
 * logout.
 */
package backend;

import app.network.endpoints.ApiEndpoints;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.nio.file.Paths;

class HometabEndpoints {
    static final String DATA_PROPERTY = "bestwin.server.hometab";

    static void register(BackendServer server) {
        Path file = Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/hometab.json"));
        server.register(ApiEndpoints.packagesAnnouncements, request -> {
            JsonObject data = server.data(file);
            return BackendServer.Reply.ok(data.get("announcements"));
        });
        server.register(ApiEndpoints.userFunds, request -> {
            if (request.user == null) return new BackendServer.Reply(401, "Please log in again", null);
            Users.User user = request.user;
            JsonObject funds = new JsonObject();
            funds.addProperty("recharge_pocket", user.balance.toPlainString());
            funds.addProperty("commission_pocket", user.commissionPocket.toPlainString());
            funds.addProperty("presented_pocket", user.presentedPocket.toPlainString());
            funds.addProperty("count_pocket", user.betTotal.toPlainString());
            funds.addProperty("bet_count", user.betCount);
            funds.addProperty("recharge_pocket_pre", user.rechargeCount);
            funds.addProperty("SBestwinTAGS", "");
            return BackendServer.Reply.ok(funds);
        });
        server.register(ApiEndpoints.unreadCount, request -> {
            if (request.user == null) return new BackendServer.Reply(401, "Please log in again", null);
            JsonObject count = new JsonObject();
            count.addProperty("count", String.valueOf(request.user.unreadMessages));
            count.addProperty("SBestwinTAGS", "");
            return BackendServer.Reply.ok(count);
        });
    }
}
