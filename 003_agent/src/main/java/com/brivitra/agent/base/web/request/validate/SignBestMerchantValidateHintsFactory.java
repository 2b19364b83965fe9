/*
 * Maps an integer validation flag to a hint interface for a Bestpay signing request. The flag is
 * resolved with BestpaySignedValidateFlag.getByValue. The three plain steps share
 * DefaultValidateHints, and each strict step gets its own step hint, with the fourth strict step
 * using FinallyStepStrictHints.
 */
package com.brivitra.agent.base.web.request.validate;

import com.brivitra.agent.base.web.exception.ValidateHintsNotExixtException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.BestpaySignedValidateFlag;

public class SignBestMerchantValidateHintsFactory implements ValidateHintsFactory<Integer> {

    @Override
    public Class getValidateHints(Integer flag) {
        BestpaySignedValidateFlag validateFlag = BestpaySignedValidateFlag.getByValue(flag);
        // An integer that matches no flag value throws ValidateHintsNotExixtException instead of
        // returning null.
        if (null == validateFlag){
            throw new ValidateHintsNotExixtException();
        }
        switch (validateFlag){
            case FIRST_SETP:
                return DefaultValidateHints.class;
            case SECOND_SETP:
                return DefaultValidateHints.class;
            case THIRD_SETP:
                return DefaultValidateHints.class;
            case FIRST_SETP_STRICT:
                return FirstStepStrictHints.class;
            case SECOND_SETP_STRICT:
                return SecondStepStrictHints.class;
            case THIRD_SETP_STRICT:
                return ThirdStepStrictHints.class;
            case FOURTH_STEP_STRICT:
                return FinallyStepStrictHints.class;
        }
        throw new ValidateHintsNotExixtException();
    }
}
