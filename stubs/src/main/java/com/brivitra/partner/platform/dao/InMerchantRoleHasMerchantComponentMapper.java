package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantRoleHasMerchantComponentExample;
import com.brivitra.partner.platform.model.InMerchantRoleHasMerchantComponentKey;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantRoleHasMerchantComponentMapper (table `merchant_role_has_merchant_component`).
 */
public interface InMerchantRoleHasMerchantComponentMapper {
    int deleteByPrimaryKey(InMerchantRoleHasMerchantComponentKey key);
    int insertSelective(InMerchantRoleHasMerchantComponentKey record);
    List<InMerchantRoleHasMerchantComponentKey> selectByExample(InMerchantRoleHasMerchantComponentExample example);
}
