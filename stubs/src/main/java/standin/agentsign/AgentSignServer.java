package standin.agentsign;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import standin.channel.Ids;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the outside merchant-signing service agent-sign (the server side of 009's Feign
 * interfaces). It serves only the calls the program makes: the six Alipay calls of
 * SignAliMerchantOutNetApplication under /ali-outnet-application, which 006's AliyunInterfaceImpl
 * sends as AliOutRequest JSON (ISV credentials plus one Alipay SDK request). Instead of calling the
 * Alipay gateway it answers as the gateway would, from the request: an uploaded image gets an id
 * derived from its content, an opened shop gets an apply id and shop id derived from its store id
 * and the merchant's app_auth_token, and the later state, shop list and shop detail queries report
 * the shops that were opened. Everything is kept in memory for the life of the process.
 * <p>The same server stands in for the other outside services the program calls (hosts from settings):
 * <ul>
 * <li>Aliyun OSS (aliyun.oss.endpoint = http://127.0.0.1:18081/oss): the OSS SDK's path-style calls
 * PUT/GET/DELETE /oss/{bucket}/{key}; PUT keeps the bytes, GET (public read, as paas.oss.access.path
 * links do) gives them back.</li>
 * <li>OCR (ai.ocr.url): POST /ocr {image: data URL, imgType}; the picture's text is its content, read as
 * JSON of the recognised fields (a picture with no such text is not recognised).</li>
 * <li>Invoice service (invoice.api.domain): POST /api/invoice-apply/apply keeps a merchant's application
 * (by merchantNum), POST /api/invoice-apply/info?merchantNum= gives it back.</li>
 * <li>Cloud printer (cloud.printer.url): POST /printer/addDevice (form memberCode, deviceNo) accepts a device that names both.</li>
 * <li>WeChat mini-program proxy (applet.proxy.host): POST /applet/submit-audit/orderonline,
 * /applet/query-audit-result, /applet/release with the signed body "{base64 JSON}.{hex HMAC}" (the
 * JSON is read, the HMAC not checked); an audit id is given per submission, a submitted audit passes,
 * the first release of it answers 0, later ones 85052 (already released), none submitted 85019.</li>
 * <li>After-payment advertising site (advertising.api.domain): GET /advertising answers 200 with the key asked for.</li>
 * <li>App push service (getui.push.url): POST /getui/push is accepted when it names client ids and carries a
 * notification.</li>
 * <li>Xingye bank direct gateway (pufa.gateway.url): POST /sppay-interface-war/gateway, a signed merchant submission;
 * a new merchant gets a merchant number derived from partner and merchant, one sent with its number must be known.</li>
 * <li>WeChat Pay sub-merchant application (wx.submchmanage.add.url): XML; a micro_mch_id from mch_id and merchant_remark, or the missing field.</li>
 * <li>File host of the uploads (upload.access.url, aliyun.oss.outer-domain, fastdfs.access.path): GET /upload/{key} and
 * /fastdfs/{key} read the file that the upload stand-ins keep on this machine (UploadFileService under upload.store.dir,
 * FastdfsUtils under the folder of fastdfs.fdfs.tracker.path; both from the program's application.properties). A key is
 * looked up in both folders, as the program joins either host to a key of either store (the QR batch zip is kept by
 * UploadFileService and linked under the FastDFS host).</li>
 * </ul>
 * Run: java -cp target/classes:$(cat target/classpath.txt) standin.agentsign.AgentSignServer [port]
 */
public class AgentSignServer {

    private static final String BASE = "/ali-outnet-application";
    private static final String OSS = "/oss/";
    private static final Pattern FILES = Pattern.compile("/(upload|fastdfs)/+(.+)");
    private static final Pattern SIGNED = Pattern.compile("([A-Za-z0-9+/=]+)\\.[0-9a-f]{64}");
    private static final Pattern XML_FIELD = Pattern.compile("<(\\w+)>([^<]*)</\\1>");
    private static final String[] WX_REQUIRED = {"appid", "mch_id", "merchant_name", "merchant_shortname", "recipient_name", "recipient_idcardno",
            "recipient_wechatid", "business", "merchant_remark", "merchant_gbaddress", "merchant_detailaddress", "sign"};

    /** Opened shops by apply id. */
    private final Map<String, JSONObject> shops = new ConcurrentHashMap<>();
    /** Uploaded images by image id (size in bytes). */
    private final Map<String, Integer> images = new ConcurrentHashMap<>();
    /** OSS objects by "bucket/key". */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Invoice applications by merchant number. */
    private final Map<String, JSONObject> invoices = new ConcurrentHashMap<>();
    /** Mini-program audits: audit id to appid; the released audit ids. */
    private final Map<String, String> audits = new ConcurrentHashMap<>();
    private final Set<String> released = ConcurrentHashMap.newKeySet();
    /** Xingye direct merchants: merchant number to the last submission. */
    private final Map<String, JSONObject> xingyeMerchants = new ConcurrentHashMap<>();
    /** The folders of the upload stand-ins' files. */
    private final List<Path> stores = uploadStores();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("agent-sign.port", 18081);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AgentSignServer standIn = new AgentSignServer();
        server.createContext("/", standIn::handle);
        server.createContext("/geocoder/v2/", new standin.map.GeocoderHandler());
        server.start();
        System.out.println("agent-sign stand-in listening on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith(OSS)) {
            oss(ex, path.substring(OSS.length()));
            return;
        }
        if ("/secapi/mch/submchmanage".equals(path)) {
            wxSubMerchant(ex);
            return;
        }
        Matcher file = FILES.matcher(path);
        if ("GET".equals(ex.getRequestMethod()) && file.matches()) {
            uploadedFile(ex, file.group(2));
            return;
        }
        JSONObject answer;
        int status = 200;
        try {
            JSONObject params = form(ex.getRequestURI().getRawQuery());
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/advertising")) {
                answer = new JSONObject(true);
                answer.put("page", path);
                answer.put("key", params.getString("key"));
            } else if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                answer = error("method " + ex.getRequestMethod() + " not allowed");
            } else {
                params.putAll(body(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
                answer = dispatch(path, params);
                if (answer == null) {
                    status = 404;
                    answer = error("no such end point " + path);
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = error(e.toString());
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(ex, status, out);
    }

    /** Answers with the status and the bytes (no body when there are none). */
    private static void send(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    JSONObject dispatch(String path, JSONObject body) {
        switch (path) {
            case BASE + "/ali-upload-image":
                return uploadImage(body.getJSONObject("alipayOfflineMaterialImageUploadRequest"));
            case BASE + "/ali-open-shop":
                return openShop(body.getJSONObject("alipayOfflineMarketShopCreateRequest"));
            case BASE + "/ali-open-state-active":
                return applyState(body.getJSONObject("alipayOfflineMarketApplyorderBatchqueryRequest"));
            case BASE + "/ali-auth-token-state":
                return tokenState(body.getJSONObject("alipayOpenAuthTokenAppQueryRequest"), body.getString("appId"));
            case BASE + "/ali-getshop-id":
                return shopIds(body.getJSONObject("alipayOfflineMarketShopBatchqueryRequest"));
            case BASE + "/ali-getshop-pass":
                return shopDetail(body.getJSONObject("alipayOfflineMarketShopQuerydetailRequest"));
            case "/ocr":
                return ocr(body.getString("image"));
            case "/api/invoice-apply/apply":
                invoices.put(required(body, "merchantNum"), body);
                return invoiceInfo(body.getString("merchantNum"));
            case "/api/invoice-apply/info":
                return invoiceInfo(body.getString("merchantNum"));
            case "/printer/addDevice":
                required(body, "deviceNo");
                required(body, "memberCode");
                return body;
            case "/applet/submit-audit/orderonline":
                return submitAudit(body);
            case "/applet/query-audit-result":
                return body.getString("authorizer_appid") != null && body.getString("authorizer_appid").equals(audits.get(body.getString("auditId")))
                        ? answer(true, 0) : answer(false, "no audit " + body.getString("auditId") + " of this applet");
            case "/applet/release":
                return release(required(body, "authorizer_appid"));
            case "/sppay-interface-war/gateway":
                return xingyeMerchant(body);
            case "/getui/push":
                return push(body);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- Alipay calls

    private JSONObject uploadImage(JSONObject req) {
        if (req == null) {
            return gatewayError("40001", "isv.missing-request", "missing image upload request");
        }
        JSONObject item = req.getJSONObject("imageContent");
        String content = item == null ? null : item.getString("content");
        if (content == null || content.isEmpty()) {
            return gatewayError("40001", "isv.missing-image-content", "image_content is required");
        }
        byte[] bytes = Base64.getDecoder().decode(content);
        String imageId = Ids.hex(bytes, 32);
        images.put(imageId, bytes.length);
        JSONObject r = success();
        r.put("imageId", imageId);
        return withBody(r, "alipay_offline_material_image_upload_response");
    }

    private JSONObject openShop(JSONObject req) {
        String token = token(req);
        JSONObject biz = biz(req);
        if (token == null) {
            return gatewayError("40001", "isv.missing-app-auth-token", "app_auth_token is required");
        }
        String storeId = first(biz, "store_id", "storeId");
        String mainShopName = first(biz, "main_shop_name", "mainShopName");
        if (storeId == null || mainShopName == null) {
            return withBody(gatewayError("40004", "INVALID_PARAMETER", "store_id and main_shop_name are required"),
                    "alipay_offline_market_shop_create_response");
        }
        String applyId = "2" + Ids.digits("apply:" + token + ":" + storeId, 19);
        JSONObject shop = new JSONObject();
        shop.put("applyId", applyId);
        shop.put("shopId", "2" + Ids.digits("shop:" + token + ":" + storeId, 15));
        shop.put("token", token);
        shop.put("storeId", storeId);
        shop.put("mainShopName", mainShopName);
        shop.put("branchShopName", first(biz, "branch_shop_name", "branchShopName"));
        shop.put("address", first(biz, "address"));
        shop.put("categoryId", first(biz, "category_id", "categoryId"));
        shops.put(applyId, shop);
        JSONObject r = success();
        r.put("applyId", applyId);
        r.put("auditStatus", "AUDITING");
        return withBody(r, "alipay_offline_market_shop_create_response");
    }

    private JSONObject applyState(JSONObject req) {
        JSONObject biz = biz(req);
        JSONArray ids = biz == null ? null : biz.getJSONArray(biz.containsKey("apply_ids") ? "apply_ids" : "applyIds");
        if (ids == null || ids.isEmpty()) {
            return withBody(gatewayError("40004", "INVALID_PARAMETER", "apply_ids is required"),
                    "alipay_offline_market_applyorder_batchquery_response");
        }
        JSONArray infos = new JSONArray();
        for (Object id : ids) {
            JSONObject shop = shops.get(String.valueOf(id));
            JSONObject info = new JSONObject();
            info.put("applyId", String.valueOf(id));
            info.put("bizType", "SHOP");
            if (shop == null) {
                info.put("status", "FAIL");
                info.put("resultCode", "APPLY_NOT_EXIST");
                info.put("resultDesc", "no shop application " + id);
            } else {
                info.put("status", "SUCCESS");
                info.put("bizId", shop.getString("shopId"));
                info.put("requestId", shop.getString("storeId"));
                info.put("resultCode", "SUCCESS");
            }
            infos.add(info);
        }
        JSONObject r = success();
        r.put("bizOrderInfos", infos);
        r.put("currentPageNo", 1);
        r.put("pageSize", infos.size());
        r.put("totalItems", infos.size());
        r.put("totalPageNo", 1);
        return withBody(r, "alipay_offline_market_applyorder_batchquery_response");
    }

    private JSONObject tokenState(JSONObject req, String appId) {
        JSONObject biz = biz(req);
        String token = first(biz, "app_auth_token", "appAuthToken");
        if (token == null) {
            return withBody(gatewayError("40004", "INVALID_PARAMETER", "app_auth_token is required"),
                    "alipay_open_auth_token_app_query_response");
        }
        JSONObject r = success();
        r.put("status", token.trim().isEmpty() ? "invalid" : "valid");
        r.put("userId", "2088" + Ids.digits("user:" + token, 12));
        r.put("authAppId", appId);
        r.put("expiresIn", 31536000L);
        return withBody(r, "alipay_open_auth_token_app_query_response");
    }

    private JSONObject shopIds(JSONObject req) {
        String token = token(req);
        if (token == null) {
            return gatewayError("40001", "isv.missing-app-auth-token", "app_auth_token is required");
        }
        List<String> ids = new ArrayList<>();
        for (JSONObject shop : shops.values()) {
            if (token.equals(shop.getString("token"))) {
                ids.add(shop.getString("shopId"));
            }
        }
        JSONObject r = success();
        r.put("shopIds", ids);
        r.put("currentPageno", "1");
        r.put("totalPageno", "1");
        return withBody(r, "alipay_offline_market_shop_batchquery_response");
    }

    private JSONObject shopDetail(JSONObject req) {
        String token = token(req);
        String shopId = first(biz(req), "shop_id", "shopId");
        for (JSONObject shop : shops.values()) {
            if (shop.getString("shopId").equals(shopId) && (token == null || token.equals(shop.getString("token")))) {
                JSONObject r = success();
                r.put("shopId", shopId);
                r.put("auditStatus", "AUDIT_SUCCESS");
                r.put("storeId", shop.getString("storeId"));
                r.put("mainShopName", shop.getString("mainShopName"));
                r.put("branchShopName", shop.getString("branchShopName"));
                r.put("address", shop.getString("address"));
                r.put("categoryId", shop.getString("categoryId"));
                return withBody(r, "alipay_offline_market_shop_querydetail_response");
            }
        }
        JSONObject r = gatewayError("40004", "SHOP_NOT_EXIST", "no shop " + shopId + " for this authorisation");
        r.put("auditStatus", "AUDIT_FAILED");
        return withBody(r, "alipay_offline_market_shop_querydetail_response");
    }

    // ---------------------------------------------------------------- other outside services

    /** OSS: PUT keeps the object, GET gives it back, DELETE drops it; PUT and DELETE must be signed. */
    private void oss(HttpExchange ex, String object) throws IOException {
        String method = ex.getRequestMethod();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        byte[] out = new byte[0];
        int status = 200;
        if (!"GET".equals(method) && (auth == null || !auth.startsWith("OSS "))) {
            status = 403;
            out = ossError("AccessDenied", "the request is not signed");
        } else if ("PUT".equals(method)) {
            byte[] bytes = read(ex.getRequestBody());
            objects.put(object, bytes);
            ex.getResponseHeaders().set("ETag", "\"" + Ids.hex(bytes, 32).toUpperCase() + "\"");
        } else if ("DELETE".equals(method)) {
            objects.remove(object);
            status = 204;
        } else if ("GET".equals(method) && objects.containsKey(object)) {
            out = objects.get(object);
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            status = 404;
            out = ossError("NoSuchKey", "The specified key does not exist.");
        }
        send(ex, status, out);
    }

    /** WeChat Pay sub-merchant application: its XML fields (unescaped) must all be set; the answer is XML as the gateway's. */
    private static void wxSubMerchant(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        Matcher m = XML_FIELD.matcher(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
        while (m.find()) {
            f.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        }
        String result = null;
        for (String name : WX_REQUIRED) {
            if (Ids.blank(f.get(name)) || "null".equals(f.get(name))) {
                result = "<result_code>FAIL</result_code><err_code>PARAM_ERROR</err_code><err_code_des>" + name + " is required</err_code_des>";
                break;
            }
        }
        if (result == null) {
            result = "<result_code>SUCCESS</result_code><micro_mch_id>19" + Ids.digits("micro:" + f.get("mch_id") + ":" + f.get("merchant_remark"), 8) + "</micro_mch_id>";
        }
        ex.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
        send(ex, 200, ("<xml><return_code>SUCCESS</return_code><return_msg>OK</return_msg>" + result + "</xml>").getBytes(StandardCharsets.UTF_8));
    }

    /** An uploaded file read back by its key; 404 when no store holds it. */
    private void uploadedFile(HttpExchange ex, String key) throws IOException {
        byte[] out = "no such file".getBytes(StandardCharsets.UTF_8);
        int status = 404;
        for (Path root : stores) {
            Path file = root.resolve(key).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                out = Files.readAllBytes(file);
                status = 200;
                String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                break;
            }
        }
        send(ex, status, out);
    }

    /** The folders where UploadFileService and FastdfsUtils keep files, with the same defaults as theirs. */
    private static List<Path> uploadStores() {
        Properties settings = new Properties();
        try (InputStream in = AgentSignServer.class.getResourceAsStream("/application.properties")) {
            if (in != null) {
                settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String tracker = settings.getProperty("fastdfs.fdfs.tracker.path", "");
        List<Path> stores = new ArrayList<>();
        stores.add(Paths.get(settings.getProperty("upload.store.dir", "/tmp/agent-upload")).toAbsolutePath().normalize());
        stores.add(Paths.get(tracker.isEmpty() || tracker.contains(":") ? "/tmp/agent-fastdfs" : tracker).toAbsolutePath().normalize());
        return stores;
    }

    private static byte[] ossError(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + Ids.hex(message.getBytes(StandardCharsets.UTF_8), 24) + "</RequestId></Error>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** OCR of a data-URL picture: the text it carries, a JSON object of field names and values, is what is read. */
    private static JSONObject ocr(String image) {
        if (image == null || image.indexOf(',') < 0) {
            throw new IllegalArgumentException("image must be a data URL");
        }
        String text = new String(Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1)), StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{") || !text.endsWith("}")) {
            return answer(false, "no text recognised in the picture");
        }
        return answer(true, JSON.parseObject(text));
    }

    private JSONObject invoiceInfo(String merchantNum) {
        JSONObject applied = merchantNum == null ? null : invoices.get(merchantNum);
        return applied == null ? answer(false, "no invoice application of merchant " + merchantNum) : answer(true, applied);
    }

    private JSONObject submitAudit(JSONObject vo) {
        String appid = required(vo, "authorizer_appid");
        required(vo, "authorizer_refresh_token");
        String auditId = Ids.digits("audit:" + appid + ":" + vo.getString("appletProductId") + ":" + audits.size(), 9);
        audits.put(auditId, appid);
        return answer(true, auditId);
    }

    private JSONObject release(String appid) {
        int code = 85019;
        for (Map.Entry<String, String> audit : audits.entrySet()) {
            if (audit.getValue().equals(appid)) {
                code = released.add(audit.getKey()) ? 0 : 85052;
                if (code == 0) {
                    break;
                }
            }
        }
        return answer(true, code);
    }

    private JSONObject xingyeMerchant(JSONObject body) {
        JSONObject merchant = body.getJSONObject("merchant");
        String mchId = merchant == null ? null : merchant.getString("mchId");
        JSONObject r = new JSONObject(true);
        r.put("status", "FAIL");
        if (Ids.blank(body.getString("partner")) || Ids.blank(body.getString("sign")) || merchant == null || merchant.get("merchantId") == null) {
            r.put("message", "partner, sign and merchant are required");
        } else if (!Ids.blank(mchId) && !xingyeMerchants.containsKey(mchId)) {
            r.put("message", "no merchant " + mchId + " at the gateway");
        } else {
            mchId = Ids.blank(mchId) ? "755" + Ids.digits("xingye:" + body.getString("partner") + ":" + merchant.getString("merchantId"), 9) : mchId;
            xingyeMerchants.put(mchId, body);
            r.put("status", "SUCCESS");
            r.put("mch_id", mchId);
        }
        return r;
    }

    /** {success, data} as these services answer; a failure carries its message instead of data. */
    private static JSONObject answer(boolean success, Object dataOrMessage) {
        JSONObject r = new JSONObject(true);
        r.put("success", success);
        r.put(success ? "data" : "msg", dataOrMessage);
        return r;
    }

    /** An app push: accepted with a task id when it names its client ids and carries a notification. */
    private JSONObject push(JSONObject body) {
        JSONObject audience = body.getJSONObject("audience");
        JSONArray cids = audience == null ? null : audience.getJSONArray("cid");
        if (cids == null || cids.isEmpty() || body.getJSONObject("notification") == null) {
            throw new IllegalArgumentException("audience.cid and notification are required");
        }
        JSONObject r = new JSONObject();
        r.put("code", 0);
        r.put("msg", "success");
        r.put("data", new JSONObject().fluentPut("taskid", "task-" + required(body, "request_id")));
        return r;
    }

    // ---------------------------------------------------------------- helpers

    private static String required(JSONObject o, String key) {
        String v = o.getString(key);
        if (Ids.blank(v)) {
            throw new IllegalArgumentException(key + " is required");
        }
        return v;
    }

    /** A request body: JSON, the applet proxy's signed JSON, or a form. */
    private static JSONObject body(String text) {
        String t = text.trim();
        Matcher signed = SIGNED.matcher(t);
        if (signed.matches()) {
            t = new String(Base64.getDecoder().decode(signed.group(1)), StandardCharsets.UTF_8);
        }
        return t.startsWith("{") ? JSON.parseObject(t) : form(t);
    }

    private static JSONObject form(String text) {
        JSONObject o = new JSONObject(true);
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                try {
                    o.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return o;
    }

    private static String token(JSONObject req) {
        JSONObject text = req == null ? null : req.getJSONObject("textParams");
        String t = text == null ? null : text.getString("app_auth_token");
        return t == null || t.trim().isEmpty() ? null : t;
    }

    private static JSONObject biz(JSONObject req) {
        if (req == null) {
            return null;
        }
        String biz = req.getString("bizContent");
        if (biz == null && req.getJSONObject("textParams") != null) {
            biz = req.getJSONObject("textParams").getString("biz_content");
        }
        return biz == null ? null : JSON.parseObject(biz);
    }

    private static String first(JSONObject o, String... keys) {
        if (o == null) {
            return null;
        }
        for (String k : keys) {
            if (o.get(k) != null) {
                return o.getString(k);
            }
        }
        return null;
    }

    private static JSONObject success() {
        JSONObject r = new JSONObject(true);
        r.put("code", "10000");
        r.put("msg", "Success");
        return r;
    }

    private static JSONObject gatewayError(String code, String subCode, String subMsg) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("msg", "40001".equals(code) ? "Missing Required Arguments" : "Business Failed");
        r.put("subCode", subCode);
        r.put("subMsg", subMsg);
        return r;
    }

    /** The gateway's own reply text, as the SDK keeps it in the response body. */
    private static JSONObject withBody(JSONObject r, String name) {
        JSONObject gateway = new JSONObject(true);
        gateway.put(name, new JSONObject(r));
        r.put("body", gateway.toJSONString());
        return r;
    }

    private static JSONObject error(String message) {
        JSONObject r = new JSONObject(true);
        r.put("error", message);
        return r;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
