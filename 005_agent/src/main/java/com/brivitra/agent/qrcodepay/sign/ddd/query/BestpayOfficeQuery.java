/*
 * Reads branch-office rows in two ways: a full list copied into DTOs by matching property names,
 * and a prefix-filtered list that the mapper returns already as DTOs. The class is marked
 * deprecated.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.BestpayBranchOfficeMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BestpayOfficeDTO;
import com.brivitra.partner.platform.model.InBestpayBranchOffice;
import com.brivitra.partner.platform.model.InBestpayBranchOfficeExample;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * describe: 翼支付分公司相关查询
 * </p>
 */
@Deprecated
@Component
public class BestpayOfficeQuery {

    @Autowired
    private BestpayBranchOfficeMapper bestpayBranchOfficeMapper;

    /**
     * The example has no criteria, so every row is returned, and each one is copied property by
     * property.
     */
    public List<BestpayOfficeDTO> searchBranchOfficeList() {
        InBestpayBranchOfficeExample example = new InBestpayBranchOfficeExample();
        List<InBestpayBranchOffice> inBestpayBranchOffices = bestpayBranchOfficeMapper.selectByExample(example);

        return inBestpayBranchOffices.stream().map(inBestpayBranchOffice -> {
            BestpayOfficeDTO officeDTO = new BestpayOfficeDTO();
            BeanUtils.copyProperties(inBestpayBranchOffice, officeDTO);
            return officeDTO;
        }).collect(Collectors.toList());
    }

    public List<BestpayOfficeDTO> searchTmpList(){
        InBestpayBranchOfficeExample example = new InBestpayBranchOfficeExample();
        // createCriteria and each or() add criteria groups that are combined with OR. A row
        // therefore matches when its value starts with 106, 111 or 120.
        example.createCriteria().andValueLike("106%");
        example.or().andValueLike("111%");
        example.or().andValueLike("120%");

        // The mapper produces the DTOs itself, so no BeanUtils copy happens here.
        return bestpayBranchOfficeMapper.selectDalByExample(example);
    }
}
