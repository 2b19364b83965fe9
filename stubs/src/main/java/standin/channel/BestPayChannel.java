/*
 * Answers each signing-gateway request from in-memory state shared across the JVM, dispatching on
 * the request's class in answer, and fails every request with CERT_INVALID before dispatch when
 * the certificate is empty or the password is blank. The calls depend on order: query creates the
 * merchant record under institution:loginNo and returns its operator number, baseInfo needs that
 * record and sets AUDITING, and the next query decides the audit from whether all five
 * REQUIRED_PICTURES were stored through picture, which finds the merchant by recomputing each
 * operator number. addProd needs status AUDITED_SUCCESS or ENABLE and returns an apply code;
 * prodQuery then marks that product AUDITED_SUCCESS and its merchant ENABLE. Operator, merchant
 * and apply codes are Ids.digits hashes of their inputs, so the same input gives the same code on
 * every run. Province lookups cover only the fixed table, with one city per province.
 */
package standin.channel;

import com.brivitra.bestpay.BestPayGenerateResponse;
import com.brivitra.bestpay.BestPayRequest;
import com.brivitra.bestpay.request.SignBestAddIdentifyRequest;
import com.brivitra.bestpay.request.SignBestAddProdRequest;
import com.brivitra.bestpay.request.SignBestCreateBaseInfoRequest;
import com.brivitra.bestpay.request.SignBestProdQueryRequest;
import com.brivitra.bestpay.request.SignBestQueryCityRequest;
import com.brivitra.bestpay.request.SignBestQueryProvinceCityNameRequest;
import com.brivitra.bestpay.request.SignBestQueryProvinceRequest;
import com.brivitra.bestpay.request.SignBestQueryRequest;
import com.brivitra.bestpay.request.SignBestUpdateBaseInfoRequest;
import com.brivitra.bestpay.request.SignBestUpdateIdentifyRequest;
import com.brivitra.bestpay.response.SignBestAddIdentifyResponse;
import com.brivitra.bestpay.response.SignBestAddProdResponse;
import com.brivitra.bestpay.response.SignBestProdQueryResponse;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityDTO;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityNameResponse;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityResponse;
import com.brivitra.bestpay.response.SignBestQueryResponse;
import com.brivitra.bestpay.response.SignBestUpdateIdentifyResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Bestpay merchant-signing gateway as the Bestpay SDK stand-in sees it: in memory, per JVM.
 * Merchants are kept by institution and login number; their identity pictures, base information
 * and product applications are remembered. The qualification audit is decided at the first query
 * after the base information arrived: approved when all five identity pictures were uploaded,
 * refused otherwise (the remark names the missing ones). A product application is approved at its
 * first query, after which the merchant reads ENABLE. Province and city codes are the national
 * administrative division codes (provinces and their capitals).
 */
public final class BestPayChannel {

    private static final String[] REQUIRED_PICTURES = {"ID", "ID_BACK", "STORE_INTERIOR", "STORE_SIGNBOARD", "BUSINESS_LICENSE"};

    private static final Map<String, String> PROVINCES = new LinkedHashMap<>();
    private static final Map<String, String[]> CAPITALS = new LinkedHashMap<>();

