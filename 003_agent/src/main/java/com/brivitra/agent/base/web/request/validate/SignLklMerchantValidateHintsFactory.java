/*
 * Resolves an integer flag through LklSignedValidateFlag.getByValue and maps it to a hint
 * interface. Plain steps share DefaultValidateHints and strict steps get step hints. The third
 * strict step is the last one here, so it maps to FinallyStepStrictHints instead of
 * ThirdStepStrictHints.
 */
package com.brivitra.agent.base.web.request.validate;

import com.brivitra.agent.base.web.exception.ValidateHintsNotExixtException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.LklSignedValidateFlag;

public class SignLklMerchantValidateHintsFactory implements ValidateHintsFactory<Integer> {

    @Override
    public Class getValidateHints(Integer flag) {
        LklSignedValidateFlag validateFlag = LklSignedValidateFlag.getByValue(flag);
        // Unknown flag values throw ValidateHintsNotExixtException.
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
                return FinallyStepStrictHints.class;
        }
        throw new ValidateHintsNotExixtException();
    }
}
