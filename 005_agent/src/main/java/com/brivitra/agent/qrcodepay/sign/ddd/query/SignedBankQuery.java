/*
 * Looks up bank entries from two sources: the local InSignedBank table, filtered by type and
 * optionally by value through example criteria, and a remote sign interface searched by bank name,
 * whose items are copied into BankInfoDTOs.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BankInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.FindBankListRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.BankListResponse;
import com.brivitra.partner.platform.dao.InSignedBankMapper;
import com.brivitra.partner.platform.model.InSignedBank;
import com.brivitra.partner.platform.model.InSignedBankExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class SignedBankQuery {

    /**
     * Reads InSignedBank rows for the type and type-plus-value lookups.
     */
    @Autowired
    private InSignedBankMapper signedBankMapper;

    /**
     * Remote interface that the name-based bank search calls.
     */
    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;

    /**
     * 查询银行列表
     *
     * @param type 银行类型
     * @return 银行列表
     */
    public List<InSignedBank> queryBankList(int type) {
        InSignedBankExample example = new InSignedBankExample();
        // A single criteria on type alone, so every row of that type is returned, in whatever
        // order the mapper gives.
        example.createCriteria().andTypeEqualTo(type);
        return signedBankMapper.selectByExample(example);
    }

    /**
     * 查询创建聚合商户的银行列表
     */
    public List<BankInfoDTO> queryBankListFromCjPay(String bankName) {
        FindBankListRequest request = new FindBankListRequest();
        request.setName(bankName);
        // The search name is passed through unchanged; matching is done entirely by the remote
        // side.
        BankListResponse response = aggregativeMerchantSignInterface.findBankList(request);
        List<BankListResponse.BankInfoResponse> items = response.getItems();
        List<BankInfoDTO> banInfoDTOS = new ArrayList<>();
        // A null or empty item list yields an empty list, never null.
        if(!CollectionUtils.isEmpty(items)){
            items.forEach(item ->{
                BankInfoDTO bankInfoDTO = new BankInfoDTO();
                // Copies only properties whose names and types match between the response item and
                // the DTO; any other DTO field keeps its default.
                BeanUtils.copyProperties(item,bankInfoDTO);
                banInfoDTOS.add(bankInfoDTO);
            });
        }
        return banInfoDTOS;
    }

    public List<InSignedBank> queryBank(int type, String value) {
        InSignedBankExample example = new InSignedBankExample();
        // Both conditions sit in one criteria, so they are ANDed; the result may hold zero, one or
        // several rows.
        example.createCriteria().andTypeEqualTo(type).andValueEqualTo(value);
        return signedBankMapper.selectByExample(example);
    }
}
