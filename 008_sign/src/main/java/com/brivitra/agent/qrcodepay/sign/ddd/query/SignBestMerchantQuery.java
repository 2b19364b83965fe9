/*
 * Reads signed merchant records through the DAL mapper and turns them into detail DTOs or paged
 * lists for auditors, sub-auditors, agents and managers. The detail lookups always return a DTO.
 * When there is no record or no other-info text, they fall back to a fill-in template for that
 * text. The paged searches count first and fetch rows only when the count is positive. The agent
 * and manager variants first resolve the manager through the repository and write its agent id or
 * manager id into the condition before either query runs.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignBestMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.SignBestPayDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerSubAuditorCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantAuditorCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantDetailCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerSubAuditorListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditorListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantMerchantModeConfigDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.exception.BestPayNoManagerException;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignBestMerchant;
import com.brivitra.partner.platform.model.InSignBestMerchantExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Spring component whose collaborators are field-injected, so its queries need an instance
 * obtained from the container.
 */
@Component
public class SignBestMerchantQuery {

    @Autowired
    private SignBestMerchantDalMapper bestpayMchSignedMapper;

    @Autowired
    private ManagerRepository managerRepository;

    @Autowired
    private SignBestPayDomainService signBestPayDomainService;

    /**
     * Fallback for otherInfo: a template of labelled lines, each starting with a semicolon, joined
     * by newlines with none after the last. It is used whenever the stored otherInfo is null or
     * empty.
     */
    private final String OTHER_INFO_DEFAULT = ";联系人：（填写法人名称)\n" +
            ";联系电话\n" +
            ";翼支付账号：（需注册翼支付并进行高实)\n" +
            ";营业执照证件号\n" +
            ";经营范围\n" +
            ";营业期限：（营业执照注册日期)\n" +
            ";营业地址：\n" +
            ";行业类目：(如超市、快餐店、彩票)";

