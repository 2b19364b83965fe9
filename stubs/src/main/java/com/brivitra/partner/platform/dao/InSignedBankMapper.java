package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignedBank;
import com.brivitra.partner.platform.model.InSignedBankExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignedBankMapper (table `signed_bank`).
 */
public interface InSignedBankMapper {
    List<InSignedBank> selectByExample(InSignedBankExample example);
}
