/*
 * Declares MyBatis region queries built from an InSignedRegionExample, returning flat or
 * three-level results, plus a name lookup by id and type.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignedRegionDTO;
import com.brivitra.partner.platform.dao.InSignedRegionMapper;
import com.brivitra.partner.platform.model.InSignedRegionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Besides the inherited InSignedRegionMapper methods, note that selectFullName binds its id
 * argument under the name "fullName", so its SQL must read #{fullName}.
 */
public interface SignedRegionDalMapper extends InSignedRegionMapper{

    /**
     * 返回省市县(不分层)
     * @param record
     * @return
     */
    List<SignedRegionDTO> selectDalByExample(InSignedRegionExample record);


    /**
     * 查询签约地区三级菜单
     * @param example
     * @return
     */
    List<SignedRegionDTO> selectThreeLayersByExample(InSignedRegionExample example);

    /**
     * 根据地区id查询地区名称
     * @param id
     * @return
     */
    String selectFullName(@Param("fullName") String id, @Param("type") Integer type);

}
