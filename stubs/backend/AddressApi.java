/* Stand-in for the app's server: the address endpoints, cart/addrAdd and the contract of a many-warehouse cart. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * addresses: {id, user_id, consignee, mobile, province, city, district (region ids), address}; answered
 * with their province_name, city_name and district_name (AddressBean). contract/create keeps a contract
 * (UserApi's "contracts" shape plus cart_id) of the user's many-warehouse cart, to sign; contract/sign
 * signs it and turns the cart, sent to the chosen address, into an order carrying the contract_sn.
 */
final class AddressApi {
    private static final String[] FIELDS = {"consignee", "mobile", "province", "city", "district", "address"};
    private static final String[] REGIONS = {"province", "city", "district"};

    private AddressApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("address/index", call -> {
            JsonArray addresses = new JsonArray();
            for (JsonObject address : call.store.where("addresses", "user_id", UserApi.id(call.user()))) {
                addresses.add(named(call.store, address));
            }
            return addresses;
        });
        routes.put("address/add", call -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", call.store.nextId("addresses", "id"));
            address.addProperty("user_id", UserApi.id(call.user()));
            fill(call, address);
            call.store.list("addresses").add(address);
            return null;
        });
        routes.put("address/edit", call -> named(call.store, owned(call, call.getInt("id", 0))));
        routes.put("address/saveEdit", call -> {
            fill(call, owned(call, call.getInt("id", 0)));
            return null;
        });
        routes.put("address/remove", call -> {
            call.store.list("addresses").remove(owned(call, call.getInt("id", 0)));
            return null;
        });
        routes.put("address/resolve", AddressApi::resolve);
        routes.put("cart/addrAdd", call -> {
            JsonObject user = call.user();
            JsonObject goods = GoodsApi.goods(call.store, call.getInt("goods_id", 0));
            int number = GoodsApi.number(call);
            int grade = call.getInt("grade_id", 0);
            int format = call.getInt("format_id", 0);
            GoodsApi.price(call.store, goods, grade, format);
            List<JsonObject> addresses = new ArrayList<>();
            for (String id : call.get("address_ids").split(",")) {
                addresses.add(owned(call, parse(id)));
            }
            for (JsonObject address : addresses) {
                JsonObject line = CartApi.newLine(call, user, goods, 2, grade, format, number);
                for (String field : FIELDS) {
                    line.add(field, address.get(field));
                }
            }
            return null;
        });
        routes.put("contract/create", call -> {
            JsonObject user = call.user();
            List<JsonObject> cart = cart(call, user, call.getInt("cart_id", 0));
            JsonObject contract = null;
            for (JsonObject kept : call.store.where("contracts", "user_id", UserApi.id(user))) {
                if (kept.get("status").getAsInt() == 1 && kept.has("cart_id") && kept.get("cart_id").getAsInt() == call.getInt("cart_id", 0)) {
                    contract = kept;
                }
            }
            if (contract == null) {
                int id = call.store.nextId("contracts", "id");
                String now = OrderApi.now();
                contract = new JsonObject();
                contract.addProperty("id", id);
                contract.add("user_id", user.get("user_id"));
                contract.addProperty("cart_id", call.getInt("cart_id", 0));
                contract.addProperty("status", 1);
                contract.addProperty("contract_sn", "HT" + now.replaceAll("\\D", "").substring(0, 8) + String.format("%03d", id));
                contract.addProperty("create_time", now);
                contract.add("user_all", user.get("user_all"));
                contract.addProperty("view_url", "/files/contract" + id + ".html");
                call.store.list("contracts").add(contract);
            }
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonObject line : cart) {
                amount = amount.add(GoodsApi.price(call.store, GoodsApi.goods(call.store, line.get("goods_id").getAsInt()),
                        line.get("grade_id").getAsInt(), line.get("format_id").getAsInt()).multiply(BigDecimal.valueOf(line.get("number").getAsInt())));
            }
            contract.add("goods_name", GoodsApi.goods(call.store, cart.get(0).get("goods_id").getAsInt()).get("goods_name"));
            contract.addProperty("goods_amount", GoodsApi.money(amount));
            JsonObject created = new JsonObject();
            created.addProperty("docUrl", call.url(contract.get("view_url").getAsString() + "?docId=" + contract.get("id").getAsString()));
            return created;
        });
        routes.put("contract/sign", call -> {
            JsonObject user = call.user();
            JsonObject contract = call.store.find("contracts", "id", parse(call.get("docId")));
            if (contract == null || contract.get("user_id").getAsInt() != UserApi.id(user) || !contract.has("cart_id")
                    || contract.get("cart_id").getAsInt() != call.getInt("cart_id", 0)) {
                throw new Backend.Refusal(1, "合同不存在");
            }
            if (contract.get("status").getAsInt() != 1) {
                throw new Backend.Refusal(1, "合同已签署");
            }
            JsonObject address = owned(call, call.getInt("address_id", 0));
            List<JsonObject> cart = cart(call, user, contract.get("cart_id").getAsInt());
            for (JsonObject line : cart) {
                for (String field : FIELDS) {
                    line.add(field, address.get(field));
                }
            }
            JsonObject order = CartApi.order(call.store, user, cart);
            order.add("contract_sn", contract.get("contract_sn"));
            cart.forEach(call.store.list("carts")::remove);
            contract.addProperty("status", 2);
            contract.add("order_id", order.get("order_id"));
            return null;
        });
    }

    private static int parse(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The request's user's address of that id. */
    private static JsonObject owned(Backend.Call call, int id) {
        JsonObject address = call.store.find("addresses", "id", id);
        if (address == null || address.get("user_id").getAsInt() != UserApi.id(call.user())) {
            throw new Backend.Refusal(1, "收货地址不存在");
        }
        return address;
    }

    private static void fill(Backend.Call call, JsonObject address) {
        for (String field : FIELDS) {
            if (call.get(field).trim().isEmpty() || "0".equals(call.get(field).trim())) {
                throw new Backend.Refusal(1, "请完善收货信息");
            }
        }
        for (String field : FIELDS) {
            address.addProperty(field, call.get(field).trim());
        }
    }

    private static JsonObject named(Store store, JsonObject address) {
        JsonObject named = address.deepCopy();
        for (String field : REGIONS) {
            named.addProperty(field + "_name", GoodsApi.regionName(store, address.get(field).getAsString()));
        }
        return named;
    }

    /** The lines of the user's many-warehouse cart. */
    private static List<JsonObject> cart(Backend.Call call, JsonObject user, int cartId) {
        List<JsonObject> cart = new ArrayList<>();
        for (JsonObject line : call.store.where("carts", "cart_id", cartId)) {
            if (line.get("user_id").equals(user.get("user_id")) && line.get("cart_type").getAsInt() == 1) {
                cart.add(line);
            }
        }
        if (cart.isEmpty()) {
            throw new Backend.Refusal(1, "购物车商品不存在");
        }
        return cart;
    }

    /**
     * Reads a pasted address ("张三 13900000001 浙江省杭州市西湖区文三路1号"): the mobile number, the regions
     * of the regions tree named in it (full or without 省/市/区/县), the rest of their part as the street
     * address and the first other part that is not a label (收货人, 电话...) as the consignee. Regions not found answer "0" and "".
     */
    private static Object resolve(Backend.Call call) {
        call.user();
        String text = call.get("address");
        JsonObject resolved = new JsonObject();
        Matcher mobile = Pattern.compile("1\\d{10}").matcher(text);
        resolved.addProperty("mobile", mobile.find() ? mobile.group() : "");
        text = mobile.replaceFirst(" ");
        JsonArray level = call.store.list("regions").get(0).getAsJsonObject().getAsJsonArray("child");
        JsonObject[] found = new JsonObject[3];
        found[0] = named(level, text);
        for (int i = 0; found[0] == null && i < level.size(); i++) {
            found[1] = named(level.get(i).getAsJsonObject().getAsJsonArray("child"), text);
            found[0] = found[1] == null ? null : level.get(i).getAsJsonObject();
        }
        if (found[0] != null && found[1] == null) {
            found[1] = named(found[0].getAsJsonArray("child"), text);
        }
        if (found[1] != null) {
            found[2] = named(found[1].getAsJsonArray("child"), text);
        }
        int end = -1;
        for (int i = 0; i < 3; i++) {
            resolved.addProperty(REGIONS[i], found[i] == null ? "0" : found[i].get("region_id").getAsString());
            resolved.addProperty(REGIONS[i] + "_name", found[i] == null ? "" : found[i].get("region_name").getAsString());
            if (found[i] != null) {
                String name = found[i].get("region_name").getAsString();
                end = text.contains(name) ? text.indexOf(name) + name.length() : text.indexOf(shortName(name)) + shortName(name).length();
            }
        }
        String address = "";
        String consignee = "";
        int start = 0;
        for (String part : text.split("[\\s,，;；:：]+")) {
            int at = text.indexOf(part, start);
            start = at + part.length();
            if (part.isEmpty()) {
                continue;
            }
            if (end >= 0 ? at < end && end <= start : address.isEmpty() && part.length() > 4) {
                address = end >= 0 ? text.substring(end, start) : part;
            } else if (consignee.isEmpty() && !part.matches("收货人|联系人|电话|手机|地址")) {
                consignee = part;
            }
        }
        resolved.addProperty("consignee", consignee);
        resolved.addProperty("address", address);
        return resolved;
    }

    private static JsonObject named(JsonArray regions, String text) {
        for (JsonElement item : regions == null ? new JsonArray() : regions) {
            String name = item.getAsJsonObject().get("region_name").getAsString();
            if (text.contains(name) || text.contains(shortName(name))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String shortName(String name) {
        String cut = name.replaceFirst("(省|市|区|县)$", "");
        return cut.length() >= 2 ? cut : name;
    }
}
