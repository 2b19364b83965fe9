package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.dal.dto.WxIsvDTO;
import com.brivitra.agent.system.ddd.dal.dto.WxIsvInfoDTO;

import java.util.List;

/**
 * Read-only WeChat ISV queries; list and count take no filter arguments, info loads one ISV by id.
 */
public interface WxIsvDalMapper {

    /**
     * 查询微信ISV列表
     * @return WxIsvDTO
     */
    List<WxIsvDTO> searchWxIsvList();

    /**
     * 查询微信ISV总数
     */
    int searchWxIsvCount();

    /**
     * 查询微信ISV管理信息
     * @param id id
     * @return WxIsvInfoDTO
     */
    WxIsvInfoDTO searchWxIsvInfo(Long id);
}
