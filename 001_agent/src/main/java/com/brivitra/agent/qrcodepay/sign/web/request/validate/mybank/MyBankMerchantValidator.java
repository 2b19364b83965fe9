/*
 * Bean Validation constraint validator for SignMyBankFormRequest that checks only the part of a
 * multi-step form selected by the request's step code. isValid dispatches to per-step methods.
 * Each method runs a validation pass on one sub-object, then one or more group passes chosen by a
 * field value such as merchant type, partner type or settle mode, and stops at the first failing
 * pass. The validator and Environment it depends on are set only in setApplicationContext. Any
 * failure is reported as a single custom violation message in place of the annotation's default
 * one.
 */
package com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SettleMode;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common.MybankMerchantType;
import com.brivitra.agent.qrcodepay.sign.web.request.SignMyBankFormRequest;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.Set;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;
import javax.validation.groups.Default;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.env.Environment;
import org.springframework.validation.beanvalidation.LocalValidatorFactoryBean;

/**
 * <p>
 * 网商银行商户验证器
 * </p>
 *
 */
public class MyBankMerchantValidator implements ConstraintValidator<MyBankMerchantValid,SignMyBankFormRequest>,ApplicationContextAware{

    private final static Logger log = LoggerFactory.getLogger(MyBankMerchantValidator.class);
    /**
     * Null until setApplicationContext runs, and it is used by every step code that actually
     * validates.
     */
    private Validator validator;
    /**
     * Read on each second-step check, so fee limits follow the current property values.
     */
    private Environment environment;

    /**
     * Nothing is read from the annotation; all behaviour comes from the request's step code.
     */
    @Override
    public void initialize(MyBankMerchantValid constraintAnnotation) {

    }

    @Override
    public boolean isValid(SignMyBankFormRequest request, ConstraintValidatorContext context) {

        // A null step makes the whole constraint pass, so a request without a step skips every
        // check here.
        Integer step = request.getStep();
        if(request.getStep() == null){
            return true;
        }

        ValidResult result;

        // Codes 10, 20, 30 and 41 pass unconditionally; 11, 21 and 31 each validate one step; 42
        // validates all three. Any other code throws IllegalStateException instead of reporting a
        // violation.
        switch (step){
            case 10:
            case 20:
            case 30:
            case 41:
                result = new ValidResult(true,"");
                if (Objects.equals(request.getSecondStep().getSettleMode(), "01") && !Objects.equals(request.getFirstStep().getMerchantType(), "01")) {
                    if (Objects.equals(request.getFirstStep().getMerchantType(), "02")) {
                    }
                }
                break;
            case 11:
                result = validFirstStep(request);
                break;
            case 21:
                result = validSecondStep(request);
                break;
            case 31:
                result = validThirdStep(request);
                break;
            // Each step runs only if the previous one passed, so the message comes from the
            // earliest failing step. For example, if the first step passes and the second fails
            // its fee range, the fee message is returned and the third step never runs.
            case 42:
                result = validFirstStep(request);
                if(result.flag){
                    result = validSecondStep(request);
                }
                if(result.flag){
                    result = validThirdStep(request);
                }
                break;
            default:
                throw new IllegalStateException();
        }

        // Suppressing the default violation and using result.message as the template yields
        // exactly one violation with this validator's own text.
        if(!result.flag){
            context.disableDefaultConstraintViolation();
            ConstraintValidatorContext.ConstraintViolationBuilder violationBuilder = context.buildConstraintViolationWithTemplate(result.message);
            violationBuilder.addConstraintViolation();
        }

        return result.flag;
    }

    /**
     * Runs up to three passes: Default, then a merchant-type group, then a partner-type group.
     * Each pass returns early on failure, so later groups only see data that already passed
     * Default.
     */
    private ValidResult validFirstStep(SignMyBankFormRequest request){

        SignMyBankFormRequest.SignMyBankFirstStep firstStep = request.getFirstStep();

        Set<ConstraintViolation<SignMyBankFormRequest.SignMyBankFirstStep>> validate = validator.validate(firstStep,Default.class);
        ValidResult validResult = checkConstraintViolations(validate);
        if(!validResult.flag){
            return validResult;
        }

        // A merchant type other than 01, 02 or 03 throws IllegalStateException, and a null one
        // throws NullPointerException from the string switch.
        switch (firstStep.getMerchantType()){
            case "01":
                validate = validator.validate(firstStep,MerchantType01Condition.class);
                break;
            case "02":
                validate = validator.validate(firstStep,MerchantType02Condition.class);
                break;
            case "03":
                validate = validator.validate(firstStep,MerchantType03Condition.class);
                break;
            default:
                throw new IllegalStateException();
        }

        validResult = checkConstraintViolations(validate);
        if(!validResult.flag){
            return validResult;
        }

        // Only partner types 01 and 03 have groups; 02 or any other value throws here.
        switch (firstStep.getPartnerType()) {

            case "01":
                validate = validator.validate(firstStep,PartnerType01Condition.class);
                break;
            case "03":
                validate = validator.validate(firstStep,PartnerType03Condition.class);
                break;
            default:
                throw new IllegalStateException();
        }

        return checkConstraintViolations(validate);
    }