    /**
     * 根据商户id查询签约商户信息
     *
     * @param merchantId
     * @return
     */
    public SignBestMerchantInfoDTO queryDetailInfoByMerchantId(Long merchantId) {
        // The result may be null; the check below handles that.
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(merchantId);
        // Spring's isEmpty(Object) is true for null or for an object equal to "". For a DTO that
        // means the null case, so a missing record yields a blank DTO carrying only the template.
        if (StringUtils.isEmpty(signBestMerchantInfoDTO)){
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        }else{
            // An empty stored otherInfo is also replaced. For example, "" becomes the template,
            // while "contact: x" is kept, so callers never receive an empty otherInfo.
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }


    public InSignBestMerchant queryInByMerchantId(Long merchantId){
        InSignBestMerchantExample example = new InSignBestMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InSignBestMerchant> list = bestpayMchSignedMapper.selectByExample(example);
        // With several rows for the same merchant id, the first in mapper result order wins. No
        // row gives null, unlike the detail lookups, which always return a DTO.
        return list.isEmpty() ? null : list.get(0);
    }

    public InSignBestMerchant queryInById(Long id){
        InSignBestMerchantExample example = new InSignBestMerchantExample();
        example.createCriteria().andIdEqualTo(id);
        List<InSignBestMerchant> list = bestpayMchSignedMapper.selectByExample(example);
        // Same first-row-or-null rule as queryInByMerchantId, keyed by the record id.
        return list.isEmpty() ? null : list.get(0);
    }


    /**
     * 查询翼支付签约商户列表
     *
     * @param condition
     * @return
     */
    public PagingResult<SignBestMerchantAuditorListDTO> searchSignBestpayMchList(SignBestMerchantAuditorCondition condition) {
        // When the count is zero, the result goes back as constructed, with no total, items or
        // page number set and the page query skipped.
        PagingResult<SignBestMerchantAuditorListDTO> pagingResult = new PagingResult<>();
        //查询总数
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForAll(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            //查询当前页数据
            List<SignBestMerchantAuditorListDTO> signBestpayMchList = bestpayMchSignedMapper.selectAllSignBestMerchantForAll(condition);
            pagingResult.setItems(signBestpayMchList);
            // The page number is echoed from the condition; no page size is set on the result
            // here.
            pagingResult.setPageNumber(condition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * 查询翼支付签约商户列表
     * @param signBestMerchantCondition
     * @return
     */
    public PagingResult<SignBestMerchantListDTO> searchSignBestpayMchListForAgent(SignBestMerchantCondition signBestMerchantCondition) {
        PagingResult<SignBestMerchantListDTO> pagingResult = new PagingResult<>();
        // Looks up the manager from the condition's managerId. A missing manager aborts with
        // BestPayNoManagerException before any count query runs.
        Manager manager = managerRepository.fromId(new ManagerId(signBestMerchantCondition.getManagerId()));
        if (manager == null){
            throw new BestPayNoManagerException();
        } else {
            // Overwrites agentId on the caller's own condition object, so the agent scope comes
            // from the manager record. The caller sees the changed condition after the call.
            signBestMerchantCondition.setAgentId(manager.getAgentId().getId());
        }
        //查询总数
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForAgent(signBestMerchantCondition);
        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
            //查询当前页数据
            List<SignBestMerchantListDTO> signBestpayMchList = bestpayMchSignedMapper.selectAllSignBestMerchantForAgent(signBestMerchantCondition);
            pagingResult.setItems(signBestpayMchList);
            pagingResult.setPageNumber(signBestMerchantCondition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * 查询翼支付签约商户列表
     * @param signBestMerchantCondition
     * @return
     */
    public PagingResult<SignBestMerchantListDTO> searchSignBestpayMchListForManager(SignBestMerchantCondition signBestMerchantCondition) {
        PagingResult<SignBestMerchantListDTO> pagingResult = new PagingResult<>();
        Manager manager = managerRepository.fromId(new ManagerId(signBestMerchantCondition.getManagerId()));
        if (manager == null){
            throw new BestPayNoManagerException();
        } else{
            // Writes the loaded manager's id back into managerId, so the count and select below
            // run only once the manager is confirmed to exist.
            signBestMerchantCondition.setManagerId( manager.getId().getId());
        }
        //查询总数
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForManager(signBestMerchantCondition);
        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
            //查询当前页数据
            List<SignBestMerchantListDTO> signBestpayMchList = bestpayMchSignedMapper.selectAllSignBestMerchantForManager(signBestMerchantCondition);
            pagingResult.setItems(signBestpayMchList);
            pagingResult.setPageNumber(signBestMerchantCondition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * 查询翼支付签约商户列表
     * @param condition
     * @return
     */
    public PagingResult<SignBestMerSubAuditorListDTO> searchSignBestpayMchListForSubAuditor(SignBestMerSubAuditorCondition condition)
    {
        // Same count-then-fetch shape as the other searches, with no manager lookup and no change
        // to the condition.
        PagingResult<SignBestMerSubAuditorListDTO> pagingResult = new PagingResult<>();
        //查询总数
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForSubAuditor(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            //查询当前页数据
            List<SignBestMerSubAuditorListDTO> signBestMerSubAuditorListDTOS = bestpayMchSignedMapper.selectAllSignBestMerchantForSubAuditor(condition);
            pagingResult.setItems(signBestMerSubAuditorListDTOS);
            pagingResult.setPageNumber(condition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * 根据商户id查询签约商户信息
     *
     * @param merchantId
     * @return
     */
    public SignBestMerchantInfoDTO queryDetailInfoById(Long merchantId) {
        // The argument goes to the merchant-id lookup, so this behaves exactly like
        // queryDetailInfoByMerchantId, including the template fallback.
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(merchantId);
        if (StringUtils.isEmpty(signBestMerchantInfoDTO)){
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        }else{
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }

    /**
     * 根据商户id查询签约商户信息
     *
     * @param signBestMerchantDetailCondition
     * @return
     */
    public SignBestMerchantInfoDTO queryDetailInfoByIdForAgent(SignBestMerchantDetailCondition signBestMerchantDetailCondition) {
        // Only the condition's merchant id reaches the mapper. The same null and empty-text
        // fallback rules apply.
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(signBestMerchantDetailCondition.getMerchantId());
        if (StringUtils.isEmpty(signBestMerchantInfoDTO)){
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        }else{
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }

    /**
     * 根据商户id查询签约商户信息
     *
     * @param signBestMerchantDetailCondition
     * @return
     */
    public SignBestMerchantInfoDTO queryDetailInfoByIdForManager(SignBestMerchantDetailCondition signBestMerchantDetailCondition) {
        // Identical lookup and fallback to the agent variant, driven by the condition's merchant
        // id.
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(signBestMerchantDetailCondition.getMerchantId());
        if (StringUtils.isEmpty(signBestMerchantInfoDTO)){
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        }else{
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }

    /**
     * 根据商户ID查询商户扫码类型
     *
     * @param merchantId 商户ID
     * @return
     */
    public SignBestMerchantMerchantModeConfigDTO selectMerchantModeConfigByMerchantId(Long merchantId) {
        // Passes the mapper result straight through, with no default object when nothing matches.
        return bestpayMchSignedMapper.selectMerchantModeConfigByMerchantId(merchantId);
    }
}
