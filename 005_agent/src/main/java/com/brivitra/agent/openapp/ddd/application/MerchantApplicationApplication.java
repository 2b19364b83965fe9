/*
 * Reviews merchant applications and resolves download URLs. checkAplication loads the application
 * by id, applies the review outcome and persists it. An unknown id throws
 * MerchantApplicationNoExitException. getDownloadUrl only delegates to the domain service and
 * passes on its exception.
 */
package com.brivitra.agent.openapp.ddd.application;

import com.brivitra.agent.openapp.ddd.application.command.MerchantApplicationCheck;
import com.brivitra.agent.openapp.ddd.application.exception.MerchantApplicationNoExitException;
import com.brivitra.agent.openapp.ddd.domain.model.MerchantApplication;
import com.brivitra.agent.openapp.ddd.domain.model.MerchantApplicationId;
import com.brivitra.agent.openapp.ddd.domain.repository.MerchantApplicationRepository;
import com.brivitra.agent.openapp.ddd.domain.service.MerchantAapplicationDomainService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantApplicationApplication {

    @Autowired
    private MerchantApplicationRepository merchantApplicationRepository;

    @Autowired
    private MerchantAapplicationDomainService domainService;

    public void checkAplication(MerchantApplicationCheck check) {
        MerchantApplication merchantApplication = merchantApplicationRepository.fromId(new MerchantApplicationId(check.getId()));
        if (merchantApplication != null){
            // Only the AUDIT_SUCCESS byte counts as a pass. Any other status value, including
            // other defined codes, is handled as a failure.
            if (check.getStatus().byteValue() == MerchantApplication.Status.AUDIT_SUCCESS.value){
                merchantApplication.checkPass();
            }else {
                merchantApplication.checkFail();
            }
            // The id from the command is set again before update, so update receives the same id
            // that was used for the lookup.
            merchantApplication.setId(new MerchantApplicationId(check.getId()));

            merchantApplicationRepository.update(merchantApplication);
        }else {
            throw new MerchantApplicationNoExitException();
        }
    }

    /**
     * 获取下载地址
     *
     * @param name
     * @return
     */
    public String getDownloadUrl(String name) throws Exception {
        return domainService.getDownloadUrl(name);
    }
}
