/*
 * Adds an audit-message list query to InSignAuditMsgMapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignAuditMsgListDTO;
import com.brivitra.partner.platform.dao.InSignAuditMsgMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The only added method filters through one condition object, not separate arguments.
 */
public interface SignAuditMsgDalMapper extends InSignAuditMsgMapper {

    /**
     * Bound as condition, so the SQL reads its merchant and pay channel fields as condition.field.
     * Returns an empty list when none match.
     */
    List<SignAuditMsgListDTO> selectSignAuditMsgByMerchantIdAndPayChannelId(@Param("condition") SignAuditMsgQueryCondition condition);

}
