package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InRegionAssociate;
import com.brivitra.partner.platform.model.InRegionAssociateExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InRegionAssociateMapper (table `region_associate`).
 */
public interface InRegionAssociateMapper {
    List<InRegionAssociate> selectByExample(InRegionAssociateExample example);
}
