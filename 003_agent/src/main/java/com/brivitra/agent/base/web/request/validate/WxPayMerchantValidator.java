/*
 * Checks a WxPayMerchantSignedRequest against rules chosen by its validate flag. Flag 21 checks
 * the business term, flag 31 checks the certificate back copy or the certificate validity period,
 * and every other flag fails. Both date checks share getBoolean.
 */
package com.brivitra.agent.base.web.request.validate;

import com.brivitra.agent.qrcodepay.sign.web.request.WxPayMerchantSignedRequest;

import java.util.Date;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class WxPayMerchantValidator implements ConstraintValidator<WxPayMerchantValid, WxPayMerchantSignedRequest>{


    @Override
    public void initialize(WxPayMerchantValid wxPayMerchantValid) {


    }

    @Override
    public boolean isValid(WxPayMerchantSignedRequest request, ConstraintValidatorContext constraintValidatorContext) {
        // A null request passes, following the Bean Validation convention of leaving null checks
        // to other constraints.
        if(request == null) return true;
        Integer flag = request.getValidateFlag();
        if (flag == 21) {
            Integer termIsLong = request.getBusinessTermIsLong();
            Date termBegin = request.getBusinessTerm();
            Date termEnd = request.getBusinessTermEnd();
            return getBoolean(termIsLong, termBegin, termEnd);
        }
        if (flag == 31) {
            String certificate = request.getTypeOfCertificate();
            String back = request.getPhotocopyOfCertificateBack();
            // Certificate type "1" needs only a non-null back photocopy, and its validity dates
            // are not examined.
            if("1".equals(certificate)) {
                return back != null;
            } else {
                Integer periodIsLong = request.getCertificateValidityPeriodIsLong();
                Date periodBegin = request.getCertificateValidityPeriodBegin();
                Date periodEnd = request.getCertificateValidityPeriodEnd();
                return getBoolean(periodIsLong, periodBegin, periodEnd);
            }
        }
        return false;
    }

    /**
     * A begin date is always required. With isLong 0 an end date strictly after the begin date is
     * required, so equal dates fail, while any other isLong value passes without an end date.
     */
    private Boolean getBoolean(Integer isLong, Date dateBegin, Date dateEnd) {
        if (dateBegin == null) return false;
        if (isLong == 0) {
            if (dateEnd == null) return false;
            if (dateEnd.after(dateBegin)) {
                return true;
            }
            return false;
        }
        dateEnd = null;
        return true;
    }
}
