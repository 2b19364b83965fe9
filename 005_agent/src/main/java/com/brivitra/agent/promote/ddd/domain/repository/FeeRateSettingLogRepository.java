/*
 * Records each fee-rate change as a new InFeeRateSettingLog row; the class only inserts and has no
 * read or update path. Fields of the entity's Pay and FeeRate objects are flattened into separate
 * columns. Any null part leaves its columns unset. After the insert, the row's id is copied onto
 * the entity.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.FeeRateSettingLog;
import com.brivitra.agent.promote.ddd.domain.model.FeeRateSettingLogId;
import com.brivitra.agent.promote.ddd.domain.model.Pay;
import com.brivitra.partner.platform.dao.InFeeRateSettingLogMapper;
import com.brivitra.partner.platform.model.InFeeRateSettingLog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Writes FeeRateSettingLog entries (费率设置日志) as InFeeRateSettingLog rows.
 */
@Component
public class FeeRateSettingLogRepository {

    @Autowired
    private InFeeRateSettingLogMapper inFeeRateSettingLogMapper;

    public void save(FeeRateSettingLog entity) {
        InFeeRateSettingLog in = new InFeeRateSettingLog();
        in.setIsvId(entity.getIsvId() == null ? null : entity.getIsvId().getId());
        in.setMerchantId(entity.getMerchantId() == null ? null : entity.getMerchantId().getId());
        Pay pay = entity.getPay();
        // With no Pay, the channel, entry and type columns stay unset instead of causing a null
        // dereference. Inside Pay, each part is checked on its own.
        if (pay != null) {
            in.setPayChannelId(pay.getPayChannelId() == null ? null : pay.getPayChannelId().getId());
            // Pay entry and pay type are stored as their value fields narrowed to a byte.
            in.setPayEntry(pay.getPayEntry() == null ? null : (byte) pay.getPayEntry().value);
            in.setPayType(pay.getPayType() == null ? null : (byte) pay.getPayType().value);
        }
        // The three rates are copied only together, so a missing FeeRate leaves all three columns
        // empty.
        if (entity.getFeeRate() != null) {
            in.setFeeRate(entity.getFeeRate().getFeeRate());
            in.setPayFeeRate(entity.getFeeRate().getPayFeeRate());
            in.setCommissionRate(entity.getFeeRate().getCommissionRate());
        }
        // Boolean to byte: true gives 1, false gives 0, and null stays null.
        in.setEnableSetting(entity.getEnableSetting() == null ? null : (byte) (entity.getEnableSetting() ? 1 : 0));
        in.setEffectiveTime(entity.getEffectiveTime());
        in.setCreateTime(entity.getCreateTime());
        inFeeRateSettingLogMapper.insertSelective(in);
        // The log entity gets its id from the row object after insertSelective returns.
        entity.setId(new FeeRateSettingLogId(in.getId()));
    }
}
