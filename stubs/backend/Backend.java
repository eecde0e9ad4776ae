/* Stand-in for the app's server (Api.APP_DOMAIN), which cannot be had: an HTTP server on loopback. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Answers every endpoint of MainService (and the app's direct OkHttp calls) under /api/ from one
 * in-memory {@link Store}, in the BaseResponse shape {code, msg, data}.
 */
public class Backend {
    /** One endpoint: returns the answer's data, or throws {@link Refusal}. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A refused request: its code (3000: token expired) and message go back to the app. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form fields, its uploaded files, and the store it acts on. */
    public static class Call {
        public final Store store;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        okhttp3.HttpUrl address;

        Call(Store store) {
            this.store = store;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The absolute address of a path on this server (pages the app opens, files). */
        public String url(String path) {
            return address.resolve(path).toString();
        }

        /** A copy of the data in which each named field holding a path, or a list of paths, holds its full address. */
        public JsonElement addresses(JsonElement data, String... fields) {
            JsonElement copy = data.deepCopy();
            rewrite(copy, java.util.Arrays.asList(fields));
            return copy;
        }

        private void rewrite(JsonElement data, java.util.List<String> fields) {
            if (data.isJsonArray()) {
                for (JsonElement item : data.getAsJsonArray()) {
                    rewrite(item, fields);
                }
            } else if (data.isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : data.getAsJsonObject().entrySet()) {
                    if (!fields.contains(field.getKey())) {
                        rewrite(field.getValue(), fields);
                    } else if (field.getValue().isJsonArray()) {
                        JsonArray paths = field.getValue().getAsJsonArray();
                        for (int i = 0; i < paths.size(); i++) {
                            paths.set(i, new JsonPrimitive(full(paths.get(i).getAsString())));
                        }
                    } else if (field.getValue().isJsonPrimitive()) {
                        field.setValue(new JsonPrimitive(full(field.getValue().getAsString())));
                    }
                }
            }
        }

        private String full(String path) {
            return path.isEmpty() ? path : url(path);
        }

        /** The account of the request's token; an unknown or missing token answers 3000. */
        public JsonObject user() {
            JsonObject user = store.userOfToken(get("token"));
            if (user == null) {
                throw new Refusal(3000, "登录已过期，请重新登录");
            }
            return user;
        }
    }

    private static final java.util.logging.Logger SERVER_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(java.util.logging.Level.WARNING);
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();

    public Backend(Store store) {
        this.store = store;
        MainApi.register(routes);
        UserApi.register(routes);
        GoodsApi.register(routes);
        CartApi.register(routes);
        OrderApi.register(routes);
        AddressApi.register(routes);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts a backend on loopback with the store seeded from seed.json. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(Store.seeded());
        backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
        return backend;
    }

    /** The API root the app's setting is to point at, ending in "/api/". */
    public String apiRoot() {
        return server.url("/api/").toString();
    }

    /** The address of a path on this server, e.g. a served file. */
    public String url(String path) {
        return server.url(path).toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        String route = (query < 0 ? path : path.substring(0, query)).replaceFirst("^/(api/)?", "").trim();
        if (route.startsWith("files/")) {
            byte[] file = store.file(route.substring("files/".length()));
            return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(file));
        }
        Handler handler = routes.get(route);
        if (handler == null) {
            return new MockResponse().setResponseCode(404);
        }
        Call call = new Call(store);
        call.address = request.getRequestUrl();
        byte[] body = request.getBody().readByteArray();
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            readMultipart(call, body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            readForm(call.params, new String(body, StandardCharsets.UTF_8));
        }
        if (query >= 0) {
            readForm(call.params, path.substring(query + 1));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (store) {
            try {
                Object data = handler.handle(call);
                answer.put("code", 0);
                answer.put("msg", "成功");
                answer.put("data", data);
            } catch (Refusal refusal) {
                answer.put("code", refusal.code);
                answer.put("msg", refusal.getMessage());
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(answer));
    }

    private static void readForm(Map<String, String> params, String form) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Splits a multipart/form-data body into text fields and file parts. */
    private static void readMultipart(Call call, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                call.files.put(name.group(1), bytes);
            } else {
                call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
