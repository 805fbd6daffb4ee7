/*
 * Stand-in for the app's server, which can't be had: the in-memory state and the logic behind
 * every API path the app posts (see StubServer for the HTTP side and seed.json for the start data).
 */
package stubserver;

import com.google.gson.*;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Backend {
    /** Account keys staff/house/account/index sends (passwd, register_id, lat, lng stay inside). */
    private static final List<String> ACCOUNT_OUT = Arrays.asList("staff_id", "name", "mobile", "face", "sex", "age",
            "city_id", "city_name", "intro", "verify_name", "company_title", "company_url", "cate_name", "avg_score",
            "orders", "praise_num", "complaints", "status", "remind_status", "kefu_phone");
    /** Order keys every list item (OrderModel) carries. */
    private static final List<String> ORDER_LIST = Arrays.asList("order_id", "order_status", "order_status_label",
            "service_title", "service_time", "amount", "addr", "house", "type", "type_label", "is_paidan",
            "comment_status", "complaint_status", "service_type", "service_cj", "spread_link");
    /** String keys an order always has (missing ones are filled with "" so the app's equals() never meets null). */
    private static final List<String> ORDER_STRINGS = Arrays.asList("order_id", "order_status", "service_title",
            "service_time", "amount", "addr", "house", "type", "is_paidan", "comment_status", "complaint_status",
            "service_type", "service_cj", "contact", "mobile", "intro", "lat", "lng", "type_msg", "cate_title",
            "pay_time", "payment", "total_price", "hongbao", "dateline", "staff_id");
    /** Order keys that never leave the server. */
    private static final List<String> ORDER_PRIVATE = Arrays.asList("staff_id", "refused_by", "comment");
    private static final Map<String, String> STATUS_LABEL = pairs("-1", "已取消", "0", "待接单", "1", "已接单",
            "3", "服务中", "4", "待确认完成", "5", "待支付差价", "6", "等待付款", "8", "已完成");
    private static final Map<String, String> TYPE_LABEL = pairs("company", "公司派单", "member", "会员指定",
            "system", "系统派单", "freedom", "自由抢单");
    private static final Map<String, String> PAGE_TITLE = pairs("bills", "我的账单", "msg", "消息中心", "suggest", "意见反馈",
            "comment", "评价管理", "tongji", "数据统计", "service", "服务协议", "identity", "身份认证", "spread", "推广二维码",
            "verify", "实名认证");
    private static final long SMS_RESEND_MS = 60_000, SMS_VALID_MS = 15 * 60_000;
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** A refusal: the reply's error code and message. */
    static final class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        Refuse(String code, String message) { super(message, null, false, false); this.code = code; }
    }

    /** Something served on a plain GET. */
    static final class Resource {
        final String type; final byte[] body;
        Resource(String type, byte[] body) { this.type = type; this.body = body; }
    }

    private static final class Sms {
        final String code; final long at; boolean used;
        Sms(String code, long at) { this.code = code; this.at = at; }
    }

    private final StubServer server;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();   // staff_id -> account
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();     // order_id -> order
    private final JsonObject cities, app;
    private final Map<String, String> tokens = new HashMap<>();               // token -> staff_id
    private final Map<String, Sms> sms = new HashMap<>();                     // mobile -> last code
    private final Set<String> paid = new HashSet<>();                         // order_id + '\n' + auth_code
    private final Map<String, byte[]> faces = new HashMap<>();                // file name -> image bytes
    private String captcha;
    private int nextStaffId = 1;

    Backend(StubServer server, JsonObject seed) {
        this.server = server;
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            accounts.put(s(a, "staff_id"), a);
            nextStaffId = Math.max(nextStaffId, Integer.parseInt(s(a, "staff_id")) + 1);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = (JsonObject) relativeTimes(e.getAsJsonObject(), now);
            for (String k : ORDER_STRINGS) if (!o.has(k)) o.addProperty(k, "");
            for (String k : new String[]{"addserv", "service", "cphoto", "refused_by"}) if (!o.has(k)) o.add(k, new JsonArray());
            orders.put(s(o, "order_id"), o);
        }
        cities = seed.getAsJsonObject("cities");
        app = seed.getAsJsonObject("app");
    }

    // ---------------------------------------------------------------- test hooks

    synchronized String field(String mobile, String key) { return s(byMobile(mobile), key); }
    synchronized String lastSmsCode(String mobile) { Sms m = sms.get(mobile); return m == null ? null : m.code; }
    synchronized String captchaCode() { return captcha; }
    synchronized void markPaid(String orderId, String authCode) { paid.add(orderId + "\n" + authCode); }

    // ---------------------------------------------------------------- API dispatch

    synchronized JsonObject call(Map<String, String> f, Map<String, byte[]> files) {
        String api = f.containsKey("API") ? f.get("API").trim() : "";
        try {
            JsonObject d = data(f.get("data"));
            switch (api) {
                case "staff/house/passport/login": return login(d);
                case "staff/house/passport/signup": return signup(d);
                case "magic/sendsms": return sendSms(d);
                case "staff/house/passport/forget": return forget(d);
                case "magic/appver": return appVer();
                case "client/app/info": return appInfo();
                case "staff/house/data/city": return ok("", cities.deepCopy());
                default: break;
            }
            JsonObject me = me(f);
            switch (api) {
                case "staff/house/passport/loginout": return loginOut(f);
                case "staff/house/account/index": return ok("", accountView(me));
                case "staff/house/account/update_passwd": return updatePasswd(me, d);
                case "staff/house/account/update_mobile": return updateMobile(me, d);
                case "staff/house/account/update_name": return updateText(me, "name", str(d, "name"), 20, "姓名");
                case "staff/house/account/update_intro": return updateText(me, "intro", str(d, "intro"), 500, "个人简介");
                case "staff/house/account/update_face": return updateFace(me, files.get("face"));
                case "staff/house/account/set_status": return setFlag(me, "status", d, "已开工", "已收工");
                case "staff/house/account/set_remind": return setFlag(me, "remind_status", d, "已开启订单提醒", "已关闭订单提醒");
                case "staff/house/passport/position": return position(me, d, f);
                case "client/passport/set_register": return setRegister(me, f);
                case "staff/staff/check_verify":
                    if (!"1".equals(s(me, "verify_name"))) throw refuse("您还未通过实名认证");
                    return ok("已认证", null);
                case "staff/house/order/index": return orderIndex(me, d);
                case "staff/house/order/detail": return orderDetail(me, d);
                case "staff/house/order/qiang": return qiang(me, d);
                case "staff/house/order/cancel": return cancel(me, d);
                case "staff/house/order/startwork": return advance(me, d, "1", "3", "开始服务", "当前订单状态不能开始服务");
                case "staff/house/order/finished": return finished(me, d);
                case "staff/house/order/set_spread": return setSpread(me, d);
                case "staff/house/order/codepay": return codePay(me, d);
                case "staff/house/order/seecomment": return seeComment(me, d);
                default: throw refuse("未知的接口：" + api);
            }
        } catch (Refuse r) {
            JsonObject o = new JsonObject();
            o.addProperty("error", r.code);
            o.addProperty("message", r.getMessage());
            return o;
        }
    }

    // ---------------------------------------------------------------- passport and account

    private JsonObject login(JsonObject d) {
        String mobile = str(d, "mobile"), pw = str(d, "passwd");
        if (mobile.isEmpty() || pw.isEmpty()) throw refuse("请输入手机号和密码");
        JsonObject a = byMobile(mobile);
        if (a == null || !pw.equals(s(a, "passwd"))) throw refuse("手机号或密码错误");
        if (!str(d, "register_id").isEmpty()) a.addProperty("register_id", str(d, "register_id"));
        return ok("登录成功", tokenData(a));
    }

    private JsonObject signup(JsonObject d) {
        String uname = str(d, "uname"), mobile = str(d, "mobile"), pw = str(d, "passwd");
        if (uname.isEmpty()) throw refuse("请输入姓名");
        checkMobile(mobile);
        if (byMobile(mobile) != null) throw refuse("该手机号已注册");
        checkPassword(pw);
        if (!pw.equals(str(d, "repasswd"))) throw refuse("两次输入的密码不一致");
        JsonObject city = city(str(d, "city_id"));
        if (city == null) throw refuse("请选择城市");
        Sms code = checkSms(mobile, str(d, "sms_code"));
        JsonObject a = new JsonObject();
        a.addProperty("staff_id", String.valueOf(nextStaffId++));
        a.addProperty("mobile", mobile);
        a.addProperty("passwd", pw);
        a.addProperty("name", uname);
        a.addProperty("city_id", s(city, "city_id"));
        a.addProperty("city_name", s(city, "city_name"));
        a.addProperty("register_id", str(d, "register_id"));
        String[] defaults = {"face", "", "sex", "1", "age", "0", "intro", "", "verify_name", "3", "company_title", "",
                "company_url", "", "cate_name", "", "avg_score", "0", "orders", "0", "praise_num", "0",
                "complaints", "0", "status", "0", "remind_status", "1", "kefu_phone", s(app, "kefu_phone")};
        for (int i = 0; i < defaults.length; i += 2) a.addProperty(defaults[i], defaults[i + 1]);
        accounts.put(s(a, "staff_id"), a);
        code.used = true;
        return ok("注册成功", tokenData(a));
    }

    private JsonObject sendSms(JsonObject d) {
        String mobile = str(d, "mobile"), img = str(d, "img_code");
        checkMobile(mobile);
        long now = System.currentTimeMillis();
        Sms last = sms.get(mobile);
        if (last != null && now - last.at < SMS_RESEND_MS) {
            if (img.isEmpty() || captcha == null || !img.equalsIgnoreCase(captcha)) {
                StringBuilder c = new StringBuilder();
                for (int i = 0; i < 4; i++) c.append(CAPTCHA_CHARS.charAt(rnd.nextInt(CAPTCHA_CHARS.length())));
                captcha = c.toString();
                return ok(img.isEmpty() ? "请输入图形验证码" : "图形验证码错误，请重新输入", smsData("1"));
            }
            captcha = null;   // one use
        }
        sms.put(mobile, new Sms(String.format("%06d", rnd.nextInt(1_000_000)), now));
        return ok("验证码已发送", smsData("0"));
    }

    private JsonObject forget(JsonObject d) {
        String mobile = str(d, "mobile");
        checkMobile(mobile);
        JsonObject a = byMobile(mobile);
        if (a == null) throw refuse("该手机号未注册");
        return changePassword(a, d);
    }

    private JsonObject updatePasswd(JsonObject me, JsonObject d) {
        if (!s(me, "mobile").equals(str(d, "mobile"))) throw refuse("手机号与当前账号不符");
        return changePassword(me, d);
    }

    private JsonObject changePassword(JsonObject a, JsonObject d) {
        checkPassword(str(d, "passwd"));
        Sms code = checkSms(s(a, "mobile"), str(d, "sms_code"));
        a.addProperty("passwd", str(d, "passwd"));
        code.used = true;
        return ok("密码修改成功", null);
    }

    private JsonObject updateMobile(JsonObject me, JsonObject d) {
        String mobile = str(d, "mobile");
        checkMobile(mobile);
        if (mobile.equals(s(me, "mobile"))) throw refuse("新手机号与原手机号相同");
        if (byMobile(mobile) != null) throw refuse("该手机号已被其他账号使用");
        Sms code = checkSms(mobile, str(d, "sms_code"));
        me.addProperty("mobile", mobile);
        code.used = true;
        return ok("手机号修改成功", null);
    }

    private JsonObject updateText(JsonObject me, String key, String value, int max, String what) {
        value = value.trim();
        if (key.equals("name") && value.isEmpty()) throw refuse(what + "不能为空");
        if (value.length() > max) throw refuse(what + "不能超过" + max + "个字");
        me.addProperty(key, value);
        return ok("修改成功", null);
    }

    private JsonObject updateFace(JsonObject me, byte[] img) {
        if (img == null || img.length == 0) throw refuse("请选择要上传的头像");
        String name = s(me, "staff_id") + "-" + (faces.size() + 1);
        faces.put(name, img);
        me.addProperty("face", server.baseUrl() + "/face/" + name + ".jpg");
        return ok("头像上传成功", null);
    }

    /** set_status sends a JSON boolean, set_remind a number; both answer the stored flag as top-level status. */
    private JsonObject setFlag(JsonObject me, String key, JsonObject d, String onMsg, String offMsg) {
        JsonElement v = d.get("status");
        if (v == null || !v.isJsonPrimitive()) throw refuse("参数错误");
        String t = v.getAsString().trim();
        boolean on;
        if (t.equals("true") || t.equals("1")) on = true;
        else if (t.equals("false") || t.equals("0")) on = false;
        else throw refuse("参数错误");
        // Only a certified staff may start work.
        if (on && key.equals("status") && !"1".equals(s(me, "verify_name"))) throw refuse("您还未通过实名认证，不能开工");
        me.addProperty(key, on ? "1" : "0");
        JsonObject r = ok(on ? onMsg : offMsg, null);
        r.addProperty("status", on ? "1" : "0");
        return r;
    }

    private JsonObject position(JsonObject me, JsonObject d, Map<String, String> f) {
        String lat = str(d, "lat").isEmpty() ? f.getOrDefault("LAT", "") : str(d, "lat");
        String lng = str(d, "lng").isEmpty() ? f.getOrDefault("LNG", "") : str(d, "lng");
        double la, ln;
        try { la = Double.parseDouble(lat); ln = Double.parseDouble(lng); } catch (NumberFormatException e) { la = ln = 999; }
        if (!(Math.abs(la) <= 90 && Math.abs(ln) <= 180)) throw refuse("坐标不正确");
        me.addProperty("lat", lat);
        me.addProperty("lng", lng);
        JsonObject data = new JsonObject();
        data.addProperty("lat", lat);
        data.addProperty("lng", lng);
        return ok("位置已更新", data);
    }

    private JsonObject setRegister(JsonObject me, Map<String, String> f) {
        String id = f.getOrDefault("REGISTER_ID", "").trim();
        if (id.isEmpty() || id.equals("null")) throw refuse("缺少推送ID");
        me.addProperty("register_id", id);
        return ok("", null);
    }

    private JsonObject loginOut(Map<String, String> f) {
        tokens.remove(f.get("TOKEN"));
        return ok("已退出登录", null);
    }

    private JsonObject appVer() {
        JsonObject data = new JsonObject();
        data.addProperty("staff_version", s(app, "staff_version"));
        data.addProperty("staff_download", server.baseUrl() + "/download/staff.apk");
        data.addProperty("staff_intro", s(app, "staff_intro"));
        return ok("", data);
    }

    private JsonObject appInfo() {
        JsonObject urls = new JsonObject();
        for (String p : PAGE_TITLE.keySet()) urls.addProperty(p + "_url", server.baseUrl() + "/page/" + p);
        JsonObject data = new JsonObject();
        data.addProperty("siteurl", server.baseUrl());
        data.addProperty("attachurl", server.baseUrl() + "/img");
        data.add("staff_house_url", urls);
        return ok("", data);
    }

    // ---------------------------------------------------------------- orders

    private JsonObject orderIndex(JsonObject me, JsonObject d) {
        long tab = num(d, "status", 1), page = Math.max(1, num(d, "page", 1));
        if (tab < 1 || tab > 4) throw refuse("参数错误");
        String id = s(me, "staff_id");
        String so = str(d, "so").toLowerCase(), period = str(d, "pay_time");
        long bg = num(d, "bg_time", 0), end = num(d, "end_time", 0), now = System.currentTimeMillis() / 1000;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            String st = s(o, "order_status");
            boolean mine = id.equals(s(o, "staff_id"));
            boolean keep;
            if (tab == 1) keep = st.equals("0") && (mine || (s(o, "staff_id").isEmpty() && !refusedBy(o, id)));
            else if (tab == 2) keep = mine && Arrays.asList("1", "3", "4", "5", "6").contains(st);
            else if (tab == 3) keep = mine && s(o, "complaint_status").equals("1");
            else {
                long paidAt = parseLong(s(o, "pay_time"));
                keep = mine && (st.equals("8") || st.equals("-1"))
                        && (so.isEmpty() || s(o, "order_id").toLowerCase().contains(so)
                            || s(o, "contact").toLowerCase().contains(so) || s(o, "mobile").contains(so))
                        && (!period.equals("week") || paidAt >= now - 7 * 86400)
                        && (!period.equals("month") || paidAt >= now - 30 * 86400)
                        && (bg <= 0 || paidAt >= bg) && (end <= 0 || (paidAt > 0 && paidAt < end));
            }
            if (keep) hits.add(o);
        }
        hits.sort((a, b) -> Long.compare(parseLong(s(b, "dateline")), parseLong(s(a, "dateline"))));
        JsonArray items = new JsonArray();
        for (int i = (int) (page - 1) * 10; i < Math.min(hits.size(), page * 10); i++) {
            JsonObject full = orderView(hits.get(i)), item = new JsonObject();
            for (String k : ORDER_LIST) item.add(k, full.get(k));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return ok("", data);
    }

    private JsonObject orderDetail(JsonObject me, JsonObject d) {
        JsonObject o = order(d);
        String id = s(me, "staff_id");
        boolean open = s(o, "order_status").equals("0") && s(o, "staff_id").isEmpty();
        if (!id.equals(s(o, "staff_id")) && !open) throw refuse("订单不存在或无权查看");
        return ok("", orderView(o));
    }

    private JsonObject qiang(JsonObject me, JsonObject d) {
        JsonObject o = order(d);
        String id = s(me, "staff_id"), owner = s(o, "staff_id");
        if (!s(o, "order_status").equals("0")) throw refuse(id.equals(owner) ? "您已接过该订单" : "该订单已被其他师傅接走");
        if (!owner.isEmpty() && !owner.equals(id)) throw refuse("该订单已被其他师傅接走");
        o.addProperty("staff_id", id);
        o.addProperty("order_status", "1");
        return ok("接单成功", null);
    }

    /** Refuses a dispatched order ("0", is_paidan "1") or cancels an accepted one ("1"); either way it goes back to the open pool. */
    private JsonObject cancel(JsonObject me, JsonObject d) {
        JsonObject o = order(d);
        String id = s(me, "staff_id"), st = s(o, "order_status");
        boolean mine = id.equals(s(o, "staff_id"));
        String msg;
        if (st.equals("0") && s(o, "staff_id").isEmpty()) throw refuse("抢单订单无需拒绝");
        if (!mine) throw refuse("无权操作该订单");
        if (st.equals("0")) msg = "已拒绝该订单";
        else if (st.equals("1")) msg = "订单已取消";
        else throw refuse("当前订单状态不能取消");
        o.addProperty("order_status", "0");
        o.addProperty("staff_id", "");
        o.addProperty("is_paidan", "0");
        o.getAsJsonArray("refused_by").add(id);
        return ok(msg, null);
    }

    private JsonObject advance(JsonObject me, JsonObject d, String from, String to, String okMsg, String badMsg) {
        JsonObject o = mine(me, d);
        if (!s(o, "order_status").equals(from)) throw refuse(badMsg);
        o.addProperty("order_status", to);
        return ok(okMsg, null);
    }

    private JsonObject finished(JsonObject me, JsonObject d) {
        JsonObject o = mine(me, d);
        if (!s(o, "order_status").equals("3")) throw refuse("当前订单状态不能确认完成");
        o.addProperty("order_status", s(o, "service_type").equals("1") ? "5" : "4");
        return ok("服务完成", null);
    }

    private JsonObject setSpread(JsonObject me, JsonObject d) {
        JsonObject o = mine(me, d);
        String st = s(o, "order_status");
        boolean allowed = st.equals("5") || st.equals("6") || (st.equals("3") && s(o, "service_type").equals("1"));
        if (!allowed) throw refuse("当前订单状态不能设置差价");
        String spread = str(d, "spread").trim();
        if (spread.isEmpty()) throw refuse("请输入金额");
        BigDecimal amount;
        try { amount = new BigDecimal(spread); } catch (NumberFormatException e) { throw refuse("金额格式不正确"); }
        if (amount.signum() < 0) throw refuse("金额不能为负数");
        if (amount.compareTo(new BigDecimal("100000")) > 0) throw refuse("金额过大");
        String cj = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        o.addProperty("service_cj", cj);
        o.addProperty("order_status", "6");
        JsonObject data = new JsonObject();
        data.addProperty("service_cj", cj);
        return ok("设置成功", data);
    }

    private JsonObject codePay(JsonObject me, JsonObject d) {
        JsonObject o = mine(me, d);
        if (!s(o, "order_status").equals("6")) throw refuse("当前订单不在待付款状态");
        if (!paid.remove(s(o, "order_id") + "\n" + str(d, "auth_code").trim())) throw refuse("付款码无效或未付款");
        o.addProperty("order_status", "8");
        o.addProperty("pay_time", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("payment", "扫码支付");
        me.addProperty("orders", String.valueOf(parseLong(s(me, "orders")) + 1));
        return ok("支付成功", null);
    }

    private JsonObject seeComment(JsonObject me, JsonObject d) {
        JsonObject o = mine(me, d);
        if (!s(o, "comment_status").equals("1") || !o.has("comment")) throw refuse("该订单暂无评价");
        return ok("", (JsonObject) absolute(o.getAsJsonObject("comment").deepCopy()));
    }

    // ---------------------------------------------------------------- GET resources

    synchronized Resource resource(String path) throws IOException {
        Matcher m;
        if (path.equals("/captcha.png")) {
            return captcha == null ? null : new Resource("image/png", png(captcha, 120, 44, true));
        }
        if ((m = Pattern.compile("/face/(\\d+-\\d+)\\.jpg").matcher(path)).matches()) {
            byte[] b = faces.get(m.group(1));
            if (b == null) return null;
            boolean isPng = b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P';
            return new Resource(isPng ? "image/png" : "image/jpeg", b);
        }
        if ((m = Pattern.compile("/img/([\\w.-]+)").matcher(path)).matches())
            return new Resource("image/png", png(m.group(1).replaceAll("\\.\\w+$", ""), 240, 160, false));
        if ((m = Pattern.compile("/page/(\\w+)").matcher(path)).matches())
            return html(PAGE_TITLE.getOrDefault(m.group(1), m.group(1)), "<p>This page stands in for the real one.</p>");
        if ((m = Pattern.compile("/pay/(\\w+)").matcher(path)).matches() && orders.containsKey(m.group(1))) {
            JsonObject o = orders.get(m.group(1));
            return html("订单 " + m.group(1), "<p>" + esc(s(o, "service_title"))
                    + "</p><p>应付差价：￥" + esc(s(o, "service_cj")) + "</p><p>状态：" + STATUS_LABEL.get(s(o, "order_status")) + "</p>");
        }
        if (path.equals("/download/staff.apk"))
            return new Resource("application/vnd.android.package-archive", StubServer.file("staff.apk"));
        return null;
    }

    /** A page whose title is its heading. */
    private static Resource html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new Resource("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    /** Draws text on a light background; noisy adds the lines and jitter of a captcha. */
    private byte[] png(String text, int w, int h, boolean noisy) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, w, h);
        if (noisy) {
            g.setStroke(new BasicStroke(1.5f));
            for (int i = 0; i < 8; i++) {
                g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
                g.drawLine(rnd.nextInt(w), rnd.nextInt(h), rnd.nextInt(w), rnd.nextInt(h));
            }
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            for (int i = 0; i < text.length(); i++) {
                g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), rnd.nextInt(120)));
                g.drawString(String.valueOf(text.charAt(i)), 10 + i * 27, 32 + rnd.nextInt(6) - 3);
            }
        } else {
            g.setColor(new Color(90, 100, 110));
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
            g.drawString(text, 12, h / 2 + 6);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject me(Map<String, String> f) {
        String staff = tokens.get(f.getOrDefault("TOKEN", ""));
        JsonObject a = staff == null ? null : accounts.get(staff);
        if (a == null) throw new Refuse("101", "登录已过期，请重新登录");
        return a;
    }

    private JsonObject tokenData(JsonObject a) {
        String t = String.format("%032x", new BigInteger(128, rnd));
        tokens.put(t, s(a, "staff_id"));
        JsonObject data = new JsonObject();
        data.addProperty("token", t);
        return data;
    }

    private JsonObject smsData(String flag) {
        JsonObject data = new JsonObject();
        data.addProperty("sms_code", flag);
        data.addProperty("code", "");   // the code itself only travels by "sms" (see lastSmsCode)
        return data;
    }

    private Sms checkSms(String mobile, String code) {
        Sms m = sms.get(mobile);
        if (code.isEmpty()) throw refuse("请输入短信验证码");
        if (m == null || m.used || System.currentTimeMillis() - m.at > SMS_VALID_MS) throw refuse("验证码已失效，请重新获取");
        if (!m.code.equals(code)) throw refuse("短信验证码错误");
        return m;
    }

    private static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw refuse("手机号不合法");
    }

    private static void checkPassword(String pw) {
        if (pw.length() < 6) throw refuse("密码不能少于6位");
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject a : accounts.values()) if (s(a, "mobile").equals(mobile)) return a;
        return null;
    }

    private JsonObject city(String id) {
        for (Map.Entry<String, JsonElement> e : cities.entrySet())
            for (JsonElement c : e.getValue().getAsJsonArray())
                if (s(c.getAsJsonObject(), "city_id").equals(id)) return c.getAsJsonObject();
        return null;
    }

    private JsonObject accountView(JsonObject a) {
        JsonObject v = new JsonObject();
        for (String k : ACCOUNT_OUT) v.addProperty(k, s(a, k));
        v.addProperty("face", absUrl(s(a, "face")));
        v.addProperty("company_url", absUrl(s(a, "company_url")));
        return v;
    }

    private JsonObject order(JsonObject d) {
        JsonObject o = orders.get(str(d, "order_id"));
        if (o == null) throw refuse("订单不存在");
        return o;
    }

    private JsonObject mine(JsonObject me, JsonObject d) {
        JsonObject o = order(d);
        if (!s(me, "staff_id").equals(s(o, "staff_id"))) throw refuse("无权操作该订单");
        return o;
    }

    private static boolean refusedBy(JsonObject o, String staffId) {
        return o.getAsJsonArray("refused_by").contains(new JsonPrimitive(staffId));
    }

    /** The order as the app sees it: private keys dropped, labels and links filled in, image paths made absolute. */
    private JsonObject orderView(JsonObject o) {
        JsonObject v = (JsonObject) absolute(o.deepCopy());
        for (String k : ORDER_PRIVATE) v.remove(k);
        String st = s(o, "order_status");
        v.addProperty("order_status_label", STATUS_LABEL.getOrDefault(st, ""));
        v.addProperty("type_label", TYPE_LABEL.getOrDefault(s(o, "type"), ""));
        v.addProperty("spread_link", server.baseUrl() + "/pay/" + s(o, "order_id"));
        return v;
    }

    /** Image paths in the seed are relative ("img/x.png"); turn them into URLs on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                JsonElement c = o.get(k);
                if (c.isJsonPrimitive() && k.equals("face")) o.addProperty(k, absUrl(c.getAsString()));
                else if (c.isJsonArray() && (k.equals("photos") || k.equals("cphoto"))) {
                    JsonArray arr = new JsonArray();
                    for (JsonElement p : c.getAsJsonArray()) arr.add(absUrl(p.getAsString()));
                    o.add(k, arr);
                } else if (c.isJsonObject()) absolute(c);
            }
        }
        return e;
    }

    private String absUrl(String p) {
        return p.isEmpty() || p.startsWith("http") ? p : server.baseUrl() + "/" + p;
    }

    private static final Pattern REL_TIME = Pattern.compile("([+-]\\d+)d( \\d\\d:\\d\\d)?");

    /** Seed times are relative to start-up: "-3d" = unix seconds 3 days ago, "+1d 09:00" = "yyyy-MM-dd HH:mm" tomorrow at 9. */
    private static JsonElement relativeTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                JsonElement c = o.get(k);
                Matcher m;
                if (c.isJsonPrimitive() && (m = REL_TIME.matcher(c.getAsString())).matches()) {
                    long t = now + Long.parseLong(m.group(1).replace("+", "")) * 86_400_000L;
                    if (m.group(2) == null) o.addProperty(k, String.valueOf(t / 1000));
                    else o.addProperty(k, new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)) + m.group(2));
                } else relativeTimes(c, now);
            }
        }
        return e;
    }

    private static JsonObject data(String raw) {
        if (raw == null || raw.trim().isEmpty() || raw.trim().equals("null")) return new JsonObject();
        JsonElement e;
        try { e = new JsonParser().parse(raw); } catch (RuntimeException ex) { e = null; }
        if (e == null || !e.isJsonObject()) throw refuse("请求数据格式错误");
        return e.getAsJsonObject();
    }

    private static JsonObject ok(String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", "0");
        o.addProperty("message", message);
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    private static Refuse refuse(String message) { return new Refuse("1", message); }

    /** A stored string field ("" when absent). */
    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A request field as text, whatever JSON type the app sent ("" when absent or not a scalar). */
    private static String str(JsonObject d, String k) {
        JsonElement e = d.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /** A numeric request field (dflt when absent); anything else non-numeric is refused. */
    private static long num(JsonObject d, String k, long dflt) {
        String v = str(d, k).trim();
        try { return v.isEmpty() ? dflt : Long.parseLong(v); } catch (NumberFormatException e) { throw refuse("参数错误"); }
    }

    private static Map<String, String> pairs(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static long parseLong(String v) {
        try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { return 0; }
    }
}
