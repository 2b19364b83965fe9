package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InProrataSettlementUpload;
import com.brivitra.partner.platform.model.InProrataSettlementUploadExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InProrataSettlementUploadMapper (table `prorata_settlement_upload`).
 */
public interface InProrataSettlementUploadMapper {
    int insertSelective(InProrataSettlementUpload record);
    List<InProrataSettlementUpload> selectByExample(InProrataSettlementUploadExample example);
    InProrataSettlementUpload selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InProrataSettlementUpload record);
}
