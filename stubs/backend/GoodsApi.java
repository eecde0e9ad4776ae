/* Stand-in for the app's server: the goods endpoints (detail, grades/formats and the price rule, comments, samples, VIP goods). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * goods_details (seed): per goods its texts, pictures, process steps (contral), shipping areas (shiptpl),
 * sample terms, grades and formats ({format_id, format_name, rate}) and "off" combinations ("grade,format")
 * not sold. Price rule: a piece of a grade and format costs goods_price x grade rate x format rate (an off
 * combination is refused, and listed at format_price 0); an amount is that price times the number.
 */
final class GoodsApi {
    private GoodsApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("goods/getGoodsInfo", call -> call.addresses(productInfo(call), "goods_img_list", "des_img"));
        routes.put("cart/getFormats", call -> {
            call.user();
            return formats(call.store, goods(call.store, call.getInt("goods_id", 0)));
        });
        routes.put("cart/changePrice", call -> {
            call.user();
            JsonObject goods = goods(call.store, call.getInt("goods_id", 0));
            BigDecimal price = price(call.store, goods, call.getInt("grade_id", 0), call.getInt("format_id", 0));
            JsonObject bean = new JsonObject();
            bean.addProperty("goods_price", price);
            bean.addProperty("goods_amount", price.multiply(BigDecimal.valueOf(number(call))));
            return bean;
        });
        routes.put("cart/otherFormats", GoodsApi::otherFormats);
        routes.put("comment/index", GoodsApi::comments);
        routes.put("goods/getDefaultPlace", call -> {
            JsonArray places = new JsonArray();
            JsonObject user = call.user();
            for (String id : (user.has("areas2") ? user.get("areas2").getAsString() : "").split(",")) {
                if (!id.trim().isEmpty()) {
                    JsonObject place = new JsonObject();
                    place.addProperty("region_id", id.trim());
                    place.addProperty("region_name", regionName(call.store, id.trim()));
                    places.add(place);
                }
            }
            return places;
        });
        routes.put("goods/getVipGoodsList", call -> call.addresses(vipGoods(call), "goods_img"));
        routes.put("goods/tasteVipGoods", call -> {
            JsonObject user = call.user();
            JsonObject goods = goods(call.store, call.getInt("goods_id", 0));
            if (call.get("region_id_list").isEmpty()) {
                throw new Backend.Refusal(1, "请选择交货地");
            }
            JsonObject taste = new JsonObject();
            taste.addProperty("id", call.store.nextId("tastes", "id"));
            taste.add("user_id", user.get("user_id"));
            taste.add("goods_id", goods.get("goods_id"));
            for (String field : new String[]{"content", "region_id_list", "by_type"}) {
                taste.addProperty(field, call.get(field));
            }
            taste.addProperty("create_time", OrderApi.now());
            call.store.list("tastes").add(taste);
            return null;
        });
        routes.put("sample/look", call -> {
            call.user();
            JsonObject goods = goods(call.store, call.getInt("goods_id", 0));
            JsonObject info = new JsonObject();
            info.add("goods_id", goods.get("goods_id"));
            info.addProperty("sample_des", string(details(call.store, goods), "sample_des"));
            return info;
        });
        routes.put("sample/apply", GoodsApi::applySample);
    }

    static JsonObject goods(Store store, int id) {
        JsonObject goods = store.find("goods", "goods_id", id);
        if (goods == null) {
            throw new Backend.Refusal(1, "商品不存在");
        }
        return goods;
    }

    static JsonObject details(Store store, JsonObject goods) {
        JsonObject details = store.find("goods_details", "goods_id", goods.get("goods_id").getAsInt());
        return details == null ? new JsonObject() : details;
    }

    private static String string(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    static int number(Backend.Call call) {
        int number = call.getInt("number", 0);
        if (number < 1) {
            throw new Backend.Refusal(1, "数量不能小于1");
        }
        return number;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonArray list(JsonObject details, String name) {
        return details.has(name) ? details.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject option(JsonArray options, int id) {
        for (JsonElement option : options) {
            if (option.getAsJsonObject().get("format_id").getAsInt() == id) {
                return option.getAsJsonObject();
            }
        }
        return null;
    }

    /** The price of one piece of the grade and format chosen; refused when a needed choice is missing. */
    static BigDecimal price(Store store, JsonObject goods, int gradeId, int formatId) {
        JsonObject details = details(store, goods);
        BigDecimal price = new BigDecimal(goods.get("goods_price").getAsString());
        JsonArray grades = list(details, "grades");
        JsonArray formats = list(details, "formats");
        if (grades.size() > 0) {
            JsonObject grade = option(grades, gradeId);
            if (grade == null) {
                throw new Backend.Refusal(1, "请选择等级");
            }
            price = price.multiply(grade.get("rate").getAsBigDecimal());
        }
        if (formats.size() > 0) {
            JsonObject format = option(formats, formatId);
            if (format == null) {
                throw new Backend.Refusal(1, "请选择规格");
            }
            price = price.multiply(format.get("rate").getAsBigDecimal());
        }
        if (list(details, "off").contains(new JsonPrimitive(gradeId + "," + formatId))) {
            throw new Backend.Refusal(1, "该规格暂不销售");
        }
        return price.setScale(2, RoundingMode.HALF_UP);
    }

    /** The text naming a grade and format of the goods, e.g. "一级果 5斤装". */
    static String formatInfo(Store store, JsonObject goods, int gradeId, int formatId) {
        JsonObject details = details(store, goods);
        JsonObject grade = option(list(details, "grades"), gradeId);
        JsonObject format = option(list(details, "formats"), formatId);
        String info = (grade == null ? "" : string(grade, "format_name")) + " " + (format == null ? "" : string(format, "format_name"));
        return info.trim().isEmpty() ? goods.get("goods_name").getAsString() : info.trim();
    }

    /** GoodsFormatBean items of the options; the chosen one selected. */
    private static JsonArray options(JsonArray options, int chosen) {
        JsonArray beans = new JsonArray();
        for (JsonElement option : options) {
            JsonObject bean = new JsonObject();
            bean.add("format_id", option.getAsJsonObject().get("format_id"));
            bean.add("format_name", option.getAsJsonObject().get("format_name"));
            bean.addProperty("selected", bean.get("format_id").getAsInt() == chosen ? 1 : 0);
            beans.add(bean);
        }
        return beans;
    }

    /** The goods' "grades" or "formats" as GoodsFormatBean items. */
    static JsonArray options(Store store, JsonObject goods, String name, int chosen) {
        return options(list(details(store, goods), name), chosen);
    }

    private static JsonObject formats(Store store, JsonObject goods) {
        JsonObject bean = new JsonObject();
        bean.add("goods", goods);
        bean.add("grade", options(store, goods, "grades", 0));
        bean.add("format", options(store, goods, "formats", 0));
        return bean;
    }

    /** The counterpart options still sold with the given grade (its formats) or format (its grades). */
    private static Object otherFormats(Backend.Call call) {
        call.user();
        JsonObject goods = goods(call.store, call.getInt("goods_id", 0));
        JsonObject details = details(call.store, goods);
        int id = call.getInt("format_id", 0);
        boolean isGrade = option(list(details, "grades"), id) != null;
        JsonArray others = new JsonArray();
        for (JsonElement other : options(list(details, isGrade ? "formats" : "grades"), 0)) {
            int otherId = other.getAsJsonObject().get("format_id").getAsInt();
            try {
                price(call.store, goods, isGrade ? id : otherId, isGrade ? otherId : id);
                others.add(other);
            } catch (Backend.Refusal notSold) {
                // a combination not sold is left out
            }
        }
        return others;
    }

    private static JsonObject productInfo(Backend.Call call) {
        Store store = call.store;
        JsonObject goods = goods(store, call.getInt("goods_id", 0));
        JsonObject info = goods.deepCopy();
        JsonObject details = details(store, goods);
        for (Map.Entry<String, JsonElement> field : details.entrySet()) {
            if (!field.getKey().matches("grades|formats|off")) {
                info.add(field.getKey(), field.getValue());
            }
        }
        if (!info.has("goods_img_list")) {
            JsonArray images = new JsonArray();
            images.add(goods.get("goods_img"));
            info.add("goods_img_list", images);
        }
        if (!info.has("contral")) {
            info.add("contral", new JsonArray());
        }
        if (!info.has("shiptpl")) {
            JsonObject shiptpl = new JsonObject();
            shiptpl.add("not_areas", new JsonArray());
            shiptpl.add("add_areas", new JsonArray());
            info.add("shiptpl", shiptpl);
        }
        JsonArray formatList = new JsonArray();
        JsonArray formatInfoList = new JsonArray();
        int type = 0;
        for (String name : new String[]{"grades", "formats"}) {
            JsonObject group = new JsonObject();
            group.addProperty("format_type_id", ++type);
            group.add("format_list", options(list(details, name), 0));
            formatList.add(group);
        }
        for (JsonElement grade : list(details, "grades")) {
            for (JsonElement format : list(details, "formats")) {
                int gradeId = grade.getAsJsonObject().get("format_id").getAsInt();
                int formatId = format.getAsJsonObject().get("format_id").getAsInt();
                JsonObject combination = new JsonObject();
                combination.addProperty("id", formatInfoList.size() + 1);
                combination.add("goods_id", goods.get("goods_id"));
                combination.addProperty("format_type_list", "1,2");
                combination.addProperty("format_id_list", gradeId + "," + formatId);
                BigDecimal price;
                try {
                    price = price(store, goods, gradeId, formatId);
                } catch (Backend.Refusal notSold) {
                    price = BigDecimal.ZERO;
                }
                combination.addProperty("format_price", money(price));
                combination.addProperty("show_img", "");
                formatInfoList.add(combination);
            }
        }
        info.add("format_list", formatList);
        info.add("format_info_list", formatInfoList);
        JsonObject user = store.userOfToken(call.get("token"));
        boolean collected = false;
        if (user != null) {
            for (JsonObject collect : store.where("collects", "user_id", user.get("user_id").getAsInt())) {
                collected |= collect.get("goods_id").equals(goods.get("goods_id"));
            }
        }
        info.addProperty("is_collect", collected ? 1 : 0);
        return info;
    }

    /** The comments (BuyPjInfo: user_name, head_img, add_time, content, images) written on the goods' orders, newest first. */
    private static Object comments(Backend.Call call) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject order : call.store.where("orders", "goods_id", goods(call.store, call.getInt("goods_id", 0)).get("goods_id").getAsInt())) {
            for (JsonElement comment : order.has("comments") ? order.getAsJsonArray("comments") : new JsonArray()) {
                comments.add(comment.getAsJsonObject());
            }
        }
        comments.sort((a, b) -> b.get("add_time").getAsString().compareTo(a.get("add_time").getAsString()));
        return Store.page(comments, call.getInt("page", 1), call.getInt("limit", 10));
    }

    private static JsonObject vipGoods(Backend.Call call) {
        JsonObject user = call.user();
        String keyword = call.get("keyword");
        int typeId = call.getInt("type_id", 0);
        String cityId = call.get("city_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : MainApi.onSale(call.store)) {
            int taste = 0;
            for (JsonObject item : call.store.where("tastes", "user_id", user.get("user_id").getAsInt())) {
                taste = item.get("goods_id").equals(goods.get("goods_id")) ? item.get("id").getAsInt() : taste;
            }
            if (goods.get("is_vip").getAsInt() == 1 && goods.get("goods_name").getAsString().contains(keyword)
                    && (typeId == 0 || goods.get("type_id").getAsInt() == typeId || goods.get("category3").getAsInt() == typeId)
                    && (cityId.isEmpty() || "0".equals(cityId) || cityId.equals(goods.get("region_id").getAsString()))
                    && (call.getInt("is_taste", 0) == 0 || taste != 0)) {
                JsonObject bean = goods.deepCopy();
                bean.addProperty("taste_id", taste);
                found.add(bean);
            }
        }
        return Store.page(found, call.getInt("page", 1), call.getInt("limit", 10));
    }

    private static Object applySample(Backend.Call call) {
        JsonObject user = call.user();
        JsonObject goods = goods(call.store, call.getInt("goods_id", 0));
        if (!"1".equals(string(details(call.store, goods), "is_sample"))) {
            throw new Backend.Refusal(1, "此商品不支持样品申请");
        }
        JsonObject sample = new JsonObject();
        sample.addProperty("id", call.store.nextId("samples", "id"));
        sample.add("user_id", user.get("user_id"));
        sample.add("goods_id", goods.get("goods_id"));
        sample.add("goods_name", goods.get("goods_name"));
        sample.addProperty("user_all", string(user, "user_all"));
        sample.addProperty("create_time", OrderApi.now());
        for (String field : new String[]{"channel", "sale_num", "contact", "mobile", "province", "city", "district", "address", "intro"}) {
            if (call.get(field).isEmpty() && !"intro".equals(field)) {
                throw new Backend.Refusal(1, "请填写完整申请信息");
            }
            sample.addProperty(field, call.get(field));
        }
        for (String field : new String[]{"province", "city", "district"}) {
            sample.addProperty(field + "_name", regionName(call.store, call.get(field)));
        }
        sample.addProperty("shipping_info", "");
        sample.addProperty("status_text", "待审核");
        call.store.list("samples").add(sample);
        JsonObject applied = new JsonObject();
        applied.add("id", sample.get("id"));
        return applied;
    }

    /** The name of a region id in the regions tree, or "" when unknown. */
    static String regionName(Store store, String id) {
        String name = UserApi.regionName(store.list("regions"), id);
        return name == null ? "" : name;
    }
}
