/*
 * Response holding the merchant and agent lists shown when moving a manager's subordinates. The
 * lists fall into four groups, and what each group holds depends on whether a handover node
 * exists.
 */
package com.brivitra.agent.promote.web.response;

import com.brivitra.agent.promote.ddd.dal.dto.ManagerShiftListDTO;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.List;

/**
 * NON_NULL drops any of the four lists left null from the JSON, so clients must treat a missing
 * key as no entries.
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ManagerMoveListResponse {

    /**
     *
     * 经理下包含的商户集合,包括经纪人
     *
     * 或者经理移交节点下包含的商户集合,包括经纪人
     */
    private List<ManagerShiftListDTO> managerListDto;

    /**
     * 不存在移交节点
     * 经纪人下包含的商户集合
     *
     * 存在移交节点
     * 移交经理节点下包含的商户集合
     */
    private List<ManagerShiftListDTO> agentListDto;

    /**
     * 不存在移交节点
     * 被移交经纪人下包含的商户集合
     *
     * 存在移交节点
     * 移交经理节点下包含的被移交经纪人包含的商户集合
     */
    private List<ManagerShiftListDTO> subAgentListDto;

    /**
     * 不存在移交节点
     * 经纪人下未被移交的商户集合
     *
     * 存在移交节点
     * 移交经理节点下的被移交商户集合
     */
    private List<ManagerShiftListDTO> merchantListDto;

}
