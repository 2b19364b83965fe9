/*
 * Stores a merchant's card configuration, one MbrConfig aggregate per InMbrConfig row. unbox
 * flattens the aggregate into a row, turning wrapped ids into raw values and enums into their
 * codes. wrap rebuilds the aggregate and checks each nullable column before converting it. fromId
 * and findByMerchantId read through wrap, while update and save write through unbox, and save
 * stores the generated key back on the aggregate.
 */
package com.brivitra.agent.business.ddd.domain.repository;

import com.brivitra.agent.business.ddd.dal.dto.InMbrConfig;
import com.brivitra.agent.business.ddd.dal.dto.InMbrConfigExample;
import com.brivitra.agent.business.ddd.dal.mapper.InMbrConfigMapper;
import com.brivitra.agent.business.ddd.domain.model.CardCoverEnum;
import com.brivitra.agent.business.ddd.domain.model.CustomRecharge;
import com.brivitra.agent.business.ddd.domain.model.MbrConfig;
import com.brivitra.agent.business.ddd.domain.model.MbrConfigId;
import com.brivitra.agent.business.ddd.domain.model.MbrCouponId;
import com.brivitra.agent.business.ddd.domain.model.SwicthEnum;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Repository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MbrConfigRepository implements Repository<MbrConfig, MbrConfigId> {

    @Autowired
    private InMbrConfigMapper inMbrConfigMapper;

    @Override
    public MbrConfig fromId(MbrConfigId mbrConfigId) {
        InMbrConfig in = inMbrConfigMapper.selectByPrimaryKey(mbrConfigId.getId());
        return in == null ? null : wrap(in);
    }

    @Override
    public void update(MbrConfig mbrConfig) {
        InMbrConfig in = unbox(mbrConfig);
        // With the selective variant, the null fields that unbox produces for absent optional
        // values are left out of the update rather than clearing their columns.
        inMbrConfigMapper.updateByPrimaryKeySelective(in);
    }

    @Override
    public void save(MbrConfig mbrConfig) {
        InMbrConfig in = unbox(mbrConfig);
        inMbrConfigMapper.insertSelective(in);
        mbrConfig.setId(new MbrConfigId(in.getId()));
    }

    public MbrConfig findByMerchantId(MerchantId merchantId){
        InMbrConfigExample example = new InMbrConfigExample();
        // Filters by merchant id only. If several rows match, the first one the mapper returns is
        // used, and no match yields null.
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId());
        List<InMbrConfig> list = inMbrConfigMapper.selectByExample(example);
        return list.isEmpty() ? null : wrap(list.get(0));
    }

    public InMbrConfig unbox(MbrConfig mbrConfig) {
        InMbrConfig in = new InMbrConfig();
        // An MbrConfig that has not been saved has no id, so the key stays null and the insert can
        // assign one.
        in.setId(null == mbrConfig.getId() ? null : mbrConfig.getId().getId());
        in.setCustomRecharge(null == mbrConfig.getCustomRecharge() ? null : mbrConfig.getCustomRecharge().value);
        in.setSubscribePnGiftScore(mbrConfig.getSubscribePnGiftScore());
        in.setCardConsumerGrantScore(mbrConfig.getCardConsumerGrantScore());
        // Timestamp and merchant id are dereferenced without a null check, so both must be set on
        // any MbrConfig passed to update or save.
        in.setUpdateTime(mbrConfig.getTimestamp().getUpdateTime());
        in.setCreateTime(mbrConfig.getTimestamp().getCreateTime());
        in.setMerchantId(mbrConfig.getMerchantId().getId());
        // Enums are stored as their code field, and wrap maps them back through
        // CardCoverEnum.fromCode and SwicthEnum.fromCode.
        in.setCardCoverChoice(null ==mbrConfig.getCardCoverChoice() ? null : mbrConfig.getCardCoverChoice().code);
        in.setCardColour(mbrConfig.getCardColour());
        in.setCardPicture(mbrConfig.getCardPicture());
        in.setCardName(mbrConfig.getCardName());
        in.setContactNumber(mbrConfig.getContactNumber());
        in.setCardPrivilegeExplain(mbrConfig.getCardPrivilegeExplain());
        in.setCardUseNotice(mbrConfig.getCardUseNotice());
        in.setGiftScore(mbrConfig.getGiftScore());
        in.setGiftMbrCouponId(null == mbrConfig.getGiftMbrCouponId()? null : mbrConfig.getGiftMbrCouponId().getId());
        in.setWxSyncSwitch(null == mbrConfig.getWxSyncSwitch()?null : mbrConfig.getWxSyncSwitch().code);
        in.setStoredFunc(mbrConfig.getStoredFunc());
        return in;
    }
    public MbrConfig wrap(InMbrConfig in) {
        // Each nullable column is checked before conversion because SwicthEnum.fromCode calls
        // equals on its argument and would throw on null. Merchant id, coupon id and both enums
        // stay null when their column is null.
        MbrConfig m = new MbrConfig(
                new MbrConfigId(in.getId()),
                in.getMerchantId() == null ? null : new MerchantId(in.getMerchantId()),
                in.getCustomRecharge() == null ? null : CustomRecharge.getCustomRecharge(in.getCustomRecharge()),
                in.getSubscribePnGiftScore(),
                in.getCardConsumerGrantScore(),
                in.getCardCoverChoice() == null ? null : CardCoverEnum.fromCode(in.getCardCoverChoice()),
                in.getCardColour(),
                in.getCardPicture(),
                in.getCardName(),
                in.getContactNumber(),
                in.getCardPrivilegeExplain(),
                in.getCardUseNotice(),
                in.getGiftScore(),
                in.getGiftMbrCouponId()==null ? null : new MbrCouponId(in.getGiftMbrCouponId()),
                in.getWxSyncSwitch()==null ? null : SwicthEnum.fromCode(in.getWxSyncSwitch()),
                in.getCreateTime(),
                in.getUpdateTime()
        );
        return m;
    }
}
