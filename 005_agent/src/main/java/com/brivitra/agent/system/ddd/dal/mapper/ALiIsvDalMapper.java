package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.dal.dto.ALiIsvInfoDTO;
import com.brivitra.agent.system.ddd.dal.dto.AliIsvDTO;

import java.util.List;

/**
 * Read-only Alipay ISV queries; list and count take no filter arguments, info loads one ISV by id.
 */
public interface ALiIsvDalMapper {

    /**
     * 查询支付宝ISV管理信息列表
     * @return AliIsvDTO
     */
    List<AliIsvDTO> searchALiIsvList();

    /**
     * 查询总数
     */
    int searchALiIsvCount();

    /**
     * 查询支付宝ISV管理信息
     * @param isvId isvId
     * @return ALiIsvInfoDTO
     */
    ALiIsvInfoDTO searchALiIsvInfo(Long isvId);

}
