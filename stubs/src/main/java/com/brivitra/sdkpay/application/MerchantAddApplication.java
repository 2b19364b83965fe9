package com.brivitra.sdkpay.application;

import com.brivitra.sdkpay.request.MchPayConf;
import com.brivitra.sdkpay.response.BillRateResponse;
import com.brivitra.sdkpay.response.GenerateResponse;
import com.brivitra.sdkpay.response.MerchantPayAddResponse;
import standin.channel.Ids;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's bank direct-connect (Swiftpass) SDK class MerchantAddApplication: opens
 * pay types and changes rates at the bank gateway named by MchPayConf.URL, signed with
 * SECURITY_KEY. The gateway is simulated in process: opened pay configurations are kept per
 * gateway and merchant, the api code is derived from merchant and pay type, and a rate change is
 * accepted only for an opened pay configuration.
 */
public class MerchantAddApplication {

    private static final MerchantAddApplication INSTANCE = new MerchantAddApplication();

    private final Map<String, MchPayConf> opened = new ConcurrentHashMap<>();

    public static MerchantAddApplication getInstance() {
        return INSTANCE;
    }

    public GenerateResponse merchantPayAdd(MchPayConf conf) {
        MerchantPayAddResponse r = new MerchantPayAddResponse();
        String error = check(conf);
        if (error == null && (Ids.blank(conf.getMerchantId()) || conf.getPayTypeId() == null || conf.getBillRate() == null)) {
            error = "merchantId, payTypeId and billRate are required";
        }
        if (error != null) {
            return fail(r, error);
        }
        MchPayConf answer = copy(conf);
        answer.setApiCode(Ids.digits("apicode:" + conf.getMerchantId() + ":" + conf.getPayTypeId(), 10));
        answer.setRateEfficientTime(Ids.tomorrow());
        opened.put(conf.getURL() + "|" + conf.getMerchantId() + "|" + answer.getApiCode(), answer);
        r.setMchPayConf(answer);
        r.setIsSuccess("T");
        return r;
    }

    public GenerateResponse settingBillRate(MchPayConf conf) {
        BillRateResponse r = new BillRateResponse();
        String error = check(conf);
        if (error != null) {
            return fail(r, error);
        }
        MchPayConf known = opened.get(conf.getURL() + "|" + conf.getMerchantId() + "|" + conf.getApiCode());
        if (known == null) {
            return fail(r, "pay type " + conf.getApiCode() + " of merchant " + conf.getMerchantId() + " is not open");
        }
        known.setBillRate(conf.getBillRate());
        known.setRateEfficientTime(Ids.tomorrow());
        r.setMchPayConf(copy(known));
        r.setIsSuccess("T");
        return r;
    }

    private static String check(MchPayConf conf) {
        if (conf == null) {
            return "request is empty";
        }
        if (Ids.blank(conf.getURL()) || Ids.blank(conf.getPARTNER_SPECIAL()) || Ids.blank(conf.getSECURITY_KEY())) {
            return "gateway URL, partner and security key are required";
        }
        return null;
    }

    private static GenerateResponse fail(GenerateResponse r, String msg) {
        r.setIsSuccess("F");
        r.setErrorCode("PARAM_ERROR");
        r.setErrorMsg(msg);
        return r;
    }

    private static MchPayConf copy(MchPayConf c) {
        MchPayConf a = new MchPayConf();
        a.setMerchantId(c.getMerchantId());
        a.setPayTypeId(c.getPayTypeId());
        a.setApiCode(c.getApiCode());
        a.setBillRate(c.getBillRate());
        a.setRateEfficientTime(c.getRateEfficientTime());
        a.setPartner(c.getPartner());
        return a;
    }
}
