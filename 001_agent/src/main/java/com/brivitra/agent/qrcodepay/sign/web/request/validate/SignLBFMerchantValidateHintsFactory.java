/*
 * Maps an integer step flag for this merchant signing flow to one of four validation-group
 * interfaces. It follows the same pattern as the other hints factory, but with a dedicated
 * third-step group.
 */
package com.brivitra.agent.qrcodepay.sign.web.request.validate;

import com.brivitra.agent.qrcodepay.sign.ddd.application.LBFSignedValidateFlag;

/**
 * <p>
 *  LBF商户进件 参数校验器工厂
 * </p>
 *
 */
public class SignLBFMerchantValidateHintsFactory implements ValidateHintsFactory<Integer> {

    /**
     * 根据传入的标识 获取hint
     * @param flag 标识位
     * @throws ValidateHintsNotExixtException 当不存在该标识时、抛出异常
     */
    @Override
    public Class getValidateHints(Integer flag) {

        // The integer is resolved to an LBFSignedValidateFlag first, and the switch below is on
        // that enum.
        LBFSignedValidateFlag validateFlag = LBFSignedValidateFlag.getByValue(flag);

        if (validateFlag == null) {
            throw new ValidateHintsNotExixtException();
        }

        // The fourth step, not the third, maps to FinallyStepStrictHints; any enum constant not
        // listed here throws.
        switch (validateFlag) {
            case FIRST_SETP:
                return FirstStepStrictHints.class;
            case SECOND_SETP:
                return SecondStepStrictHints.class;
            case THIRD_SETP:
                return ThirdStepStrictHints.class;
            case FOURTH_STEP:
                return FinallyStepStrictHints.class;
            default:
                throw new ValidateHintsNotExixtException();
        }

    }

}
