/*
 * Wraps a paged order query reply: the paging object, the order list and a statistics object, all
 * set and read through unchecked accessors, so any of them may be null. Equality, hashing and
 * toString read the fields through the getters in the order page, list, statistics. Using the same
 * fields in equals and hashCode is what lets equal instances produce equal hashes. All three
 * fields are mutable and feed hashCode, so changing one while the instance sits in a hash-based
 * collection breaks lookups of it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayOrderCommonDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayOrderStatisticsDTO;
import com.brivitra.partner.platform.common.basic.Page;

import java.util.List;

public class WXPayOrderQueryDTO {

    /**
     * 分页对象
     */
    private Page page;

    /**
     * 订单列表
     */
    private List<WXPayOrderCommonDTO> agentWXPayOrderCommons;

    /**
     * 统计
     */
    private WXPayOrderStatisticsDTO agentWXPayOrderCommon;

    public Page getPage() {
        return page;
    }

    public List<WXPayOrderCommonDTO> getAgentWXPayOrderCommons() {
        return agentWXPayOrderCommons;
    }

    public WXPayOrderStatisticsDTO getAgentWXPayOrderCommon() {
        return agentWXPayOrderCommon;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setAgentWXPayOrderCommons(List<WXPayOrderCommonDTO> agentWXPayOrderCommons) {
        this.agentWXPayOrderCommons = agentWXPayOrderCommons;
    }

    public void setAgentWXPayOrderCommon(WXPayOrderStatisticsDTO agentWXPayOrderCommon) {
        this.agentWXPayOrderCommon = agentWXPayOrderCommon;
    }

    /**
     * Only instances of this class or a subclass pass. equals calls this on the other object, so a
     * subclass that overrides it can decline equality.
     */
    protected boolean canEqual(Object other) {
        return other instanceof WXPayOrderQueryDTO;
    }

    @Override
    public String toString() {
        return "WXPayOrderQueryDTO(page=" + getPage() + ", agentWXPayOrderCommons=" + getAgentWXPayOrderCommons() + ", agentWXPayOrderCommon=" + getAgentWXPayOrderCommon() + ")";
    }

    @Override
    public int hashCode() {
        // Starts at 1 and adds each field as result*59 + fieldHash, with 43 for null; a null page
        // alone gives 1*59+43 = 102 before the list is folded in.
        final int PRIME = 59;
        int result = 1;
        final Object $page = getPage();
        result = result * PRIME + ($page == null ? 43 : $page.hashCode());
        final Object $agentWXPayOrderCommons = getAgentWXPayOrderCommons();
        result = result * PRIME + ($agentWXPayOrderCommons == null ? 43 : $agentWXPayOrderCommons.hashCode());
        final Object $agentWXPayOrderCommon = getAgentWXPayOrderCommon();
        result = result * PRIME + ($agentWXPayOrderCommon == null ? 43 : $agentWXPayOrderCommon.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WXPayOrderQueryDTO)) return false;
        final WXPayOrderQueryDTO other = (WXPayOrderQueryDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$page = getPage();
        final Object other$page = other.getPage();
        if (this$page == null ? other$page != null : !this$page.equals(other$page)) return false;
        final Object this$agentWXPayOrderCommons = getAgentWXPayOrderCommons();
        final Object other$agentWXPayOrderCommons = other.getAgentWXPayOrderCommons();
        // Lists are equal only with the same elements in the same order, per List.equals; a null
        // list equals only another null list.
        if (this$agentWXPayOrderCommons == null ? other$agentWXPayOrderCommons != null : !this$agentWXPayOrderCommons.equals(other$agentWXPayOrderCommons))
            return false;
        final Object this$agentWXPayOrderCommon = getAgentWXPayOrderCommon();
        final Object other$agentWXPayOrderCommon = other.getAgentWXPayOrderCommon();
        if (this$agentWXPayOrderCommon == null ? other$agentWXPayOrderCommon != null : !this$agentWXPayOrderCommon.equals(other$agentWXPayOrderCommon))
            return false;
        return true;
    }
}
