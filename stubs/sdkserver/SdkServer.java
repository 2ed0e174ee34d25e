package sdkserver;

import com.android.encode.encode24.GZEncodeUtils;
import com.talratra.guang.base.net.ServerHost;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import com.talratra.guang.convert.Convert;
import com.google.protobuf.ByteString;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import unnamed.StringDecoder;

/**
 * Stand-in for the SDK's own servers (config, user, report, purchase) on 127.0.0.1. start() sets
 * the ServerHost setting to this server. It reads HTTP leniently (the SDK's hidden header names
 * arrive empty) and answers in the envelope of the request's family:
 * <ul>
 * <li>result-status family (body GZEncodeUtils.aEn3): a gzip of aEn3({S:{c,e,errcode,msg}}) to Volley, the JSON
 * itself to the OkHttp clients;</li>
 * <li>Convert-encrypted JSON (JsonStringRequest): Convert.encrypt({code,data,msg});</li>
 * <li>protobuf (body not text): a NetProtobuf.Response;</li>
 * <li>plain JSON (CachedJsonRequest and the OkHttp posts): gzip of {code,data,msg}.</li>
 * </ul>
 * Every device (the request's device-info header) is registered as a user on first sight; the
 * user record is the data of the account/config replies. Paths under /purchase/ are the purchase
 * service: orders are made unpaid and stay unpaid unless a test calls {@link #setPaid}.
 * The envelope keys are the protocol's names, the same hidden names the SDK reads.
 */
public class SdkServer {
    /** Envelope keys: the protocol's hidden names, as the SDK's request classes read them. */
    static final String CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String MSG = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String STATUS_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String STATUS_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String STATUS_ERRCODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The key SdkInfo.wrapJson puts a request's params under. */
    static final String PARAMS = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int ORDER_UNPAID = 2;
    public static final int ORDER_PAID = 1;