    static {
        String[][] t = {
            {"110000", "北京市", "110100", "北京市"}, {"120000", "天津市", "120100", "天津市"},
            {"130000", "河北省", "130100", "石家庄市"}, {"140000", "山西省", "140100", "太原市"},
            {"150000", "内蒙古自治区", "150100", "呼和浩特市"}, {"210000", "辽宁省", "210100", "沈阳市"},
            {"220000", "吉林省", "220100", "长春市"}, {"230000", "黑龙江省", "230100", "哈尔滨市"},
            {"310000", "上海市", "310100", "上海市"}, {"320000", "江苏省", "320100", "南京市"},
            {"330000", "浙江省", "330100", "杭州市"}, {"340000", "安徽省", "340100", "合肥市"},
            {"350000", "福建省", "350100", "福州市"}, {"360000", "江西省", "360100", "南昌市"},
            {"370000", "山东省", "370100", "济南市"}, {"410000", "河南省", "410100", "郑州市"},
            {"420000", "湖北省", "420100", "武汉市"}, {"430000", "湖南省", "430100", "长沙市"},
            {"440000", "广东省", "440100", "广州市"}, {"450000", "广西壮族自治区", "450100", "南宁市"},
            {"460000", "海南省", "460100", "海口市"}, {"500000", "重庆市", "500100", "重庆市"},
            {"510000", "四川省", "510100", "成都市"}, {"520000", "贵州省", "520100", "贵阳市"},
            {"530000", "云南省", "530100", "昆明市"}, {"540000", "西藏自治区", "540100", "拉萨市"},
            {"610000", "陕西省", "610100", "西安市"}, {"620000", "甘肃省", "620100", "兰州市"},
            {"630000", "青海省", "630100", "西宁市"}, {"640000", "宁夏回族自治区", "640100", "银川市"},
            {"650000", "新疆维吾尔自治区", "650100", "乌鲁木齐市"}};
        for (String[] r : t) {
            PROVINCES.put(r[0], r[1]);
            CAPITALS.put(r[0], new String[]{r[2], r[3]});
        }
    }

    private static final class Merchant {
        String loginNo;
        String status = "";
        String remark;
        Object baseInfo;
        final Map<String, String> pictures = new ConcurrentHashMap<>();
    }

    /** Merchants by institution code and login number. */
    private static final Map<String, Merchant> MERCHANTS = new ConcurrentHashMap<>();
    /** Product applications by apply code: the merchant key they belong to, and their status. */
    private static final Map<String, String[]> PRODUCTS = new ConcurrentHashMap<>();

    private BestPayChannel() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends BestPayGenerateResponse> T answer(BestPayRequest<T> request, byte[] certificate, String password) {
        if (request == null) {
            return null;
        }
        BestPayGenerateResponse r;
        if (certificate == null || certificate.length == 0 || Ids.blank(password)) {
            r = fail(new BestPayGenerateResponse(), "CERT_INVALID", "institution certificate or password is missing");
        } else if (request instanceof SignBestQueryRequest) {
            r = query((SignBestQueryRequest) request);
        } else if (request instanceof SignBestQueryProvinceRequest) {
            r = provinces();
        } else if (request instanceof SignBestQueryCityRequest) {
            r = cities(((SignBestQueryCityRequest) request).getCode());
        } else if (request instanceof SignBestQueryProvinceCityNameRequest) {
            r = names((SignBestQueryProvinceCityNameRequest) request);
        } else if (request instanceof SignBestAddIdentifyRequest) {
            SignBestAddIdentifyRequest q = (SignBestAddIdentifyRequest) request;
            r = picture(new SignBestAddIdentifyResponse(), q.getMerchantNo(), q.getOperatorNo(), q.getParamType(), q.getFileName(), q.getParamValue());
        } else if (request instanceof SignBestUpdateIdentifyRequest) {
            SignBestUpdateIdentifyRequest q = (SignBestUpdateIdentifyRequest) request;
            r = picture(new SignBestUpdateIdentifyResponse(), q.getMerchantNo(), q.getOperatorNo(), q.getParamType(), q.getFileName(), q.getParamValue());
        } else if (request instanceof SignBestCreateBaseInfoRequest) {
            SignBestCreateBaseInfoRequest q = (SignBestCreateBaseInfoRequest) request;
            r = baseInfo(q.getMerchantNo(), q.getLoginNo(), q.getMerchantName(), q.getProvinceCode(), q.getCityCode(), q, false);
        } else if (request instanceof SignBestUpdateBaseInfoRequest) {
            SignBestUpdateBaseInfoRequest q = (SignBestUpdateBaseInfoRequest) request;
            r = baseInfo(q.getMerchantNo(), q.getLoginNo(), q.getMerchantName(), q.getProvinceCode(), q.getCityCode(), q, true);
        } else if (request instanceof SignBestAddProdRequest) {
            r = addProd((SignBestAddProdRequest) request);
        } else if (request instanceof SignBestProdQueryRequest) {
            r = prodQuery((SignBestProdQueryRequest) request);
        } else {
            r = fail(new BestPayGenerateResponse(), "UNSUPPORTED", "unsupported request " + request.getClass().getSimpleName());
        }
        return (T) r;
    }

