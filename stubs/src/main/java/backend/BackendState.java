// Stands for the app's backend: the in-memory state and the calls of the app's ApiService that change it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** Merchants, orders, money and messages, changed only by the calls. Codes as in the app's ApiConstants. */
class BackendState {

    static final int UNLOGIN = 100;
    static final int REGISTERED = 104;
    static final int CODE_LIMIT = 107;
    static final int LOGIN_FAIL = 108;
    static final int HANDLE_FAIL = 110;
    static final int UNEXIST = 112;
    static final int TOKEN_FAIL = 113;
    static final int PRICE_REFUSED = 123;
    /** Not a business code: the server answers it with HTTP 404. */
    static final int NOT_FOUND = 404;

    private static final int PAGE_SIZE = 10;
    private static final int CODES_PER_HOUR = 5;
    private static final String PLACEHOLDER = "/files/placeholder.png";
    private static final String[] STORE_KEYS = {"store_name", "store_phone", "store_telephone", "store_email",
            "store_province", "store_city", "store_district", "store_address", "store_describe", "store_service_range"};
    private static final String[] ORDER_KEYS = {"order_id", "order_status", "refound_status", "order_all_price",
            "order_pay_price", "order_discount_price", "already_pay_price", "is_change", "user_id", "order_merchant_id",
            "pay_type", "is_full_payment", "sureOrder", "create_time", "email", "is_done", "is_apply"};
    private static final Set<String> TOKEN_ROUTES = new HashSet<>(Arrays.asList("Merchant/storeHandle",
            "Certification/index", "Certification/addHandle", "MerchantDeposit/amount_detail", "MerchantDeposit/bank_info",
            "MerchantDeposit/bank_list", "MerchantDeposit/add_bank", "MerchantDeposit/deposit_list",
            "MerchantDeposit/deposit_detail", "MerchantDeposit/change_list", "MerchantDeposit/change_detail",
            "MerchantDeposit/deposit", "UserAdvice/addHandle", "MerchantNotify/get_notify", "MerchantNotify/set_read",
            "MerchantNotify/notify_detail", "UserOrder/takeOrder", "UserOrder/qiangOrderStatus",
            "UserOrder/cancelQiangOrder", "UserOrder/index", "UserOrder/changePrice", "UserOrder/changeOrderStatus",
            "UserOrder/applyService", "UserOrder/sureRefundOrder", "Case/caseServiceList", "Case/getInfo",
            "Case/setCaseServiceInfo", "RongYun/getToken", "Activity/index", "Activity/sign_up"));
    private static final Pattern STEP = Pattern.compile("step([1-6])");

    /** A business error: answered with HTTP 200 and this code in the envelope. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Merchant {
        String id;
        String phone;
        String password;
        String number;
        String imToken;
        String certStatus = "0";
        String certType = "";
        JsonObject certification;
        JsonObject bank;
        final JsonObject store = new JsonObject();
        final List<JsonObject> changes = new ArrayList<>();
        final List<JsonObject> deposits = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final Set<String> joined = new HashSet<>();
        final List<JsonObject> feedback = new ArrayList<>();
    }

    final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject seed;
    private final JsonObject labels;
    private final Map<String, Merchant> byPhone = new HashMap<>();
    private final Map<String, Merchant> byId = new HashMap<>();
    private final Map<String, Merchant> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<Long>> codeTimes = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> cases = new HashMap<>();
    private final Map<String, JsonObject> customers = new HashMap<>();
    private final Map<String, JsonObject> activities = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 100;

    BackendState(JsonObject seed) {
        this.seed = seed;
        labels = seed.getAsJsonObject("labels");
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            orders.put(str(e.getAsJsonObject(), "order_id"), e.getAsJsonObject().deepCopy());
        }
        index(cases, "cases", "case_id");
        index(customers, "customers", "user_id");
        index(activities, "activities", "activity_id");
    }

    private void index(Map<String, JsonObject> map, String list, String key) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            map.put(str(e.getAsJsonObject(), key), e.getAsJsonObject().deepCopy());
        }
    }

    /** Runs one call and returns its data; a Failure with NOT_FOUND when the route is not one of the app's. */
    synchronized JsonElement call(String route, FormData f) {
        switch (route) {
            case "Merchant/reg": return register(f);
            case "Token/getCode": return getCode(f);
            case "Merchant/forget": return forget(f);
            case "Merchant/login": return profile(login(f));
            case "Merchant/version": return version(f);
            case "Common/home_page": return homePage();
            case "RongYun/getUserInfo": return userInfo(f.get("rongyun_user_id"));
            default: break;
        }
        if (!TOKEN_ROUTES.contains(route)) {
            throw new Failure(NOT_FOUND, "no such call");
        }
        Merchant m = merchant(f.get("user_token"));
        switch (route) {
            case "Merchant/storeHandle": return storeHandle(m, f);
            case "Certification/index": return certification(m);
            case "Certification/addHandle": return addCertification(m, f);
            case "MerchantDeposit/amount_detail": return amountDetail(m);
            case "MerchantDeposit/bank_info": return m.bank == null ? null : bankEntity(m.bank);
            case "MerchantDeposit/bank_list": return bankList(f.getInt("page", 1));
            case "MerchantDeposit/add_bank": return addBank(m, f);
            case "MerchantDeposit/deposit_list": return depositList(m, f.getInt("status", 0), f.getInt("page", 1));
            case "MerchantDeposit/deposit_detail": return depositDetail(m, f.get("deposit_id"));
            case "MerchantDeposit/change_list": return changeList(m, f.getInt("page", 1));
            case "MerchantDeposit/change_detail": return changeDetail(m, f.get("changes_id"));
            case "MerchantDeposit/deposit": return deposit(m, f);
            case "UserAdvice/addHandle": return feedback(m, f);
            case "MerchantNotify/get_notify": return notifications(m, f);
            case "MerchantNotify/set_read": return setRead(m, f.get("id"));
            case "MerchantNotify/notify_detail": return notification(m, f.get("id"));
            case "UserOrder/takeOrder": return takeOrder();
            case "UserOrder/qiangOrderStatus": return grab(m, f.get("order_id"));
            case "UserOrder/cancelQiangOrder": return cancelGrab(m, f.get("order_id"));
            case "UserOrder/index":
                return f.get("order_id") != null ? orderEntity(order(m, f.get("order_id"), true)) : orderList(m, f);
            case "UserOrder/changePrice": return changePrice(m, f);
            case "UserOrder/changeOrderStatus": return changeOrderStatus(m, f);
            case "UserOrder/applyService": return applyService(m, f.get("order_id"));
            case "UserOrder/sureRefundOrder": return sureRefund(m, f.get("order_id"));
            case "Case/caseServiceList": return followList(order(m, f.get("order_id"), false));
            case "Case/getInfo": return caseInfo(order(m, f.get("order_id"), true));
            case "Case/setCaseServiceInfo": return setFollow(m, f);
            case "RongYun/getToken": return imToken(m);
            case "Activity/index": return activityList(m, f.getInt("activity_type", 0), f.getInt("page", 1));
            default: return signUp(m, f.get("activity_id"));
        }
    }

