package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * The replacement for the app's servers, which can't be had. It listens on loopback as an HTTP
 * proxy: the JVM's proxy settings point the hosts the code names (AppConfig.API_DOMAIN and the
 * *.example hosts) at it, and https arrives as a CONNECT tunnel with a certificate this run trusts.
 * It stores what the app sends and answers from that store (see Store); the routes of each part of
 * the app are registered by the *Routes classes beside this one.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.Backend
 */
public class Backend {
    /** AppConfig.API_DOMAIN, the host of the app's own API. */
    public static final String API = "http://app.yangyang.example";

    /** What a route answers: a JSON object or array, an HTML page (String) or raw bytes. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();

    private static Backend running;
    /** MockWebServer logs every request; kept quiet (and held, as java.util.logging keeps loggers weakly). */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    /** Starts the server once per JVM and points the proxy settings at it. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            Backend b = new Backend();
            b.listen();
            running = b;
        }
        return running;
    }

    private Backend() {
        UserRoutes.register(this);
        AccountRoutes.register(this);
        MineRoutes.register(this);
        WebRoutes.register(this);
        VideoRoutes.register(this);
        PayRoutes.register(this);
        FeedRoutes.register(this);
        ProfileRoutes.register(this);
        FansRoutes.register(this);
        PublishRoutes.register(this);
        route("/upload/*", req -> store.uploads.get(req.path.substring("/upload/".length())));
    }

    /** Registers a route by path; a ".php" route may add "?a=action". A trailing * matches a prefix. */
    public void route(String key, Route route) {
        routes.put(key, route);
    }

    private Route find(Req req) {
        String action = req.param("a");
        if (action != null && routes.containsKey(req.path + "?a=" + action)) {
            return routes.get(req.path + "?a=" + action);
        }
        if (routes.containsKey(req.path)) return routes.get(req.path);
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("*") && req.path.startsWith(k.substring(0, k.length() - 1))) return e.getValue();
        }
        return null;
    }

    private synchronized MockResponse answer(RecordedRequest recorded) {
        if ("CONNECT".equals(recorded.getMethod())) {
            return new MockResponse();
        }
        Req req = new Req(recorded);
        Route route = find(req);
        if (route == null) return new MockResponse().setResponseCode(404);
        Object reply;
        try {
            reply = route.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500);
        }
        if (reply == null) return new MockResponse().setResponseCode(404);
        if (reply instanceof byte[]) {
            return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                    .setBody(new Buffer().write((byte[]) reply));
        }
        if (reply instanceof String) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody((String) reply);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(JSON.toJSONString(reply));
    }

    private void listen() throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }

            @Override
            public MockResponse peek() {
                // a CONNECT is answered, then the same socket turns to TLS
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        // Unlike the real hosts, whose certificates chain to public roots, this root is made fresh
        // each run and is trusted through the HttpsURLConnection default factory set below.
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
        HeldCertificate serverCertificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("api.example").addSubjectAlternativeName("www.api.reader-service.example")
                .addSubjectAlternativeName("www.api.bookhub.example").signedBy(root).build();
        https.useHttps(new HandshakeCertificates.Builder().heldCertificate(serverCertificate).build()
                .sslSocketFactory(), true);
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(root.certificate()).build().sslSocketFactory());

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http.start(loopback, 0);
        https.start(loopback, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
    }

    /** {"code":1,"msg":""}: the app's success reply. */
    public static JSONObject ok() {
        JSONObject o = new JSONObject();
        o.put("code", 1);
        o.put("msg", "");
        return o;
    }

    /** A refusal with the message the screen shows. */
    public static JSONObject fail(String msg) {
        JSONObject o = new JSONObject();
        o.put("code", 0);
        o.put("msg", msg);
        return o;
    }

    /** Page `page` (from 1; less counts as 1) of `size` items; empty past the end. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** {"errmsg":"ok","errcode":0}: success in the content family (More.php, Detail.php, User.php). */
    public static JSONObject contentOk() {
        JSONObject o = new JSONObject();
        o.put("errmsg", "ok");
        o.put("errcode", 0);
        return o;
    }

    /** A refusal in the content family. */
    public static JSONObject contentError(String msg) {
        JSONObject o = new JSONObject();
        o.put("errmsg", msg);
        o.put("errcode", -1);
        return o;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend: http proxy on 127.0.0.1:" + System.getProperty("http.proxyPort")
                + ", https (CONNECT) on 127.0.0.1:" + System.getProperty("https.proxyPort"));
        Thread.currentThread().join();
    }
}
