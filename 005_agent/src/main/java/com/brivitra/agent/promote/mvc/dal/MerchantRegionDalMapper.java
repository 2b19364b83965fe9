/*
 * Adds one region query with no filter argument, returning RegionAllResponse objects, to the
 * inherited AutoMerchantRegionMapper operations.
 */
package com.brivitra.agent.promote.mvc.dal;

import com.brivitra.agent.promote.mvc.dal.dto.RegionAllResponse;
import com.brivitra.agent.promote.mvc.dao.mapper.AutoMerchantRegionMapper;

import java.util.List;

public interface MerchantRegionDalMapper extends AutoMerchantRegionMapper {

    List<RegionAllResponse> queryRegionAll();
}
