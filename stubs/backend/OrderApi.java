/* Stand-in for the app's server: the order endpoints (list, detail, receipt, payment, comments, after-sales). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Orders ("orders" list): the fields of OrderBean / OrderInfoBean.Info plus user_id, order_amount,
 * money_paid and the lists lines, pay_logs, contrals, shipping, comments, after_sales. pay_status: 0 unpaid,
 * 1 paid, 2 part paid (advance orders: first payment made). order_status: -1 expired, 0 to 2
 * before shipping, 3 shipped, 4 received.
 */
final class OrderApi {
    private OrderApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
        routes.put("paylog/buyerLogs", call -> {
            JsonObject order = order(call);
            JsonObject amounts = new JsonObject();
            for (String field : new String[]{"goods_amount", "order_amount", "is_advance", "advance_rate", "pay_status",
                    "money_paid", "first_amount", "last_amount", "order_id"}) {
                amounts.add(field, order.get(field));
            }
            JsonObject answer = new JsonObject();
            answer.add("order", amounts);
            answer.add("pay_list", payList());
            answer.add("pay_logs", order.has("pay_logs") ? order.get("pay_logs") : new JsonArray());
            return answer;
        });
        routes.put("paylog/pay", OrderApi::pay);
        routes.put("order/buyerList", OrderApi::list);
        routes.put("order/receive", call -> {
            JsonObject order = order(call);
            if (num(order, "order_status") != 3) {
                throw new Backend.Refusal(1, "订单未发货，不能确认收货");
            }
            order.addProperty("order_status", 4);
            return null;
        });
        routes.put("order/buyerInfo", call -> {
            JsonObject order = order(call);
            JsonObject header = order.deepCopy();
            JsonArray goods = new JsonArray();
            for (JsonElement line : array(order, "lines")) {
                JsonObject item = new JsonObject();
                item.add("format_info", line.getAsJsonObject().get("format_info"));
                item.add("goods_number", line.getAsJsonObject().get("goods_number"));
                goods.add(item);
            }
            for (String nested : new String[]{"lines", "pay_logs", "contrals", "shipping", "comments", "after_sales",
                    "comment_images", "after_sale_images"}) {
                header.remove(nested);
            }
            JsonObject answer = new JsonObject();
            answer.add("order", header);
            answer.add("goods", goods);
            return answer;
        });
        routes.put("order/goodsDetail", call -> {
            JsonObject order = order(call);
            JsonArray lines = array(order, "lines").deepCopy();
            for (JsonElement line : lines) {
                line.getAsJsonObject().add("order_id", order.get("order_id"));
            }
            return lines;
        });
        routes.put("ordercontral/buyer", call -> array(order(call), "contrals"));
        routes.put("order/shipping", call -> array(order(call), "shipping"));
        routes.put("aftersale/index", call -> {
            List<JsonObject> sales = new ArrayList<>();
            for (JsonElement sale : array(order(call), "after_sales")) {
                sales.add(sale.getAsJsonObject());
            }
            return Store.page(sales, call.getInt("page", 1), call.getInt("limit", 10));
        });
        pictures(routes, "comment", "comment_images", false);
        pictures(routes, "aftersale", "after_sale_images", true);
        routes.put("comment/add", call -> {
            JsonObject order = order(call);
            if (num(order, "order_status") != 4 || num(order, "comment_status") == 1) {
                throw new Backend.Refusal(1, "该订单不能评价");
            }
            JsonObject user = call.user();
            JsonObject comment = record(call, order, "comment_images", "请填写您的评价！");
            comment.add("goods_id", order.get("goods_id"));
            comment.add("user_name", user.get("user_all"));
            comment.add("head_img", user.get("head_img"));
            array(order, "comments").add(comment);
            order.addProperty("comment_status", 1);
            return null;
        });
        routes.put("aftersale/add", call -> {
            JsonObject order = order(call);
            int ogId = call.getInt("og_id", -1);
            boolean found = ogId == -1;
            for (JsonElement line : array(order, "lines")) {
                found |= line.getAsJsonObject().get("og_id").getAsInt() == ogId;
            }
            if (!found) {
                throw new Backend.Refusal(1, "订单商品不存在");
            }
            JsonObject sale = record(call, order, "after_sale_images", "请填写您商品的问题！");
            sale.addProperty("og_id", ogId);
            sale.addProperty("reply", "");
            array(order, "after_sales").add(sale);
            return null;
        });
    }

    /** The orders of the token's account in a tab (type 4 unpaid, 1 to ship, 2 shipped, 3 received, else all), newest first. */
    private static Object list(Backend.Call call) {
        List<JsonObject> found = new ArrayList<>();
        String keyword = call.get("keyword").trim();
        for (JsonObject order : call.store.where("orders", "user_id", call.user().get("user_id").getAsInt())) {
            int status = num(order, "order_status");
            int paid = num(order, "pay_status");
            boolean inTab;
            switch (call.get("type")) {
                case "4": inTab = paid != 1 && status != -1; break;
                case "1": inTab = paid == 1 && status >= 0 && status < 3; break;
                case "2": inTab = status == 3; break;
                case "3": inTab = status == 4; break;
                default: inTab = true;
            }
            String text = order.get("order_sn").getAsString() + " " + order.get("contract_sn") + " " + order.get("goods_name");
            if (inTab && (keyword.isEmpty() || text.contains(keyword))) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> o.get("order_id").getAsInt()).reversed());
        return Store.page(found, call.getInt("page", 1), call.getInt("limit", 10));
    }

    /**
     * The picture endpoints of a comment or after-sale being written: add_img, del_img, clear_img, each answering the
     * pictures kept, as paths or (for a screen that shows them as given) as full addresses.
     */
    private static void pictures(Map<String, Backend.Handler> routes, String module, String field, boolean fullAddresses) {
        routes.put(module + "/add_img", call -> {
            JsonObject order = order(call);
            byte[] image = call.files.get("image");
            if (image == null || image.length == 0) {
                throw new Backend.Refusal(1, "请选择图片");
            }
            JsonArray pictures = array(order, field);
            int id = 1;
            for (JsonElement picture : pictures) {
                id = Math.max(id, picture.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject picture = new JsonObject();
            picture.addProperty("id", id);
            picture.addProperty("image", call.store.saveFile(image));
            pictures.add(picture);
            return fullAddresses ? call.addresses(pictures, "image") : pictures;
        });
        routes.put(module + "/del_img", call -> {
            JsonArray pictures = array(order(call), field);
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i).getAsJsonObject().get("id").getAsInt() == call.getInt("id", 0)) {
                    pictures.remove(i);
                    return fullAddresses ? call.addresses(pictures, "image") : pictures;
                }
            }
            throw new Backend.Refusal(1, "图片不存在");
        });
        routes.put(module + "/clear_img", call -> {
            order(call).add(field, new JsonArray());
            return null;
        });
    }

    /** A comment or after-sale: its text, time and the pictures uploaded for it (which it takes). */
    private static JsonObject record(Backend.Call call, JsonObject order, String field, String emptyMessage) {
        if (call.get("content").trim().isEmpty()) {
            throw new Backend.Refusal(1, emptyMessage);
        }
        JsonObject record = new JsonObject();
        record.addProperty("content", call.get("content"));
        record.addProperty("add_time", now());
        JsonArray images = new JsonArray();
        for (JsonElement picture : array(order, field)) {
            images.add(picture.getAsJsonObject().get("image"));
        }
        record.add("images", images);
        order.add(field, new JsonArray());
        return record;
    }

    /** The pay types of every order: 1 Alipay, 2 WeChat, 3 offline (a voucher the seller checks). */
    static JsonArray payList() {
        JsonArray list = new JsonArray();
        String[][] types = {{"alipay", "支付宝"}, {"wxpay", "微信支付"}, {"offline", "线下支付"}};
        for (int i = 0; i < types.length; i++) {
            JsonObject type = new JsonObject();
            type.addProperty("id", i + 1);
            type.addProperty("code", types[i][0]);
            type.addProperty("name", types[i][1]);
            list.add(type);
        }
        return list;
    }

    /** The order of the request's order_id, if it is the token's account's. */
    static JsonObject order(Backend.Call call) {
        int userId = call.user().get("user_id").getAsInt();
        JsonObject order = call.store.find("orders", "order_id", call.getInt("order_id", 0));
        if (order == null || order.get("user_id").getAsInt() != userId) {
            throw new Backend.Refusal(1, "订单不存在");
        }
        return order;
    }

    static int num(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsInt() : 0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonArray array(JsonObject object, String name) {
        if (!object.has(name)) {
            object.add(name, new JsonArray());
        }
        return object.getAsJsonArray(name);
    }

    /** Online types answer the WeChat / Alipay parameters and record nothing; offline keeps the voucher as an unchecked pay log. */
    private static Object pay(Backend.Call call) {
        JsonObject order = order(call);
        if (num(order, "pay_status") == 1) {
            throw new Backend.Refusal(1, "订单已支付");
        }
        int payId = call.getInt("pay_id", 0);
        JsonObject answer = new JsonObject();
        if (payId == 3) {
            byte[] cert = call.files.get("pay_cert");
            double amount;
            try {
                amount = Double.parseDouble(call.get("pay_amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                throw new Backend.Refusal(1, "请输入付款金额");
            }
            if (cert == null || cert.length == 0) {
                throw new Backend.Refusal(1, "请上传付款凭证");
            }
            JsonObject log = new JsonObject();
            log.addProperty("pay_amount", String.format("%.2f", amount));
            log.addProperty("is_paid", 0);
            log.addProperty("pay_type", "线下支付");
            log.addProperty("pay_cert", call.store.saveFile(cert));
            log.addProperty("user_all", call.user().get("user_all").getAsString());
            log.addProperty("pay_time", now());
            array(order, "pay_logs").add(log);
        } else if (payId == 1 || payId == 2) {
            String due = order.get(num(order, "is_advance") != 1 ? "order_amount"
                    : num(order, "pay_status") == 0 ? "first_amount" : "last_amount").getAsString();
            String sn = order.get("order_sn").getAsString();
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The app id and partner id are fixed, and the prepay id is built here from the time
            // and order number, unlike WeChat Pay, where the prepay id comes back from the
            // unified-order request made to WeChat; the sign below is an MD5 over these fields
            // with no merchant key appended, so WeChat would reject it.
            answer.addProperty("appid", "YOUR_WECHAT_APP_ID");
            answer.addProperty("partnerid", "1900000109");
            answer.addProperty("prepayid", "wx" + stamp + sn);
            answer.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("timestamp", stamp);
            answer.addProperty("package", "Sign=WXPay");
            answer.addProperty("sign", md5("appid=" + answer.get("appid").getAsString() + "&noncestr="
                    + answer.get("noncestr").getAsString() + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                    + answer.get("prepayid").getAsString() + "&timestamp=" + stamp));
            // This order string has no app_id or sign, unlike the order string of Alipay's app
            // payment, which must carry both before the Alipay client accepts it.
            answer.addProperty("alipay_param", "method=alipay.trade.app.pay&timestamp=" + stamp
                    + "&biz_content={\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + due + "\"}");
        } else {
            throw new Backend.Refusal(1, "支付方式有误");
        }
        return answer;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
