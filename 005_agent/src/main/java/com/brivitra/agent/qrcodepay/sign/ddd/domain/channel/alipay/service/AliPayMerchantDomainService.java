/*
 * Drives the Alipay signing lifecycle of a merchant: auditing applications, deleting them, and
 * opening a shop with Alipay, then refreshing its status. An audit loads or creates the
 * AliPayMerchant aggregate and lets it apply the audit. On APPLICATION_SUCCESS it marks the
 * merchant's pay-channel mapping row as signed and sets the default pay configuration, and it then
 * notifies managers through saved Message records. Deletion is limited by sign status and also
 * removes the matching pay-channel mapping rows. Shop opening and refresh call Alipay through
 * AliyunInterface using the application's ISV credentials and the merchant's app auth token, and
 * write the returned row back by the application id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.service;

import com.alipay.api.AlipayApiException;
import com.brivitra.agent.business.ddd.domain.model.Message;
import com.brivitra.agent.business.ddd.domain.repository.MessageRepository;
import com.brivitra.agent.promote.ddd.dal.mapper.ManagerDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.exception.SignStatusNotSupportOperateException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliISV;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliISVId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliPayMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliShop;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AuditType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.OpenShopStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.SignStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.repository.AliISVRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.repository.AliPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.service.command.AliUpdateOpenShopStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.service.exception.AliPayMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.service.exception.MerchantNotAuthorizedException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception.IllegalOperationException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.agent.common.sal.AliyunInterface;
import com.brivitra.partner.platform.dao.InAliIsvMapper;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;
import com.brivitra.partner.platform.dao.InPayMerchantChannelMapper;
import com.brivitra.partner.platform.model.InAliIsv;
import com.brivitra.partner.platform.model.InAliIsvExample;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InPayMerchantChannel;
import com.brivitra.partner.platform.model.InPayMerchantChannelExample;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring singleton whose only state is the injected collaborators, so it holds nothing between
 * calls.
 */
@Component
public class AliPayMerchantDomainService {

    private static final Logger log = LoggerFactory.getLogger(AliPayMerchantDomainService.class);

    @Autowired
    private AliPayMerchantRepository aliPayMerchantRepository;
    @Autowired
    private AliISVRepository aliISVRepository;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private InPayMerchantChannelMapper inPayMerchantChannelMapper;
    @Autowired
    private InAliIsvMapper inAliIsvMapper;
    @Autowired
    private AliyunInterface aliyunInterface;
    @Autowired
    private InAliPayMerchantMapper inAliPayMerchantMapper;
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;
    @Autowired
    private MessageRepository messageRepository;
    @Autowired
    private ManagerDalDomainMapper managerDalDomainMapper;

    /**
     * The %s receives the merchant name, and each caller appends its own status sentence after the
     * formatted prefix.
     */
    private static final String msgContentTemplate = "【支付宝ISV】下的商户:【%s】";

    /**
     * 审核
     *
     * @param merchantId
     * @param managerId
     * @param auditType
     * @param aliISVId
     */
    public void audit(
            MerchantId merchantId,
            ManagerId managerId,
            AuditType auditType,
            AliISVId aliISVId) {
        // A null ISV id gives an empty list rather than a list holding null, and that empty list
        // goes on to the aggregate's audit.
        List<AliISVId> aliISVIdList = new ArrayList<AliISVId>();
        if (aliISVId != null) {
            aliISVIdList.add(aliISVId);
        }
        // The sign state is persisted before any message is built, so an exception here means no
        // notification is saved.
        auditSign(merchantId, auditType, aliISVIdList);

        Merchant merchant = merchantRepository.fromId(merchantId);
        String msgContent;
        // Only ACCEPT_APPLICATION produces the approved text; every other AuditType gets the
        // rejected text.
        if (AuditType.ACCEPT_APPLICATION.equals(auditType)) {
            msgContent = String.format(msgContentTemplate, merchant.getName()) + " 审核已通过。";
        } else {
            msgContent = String.format(msgContentTemplate, merchant.getName()) + " 审核被驳回，请及时处理。";
        }
        // The auditing manager is the sender, and the recipient is the manager recorded on the
        // merchant.
        Message message = new Message(managerId, new ManagerId(merchant.getManagerId().getId()), msgContent);
        messageRepository.save(message);
    }

