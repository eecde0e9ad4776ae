/* Stand-in for the app's server: the order endpoints (list, detail, receipt, payment, comments, after-sales). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * Orders ("orders" list): the fields of OrderBean / OrderInfoBean.Info plus user_id, order_amount,
 * money_paid, lines, pay_logs, contrals, shipping, comments, after_sales. pay_status: 0 unpaid,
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
        if (order.get("pay_status").getAsInt() == 1) {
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
            String due = order.get(order.get("is_advance").getAsInt() != 1 ? "order_amount"
                    : order.get("pay_status").getAsInt() == 0 ? "first_amount" : "last_amount").getAsString();
            String sn = order.get("order_sn").getAsString();
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            answer.addProperty("appid", "YOUR_WECHAT_APP_ID");
            answer.addProperty("partnerid", "1900000109");
            answer.addProperty("prepayid", "wx" + stamp + sn);
            answer.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("timestamp", stamp);
            answer.addProperty("package", "Sign=WXPay");
            answer.addProperty("sign", md5("appid=" + answer.get("appid").getAsString() + "&noncestr="
                    + answer.get("noncestr").getAsString() + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                    + answer.get("prepayid").getAsString() + "&timestamp=" + stamp));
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
