/* Stand-in for the app's server: the cart endpoints and order/create. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * carts: one record per cart line: {info_id, cart_id, user_id, goods_id, cart_type (1 many-warehouse,
 * 2 single-warehouse), grade_id, format_id, number, and for single lines the delivery fields consignee,
 * mobile, province, city, district (region ids) and address}. The lines of one user, goods and cart_type
 * share one cart_id. Amounts are computed by GoodsApi.price at each read. Other endpoints adding lines
 * use {@link #newLine}; order/create turns the lines of a cart into one order ({@link #order}) and removes them.
 */
final class CartApi {
    private static final String[] ADDRESS = {"consignee", "mobile", "province", "city", "district", "address"};

    private CartApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("cart/manyAdd", call -> {
            JsonObject user = call.user();
            JsonObject goods = GoodsApi.goods(call.store, call.getInt("goods_id", 0));
            int number = GoodsApi.number(call);
            int grade = call.getInt("grade_id", 0);
            int format = call.getInt("format_id", 0);
            GoodsApi.price(call.store, goods, grade, format);
            for (JsonObject line : lines(call.store, user, 1)) {
                if (line.get("goods_id").equals(goods.get("goods_id")) && line.get("grade_id").getAsInt() == grade
                        && line.get("format_id").getAsInt() == format) {
                    line.addProperty("number", line.get("number").getAsInt() + number);
                    return null;
                }
            }
            newLine(call, user, goods, 1, grade, format, number);
            return null;
        });
        routes.put("cart/singleAdd", call -> {
            JsonObject user = call.user();
            JsonObject goods = GoodsApi.goods(call.store, call.getInt("goods_id", 0));
            int number = GoodsApi.number(call);
            int grade = call.getInt("grade_id", 0);
            int format = call.getInt("format_id", 0);
            GoodsApi.price(call.store, goods, grade, format);
            JsonObject line = newLine(call, user, goods, 2, grade, format, number);
            setAddress(call, line);
            return null;
        });
        routes.put("cart/saveEdit", call -> {
            JsonObject line = line(call);
            int grade = call.getInt("grade_id", 0);
            int format = call.getInt("format_id", 0);
            int number = GoodsApi.number(call);
            GoodsApi.price(call.store, GoodsApi.goods(call.store, line.get("goods_id").getAsInt()), grade, format);
            setAddress(call, line);
            line.addProperty("grade_id", grade);
            line.addProperty("format_id", format);
            line.addProperty("number", number);
            return null;
        });
        routes.put("cart/changeNum", call -> {
            JsonObject line = line(call);
            int number = line.get("number").getAsInt();
            String type = call.get("type");
            number = "1".equals(type) ? number + 1 : "2".equals(type) ? number - 1 : call.getInt("number", 0);
            if (number < 1) {
                throw new Backend.Refusal(1, "数量不能小于1");
            }
            line.addProperty("number", number);
            return null;
        });
        routes.put("cart/remove", call -> {
            JsonObject user = call.user();
            int cartId = call.getInt("cart_id", 0);
            int infoId = call.getInt("info_id", 0);
            List<JsonObject> removed = new ArrayList<>();
            for (JsonObject line : lines(call.store, user, 0)) {
                if ((infoId == 0 || line.get("info_id").getAsInt() == infoId) && (cartId == 0 || line.get("cart_id").getAsInt() == cartId)
                        && (infoId != 0 || cartId != 0)) {
                    removed.add(line);
                }
            }
            if (removed.isEmpty()) {
                throw new Backend.Refusal(1, "购物车商品不存在");
            }
            removed.forEach(call.store.list("carts")::remove);
            return null;
        });
        routes.put("cart/manyList", call -> {
            JsonArray carts = new JsonArray();
            for (List<JsonObject> cart : carts(call.store, call.user(), 1)) {
                JsonObject bean = cartBean(call.store, cart);
                JsonObject details = GoodsApi.details(call.store, goods(call.store, cart));
                bean.addProperty("start_num_jy", details.has("start_num_jy") ? details.get("start_num_jy").getAsString() : "1");
                JsonArray formats = new JsonArray();
                for (JsonObject line : cart) {
                    JsonObject format = new JsonObject();
                    format.add("info_id", line.get("info_id"));
                    format.addProperty("format_info", formatInfo(call.store, line));
                    format.add("number", line.get("number"));
                    formats.add(format);
                }
                bean.add("format_list", formats);
                carts.add(bean);
            }
            return carts;
        });
        routes.put("cart/singleList", call -> {
            JsonArray carts = new JsonArray();
            for (List<JsonObject> cart : carts(call.store, call.user(), 2)) {
                JsonObject bean = cartBean(call.store, cart);
                bean.addProperty("cart_count", cart.size());
                carts.add(bean);
            }
            return carts;
        });
        routes.put("cart/singleInfo", call -> {
            JsonObject user = call.user();
            int cartId = call.getInt("cart_id", 0);
            List<JsonObject> cart = new ArrayList<>();
            for (JsonObject line : lines(call.store, user, 2)) {
                if (cartId != 0 ? line.get("cart_id").getAsInt() == cartId : line.get("goods_id").getAsInt() == call.getInt("goods_id", 0)) {
                    cart.add(line);
                }
            }
            JsonObject info = new JsonObject();
            if (cart.isEmpty() && cartId != 0) {
                throw new Backend.Refusal(1, "购物车商品不存在");
            } else if (cart.isEmpty()) {
                JsonObject goods = GoodsApi.goods(call.store, call.getInt("goods_id", 0));
                JsonObject empty = new JsonObject();
                empty.addProperty("cart_id", 0);
                empty.add("goods_id", goods.get("goods_id"));
                empty.add("goods_name", goods.get("goods_name"));
                empty.addProperty("goods_amount", "0.00");
                info.add("cart", empty);
            } else {
                info.add("cart", cartBean(call.store, cart));
            }
            info.add("list", formats(call.store, cart));
            return info;
        });
        routes.put("cart/singleEdit", call -> {
            JsonObject line = line(call);
            JsonObject goods = GoodsApi.goods(call.store, line.get("goods_id").getAsInt());
            JsonObject cart = new JsonObject();
            for (String field : ADDRESS) {
                cart.add(field, line.get(field));
            }
            for (String field : new String[]{"province", "city", "district"}) {
                cart.addProperty(field + "_name", GoodsApi.regionName(call.store, line.get(field).getAsString()));
            }
            cart.add("goods_number", line.get("number"));
            cart.addProperty("goods_amount", GoodsApi.money(amount(call.store, line)));
            JsonObject detail = new JsonObject();
            detail.add("cart", cart);
            detail.add("grade", GoodsApi.options(call.store, goods, "grades", line.get("grade_id").getAsInt()));
            detail.add("format", GoodsApi.options(call.store, goods, "formats", line.get("format_id").getAsInt()));
            return detail;
        });
        routes.put("order/create", call -> {
            JsonObject user = call.user();
            List<JsonObject> cart = new ArrayList<>();
            for (JsonObject line : lines(call.store, user, 0)) {
                if (line.get("cart_id").getAsInt() == call.getInt("cart_id", 0)) {
                    cart.add(line);
                }
            }
            if (cart.isEmpty()) {
                throw new Backend.Refusal(1, "购物车商品不存在");
            }
            JsonObject order = order(call.store, user, cart);
            JsonObject created = new JsonObject();
            created.add("formats", formats(call.store, cart));
            created.add("order", order);
            created.add("pay_list", OrderApi.payList());
            cart.forEach(call.store.list("carts")::remove);
            return created;
        });
    }

    /**
     * A new order of the cart's lines: the OrderBean / OrderInfoBean.Info fields, user_id, order_amount,
     * money_paid, lines (OrderGoodsDetailBean), pay_logs, contrals, shipping, comments, after_sales; the header
     * address is the first line's. order_status 0 and pay_status 0 (unpaid).
     */
    static JsonObject order(Store store, JsonObject user, List<JsonObject> cart) {
        JsonObject goods = goods(store, cart);
        JsonObject first = cart.get(0);
        int id = store.nextId("orders", "order_id");
        String now = OrderApi.now();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.add("user_id", user.get("user_id"));
        order.addProperty("order_sn", now.replaceAll("\\D", "").substring(0, 8) + String.format("%06d", id));
        order.addProperty("contract_sn", "");
        for (String field : new String[]{"goods_id", "goods_name", "goods_img", "goods_place"}) {
            order.add(field, goods.get(field));
        }
        order.add("goods_unit", goods.get("unit_jy"));
        order.add("is_advance", goods.get("is_adavnce"));
        order.addProperty("advance_rate", 0);
        order.addProperty("from_type", first.get("cart_type").getAsInt());
        order.addProperty("order_type", first.get("cart_type").getAsInt());
        order.addProperty("order_status", 0);
        order.addProperty("pay_status", 0);
        order.addProperty("comment_status", 0);
        order.addProperty("is_after", 0);
        order.addProperty("after_sn", "");
        order.addProperty("create_time", now);
        order.add("user_all", user.get("user_all"));
        for (String field : ADDRESS) {
            order.add(field, first.has(field) ? first.get(field) : null);
        }
        for (String field : new String[]{"province", "city", "district"}) {
            order.addProperty(field + "_name", first.has(field) ? GoodsApi.regionName(store, first.get(field).getAsString()) : "");
        }
        BigDecimal total = BigDecimal.ZERO;
        int number = 0;
        JsonArray lines = new JsonArray();
        for (JsonObject line : cart) {
            total = total.add(amount(store, line));
            number += line.get("number").getAsInt();
            JsonObject detail = new JsonObject();
            detail.addProperty("og_id", id * 100 + lines.size() + 1);
            detail.addProperty("order_id", id);
            detail.addProperty("format_info", formatInfo(store, line));
            detail.add("goods_number", line.get("number"));
            detail.addProperty("goods_price", GoodsApi.money(unitPrice(store, line)));
            for (String field : ADDRESS) {
                detail.add(field, line.has(field) ? line.get(field) : null);
            }
            for (String field : new String[]{"province", "city", "district"}) {
                detail.addProperty(field + "_name", line.has(field) ? GoodsApi.regionName(store, line.get(field).getAsString()) : "");
            }
            detail.addProperty("shipping_no", "");
            lines.add(detail);
        }
        String amount = GoodsApi.money(total);
        order.addProperty("goods_amount", amount);
        order.addProperty("order_amount", amount);
        order.addProperty("money_paid", "0.00");
        order.addProperty("first_amount", amount);
        order.addProperty("last_amount", "0.00");
        order.addProperty("total_number", number);
        order.addProperty("order_count", number);
        order.add("lines", lines);
        for (String list : new String[]{"pay_logs", "contrals", "shipping", "comments", "after_sales"}) {
            order.add(list, new JsonArray());
        }
        store.list("orders").add(order);
        return order;
    }

    /** The user's lines of that cart type (0: both). */
    private static List<JsonObject> lines(Store store, JsonObject user, int type) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : store.where("carts", "user_id", user.get("user_id").getAsInt())) {
            if (type == 0 || line.get("cart_type").getAsInt() == type) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The user's carts of that type, each as its lines. */
    private static List<List<JsonObject>> carts(Store store, JsonObject user, int type) {
        List<List<JsonObject>> carts = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (JsonObject line : lines(store, user, type)) {
            int id = line.get("cart_id").getAsInt();
            if (!ids.contains(id)) {
                ids.add(id);
                carts.add(new ArrayList<>());
            }
            carts.get(ids.indexOf(id)).add(line);
        }
        return carts;
    }

    /** The line named by cart_id and info_id, the request's user's. */
    private static JsonObject line(Backend.Call call) {
        JsonObject user = call.user();
        for (JsonObject line : lines(call.store, user, 0)) {
            if (line.get("info_id").getAsInt() == call.getInt("info_id", 0)
                    && (call.getInt("cart_id", 0) == 0 || line.get("cart_id").getAsInt() == call.getInt("cart_id", 0))) {
                return line;
            }
        }
        throw new Backend.Refusal(1, "购物车商品不存在");
    }

    static JsonObject newLine(Backend.Call call, JsonObject user, JsonObject goods, int type, int grade, int format, int number) {
        int cartId = call.store.nextId("carts", "cart_id");
        for (JsonObject line : lines(call.store, user, type)) {
            cartId = line.get("goods_id").equals(goods.get("goods_id")) ? line.get("cart_id").getAsInt() : cartId;
        }
        JsonObject line = new JsonObject();
        line.addProperty("info_id", call.store.nextId("carts", "info_id"));
        line.addProperty("cart_id", cartId);
        line.add("user_id", user.get("user_id"));
        line.add("goods_id", goods.get("goods_id"));
        line.addProperty("cart_type", type);
        line.addProperty("grade_id", grade);
        line.addProperty("format_id", format);
        line.addProperty("number", number);
        call.store.list("carts").add(line);
        return line;
    }

    private static void setAddress(Backend.Call call, JsonObject line) {
        for (String field : ADDRESS) {
            if (call.get(field).trim().isEmpty() || "0".equals(call.get(field))) {
                throw new Backend.Refusal(1, "请完善收货信息");
            }
        }
        for (String field : ADDRESS) {
            line.addProperty(field, call.get(field).trim());
        }
    }

    private static JsonObject goods(Store store, List<JsonObject> cart) {
        return GoodsApi.goods(store, cart.get(0).get("goods_id").getAsInt());
    }

    private static BigDecimal unitPrice(Store store, JsonObject line) {
        JsonObject goods = GoodsApi.goods(store, line.get("goods_id").getAsInt());
        return GoodsApi.price(store, goods, line.get("grade_id").getAsInt(), line.get("format_id").getAsInt());
    }

    private static BigDecimal amount(Store store, JsonObject line) {
        return unitPrice(store, line).multiply(BigDecimal.valueOf(line.get("number").getAsInt()));
    }

    private static String formatInfo(Store store, JsonObject line) {
        return GoodsApi.formatInfo(store, GoodsApi.goods(store, line.get("goods_id").getAsInt()),
                line.get("grade_id").getAsInt(), line.get("format_id").getAsInt());
    }

    /** The CartManyBean / CartSingleBean fields of a cart; goods_amount is the sum of its lines. */
    private static JsonObject cartBean(Store store, List<JsonObject> cart) {
        JsonObject goods = goods(store, cart);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : cart) {
            total = total.add(amount(store, line));
        }
        JsonObject bean = new JsonObject();
        bean.add("cart_id", cart.get(0).get("cart_id"));
        for (String field : new String[]{"goods_id", "goods_name", "goods_img", "goods_place", "is_on_sale"}) {
            bean.add(field, goods.get(field));
        }
        bean.add("is_advance", goods.get("is_adavnce"));
        bean.addProperty("goods_amount", GoodsApi.money(total));
        return bean;
    }

    /** OrderFormatBean items of the lines, region ids shown by name. */
    private static JsonArray formats(Store store, List<JsonObject> cart) {
        JsonArray formats = new JsonArray();
        for (JsonObject line : cart) {
            JsonObject format = new JsonObject();
            format.add("info_id", line.get("info_id"));
            format.addProperty("format_info", formatInfo(store, line));
            format.add("number", line.get("number"));
            format.add("goods_number", line.get("number"));
            for (String field : ADDRESS) {
                JsonElement value = line.get(field);
                format.addProperty(field, value == null ? "" : field.matches("province|city|district")
                        ? GoodsApi.regionName(store, value.getAsString()) : value.getAsString());
            }
            formats.add(format);
        }
        return formats;
    }
}
