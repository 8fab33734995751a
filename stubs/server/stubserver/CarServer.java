/*
 * Stand-in for the car-rental server (cannot be had): a small HTTP server on 127.0.0.1 serving the
 * paths the app sends (GetData.url + /api/..., GetData.urlImg + /image/upload) with the app's
 * envelope {IsOk, MsgCode, MsgContent, ReturnData}. Its state lives in memory, seeded from
 * stubs/server/seed.json; every answer is computed from the request and that state. Image fields
 * are answered as full addresses on the address the request came to, and /upload/ serves them:
 * uploads, the seed's plain pictures (stubs/server/images) and each member's invite QR code.
 * No real cars, payments or SMS: commands change a recorded OBD state, payment parameters are
 * made up for the order and nothing is ever paid, verify codes are printed.
 * Run: java -cp <classes>:<fastjson.jar>:<zxing core.jar> stubserver.CarServer [port]
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Routes each request by path to a public handler or to a token-checked member handler. API and
 * upload handlers run under the server's lock against the one JSON state, and each result or Fail
 * is wrapped into the envelope. The payment handlers further down build their answers locally from
 * PayConfig and the recharge order.
 */
public class CarServer {
    static final String OK = "10000", FAIL = "10001", OTHER_LOGIN = "99997";

    /** A refused request: answered with IsOk false, the code and the message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success with its own message. */
    static class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    interface Api {
        Object call(JSONObject req, JSONObject member) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Api> memberApis = new HashMap<>();
    private final Map<String, Api> openApis = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();   // AppToken -> MemberID
    private final Map<String, String> codes = new HashMap<>();    // phone -> reset code
    private final SecureRandom random = new SecureRandom();
    private final Path uploadDir;
    private final Path images;   // the seed's pictures, beside the seed file
    private JSONObject db;

