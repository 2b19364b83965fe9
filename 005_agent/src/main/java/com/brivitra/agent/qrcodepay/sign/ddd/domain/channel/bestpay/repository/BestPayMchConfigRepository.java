/*
 * Spring component that loads one channel configuration by id through InBestpayMchConfigMapper. It
 * maps the row's parent merchant, key, access, institution and certificate columns into a
 * BestPayMchConfig.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestPayMchConfig;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestPayMchConfigId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InBestpayMchConfigMapper;
import com.brivitra.partner.platform.model.InBestpayMchConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 翼支付配置信息仓储
 */
@Deprecated
@Component
public class BestPayMchConfigRepository implements Repository<BestPayMchConfig,BestPayMchConfigId> {
    @Autowired
    private InBestpayMchConfigMapper inBestpayMchConfigMapper;
    @Override
    public BestPayMchConfig fromId(BestPayMchConfigId bestPayMchConfigId) {
        // Precondition: a row with this id must exist, because the result is used without a check.
        InBestpayMchConfig in = inBestpayMchConfigMapper.selectByPrimaryKey(bestPayMchConfigId.getId());
        // The arguments follow the order of the BestPayMchConfig constructor. The row's getDealKey
        // fills the constructor's deal-key position, which sits right after the data key.
        BestPayMchConfig domain = new BestPayMchConfig(in.getBestpayParentMerchantId(),in.getBestpayParentMerchantName(),
                in.getDataKey(),in.getDealKey(),in.getAccessCode(),in.getInstitutionType(),in.getInstitutionCode(),
                in.getCertLocalPath(),in.getCertPassword(),in.getCertName());
        // The id comes from the loaded row and is attached after construction, because the
        // constructor takes no id.
        domain.setId(new BestPayMchConfigId(in.getId()));
        return domain;
    }

    @Override
    public void update(BestPayMchConfig bestPayMchConfig) {

    }

    @Override
    public void save(BestPayMchConfig bestPayMchConfig) {

    }

}