    // ---- accounts

    private JsonElement getCode(FormData f) {
        String phone = required(f, "phone");
        int status = f.getInt("status", 1);
        if (status == 1 && byPhone.containsKey(phone)) {
            throw new Failure(REGISTERED, "phone already registered");
        }
        if (status == 0 && !byPhone.containsKey(phone)) {
            throw new Failure(UNEXIST, "merchant does not exist");
        }
        long now = System.currentTimeMillis();
        List<Long> times = codeTimes.get(phone);
        if (times == null) {
            times = new ArrayList<>();
            codeTimes.put(phone, times);
        }
        while (!times.isEmpty() && times.get(0) < now - 3600000L) {
            times.remove(0);
        }
        if (times.size() >= CODES_PER_HOUR) {
            throw new Failure(CODE_LIMIT, "too many codes");
        }
        times.add(now);
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(phone + "/" + status, code);
        System.out.println("[backend] verification code for " + phone + " (status " + status + "): " + code);
        return null;
    }

    synchronized String lastCode(String phone) {
        String code = codes.get(phone + "/1");
        return code != null ? code : codes.get(phone + "/0");
    }

    private void useCode(FormData f, int status) {
        String key = f.get("phone") + "/" + status;
        if (f.get("code") == null || !f.get("code").equals(codes.get(key))) {
            throw new Failure(HANDLE_FAIL, "wrong verification code");
        }
        codes.remove(key);
    }

