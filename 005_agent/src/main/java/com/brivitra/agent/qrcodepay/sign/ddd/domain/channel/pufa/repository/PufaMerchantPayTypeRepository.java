/*
 * Loads and saves PufaMerchantPayType entities through a mapper that works with untyped column
 * maps. fromId reads snake_case column keys and casts them into the constructor's types, while
 * update builds a camelCase map for the mapper's update and stamps the current time as updateTime.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.PufaMerchantPayTypeDomainMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.PufaMerchantPayType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.PufaMerchantPayTypeId;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 浦发 (兴业) 商户支付类型 (pufa_merchant_pay_type) 的读取和保存。
 */
@Component
public class PufaMerchantPayTypeRepository {

    @Autowired
    private PufaMerchantPayTypeDomainMapper pufaMerchantPayTypeDomainMapper;

    public PufaMerchantPayType fromId(PufaMerchantPayTypeId id) {
        Objects.requireNonNull(id);
        // The mapper returns a column-name map, or null when no row has this id, which fromId
        // passes on as null.
        Map<String, Object> r = pufaMerchantPayTypeDomainMapper.selectPayType(id.getId());
        if (r == null) {
            return null;
        }
        // Numeric columns are read as Number so any integer type the driver returns works; a null
        // status leaves st null, and a code with no matching constant also yields null.
        Number status = (Number) r.get("status");
        PufaMerchantPayType.Status st = null;
        for (PufaMerchantPayType.Status s : PufaMerchantPayType.Status.values()) {
            if (status != null && s.code == status.byteValue()) {
                st = s;
            }
        }
        PufaMerchantPayType payType = new PufaMerchantPayType(lng(r.get("merchant_id")), lng(r.get("xy_pay_type_id")),
                (String) r.get("api_code"), st, dbl(r.get("bill_rate")), dbl(r.get("update_bill_rate")),
                (Date) r.get("rate_operation_time"), (Date) r.get("update_time"), (Date) r.get("create_time"));
        payType.setId(id);
        return payType;
    }

    public void update(PufaMerchantPayType p) {
        Objects.requireNonNull(p);
        Map<String, Object> row = new HashMap<>();
        // Requires a persisted entity: a null id throws NullPointerException before the mapper is
        // called.
        row.put("id", p.getId().getId());
        row.put("apiCode", p.getApiCode());
        row.put("status", p.getStatus() == null ? null : p.getStatus().code);
        row.put("billRate", p.getBillRate());
        row.put("updateBillRate", p.getUpdateBillRate());
        row.put("rateOperationTime", p.getRateOperationTime());
        // updateTime is set to the current time on every update, regardless of any value held on
        // the entity.
        row.put("updateTime", new Date());
        pufaMerchantPayTypeDomainMapper.updatePayType(row);
    }

    /**
     * Widens any Number column to Long and keeps null; dbl does the same for Double.
     */
    private static Long lng(Object o) {
        return o == null ? null : ((Number) o).longValue();
    }

    private static Double dbl(Object o) {
        return o == null ? null : ((Number) o).doubleValue();
    }
}
