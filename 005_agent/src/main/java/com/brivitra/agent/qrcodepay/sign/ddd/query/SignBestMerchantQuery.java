/*
 * Read-side queries for best-merchant signing records, each a thin pass-through to
 * SignBestMerchantDalMapper with light post-processing. The four detail lookups call the same
 * mapper method keyed by merchant id. They replace a missing record, or missing other-info text,
 * with OTHER_INFO_DEFAULT, so they never return null. The paged searches count matching rows first
 * and run the list query only when the count is positive. The agent and manager variants first
 * resolve the manager through ManagerRepository, throw BestPayNoManagerException when none is
 * found, and write the resolved id into the caller's condition before querying.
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
 * @Description 翼支付签约列表
 */
@Deprecated
@Component
public class SignBestMerchantQuery {
    @Autowired
    private SignBestMerchantDalMapper bestpayMchSignedMapper;

    @Autowired
    private ManagerRepository managerRepository;

    @Autowired
    private SignBestPayDomainService signBestPayDomainService;

    /**
     * Template of prompt lines, each starting with ';' and ending in a newline, returned as
     * otherInfo whenever the stored record has none.
     */
    private final String OTHER_INFO_DEFAULT = ";联系人：（填写法人名称)\n;联系电话\n;翼支付账号：（需注册翼支付并进行高实)\n;营业执照证件号\n;经营范围\n;营业期限：（营业执照注册日期)\n;营业地址：\n;行业类目：(如超市、快餐店、彩票)";

