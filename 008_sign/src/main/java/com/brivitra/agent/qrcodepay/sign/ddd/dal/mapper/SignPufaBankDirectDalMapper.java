package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignPufaBankDirectCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankDirectDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankDirectInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SignPufaBankDirectDalMapper {
    /**
     * 普通商户列表
     * @param condition
     * @return
     */
    List<SignPufaBankDirectDTO> searchForPufaBankDirectList(@Param("condition") SignPufaBankDirectCondition condition);

    /**
     * 普通商户列表total
     * @param condition
     * @return
     */
    Integer countPufaBankDirectList(@Param("condition")SignPufaBankDirectCondition condition);

    /**
     * 下属代理列表
     * @param agentId
     * @param condition
     * @return
     */
    List<SignPufaBankDirectDTO> searchForPufaBankDirectListByAgent(@Param("agentId") Long agentId, @Param("condition") SignPufaBankDirectCondition condition);

    /**
     * 商务代理商列表
     * @param managerId
     * @param condition
     * @return
     */
    List<SignPufaBankDirectDTO> searchForPufaBankDirectListByManager(@Param("managerId") Long managerId, @Param("condition") SignPufaBankDirectCondition condition);

    /**
     * 商务代理商列表total
     * @param managerId
     * @param condition
     * @return
     */
    Integer countPufaBankDirectListByManager(@Param("managerId") Long managerId, @Param("condition") SignPufaBankDirectCondition condition);

    /**
     * 下属代理列表total
     * @param agentId
     * @param condition
     * @return
     */
    Integer countPufaBankDirectListByAgent(@Param("agentId") Long agentId, @Param("condition") SignPufaBankDirectCondition condition);

    /**
     * 详情信息查询
     * @param id
     * @return
     */
    SignPufaBankDirectInfoDTO searchForPufaBankDirectDetailInfo(@Param("id") Long id);

    /**
     * 查询商户是否存在
     * @param id
     * @param agentId
     * @return
     */
    Integer countMerchantByDetailId(@Param("id") Long id, @Param("agentId") Long agentId);
}
