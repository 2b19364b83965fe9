package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.dal.dto.IsvDTO;

import java.util.List;

/**
 * Description: 获取微信或者支付宝的isv列表Mapper
 */
public interface IsvDalMapper {

    /**
     * 查询微信ISV列表
     * @return IsvDTO
     */
    List<IsvDTO> searchByWx();

    /**
     * 查询支付宝ISV列表
     * @return IsvDTO
     */
    List<IsvDTO> searchByAli();
}
