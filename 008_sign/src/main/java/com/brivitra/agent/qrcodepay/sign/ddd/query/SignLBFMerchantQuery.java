/*
 * Reads sign-up records through one mapper. The paged list counts first and fetches rows only when
 * there are matches. The detail is read by primary key and copied into a DTO, and its phone and
 * account number are decrypted when the record is flagged as encrypted.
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

@Service
public class SignLBFMerchantQuery {
    @Autowired
    private SignLBFMerchantDalMapper signLBFMerchantDalMapper;

    /**
     * 查询LBF签约分页列表
     * @param condition
     * @return
     */
    public PagingResult<LBFMerchantListDTO> searchForPage(LBFMerchantQueryCondition condition){
        PagingResult<LBFMerchantListDTO> pagingResult = new PagingResult<LBFMerchantListDTO>(condition.getPageNumber(),condition.getPageSize());
        int totalCount = signLBFMerchantDalMapper.selectLbfMerchantTotal(condition);
        // Items start as an empty list, so a zero count still returns a non-null item list while
        // the total is left unset.
        List<LBFMerchantListDTO> dtoList = new ArrayList<>();
        if(totalCount >0){
            pagingResult.setTotal(totalCount);
            dtoList = signLBFMerchantDalMapper.selectLbfMerchantForPage(condition);
        }
        pagingResult.setItems(dtoList);
        return pagingResult;
    }

    /**
     * 查询LBF签约详情，加密字段解密后返回
     * @param id
     * @return
     */
    public LBFMerchantInfoDTO searchInfoById(Long id) {
        InSignLBFMerchant in = signLBFMerchantDalMapper.selectByPrimaryKey(id);
        if (in == null) {
            return null;
        }

        LBFMerchantInfoDTO dto = new LBFMerchantInfoDTO();
        // Spring's copyProperties copies properties with matching names and compatible types from
        // the entity onto the DTO, including the encrypted flag checked next.
        BeanUtils.copyProperties(in,dto);
        // Only a flag equal to 1 triggers decryption; any other value returns both fields exactly
        // as stored.
        if(dto.getEncrypted() == 1){
            dto.setMobilePhone(RSAUtils.defaultDecrypt(dto.getMobilePhone()));
            dto.setAccountNumber(RSAUtils.defaultDecrypt(dto.getAccountNumber()));
        }
        return dto;
    }
}
