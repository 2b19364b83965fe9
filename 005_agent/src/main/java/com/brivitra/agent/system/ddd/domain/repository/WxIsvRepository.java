/*
 * Turns a wx_isv row into a WxIsv and writes back only newProrata and effectTime. fromId returns
 * null for an unknown id. save always throws, so WxIsv rows are never inserted from here.
 */
package com.brivitra.agent.system.ddd.domain.repository;

import com.brivitra.agent.system.ddd.dal.dto.IsvInfoRow;
import com.brivitra.agent.system.ddd.dal.mapper.SystemDalDomainMapper;
import com.brivitra.agent.system.ddd.domain.model.WxIsv;
import com.brivitra.agent.system.ddd.domain.model.WxIsvId;
import com.brivitra.dddbase.Repository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Loads a WxIsv from its wx_isv row and writes back the new prorata and its effect time.
 */
@Component
public class WxIsvRepository implements Repository<WxIsv, WxIsvId> {

    @Autowired
    private SystemDalDomainMapper systemDalDomainMapper;

    @Override
    public WxIsv fromId(WxIsvId id) {
        IsvInfoRow row = systemDalDomainMapper.selectWxIsv(id.getId());
        if (row == null) {
            return null;
        }
        // Converts the stored coupon byte through WxIsv.FreeChargeCoupon.getType before the WxIsv
        // is built.
        WxIsv.FreeChargeCoupon coupon = WxIsv.FreeChargeCoupon.getType(row.getFreeChargeCoupon());
        // The app id comes from getAppid, the column the row shares with Alipay ISVs. The secrets
        // and the certificate path and password are passed to the constructor as read.
        WxIsv isv = new WxIsv(row.getName(), row.getMchId(), row.getAppid(), row.getThisProrata(), row.getNewProrata(),
                row.getEffectTime(), row.getAppSecret(), row.getAppKey(), row.getCertLocalPath(), row.getCertPassword(), coupon);
        isv.setId(id);
        return isv;
    }

    @Override
    public void update(WxIsv isv) {
        // As in ALiIsvRepository, only newProrata and effectTime are stored, and the returned
        // count is not checked.
        systemDalDomainMapper.updateWxIsvProrata(isv.getId().getId(), isv.getNewProrata(), isv.getEffectTime());
    }

    @Override
    public void save(WxIsv isv) {
        throw new UnsupportedOperationException("WxIsv rows are not created here");
    }
}
