package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InBestpayDirect;
import com.brivitra.partner.platform.model.InBestpayDirectExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InBestpayDirectMapper (table `bestpay_direct`).
 */
public interface InBestpayDirectMapper {
    List<InBestpayDirect> selectByExample(InBestpayDirectExample example);
}