    private JsonElement register(FormData f) {
        String phone = required(f, "phone");
        String password = required(f, "password");
        if (byPhone.containsKey(phone)) {
            throw new Failure(REGISTERED, "phone already registered");
        }
        useCode(f, 1);
        Merchant m = new Merchant();
        m.id = String.valueOf(byId.size() + 1);
        m.phone = phone;
        m.password = password;
        m.number = String.format(Locale.US, "M%06d", Integer.parseInt(m.id));
        m.imToken = "im-" + UUID.randomUUID();
        for (String key : STORE_KEYS) {
            m.store.addProperty(key, "");
        }
        for (JsonElement e : seed.getAsJsonArray("opening_changes")) {
            addChange(m, e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            addNotification(m, e.getAsJsonObject().deepCopy());
        }
        byPhone.put(phone, m);
        byId.put(m.id, m);
        return null;
    }

    private JsonElement forget(FormData f) {
        String password = required(f, "password");
        Merchant m = byPhone.get(required(f, "phone"));
        if (m == null) {
            throw new Failure(UNEXIST, "merchant does not exist");
        }
        useCode(f, 0);
        m.password = password;
        return null;
    }

    private String login(FormData f) {
        Merchant m = byPhone.get(required(f, "phone"));
        if (m == null) {
            throw new Failure(UNEXIST, "merchant does not exist");
        }
        if (!m.password.equals(f.get("password"))) {
            throw new Failure(LOGIN_FAIL, "wrong password");
        }
        String token = "tok-" + UUID.randomUUID();
        byToken.put(token, m);
        return token;
    }

    private Merchant merchant(String token) {
        if (token == null || token.isEmpty()) {
            throw new Failure(UNLOGIN, "not logged in");
        }
        Merchant m = byToken.get(token);
        if (m == null) {
            throw new Failure(TOKEN_FAIL, "token invalid");
        }
        return m;
    }

    private JsonObject profile(String token) {
        Merchant m = byToken.get(token);
        JsonObject p = new JsonObject();
        p.addProperty("merchantNumber", m.number);
        p.addProperty("merchant_id", m.id);
        p.addProperty("phone", m.phone);
        p.addProperty("password", "");
        p.addProperty("openim_account", "");
        p.addProperty("openim_password", "");
        p.addProperty("user_token", token);
        for (String key : STORE_KEYS) {
            p.addProperty(key, str(m.store, key));
        }
        p.addProperty("store_logo", str(m.store, "store_logo"));
        p.addProperty("store_cover_img", str(m.store, "store_cover_img"));
        p.addProperty("store_cover_img_width", str(m.store, "store_cover_img_width"));
        p.addProperty("store_cover_img_height", str(m.store, "store_cover_img_height"));
        p.addProperty("certification_status", m.certStatus);
        p.addProperty("certification_type", m.certType);
        p.addProperty("bank_status", m.bank == null ? "0" : "1");
        int caseNum = 0;
        for (JsonObject c : cases.values()) {
            caseNum += m.id.equals(str(c, "merchant_id")) ? 1 : 0;
        }
        p.addProperty("case_num", caseNum);
        p.addProperty("rongyun_user_id", "m_" + m.id);
        p.addProperty("rongyun_name", str(m.store, "store_name").isEmpty() ? m.phone : str(m.store, "store_name"));
        p.addProperty("rongyun_img", str(m.store, "store_logo").isEmpty() ? PLACEHOLDER : str(m.store, "store_logo"));
        p.addProperty("rongyun_token", m.imToken);
        p.addProperty("rongyun_kefuid", str(seed, "im_service_id"));
        return p;
    }

    private JsonElement storeHandle(Merchant m, FormData f) {
        for (String key : STORE_KEYS) {
            if (f.get(key) != null) {
                m.store.addProperty(key, f.get(key));
            }
        }
        if (f.files.containsKey("store_logo")) {
            m.store.addProperty("store_logo", saveFile(f.files.get("store_logo")));
        }
        byte[] cover = f.files.get("store_cover_img");
        if (cover != null) {
            m.store.addProperty("store_cover_img", saveFile(cover));
            BufferedImage image = readImage(cover);
            m.store.addProperty("store_cover_img_width", image == null ? "" : String.valueOf(image.getWidth()));
            m.store.addProperty("store_cover_img_height", image == null ? "" : String.valueOf(image.getHeight()));
        }
        return profile(f.get("user_token"));
    }

    private String saveFile(byte[] data) {
        String name = "u" + (nextId++) + (data.length > 0 && data[0] == (byte) 0x89 ? ".png" : ".jpg");
        files.put(name, data);
        return "/files/" + name;
    }

    private static BufferedImage readImage(byte[] data) {
        try {
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (Exception e) {
            return null;
        }
    }

    // ---- certification and bank account

    private JsonElement certification(Merchant m) {
        JsonObject out = new JsonObject();
        out.addProperty("status", m.certStatus);
        JsonObject cert = m.certification != null ? m.certification.deepCopy() : new JsonObject();
        cert.addProperty("status", m.certStatus);
        out.add("certification", cert);
        out.add("bank", m.bank != null ? bankEntity(m.bank) : new JsonObject());
        return out;
    }

    private JsonElement addCertification(Merchant m, FormData f) {
        if ("1".equals(m.certStatus) || "2".equals(m.certStatus)) {
            throw new Failure(HANDLE_FAIL, "certification already submitted");
        }
        String type = required(f, "cer_type");
        boolean business = "2".equals(type);
        if (!business && !"1".equals(type) || !f.files.containsKey("man_img1") || !f.files.containsKey("man_img2")
                || business && !f.files.containsKey("company_img")) {
            throw new Failure(HANDLE_FAIL, "certification incomplete");
        }
        JsonObject cert = new JsonObject();
        cert.addProperty("reason", "");
        cert.addProperty("cer_id", String.valueOf(nextId++));
        cert.addProperty("merchant_id", m.id);
        cert.addProperty("cer_type", type);
        cert.addProperty("man_name", required(f, "man_name"));
        cert.addProperty("man_code", required(f, "man_code"));
        cert.addProperty("man_img1", saveFile(f.files.get("man_img1")));
        cert.addProperty("man_img2", saveFile(f.files.get("man_img2")));
        cert.addProperty("company_img", business ? saveFile(f.files.get("company_img")) : "");
        cert.addProperty("is_audit", "1");
        cert.addProperty("audit_man", "");
        cert.addProperty("audit_time", "");
        cert.addProperty("create_time", String.valueOf(now()));
        if ("1".equals(f.get("add_bank"))) {
            saveBank(m, f);
        }
        m.certification = cert;
        m.certStatus = "2";
        m.certType = type;
        return null;
    }

    /** The platform's review of a pending certification; tells the merchant by a notification. */
    synchronized void reviewCertification(String phone, boolean pass) {
        Merchant m = byPhone.get(phone);
        if (m == null || !"2".equals(m.certStatus)) {
            throw new IllegalStateException("no pending certification for " + phone);
        }
        m.certStatus = pass ? "1" : "3";
        m.certification.addProperty("reason", pass ? "" : str(labels, "cert_fail"));
        m.certification.addProperty("audit_time", String.valueOf(now()));
        JsonObject n = new JsonObject();
        n.addProperty("title", str(labels, "cert_title"));
        n.addProperty("img", PLACEHOLDER);
        n.addProperty("content", str(labels, pass ? "cert_pass" : "cert_fail"));
        n.addProperty("type", "2");
        JsonObject property = new JsonObject();
        property.addProperty("type", 2);
        property.addProperty("status", pass ? 0 : 1);
        n.add("property", property);
        addNotification(m, n);
    }

    /** The platform's payment of the merchant's withdrawals in progress: each is dealt with and paid now. */
    synchronized void payWithdrawals(String phone) {
        for (JsonObject d : byPhone.get(phone).deposits) {
            if (d.get("status").getAsInt() == 0) {
                d.addProperty("status", 1);
                for (int i = 0; i < 2; i++) {
                    JsonObject step = new JsonObject();
                    step.addProperty("time", String.valueOf(now()));
                    d.getAsJsonArray("timeline").add(step);
                }
            }
        }
    }

    private JsonElement addBank(Merchant m, FormData f) {
        saveBank(m, f);
        return null;
    }

    private void saveBank(Merchant m, FormData f) {
        String card = required(f, "card_number").replace(" ", "");
        JsonObject bank = m.bank != null ? m.bank : new JsonObject();
        if (m.bank == null) {
            bank.addProperty("bank_id", String.valueOf(nextId++));
        }
        bank.addProperty("complete_number", card);
        bank.addProperty("merchant_name", required(f, "merchant_name"));
        bank.addProperty("open_account", required(f, "open_account"));
        bank.addProperty("open_account_branch", required(f, "open_account_branch"));
        for (String key : new String[]{"sheng", "shi", "qu"}) {
            bank.addProperty(key, f.get(key) == null ? "" : f.get(key));
        }
        m.bank = bank;
    }

    private JsonObject bankEntity(JsonObject bank) {
        JsonObject b = bank.deepCopy();
        String card = str(bank, "complete_number");
        b.addProperty("card_number", card.length() < 8 ? card
                : card.substring(0, 4) + " **** **** " + card.substring(card.length() - 4));
        b.addProperty("bank_name", str(bank, "open_account"));
        b.addProperty("bank_img", PLACEHOLDER);
        b.addProperty("left_color", "1F4E9C");
        b.addProperty("right_color", "4A7BD0");
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            if (str(e.getAsJsonObject(), "bank_name").equals(str(bank, "open_account"))) {
                b.addProperty("left_color", str(e.getAsJsonObject(), "left_color"));
                b.addProperty("right_color", str(e.getAsJsonObject(), "right_color"));
            }
        }
        return b;
    }

    private JsonElement bankList(int page) {
        List<JsonObject> banks = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            banks.add(e.getAsJsonObject().deepCopy());
        }
        return page(banks, page);
    }

