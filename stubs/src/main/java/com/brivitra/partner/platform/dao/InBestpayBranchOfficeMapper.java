package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InBestpayBranchOffice;
import com.brivitra.partner.platform.model.InBestpayBranchOfficeExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InBestpayBranchOfficeMapper (table `bestpay_branch_office`).
 */
public interface InBestpayBranchOfficeMapper {
    List<InBestpayBranchOffice> selectByExample(InBestpayBranchOfficeExample example);
}
