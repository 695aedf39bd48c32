/*
 * Part of the back-end server stand-in (see BackendServer): the init call (ApiEndpoints
 * packages_config, the app's AppInit). Its answer is the data file (stubs/server/init.json, a
 * plain JSON file a person can edit), read afresh on every call, with two things computed from the
 * server's own address: every interface_address entry (written in the file as a path, e.g. "/")
 * becomes that path on this server, and "{server}" anywhere in the file's text becomes this
 * server's address (for page and image URLs).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;

class InitEndpoint implements BackendServer.Endpoint {
    private final BackendServer server;

    InitEndpoint(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply handle(BackendServer.Request request) throws Exception {
        String address = server.address();
        JsonObject init = server.data(server.dataFile);
        JsonObject interfaces = init.getAsJsonObject("interface_address");
        if (interfaces != null) {
            for (String name : new ArrayList<>(interfaces.keySet())) {
                String path = interfaces.get(name).getAsString();
                interfaces.addProperty(name, address + (path.startsWith("/") ? path : "/" + path));
            }
        }
        return BackendServer.Reply.ok(init);
    }
}
