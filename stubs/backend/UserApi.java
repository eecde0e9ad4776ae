/* Stand-in for the app's server: the user endpoints. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserApi {
    private UserApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("buyuser/getAuthentication", call -> auth(call.store, call.user()));
        routes.put("goods/getCollectList", call -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject collect : call.store.where("collects", "user_id", id(call.user()))) {
                goods.add(call.store.find("goods", "goods_id", collect.get("goods_id").getAsInt()));
            }
            return Store.page(goods, call.getInt("page", 1), call.getInt("limit", 10));
        });
        routes.put("goods/collectGoods", call -> {
            int goodsId = call.getInt("goods_id", 0);
            if (call.store.find("goods", "goods_id", goodsId) == null) {
                throw new Backend.Refusal(1, "商品不存在");
            }
            for (JsonObject collect : call.store.where("collects", "user_id", id(call.user()))) {
                if (collect.get("goods_id").getAsInt() == goodsId) {
                    call.store.list("collects").remove(collect);
                    return null;
                }
            }
            JsonObject collect = new JsonObject();
            collect.addProperty("user_id", id(call.user()));
            collect.addProperty("goods_id", goodsId);
            call.store.list("collects").add(collect);
            return null;
        });
    }

    static int id(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    /** The account's AuthBean: its record without the password, with its region and agent names. */
    static JsonObject auth(Store store, JsonObject user) {
        JsonObject auth = user.deepCopy();
        auth.remove("password");
        auth.add("user_name", user.get("username"));
        for (String field : new String[]{"name", "idcard", "company", "company_code", "company_file", "company_address", "category3", "areas2", "img"}) {
            if (!auth.has(field)) {
                auth.addProperty(field, "");
            }
        }
        for (String field : new String[]{"company_province", "company_city", "company_area"}) {
            if (user.has(field)) {
                auth.addProperty(field + "_name", regionName(store.list("regions"), user.get(field).getAsString()));
            }
        }
        JsonObject agent = user.has("agent_id") ? store.find("agents", "agent_id", user.get("agent_id").getAsInt()) : null;
        if (agent != null) {
            auth.add("agent_name", agent.get("agent_name"));
        }
        return auth;
    }

    static String regionName(Iterable<JsonElement> regions, String id) {
        for (JsonElement item : regions) {
            JsonObject region = item.getAsJsonObject();
            if (region.has("region_id") && region.get("region_id").getAsString().equals(id)) {
                return region.get("region_name").getAsString();
            }
            String name = region.has("child") ? regionName(region.getAsJsonArray("child"), id) : null;
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
