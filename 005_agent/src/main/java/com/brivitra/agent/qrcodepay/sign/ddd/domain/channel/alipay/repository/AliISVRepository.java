/*
 * Loads one Alipay service provider row by primary key through the mapper and turns it into an
 * AliISV, or returns null when no row exists.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliISV;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliISVId;
import com.brivitra.partner.platform.dao.InAliIsvMapper;
import com.brivitra.partner.platform.model.InAliIsv;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 支付宝服务商 (ali_isv) 的读取。
 */
@Component
public class AliISVRepository {

    @Autowired
    private InAliIsvMapper inAliIsvMapper;

    public AliISV fromId(AliISVId id) {
        Objects.requireNonNull(id);
        InAliIsv in = inAliIsvMapper.selectByPrimaryKey(id.getId());
        if (in == null) {
            return null;
        }
        // The two prorata columns are turned into Double with doubleValue, and a null column stays
        // null, because the constructor takes Doubles; the other columns pass through unchanged.
        AliISV isv = new AliISV(in.getName(), in.getPid(), in.getAppid(), in.getAliKey(), in.getPublicKey(),
                in.getThisProrata() == null ? null : in.getThisProrata().doubleValue(),
                in.getNewProrata() == null ? null : in.getNewProrata().doubleValue(), in.getEffectTime());
        // The constructor takes no id, so it is set afterwards from the argument.
        isv.setId(id);
        return isv;
    }
}