    /**
     * Fetches the detail row for a merchant, and a null result becomes a fresh DTO holding only
     * the default other-info template.
     */
    public SignBestMerchantInfoDTO queryDetailInfoByMerchantId(Long merchantId) {
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(merchantId);
        // Spring's StringUtils.isEmpty(Object) is true for null or an empty string, so for this
        // DTO it acts as a null check.
        if (StringUtils.isEmpty(signBestMerchantInfoDTO)) {
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        } else {
            // Keeps the stored otherInfo unless it is null or "", in which case the template is
            // substituted; a whitespace-only value such as " " is kept as is.
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }

    /**
     * Builds an example with a single merchantId equality criterion and returns the first match,
     * or null when nothing matches; if several rows share the merchant id, the mapper's result
     * order decides which one is returned.
     */
    public InSignBestMerchant queryInByMerchantId(Long merchantId) {
        InSignBestMerchantExample signBestMerchantExample = new InSignBestMerchantExample();
        InSignBestMerchantExample.Criteria criteria = signBestMerchantExample.createCriteria();
        criteria.andMerchantIdEqualTo(merchantId);
        List<InSignBestMerchant> snInSignBestMerchants = bestpayMchSignedMapper.selectByExample(signBestMerchantExample);
        return snInSignBestMerchants.isEmpty() ? null : snInSignBestMerchants.get(0);
    }

    /**
     * Same lookup as queryInByMerchantId, but on the id column; returns null when no row has that
     * id.
     */
    public InSignBestMerchant queryInById(Long id) {
        InSignBestMerchantExample signBestMerchantExample = new InSignBestMerchantExample();
        InSignBestMerchantExample.Criteria criteria = signBestMerchantExample.createCriteria();
        criteria.andIdEqualTo(id);
        List<InSignBestMerchant> snInSignBestMerchants = bestpayMchSignedMapper.selectByExample(signBestMerchantExample);
        return snInSignBestMerchants.isEmpty() ? null : snInSignBestMerchants.get(0);
    }

    /**
     * 获取运营平台签约列表
     *
     * @param signBestMerchantCondition 查询条件
     */
    public PagingResult<SignBestMerchantAuditorListDTO> searchSignBestpayMchList(SignBestMerchantAuditorCondition signBestMerchantCondition) {
        PagingResult<SignBestMerchantAuditorListDTO> pagingResult = new PagingResult<>();
        // Counting first lets an empty result skip the list query. When the count is 0, this
        // method sets no total, items or page number on the result.
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForAll(signBestMerchantCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SignBestMerchantAuditorListDTO> signBestpayMchList = bestpayMchSignedMapper.selectAllSignBestMerchantForAll(signBestMerchantCondition);
            pagingResult.setItems(signBestpayMchList);
            // The page number is echoed from the condition, not computed; how rows are paged is
            // left to the mapper query.
            pagingResult.setPageNumber(signBestMerchantCondition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * 获取管理后台列表
     *
     * @param signBestMerchantCondition 查询条件
     */
    public PagingResult<SignBestMerchantListDTO> searchSignBestpayMchListForAgent(SignBestMerchantCondition signBestMerchantCondition) {
        PagingResult<SignBestMerchantListDTO> pagingResult = new PagingResult<>();
        // A missing manager aborts with BestPayNoManagerException before any count runs.
        Manager manager = managerRepository.fromId(new ManagerId(signBestMerchantCondition.getManagerId()));
        if (manager == null) {
            throw new BestPayNoManagerException();
        }
        // Mutates the caller's condition by overwriting any agentId it carried with the manager's
        // agent id; the count and list queries below both read it, so this must come first.
        signBestMerchantCondition.setAgentId(manager.getAgentId().getId());
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForAgent(signBestMerchantCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SignBestMerchantListDTO> signBestpayMchList = bestpayMchSignedMapper.selectAllSignBestMerchantForAgent(signBestMerchantCondition);
            pagingResult.setItems(signBestpayMchList);
            pagingResult.setPageNumber(signBestMerchantCondition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * 获取运营客服查询列表
     *
     * @param signBestMerchantCondition 查询条件
     */
    public PagingResult<SignBestMerchantListDTO> searchSignBestpayMchListForManager(SignBestMerchantCondition signBestMerchantCondition) {
        PagingResult<SignBestMerchantListDTO> pagingResult = new PagingResult<>();
        Manager manager = managerRepository.fromId(new ManagerId(signBestMerchantCondition.getManagerId()));
        if (manager == null) {
            throw new BestPayNoManagerException();
        }
        // Replaces managerId with the id of the loaded Manager and mutates the caller's condition;
        // both queries below receive this value, so the order matters.
        signBestMerchantCondition.setManagerId(manager.getId().getId());
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForManager(signBestMerchantCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SignBestMerchantListDTO> signBestpayMchList = bestpayMchSignedMapper.selectAllSignBestMerchantForManager(signBestMerchantCondition);
            pagingResult.setItems(signBestpayMchList);
            pagingResult.setPageNumber(signBestMerchantCondition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * 获取运营平台查询
     */
    public PagingResult<SignBestMerSubAuditorListDTO> searchSignBestpayMchListForSubAuditor(SignBestMerSubAuditorCondition signBestMerSubAuditorCondition) {
        PagingResult<SignBestMerSubAuditorListDTO> pagingResult = new PagingResult<>();
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForSubAuditor(signBestMerSubAuditorCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SignBestMerSubAuditorListDTO> signBestMerSubAuditorListDTOS = bestpayMchSignedMapper.selectAllSignBestMerchantForSubAuditor(signBestMerSubAuditorCondition);
            pagingResult.setItems(signBestMerSubAuditorListDTOS);
            pagingResult.setPageNumber(signBestMerSubAuditorCondition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * The argument is passed to selectDetailInfoByMerchantId, so it is used as a merchant id; null
     * and empty handling matches queryDetailInfoByMerchantId.
     */
    public SignBestMerchantInfoDTO queryDetailInfoById(Long merchantId) {
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(merchantId);
        if (StringUtils.isEmpty(signBestMerchantInfoDTO)) {
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        } else {
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }

    /**
     * Reads only merchantId from the condition, so other condition fields do not change the
     * result; the defaulting is the same as in the other detail lookups.
     */
    public SignBestMerchantInfoDTO queryDetailInfoByIdForAgent(SignBestMerchantDetailCondition signBestMerchantDetailCondition) {
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(signBestMerchantDetailCondition.getMerchantId());
        if (StringUtils.isEmpty(signBestMerchantInfoDTO)) {
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        } else {
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }

    /**
     * Behaves the same as queryDetailInfoByIdForAgent, using only the condition's merchantId.
     */
    public SignBestMerchantInfoDTO queryDetailInfoByIdForManager(SignBestMerchantDetailCondition signBestMerchantDetailCondition) {
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(signBestMerchantDetailCondition.getMerchantId());
        if (StringUtils.isEmpty(signBestMerchantInfoDTO)) {
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        } else {
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }

    /**
     * @Description 查询指定商户的签约模式
     */
    public SignBestMerchantMerchantModeConfigDTO selectMerchantModeConfigByMerchantId(Long merchantId) {
        return bestpayMchSignedMapper.selectMerchantModeConfigByMerchantId(merchantId);
    }
}
