/* Stand-in for the app's server: its in-memory store, seeded from seed.json. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The backend's data: named JSON lists (goods, users, carts, orders...), sessions and files. */
public class Store {
    public final JsonObject db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public Store(JsonObject db) {
        this.db = db;
    }

    public static Store seeded() {
        return new Store(new JsonParser().parse(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The named list, made empty on first use. */
    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The item of the list whose field equals id, or null. */
    public JsonObject find(String name, String field, int id) {
        for (JsonElement item : list(name)) {
            JsonObject object = item.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsInt() == id) {
                return object;
            }
        }
        return null;
    }

    /** One more than the largest id in the list. */
    public int nextId(String name, String field) {
        int max = 0;
        for (JsonElement item : list(name)) {
            max = Math.max(max, item.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    /** The items of the list whose field equals value. */
    public List<JsonObject> where(String name, String field, int value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : list(name)) {
            JsonObject object = item.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsInt() == value) {
                found.add(object);
            }
        }
        return found;
    }

    /** Starts a session for the account and returns its new token. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("user_id").getAsInt());
        return token;
    }

    public JsonObject userOfToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : find("users", "user_id", id);
    }

    /** Ends the session of that token, as the server does when it expires. */
    public void expire(String token) {
        tokens.remove(token);
    }

    /** Keeps an uploaded file and returns the path it is served under. */
    public String saveFile(byte[] content) {
        String name = (files.size() + 1) + ".jpg";
        files.put(name, content);
        return "/files/" + name;
    }

    /** An uploaded file, else a picture of the seed (files/ beside this class), else null. */
    public byte[] file(String name) {
        java.io.InputStream seeded = files.containsKey(name) ? null : Store.class.getResourceAsStream("files/" + name);
        if (seeded != null) {
            try (okio.BufferedSource source = okio.Okio.buffer(okio.Okio.source(seeded))) {
                return source.readByteArray();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return files.get(name);
    }

    /** One page of the items in the ListBean shape (current_page, last_page, total, data). */
    public static JsonObject page(List<? extends JsonElement> items, int page, int limit) {
        page = Math.max(page, 1);
        limit = limit > 0 ? limit : 10;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            data.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("current_page", page);
        result.addProperty("last_page", Math.max(1, (items.size() + limit - 1) / limit));
        result.addProperty("total", items.size());
        result.add("data", data);
        return result;
    }
}
