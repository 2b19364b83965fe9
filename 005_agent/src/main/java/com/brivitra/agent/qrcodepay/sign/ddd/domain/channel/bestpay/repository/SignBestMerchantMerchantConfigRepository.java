/*
 * Loads and stores merchant-mode signing records through InBestpayMerchantModeConfigMapper. Each
 * InBestpayMerchantModeConfig row is turned into a SignBestMerchantMerchantConfig by the
 * six-argument constructor, and the row id is attached afterwards. Lookups work by primary key, by
 * merchant id (first match only) or by merchant number (all matches). Writes copy same-named
 * properties with BeanUtils and then set merchant id and id by hand, because the domain side wraps
 * both in value objects.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantMerchantConfig;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantMerchantConfigId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InBestpayMerchantModeConfigMapper;
import com.brivitra.partner.platform.model.InBestpayMerchantModeConfig;
import com.brivitra.partner.platform.model.InBestpayMerchantModeConfigExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 翼支付签约商户商户签约信息仓储
 */
@Deprecated
@Component
public class SignBestMerchantMerchantConfigRepository implements Repository<SignBestMerchantMerchantConfig,SignBestMerchantMerchantConfigId> {
    @Autowired
    private InBestpayMerchantModeConfigMapper inBestpayMerchantModeConfigMapper;
    @Override
    public SignBestMerchantMerchantConfig fromId(SignBestMerchantMerchantConfigId signBestMerchantMerchantConfigId) {
        // Precondition: the row must exist, because it is used without a null check.
        InBestpayMerchantModeConfig in = inBestpayMerchantModeConfigMapper.selectByPrimaryKey(signBestMerchantMerchantConfigId.getId());
        // The row's merchant id is unboxed with longValue and rewrapped as a MerchantId. The
        // stored creation and update times are kept.
        SignBestMerchantMerchantConfig domian = new SignBestMerchantMerchantConfig(new MerchantId(in.getMerchantId().longValue()),
                in.getMerchantNumber(),in.getDataKey(),in.getTransactionKey(),in.getCreateTime(),in.getUpdateTime());
        domian.setId(new SignBestMerchantMerchantConfigId(in.getId()));
        return domian;
    }


    /**
     * 通过merchantId查询赋值给SignBestMerchantMerchantConfig
     */
    public SignBestMerchantMerchantConfig fromMerchantId(MerchantId merchantId) {
        InBestpayMerchantModeConfigExample example = new InBestpayMerchantModeConfigExample();
        // Matches rows whose merchant id equals the wrapped Long.
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId());
        List<InBestpayMerchantModeConfig> list = inBestpayMerchantModeConfigMapper.selectByExample(example);
        // Returns null, not an object, when the merchant has no record.
        if(list.isEmpty()){
            return null;
        }
        // When several rows share the merchant id, only the first is used. The example sets no
        // ordering, so the database decides which row comes first.
        InBestpayMerchantModeConfig in = list.get(0);
        SignBestMerchantMerchantConfig domian = new SignBestMerchantMerchantConfig(new MerchantId(in.getMerchantId().longValue()),
                in.getMerchantNumber(),in.getDataKey(),in.getTransactionKey(),in.getCreateTime(),in.getUpdateTime());
        domian.setId(new SignBestMerchantMerchantConfigId(in.getId()));
        return domian;
    }

    /**
     * 通过merchantNumber查询赋值给SignBestMerchantMerchantConfig
     */
    public List<SignBestMerchantMerchantConfig> fromMerchantNumber(String merchantNumber) {
        InBestpayMerchantModeConfigExample example = new InBestpayMerchantModeConfigExample();
        // Exact match on the merchant number; several merchants may share one, hence the list
        // result.
        example.createCriteria().andMerchantNumberEqualTo(merchantNumber);
        List<InBestpayMerchantModeConfig> list = inBestpayMerchantModeConfigMapper.selectByExample(example);
        // Returns null rather than an empty list when nothing matches, so callers must test for
        // null before iterating.
        if(list.isEmpty()){
            return null;
        }
        List<SignBestMerchantMerchantConfig> domainList = new ArrayList<>();
        // Builds one domain object per row in the order the mapper returns them. For example, two
        // rows with the same merchant number yield a two-element list.
        for(InBestpayMerchantModeConfig in:list){
            SignBestMerchantMerchantConfig domian = new SignBestMerchantMerchantConfig(new MerchantId(in.getMerchantId().longValue()),
                    in.getMerchantNumber(),in.getDataKey(),in.getTransactionKey(),in.getCreateTime(),in.getUpdateTime());
            domian.setId(new SignBestMerchantMerchantConfigId(in.getId()));
            domainList.add(domian);
        }
        return domainList;
    }


    @Override
    public void update(SignBestMerchantMerchantConfig signBestMerchantMerchantConfig) {
        InBestpayMerchantModeConfig in = new InBestpayMerchantModeConfig();
        // copyProperties copies matching properties by name, such as merchantNumber, dataKey,
        // transactionKey and the times. merchantId and id have different types on each side, so
        // they are set explicitly below.
        BeanUtils.copyProperties(signBestMerchantMerchantConfig,in);
        in.setMerchantId(signBestMerchantMerchantConfig.getMerchantId().getId());
        // Requires the entity to carry an id, as those from the lookup methods do.
        in.setId(signBestMerchantMerchantConfig.getId().getId());
        // updateByPrimaryKeySelective only writes non-null fields, so null values on the domain
        // object leave those columns unchanged.
        inBestpayMerchantModeConfigMapper.updateByPrimaryKeySelective(in);
    }

    @Override
    public void save(SignBestMerchantMerchantConfig signBestMerchantMerchantConfig) {
        InBestpayMerchantModeConfig in = new InBestpayMerchantModeConfig();
        BeanUtils.copyProperties(signBestMerchantMerchantConfig,in);
        // Unwraps the MerchantId to its Long for the row.
        in.setMerchantId(signBestMerchantMerchantConfig.getMerchantId().getId());
        // insertSelective skips null columns. The domain object's id is not updated by this
        // method, so the new row's id is only available by loading it again.
        inBestpayMerchantModeConfigMapper.insertSelective(in);
    }
}
