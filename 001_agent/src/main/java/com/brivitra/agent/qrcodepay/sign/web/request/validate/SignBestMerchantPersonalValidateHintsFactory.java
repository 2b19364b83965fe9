/*
 * Maps an integer step flag to the validation-group interface a caller applies for this signing
 * flow. The flag is first resolved through BestpaySignedValidateFlag, and any flag that resolves
 * to nothing or has no mapped group raises ValidateHintsNotExixtException.
 */
package com.brivitra.agent.qrcodepay.sign.web.request.validate;

import com.brivitra.agent.qrcodepay.sign.ddd.application.BestpaySignedValidateFlag;

/**
 * <p>
 * 翼支付业务进件验证类型分发
 * </p>
 *
 */
public class SignBestMerchantPersonalValidateHintsFactory implements ValidateHintsFactory<Integer> {

    @Override
    public Class getValidateHints(Integer flag) {
        BestpaySignedValidateFlag   validateFlag    = BestpaySignedValidateFlag.getByValue(flag);

        // A null result means the integer matches no known flag, so it fails before the switch.
        if (validateFlag == null) {
            throw new ValidateHintsNotExixtException();
        }

        // This flow has no third-step group, so THIRD_SETP_STRICT maps to the final-step group
        // FinallyStepStrictHints.
        switch (validateFlag) {
            case FIRST_SETP_STRICT:
                return FirstStepStrictHints.class;
            case SECOND_SETP_STRICT:
                return SecondStepStrictHints.class;
            case THIRD_SETP_STRICT:
                return FinallyStepStrictHints.class;
            default:
                throw new ValidateHintsNotExixtException();
        }
    }
}
