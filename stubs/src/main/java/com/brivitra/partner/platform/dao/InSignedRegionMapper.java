package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignedRegion;
import com.brivitra.partner.platform.model.InSignedRegionExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignedRegionMapper (table `signed_region`).
 */
public interface InSignedRegionMapper {
    List<InSignedRegion> selectByExample(InSignedRegionExample example);
}