    private static <R extends BestPayGenerateResponse> R ok(R r) {
        r.setSuccess(Boolean.TRUE);
        return r;
    }

    private static <R extends BestPayGenerateResponse> R fail(R r, String code, String msg) {
        r.setSuccess(Boolean.FALSE);
        r.setErrorCode(code);
        r.setErrorMsg(msg);
        return r;
    }

    private static String operatorNo(String institution, String loginNo) {
        return "OP" + Ids.digits("operator:" + institution + ":" + loginNo, 12);
    }

    private static Merchant byOperator(String institution, String operatorNo) {
        for (Map.Entry<String, Merchant> e : MERCHANTS.entrySet()) {
            if (e.getKey().startsWith(institution + ":") && operatorNo(institution, e.getValue().loginNo).equals(operatorNo)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static BestPayGenerateResponse query(SignBestQueryRequest q) {
        SignBestQueryResponse r = new SignBestQueryResponse();
        if (Ids.blank(q.getLoginNo())) {
            return fail(r, "PARAM_ERROR", "loginNo is empty");
        }
        String key = q.getMerchantNo() + ":" + q.getLoginNo();
        Merchant m = MERCHANTS.computeIfAbsent(key, k -> new Merchant());
        m.loginNo = q.getLoginNo();
        if ("AUDITING".equals(m.status) && m.baseInfo != null) {
            List<String> missing = new ArrayList<>();
            for (String p : REQUIRED_PICTURES) {
                if (!m.pictures.containsKey(p)) {
                    missing.add(p);
                }
            }
            m.status = missing.isEmpty() ? "AUDITED_SUCCESS" : "AUDITED_FAIL";
            m.remark = missing.isEmpty() ? "资质审核通过" : "缺少图片：" + String.join(",", missing);
        }
        SignBestQueryResponse.Result result = new SignBestQueryResponse.Result();
        result.setStatus(m.status);
        result.setSystemOutRemark(m.remark);
        result.setOperatorNo(operatorNo(q.getMerchantNo(), q.getLoginNo()));
        if (m.baseInfo != null) {
            result.setMerchantCode("BP" + Ids.digits("merchant:" + key, 14));
        }
        r.setResult(result);
        return ok(r);
    }

    private static BestPayGenerateResponse provinces() {
        SignBestQueryProvinceCityResponse r = new SignBestQueryProvinceCityResponse();
        List<SignBestQueryProvinceCityDTO> list = new ArrayList<>();
        for (Map.Entry<String, String> e : PROVINCES.entrySet()) {
            list.add(dto(e.getKey(), e.getValue()));
        }
        r.setResult(list);
        return ok(r);
    }

    private static BestPayGenerateResponse cities(String provinceCode) {
        SignBestQueryProvinceCityResponse r = new SignBestQueryProvinceCityResponse();
        String[] capital = provinceCode == null ? null : CAPITALS.get(provinceCode);
        if (capital == null) {
            return fail(r, "PARAM_ERROR", "unknown province code " + provinceCode);
        }
        List<SignBestQueryProvinceCityDTO> list = new ArrayList<>();
        list.add(dto(capital[0], capital[1]));
        r.setResult(list);
        return ok(r);
    }

    private static SignBestQueryProvinceCityDTO dto(String code, String name) {
        SignBestQueryProvinceCityDTO d = new SignBestQueryProvinceCityDTO();
        d.setCode(code);
        d.setName(name);
        return d;
    }

    private static BestPayGenerateResponse names(SignBestQueryProvinceCityNameRequest q) {
        SignBestQueryProvinceCityNameResponse r = new SignBestQueryProvinceCityNameResponse();
        String province = q.getProvinceCode() == null ? null : PROVINCES.get(q.getProvinceCode());
        String[] capital = q.getProvinceCode() == null ? null : CAPITALS.get(q.getProvinceCode());
        if (province == null) {
            return fail(r, "PARAM_ERROR", "unknown province code " + q.getProvinceCode());
        }
        SignBestQueryProvinceCityNameResponse.Result result = new SignBestQueryProvinceCityNameResponse.Result();
        result.setProvinceName(province);
        if (capital != null && capital[0].equals(q.getCityCode())) {
            result.setCityName(capital[1]);
        }
        r.setResult(result);
        return ok(r);
    }

    private static BestPayGenerateResponse picture(BestPayGenerateResponse r, String institution, String operatorNo,
                                                   String type, String fileName, String base64) {
        if (Ids.blank(operatorNo) || Ids.blank(type) || Ids.blank(base64)) {
            return fail(r, "PARAM_ERROR", "operatorNo, paramType and paramValue are required");
        }
        Merchant m = byOperator(institution, operatorNo);
        if (m == null) {
            return fail(r, "OPERATOR_NOT_EXIST", "operator " + operatorNo + " not found");
        }
        m.pictures.put(type, fileName == null ? "" : fileName);
        return ok(r);
    }

    private static BestPayGenerateResponse baseInfo(String institution, String loginNo, String merchantName,
                                                    String provinceCode, String cityCode, Object info, boolean update) {
        BestPayGenerateResponse r = new BestPayGenerateResponse();
        if (Ids.blank(loginNo) || Ids.blank(merchantName)) {
            return fail(r, "PARAM_ERROR", "loginNo and merchantName are required");
        }
        if (provinceCode != null && !PROVINCES.containsKey(provinceCode)) {
            return fail(r, "PARAM_ERROR", "unknown province code " + provinceCode);
        }
        Merchant m = MERCHANTS.get(institution + ":" + loginNo);
        if (m == null) {
            return fail(r, "LOGIN_NOT_EXIST", "login " + loginNo + " was never checked");
        }
        if (update && m.baseInfo == null) {
            return fail(r, "MERCHANT_NOT_EXIST", "no base information to update for " + loginNo);
        }
        m.baseInfo = info;
        m.status = "AUDITING";
        m.remark = null;
        return ok(r);
    }

    private static BestPayGenerateResponse addProd(SignBestAddProdRequest q) {
        SignBestAddProdResponse r = new SignBestAddProdResponse();
        Merchant m = byOperator(q.getMerchantNo(), q.getOperatorNo());
        if (m == null) {
            return fail(r, "OPERATOR_NOT_EXIST", "operator " + q.getOperatorNo() + " not found");
        }
        if (!"AUDITED_SUCCESS".equals(m.status) && !"ENABLE".equals(m.status)) {
            return fail(r, "STATUS_ERROR", "qualification not approved, status " + m.status);
        }
        String applyCode = "AP" + Ids.digits("prod:" + q.getOperatorNo() + ":" + q.getProdCode(), 14);
        PRODUCTS.put(applyCode, new String[]{q.getMerchantNo() + ":" + m.loginNo, "AUDITING"});
        r.setResult(applyCode);
        return ok(r);
    }

    private static BestPayGenerateResponse prodQuery(SignBestProdQueryRequest q) {
        SignBestProdQueryResponse r = new SignBestProdQueryResponse();
        SignBestProdQueryResponse.Result result = new SignBestProdQueryResponse.Result();
        r.setResult(result);
        String[] prod = q.getApplyCode() == null ? null : PRODUCTS.get(q.getApplyCode());
        if (prod == null) {
            result.setSystemOutRemark("apply code " + q.getApplyCode() + " not found");
            return fail(r, "APPLY_NOT_EXIST", "apply code " + q.getApplyCode() + " not found");
        }
        prod[1] = "AUDITED_SUCCESS";
        Merchant m = MERCHANTS.get(prod[0]);
        if (m != null) {
            m.status = "ENABLE";
        }
        result.setStatus(prod[1]);
        result.setSystemOutRemark("产品签约通过");
        return ok(r);
    }
}
