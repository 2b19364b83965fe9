/*
 * Extends InBestpayBranchOfficeMapper with two projections: a branch-office list filtered by the
 * platform's own Example criteria, and the offices already expanded for a providerId, returned
 * with their region data.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BestpayOfficeDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignedRegionOfficeDTO;
import com.brivitra.partner.platform.dao.InBestpayBranchOfficeMapper;
import com.brivitra.partner.platform.model.InBestpayBranchOfficeExample;

import java.util.List;

/**
 * selectDalByExample reuses InBestpayBranchOfficeExample but maps rows to BestpayOfficeDTO instead
 * of the platform model.
 */
public interface BestpayBranchOfficeMapper extends InBestpayBranchOfficeMapper {
    /**
     * 分支机构列表查询
     * @param example
     * @return
     */
    List<BestpayOfficeDTO> selectDalByExample(InBestpayBranchOfficeExample example);

    /**
     * 查询已拓展的分支机构列表
     * @param providerId
     * @return
     */
    List<SignedRegionOfficeDTO> selectWithRegionList(Integer providerId);
}
