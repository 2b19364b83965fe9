/*
 * Maps raw integer codes to hint interfaces without an enum lookup: 10, 20 and 30 give
 * DefaultValidateHints, 11 and 21 give the first and second strict hints, and 31 gives
 * FinallyStepStrictHints.
 */
package com.brivitra.agent.base.web.request.validate;

import com.brivitra.agent.base.web.exception.ValidateHintsNotExixtException;

public class WXPayMerchantValidateHintsFactory implements ValidateHintsFactory<Integer> {

    @Override
    public Class getValidateHints(Integer flag) {
        switch (flag){
            case 10:
                return DefaultValidateHints.class;
            case 20:
                return DefaultValidateHints.class;
            case 30:
                return DefaultValidateHints.class;
            case 11:
                return FirstStepStrictHints.class;
            case 21:
                return SecondStepStrictHints.class;
            case 31:
                return FinallyStepStrictHints.class;
        }
        // Any other code throws ValidateHintsNotExixtException.
        throw new ValidateHintsNotExixtException();
    }
}