    /**
     * 代理商审核
     *
     * @param merchantId
     * @param managerId
     */
    public void agentAudit(MerchantId merchantId, ManagerId managerId) {
        // An empty example matches every ISV row, so all ISV ids are offered. With three rows the
        // list holds three ids; with none it is empty.
        List<InAliIsv> inAliIsvList = inAliIsvMapper.selectByExample(new InAliIsvExample());
        List<AliISVId> aliISVIdList = new ArrayList<AliISVId>();
        for (InAliIsv inAliIsv : inAliIsvList) {
            AliISVId aliISVId = new AliISVId(inAliIsv.getId());
            aliISVIdList.add(aliISVId);
        }
        // An agent audit always passes ACCEPT_APPLICATION, whatever the caller intends.
        auditSign(merchantId, AuditType.ACCEPT_APPLICATION, aliISVIdList);

        Merchant merchant = merchantRepository.fromId(merchantId);
        // One message is saved per returned manager id; an empty result still leaves the audit
        // applied but sends nothing.
        List<Long> managerIds = managerDalDomainMapper.selectManagerIdsByRoleCode("0001");
        managerIds.forEach(aLong -> {
            // The text is rebuilt on each pass but is identical for every recipient.
            String msgContent = String.format(msgContentTemplate, merchant.getName() ) + " 需要审核,请及时处理。";
            Message message = new Message(managerId, new ManagerId(aLong), msgContent);
            messageRepository.save(message);
        });
    }

    /**
     * 审核
     *
     * @param merchantId
     * @param auditType
     * @param aliISVIdList
     */
    private void auditSign(
            MerchantId merchantId,
            AuditType auditType,
            List<AliISVId> aliISVIdList) {
        // A missing aggregate is created and saved first, so the update at the end of this method
        // has a stored record to write to.
        AliPayMerchant aliPayMerchant = aliPayMerchantRepository.fromMerchantId(merchantId);
        if (aliPayMerchant == null) {
            aliPayMerchant = new AliPayMerchant(merchantId);
            aliPayMerchantRepository.save(aliPayMerchant);
        }
        // The aggregate decides the new sign status; the check below reads it only after this
        // call.
        aliPayMerchant.audit(
                auditType,
                aliISVIdList);

        // Channel mapping and default pay configuration are touched only when the status has
        // become APPLICATION_SUCCESS.
        if (AliPayMerchant.SignStatus.APPLICATION_SUCCESS.equals(aliPayMerchant.getSignStatus())) {
            InPayMerchantChannelExample inPayMerchantChannelExample = new InPayMerchantChannelExample();
            inPayMerchantChannelExample.createCriteria().andMerchantIdEqualTo(aliPayMerchant.getMerchantId().getId()).
                    andPayChannelIdEqualTo(aliPayMerchant.getPayChannelId());
            // This query only chooses between updating existing mapping rows and inserting a new
            // one for the same merchant and channel.
            List<InPayMerchantChannel> inPayMerchantChannels = inPayMerchantChannelMapper.selectByExample(inPayMerchantChannelExample);
            if (inPayMerchantChannels != null && inPayMerchantChannels.size() > 0) {
                //修改为已签约
                InPayMerchantChannel inPayMerchantChannel = new InPayMerchantChannel();
                inPayMerchantChannel.setIsSigned(SignStatus.SIGNED.getCode());
                InPayMerchantChannelExample example = new InPayMerchantChannelExample();
                example.createCriteria().andMerchantIdEqualTo(aliPayMerchant.getMerchantId().getId()).
                        andPayChannelIdEqualTo(aliPayMerchant.getPayChannelId());
                // A selective update writes only non-null fields, so isSigned changes on every
                // matching row and nothing else.
                inPayMerchantChannelMapper.updateByExampleSelective(inPayMerchantChannel, example);
            } else {
                //等于没有的话，那么就新增一行在支付通道商户映射表。
                InPayMerchantChannel inPayMerchantChannel = new InPayMerchantChannel();
                inPayMerchantChannel.setIsSigned(SignStatus.SIGNED.getCode());
                inPayMerchantChannel.setMerchantId(aliPayMerchant.getMerchantId().getId());
                inPayMerchantChannel.setPayChannelId(aliPayMerchant.getPayChannelId());
                // The new mapping row carries merchant id, pay channel id and the signed code,
                // leaving other columns unset.
                inPayMerchantChannelMapper.insertSelective(inPayMerchantChannel);
            }

            //设置默认支付方式
            payConfigurationDomainService.setDefaultPayConf(aliPayMerchant.getMerchantId().getId(), aliPayMerchant.getPayChannelId());
        }

        // Runs for every audit outcome, so a rejection also persists the aggregate's new state.
        aliPayMerchantRepository.update(aliPayMerchant);
    }

