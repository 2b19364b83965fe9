/*
 * Handles Alipay pre-auth merchants, and the class-level @Transactional runs each method in a
 * transaction. submitToPolyPay hands straight to the domain service. submit loads the merchant
 * from AliAuthMerchantRepository, checks its status, lets the entity change itself and writes it
 * back.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.SignAliAuthMerchantStatusErrorException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model.AliAuthMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model.AliAuthMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model.AliSignStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.repository.AliAuthMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.SignAliAuthMerchantDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.exception.SignAliAuthMerchantNoExistException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SignAliAuthMerchantApplication {

    @Autowired
    private SignAliAuthMerchantDomainService signAliAuthMerchantDomainService;

    @Autowired
    private AliAuthMerchantRepository aliAuthMerchantRepository;

    /**
     * 提交审核
     */
    public void submitToPolyPay(Long id, Long managerId){
        // No loading or status check is done here, unlike in submit.
        signAliAuthMerchantDomainService.submitToPolyPay(id, managerId);
    }

    /**
     * 提交
     */
    public void submit(Long id){
        //只有已拒绝或代理商审核中的商户才能提交
        AliAuthMerchant aliAuthMerchant = aliAuthMerchantRepository.fromId(new AliAuthMerchantId(id));
        // A missing merchant raises SignAliAuthMerchantNoExistException, so the status check never
        // sees null.
        if (aliAuthMerchant == null){
            throw new SignAliAuthMerchantNoExistException();
        }
        // A merchant in any status other than these two fails with
        // SignAliAuthMerchantStatusErrorException before the entity is changed.
        if (aliAuthMerchant.getSignStatus() != AliSignStatus.REFUSED && aliAuthMerchant.getSignStatus() != AliSignStatus.AGENT_AUDITING){
            throw new SignAliAuthMerchantStatusErrorException();
        }
        aliAuthMerchant.submit();
        // The change made by submit() on the entity is persisted only by this update call.
        aliAuthMerchantRepository.update(aliAuthMerchant);
    }
}
