package standin.channel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.aliauth.request.AliAuthMerchantRequest;
import com.brivitra.polypay.aliauth.response.AliAuthMerchantResponse;
import com.brivitra.polypay.dto.mybank.WechatChannelDTO;
import com.brivitra.polypay.lakala.request.LakalaMerchantRequest;
import com.brivitra.polypay.lakala.request.UploadRequest;
import com.brivitra.polypay.lakala.response.LakalaMerchantResponse;
import com.brivitra.polypay.lakala.response.UploadResponse;
import com.brivitra.polypay.lakalapolypay.request.LklQueryBankInfoRequest;
import com.brivitra.polypay.lakalapolypay.request.LklRefreshMerchantRequest;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoDTO;
import com.brivitra.polypay.lakalapolypay.response.LklPolyMerchantResponse;
import com.brivitra.polypay.lakalapolypay.response.LklQueryBankInfoResponse;
import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;
import com.brivitra.polypay.lbf.request.LBFMerchantRequest;
import com.brivitra.polypay.lbf.response.LBFMerchantResponse;
import com.brivitra.polypay.mybank.request.MyBankMerchantApplyRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantApplyWithAccountRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantFreezeRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantResultQueryRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantUnfreezeRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantUpdateRequest;
import com.brivitra.polypay.mybank.request.MyBankUploadAttachmentRequest;
import com.brivitra.polypay.mybank.request.MybankSendSmsCodeRequest;
import com.brivitra.polypay.mybank.response.MyBankMerchantApplyResponse;
import com.brivitra.polypay.mybank.response.MyBankMerchantApplyWithAccountResponse;
import com.brivitra.polypay.mybank.response.MyBankMerchantResultQueryResponse;
import com.brivitra.polypay.mybank.response.MyBankUploadAttachmentResponse;
import com.brivitra.polypay.mybank.response.MybankSendSmsCodeResponse;
import com.brivitra.polypay.xingye.request.PolyMerchantPayAddRequest;
import com.brivitra.polypay.xingye.request.PolyXingyeBillRateRequest;
import com.brivitra.polypay.xingye.response.MchPayConf;
import com.brivitra.polypay.xingye.response.MerchantPayAddResponse;
import com.brivitra.polypay.xingye.response.XingyeBillRateResponse;
import com.brivitra.polytax.request.InvoiceApplyRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The aggregated payment platform as the poly pay SDK stand-ins see it: one in-memory platform
 * per JVM that answers every request from what it was sent and keeps the merchants (keyed by the
 * outer merchant number, the program's flag id) so that later queries see earlier submissions.
 * Channel merchant numbers, ISV ids and the like are derived from the submitted data; an audit is
 * decided from the submitted data (a merchant with no attachments is refused) and reported by the
 * next query; a Lakala direct decision is posted to the application's notify URL instead.
 */
public final class PolyPayChannel {

    static final String OK = "T";
    static final String FAIL = "F";

    /** MyBank merchants by flag id. */
    private static final Map<String, MyBank> MYBANK = new ConcurrentHashMap<>();
    /** MyBank attachments uploaded per flag id (type to path). */
    private static final Map<String, Map<String, String>> MYBANK_FILES = new ConcurrentHashMap<>();
    /** Lakala poly merchants by flag id. */
    private static final Map<String, JSONObject> LKL_POLY = new ConcurrentHashMap<>();
    /** Bank branches the platform has been asked about, by opening bank number. */
    private static final Map<String, LklBankInfoDTO> BANKS = new ConcurrentHashMap<>();
    /** Lakala direct applications, LBF and Alipay pre-auth merchants, tax applications. */
    private static final Map<String, LakalaMerchantRequest> LAKALA = new ConcurrentHashMap<>();
    private static final Map<String, LBFMerchantRequest> LBF = new ConcurrentHashMap<>();
    private static final Map<String, AliAuthMerchantRequest> ALI_AUTH = new ConcurrentHashMap<>();
    private static final Map<String, InvoiceApplyRequest> TAX = new ConcurrentHashMap<>();
    /** Xingye pay configurations by merchant id and api code. */
    private static final Map<String, MchPayConf> XINGYE = new ConcurrentHashMap<>();

    private static final class MyBank {
        String flagId;
        String merchantNum;
        String appId;
        Object application;
        boolean frozen;
    }

    private PolyPayChannel() {
    }

    /** Answers one SDK request; the customer key only has to be present, as the SDK signs with it. */
    @SuppressWarnings("unchecked")
    public static <T extends GenerateResponse> T answer(PolyRequest<T> request, String customerKey) {
        if (request == null) {
            return null;
        }
        GenerateResponse r;
        if (Ids.blank(customerKey)) {
            r = fail(new GenerateResponse(), "SIGN_KEY_MISSING", "customer key is empty, request cannot be signed");
        } else if (request instanceof MyBankMerchantApplyRequest) {
            r = myBankApply((MyBankMerchantApplyRequest) request);
        } else if (request instanceof MyBankMerchantApplyWithAccountRequest) {
            r = myBankApplyWithAccount((MyBankMerchantApplyWithAccountRequest) request);
        } else if (request instanceof MyBankMerchantUpdateRequest) {
            r = myBankUpdate((MyBankMerchantUpdateRequest) request);
        } else if (request instanceof MyBankUploadAttachmentRequest) {
            r = myBankUpload((MyBankUploadAttachmentRequest) request);
        } else if (request instanceof MyBankMerchantResultQueryRequest) {
            r = myBankQuery((MyBankMerchantResultQueryRequest) request);
        } else if (request instanceof MyBankMerchantFreezeRequest) {
            r = myBankFreeze(((MyBankMerchantFreezeRequest) request).getMerchantNum(), true);
        } else if (request instanceof MyBankMerchantUnfreezeRequest) {
            r = myBankFreeze(((MyBankMerchantUnfreezeRequest) request).getMerchantNum(), false);
        } else if (request instanceof MybankSendSmsCodeRequest) {
            r = myBankSms((MybankSendSmsCodeRequest) request);
        } else if (request instanceof LklRefreshMerchantRequest) {
            r = lklRefresh((LklRefreshMerchantRequest) request);
        } else if (request instanceof LklQueryBankInfoRequest) {
            r = lklBanks((LklQueryBankInfoRequest) request);
        } else if (request instanceof LBFMerchantRequest) {
            r = lbf((LBFMerchantRequest) request);
        } else if (request instanceof AliAuthMerchantRequest) {
            r = aliAuth((AliAuthMerchantRequest) request);
        } else if (request instanceof LakalaMerchantRequest) {
            r = lakala((LakalaMerchantRequest) request);
        } else if (request instanceof UploadRequest) {
            r = lakalaUpload((UploadRequest) request);
        } else if (request instanceof PolyMerchantPayAddRequest) {
            r = xingyePayAdd((PolyMerchantPayAddRequest) request);
        } else if (request instanceof PolyXingyeBillRateRequest) {
            r = xingyeBillRate((PolyXingyeBillRateRequest) request);
        } else if (request instanceof InvoiceApplyRequest) {
            r = invoice((InvoiceApplyRequest) request);
        } else {
            r = fail(new GenerateResponse(), "UNSUPPORTED", "unsupported request " + request.getClass().getSimpleName());
        }
        return (T) r;
    }

    static <R extends GenerateResponse> R ok(R r) {
        r.setIsSuccess(OK);
        return r;
    }

    static <R extends GenerateResponse> R fail(R r, String code, String msg) {
        r.setIsSuccess(FAIL);
        r.setErrorCode(code);
        r.setErrorMsg(msg);
        return r;
    }

    private static String missing(Map<String, Object> required) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, Object> e : required.entrySet()) {
            Object v = e.getValue();
            if (v == null || (v instanceof String && Ids.blank((String) v))
                    || (v instanceof List && ((List<?>) v).isEmpty())) {
                names.add(e.getKey());
            }
        }
        return names.isEmpty() ? null : "missing " + String.join(", ", names);
    }

    private static Map<String, Object> req(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Long isvId(String appId) {
        return Long.valueOf(Ids.digits("isv:" + appId, 8));
    }

    private static String isvName(String appId) {
        return "ISV " + appId;
    }

    // ---------------------------------------------------------------- MyBank

    private static GenerateResponse myBankApply(MyBankMerchantApplyRequest q) {
        MyBankMerchantApplyResponse r = new MyBankMerchantApplyResponse();
        String miss = missing(req("flagId", q.getFlagId(), "merchantName", q.getMerchantName(), "bankCardNo",
                q.getBankCardNo(), "bankCertName", q.getBankCertName(), "fees", q.getFees()));
        if (miss != null) {
            return fail(r, "INVALID_PARAMETER", miss);
        }
        MyBank m = registerMyBank(q.getFlagId(), q.getAppId(), q);
        r.setMerchantNum(m.merchantNum);
        r.setIsvId(isvId(q.getAppId()));
        r.setIsvName(isvName(q.getAppId()));
        return ok(r);
    }

    private static GenerateResponse myBankApplyWithAccount(MyBankMerchantApplyWithAccountRequest q) {
        MyBankMerchantApplyWithAccountResponse r = new MyBankMerchantApplyWithAccountResponse();
        String miss = missing(req("flagId", q.getFlagId(), "merchantName", q.getMerchantName(), "fees", q.getFees()));
        if (miss != null) {
            return fail(r, "INVALID_PARAMETER", miss);
        }
        MyBank m = registerMyBank(q.getFlagId(), q.getAppId(), q);
        r.setMerchantNum(m.merchantNum);
        r.setIsvId(isvId(q.getAppId()));
        r.setIsvName(isvName(q.getAppId()));
        return ok(r);
    }

    private static MyBank registerMyBank(String flagId, String appId, Object application) {
        MyBank m = MYBANK.computeIfAbsent(flagId, k -> new MyBank());
        m.flagId = flagId;
        m.appId = appId;
        m.merchantNum = "226" + Ids.digits("mybank:" + flagId, 13);
        m.application = application;
        return m;
    }

    private static MyBank myBankByNum(String merchantNum) {
        if (merchantNum == null) {
            return null;
        }
        for (MyBank m : MYBANK.values()) {
            if (merchantNum.equals(m.merchantNum)) {
                return m;
            }
        }
        return null;
    }

    private static GenerateResponse myBankUpdate(MyBankMerchantUpdateRequest q) {
        MyBank m = myBankByNum(q.getMerchantNum());
        if (m == null) {
            return fail(new GenerateResponse(), "MERCHANT_NOT_EXIST", "merchant " + q.getMerchantNum() + " not found");
        }
        m.application = q;
        return ok(new GenerateResponse());
    }

    private static GenerateResponse myBankUpload(MyBankUploadAttachmentRequest q) {
        MyBankUploadAttachmentResponse r = new MyBankUploadAttachmentResponse();
        String miss = missing(req("flagId", q.getFlagId(), "attachmentType", q.getAttachmentType(),
                "attachmentPath", q.getAttachmentPath()));
        if (miss != null) {
            return fail(r, "INVALID_PARAMETER", miss);
        }
        MYBANK_FILES.computeIfAbsent(q.getFlagId(), k -> new ConcurrentHashMap<>())
                .put(q.getAttachmentType(), q.getAttachmentPath());
        r.setPhotoUrl(q.getAttachmentPath());
        return ok(r);
    }

    private static GenerateResponse myBankQuery(MyBankMerchantResultQueryRequest q) {
        MyBankMerchantResultQueryResponse r = new MyBankMerchantResultQueryResponse();
        MyBank m = myBankByNum(q.getMerchantNum());
        if (m == null) {
            return fail(r, "MERCHANT_NOT_EXIST", "merchant " + q.getMerchantNum() + " not found");
        }
        r.setFlagId(m.flagId);
        r.setMerchantNum(m.merchantNum);
        Map<String, String> files = MYBANK_FILES.get(m.flagId);
        WechatChannelDTO wx = new WechatChannelDTO();
        wx.setChannelId(Ids.digits("wxchannel:" + m.flagId, 9));
        if (files == null || files.isEmpty()) {
            r.setApplyStatus(2);
            r.setFailReason("no merchant photos were uploaded");
            wx.setStatus("2");
            wx.setFailReason("merchant application refused");
        } else {
            r.setApplyStatus(1);
            r.setAccountNo(Ids.digits("account:" + m.flagId, 16));
            r.setSmid("2088" + Ids.digits("smid:" + m.flagId, 12));
            r.setMybankMerchantNum(m.merchantNum);
            wx.setStatus("1");
            wx.setWechatMerchId(Ids.digits("wxmch:" + m.flagId, 10));
        }
        List<WechatChannelDTO> list = new ArrayList<>();
        list.add(wx);
        r.setWechatChannelList(list);
        return ok(r);
    }

    private static GenerateResponse myBankFreeze(String merchantNum, boolean freeze) {
        MyBank m = myBankByNum(merchantNum);
        if (m == null) {
            return fail(new GenerateResponse(), "MERCHANT_NOT_EXIST", "merchant " + merchantNum + " not found");
        }
        if (m.frozen == freeze) {
            return fail(new GenerateResponse(), "STATUS_ERROR", freeze ? "merchant already frozen" : "merchant is not frozen");
        }
        m.frozen = freeze;
        return ok(new GenerateResponse());
    }

    private static GenerateResponse myBankSms(MybankSendSmsCodeRequest q) {
        MybankSendSmsCodeResponse r = new MybankSendSmsCodeResponse();
        if (q.getMobile() == null || !q.getMobile().matches("1\\d{10}")) {
            return fail(r, "INVALID_PARAMETER", "mobile " + q.getMobile() + " is not a mobile number");
        }
        return ok(r);
    }

    // ---------------------------------------------------------------- Lakala poly

    /**
     * The poly platform's JSON end points /lakala_merchant/apply and /lakala_merchant/update, as
     * HttpsClientUtil posts them, and the Xingye ones under /xingye_merchant/. Returns the JSON answer.
     */
    public static String lakalaPolyJson(String path, String body) {
        JSONObject q;
        try {
            q = JSON.parseObject(body);
        } catch (RuntimeException e) {
            q = null;
        }
        if (path.startsWith("/xingye_merchant/")) {
            return xingyeJson(path, q).toJSONString();
        }
        LklPolyMerchantResponse r = new LklPolyMerchantResponse();
        if (q == null) {
            fail(r, "INVALID_PARAMETER", "request body is not JSON");
        } else if (path.endsWith("/lakala_merchant/apply")) {
            String miss = missing(req("flagId", q.getString("flagId"), "merName", q.getString("merName"),
                    "accountNo", q.getString("accountNo"), "accountName", q.getString("accountName")));
            if (miss != null) {
                fail(r, "INVALID_PARAMETER", miss);
            } else {
                String flagId = q.getString("flagId");
                q.put("merchantNum", "822" + Ids.digits("lklpoly:" + flagId, 12));
                LKL_POLY.put(flagId, q);
                r.setMerchantNum(q.getString("merchantNum"));
                r.setIsvId(String.valueOf(isvId(q.getString("appId"))));
                r.setIsvName(isvName(q.getString("appId")));
                r.setShopNo(Ids.digits("lklshop:" + flagId, 10));
                ok(r);
            }
        } else if (path.endsWith("/lakala_merchant/update")) {
            JSONObject known = null;
            for (JSONObject m : LKL_POLY.values()) {
                if (m.getString("merchantNum") != null && m.getString("merchantNum").equals(q.getString("merchantNum"))) {
                    known = m;
                }
            }
            if (known == null) {
                fail(r, "MERCHANT_NOT_EXIST", "merchant " + q.getString("merchantNum") + " not found");
            } else {
                if (q.get("wechatFees") != null) {
                    known.put("wechatFees", q.get("wechatFees"));
                }
                if (q.get("attachments") != null) {
                    JSONArray all = known.getJSONArray("attachments") == null ? new JSONArray() : known.getJSONArray("attachments");
                    all.addAll(q.getJSONArray("attachments"));
                    known.put("attachments", all);
                }
                r.setMerchantNum(known.getString("merchantNum"));
                ok(r);
            }
        } else {
            fail(r, "NOT_FOUND", "no such end point " + path);
        }
        return JSON.toJSONString(r);
    }

    private static GenerateResponse lklRefresh(LklRefreshMerchantRequest q) {
        LklRefreshMerchantResponse r = new LklRefreshMerchantResponse();
        JSONObject m = q.getOutMerchantNum() == null ? null : LKL_POLY.get(q.getOutMerchantNum());
        if (m == null) {
            return fail(r, "MERCHANT_NOT_EXIST", "merchant " + q.getOutMerchantNum() + " not found");
        }
        r.setMerchantNum(m.getString("merchantNum"));
        JSONArray attachments = m.getJSONArray("attachments");
        if (attachments == null || attachments.isEmpty()) {
            r.setStatus("3");
            r.setErrorMsg("no qualification pictures were attached");
        } else {
            r.setStatus("2");
        }
        return ok(r);
    }

    private static GenerateResponse lklBanks(LklQueryBankInfoRequest q) {
        LklQueryBankInfoResponse r = new LklQueryBankInfoResponse();
        List<LklBankInfoDTO> banks = new ArrayList<>();
        if (!Ids.blank(q.getOpenningBank())) {
            LklBankInfoDTO known = BANKS.get(q.getOpenningBank());
            if (known != null) {
                banks.add(known);
            }
        } else if (!Ids.blank(q.getBankName())) {
            for (LklBankInfoDTO b : BANKS.values()) {
                if (b.getOpenningBankName().contains(q.getBankName())) {
                    banks.add(b);
                }
            }
            if (banks.isEmpty()) {
                LklBankInfoDTO b = new LklBankInfoDTO();
                b.setOpenningBankName(q.getBankName());
                b.setOpenningBankNo(Ids.digits("bank:" + q.getBankName(), 12));
                b.setClearingBankNo(Ids.digits("clearing:" + q.getBankName(), 12));
                BANKS.put(b.getOpenningBankNo(), b);
                banks.add(b);
            }
        } else {
            return fail(r, "INVALID_PARAMETER", "missing openningBank or bankName");
        }
        r.setBanks(banks);
        return ok(r);
    }

    // ---------------------------------------------------------------- LBF, Alipay pre-auth, Lakala direct

    private static GenerateResponse lbf(LBFMerchantRequest q) {
        LBFMerchantResponse r = new LBFMerchantResponse();
        String miss = missing(req("requestId", q.getRequestId(), "name", q.getName(), "cardNum", q.getCardNum(),
                "holderName", q.getHolderName()));
        if (miss != null) {
            return fail(r, "INVALID_PARAMETER", miss);
        }
        boolean again = LBF.containsKey(q.getRequestId());
        LBF.put(q.getRequestId(), q);
        r.setRequestId(q.getRequestId());
        r.setSchedule(again ? "RESUBMITTED" : "SUBMITTED");
        return ok(r);
    }

    private static GenerateResponse aliAuth(AliAuthMerchantRequest q) {
        AliAuthMerchantResponse r = new AliAuthMerchantResponse();
        String miss = missing(req("flagId", q.getFlagId(), "name", q.getName(), "category", q.getCategory()));
        if (miss != null) {
            return fail(r, "INVALID_PARAMETER", miss);
        }
        ALI_AUTH.put(q.getFlagId(), q);
        r.setMerchantNum("2088" + Ids.digits("aliauth:" + q.getFlagId(), 12));
        r.setIsvId(isvId(q.getAppId()));
        r.setIsvName(isvName(q.getAppId()));
        return ok(r);
    }

    private static GenerateResponse lakala(LakalaMerchantRequest q) {
        LakalaMerchantResponse r = new LakalaMerchantResponse();
        String miss = missing(req("name", q.getName(), "phoneNumber", q.getPhoneNumber(), "bankCard", q.getBankCard(),
                "idCard", q.getIdCard()));
        if (miss != null) {
            return fail(r, "INVALID_PARAMETER", miss);
        }
        String requestId = "LKL" + Ids.digits("lakala:" + q.getAppId() + ":" + q.getName() + ":" + q.getPhoneNumber(), 15);
        LAKALA.put(requestId, q);
        r.setRequestId(requestId);
        notifyLakalaResult(requestId, q);
        return ok(r);
    }

    /**
     * The platform reports a Lakala direct decision to the application's notify URL (form post of
     * requestId, isSuccess, mchId, err_msg), a moment after accepting it. Approved when the store
     * front and checkstand pictures were given, refused otherwise.
     */
    private static void notifyLakalaResult(String requestId, LakalaMerchantRequest q) {
        if (q.getNotifyUrl() == null || !q.getNotifyUrl().startsWith("http")) {
            return;
        }
        String miss = missing(req("storeFront", q.getStoreFront(), "storeCheckstand", q.getStoreCheckstand()));
        Map<String, String> form = new LinkedHashMap<>();
        form.put("requestId", requestId);
        form.put("isSuccess", miss == null ? OK : FAIL);
        if (miss == null) {
            form.put("mchId", Ids.digits("lakalamch:" + requestId, 15));
        } else {
            form.put("err_msg", miss);
        }
        NOTIFIER.schedule(() -> postForm(q.getNotifyUrl(), form), 2, TimeUnit.SECONDS);
    }

    private static final ScheduledExecutorService NOTIFIER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "polypay-standin-notify");
        t.setDaemon(true);
        return t;
    });

    private static void postForm(String url, Map<String, String> form) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException | RuntimeException e) {
            // the program's notify end point is not reachable: the decision is lost, as with the real platform
        }
    }

    private static GenerateResponse lakalaUpload(UploadRequest q) {
        UploadResponse r = new UploadResponse();
        if (q.getPicFile() == null || q.getPicFile().getContent() == null || q.getPicFile().getContent().length == 0) {
            return fail(r, "INVALID_PARAMETER", "missing picFile");
        }
        String name = q.getPicFile().getFileName() == null ? "" : q.getPicFile().getFileName();
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String ref = "lakala/" + Ids.hex(q.getPicFile().getContent(), 32) + suffix;
        r.setImg_content(ref);
        return ok(r);
    }

    // ---------------------------------------------------------------- Xingye (Swiftpass) through the platform

    /**
     * /xingye_merchant/apply (merchant, bankAccount, merchantDetail: {status, mch_id}, the merchant
     * number derived from the merchant and its channel unless it already has one) and
     * /xingye_merchant/upload (merchantId, fileName, Base64 file: {status, pic}, the picture id
     * derived from the content); a refusal is {status: FAIL, message}.
     */
    private static JSONObject xingyeJson(String path, JSONObject q) {
        JSONObject r = new JSONObject(true);
        r.put("status", "FAIL");
        JSONObject merchant = q == null ? null : q.getJSONObject("merchant");
        if (q == null) {
            r.put("message", "request body is not JSON");
        } else if (path.endsWith("/xingye_merchant/apply")) {
            if (merchant == null || merchant.get("merchantId") == null) {
                r.put("message", "missing merchant");
            } else {
                String mchId = Ids.blank(merchant.getString("mchId"))
                        ? "755" + Ids.digits("xingyepoly:" + merchant.getString("merchantId") + ":" + merchant.getString("payChannelId"), 9)
                        : merchant.getString("mchId");
                r.put("status", "SUCCESS");
                r.put("mch_id", mchId);
            }
        } else if (path.endsWith("/xingye_merchant/upload")) {
            String miss = missing(req("merchantId", q.getString("merchantId"), "file", q.getString("file")));
            if (miss != null) {
                r.put("message", miss);
            } else {
                String pic = Ids.hex(Base64.getDecoder().decode(q.getString("file")), 32);
                r.put("status", "SUCCESS");
                r.put("pic", pic);
            }
        } else {
            r.put("message", "no such end point " + path);
        }
        return r;
    }

    private static GenerateResponse xingyePayAdd(PolyMerchantPayAddRequest q) {
        MerchantPayAddResponse r = new MerchantPayAddResponse();
        String miss = missing(req("merchantId", q.getMerchantId(), "payTypeId", q.getPayTypeId(), "billRate", q.getBillRate()));
        if (miss != null) {
            return fail(r, "INVALID_PARAMETER", miss);
        }
        MchPayConf conf = new MchPayConf();
        conf.setMerchantId(q.getMerchantId());
        conf.setPayTypeId(q.getPayTypeId());
        conf.setApiCode(Ids.digits("apicode:" + q.getMerchantId() + ":" + q.getPayTypeId(), 10));
        conf.setBillRate(q.getBillRate());
        conf.setRateEfficientTime(Ids.tomorrow());
        XINGYE.put(q.getMerchantId() + ":" + conf.getApiCode(), conf);
        r.setMchPayConf(conf);
        return ok(r);
    }

    private static GenerateResponse xingyeBillRate(PolyXingyeBillRateRequest q) {
        XingyeBillRateResponse r = new XingyeBillRateResponse();
        MchPayConf conf = XINGYE.get(q.getMerchantId() + ":" + q.getApiCode());
        if (conf == null) {
            return fail(r, "PAY_TYPE_NOT_OPEN", "pay type " + q.getApiCode() + " of merchant " + q.getMerchantId() + " is not open");
        }
        conf.setBillRate(q.getBillRate());
        conf.setRateEfficientTime(Ids.tomorrow());
        r.setMchPayConf(conf);
        return ok(r);
    }

    // ---------------------------------------------------------------- tax

    private static GenerateResponse invoice(InvoiceApplyRequest q) {
        String miss = missing(req("merchantNum", q.getMerchantNum(), "merchantName", q.getMerchantName(),
                "sellerTaxNo", q.getSellerTaxNo(), "taxDiskNo", q.getTaxDiskNo()));
        if (miss != null) {
            return fail(new GenerateResponse(), "INVALID_PARAMETER", miss);
        }
        TAX.put(q.getMerchantNum(), q);
        return ok(new GenerateResponse());
    }
}
