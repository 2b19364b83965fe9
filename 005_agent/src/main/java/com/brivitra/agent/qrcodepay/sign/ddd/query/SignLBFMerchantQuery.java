/*
 * Reads merchants signed on the LBF channel: a paged list driven by a condition, and a detail view
 * by primary key. In the detail view, the phone and account number are decrypted with RSAUtils
 * before return when the row is flagged as encrypted.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLBFMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.LBFMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LBFMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LBFMerchantListDTO;
import com.brivitra.commons.RSAUtils;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignLBFMerchant;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Deprecated
@Service
public class SignLBFMerchantQuery {

    @Autowired
    private SignLBFMerchantDalMapper signLBFMerchantDalMapper;

    /**
     * LBF商户列表
     *
     * @param condition 查询条件
     * @return 分页后商户列表
     */
    public PagingResult<LBFMerchantListDTO> searchForPage(LBFMerchantQueryCondition condition) {
        PagingResult<LBFMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        // The count runs first and the page query is skipped when nothing matches; items are then
        // an empty list rather than null, while total is left unset.
        int totalCount = signLBFMerchantDalMapper.selectLbfMerchantTotal(condition);
        List<LBFMerchantListDTO> dtoList = new ArrayList<>();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = signLBFMerchantDalMapper.selectLbfMerchantForPage(condition);
        }
        pagingResult.setItems(dtoList);
        return pagingResult;
    }

    /**
     * 根据Id获取LBF商户信息
     *
     * @param id 商户Id
     * @return LBF商户信息DTO
     */
    public LBFMerchantInfoDTO searchInfoById(Long id) {
        InSignLBFMerchant in = signLBFMerchantDalMapper.selectByPrimaryKey(id);
        if (in == null) {
            return null;
        }
        LBFMerchantInfoDTO dto = new LBFMerchantInfoDTO();
        // Copies same-named properties from the stored row, so the phone and account number may
        // still be ciphertext at this point.
        BeanUtils.copyProperties(in, dto);
        //数据解密
        if (dto.getEncrypted() == 1) {
            dto.setMobilePhone(RSAUtils.defaultDecrypt(dto.getMobilePhone()));
            dto.setAccountNumber(RSAUtils.defaultDecrypt(dto.getAccountNumber()));
        }
        return dto;
    }

}
