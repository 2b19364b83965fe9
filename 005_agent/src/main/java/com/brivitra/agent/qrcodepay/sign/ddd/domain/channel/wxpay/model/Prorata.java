package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

import lombok.Getter;

/**
 * 分润比例: 当前比例, 新比例及其生效时间。
 */
@Getter
public class Prorata extends Entity<ProrataId> {

    private Double thisProrata;
    private Double newProrata;
    private Date effectTime;

    public Prorata(ProrataId id, Double thisProrata, Double newProrata, Date effectTime) {
        setId(id);
        this.thisProrata = thisProrata;
        this.newProrata = newProrata;
        this.effectTime = effectTime;
    }

    /**
     * The new ratio takes effect at effectTime; the current one stays until then.
     */
    public void configProrata(Date effectTime, Double newProrata) {
        this.effectTime = effectTime;
        this.newProrata = newProrata;
    }
}
