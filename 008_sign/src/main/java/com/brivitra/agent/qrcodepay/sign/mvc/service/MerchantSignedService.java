/*
 * Declares the merchant signing service contract, built around condition objects. Two paged
 * listings return PagingResult: one of registered merchants, one of signed merchants. Signing
 * material and signing info are both looked up with the same MerchantSignedInfoCondition, and sub
 * agents are listed for a user id given as a String. Saving and submitting signing data both take
 * SaveMerchantSignedCondition and return nothing. The outer merchant number is written and read by
 * a Long merchant id.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantSignedDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.condition.MerchantRegisterCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.condition.MerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.MerchantRegisterDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.MerchantSignedQueryDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.SubAgentDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.MerchantSignedInfoCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.SaveMerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.MerchantSignedInfoDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.OpenMerchantNoDTO;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

/**
 * Ids are Long throughout except the user id passed to subAgentList, which is a String, so callers
 * holding a numeric user id must convert it first.
 */
public interface MerchantSignedService {

    /**
     * 商户列表
     * @param condition
     * @return
     */
    PagingResult<MerchantRegisterDTO> merchantRegisterList(MerchantRegisterCondition condition);

    /**
     * 签约列表
     * @param condition
     * @return
     */
    PagingResult<MerchantSignedDTO> merchantSignedList(MerchantSignedCondition condition);

    /**
     * 签约查询
     * @param condition
     * @return
     */
    MerchantSignedQueryDTO merchantSignedMaterialQuery(MerchantSignedInfoCondition condition);

    /**
     * 签约服务商
     * @param userId
     * @return
     */
    List<SubAgentDTO> subAgentList(String userId);

    /**
     * 保存商户签约信息
     * @param condition
     */
    void saveMerchantSigned(SaveMerchantSignedCondition condition);

    /**
     * 提交签约
     * @param condition
     */
    void submitMerchantSigned(SaveMerchantSignedCondition condition);

    /**
     * 更新外部商户号
     * @param merchantId
     * @param outMerchantNo
     */
    void updateOutMerchantNo(Long merchantId, String outMerchantNo);

    /**
     * 根据商户ID查询外部商户号
     * @param id
     * @return
     */
    OpenMerchantNoDTO outMerchantNoByMerchantId(Long id);

    /**
     * 获取签约资料信息
     * @param condition
     * @return
     */
    MerchantSignedInfoDTO merchantSignedInfo(MerchantSignedInfoCondition condition);

}
