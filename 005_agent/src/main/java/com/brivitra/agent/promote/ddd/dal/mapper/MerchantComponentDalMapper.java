package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.MerchantResourceCondition;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentCommonDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentInfoDTO;

import java.util.List;

/**
 * 组件
 *
 */
public interface MerchantComponentDalMapper {


    /**
     * 查询子组件列表
     * @param merchantResourceCondition cond
     * @return list
     */
    List<MerchantComponentDTO> searchComponentList(MerchantResourceCondition merchantResourceCondition);

    /**
     * 查询子组件数量
     * @param merchantResourceCondition cond
     * @return count
     */
    int searchComponentCount(MerchantResourceCondition merchantResourceCondition);

    /**
     * 子组件信息查询
     * @param id father Id
     * @return component
     */
    MerchantComponentInfoDTO getComponentById(Long id);

    /**
     * 获取父组件名称
     * @param id father Id
     * @return dto
     */
    List<MerchantComponentCommonDTO> selectById(Long id);
}
