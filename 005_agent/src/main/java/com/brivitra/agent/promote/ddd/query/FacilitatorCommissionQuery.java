/*
 * Commission reads in two scopes: the ForAll methods null out the condition's managerId and the
 * ForIts methods require it, and both then reach the same FacilitatorCommissionDalMapper calls.
 * Paged results come from count-then-list helpers that leave the PagingResult untouched when
 * nothing matches. The mapper is injected through the constructor into a final field, so the class
 * can also be built directly with any mapper.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.CommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDetailDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.FacilitatorCommissionDalMapper;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * 服务商佣金查询
 */
@Component
public class FacilitatorCommissionQuery {

    private final FacilitatorCommissionDalMapper facilitatorCommissionDalMapper;

    @Autowired
    public FacilitatorCommissionQuery(FacilitatorCommissionDalMapper facilitatorCommissionDalMapper) {
        this.facilitatorCommissionDalMapper = facilitatorCommissionDalMapper;
    }

    public PagingResult<CommissionDTO> listForAll(CommissionCondition condition) {
        // Changes the caller's condition: any managerId it carried is gone after this call.
        condition.setManagerId(null);
        return list(condition);
    }

    public PagingResult<CommissionDTO> listForIts(CommissionCondition condition) {
        // Spring's Assert.notNull throws IllegalArgumentException, not the NullPointerException
        // the other query classes use for missing ids.
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        return list(condition);
    }

    private PagingResult<CommissionDTO> list(CommissionCondition condition) {
        // Created before counting; when the count is 0 neither setTotal nor setItems runs, so the
        // result keeps PagingResult's own defaults rather than an explicit 0 and empty list.
        PagingResult<CommissionDTO> pagingResult = new PagingResult<>();
        int totalCount = facilitatorCommissionDalMapper.countCommissionList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            pagingResult.setItems(facilitatorCommissionDalMapper.selectCommissionList(condition));
        }
        return pagingResult;
    }

    /**
     * The overview is not paged: one mapper call returns the full list, and ForAll differs from
     * ForIts only in clearing rather than requiring managerId.
     */
    public List<PayChannelCommissionDTO> detailPayChannelOverviewForAll(PayChannelOverviewCondition condition) {
        condition.setManagerId(null);
        return facilitatorCommissionDalMapper.detailPayChannelOverview(condition);
    }

    public List<PayChannelCommissionDTO> detailPayChannelOverviewForIts(PayChannelOverviewCondition condition) {
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        return facilitatorCommissionDalMapper.detailPayChannelOverview(condition);
    }

    public PagingResult<PayChannelCommissionDetailDTO> listPayChannelForAll(PayChannelCommissionDetailCondition condition) {
        condition.setManagerId(null);
        return listPayChannel(condition);
    }

    public PagingResult<PayChannelCommissionDetailDTO> listPayChannelForIts(PayChannelCommissionDetailCondition condition) {
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        return listPayChannel(condition);
    }

    /**
     * Same count-then-list flow as list, using the pay channel count and select methods.
     */
    private PagingResult<PayChannelCommissionDetailDTO> listPayChannel(PayChannelCommissionDetailCondition condition) {
        PagingResult<PayChannelCommissionDetailDTO> pagingResult = new PagingResult<>();
        int totalCount = facilitatorCommissionDalMapper.countPayChannelList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            pagingResult.setItems(facilitatorCommissionDalMapper.selectPayChannelList(condition));
        }
        return pagingResult;
    }
}