    public static CarServer start(int port) {
        try {
            CarServer s = new CarServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18631;
        System.out.println("stand-in server on http://127.0.0.1:" + start(port).port());
    }

    private CarServer(int port) throws IOException {
        uploadDir = Files.createTempDirectory("carowner-upload");
        uploadDir.toFile().deleteOnExit();
        images = seed().toAbsolutePath().getParent().resolve("images");
        reset();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    /** The port it listens on (the one the system chose when started on port 0). */
    public int port() {
        return http.getAddress().getPort();
    }

    /** The seed file: stubs/server/seed.json from the project, else seed.json here. */
    private static Path seed() {
        return Files.exists(Paths.get("stubs/server/seed.json")) ? Paths.get("stubs/server/seed.json") : Paths.get("seed.json");
    }

    /** Reloads the seed: fresh state, no tokens, no codes, no uploads. */
    public synchronized void reset() {
        Path seed = seed();
        try {
            db = JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seed.toAbsolutePath(), e);
        }
        db.put("rechargeOrders", new JSONArray());
        String now = now();
        for (JSONObject car : list("cars")) {
            // the seed lists only what differs from a parked, closed, online car
            JSONObject obd = car.getJSONObject("Obd");
            for (String k : new String[]{"LightOpen", "AfterBehindOpen", "LeftFrontOpen", "RightFrontOpen", "LeftBehindOpen",
                    "RightBehindOpen", "OilCut", "Speed", "IsStart"}) {
                obd.putIfAbsent(k, 0);
            }
            obd.putIfAbsent("Gps", 2);
            obd.putIfAbsent("Network", 2);
            obd.putIfAbsent("IsOnline", 1);
            obd.putIfAbsent("IsGpsOpen", 1);
            obd.putIfAbsent("Devicetype", 1);
            obd.put("Miles", car.getIntValue("Mileage"));
            obd.put("EndTime", now);
        }
        tokens.clear();
        codes.clear();
        File[] files = uploadDir.toFile().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state (seed plus changes), for tests to check. */
    public synchronized JSONObject state() {
        return db;
    }

    /** The last reset code issued for the phone, or null. */
    public synchronized String verifyCode(String phone) {
        return codes.get(phone);
    }

    public synchronized JSONObject car(String carId) {
        return find("cars", "ID", carId);
    }

    public synchronized JSONObject member(String phone) {
        return find("members", "MobileNo", phone);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().containsKey("Host") ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port();
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/image/upload") && method.equals("POST")) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                JSONObject env;
                synchronized (this) {
                    env = envelope(() -> upload(type, body));
                }
                System.out.println(method + " " + path + " (multipart, " + body.length + " bytes) -> " + env.getString("MsgCode"));
                send(ex, 200, "application/json; charset=utf-8", json(env, host));
                return;
            }
            if (path.startsWith("/upload/") && method.equals("GET")) {
                String name = path.substring("/upload/".length());
                Path f = uploadDir.resolve(name).normalize();
                if (!Files.isRegularFile(f)) {
                    f = images.resolve(name).normalize();
                }
                String invite = null;   // a member's QR code encodes the member's invite link
                synchronized (this) {
                    JSONObject m = name.matches("qrcode_\\w+\\.png") ? find("members", "MemberID", name.substring(7, name.length() - 4)) : null;
                    if (m != null) {
                        invite = fill(db.getString("RecommendMemberUrl"), m);
                    }
                }
                System.out.println(method + " " + path);
                if (invite != null) {
                    send(ex, 200, "image/png", qrCode(invite));
                } else if ((f.startsWith(uploadDir) || f.startsWith(images)) && Files.isRegularFile(f)) {
                    send(ex, 200, Files.probeContentType(f) != null ? Files.probeContentType(f) : "application/octet-stream", Files.readAllBytes(f));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8);
            System.out.println(method + " " + path + " " + text);
            Api member = memberApis.get(path), open = openApis.get(path);
            if (member == null && open == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject env;
            synchronized (this) {
                env = envelope(() -> {
                    JSONObject req;
                    try {
                        req = text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
                    } catch (RuntimeException e) {
                        throw new Fail(FAIL, "请求格式错误");
                    }
                    return member != null ? member.call(req, loggedIn(req)) : open.call(req, null);
                });
            }
            System.out.println("  -> " + env.getString("MsgCode") + " " + env.getString("MsgContent"));
            send(ex, 200, "application/json; charset=utf-8", json(env, host));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Call {
        Object run() throws Exception;
    }

    private static JSONObject envelope(Call call) throws Exception {
        JSONObject env = new JSONObject(true);
        try {
            Object r = call.run();
            env.put("IsOk", true);
            env.put("MsgCode", OK);
            env.put("MsgContent", r instanceof Ok ? ((Ok) r).msg : "操作成功");
            env.put("ReturnData", r instanceof Ok ? ((Ok) r).data : r);
        } catch (Fail f) {
            env.put("IsOk", false);
            env.put("MsgCode", f.code);
            env.put("MsgContent", f.getMessage());
        }
        return env;
    }

    /** The answer's text, every image path ("/upload/...") made a full address on the host asked. */
    private static byte[] json(JSONObject env, String host) {
        return env.toJSONString().replace("\"/upload/", "\"http://" + host + "/upload/").getBytes(StandardCharsets.UTF_8);
    }

    /** The QR code of the text as a PNG picture, 8 pixels a module. */
    private static byte[] qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        int scale = 8, w = matrix.getWidth(), h = matrix.getHeight();
        BufferedImage image = new BufferedImage(w * scale, h * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h * scale; y++) {
            for (int x = 0; x < w * scale; x++) {
                image.setRGB(x, y, matrix.get(x / scale, y / scale) ? 0x000000 : 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The member the token belongs to; an unknown or empty token (or another member's ID) is 99997. */
    private JSONObject loggedIn(JSONObject req) {
        if (str(req, "AppToken").isEmpty()) {
            throw new Fail(OTHER_LOGIN, "请先登录");
        }
        String memberId = tokens.get(str(req, "AppToken"));
        String sent = str(req, "MemberID");
        if (memberId == null || (!sent.isEmpty() && !sent.equals(memberId))) {
            throw new Fail(OTHER_LOGIN, "您的账号已在其他设备登录，请重新登录");
        }
        return find("members", "MemberID", memberId);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // public: sent without a token by the app
        openApis.put("/api/Member/Login", (r, m) -> login(r));
        openApis.put("/api/Member/SendVerifyCodeForResetPwd", (r, m) -> sendResetCode(r));
        openApis.put("/api/Member/ResetPassword", (r, m) -> resetPassword(r));
        openApis.put("/api/Common/GetCityList", (r, m) ->
                filter("cities", c -> (str(r, "ProvinceID").isEmpty() || str(r, "ProvinceID").equals(c.getString("ProvinceID")))));
        openApis.put("/api/Car/GetCarBrandList", (r, m) -> db.getJSONArray("brands"));
        openApis.put("/api/Car/GetCarModelList", (r, m) -> {
            need(r, "请选择品牌", "BrandID");
            return filter("models", x -> str(r, "BrandID").equals(x.getString("CarBrandID")));
        });
        openApis.put("/api/Content/GetAdBannerList", (r, m) ->
                filter("banners", b -> str(r, "Type").isEmpty() || str(r, "Type").equals(b.getString("Type"))));
        openApis.put("/api/Member/GetRentArticleList", (r, m) -> db.getJSONArray("articles"));
        openApis.put("/api/Common/GetDriveTypeList", (r, m) -> db.getJSONArray("driveTypes"));
        openApis.put("/api/Member/GetMerchantList", (r, m) -> db.getJSONArray("merchants"));
        openApis.put("/api/Car/DeleteTrack", (r, m) -> deleteTrack(r));

        // member calls: need a valid AppToken
        memberApis.put("/api/Member/GetMemberHomeData", (r, m) -> homeData(m));
        memberApis.put("/api/Member/GetMemberCarList", (r, m) -> {
            List<JSONObject> cars = filter("cars", c -> m.getString("MemberID").equals(c.getString("OwnerID")));
            JSONArray out = new JSONArray();
            for (JSONObject c : page(cars, r)) {
                out.add(carRow(c));
            }
            return out;
        });
        memberApis.put("/api/Car/GetCarDetail", (r, m) -> carDetail(myCar(r, m)));
        memberApis.put("/api/Member/SubmitCarRentInfo", (r, m) -> submitRent(r, myCar(r, m)));
        memberApis.put("/api/Member/CancelCarRent", (r, m) -> cancelRent(myCar(r, m)));
        memberApis.put("/api/Car/SendCommandToCar", (r, m) -> command(r, myCar(r, m)));
        memberApis.put("/api/Car/GetCarOdbData", (r, m) -> {
            JSONObject obd = (JSONObject) myCar(r, m).getJSONObject("Obd").clone();
            obd.remove("OilCut");
            obd.remove("Electricity");
            return obd;
        });
        memberApis.put("/api/Car/GetCarTrackList", (r, m) -> trackList(r, myCar(r, m)));
        memberApis.put("/api/Member/SubmitCarOwnerAuth", (r, m) -> submitOwnerAuth(r, m));
        memberApis.put("/api/Member/GetMemberCarOwnerAuthList", (r, m) -> {
            List<JSONObject> mine = filter("ownerAuths", a -> m.getString("MemberID").equals(a.getString("MemberID")));
            mine.sort(Comparator.comparing((JSONObject a) -> a.getString("CreateTime")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject a : mine) {
                JSONObject row = pick(authDetail(a), "ID", "CarID", "CarNo", "CarBrandID", "CarBrandName", "CarModelID",
                        "CarModelName", "CarTransmissionName", "Status", "StatusName");
                row.put("CarTransmissionID", a.getIntValue("CarTransmissionID"));
                row.put("CarImage", first(a.getJSONArray("CarImages")));
                out.add(row);
            }
            return out;
        });
        memberApis.put("/api/Member/GetMemberCarOwnerAuthDetail", (r, m) -> authDetail(myAuth(str(r, "ID"), m)));
        memberApis.put("/api/Member/GetMemberRenterAuthInfo", (r, m) -> {
            if (m.getJSONObject("RenterAuth") == null) {
                throw new Fail(FAIL, "您还未提交个人资料认证");
            }
            return m.getJSONObject("RenterAuth");
        });
        memberApis.put("/api/Member/SubmitRenterAuth", (r, m) -> submitRenterAuth(r, m));
        memberApis.put("/api/Member/GetMemberLevelList", (r, m) -> {
            double mine = price(level(m.getString("LevelID")));
            JSONArray out = new JSONArray();
            for (JSONObject l : list("levels")) {
                JSONObject row = pick(l, "ID", "Name", "Price");
                row.put("AllowChoose", price(l) > mine);
                out.add(row);
            }
            return out;
        });
        memberApis.put("/api/Order/SubmitRechargeOrder", (r, m) -> rechargeOrder(r, m));
        memberApis.put("/api/Pay/GetWeixinPayParameter", (r, m) -> weixinPay(rechargeOf(r, m)));
        memberApis.put("/api/Pay/GetAlipayPayParameter", (r, m) -> alipay(rechargeOf(r, m)));
        memberApis.put("/api/Pay/GetUnionpayPayParameter", (r, m) -> unionpay(rechargeOf(r, m)));
        memberApis.put("/api/Member/GetMemberAccountList", (r, m) -> accountList(r, m));
        memberApis.put("/api/Order/GetCarOwnerOrderList", (r, m) -> {
            int status = r.getIntValue("OrderStatus");   // 0: every status
            List<JSONObject> mine = filter("orders", o -> isMyCar(o.getString("CarID"), m)
                    && (status == 0 || status == o.getIntValue("OrderStatus")));
            mine.sort(Comparator.comparing((JSONObject o) -> o.getString("CreateTime")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject o : page(mine, r)) {
                out.add(pick(orderDetail(o, r), "OrderNo", "OrderStatus", "OrderStatusName", "CarName", "RentStartTime",
                        "RentEndTime", "TotalRentPrice"));
                out.getJSONObject(out.size() - 1).put("CarImage", carImage(find("cars", "ID", o.getString("CarID"))));
            }
            return out;
        });
        memberApis.put("/api/Order/GetCarOrderDetail", (r, m) -> {
            JSONObject o = find("orders", "OrderNo", str(r, "OrderNo"));
            if (o == null || !isMyCar(o.getString("CarID"), m)) {
                throw new Fail(FAIL, "订单不存在");
            }
            return orderDetail(o, r);
        });
        memberApis.put("/api/Member/GetMemberCommentList", (r, m) -> {
            List<JSONObject> mine = myComments(m);
            mine.sort(Comparator.comparing((JSONObject c) -> c.getString("CreateTime")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject c : page(mine, r)) {
                JSONObject o = find("orders", "OrderNo", c.getString("OrderNo"));
                JSONObject car = find("cars", "ID", o.getString("CarID"));
                JSONObject row = pick(c, "ID", "OrderNo", "IsComment", "Star", "Content", "CreateTime");
                row.put("MemberID", o.getString("RenterID"));
                row.put("CarID", car.getString("ID"));
                row.put("CarName", car.getString("Name"));
                row.put("CarBrandName", brandName(car.getString("CarBrandID")));
                row.put("CarImage", carImage(car));
                row.put("RentPrice", o.getString("RentPrice"));
                row.put("RentStartTime", o.getString("RentStartTime"));
                row.put("RentEndTime", o.getString("RentEndTime"));
                out.add(row);
            }
            return out;
        });
        memberApis.put("/api/Member/GetRecommendMemberList", (r, m) -> {
            JSONArray out = new JSONArray();
            for (JSONObject x : page(filter("members", x -> m.getString("MemberID").equals(x.getString("RecommendBy"))), r)) {
                JSONObject row = pick(x, "MemberID", "MobileNo");
                row.put("MemberName", x.getString("NickName"));
                row.put("LevelName", level(x.getString("LevelID")).getString("Name"));
                out.add(row);
            }
            return out;
        });
        memberApis.put("/api/Member/UpdateMemberInfo", (r, m) -> {
            // The nickname screen sends Avatar "" along with the new nickname: an empty field means
            // "unchanged", so it does not wipe the stored avatar (nor an empty NickName the name).
            if (str(r, "NickName").isEmpty() && str(r, "Avatar").isEmpty()) {
                throw new Fail(FAIL, "请输入要修改的资料");
            }
            if (!str(r, "NickName").isEmpty()) {
                m.put("NickName", str(r, "NickName"));
            }
            if (!str(r, "Avatar").isEmpty()) {
                m.put("Avatar", str(r, "Avatar"));
            }
            return new Ok("修改成功", null);
        });
    }

    private Object login(JSONObject r) {
        need(r, "请填写完整登录信息", "MobileNo", "Password");
        JSONObject m = find("members", "MobileNo", str(r, "MobileNo"));
        if (m == null) {
            throw new Fail(FAIL, "该手机号未注册");
        }
        if (!m.getString("Password").equals(str(r, "Password"))) {
            throw new Fail(FAIL, "密码错误");
        }
        // One session per member: a new login ends the older one (its token then answers 99997).
        tokens.values().remove(m.getString("MemberID"));
        String token = hex(16);
        tokens.put(token, m.getString("MemberID"));
        JSONObject out = pick(m, "MemberID", "MobileNo", "NickName", "Name", "Sex", "LevelID", "Avatar", "MemberBalance", "RenterAuthStatus");
        out.put("AppToken", token);
        out.put("LevelName", level(m.getString("LevelID")).getString("Name"));
        out.put("WaitCommentCount", String.valueOf(waitComments(m)));
        return new Ok("登录成功", out);
    }

    private Object sendResetCode(JSONObject r) {
        need(r, "请输入手机号", "MobileNo");
        if (find("members", "MobileNo", str(r, "MobileNo")) == null) {
            throw new Fail(FAIL, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(str(r, "MobileNo"), code);
        System.out.println("verify code for " + str(r, "MobileNo") + ": " + code);
        return new Ok("验证码已发送", null);
    }

    private Object resetPassword(JSONObject r) {
        need(r, "请填写完整信息", "MobileNo", "VerifyCode", "Password");
        JSONObject m = find("members", "MobileNo", str(r, "MobileNo"));
        if (m == null) {
            throw new Fail(FAIL, "该手机号未注册");
        }
        if (!str(r, "VerifyCode").equals(codes.get(str(r, "MobileNo")))) {
            throw new Fail(FAIL, "验证码错误");
        }
        codes.remove(str(r, "MobileNo"));
        m.put("Password", str(r, "Password"));
        return new Ok("密码重置成功", null);
    }

    private JSONObject homeData(JSONObject m) {
        JSONObject out = new JSONObject(true);
        out.put("ContactPhone", db.getString("ContactPhone"));
        out.put("MemberBalance", m.getString("MemberBalance"));
        out.put("WaitCommentCount", waitComments(m));
        out.put("MemberCreditUrl", fill(db.getString("MemberCreditUrl"), m));
        out.put("RentCarTipsUrl", fill(db.getString("RentCarTipsUrl"), m));
        out.put("RecommendMemberUrl", fill(db.getString("RecommendMemberUrl"), m));
        out.put("RecommendMemberQrCodeImage", fill(db.getString("RecommendMemberQrCodeImage"), m));
        return out;
    }

    private static String fill(String template, JSONObject m) {
        return template.replace("{MemberID}", m.getString("MemberID")).replace("{MobileNo}", m.getString("MobileNo"));
    }

    // cars ------------------------------------------------------------

    private static final String[] CAR_STATUS = {"", "空闲中", "出租中", "已接单"};
    private static final Map<Integer, String> ORDER_STATUS = new HashMap<>();

    static {
        ORDER_STATUS.put(10, "待取车");
        ORDER_STATUS.put(11, "租用中");
        ORDER_STATUS.put(12, "已完成");
        ORDER_STATUS.put(13, "已取消");
    }

    private JSONObject myCar(JSONObject r, JSONObject m) {
        JSONObject car = find("cars", "ID", str(r, "CarID"));
        if (car == null || !m.getString("MemberID").equals(car.getString("OwnerID"))) {
            throw new Fail(FAIL, "车辆不存在");
        }
        return car;
    }

    private boolean isMyCar(String carId, JSONObject m) {
        JSONObject car = find("cars", "ID", carId);
        return car != null && m.getString("MemberID").equals(car.getString("OwnerID"));
    }

    private static String statusName(JSONObject car) {
        int s = car.getIntValue("Status");
        return s > 0 && s < CAR_STATUS.length ? CAR_STATUS[s] : "未知";
    }

    private static String carImage(JSONObject car) {
        return first(car.getJSONArray("ImageList"));
    }

    private JSONObject carRow(JSONObject c) {
        JSONObject row = pick(c, "ID", "CarNo", "CarBrandID", "CarModelID", "Status", "Star");
        row.put("CarBrandName", brandName(c.getString("CarBrandID")));
        row.put("CarModelName", modelName(c.getString("CarModelID")));
        row.put("CarTransmissionID", c.getIntValue("CarTransmissionID"));
        row.put("CarTransmissionName", transmissionName(c.getString("CarTransmissionID")));
        row.put("CarImage", carImage(c));
        row.put("StatusName", statusName(c));
        row.put("OrderCount", filter("orders", o -> c.getString("ID").equals(o.getString("CarID")) && o.getIntValue("OrderStatus") == 12).size());
        return row;
    }

    private JSONObject carDetail(JSONObject c) {
        JSONObject d = pick(c, "ID", "Name", "CarNo", "Description", "TakeCarAddress", "RentDeadline", "RentPrice", "Latitude", "Longitude",
                "Status", "Mileage", "CarColor", "CarSeatsName", "CarTransmissionID", "IsGps", "Star", "ImageList");
        d.put("StatusName", statusName(c));
        d.put("CarBrandName", brandName(c.getString("CarBrandID")));
        d.put("CarModelName", modelName(c.getString("CarModelID")));
        d.put("CarTransmissionName", transmissionName(c.getString("CarTransmissionID")));
        d.put("ShareUrl", db.getString("ShareUrl").replace("{CarID}", c.getString("ID")));
        JSONObject o = c.getIntValue("Status") == 3 ? find("orders", "OrderNo", c.getString("OrderNo")) : null;
        if (o != null) {
            JSONObject renter = find("members", "MemberID", o.getString("RenterID"));
            JSONObject info = new JSONObject(true);
            info.put("Name", renter.getString("NickName"));
            info.put("Avatar", renter.getString("Avatar"));
            info.put("CreditScore", renter.getString("CreditScore"));
            info.put("RentStartTime", o.getString("RentStartTime"));
            info.put("RentEndTime", o.getString("RentEndTime"));
            d.put("OrderInfo", info);
        }
        return d;
    }

    private Object submitRent(JSONObject r, JSONObject car) throws ParseException {
        need(r, "请填写完整出租信息", "TakeCarAddress", "RentDeadline");
        if (car.getIntValue("Status") != 1) {
            throw new Fail(FAIL, "车辆" + statusName(car) + "，不能发布出租");
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setLenient(false);
        Date deadline;
        try {
            deadline = f.parse(str(r, "RentDeadline"));
        } catch (ParseException e) {
            throw new Fail(FAIL, "出租截止时间格式错误");
        }
        if (deadline.before(new Date())) {
            throw new Fail(FAIL, "出租截止时间不能早于当前时间");
        }
        car.put("Status", 2);
        car.put("TakeCarAddress", str(r, "TakeCarAddress"));
        car.put("ParkingNo", str(r, "ParkingNo"));
        car.put("RentDeadline", str(r, "RentDeadline"));
        if (!str(r, "Latitude").isEmpty() && !str(r, "Longitude").isEmpty()) {
            car.put("Latitude", Double.parseDouble(str(r, "Latitude")));
            car.put("Longitude", Double.parseDouble(str(r, "Longitude")));
        }
        return new Ok("发布成功", null);
    }

    private Object cancelRent(JSONObject car) {
        if (car.getIntValue("Status") != 2) {
            throw new Fail(FAIL, car.getIntValue("Status") == 3 ? "车辆已被租用，不能取消出租" : "车辆未在出租中");
        }
        car.put("Status", 1);
        car.put("RentDeadline", "");
        return new Ok("已取消出租", null);
    }

    /** Applies a remote command to the car's recorded OBD state (BaseConstant's codes). */
    private Object command(JSONObject r, JSONObject car) {
        JSONObject obd = car.getJSONObject("Obd");
        if (obd.getIntValue("Network") != 2) {
            throw new Fail(FAIL, "车辆不在线，指令发送失败");
        }
        if (car.getIntValue("Status") == 3) {
            throw new Fail(FAIL, "车辆租用中，暂不能控制车辆");
        }
        switch (str(r, "Command")) {
            case "1001": obd.put("OilCut", 1); obd.put("IsStart", 0); obd.put("Speed", 0); break; // oil off stops the engine
            case "1002": obd.put("OilCut", 0); break;
            case "1003": obd.put("IsLock", 0); break;                         // doors unlocked
            case "1004": obd.put("IsLock", 1); break;                         // doors locked
            case "1005": obd.put("IsLock", 1); obd.put("AfterBehindOpen", 0); obd.put("LightOpen", 0); break; // close up the car
            case "1006": obd.put("IsLock", 0); break;                         // open the car
            case "1007": obd.put("AfterBehindOpen", 1); break;
            case "1008": obd.put("AfterBehindOpen", 0); break;
            case "1009": break;                                               // find: lights flash and horn, no lasting state
            case "1010": obd.put("IsStart", 0); obd.put("Speed", 0); break;
            case "1011":
                if (obd.getIntValue("OilCut") == 1) {
                    throw new Fail(FAIL, "车辆已断油，无法启动");
                }
                obd.put("IsStart", 1);
                break;
            default:
                throw new Fail(FAIL, "不支持的指令");
        }
        obd.put("EndTime", now());
        return new Ok("指令发送成功", null);
    }

    private Object trackList(JSONObject r, JSONObject car) throws ParseException {
        List<JSONObject> trips = filter("trips", t -> car.getString("ID").equals(t.getString("CarID")));
        trips.sort(Comparator.comparing((JSONObject t) -> t.getString("StartTime")).reversed());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONArray out = new JSONArray();
        for (JSONObject t : page(trips, r)) {
            JSONObject row = (JSONObject) t.clone();
            long min = (f.parse(t.getString("EndTime")).getTime() - f.parse(t.getString("StartTime")).getTime()) / 60000;
            row.put("IntervalTime", min >= 60 ? min / 60 + "小时" + min % 60 + "分钟" : min + "分钟");
            row.remove("CarID");
            out.add(row);
        }
        return out;
    }

    private Object deleteTrack(JSONObject r) {
        JSONObject t = find("trips", "Id", str(r, "Id"));
        if (t == null || !t.getString("CarID").equals(str(r, "CarID"))) {
            throw new Fail(FAIL, "行车记录不存在");
        }
        db.getJSONArray("trips").remove(t);
        return new Ok("删除成功", null);
    }

    // certification ----------------------------------------------------

    private static final String[] AUTH_STATUS = {"", "审核中", "审核通过", "审核失败"};

    private JSONObject myAuth(String id, JSONObject m) {
        JSONObject a = find("ownerAuths", "ID", id);
        if (a == null || !m.getString("MemberID").equals(a.getString("MemberID"))) {
            throw new Fail(FAIL, "认证记录不存在");
        }
        return a;
    }

    private JSONObject authDetail(JSONObject a) {
        JSONObject d = (JSONObject) a.clone();
        d.put("CarBrandName", brandName(a.getString("CarBrandID")));
        d.put("CarModelName", modelName(a.getString("CarModelID")));
        d.put("CarTransmissionName", transmissionName(a.getString("CarTransmissionID")));
        d.put("StatusName", AUTH_STATUS[a.getIntValue("Status")]);
        return d;
    }

    private static final String[] AUTH_FIELDS = {"CarNo", "VehicleLicenseOwner", "MobileNo", "CarBrandID", "CarModelID",
            "CarTransmissionID", "InstallDeviceAddress", "VehicleLicenseImage_Front", "VehicleLicenseImage_Back",
            "CarInsuranceImage", "CommercialInsuranceImage"};

    private Object submitOwnerAuth(JSONObject r, JSONObject m) {
        need(r, "请填写完整车辆信息", "CarNo", "VehicleLicenseOwner", "MobileNo", "CarBrandID", "CarModelID", "CarTransmissionID", "InstallDeviceAddress");
        need(r, "请上传完整证件照", "VehicleLicenseImage_Front", "VehicleLicenseImage_Back", "CarInsuranceImage", "CommercialInsuranceImage");
        JSONArray images = r.getJSONArray("CarImages");
        if (images == null || images.isEmpty()) {
            throw new Fail(FAIL, "请上传车辆照片");
        }
        JSONObject model = find("models", "ID", str(r, "CarModelID"));
        if (model == null || !model.getString("CarBrandID").equals(str(r, "CarBrandID"))) {
            throw new Fail(FAIL, "车型不存在");
        }
        if (!db.getJSONObject("transmissions").containsKey(str(r, "CarTransmissionID"))) {
            throw new Fail(FAIL, "变速箱类型错误");
        }
        JSONObject a;
        if (str(r, "ID").isEmpty()) {
            for (JSONObject other : list("ownerAuths")) {
                if (other.getString("CarNo").equals(str(r, "CarNo")) && other.getIntValue("Status") != 3) {
                    throw new Fail(FAIL, "该车牌号已提交认证");
                }
            }
            a = new JSONObject(true);
            int max = 0;
            for (JSONObject other : list("ownerAuths")) {
                max = Math.max(max, Integer.parseInt(other.getString("ID").substring(1)));
            }
            a.put("ID", "A" + (max + 1));
            a.put("MemberID", m.getString("MemberID"));
            a.put("CarID", "");
            a.put("CreateTime", now());
            db.getJSONArray("ownerAuths").add(a);
        } else {
            a = myAuth(str(r, "ID"), m);
        }
        for (String k : AUTH_FIELDS) {
            a.put(k, str(r, k));
        }
        a.put("CarImages", images);
        a.put("Status", 1);             // (re)submitted: waits for review again
        a.put("AuditTime", "");
        a.put("AuditBy", "");
        a.put("AuditRemark", "");
        return new Ok("提交成功，请等待审核", null);
    }

    private Object submitRenterAuth(JSONObject r, JSONObject m) {
        need(r, "请填写完整个人资料", "Name", "IDCard", "LicenseNo", "CarClass", "IssueDate", "MerchantID");
        need(r, "请上传完整证件照", "IDCardImage_Front", "IDCardImage_Back", "IDCardImage_Hand", "DriverLicenseImage_Front", "DriverLicenseImage_Back");
        JSONObject type = find("driveTypes", "ID", str(r, "CarClass"));
        JSONObject merchant = find("merchants", "MerchantID", str(r, "MerchantID"));
        if (type == null || merchant == null) {
            throw new Fail(FAIL, type == null ? "驾照类型不存在" : "二级平台不存在");
        }
        JSONObject a = pick(r, "Name", "IDCard", "LicenseNo", "CarClass", "IssueDate", "MerchantID", "IDCardImage_Front", "IDCardImage_Back",
                "IDCardImage_Hand", "DriverLicenseImage_Front", "DriverLicenseImage_Back", "DriverLicenseImage_Hand");
        a.put("ID", "RA" + m.getString("MemberID"));
        a.put("MemberID", m.getString("MemberID"));
        a.put("CarClassName", type.getString("Name"));
        a.put("MerchantName", merchant.getString("MerchantName"));
        a.put("Status", 2);
        a.put("StatusName", "认证中");
        a.put("CreateTime", now());
        m.put("RenterAuth", a);
        m.put("RenterAuthStatus", 2);
        return new Ok("提交成功，请等待审核", null);
    }

    // levels and payment (nothing is ever paid) -------------------------

    private JSONObject level(String id) {
        JSONObject l = find("levels", "ID", id);
        if (l == null) {
            throw new Fail(FAIL, "会员等级不存在");
        }
        return l;
    }

    private static double price(JSONObject level) {
        return Double.parseDouble(level.getString("Price"));
    }

    private Object rechargeOrder(JSONObject r, JSONObject m) {
        need(r, "请先选择会员等级", "LevelID");
        JSONObject l = level(str(r, "LevelID"));
        if (price(l) <= price(level(m.getString("LevelID")))) {
            throw new Fail(FAIL, "您不能选择低于当前等级");
        }
        String no = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", random.nextInt(10000));
        JSONObject o = new JSONObject(true);
        o.put("OrderNo", no);
        o.put("MemberID", m.getString("MemberID"));
        o.put("LevelID", l.getString("ID"));
        o.put("Price", l.getString("Price"));
        o.put("Paid", false);
        o.put("CreateTime", now());
        db.getJSONArray("rechargeOrders").add(o);
        return new Ok("下单成功", no);
    }

    private JSONObject rechargeOf(JSONObject r, JSONObject m) {
        JSONObject o = find("rechargeOrders", "OrderNo", str(r, "OrderNo"));
        if (r.getIntValue("PayType") != 4 || o == null || !m.getString("MemberID").equals(o.getString("MemberID"))) {
            throw new Fail(FAIL, "订单不存在");
        }
        if (o.getBooleanValue("Paid")) {
            throw new Fail(FAIL, "订单已支付");
        }
        return o;
    }

    private JSONObject weixinPay(JSONObject o) throws Exception {
        JSONObject cfg = db.getJSONObject("PayConfig");
        JSONObject p = new JSONObject(true);
        p.put("appid", cfg.getString("WeixinAppId"));
        p.put("noncestr", hex(16));
        p.put("package", "Sign=WXPay");
        p.put("partnerid", cfg.getString("WeixinPartnerId"));
        // WeChat Pay issues prepay_id from its own order call. Here it is "wx" followed by the
        // first 28 hex digits of the order number's MD5, so the same order always gets the same id
        // and WeChat has no record of it.
        p.put("prepayid", "wx" + digest("MD5", o.getString("OrderNo")).substring(0, 28));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, Object> e : p.entrySet()) {
            s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        p.put("sign", digest("MD5", s + "key=" + cfg.getString("Key")).toUpperCase());
        return p;
    }

    private String alipay(JSONObject o) throws Exception {
        JSONObject cfg = db.getJSONObject("PayConfig");
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", o.getString("OrderNo"));
        biz.put("total_amount", o.getString("Price"));
        biz.put("subject", level(o.getString("LevelID")).getString("Name"));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=" + cfg.getString("AlipayAppId") + "&biz_content=" + biz.toJSONString()
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
        // Alipay defines sign_type RSA2 as an SHA256withRSA signature made with the merchant's
        // private key. Here sign is instead the Base64 of the hex SHA-256 digest of the content
        // with Key appended, so it is not an RSA signature.
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", content + cfg.getString("Key")).getBytes(StandardCharsets.UTF_8));
        StringBuilder out = new StringBuilder();
        for (String kv : content.split("&")) {
            int i = kv.indexOf('=');
            out.append(kv, 0, i + 1).append(URLEncoder.encode(kv.substring(i + 1), "UTF-8")).append('&');
        }
        return out + "sign=" + URLEncoder.encode(sign, "UTF-8");
    }

    private String unionpay(JSONObject o) throws Exception {
        String h = digest("MD5", o.getString("OrderNo"));
        // UnionPay's payment plug-in expects a tn issued by UnionPay's backend for the order. Here
        // it is made locally: the current time as yyyyMMddHHmmss, then the first 12 hex digits of
        // the order number's MD5 taken modulo 10^7 and padded to 7 digits, giving 21 digits in
        // all.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%07d", Long.parseLong(h.substring(0, 12), 16) % 10000000);
    }

    // wallet, orders, comments ------------------------------------------

    private JSONObject accountList(JSONObject r, JSONObject m) {
        String start = str(r, "StartTime"), end = str(r, "EndTime"), today = now().substring(0, 10);
        List<JSONObject> mine = filter("accounts", a -> m.getString("MemberID").equals(a.getString("MemberID")));
        mine.sort(Comparator.comparing((JSONObject a) -> a.getString("CreateTime")).reversed());
        double todayIncome = 0, total = 0;
        for (JSONObject a : mine) {
            double money = Double.parseDouble(a.getString("Money"));
            if (money > 0) {
                total += money;
                todayIncome += a.getString("CreateTime").startsWith(today) ? money : 0;
            }
        }
        mine.removeIf(a -> (!start.isEmpty() && a.getString("CreateTime").compareTo(start) < 0)
                || (!end.isEmpty() && a.getString("CreateTime").substring(0, Math.min(end.length(), 19)).compareTo(end) > 0));
        JSONObject out = new JSONObject(true);
        out.put("Balance", m.getString("MemberBalance"));
        out.put("TodayIncome", String.format("%.2f", todayIncome));
        out.put("TotalIncome", String.format("%.2f", total));
        out.put("MemberAccountList", new JSONArray(new ArrayList<>(page(mine, r))));
        return out;
    }

    private JSONObject orderDetail(JSONObject o, JSONObject r) {
        JSONObject car = find("cars", "ID", o.getString("CarID"));
        int status = o.getIntValue("OrderStatus");
        JSONObject d = pick(o, "OrderNo", "OrderStatus", "RentPrice", "TotalRentPrice", "RentStartTime", "RentEndTime", "CreateTime",
                "ElsePlaceReturn", "OrderTrace");
        d.put("OrderStatusName", ORDER_STATUS.getOrDefault(status, "未知"));
        d.put("CarName", car.getString("Name"));
        d.put("CarBrandName", brandName(car.getString("CarBrandID")));
        d.put("CarModelName", modelName(car.getString("CarModelID")));
        d.put("CarTransmissionID", car.getString("CarTransmissionID"));
        d.put("CarTransmissionName", transmissionName(car.getString("CarTransmissionID")));
        d.put("CarImageUrl", carImage(car));
        d.put("TakeCarAddress", car.getString("TakeCarAddress"));
        d.put("TakeCarLatitude", car.getDoubleValue("Latitude"));
        d.put("TakeCarLongitude", car.getDoubleValue("Longitude"));
        String lat = str(r, "Latitude"), lng = str(r, "Longitude");
        d.put("Distance", lat.isEmpty() || lng.isEmpty() ? "" : String.format("%.1fkm",
                km(Double.parseDouble(lat), Double.parseDouble(lng), car.getDoubleValue("Latitude"), car.getDoubleValue("Longitude"))));
        long left = 0;
        if (status == 11) {
            try {
                left = Math.max(0, (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(o.getString("RentEndTime")).getTime() - System.currentTimeMillis()) / 60000);
            } catch (ParseException e) {
                left = 0;
            }
        }
        d.put("LeftTime", (int) left);
        JSONObject obd = car.getJSONObject("Obd");
        JSONObject odb = new JSONObject(true);
        odb.put("Voltage", obd.getString("Voltage"));
        odb.put("OilValue", obd.getString("RemainOil"));
        odb.put("Speed", obd.getString("Speed"));
        odb.put("Mileage", car.getString("Mileage"));
        odb.put("Electricity", obd.getString("Electricity"));
        d.put("OdbData", odb);
        return d;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = 0.5 - Math.cos((lat2 - lat1) * p) / 2
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * (1 - Math.cos((lng2 - lng1) * p)) / 2;
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /** Reviews on the orders of the member's cars. */
    private List<JSONObject> myComments(JSONObject m) {
        return filter("comments", c -> {
            JSONObject o = find("orders", "OrderNo", c.getString("OrderNo"));
            return o != null && isMyCar(o.getString("CarID"), m);
        });
    }

    private int waitComments(JSONObject m) {
        int n = 0;
        for (JSONObject c : myComments(m)) {
            n += c.getBooleanValue("IsComment") ? 0 : 1;
        }
        return n;
    }

    // image upload --------------------------------------------------------

    private Object upload(String contentType, byte[] body) throws IOException {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw new Fail(FAIL, "请求格式错误");
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1);  // 1 char per byte, so indexes match
        Map<String, String> text = new HashMap<>();
        String fileName = null;
        byte[] file = null;
        for (int at = raw.indexOf(boundary); at >= 0; ) {
            int next = raw.indexOf(boundary, at + boundary.length());
            int head = raw.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = raw.substring(at, head);
            String name = attr(headers, "name");
            int end = next - 2;   // the \r\n before the boundary
            if (attr(headers, "filename") != null) {
                fileName = attr(headers, "filename");
                file = java.util.Arrays.copyOfRange(body, head + 4, Math.max(head + 4, end));
            } else if (name != null) {
                text.put(name, new String(raw.substring(head + 4, Math.max(head + 4, end)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            at = next;
        }
        if (file == null || file.length == 0) {
            throw new Fail(FAIL, "请选择要上传的图片");
        }
        String type = text.getOrDefault("imageType", "").replaceAll("[^A-Za-z0-9_-]", "");
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : ".png";
        String stored = (type.isEmpty() ? "image" : type) + "_" + hex(6) + (ext.length() > 1 ? ext : ".png");
        Files.write(uploadDir.resolve(stored), file);
        System.out.println("  stored " + fileName + " (" + file.length + " bytes, imageType " + text.get("imageType") + ") as /upload/" + stored);
        return new Ok("上传成功", "/upload/" + stored);
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return mt.find() ? mt.group(1) : null;
    }

    // helpers -------------------------------------------------------------

    private List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : db.getJSONArray(key)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    private List<JSONObject> filter(String key, Predicate<JSONObject> p) {
        List<JSONObject> out = list(key);
        out.removeIf(p.negate());
        return out;
    }

    private JSONObject find(String key, String field, String value) {
        for (JSONObject o : list(key)) {
            if (value != null && value.equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }

    /** PageIndex is 1-based (0 taken as 1); PageSize 0 (the comment list's default) means all rows. */
    private static List<JSONObject> page(List<JSONObject> all, JSONObject r) {
        int size = r.getIntValue("PageSize"), index = Math.max(1, r.getIntValue("PageIndex"));
        if (size <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (index - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) {
            out.put(k, src.get(k));
        }
        return out;
    }

    private static String str(JSONObject r, String key) {
        String s = r.getString(key);
        return s == null ? "" : s.trim();
    }

    private static void need(JSONObject r, String msg, String... keys) {
        for (String k : keys) {
            if (str(r, k).isEmpty()) {
                throw new Fail(FAIL, msg);
            }
        }
    }

    private static String first(JSONArray a) {
        return a == null || a.isEmpty() ? "" : a.getString(0);
    }

    private String brandName(String id) {
        JSONObject b = find("brands", "ID", id);
        return b == null ? "" : b.getString("Name");
    }

    private String modelName(String id) {
        JSONObject m = find("models", "ID", id);
        return m == null ? "" : m.getString("Name");
    }

    private String transmissionName(String id) {
        String t = db.getJSONObject("transmissions").getString(id);
        return t == null ? "" : t;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String digest(String algorithm, String text) throws Exception {
        StringBuilder s = new StringBuilder();
        for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