    /**
     * 删除商户申请记录
     *
     * @param aliPayMerchantId
     */
    public void delete(AliPayMerchantId aliPayMerchantId) {
        // This path checks no agent or manager ownership; only existence is required.
        AliPayMerchant aliPayMerchant = aliPayMerchantRepository.fromId(aliPayMerchantId);
        if (aliPayMerchant == null) {
            throw new AliPayMerchantNotExistException();
        }

        deleteSign(aliPayMerchant);
    }

    /**
     * 删除商户申请记录
     *
     * @param aliPayMerchantId
     * @param agentId
     */
    public void deleteByAgent(AliPayMerchantId aliPayMerchantId, AgentId agentId) {
        AliPayMerchant aliPayMerchant = aliPayMerchantRepository.fromId(aliPayMerchantId);
        if (aliPayMerchant == null) {
            throw new AliPayMerchantNotExistException();
        }
        Merchant merchant = merchantRepository.fromId(aliPayMerchant.getMerchantId());
        // The record is rejected when != reports the caller's agent id and the merchant's agent id
        // as different.
        if (agentId.getId() != merchant.getAgentId().getId()) {
            throw new IllegalOperationException();
        }

        deleteSign(aliPayMerchant);
    }

    /**
     * 删除商户申请记录
     *
     * @param aliPayMerchantId
     * @param agentId
     * @param managerId
     */
    public void deleteByAgentManager(AliPayMerchantId aliPayMerchantId, AgentId agentId, ManagerId managerId) {
        AliPayMerchant aliPayMerchant = aliPayMerchantRepository.fromId(aliPayMerchantId);
        if (aliPayMerchant == null) {
            throw new AliPayMerchantNotExistException();
        }
        Merchant merchant = merchantRepository.fromId(aliPayMerchant.getMerchantId());
        // Agent and manager are checked in turn; failing either throws the same
        // IllegalOperationException.
        if (merchant.getAgentId().getId() != agentId.getId()) {
            throw new IllegalOperationException();
        }
        if (merchant.getManagerId().getId() != managerId.getId()) {
            throw new IllegalOperationException();
        }

        deleteSign(aliPayMerchant);
    }

    /**
     * 删除商户申请记录
     *
     * @param aliPayMerchant 微信支付宝商户
     */
    private void deleteSign(AliPayMerchant aliPayMerchant) {
        // Only APPLICATION_OPENED or APPLICATION_FAILURE records may be deleted; any other status,
        // including APPLICATION_SUCCESS, throws and deletes nothing.
        if (!AliPayMerchant.SignStatus.APPLICATION_OPENED.equals(aliPayMerchant.getSignStatus()) &&
                !AliPayMerchant.SignStatus.APPLICATION_FAILURE.equals(aliPayMerchant.getSignStatus())) {
            throw new SignStatusNotSupportOperateException();
        }
        // The application goes first, then each mapping row for the same merchant and channel is
        // removed by its primary key.
        aliPayMerchantRepository.deleteById(aliPayMerchant.getId());

        //删除支付通道商户映射表中对应的记录
        InPayMerchantChannelExample example = new InPayMerchantChannelExample();
        example.createCriteria().andMerchantIdEqualTo(aliPayMerchant.getMerchantId().getId()).
                andPayChannelIdEqualTo(aliPayMerchant.getPayChannelId());
        List<InPayMerchantChannel> list = inPayMerchantChannelMapper.selectByExample(example);
        // A null or empty result means there is no mapping row to remove.
        if (list != null && list.size() > 0) {
            for (InPayMerchantChannel inPayMerchantChannel : list) {
                inPayMerchantChannelMapper.deleteByPrimaryKey(inPayMerchantChannel.getId());
            }
        }
    }

