package com.brivitra.agent.system.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.FeeRate;
import com.brivitra.agent.promote.ddd.domain.model.Pay;
import com.brivitra.agent.promote.ddd.domain.model.PayChannelId;
import com.brivitra.agent.system.ddd.dal.dto.IsvFeeRateSettingRow;
import com.brivitra.agent.system.ddd.dal.mapper.SystemDalDomainMapper;
import com.brivitra.agent.system.ddd.domain.model.IsvFeeRateSetting;
import com.brivitra.agent.system.ddd.domain.model.IsvFeeRateSettingId;
import com.brivitra.agent.system.ddd.domain.model.IsvId;
import com.brivitra.dddbase.Repository;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;
import java.util.List;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps IsvFeeRateSetting to and from isv_fee_rate_setting rows (one row per ISV and pay channel,
 * entry and type; a null type is the basic rate).
 */
@Component
public class IsvFeeRateSettingRepository implements Repository<IsvFeeRateSetting, IsvFeeRateSettingId> {

    @Autowired
    private SystemDalDomainMapper systemDalDomainMapper;

    @Override
    public IsvFeeRateSetting fromId(IsvFeeRateSettingId id) {
        return toDomain(systemDalDomainMapper.selectFeeRateSetting(id.getId()));
    }

    /**
     * Only the isvId and pay of the given setting are used as the lookup key, and its other fields
     * are ignored. Each null part of pay is passed on as a null parameter.
     */
    public IsvFeeRateSetting fromByIsvIdAndPayInfo(IsvFeeRateSetting setting) {
        Pay pay = setting.getPay();
        return toDomain(systemDalDomainMapper.selectFeeRateSettingByPay(setting.getIsvId().getId(),
                pay.getPayChannelId() == null ? null : pay.getPayChannelId().getId(),
                pay.getPayEntry() == null ? null : pay.getPayEntry().value,
                pay.getPayType() == null ? null : pay.getPayType().value));
    }

    public List<IsvFeeRateSetting> fromIsvId(IsvId isvId) {
        return systemDalDomainMapper.selectFeeRateSettingByIsvId(isvId.getId()).stream()
                .map(this::toDomain).collect(Collectors.toList());
    }

    @Override
    public void update(IsvFeeRateSetting setting) {
        // Writes the whole row, id included, so a setting without an id throws in toRow's
        // getId().getId().
        systemDalDomainMapper.updateFeeRateSetting(toRow(setting));
    }

    @Override
    public void save(IsvFeeRateSetting setting) {
        // The setting has no id yet, so row.id starts as null and the insert fills it in.
        IsvFeeRateSettingRow row = toRow(setting);
        systemDalDomainMapper.insertFeeRateSetting(row);
        // If the mapper did not write a key into the row, the new IsvFeeRateSettingId wraps null.
        setting.setId(new IsvFeeRateSettingId(row.getId()));
    }

    private IsvFeeRateSetting toDomain(IsvFeeRateSettingRow row) {
        if (row == null) {
            return null;
        }
        // A null payType stays null, which marks the basic rate. Only a non-null code goes through
        // PayType.getPayType.
        Pay pay = new Pay(new PayChannelId(row.getPayChannelId()), PayEntry.getPayEntry(row.getPayEntry()),
                row.getPayType() == null ? null : PayType.getPayType(row.getPayType()));
        return new IsvFeeRateSetting(new IsvFeeRateSettingId(row.getId()), new IsvId(row.getIsvId()), pay,
                new FeeRate(row.getFeeRate(), row.getPayFeeRate(), row.getCommissionRate()),
                new FeeRate(row.getNewFeeRate(), row.getNewPayFeeRate(), row.getNewCommissionRate()),
                row.getEnableSetting(), row.getNewEnableSetting(), row.getEffectiveTime());
    }

    /**
     * Unwraps the value objects. A null id, pay part or rate triple leaves its columns null.
     */
    private IsvFeeRateSettingRow toRow(IsvFeeRateSetting setting) {
        IsvFeeRateSettingRow row = new IsvFeeRateSettingRow();
        row.setId(setting.getId() == null ? null : setting.getId().getId());
        row.setIsvId(setting.getIsvId().getId());
        Pay pay = setting.getPay();
        row.setPayChannelId(pay.getPayChannelId() == null ? null : pay.getPayChannelId().getId());
        row.setPayEntry(pay.getPayEntry() == null ? null : pay.getPayEntry().value);
        row.setPayType(pay.getPayType() == null ? null : pay.getPayType().value);
        FeeRate feeRate = setting.getFeeRate();
        // With no current FeeRate, feeRate, payFeeRate and commissionRate all stay null in the
        // row. The same holds for the new triple below.
        if (feeRate != null) {
            row.setFeeRate(feeRate.getFeeRate());
            row.setPayFeeRate(feeRate.getPayFeeRate());
            row.setCommissionRate(feeRate.getCommissionRate());
        }
        FeeRate newFeeRate = setting.getNewFeeRate();
        if (newFeeRate != null) {
            row.setNewFeeRate(newFeeRate.getFeeRate());
            row.setNewPayFeeRate(newFeeRate.getPayFeeRate());
            row.setNewCommissionRate(newFeeRate.getCommissionRate());
        }
        // Boolean becomes byte: true gives 1, false gives 0, and null stays null.
        row.setEnableSetting(setting.getEnableSetting() == null ? null : (byte) (setting.getEnableSetting() ? 1 : 0));
        row.setNewEnableSetting(setting.getNewEnableSetting() == null ? null : (byte) (setting.getNewEnableSetting() ? 1 : 0));
        row.setEffectiveTime(setting.getEffectiveTime());
        return row;
    }
}