    // ---- money

    private JsonElement amountDetail(Merchant m) {
        double total = 0;
        double subsidy = 0;
        double accumulate = 0;
        double today = 0;
        long midnight = midnight();
        for (JsonObject c : m.changes) {
            double money = c.get("money").getAsDouble();
            total += money;
            subsidy += c.get("type").getAsInt() == 3 ? money : 0;
            accumulate += Math.max(money, 0);
            today += money > 0 && c.get("create_time").getAsLong() >= midnight ? money : 0;
        }
        double unsettled = 0;
        double unsettledToday = 0;
        for (JsonObject o : orders.values()) {
            int s = status(o);
            if (m.id.equals(str(o, "order_merchant_id")) && (s == 4 || s == 5 || s == 6 || s == 14)) {
                unsettled += o.get("already_pay_price").getAsInt();
                unsettledToday += o.get("create_time").getAsLong() >= midnight ? o.get("already_pay_price").getAsInt() : 0;
            }
        }
        double activity = Math.max(0, Math.min(subsidy, total));
        JsonObject out = new JsonObject();
        out.addProperty("certification_status", m.certStatus);
        out.addProperty("unsettled_income", unsettled);
        out.addProperty("unsettled_day_income", unsettledToday);
        out.addProperty("balance_day_income", round(today));
        out.addProperty("unsettled", unsettled);
        out.addProperty("balance", round(total - activity));
        out.addProperty("accumulate", round(accumulate));
        out.addProperty("activity", round(activity));
        out.addProperty("is_exists", m.bank == null ? 0 : 1);
        return out;
    }

    private double available(Merchant m) {
        double total = 0;
        for (JsonObject c : m.changes) {
            total += c.get("money").getAsDouble();
        }
        return round(total);
    }

    private JsonElement deposit(Merchant m, FormData f) {
        if (!"1".equals(m.certStatus)) {
            throw new Failure(HANDLE_FAIL, "not certified");
        }
        if (m.bank == null || !str(m.bank, "bank_id").equals(f.get("bank_id"))) {
            throw new Failure(HANDLE_FAIL, "no such bank account");
        }
        double money;
        try {
            money = round(Double.parseDouble(required(f, "money").trim()));
        } catch (NumberFormatException e) {
            throw new Failure(HANDLE_FAIL, "invalid amount");
        }
        if (!(money > 0) || money > available(m)) {
            throw new Failure(HANDLE_FAIL, "balance not enough");
        }
        String id = String.valueOf(nextId++);
        JsonObject d = new JsonObject();
        d.addProperty("deposit_id", id);
        d.addProperty("money", money);
        d.addProperty("status", 0);
        d.addProperty("create_time", now());
        d.addProperty("order_id", "W" + id);
        d.addProperty("trade_no", "T" + id);
        JsonArray timeline = new JsonArray();
        JsonObject applied = new JsonObject();
        applied.addProperty("time", String.valueOf(now()));
        timeline.add(applied);
        d.add("timeline", timeline);
        m.deposits.add(d);
        JsonObject c = new JsonObject();
        c.addProperty("type", 5);
        c.addProperty("type_name", str(labels, "withdraw"));
        c.addProperty("money", -money);
        c.addProperty("deposit_id", id);
        c.addProperty("order_id", "W" + id);
        c.addProperty("trade_no", "T" + id);
        addChange(m, c);
        return null;
    }

