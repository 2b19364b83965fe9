/*
 * Carries one page of merchant order query results: the order list, a statistics object and the
 * paging object. Each is set and read through plain accessors with no checks, so any of them may
 * be null. equals, hashCode and toString all read through the getters over the same three fields
 * in the same order, which keeps equal instances hashing equally. Every field is mutable and feeds
 * hashCode, so an instance should not change while it is a key in a hash-based collection.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantOrderDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantOrderStatisticsDTO;
import com.brivitra.partner.platform.common.basic.Page;

import java.util.List;

public class WXPayMerchantOrderUniteDTO {

    /**
     * 订单列表
     */
    private List<WXPayMerchantOrderDTO> agentWXPayOrderCommons;
    /**
     * 统计信息
     */
    private WXPayMerchantOrderStatisticsDTO agentWXPayOrderCommon;
    /**
     * 分页对象
     */
    private Page page;

    public List<WXPayMerchantOrderDTO> getAgentWXPayOrderCommons() {
        return agentWXPayOrderCommons;
    }

    public WXPayMerchantOrderStatisticsDTO getAgentWXPayOrderCommon() {
        return agentWXPayOrderCommon;
    }

    public Page getPage() {
        return page;
    }

    public void setAgentWXPayOrderCommons(List<WXPayMerchantOrderDTO> agentWXPayOrderCommons) {
        this.agentWXPayOrderCommons = agentWXPayOrderCommons;
    }

    public void setAgentWXPayOrderCommon(WXPayMerchantOrderStatisticsDTO agentWXPayOrderCommon) {
        this.agentWXPayOrderCommon = agentWXPayOrderCommon;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * Lets equals stay symmetric: another instance matches only if it also accepts this one. A
     * subclass that overrides this can therefore refuse equality with the base class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof WXPayMerchantOrderUniteDTO;
    }

    @Override
    public String toString() {
        return "WXPayMerchantOrderUniteDTO(agentWXPayOrderCommons=" + getAgentWXPayOrderCommons() + ", agentWXPayOrderCommon=" + getAgentWXPayOrderCommon() + ", page=" + getPage() + ")";
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes in declaration order as result*59 + fieldHash, using 43 for
        // a null field; with all fields null the result is ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $agentWXPayOrderCommons = getAgentWXPayOrderCommons();
        result = result * PRIME + ($agentWXPayOrderCommons == null ? 43 : $agentWXPayOrderCommons.hashCode());
        final Object $agentWXPayOrderCommon = getAgentWXPayOrderCommon();
        result = result * PRIME + ($agentWXPayOrderCommon == null ? 43 : $agentWXPayOrderCommon.hashCode());
        final Object $page = getPage();
        result = result * PRIME + ($page == null ? 43 : $page.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WXPayMerchantOrderUniteDTO)) return false;
        final WXPayMerchantOrderUniteDTO other = (WXPayMerchantOrderUniteDTO) o;
        // Asked of the other object, so a subclass that narrows canEqual cannot be equal to a base
        // instance from either side.
        if (!other.canEqual(this)) return false;
        final Object this$agentWXPayOrderCommons = getAgentWXPayOrderCommons();
        final Object other$agentWXPayOrderCommons = other.getAgentWXPayOrderCommons();
        // List.equals makes the same orders in a different sequence unequal; a null list only
        // matches another null list.
        if (this$agentWXPayOrderCommons == null ? other$agentWXPayOrderCommons != null : !this$agentWXPayOrderCommons.equals(other$agentWXPayOrderCommons)) return false;
        final Object this$agentWXPayOrderCommon = getAgentWXPayOrderCommon();
        final Object other$agentWXPayOrderCommon = other.getAgentWXPayOrderCommon();
        if (this$agentWXPayOrderCommon == null ? other$agentWXPayOrderCommon != null : !this$agentWXPayOrderCommon.equals(other$agentWXPayOrderCommon)) return false;
        final Object this$page = getPage();
        final Object other$page = other.getPage();
        if (this$page == null ? other$page != null : !this$page.equals(other$page)) return false;
        return true;
    }
}
