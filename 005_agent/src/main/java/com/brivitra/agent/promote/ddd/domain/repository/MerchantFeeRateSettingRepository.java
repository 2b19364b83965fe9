/*
 * Stores each merchant's fee-rate setting for one pay combination of channel, entry and type. A
 * setting holds the current rates, a second set of new rates, two enable flags and an effective
 * time. wrap flattens Pay and both FeeRate objects into columns and turns each Boolean flag into a
 * byte. convertToDomain builds them back. fromByIsvIdAndPayInfo looks up the stored row for a
 * given merchant and pay combination, and fromMerchantId lists all of a merchant's rows.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.FeeRate;
import com.brivitra.agent.promote.ddd.domain.model.MerchantFeeRateSetting;
import com.brivitra.agent.promote.ddd.domain.model.MerchantFeeRateSettingId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.Pay;
import com.brivitra.agent.promote.ddd.domain.model.PayChannelId;
import com.brivitra.dddbase.Repository;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;
import com.brivitra.partner.platform.dao.InMerchantFeeRateSettingMapper;
import com.brivitra.partner.platform.model.InMerchantFeeRateSetting;
import com.brivitra.partner.platform.model.InMerchantFeeRateSettingExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps MerchantFeeRateSetting entities (商户费率设置) to InMerchantFeeRateSetting rows.
 */
@Component
public class MerchantFeeRateSettingRepository implements Repository<MerchantFeeRateSetting, MerchantFeeRateSettingId> {

    @Autowired
    private InMerchantFeeRateSettingMapper inMerchantFeeRateSettingMapper;

    @Override
    public MerchantFeeRateSetting fromId(MerchantFeeRateSettingId id) {
        InMerchantFeeRateSetting in = inMerchantFeeRateSettingMapper.selectByPrimaryKey(id.getId());
        // An unknown id gives null.
        return in == null ? null : convertToDomain(in);
    }

    @Override
    public void save(MerchantFeeRateSetting entity) {
        InMerchantFeeRateSetting in = wrap(entity);
        inMerchantFeeRateSettingMapper.insertSelective(in);
        // The generated key is copied onto the entity from the row object after the insert.
        entity.setId(new MerchantFeeRateSettingId(in.getId()));
    }

    @Override
    public void update(MerchantFeeRateSetting entity) {
        InMerchantFeeRateSetting in = wrap(entity);
        // The entity's id picks the row. wrap does not set it, so a setting that was never saved
        // cannot be updated.
        in.setId(entity.getId().getId());
        inMerchantFeeRateSettingMapper.updateByPrimaryKeySelective(in);
    }

    /**
     * The stored setting of the same merchant, pay channel, pay entry and pay type, or null.
     */
    public MerchantFeeRateSetting fromByIsvIdAndPayInfo(MerchantFeeRateSetting setting) {
        InMerchantFeeRateSettingExample example = new InMerchantFeeRateSettingExample();
        // The merchant id and Pay are dereferenced without checks, so both must be present in the
        // probe setting.
        InMerchantFeeRateSettingExample.Criteria criteria = example.createCriteria()
                .andMerchantIdEqualTo(setting.getMerchantId().getId());
        Pay pay = setting.getPay();
        // Each null part of Pay is matched with IS NULL, because an equality test against null
        // matches nothing in SQL. For channel 3, no entry and type 2, the filter becomes channel =
        // 3, entry IS NULL, type = 2.
        if (pay.getPayChannelId() == null) {
            criteria.andPayChannelIdIsNull();
        } else {
            criteria.andPayChannelIdEqualTo(pay.getPayChannelId().getId());
        }
        if (pay.getPayEntry() == null) {
            criteria.andPayEntryIsNull();
        } else {
            criteria.andPayEntryEqualTo((byte) pay.getPayEntry().value);
        }
        if (pay.getPayType() == null) {
            criteria.andPayTypeIsNull();
        } else {
            criteria.andPayTypeEqualTo((byte) pay.getPayType().value);
        }
        List<InMerchantFeeRateSetting> list = inMerchantFeeRateSettingMapper.selectByExample(example);
        // Only the first match is used; null means the merchant has no setting for this
        // combination.
        return list.isEmpty() ? null : convertToDomain(list.get(0));
    }

    public List<MerchantFeeRateSetting> fromMerchantId(MerchantId merchantId) {
        InMerchantFeeRateSettingExample example = new InMerchantFeeRateSettingExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId());
        List<MerchantFeeRateSetting> settingList = new ArrayList<>();
        // A merchant with no rows gets an empty list, not null.
        inMerchantFeeRateSettingMapper.selectByExample(example).forEach(in -> settingList.add(convertToDomain(in)));
        return settingList;
    }

    private InMerchantFeeRateSetting wrap(MerchantFeeRateSetting entity) {
        InMerchantFeeRateSetting in = new InMerchantFeeRateSetting();
        in.setMerchantId(entity.getMerchantId() == null ? null : entity.getMerchantId().getId());
        Pay pay = entity.getPay();
        // A missing Pay leaves all three pay columns unset; inside Pay, each part is checked on
        // its own.
        if (pay != null) {
            in.setPayChannelId(pay.getPayChannelId() == null ? null : pay.getPayChannelId().getId());
            in.setPayEntry(pay.getPayEntry() == null ? null : (byte) pay.getPayEntry().value);
            in.setPayType(pay.getPayType() == null ? null : (byte) pay.getPayType().value);
        }
        if (entity.getFeeRate() != null) {
            in.setFeeRate(entity.getFeeRate().getFeeRate());
            in.setPayFeeRate(entity.getFeeRate().getPayFeeRate());
            in.setCommissionRate(entity.getFeeRate().getCommissionRate());
        }
        // The pending rates go to the three new-rate columns only when a new FeeRate is present.
        if (entity.getNewFeeRate() != null) {
            in.setNewFeeRate(entity.getNewFeeRate().getFeeRate());
            in.setNewPayFeeRate(entity.getNewFeeRate().getPayFeeRate());
            in.setNewCommissionRate(entity.getNewFeeRate().getCommissionRate());
        }
        // Both flags turn true into 1 and false into 0, and keep null as null.
        in.setEnableSetting(entity.getEnableSetting() == null ? null : (byte) (entity.getEnableSetting() ? 1 : 0));
        in.setNewEnableSetting(entity.getNewEnableSetting() == null ? null : (byte) (entity.getNewEnableSetting() ? 1 : 0));
        in.setEffectiveTime(entity.getEffectiveTime());
        return in;
    }

    private MerchantFeeRateSetting convertToDomain(InMerchantFeeRateSetting in) {
        // Pay is always built, even when all three pay columns are null; its parts stay null in
        // that case.
        Pay pay = new Pay(in.getPayChannelId() == null ? null : new PayChannelId(in.getPayChannelId()),
                in.getPayEntry() == null ? null : PayEntry.getPayEntry(in.getPayEntry()),
                in.getPayType() == null ? null : PayType.getPayType(in.getPayType()));
        // Both FeeRate objects are always created, even from null columns, so a loaded setting
        // never has a null fee rate or new fee rate. The enable flags are passed on as read from
        // the row.
        return new MerchantFeeRateSetting(new MerchantFeeRateSettingId(in.getId()),
                in.getMerchantId() == null ? null : new MerchantId(in.getMerchantId()), pay,
                new FeeRate(in.getFeeRate(), in.getPayFeeRate(), in.getCommissionRate()),
                new FeeRate(in.getNewFeeRate(), in.getNewPayFeeRate(), in.getNewCommissionRate()),
                in.getEnableSetting(), in.getNewEnableSetting(), in.getEffectiveTime());
    }
}
