package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentInfoDTO;

 /**
 * 组件
 *
 */
public interface MerchantComponentDalDomainMapper {


     /**
      * 根据id查询组件
      * @param id
      * @return
      */
     MerchantComponentInfoDTO getComponentById(Long id);

     /**
      * 根据id删除组件
      * @param id
      * @return
      */
     int deleteById(Long id);

     /**
      * 根据父级id删除子集
      * @param id
      * @return
      */
     int deleteSonAll(Long id);
}