    private void addChange(Merchant m, JsonObject c) {
        c.addProperty("changes_id", String.valueOf(nextId++));
        c.addProperty("create_time", now());
        m.changes.add(c);
    }

    private JsonObject depositOf(Merchant m, String id) {
        for (JsonObject d : m.deposits) {
            if (str(d, "deposit_id").equals(id)) {
                return d;
            }
        }
        return null;
    }

    private JsonElement depositList(Merchant m, int status, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = m.deposits.size() - 1; i >= 0; i--) {
            JsonObject d = m.deposits.get(i);
            if (d.get("status").getAsInt() == status) {
                JsonObject item = new JsonObject();
                item.addProperty("deposit_id", str(d, "deposit_id"));
                item.addProperty("money", money(d.get("money").getAsDouble(), false));
                item.addProperty("type", str(labels, "withdraw"));
                item.addProperty("status", status);
                item.addProperty("create_time", str(d, "create_time"));
                list.add(item);
            }
        }
        return page(list, page);
    }

    private JsonElement depositDetail(Merchant m, String id) {
        JsonObject d = depositOf(m, id);
        if (d == null) {
            throw new Failure(HANDLE_FAIL, "no such withdrawal");
        }
        JsonObject out = new JsonObject();
        out.addProperty("money", money(d.get("money").getAsDouble(), false));
        out.addProperty("order_id", str(d, "order_id"));
        out.addProperty("trade_no", str(d, "trade_no"));
        out.addProperty("create_time", str(d, "create_time"));
        out.addProperty("type_name", str(labels, "withdraw"));
        out.addProperty("status_name", str(labels, d.get("status").getAsInt() == 0 ? "withdrawing" : "withdrawn"));
        out.add("timeline", d.get("timeline").deepCopy());
        return out;
    }

    private String changeStatus(Merchant m, JsonObject c) {
        JsonObject d = c.has("deposit_id") ? depositOf(m, str(c, "deposit_id")) : null;
        return str(labels, d != null && d.get("status").getAsInt() == 0 ? "withdrawing" : "withdrawn");
    }

    private JsonElement changeList(Merchant m, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = m.changes.size() - 1; i >= 0; i--) {
            JsonObject c = m.changes.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("changes_id", str(c, "changes_id"));
            item.addProperty("money", money(c.get("money").getAsDouble(), true));
            item.addProperty("type_name", str(c, "type_name"));
            item.addProperty("create_time", str(c, "create_time"));
            item.addProperty("status", changeStatus(m, c));
            list.add(item);
        }
        return page(list, page);
    }

    private JsonElement changeDetail(Merchant m, String id) {
        for (JsonObject c : m.changes) {
            if (str(c, "changes_id").equals(id)) {
                JsonObject d = c.has("deposit_id") ? depositOf(m, str(c, "deposit_id")) : null;
                JsonObject out = new JsonObject();
                out.addProperty("money", money(c.get("money").getAsDouble(), true));
                out.addProperty("order_id", str(c, "order_id"));
                out.addProperty("trade_no", str(c, "trade_no"));
                out.addProperty("create_time", str(c, "create_time"));
                out.addProperty("type_name", str(c, "type_name"));
                out.addProperty("status_name", changeStatus(m, c));
                out.addProperty("type", c.get("type").getAsInt());
                JsonArray timeline = new JsonArray();
                if (d != null) {
                    timeline = d.getAsJsonArray("timeline").deepCopy();
                } else {
                    JsonObject t = new JsonObject();
                    t.addProperty("time", str(c, "create_time"));
                    timeline.add(t);
                }
                out.add("timeline", timeline);
                return out;
            }
        }
        throw new Failure(HANDLE_FAIL, "no such record");
    }

    private JsonElement feedback(Merchant m, FormData f) {
        JsonObject advice = new JsonObject();
        advice.addProperty("type", f.get("type") == null ? "" : f.get("type"));
        advice.addProperty("contact_way", required(f, "contact_way"));
        advice.addProperty("advice_content", required(f, "advice_content"));
        advice.addProperty("create_time", now());
        m.feedback.add(advice);
        System.out.println("[backend] feedback from " + m.phone + ": " + advice);
        return null;
    }

    // ---- notifications

    private void addNotification(Merchant m, JsonObject n) {
        n.addProperty("id", String.valueOf(nextId++));
        n.addProperty("is_read", "0");
        n.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        m.notifications.add(n);
    }

    private JsonElement notifications(Merchant m, FormData f) {
        boolean unreadOnly = "noread".equals(f.get("readtype"));
        List<JsonObject> list = new ArrayList<>();
        int unread = 0;
        for (int i = m.notifications.size() - 1; i >= 0; i--) {
            JsonObject n = m.notifications.get(i);
            boolean isUnread = "0".equals(str(n, "is_read"));
            unread += isUnread ? 1 : 0;
            if (isUnread || !unreadOnly) {
                list.add(n.deepCopy());
            }
        }
        if (f.getInt("iscount", 0) == 1) {
            return new JsonPrimitive(String.valueOf(unread));
        }
        return page(list, 1);
    }

    private JsonObject notifyOf(Merchant m, String id) {
        for (JsonObject n : m.notifications) {
            if (str(n, "id").equals(id)) {
                return n;
            }
        }
        throw new Failure(HANDLE_FAIL, "no such notification");
    }

    private JsonElement setRead(Merchant m, String id) {
        notifyOf(m, id).addProperty("is_read", "1");
        return null;
    }

    private JsonElement notification(Merchant m, String id) {
        return notifyOf(m, id).deepCopy();
    }

    // ---- orders

    private JsonObject order(Merchant m, String id, boolean poolToo) {
        JsonObject o = id == null ? null : orders.get(id);
        if (o == null || !(m.id.equals(str(o, "order_merchant_id")) || poolToo && inPool(o))) {
            throw new Failure(HANDLE_FAIL, "no such order");
        }
        return o;
    }

    private static boolean inPool(JsonObject o) {
        return status(o) == 2 && str(o, "order_merchant_id").isEmpty();
    }

    private static int status(JsonObject o) {
        return o.get("order_status").getAsInt();
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private JsonObject orderEntity(JsonObject o) {
        JsonObject order = new JsonObject();
        for (String key : ORDER_KEYS) {
            order.add(key, o.has(key) ? o.get(key).deepCopy() : new JsonPrimitive(0));
        }
        order.addProperty("type_name", str(labels.getAsJsonObject("order_status"), String.valueOf(status(o))));
        order.add("orderStatus", new JsonArray());
        JsonObject c = cases.get(str(o, "case_id"));
        JsonObject caseInfo = new JsonObject();
        caseInfo.addProperty("case_id", str(c, "case_id"));
        caseInfo.add("case_type", c.get("case_type"));
        caseInfo.addProperty("case_cover_img", str(c.getAsJsonArray("case_img").get(0).getAsJsonObject(), "img"));
        caseInfo.addProperty("case_title", str(c, "case_title"));
        caseInfo.add("case_price", c.get("case_price"));
        caseInfo.add("service_type", c.get("service_type").deepCopy());
        JsonObject customer = customers.get(str(o, "user_id"));
        JsonObject user = new JsonObject();
        user.addProperty("phone", str(customer, "phone"));
        user.addProperty("rongyun_user_id", str(customer, "rongyun_user_id"));
        user.addProperty("rongyun_name", str(customer, "name"));
        user.addProperty("rongyun_img", PLACEHOLDER);
        JsonObject refund = new JsonObject();
        for (String key : new String[]{"money", "time", "service_money", "damages_money", "back_money"}) {
            refund.addProperty(key, o.has("refund") ? num(o.getAsJsonObject("refund"), key) : 0);
        }
        refund.addProperty("reason", o.has("refund") ? str(o.getAsJsonObject("refund"), "reason") : "");
        JsonArray serviceLists = o.has("service_lists") ? o.getAsJsonArray("service_lists").deepCopy() : new JsonArray();
        int servicePrice = 0;
        for (JsonElement e : serviceLists) {
            servicePrice += e.getAsJsonObject().get("money").getAsInt();
        }
        JsonObject money = new JsonObject();
        money.add("casePrice", c.get("case_price"));
        money.addProperty("servicePrice", servicePrice);
        money.addProperty("couponPrice", num(o, "coupon_price"));
        money.addProperty("totalPrice", num(o, "order_all_price"));
        money.addProperty("noPayPrice", num(o, "order_pay_price"));
        money.addProperty("payPrice", num(o, "already_pay_price"));
        money.addProperty("payMoney", num(o, "already_pay_price"));
        money.add("serviceLists", serviceLists);
        JsonObject out = new JsonObject();
        out.add("order", order);
        out.add("wedding", o.get("wedding").deepCopy());
        out.add("case", caseInfo);
        out.add("user", user);
        out.add("refund", refund);
        out.add("money", money);
        out.add("time", o.has("time") ? o.get("time").deepCopy() : new JsonArray());
        out.add("refund_time", o.has("refund_time") ? o.get("refund_time").deepCopy() : new JsonArray());
        return out;
    }

    private JsonElement orderList(Merchant m, FormData f) {
        String filter = f.get("status") == null ? "all" : f.get("status");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (inList(m, o, filter)) {
                matching.add(o);
            }
        }
        matching.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : matching) {
            list.add(orderEntity(o));
        }
        return page(list, f.getInt("page", 1));
    }

    /** The list filters of the app's OrderController. */
    private static boolean inList(Merchant m, JsonObject o, String filter) {
        int s = status(o);
        if ("1".equals(filter)) {
            return inPool(o);
        }
        if (!m.id.equals(str(o, "order_merchant_id"))) {
            return false;
        }
        switch (filter) {
            case "all": return true;
            case "0": return s <= 1;
            case "6": return s == 3;
            case "2": return s == 4 || s == 5 || s == 6 || s == 14;
            case "3": return s >= 8 && s <= 12;
            case "4": return s == 7 || s == 13;
            case "5": return s == 21;
            default: return false;
        }
    }

    private JsonElement takeOrder() {
        List<JsonObject> pool = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (inPool(o)) {
                pool.add(o);
            }
        }
        if (pool.isEmpty()) {
            throw new Failure(HANDLE_FAIL, "no order to grab");
        }
        return orderEntity(pool.get(random.nextInt(pool.size())));
    }

    private JsonElement grab(Merchant m, String id) {
        JsonObject o = id == null ? null : orders.get(id);
        if (o == null || !inPool(o)) {
            throw new Failure(HANDLE_FAIL, "order can not be grabbed");
        }
        o.addProperty("order_merchant_id", m.id);
        o.addProperty("order_status", 3);
        return null;
    }

    private JsonElement cancelGrab(Merchant m, String id) {
        JsonObject o = order(m, id, false);
        if (status(o) != 3) {
            throw new Failure(HANDLE_FAIL, "grab can no longer be cancelled");
        }
        o.addProperty("order_merchant_id", "");
        o.addProperty("order_status", 2);
        return null;
    }

    private JsonElement changePrice(Merchant m, FormData f) {
        JsonObject o = order(m, f.get("order_id"), false);
        if (status(o) != 4 && status(o) != 5) {
            throw new Failure(HANDLE_FAIL, "price can not be changed now");
        }
        if (num(o, "is_full_payment") == 1) {
            throw new Failure(PRICE_REFUSED, "customer has paid in full");
        }
        int delta;
        try {
            delta = Integer.parseInt(required(f, "order_discount_price").trim());
        } catch (NumberFormatException e) {
            throw new Failure(HANDLE_FAIL, "invalid amount");
        }
        int all = num(o, "order_all_price") + delta;
        int pay = num(o, "order_pay_price") + delta;
        if (delta == 0 || pay < 0 || all < (int) (cases.get(str(o, "case_id")).get("case_price").getAsInt() * 0.9)) {
            throw new Failure(HANDLE_FAIL, "price out of range");
        }
        o.addProperty("order_all_price", all);
        o.addProperty("order_pay_price", pay);
        o.addProperty("order_discount_price", num(o, "order_discount_price") + delta);
        o.addProperty("is_change", 1);
        if (!o.has("service_lists")) {
            o.add("service_lists", new JsonArray());
        }
        JsonObject item = new JsonObject();
        item.addProperty("money", delta);
        o.getAsJsonArray("service_lists").add(item);
        JsonObject out = new JsonObject();
        out.addProperty("all_price", all);
        out.addProperty("pay_price", pay);
        return out;
    }

    private JsonElement changeOrderStatus(Merchant m, FormData f) {
        JsonObject o = order(m, f.get("order_id"), false);
        int to = f.getInt("order_status", -1);
        if (!labels.getAsJsonObject("order_status").has(String.valueOf(to))) {
            throw new Failure(HANDLE_FAIL, "unknown status");
        }
        int from = status(o);
        if (to >= 8 && to <= 13 && (from < 8 || from > 13)) {
            o.addProperty("refound_status", from);
        }
        o.addProperty("order_status", to);
        o.addProperty("reason", f.get("reason") == null ? "" : f.get("reason"));
        return null;
    }

    private JsonElement applyService(Merchant m, String id) {
        JsonObject o = order(m, id, false);
        if (status(o) != 14 || num(o, "is_apply") != 1) {
            throw new Failure(HANDLE_FAIL, "service can not be applied now");
        }
        o.addProperty("is_apply", 0);
        return null;
    }

    private JsonElement sureRefund(Merchant m, String id) {
        JsonObject o = order(m, id, false);
        if (status(o) != 11) {
            throw new Failure(HANDLE_FAIL, "refund not approved");
        }
        o.addProperty("order_status", 12);
        return null;
    }

    // ---- case and follow-up

    private JsonElement followList(JsonObject o) {
        JsonArray out = new JsonArray();
        if (o.has("follow")) {
            JsonArray steps = labels.getAsJsonArray("follow_steps");
            for (JsonElement e : o.getAsJsonArray("follow")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("type", steps.get(s.get("step").getAsInt() - 1).getAsString());
                item.addProperty("service_info", str(s, "service_info"));
                item.add("status", s.get("status"));
                item.add("create_time", s.get("create_time"));
                out.add(item);
            }
        }
        return out;
    }

    private JsonElement setFollow(Merchant m, FormData f) {
        JsonObject o = order(m, f.get("order_id"), false);
        if (status(o) != 7 && status(o) != 14) {
            throw new Failure(HANDLE_FAIL, "order is not in follow-up");
        }
        JsonObject data;
        try {
            data = JsonParser.parseString(required(f, "data")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(HANDLE_FAIL, "invalid data");
        }
        if (!o.has("follow")) {
            o.add("follow", new JsonArray());
        }
        int saved = 0;
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            Matcher step = STEP.matcher(entry.getKey());
            String text = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : "";
            if (!step.matches() || text.trim().isEmpty()) {
                continue;
            }
            JsonObject s = null;
            for (JsonElement e : o.getAsJsonArray("follow")) {
                if (e.getAsJsonObject().get("step").getAsInt() == Integer.parseInt(step.group(1))) {
                    s = e.getAsJsonObject();
                }
            }
            if (s == null) {
                s = new JsonObject();
                s.addProperty("step", Integer.parseInt(step.group(1)));
                o.getAsJsonArray("follow").add(s);
            }
            s.addProperty("service_info", text);
            s.addProperty("status", 2);
            s.addProperty("create_time", now());
            saved++;
        }
        if (saved == 0) {
            throw new Failure(HANDLE_FAIL, "no step given");
        }
        return null;
    }

    private JsonElement caseInfo(JsonObject o) {
        JsonObject c = cases.get(str(o, "case_id")).deepCopy();
        c.remove("service_type");
        Merchant owner = byId.get(str(c, "merchant_id"));
        JsonObject store = owner != null ? owner.store : new JsonObject();
        c.addProperty("im_account", "");
        c.addProperty("phone", owner != null ? owner.phone : "");
        c.addProperty("store_phone", str(store, "store_phone"));
        c.addProperty("store_telephone", str(store, "store_telephone"));
        c.addProperty("store_name", str(store, "store_name"));
        c.addProperty("store_img", str(store, "store_logo"));
        c.addProperty("is_collect", 0);
        c.add("titles", new JsonArray());
        JsonObject caseFile = new JsonObject();
        caseFile.add("type", new JsonArray());
        caseFile.add("imgs", new JsonArray());
        c.add("CaseFile", c.has("CaseFile") ? c.get("CaseFile") : caseFile);
        c.addProperty("case_pay_price", String.valueOf(num(o, "order_all_price")));
        c.addProperty("rongyun_user_id", owner != null ? "m_" + owner.id : "");
        c.addProperty("rongyun_img", str(store, "store_logo"));
        c.addProperty("rongyun_name", str(store, "store_name"));
        return c;
    }

    // ---- IM, activities, home, version

    private JsonElement imToken(Merchant m) {
        JsonObject out = new JsonObject();
        out.addProperty("rongyun_token", m.imToken);
        return out;
    }

    private JsonElement userInfo(String imUserId) {
        for (JsonObject customer : customers.values()) {
            if (str(customer, "rongyun_user_id").equals(imUserId)) {
                JsonObject latest = null;
                for (JsonObject o : orders.values()) {
                    if (str(o, "user_id").equals(str(customer, "user_id"))
                            && (latest == null || o.get("create_time").getAsLong() > latest.get("create_time").getAsLong())) {
                        latest = o;
                    }
                }
                JsonObject wedding = latest != null ? latest.getAsJsonObject("wedding") : new JsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("name", str(customer, "name"));
                out.addProperty("img", PLACEHOLDER);
                out.addProperty("wedding_address", str(wedding, "wedding_address"));
                out.addProperty("wedding_address_detail", str(wedding, "wedding_address_detail"));
                out.addProperty("wedding_day", wedding.has("wedding_time") ? str(wedding, "wedding_time") : "0");
                out.addProperty("wedd_contact", wedding.has("wedding_phone") ? str(wedding, "wedding_phone") : str(customer, "phone"));
                return out;
            }
        }
        throw new Failure(HANDLE_FAIL, "no such user");
    }

    private JsonObject activityItem(Merchant m, JsonObject a) {
        JsonObject item = a.deepCopy();
        item.remove("is_hot");
        item.addProperty("is_join", m.joined.contains(str(a, "activity_id")) ? 1 : 0);
        return item;
    }

    private JsonElement activityList(Merchant m, int type, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : activities.values()) {
            if (type == 0 || type == 1 && num(a, "is_hot") == 1 || type == 2 && m.joined.contains(str(a, "activity_id"))) {
                list.add(activityItem(m, a));
            }
        }
        return page(list, page);
    }

    private JsonElement signUp(Merchant m, String id) {
        JsonObject a = id == null ? null : activities.get(id);
        if (a == null || m.joined.contains(id) || a.get("end_time").getAsLong() < now()) {
            throw new Failure(HANDLE_FAIL, "can not join this activity");
        }
        m.joined.add(id);
        a.addProperty("join_num", num(a, "join_num") + 1);
        return activityItem(m, a);
    }

    private JsonElement homePage() {
        JsonArray banners = new JsonArray();
        for (JsonElement id : seed.getAsJsonArray("banners")) {
            JsonObject a = activities.get(id.getAsString());
            if (a != null) {
                JsonObject banner = new JsonObject();
                banner.addProperty("activity_id", str(a, "activity_id"));
                banner.addProperty("cover_img", str(a, "cover_img"));
                banners.add(banner);
            }
        }
        JsonObject banner = new JsonObject();
        banner.add("banners", banners);
        JsonObject out = new JsonObject();
        out.add("banner", banner);
        return out;
    }

    private JsonElement version(FormData f) {
        JsonObject latest = seed.getAsJsonObject("version");
        JsonObject out = new JsonObject();
        out.addProperty("is_need_update", latest.get("version_code").getAsInt() > f.getInt("version_code", 0) ? 1 : 0);
        out.addProperty("package_url", str(latest, "package_url"));
        out.addProperty("version_name", str(latest, "version_name"));
        out.addProperty("version_desc", str(latest, "version_desc"));
        return out;
    }

    // ---- helpers

    private static JsonObject page(List<JsonObject> all, int page) {
        int maxPage = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray list = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("maxPage", maxPage);
        return out;
    }

    private static String required(FormData f, String name) {
        String value = f.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(HANDLE_FAIL, name + " is required");
        }
        return value;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String money(double value, boolean signed) {
        return String.format(Locale.US, signed && value > 0 ? "+%.2f" : "%.2f", value);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long midnight() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }
}