    /**
     * Runs in this order: Default, then a settle-mode group, then the enterprise/account-type
     * rule, then the optional AccountType01 group, then the fee-range check.
     */
    private ValidResult validSecondStep(SignMyBankFormRequest request){

        SignMyBankFormRequest.SignMyBankSecondStep secondStep = request.getSecondStep();
        Set<ConstraintViolation<SignMyBankFormRequest.SignMyBankSecondStep>> validate = validator.validate(secondStep, Default.class);
        ValidResult validResult = checkConstraintViolations(validate);
        if(!validResult.flag){
            return validResult;
        }

        switch (secondStep.getSettleMode()){
            case "01":
                validate = validator.validate(secondStep, SettleMode01Condition.class);
                break;
            case "02":
                validate = validator.validate(secondStep, SettleMode02Condition.class);
                break;
            default:
                throw new IllegalStateException();
        }
        validResult = checkConstraintViolations(validate);
        if(!validResult.flag){
            return validResult;
        }

        // Reads the first step's merchant type, so the first step must be present even when only
        // step 21 is validated.
        if(request.getFirstStep().getMerchantType().equals(MybankMerchantType.ENTERPRISE.code) && "01".equals(secondStep.getAccountType())){
            return new ValidResult(false, "企业类型不支持对私账户");
        }

        // This result is only stored. The fee checks below still run and return their own failure
        // first if a fee is out of range.
        if(SettleMode.CLEAR_OTHER.code.equals(secondStep.getSettleMode())
                && "01".equals(secondStep.getAccountType())){
            validResult = checkConstraintViolations(validator.validate(secondStep,AccountType01Condition.class));
        }
        BigDecimal lowLimitDecimal = null;
        BigDecimal topLimitDecimal = null;
        // A missing property makes new BigDecimal receive null and throw, as does a non-numeric
        // value. The failure is logged with both raw values, and the fee check is then skipped
        // rather than failed.
        try {
            lowLimitDecimal = new BigDecimal(environment.getProperty("mybank.fee.lowlimit"));
            topLimitDecimal = new BigDecimal(environment.getProperty("mybank.fee.toplimit"));
        }catch (Exception e){
            log.warn("获取属性值转换BigDecimal失败：mybank.fee.lowlimit={}",environment.getProperty("mybank.fee.lowlimit",""));
            log.warn("获取属性值转换BigDecimal失败：mybank.fee.toplimit={}",environment.getProperty("mybank.fee.toplimit",""));
            log.warn(e.getMessage(),e);
        }
        // Both bounds are inclusive, and compareTo ignores scale. With limits 0.2 and 0.6, a fee
        // of "0.60" passes, while "0.61" or "0.19" fails with a message such as 微信费率必须在0.2%到0.6%.
        if(lowLimitDecimal !=null
                && topLimitDecimal != null) {
            try {
                BigDecimal wxfee = new BigDecimal(secondStep.getWxT1Fee());
                BigDecimal alifee = new BigDecimal(secondStep.getAliT1Fee());
                if (wxfee.compareTo(lowLimitDecimal) < 0 || wxfee.compareTo(topLimitDecimal) > 0) {
                    return new ValidResult(false, "微信费率必须在"+lowLimitDecimal+"%到"+topLimitDecimal+"%");
                }
                if (alifee.compareTo(lowLimitDecimal) < 0 || alifee.compareTo(topLimitDecimal) > 0) {
                    return new ValidResult(false, "支付宝费率必须在"+lowLimitDecimal+"%到"+topLimitDecimal+"%");
                }
            }catch (Exception e){
                // A null or non-numeric fee string throws while being parsed and ends up here as a
                // generic failure.
                return new ValidResult(false, "费率验证出错");
            }
        }

        // Reached only when the fees are in range or the limits were unavailable, so this is
        // either the settle-mode group result or the AccountType01 result.
        return validResult;
    }

    /**
     * No Default pass runs here; only the group for the first step's merchant type is applied,
     * under the same 01/02/03 rule as the first step.
     */
    private ValidResult validThirdStep(SignMyBankFormRequest request){

        SignMyBankFormRequest.SignMyBankThirdStep thirdStep = request.getThirdStep();

        Set<ConstraintViolation<SignMyBankFormRequest.SignMyBankThirdStep>> validate;

        switch (request.getFirstStep().getMerchantType()){
            case "01":
                validate = validator.validate(thirdStep,MerchantType01Condition.class);
                break;
            case "02":
                validate = validator.validate(thirdStep,MerchantType02Condition.class);
                break;
            case "03":
                validate = validator.validate(thirdStep,MerchantType03Condition.class);
                break;
            default:
                throw new IllegalStateException();
        }
        return checkConstraintViolations(validate);
    }

    /**
     * 最后步骤 或 无步骤时 的验证
     */
    private ValidResult validNoneOrFinalStep(SignMyBankFormRequest request){

        // Calling validate without groups applies only the Default group, on the whole request.
        Set<ConstraintViolation<SignMyBankFormRequest>> validate = validator.validate(request);
        
        return checkConstraintViolations(validate);
    }

    /**
     * A null or empty set means success with an empty message. Otherwise the message of the last
     * violation iterated is kept; since Set order is not fixed, which message appears when several
     * constraints fail is not determined.
     */
    private <T> ValidResult checkConstraintViolations(Set<ConstraintViolation<T>> validate){

        if(validate!=null && validate.size()>0){

            String message = null;
            for (ConstraintViolation constraintViolation : validate) {
                message = constraintViolation.getMessage();
            }
            return new ValidResult(false,message);
        }
        return new ValidResult(true,"");
    }

    /**
     * Immutable pass/fail flag with the message to report; the message is empty on success.
     */
    static class ValidResult{

        public final boolean flag;
        public final String message;

        ValidResult(boolean flag, String message) {
            this.flag = flag;
            this.message = message;
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {

        // Beans are looked up by the names "validator" and "environment", and getBean throws if
        // either is absent or of another type. Group passes therefore use the application's
        // configured validation provider.
        LocalValidatorFactoryBean validatorFactory = applicationContext.getBean("validator", LocalValidatorFactoryBean.class);
        Environment environment = applicationContext.getBean("environment",Environment.class);
        this.environment = environment;
        this.validator = validatorFactory.getValidator();
    }
}
