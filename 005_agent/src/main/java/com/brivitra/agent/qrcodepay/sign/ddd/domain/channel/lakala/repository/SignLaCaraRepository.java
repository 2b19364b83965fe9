package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLaCaraDalDomainMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.SignLaCara;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.SignLaCaraId;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 拉卡拉签约记录 (sign_la_cara) 的读取和保存。
 */
@Component
public class SignLaCaraRepository {

    @Autowired
    private SignLaCaraDalDomainMapper signLaCaraDalDomainMapper;

    public SignLaCara fromId(SignLaCaraId id) {
        Objects.requireNonNull(id);
        // Passes the id with a null request id; getByRequestId passes the opposite pair, so one
        // mapper query serves both lookups.
        return toDomain(signLaCaraDalDomainMapper.selectSignLaCara(id.getId(), null));
    }

    public SignLaCara getByRequestId(String requestId) {
        Objects.requireNonNull(requestId);
        return toDomain(signLaCaraDalDomainMapper.selectSignLaCara(null, requestId));
    }

    /**
     * The aggregate must already have an id, because s.getId() is dereferenced directly; an
     * unsaved SignLaCara throws NullPointerException here.
     */
    public void update(SignLaCara s) {
        Objects.requireNonNull(s);
        Map<String, Object> row = new HashMap<>();
        row.put("id", s.getId().getId());
        row.put("status", s.getStatus() == null ? null : s.getStatus().code);
        row.put("laCaraStatus", s.getLaCaraStatus() == null ? null : s.getLaCaraStatus().code);
        // The update time is always the current time, not the aggregate's value, and merchant id,
        // create time and pay channel id are not put in the map.
        row.put("updateTime", new Date());
        row.put("businessLicense", s.getBusinessLicense());
        row.put("taxRegistration", s.getTaxRegistration());
        row.put("idCard", s.getIdCard());
        row.put("bankCard", s.getBankCard());
        row.put("storeFront", s.getStoreFront());
        row.put("storeCheckstand", s.getStoreCheckstand());
        row.put("storeInfo", s.getStoreInfo());
        row.put("agreementStatus", s.getAgreementStatus());
        row.put("specialStatus", s.getSpecialStatus());
        row.put("appid", s.getAppid());
        row.put("mchId", s.getMchId());
        row.put("greement", s.getGreement());
        row.put("greementOss", s.getGreementOss());
        row.put("businessLicenseOss", s.getBusinessLicenseOss());
        row.put("taxRegistrationOss", s.getTaxRegistrationOss());
        row.put("idCardOss", s.getIdCardOss());
        row.put("bankCardOss", s.getBankCardOss());
        row.put("storeFrontOss", s.getStoreFrontOss());
        row.put("storeCheckstandOss", s.getStoreCheckstandOss());
        row.put("storeInfoOss", s.getStoreInfoOss());
        row.put("special", s.getSpecial());
        row.put("specialOss", s.getSpecialOss());
        row.put("requestId", s.getRequestId());
        row.put("errMsg", s.getErrMsg());
        signLaCaraDalDomainMapper.updateSignLaCara(row);
    }

    private static SignLaCara toDomain(Map<String, Object> r) {
        if (r == null) {
            return null;
        }
        // Numeric columns are read as Number so any integer type the driver returns works, then
        // narrowed. Example: a status of 2 read as Integer becomes byte 2 and is passed to
        // Status.getStatus.
        Number status = (Number) r.get("status");
        Number laCaraStatus = (Number) r.get("la_cara_status");
        SignLaCara s = new SignLaCara(lng(r.get("merchant_id")),
                status == null ? null : SignLaCara.Status.getStatus(status.byteValue()),
                laCaraStatus == null ? null : SignLaCara.LaCaraStatus.getStatus(laCaraStatus.byteValue()),
                (Date) r.get("create_time"), (Date) r.get("update_time"),
                str(r.get("business_license")), str(r.get("tax_registration")), str(r.get("id_card")),
                str(r.get("bank_card")), str(r.get("store_front")), str(r.get("store_checkstand")),
                str(r.get("store_info")), byt(r.get("agreement_status")), byt(r.get("special_status")),
                str(r.get("appid")), str(r.get("mch_id")),
                r.get("pay_channel_id") == null ? null : ((Number) r.get("pay_channel_id")).intValue(),
                str(r.get("greement")), str(r.get("greement_oss")), str(r.get("business_license_oss")),
                str(r.get("tax_registration_oss")), str(r.get("id_card_oss")), str(r.get("bank_card_oss")),
                str(r.get("store_front_oss")), str(r.get("store_checkstand_oss")), str(r.get("store_info_oss")),
                str(r.get("special")), str(r.get("special_oss")), str(r.get("request_id")), str(r.get("err_msg")));
        // The id is set after construction because the constructor takes none; a row without an id
        // gives a SignLaCaraId wrapping null.
        s.setId(new SignLaCaraId(lng(r.get("id"))));
        return s;
    }

    private static String str(Object o) {
        return o == null ? null : o.toString();
    }

    private static Long lng(Object o) {
        return o == null ? null : ((Number) o).longValue();
    }

    /**
     * Each helper maps null to null. byt narrows with byteValue, so a value above 127 wraps, for
     * example 200 becomes -56, and lng or byt throw ClassCastException on a non-numeric value.
     */
    private static Byte byt(Object o) {
        return o == null ? null : ((Number) o).byteValue();
    }
}