    /** One request as received. */
    public static class Received {
        public String method;
        public String path;
        public String query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];
        public String family;
        /** The decoded request body (JSON text), or null for protobuf. */
        public String decodedBody;
    }

    /** One purchase order. */
    public static class Order {
        public final String orderId;
        public final String userId;
        public final String productId;
        public final int payType;
        public final long expireTime;
        volatile int status = ORDER_UNPAID;

        Order(String userId, String productId, int payType) {
            this.orderId = UUID.randomUUID().toString().replace("-", "");
            this.userId = userId;
            this.productId = productId;
            this.payType = payType;
            this.expireTime = System.currentTimeMillis() + 15 * 60_000L;
        }
    }

    private final ServerSocket socket;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private volatile int failureCode;
    private volatile ByteString protobufData = ByteString.EMPTY;
    private volatile boolean running = true;

    private SdkServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::acceptLoop, "sdk-stand-in-server");
        thread.setDaemon(true);
        thread.start();
    }

    public static SdkServer start() throws IOException {
        SdkServer server = new SdkServer();
        System.setProperty(ServerHost.PROPERTY, server.getUrl());
        return server;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        running = false;
        System.clearProperty(ServerHost.PROPERTY);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    public List<Received> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Answers every following request with this failure code (0: succeed again). */
    public void failWith(int code) {
        failureCode = code;
    }

    /** Answers the following protobuf requests with this data (a position config's AdConfigResp; empty at first). */
    public void answerProtobufWith(byte[] data) {
        protobufData = ByteString.copyFrom(data);
    }

    public List<Order> getOrders() {
        return new ArrayList<>(orders.values());
    }

    /** Marks an order paid; only a test calls this. */
    public void setPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order != null) order.status = ORDER_PAID;
    }

    private void acceptLoop() {
        while (running) {
            // HTTP/1.1 lets a client reuse a connection for several requests. Here each connection
            // serves one request and is then closed, and requests are served one after another on
            // this single thread.
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    private void handle(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        Received req = new Received();
        String requestLine = readLine(in);
        if (requestLine == null || requestLine.isEmpty()) return;
        String[] parts = requestLine.split(" ");
        req.method = parts[0];
        String target = parts.length > 1 ? parts[1] : "/";
        int q = target.indexOf('?');
        req.path = q < 0 ? target : target.substring(0, q);
        req.query = q < 0 ? "" : target.substring(q + 1);
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            req.headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        // Only a Content-Length body is read. A chunked body, which HTTP/1.1 allows, is left
        // unread, so the request is answered as if its body were empty.
        String length = req.headers.get("content-length");
        if (length != null) {
            int n = Integer.parseInt(length);
            byte[] body = new byte[n];
            for (int off = 0; off < n; ) {
                int r = in.read(body, off, n - off);
                if (r < 0) break;
                off += r;
            }
            req.body = body;
        }
        byte[] reply = answer(req);
        received.add(req);
        OutputStream out = client.getOutputStream();
        // HTTP would report a failure through the status line. Here every reply is 200, even while
        // failWith is set, so a failure shows only in the code inside the reply body.
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + reply.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.write(reply);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0; c = in.read()) {
            if (c == '\n') return line.toString("UTF-8").replace("\r", "");
            line.write(c);
        }
        return line.size() == 0 ? null : line.toString("UTF-8");
    }

    private byte[] answer(Received req) throws IOException {
        String text = new String(req.body, StandardCharsets.UTF_8);
        try {
            if (req.path.startsWith("/purchase/")) {
                req.family = "purchase";
                req.decodedBody = Convert.decrypt(text);
                // the signing timestamp follows the operation directly (the query separator is a hidden string)
                String op = req.path.substring(10).replaceAll("\\d+$", "");
                return Convert.encrypt(envelope(purchase(op, unwrap(new JSONObject(req.decodedBody)))).toString())
                        .getBytes(StandardCharsets.UTF_8);
            }
            String decoded = tryDecode(text);
            if (decoded != null) {
                req.family = "status";
                req.decodedBody = decoded;
                // the OkHttp clients (HttpClientUtils) take the status JSON as it is; Volley's gunzip and decode it
                if (req.headers.getOrDefault("user-agent", "").startsWith("okhttp")) {
                    return statusReply().toString().getBytes(StandardCharsets.UTF_8);
                }
                return gzip(GZEncodeUtils.aEn3(statusReply().toString()));
            }
            decoded = tryDecrypt(text);
            if (decoded != null) {
                req.family = "encrypted";
                req.decodedBody = decoded;
                return Convert.encrypt(envelope(userFor(req)).toString()).getBytes(StandardCharsets.UTF_8);
            }
            if (req.body.length > 0 && !isText(req.body)) {
                req.family = "protobuf";
                NetProtobuf.Response.Builder response = NetProtobuf.Response.newBuilder().setCode(failureCode);
                if (failureCode == 0) response.setData(protobufData);
                else response.setMsg("error " + failureCode);
                return response.build().toByteArray();
            }
            req.family = "json";
            req.decodedBody = text;
            return gzip(envelope(userFor(req)).toString());
        } catch (Exception e) {
            return gzip(envelope(null).toString());
        }
    }

    private static JSONObject unwrap(JSONObject body) {
        JSONObject params = body.optJSONObject(PARAMS);
        return params != null ? params : body;
    }

    private JSONObject envelope(Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put(MSG, failureCode == 0 ? "ok" : "error " + failureCode);
            json.put(CODE, failureCode);
            if (failureCode == 0 && data != null) json.put(DATA, data);
        } catch (Exception ignored) {
        }
        return json;
    }

    private JSONObject statusReply() throws Exception {
        JSONObject status = new JSONObject();
        status.put(MSG, failureCode == 0 ? "ok" : "error " + failureCode);
        status.put(STATUS_ERRCODE, failureCode);
        status.put(STATUS_CODE, failureCode == 0 ? 1 : 0);
        status.put(STATUS_ERROR, failureCode);
        JSONObject json = new JSONObject();
        json.put(STATUS, status);
        return json;
    }

    /** The user of the request's device (from its device-info header), registered on first sight. */
    private JSONObject userFor(Received req) throws Exception {
        String deviceId = "";
        for (String value : req.headers.values()) {
            if (value.startsWith("{")) {
                deviceId = Convert.sign(new JSONObject(value)).substring(0, 16);
                break;
            }
        }
        final String id = deviceId;
        return users.computeIfAbsent(id, k -> {
            JSONObject user = new JSONObject();
            try {
                long now = System.currentTimeMillis();
                user.put("userId", "u" + (users.size() + 1));
                user.put("deviceId", id);
                user.put("ctime", now);
                user.put("activeTime", now);
                user.put("currentTimeStamp", now);
                user.put("bindWeixinFlag", false);
                user.put("bindAliFlag", false);
            } catch (Exception ignored) {
            }
            return user;
        });
    }

    /** The purchase service: products, new orders (unpaid), order status and order lists. */
    private Object purchase(String op, JSONObject body) throws Exception {
        switch (op) {
            case "products": {
                JSONArray products = new JSONArray();
                products.put(new JSONObject().put("productId", "vip_month").put("productName", "VIP month").put("price", 1800));
                products.put(new JSONObject().put("productId", "vip_year").put("productName", "VIP year").put("price", 12800));
                return new JSONObject().put("products", products);
            }
            case "order": {
                Order order = new Order(body.optString("userId"), body.optString("productId"), body.optInt("payType"));
                orders.put(order.orderId, order);
                String payload = order.payType == 1
                        ? new JSONObject().put("appid", "wx-stand-in").put("partnerId", "p1").put("prepayId", order.orderId)
                        .put("replacePackage", "Sign=WXPay").put("nonceStr", order.orderId.substring(0, 8))
                        .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("sign", Convert.sign(new JSONObject().put("o", order.orderId))).toString()
                        : "order_id=" + order.orderId + "&product=" + order.productId;
                // the pay info goes out Convert-encrypted, as PurchaseCallback decrypts it
                return new JSONObject().put("orderId", order.orderId).put("payInfo", Convert.encrypt(payload)).put("expireTime", order.expireTime);
            }
            case "status": {
                Order order = orders.get(body.optString("orderId"));
                return new JSONObject().put("orderId", body.optString("orderId"))
                        .put("status", order == null ? 3 : order.status);
            }
            case "orders": {
                JSONArray list = new JSONArray();
                for (Order order : orders.values()) {
                    if (order.userId.equals(body.optString("userId"))) {
                        list.put(new JSONObject().put("orderId", order.orderId).put("productId", order.productId).put("status", order.status));
                    }
                }
                return new JSONObject().put("orders", list);
            }
            default:
                return new JSONObject();
        }
    }

    private static String tryDecode(String text) {
        try {
            String json = GZEncodeUtils.aDe3(text);
            new JSONObject(json);
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    private static String tryDecrypt(String text) {
        try {
            String json = Convert.decrypt(text);
            new JSONObject(json);
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isText(byte[] body) {
        for (byte b : body) {
            if (b < 0x09 || (b > 0x0d && b < 0x20)) return false;
        }
        return true;
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
