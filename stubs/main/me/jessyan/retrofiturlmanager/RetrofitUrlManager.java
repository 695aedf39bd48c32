// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager.RetrofitUrlManager), written from
// HomeViewModel and AppViewModel (getInstance().haveDomain(name)): keeps domain name -> base URL
// (putDomain), and with(builder) adds an interceptor to an OkHttp client that sends each request
// carrying a "Domain-Name: name" header to that name's base URL: scheme, host and port are the base
// URL's, and the base URL's path goes before the request's own path. The header is not sent on.
package me.jessyan.retrofiturlmanager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public boolean haveDomain(String domainName) {
        return domains.containsKey(domainName);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) return request;
        Request.Builder out = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl base = domains.get(name);
        if (base != null) {
            HttpUrl url = request.url();
            List<String> segments = new ArrayList<>();
            for (String s : base.pathSegments()) if (!s.isEmpty()) segments.add(s);
            segments.addAll(url.pathSegments());
            HttpUrl.Builder u = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).encodedPath("/");
            for (String s : segments) u.addPathSegment(s);
            out.url(u.build());
        }
        return out.build();
    }
}