    /**
     * 保存支付宝开店信息
     *
     * @param aliPayMerchantId 微信支付宝商户ID值对象
     * @param aliShop          支付宝开店信息
     */
    public void saveAliShopInfo(AliPayMerchantId aliPayMerchantId, AliShop aliShop) {
        AliPayMerchant aliPayMerchant = aliPayMerchantRepository.fromId(aliPayMerchantId);
        if (aliPayMerchant == null) {
            throw new AliPayMerchantNotExistException();
        }
        // The ISV referenced by the application is handed to the aggregate together with the shop
        // data when it updates its shop info.
        AliISV aliISV = aliISVRepository.fromId(aliPayMerchant.getAliISVId());

        aliPayMerchant.updateAliShopInfo(aliShop, aliISV);

        aliPayMerchantRepository.update(aliPayMerchant);
    }

    /**
     * 提交开店信息
     *
     * @param aliPayMerchantId 微信支付宝商户ID值对象
     */
    public void aliOpenShopSubmit(AliPayMerchantId aliPayMerchantId) {
        // Works on the raw table row instead of the aggregate because that row is what
        // AliyunInterface sends to Alipay.
        InAliPayMerchant agentAliPayMerchant = inAliPayMerchantMapper.selectByPrimaryKey(aliPayMerchantId.getId());
        if (agentAliPayMerchant == null) {
            throw new AliPayMerchantNotExistException();
        }

        Merchant merchant = merchantRepository.fromId(new MerchantId(agentAliPayMerchant.getMerchantId()));
        // Precondition: the merchant needs an app auth token. StringUtils.isEmpty treats both null
        // and "" as missing, and either throws MerchantNotAuthorizedException.
        if (StringUtils.isEmpty(merchant.getMerchantAliPay().getAppAuthToken())) {
            throw new MerchantNotAuthorizedException();
        }

        AliISV aliISV = aliISVRepository.fromId(new AliISVId(agentAliPayMerchant.getAliIsvId()));

        try {
            // The ISV's appid, key and public key sign the request, and the merchant's token
            // authorizes it.
            InAliPayMerchant result = aliyunInterface.aliOpenShop(agentAliPayMerchant, aliISV.getAppid(), aliISV.getAliKey(), aliISV.getPublicKey(), merchant.getMerchantAliPay().getAppAuthToken());

            // Setting the application id makes the selective update below write back to the
            // submitted row, changing only non-null fields.
            result.setId(aliPayMerchantId.getId());
            // An Alipay audit status equal to the AUDITING name is stored as the AUDITING code;
            // any other value, including null, is stored as AUDIT_FAILED.
            if (OpenShopStatus.AUDITING.getName().equals(result.getAuditStatus())) {
                result.setOpenShopStatus(OpenShopStatus.AUDITING.getCode());
            } else {
                result.setOpenShopStatus(OpenShopStatus.AUDIT_FAILED.getCode());
            }

            inAliPayMerchantMapper.updateByPrimaryKeySelective(result);
        } catch (AlipayApiException exception) {
            log.error("开店失败", exception);
            // The Alipay error is logged and rethrown as a BaseException that keeps Alipay's error
            // code and message.
            throw new BaseException(exception.getErrCode(), exception.getMessage());
        }
    }

    /**
     * 更新支付宝开店状态
     *
     * @param params 参数
     */
    public void aliUpdateOpenShopStatus(AliUpdateOpenShopStatus params) {
        // The record is located by the Alipay apply id carried in the params instead of by the
        // local id.
        AliPayMerchant aliPayMerchant = aliPayMerchantRepository.fromApplyId(params.getApplyId());
        if (aliPayMerchant == null) {
            throw new AliPayMerchantNotExistException();
        }

        // The aggregate maps the reported audit status and result description onto its own state
        // before it is persisted.
        aliPayMerchant.updateAliShopStatus(params.getAuditStatus(), params.getResultDesc());

        aliPayMerchantRepository.update(aliPayMerchant);
    }

