/* Stand-in for the app's server: the start, home, message and catalog (regions, categories, goods list, version) endpoints. */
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
        routes.put("banner/getBannerList", call -> call.addresses(call.store.list("banners"), "img_url"));
        routes.put("index/index", call -> call.addresses(home(call), "img_url", "goods_img"));
        routes.put("index/getGoodsList", call -> {
            List<JsonObject> goods = onSale(call.store);
            goods.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsString()).reversed());
            return call.addresses(Store.page(goods, call.getInt("page", 1), call.getInt("limit", 10)), "goods_img");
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
        routes.put("msg/index", call -> {
            List<JsonObject> messages = call.store.where("messages", "user_id", call.user().get("user_id").getAsInt());
            messages.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsString()).reversed());
            JsonObject page = Store.page(messages, call.getInt("page", 1), call.getInt("limit", 10));
            for (JsonElement message : page.getAsJsonArray("data")) {
                message.getAsJsonObject().addProperty("is_read", 1);
            }
            return page;
        });
        routes.put("msg/remove", call -> {
            JsonObject user = call.user();
            JsonObject message = call.store.find("messages", "id", call.getInt("id", 0));
            if (message == null || !message.get("user_id").equals(user.get("user_id"))) {
                throw new Backend.Refusal(1, "消息不存在");
            }
            call.store.list("messages").remove(message);
            return null;
        });
        routes.put("article/index", call -> {
            JsonObject article = call.store.find("articles", "id", call.getInt("id", 0));
            if (article == null) {
                throw new Backend.Refusal(1, "文章不存在");
            }
            return article;
        });
        routes.put("common/getRegionList", call -> regions(call.store.list("regions"), call.getInt("region_type", 3)));
        routes.put("goodstype/getList", call -> call.store.list("categories"));
        routes.put("goods/getTasteTagList", call -> call.store.list("taste_tags"));
        routes.put("goods/getgoodslist", call -> call.addresses(goodsList(call), "goods_img"));
        routes.put("common/getVersion", call -> {
            JsonObject version = call.store.db.getAsJsonObject("version").deepCopy();
            String current = call.get("version");
            version.addProperty("is_update", !current.isEmpty() && !current.equals(version.get("versionName").getAsString()) ? 1 : 0);
            return version;
        });
        routes.put("common/getDownload", call -> call.store.db.get("version"));
    }

    /** The region tree cut to region_type levels below the country: 1 provinces, 2 cities, 3 counties. */
    private static JsonArray regions(JsonArray tree, int levels) {
        JsonArray cut = new JsonArray();
        for (JsonElement item : tree) {
            JsonObject region = item.getAsJsonObject().deepCopy();
            if (region.has("child")) {
                if (levels > 0) {
                    region.add("child", regions(region.getAsJsonArray("child"), levels - 1));
                } else {
                    region.remove("child");
                }
            }
            cut.add(region);
        }
        return cut;
    }

    /** Goods on sale matching the filters sent (category of any level, province, send type, keyword), in the order asked. */
    private static JsonObject goodsList(Backend.Call call) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject item : onSale(call.store)) {
            if (filter(call, "type_id", item, "type_id", "category3") && filter(call, "city_id", item, "region_id")
                    && filter(call, "send_type", item, "send_type") && filter(call, "is_adavnce", item, "is_adavnce")
                    && item.get("goods_name").getAsString().contains(call.get("keyword"))) {
                goods.add(item);
            }
        }
        if ("1".equals(call.get("order_by"))) {
            goods.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsString()).reversed());
        } else if ("2".equals(call.get("order_by"))) {
            goods.sort(Comparator.comparing((JsonObject o) -> o.get("sales_num").getAsInt()).reversed());
        }
        return Store.page(goods, call.getInt("page", 1), call.getInt("limit", 10));
    }

    /** A filter left out or "0" (the screens' "all" row) passes everything; else one of the item's keys must equal it. */
    private static boolean filter(Backend.Call call, String field, JsonObject item, String... keys) {
        String wanted = call.get(field);
        boolean found = wanted.isEmpty() || wanted.equals("0");
        for (String key : keys) {
            found |= wanted.equals(item.get(key).getAsString());
        }
        return found;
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
    private static JsonObject home(Backend.Call call) {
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
