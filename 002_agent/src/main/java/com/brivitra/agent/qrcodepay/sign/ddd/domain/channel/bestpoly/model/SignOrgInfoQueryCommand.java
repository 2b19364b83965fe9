/*
 * Carries a merchant id for an organization info query; it has no setter and is null after the
 * no-argument constructor.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Getter;

/**
 * 机构信息查询请求参数
 * */
public class SignOrgInfoQueryCommand {
    @Getter
    private Long merchantId;

    public SignOrgInfoQueryCommand(Long merchantId) {
        this.merchantId = merchantId;
    }

    public SignOrgInfoQueryCommand() {}
}