    /**
     * 刷新开店状态
     *
     * @param aliPayMerchantId
     * @param agentId
     */
    public void refreshOpenShopStatusByAgent(AliPayMerchantId aliPayMerchantId, AgentId agentId) {
        AliPayMerchant aliPayMerchant = aliPayMerchantRepository.fromId(aliPayMerchantId);
        if (aliPayMerchant == null) {
            throw new AliPayMerchantNotExistException();
        }
        Merchant merchant = merchantRepository.fromId(aliPayMerchant.getMerchantId());
        // Same ownership rule as deleteByAgent: the call is rejected when != reports the agent ids
        // as different.
        if (agentId.getId() != merchant.getAgentId().getId()) {
            throw new IllegalOperationException();
        }

        refreshOpenShopStatus(aliPayMerchant, merchant);
    }

    /**
     * 刷新开店状态
     *
     * @param aliPayMerchantId
     * @param agentId
     * @param managerId
     */
    public void refreshOpenShopStatusByAgentManager(AliPayMerchantId aliPayMerchantId, AgentId agentId, ManagerId managerId) {
        AliPayMerchant aliPayMerchant = aliPayMerchantRepository.fromId(aliPayMerchantId);
        if (aliPayMerchant == null) {
            throw new AliPayMerchantNotExistException();
        }
        Merchant merchant = merchantRepository.fromId(aliPayMerchant.getMerchantId());
        if (agentId.getId() != merchant.getAgentId().getId()) {
            throw new IllegalOperationException();
        }
        // The manager must also match the merchant's manager after the agent check passes.
        if (merchant.getManagerId().getId() != managerId.getId()) {
            throw new IllegalOperationException();
        }

        refreshOpenShopStatus(aliPayMerchant, merchant);
    }

    /**
     * 刷新开店状态
     *
     * @param aliPayMerchantId
     */
    public void refreshOpenShopStatus(AliPayMerchantId aliPayMerchantId) {
        // No ownership check on this path; the merchant is loaded only to supply its app auth
        // token.
        AliPayMerchant aliPayMerchant = aliPayMerchantRepository.fromId(aliPayMerchantId);
        if (aliPayMerchant == null) {
            throw new AliPayMerchantNotExistException();
        }
        Merchant merchant = merchantRepository.fromId(aliPayMerchant.getMerchantId());

        refreshOpenShopStatus(aliPayMerchant, merchant);
    }

    /**
     * 刷新开店状态
     *
     * @param aliPayMerchant
     * @param merchant
     */
    public void refreshOpenShopStatus(AliPayMerchant aliPayMerchant, Merchant merchant) {
        // The status query uses the apply id stored in the aggregate's Alipay params and the
        // credentials of the application's ISV.
        AliISV aliISV = aliISVRepository.fromId(aliPayMerchant.getAliISVId());

        try {
            InAliPayMerchant inAliPayMerchant = aliyunInterface.getOpenShopStateActive(aliPayMerchant.getAliPayParams().getApplyId(), aliISV.getAppid(), aliISV.getAliKey(),
                    aliISV.getPublicKey(), merchant.getMerchantAliPay().getAppAuthToken());
            if (inAliPayMerchant != null) {
                // The returned row takes the application's id so the selective update targets the
                // existing row.
                inAliPayMerchant.setId(aliPayMerchant.getId().getId());
            }
            inAliPayMerchantMapper.updateByPrimaryKeySelective(inAliPayMerchant);

        } catch (AlipayApiException exception) {
            log.error("刷新开店状态失败", exception);
            throw new BaseException(exception.getErrCode(), exception.getMessage());
        } catch (BaseException exception) {
            log.error("刷新开店状态失败", exception);
            throw new BaseException("-1", exception.getMessage());
        }
    }

}
