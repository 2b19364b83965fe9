/*
 * Maps Prorata to and from the InProrata row by primary key: fromId copies the current ratio, new
 * ratio and effect time into a new Prorata, and update writes them back.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Prorata;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.ProrataId;
import com.brivitra.partner.platform.dao.InProrataMapper;
import com.brivitra.partner.platform.model.InProrata;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 分润比例 (prorata) 的读取和保存。
 */
@Component
public class ProrataRepository {

    @Autowired
    private InProrataMapper inProrataMapper;

    public Prorata fromId(ProrataId id) {
        Objects.requireNonNull(id);
        InProrata in = inProrataMapper.selectByPrimaryKey(id.getId());
        // A missing row gives null rather than an exception.
        return in == null ? null : new Prorata(id, in.getThisProrata(), in.getNewProrata(), in.getEffectTime());
    }

    public void update(Prorata prorata) {
        Objects.requireNonNull(prorata);
        InProrata in = new InProrata();
        in.setId(prorata.getId().getId());
        in.setThisProrata(prorata.getThisProrata());
        in.setNewProrata(prorata.getNewProrata());
        in.setEffectTime(prorata.getEffectTime());
        // Selective update: fields left null, such as a newProrata never configured, are not
        // written, so this call cannot clear a column to null.
        inProrataMapper.updateByPrimaryKeySelective(in);
    }
}
