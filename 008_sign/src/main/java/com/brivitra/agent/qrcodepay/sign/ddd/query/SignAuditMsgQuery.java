/*
 * Fetches audit error messages for a merchant and pay channel. It passes the condition object
 * straight to the mapper, with no paging or checks.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignAuditMsgDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignAuditMsgListDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ClassName: SignAuditMsgQuery 
 * Description:(商户审核错误信息 查询 Query)
 *
 */
@Service
public class SignAuditMsgQuery {
    @Autowired
    private SignAuditMsgDalMapper signAuditMsgDalMapper;
    
    /**
     * 查询商户审核错误信息
     * param @param condition
     * param @return
     */
    public List<SignAuditMsgListDTO> selectSignAuditMsgByMerchantIdAndPayChannelId(SignAuditMsgQueryCondition condition) {
        // The mapper query applies whatever filters the condition carries. Nothing is validated or
        // defaulted here.
        return signAuditMsgDalMapper.selectSignAuditMsgByMerchantIdAndPayChannelId(condition);
    }

}
