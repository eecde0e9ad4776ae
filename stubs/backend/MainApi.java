/* Stand-in for the app's server: the start, home and message endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MainApi {
    private MainApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("adpage/index", call -> call.store.db.get("adpage"));
        routes.put("banner/getBannerList", call -> call.store.list("banners"));
        routes.put("index/index", MainApi::home);
        routes.put("index/getGoodsList", call -> {
            List<JsonObject> goods = onSale(call.store);
            goods.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsString()).reversed());
            return Store.page(goods, call.getInt("page", 1), call.getInt("limit", 10));
        });
        routes.put("msg/count", call -> {
            int unread = 0;
            for (JsonObject message : call.store.where("messages", "user_id", call.user().get("user_id").getAsInt())) {
                unread += message.get("is_read").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject count = new JsonObject();
            count.addProperty("count", unread);
            return count;
        });
    }

    /** Goods on sale, in the order of the store. */
    static List<JsonObject> onSale(Store store) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement item : store.list("goods")) {
            if (item.getAsJsonObject().get("is_on_sale").getAsInt() == 1) {
                goods.add(item.getAsJsonObject());
            }
        }
        return goods;
    }

    /** The home rows: navigation, ads, one-send goods, and each top category with its goods. */
    private static Object home(Backend.Call call) {
        JsonObject home = new JsonObject();
        home.add("nav_list", call.store.list("nav"));
        home.add("ad_list", call.store.list("ads"));
        JsonArray oneGoods = new JsonArray();
        JsonArray categories = new JsonArray();
        for (JsonElement item : call.store.list("categories")) {
            JsonObject category = new JsonObject();
            category.add("type_id", item.getAsJsonObject().get("type_id"));
            category.add("type_name", item.getAsJsonObject().get("type_name"));
            category.add("goods_list", new JsonArray());
            categories.add(category);
        }
        for (JsonObject goods : onSale(call.store)) {
            if (goods.get("send_type").getAsInt() == 1) {
                oneGoods.add(goods);
            }
            for (JsonElement category : categories) {
                if (category.getAsJsonObject().get("type_id").equals(goods.get("type_id"))) {
                    category.getAsJsonObject().getAsJsonArray("goods_list").add(goods);
                }
            }
        }
        home.add("one_goods_list", oneGoods);
        home.add("goods_type_list", categories);
        return home;
    }
}
