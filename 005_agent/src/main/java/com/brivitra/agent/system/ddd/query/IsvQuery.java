/*
 * Lists isv records for the Wx and Ali variants through two separate mapper queries. Neither takes
 * arguments or pages its result.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.IsvDTO;
import com.brivitra.agent.system.ddd.dal.mapper.IsvDalMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 支付提供商信息查询service
 *
 */
@Component
public class IsvQuery {

    private final IsvDalMapper isvDalMapper;

    @Autowired
    public IsvQuery(IsvDalMapper isvDalMapper) {
        this.isvDalMapper = isvDalMapper;
    }

    /**
     * 微信支付提供商列表查询
     * @return 微信支付提供商列表
     */
    public List<IsvDTO> searchByWx() {
        // The mapper's list is returned unchanged.
        return isvDalMapper.searchByWx();
    }

    /**
     * 支付宝支付提供商列表查询
     * @return 支付宝支付提供商列表
     */
    public List<IsvDTO> searchByAli() {
        return isvDalMapper.searchByAli();
    }
}
