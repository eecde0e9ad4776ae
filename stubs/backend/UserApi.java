/* Stand-in for the app's server: the user endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Accounts ("users", sub-accounts have parent_id), texted codes ("sms_codes": mobile, type 1 register /
 * change number, 2 password, code), "agents", "collects", "samples" (SampleBean fields plus user_id,
 * goods_id), "contracts" (ContractBean fields plus user_id, status 1 to sign / 2 signed, view_url: the
 * page's path on this server) and the service phone ("service").
 */
final class UserApi {
    private UserApi() {
    }

    /** The AuthBean fields the authentication form sends; the rest of the request is key, token and sign. */
    private static final String[] AUTH_FIELDS = {"level", "type_person", "category3", "name", "idcard", "mobile", "company",
            "company_code", "company_file", "company_province", "company_city", "company_area", "company_address", "areas2", "agent_id"};
    private static final java.util.Set<String> INT_FIELDS = new java.util.HashSet<>(java.util.Arrays.asList(
            "level", "type_person", "company_province", "company_city", "company_area", "agent_id"));

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("buyuser/mobileCode", call -> {
            String mobile = call.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Backend.Refusal(1, "请填写正确的手机号");
            }
            boolean known = account(call.store, mobile) != null;
            if ("2".equals(call.get("type")) != known) {
                throw new Backend.Refusal(1, known ? "该手机号已注册" : "该手机号未注册");
            }
            JsonObject code = new JsonObject();
            code.addProperty("mobile", mobile);
            code.addProperty("type", call.get("type"));
            code.addProperty("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
            call.store.list("sms_codes").add(code);
            return null;
        });
        routes.put("buyuser/loginApp", call -> {
            JsonObject user = account(call.store, call.get("username"));
            if (user == null || !user.get("password").getAsString().equals(call.get("password"))) {
                throw new Backend.Refusal(1, "用户名或密码错误");
            }
            return session(call.store, user);
        });
        routes.put("buyuser/registerApp", call -> {
            String mobile = call.get("username");
            checkPasswords(call);
            useCode(call, mobile, "1");
            if (account(call.store, mobile) != null) {
                throw new Backend.Refusal(1, "该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("user_id", call.store.nextId("users", "user_id"));
            user.addProperty("username", mobile);
            user.addProperty("password", call.get("password"));
            user.addProperty("user_all", mobile);
            user.addProperty("mobile", mobile);
            user.addProperty("level", 1);
            user.addProperty("vip", 0);
            user.addProperty("status_register", 1);
            user.addProperty("parent_id", 0);
            call.store.list("users").add(user);
            return session(call.store, user);
        });
        routes.put("buyuser/forgetPass", call -> {
            JsonObject user = account(call.store, call.get("username"));
            checkPasswords(call);
            useCode(call, call.get("username"), "2");
            if (user == null) {
                throw new Backend.Refusal(1, "该手机号未注册");
            }
            user.addProperty("password", call.get("password"));
            return null;
        });
        routes.put("buyuser/editUser", call -> {
            JsonObject user = call.user();
            String mobile = call.get("username");
            useCode(call, mobile, "1");
            if (account(call.store, mobile) != null) {
                throw new Backend.Refusal(1, "该手机号已注册");
            }
            user.addProperty("username", mobile);
            user.addProperty("mobile", mobile);
            return null;
        });
        routes.put("buyuser/logout", call -> {
            call.user();
            call.store.expire(call.get("token"));
            return null;
        });
        // a visitor (no token) is answered as an account not yet authenticated
        routes.put("buyuser/getAuthentication", call -> auth(call.store, call.get("token").isEmpty() ? new JsonObject() : call.user()));
        routes.put("common/getAgentList", call -> call.store.list("agents"));
        routes.put("common/upload", call -> {
            JsonArray paths = new JsonArray();
            paths.add(saveFile(call));
            return paths;
        });
        routes.put("buyuser/uploadImg", call -> {
            JsonObject user = call.user();
            user.addProperty("img", saveFile(call));
            return user.get("img");
        });
        routes.put("buyuser/setAuthentication", call -> {
            JsonObject user = call.user();
            if (call.get("name").isEmpty() || "2".equals(call.get("type_person")) && call.get("company").isEmpty()) {
                throw new Backend.Refusal(1, "请填写完整的认证信息");
            }
            saveAuth(call, user);
            user.addProperty("status_register", 2);
            return null;
        });
        routes.put("buyuser/waitAuthentication", call -> {
            saveAuth(call, call.user());
            return null;
        });
        routes.put("order/buyerCount", call -> {
            int[] counts = new int[4];
            for (JsonObject order : call.store.where("orders", "user_id", id(call.user()))) {
                int status = order.get("order_status").getAsInt();
                int pay = order.get("pay_status").getAsInt();
                counts[0] += pay != 1 && status != -1 ? 1 : 0;
                counts[1] += pay == 1 && status >= 0 && status < 3 ? 1 : 0;
                counts[2] += status == 3 ? 1 : 0;
                counts[3] += status == 4 ? 1 : 0;
            }
            JsonObject count = new JsonObject();
            count.addProperty("unpay", counts[0]);
            count.addProperty("shipping", counts[1]);
            count.addProperty("shipped", counts[2]);
            count.addProperty("received", counts[3]);
            return count;
        });
        routes.put("bidding/buyPhone", call -> call.store.db.get("service"));
        routes.put("buyuser/getUserList", call -> {
            JsonObject user = call.user();
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject sub : call.store.where("users", "parent_id", id(user))) {
                subs.add(son(sub));
            }
            JsonObject page = Store.page(subs, call.getInt("page", 1), call.getInt("limit", 10));
            JsonObject list = new JsonObject();
            list.add("img", user.get("img"));
            list.addProperty("company", user.has("company") ? user.get("company").getAsString() : user.get("user_all").getAsString());
            list.add("total", page.get("last_page"));
            list.add("data", page.get("data"));
            return list;
        });
        routes.put("buyuser/addUserSon", call -> {
            JsonObject user = call.user();
            if (call.get("user").isEmpty() || call.get("group").isEmpty()) {
                throw new Backend.Refusal(1, "请填写账号和管理员");
            }
            checkPasswords(call);
            if (account(call.store, call.get("user")) != null) {
                throw new Backend.Refusal(1, "该账号已存在");
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("user_id", call.store.nextId("users", "user_id"));
            sub.addProperty("username", call.get("user"));
            sub.addProperty("password", call.get("password"));
            sub.addProperty("user_all", call.get("user"));
            sub.addProperty("group", call.get("group"));
            sub.addProperty("parent_id", id(user));
            for (String field : new String[]{"level", "vip", "status_register"}) {
                sub.add(field, user.get(field));
            }
            call.store.list("users").add(sub);
            return null;
        });
        routes.put("buyuser/getEditUserSon", call -> son(sub(call)));
        routes.put("buyuser/setEditUserSon", call -> {
            JsonObject sub = sub(call);
            if (!call.get("password").isEmpty() || !call.get("password2").isEmpty()) {
                checkPasswords(call);
                sub.addProperty("password", call.get("password"));
            }
            sub.addProperty("group", call.get("group"));
            return null;
        });
        routes.put("buyuser/delUserSon", call -> {
            call.store.list("users").remove(sub(call));
            return null;
        });
        routes.put("sample/logs", call -> {
            List<JsonObject> samples = call.store.where("samples", "user_id", id(call.user()));
            java.util.Collections.reverse(samples);
            return Store.page(samples, call.getInt("page", 1), 10);
        });
        routes.put("sample/info", call -> owned(call, "samples"));
        routes.put("contract/index", call -> {
            List<JsonObject> contracts = new ArrayList<>();
            for (JsonObject contract : call.store.where("contracts", "user_id", id(call.user()))) {
                if (contract.get("status").getAsString().equals(call.get("status"))) {
                    contracts.add(contract);
                }
            }
            return Store.page(contracts, call.getInt("page", 1), 10);
        });
        routes.put("contract/detail", call -> {
            JsonObject detail = new JsonObject();
            detail.addProperty("viewUrl", call.url(owned(call, "contracts").get("view_url").getAsString()));
            return detail;
        });
        routes.put("goods/getCollectList", call -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject collect : call.store.where("collects", "user_id", id(call.user()))) {
                goods.add(call.store.find("goods", "goods_id", collect.get("goods_id").getAsInt()));
            }
            return call.addresses(Store.page(goods, call.getInt("page", 1), call.getInt("limit", 10)), "goods_img");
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

    /** The account whose user name is given, or null. */
    static JsonObject account(Store store, String username) {
        for (JsonElement user : store.list("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Signs the account in: its UserBean with a new token. */
    private static JsonObject session(Store store, JsonObject user) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"user_id", "user_all", "level", "vip", "status_register"}) {
            bean.add(field, user.get(field));
        }
        bean.addProperty("token", store.login(user));
        return bean;
    }

    private static void checkPasswords(Backend.Call call) {
        if (call.get("password").isEmpty()) {
            throw new Backend.Refusal(1, "请填写密码");
        }
        if (!call.get("password").equals(call.get("password2"))) {
            throw new Backend.Refusal(1, "两次密码不一致");
        }
    }

    /** Takes the code last sent to the mobile for that purpose; a wrong or missing code is refused. */
    private static void useCode(Backend.Call call, String mobile, String type) {
        JsonArray codes = call.store.list("sms_codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject code = codes.get(i).getAsJsonObject();
            if (code.get("mobile").getAsString().equals(mobile) && code.get("type").getAsString().equals(type)) {
                if (!code.get("code").getAsString().equals(call.get("code"))) {
                    break;
                }
                codes.remove(i);
                return;
            }
        }
        throw new Backend.Refusal(1, "验证码错误");
    }

    private static String saveFile(Backend.Call call) {
        byte[] file = call.files.get("file");
        if (file == null || file.length == 0) {
            throw new Backend.Refusal(1, "请选择图片");
        }
        return call.store.saveFile(file);
    }

    private static void saveAuth(Backend.Call call, JsonObject user) {
        for (String field : AUTH_FIELDS) {
            if (INT_FIELDS.contains(field)) {
                user.addProperty(field, call.getInt(field, 0));
            } else {
                user.addProperty(field, call.get(field));
            }
        }
    }

    /** A sub-account as SonUserBean.DataBean. */
    private static JsonObject son(JsonObject sub) {
        JsonObject son = new JsonObject();
        son.add("tid", sub.get("user_id"));
        son.add("user_all", sub.get("user_all"));
        son.add("group", sub.get("group"));
        return son;
    }

    /** The caller's sub-account named by tid. */
    private static JsonObject sub(Backend.Call call) {
        JsonObject sub = call.store.find("users", "user_id", call.getInt("tid", 0));
        if (sub == null || sub.get("parent_id").getAsInt() != id(call.user())) {
            throw new Backend.Refusal(1, "子账号不存在");
        }
        return sub;
    }

    /** The caller's record of the list named by id. */
    private static JsonObject owned(Backend.Call call, String list) {
        JsonObject item = call.store.find(list, "id", call.getInt("id", 0));
        if (item == null || item.get("user_id").getAsInt() != id(call.user())) {
            throw new Backend.Refusal(1, "记录不存在");
        }
        return item;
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
