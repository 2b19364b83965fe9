package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.dto.MerchantUserDTO;
import com.brivitra.partner.platform.model.InAgentManager;

import java.util.List;

/**
 * Description: 商户实体 Entity Mapper
 *
 */
public interface MerchantDalDomainMapper {

    /**
     * 查找对应商家的代理商id
     * @param id 商家ID
     * @return 代理商ID
     */
    long getPAgentId(long id);

    /**
     * 判断商户号是否唯一
     * @param merchantNum 商户号
     * @return int 1或者0
     */
    int isMerchantNumOnly(String merchantNum);

    /**
     * 查询商户的用户信息
     * @param id merchantId
     * @return 信息
     */
    List<MerchantUserDTO> getMerchantUserByMerchantId(long id);


    /**
     * agentNo is a String agent number, not the numeric id returned by getPAgentId.
     */
    List<InAgentManager> fromManagerByAgent(String agentNo);
}
