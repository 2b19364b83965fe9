/*
 * Validates a SignMyBankMerchantAppRequest according to its step code by running Bean Validation
 * on the nested first, second and third step objects. The validation groups are chosen from field
 * values such as merchant type, partner type, settle mode and account type. Each stage returns a
 * ValidResult, and the message of the first failing stage replaces the default constraint message.
 * The Validator and Environment come from the Spring context through setApplicationContext, so
 * isValid needs that to have run first.
 */
package com.brivitra.agent.base.web.request.validate.mybank;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SettleMode;
import com.brivitra.agent.qrcodepay.sign.web.request.SignMyBankMerchantAppRequest;

import java.math.BigDecimal;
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
 *  网商bean验证
 *  step: 11 基础信息第一步
             21 基础信息第二步
             31 基础信息第三步
             42 基础信息最后一步
             41 基础信息修改
 * </p>
 *
 */
public class MyBankMerchantValidator implements ConstraintValidator<MyBankMerchantValid, SignMyBankMerchantAppRequest>, ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(MyBankMerchantValidator.class);
    /**
     * Validator taken from the Spring bean named validator; every stage calls it with an explicit
     * group.
     */
    private Validator validator;

    /**
     * Supplies the mybank.fee.lowlimit and mybank.fee.toplimit properties for the fee range check.
     */
    private Environment environment;


    @Override
    public void initialize(MyBankMerchantValid constraintAnnotation) {

    }

    @Override
    public boolean isValid(SignMyBankMerchantAppRequest request, ConstraintValidatorContext context) {
        Integer step = request.getStep();
        // A request without a step passes with no step rules applied.
        if (request.getStep() == null){
            return true;
        }
        ValidResult result;
        // Codes 10, 20, 30 and 41 pass unchecked, and 11, 21 and 31 each validate one step.
        switch (step){
            case 10:
                result = new ValidResult(true,"");
                break;
            case 11:
                result = this.validFirstStep(request);
                break;
            case 20:
                result = new ValidResult(true,"");
                break;
            case 21:
                result = this.validSecondStep(request);
                break;
            case 30:
                result = new ValidResult(true,"");
                break;
            case 31:
                result = this.validThirdStep(request);
                break;
            case 41:
               result = new ValidResult(true,"");
                break;
            // Step 42 runs the first, second and third checks in that order and stops at the first
            // failure, so only that stage's message is reported.
            case 42:
                result = this.validFirstStep(request);
                if (result.flag){
                    result = this.validSecondStep(request);
                }
                if (result.flag){
                    result = this.validThirdStep(request);
                }
                break;
            default:
                // An unrecognised step code throws instead of producing a constraint violation.
                throw new IllegalStateException();

        }
        if (!result.flag){
            // The default template is disabled so the violation carries only the stage's own
            // message.
            context.disableDefaultConstraintViolation();
            ConstraintValidatorContext.ConstraintViolationBuilder violationBuilder = context.buildConstraintViolationWithTemplate(result.message);
            violationBuilder.addConstraintViolation();
        }
        return result.flag;
    }

    /**
     * 验证第一部
     * @param request
     * @return
     */
    private ValidResult validFirstStep(SignMyBankMerchantAppRequest request){
        // Runs three stages on the first step: the Default group, then the group for merchant type
        // 01, 02 or 03, then the group for partner type 01 or 03. Each stage runs only if the
        // previous one passed, and an unlisted type code throws IllegalStateException.
        SignMyBankMerchantAppRequest.SignMyBankFirstStep firstStep = request.getFirstStep();
        Set<ConstraintViolation<SignMyBankMerchantAppRequest.SignMyBankFirstStep>> validate = validator.validate(firstStep, Default.class);
        ValidResult validResult = this.checkConstraintViolations(validate);
        if (!validResult.flag){
            return validResult;
        }
        switch (firstStep.getMerchantType()){
            case "01"://个人-对公
                validate = validator.validate(firstStep,MerchantType01Condition.class);
                break;
            case "02"://个体-对公
                validate = validator.validate(firstStep,MerchantType02Condition.class);
                break;
            case "03"://企业-对私
                validate = validator.validate(firstStep,MerchantType03Condition.class);
                break;
            default:
                throw new IllegalStateException();
        }
        validResult = this.checkConstraintViolations(validate);
        if (!validResult.flag){
            return validResult;
        }
        switch (firstStep.getPartnerType()){//盛钱包+汇付天下:01:标准版,03:轻量版
            case "01":
                validate = validator.validate(firstStep, PartnerType01Condition.class);
                break;
            case "03":
                validate = validator.validate(firstStep, PartnerType03Condition.class);
                break;
            default:
                throw new IllegalStateException();
        }
        return this.checkConstraintViolations(validate);
    }

    /**
     * 验证第二部
     * @param request
     * @return
     */
    private ValidResult validSecondStep(SignMyBankMerchantAppRequest request){
        // The second step runs these stages in order: the Default group, then the settle mode
        // group (01 or 02, anything else throws), then the rejection of an enterprise with a
        // private account. After that come the optional account-type group and the fee range
        // check.
        SignMyBankMerchantAppRequest.SignMyBankSecondStep secondStep = request.getSecondStep();
        Set<ConstraintViolation<SignMyBankMerchantAppRequest.SignMyBankSecondStep>> validate = validator.validate(secondStep, Default.class);
        ValidResult validResult = this.checkConstraintViolations(validate);
        if (!validResult.flag){
            return validResult;
        }
        switch (secondStep.getSettleMode()){
            case "01"://T+1
                validate = validator.validate(secondStep,SettleMode01Condition.class);
                break;
            case "02"://T
                validate = validator.validate(secondStep,SettleMode02Condition.class);
                break;
            default:
                throw new IllegalStateException();
        }
        validResult = this.checkConstraintViolations(validate);
        if (!validResult.flag){
            return validResult;
        }
        // The enterprise rule reads the merchant type from the first step, so the first step must
        // be present even when only step 21 is validated.
        if (request.getFirstStep().getMerchantType().equals(MerchantType.ENTERPRISE.code)){
            if ("01".equals(secondStep.getAccountType())){
                return new ValidResult(false,"企业类型不支持对私账户");
            }
        }

        //结算方式为清算账户+账户类型为对私验证清算账户的持卡人姓名等信息
        if (SettleMode.CLEAR_OTHER.code.equals(secondStep.getSettleMode())&&"01".equals(secondStep.getAccountType())){
            // This result is kept rather than returned. A failing fee range or a fee parse error
            // takes precedence over it, and when the limits are missing or the fees are in range
            // it is what gets returned.
            validResult = this.checkConstraintViolations(validator.validate(secondStep, AccountType01Condition.class));
        }

        //验证费率
        BigDecimal low = null;
        BigDecimal top = null;
        try{
            // A missing property yields null, and the BigDecimal constructor then throws, so low
            // or top stays null and the failure is only logged.
            low = new BigDecimal(environment.getProperty("mybank.fee.lowlimit"));
            top = new BigDecimal(environment.getProperty("mybank.fee.toplimit"));
        } catch (Exception e){
            log.warn("获取属性值转换BigDecimal失败：mybank.fee.lowlimit={}", environment.getProperty("mybank.fee.lowlimit",""));
            log.warn("获取属性值转换BigDecimal失败：mybank.fee.toplimit={}", environment.getProperty("mybank.fee.toplimit",""));
            log.warn(e.getMessage(), e);
        }
        // Without both limits the fee check is skipped and the earlier result is returned.
        if (low == null ||top == null){//属性和配置错误不验证
            return validResult;
        }
        try {
            // Bounds are inclusive: with limits 0.2 and 0.6, a fee of 0.6 passes, while 0.7 makes
            // compareTo(top) positive and fails with the WeChat message.
            BigDecimal wxfee = new BigDecimal(secondStep.getWxT1Fee());
            BigDecimal alifee = new BigDecimal(secondStep.getAliT1Fee());
            if (wxfee.compareTo(low) < 0 || wxfee.compareTo(top) > 0){
                return new ValidResult(false,"微信费率必须在"+low+"%到"+top+"%");
            }
            if (alifee.compareTo(low) < 0 || alifee.compareTo(top) > 0){
                return new ValidResult(false,"支付宝费率必须在"+low+"%到"+top+"%");
            }
        }catch (Exception e){
            // A missing or non-numeric fee string ends here with a generic fee validation error.
            return  new ValidResult(false, "费率验证出错");
        }

        return validResult;
    }

    /**
     * 验证第三部
     * @param request
     * @return
     */
    private ValidResult validThirdStep(SignMyBankMerchantAppRequest request){
        // The group comes from the first step's merchant type, so the first step must be present,
        // and no Default group check is run on the third step.
        SignMyBankMerchantAppRequest.SignMyBankThirdStep thirdStep = request.getThirdStep();
        Set<ConstraintViolation<SignMyBankMerchantAppRequest.SignMyBankThirdStep>> validate;
        switch (request.getFirstStep().getMerchantType()){
            case "01"://个人-对公
                validate = validator.validate(thirdStep,MerchantType01Condition.class);
                break;
            case "02"://个体-对公
                validate = validator.validate(thirdStep,MerchantType02Condition.class);
                break;
            case "03"://企业-对私
                validate = validator.validate(thirdStep,MerchantType03Condition.class);
                break;
            default:
                throw new IllegalStateException();
        }

        return this.checkConstraintViolations(validate);
    }

    /**
     * 验证最终bean
     * @param request
     * @return
     */
    private ValidResult validNoneOrFinalStep(SignMyBankMerchantAppRequest request){

        Set<ConstraintViolation<SignMyBankMerchantAppRequest>> validate = validator.validate(request);
        return this.checkConstraintViolations(validate);
    }

    /**
     * A null or empty set means success. Otherwise the result carries only the message of the
     * violation visited last in the set's iteration order.
     */
    private <T> ValidResult checkConstraintViolations(Set<ConstraintViolation<T>> validate){
        if (validate != null && validate.size() > 0) {
            String message = null;
            for(ConstraintViolation constraintViolation:validate){
                message = constraintViolation.getMessage();
            }
            return new ValidResult(false, message);
        }
        return new ValidResult(true, "");
    }

    /**
     * Looks up the beans named validator and environment, and getBean throws if either is missing.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        LocalValidatorFactoryBean validatorFactory = applicationContext.getBean("validator", LocalValidatorFactoryBean.class);
        Environment environment = applicationContext.getBean("environment", Environment.class);
        this.environment = environment;
        validator = validatorFactory.getValidator();
    }

    /**
     * Immutable outcome of one validation stage, passed between stages and read by isValid to
     * build the violation.
     */
    class ValidResult{
        public final boolean flag; //true 无异常

        public final String message;//错误信息

        ValidResult(boolean flag, String message) {
            this.flag = flag;
            this.message = message;
        }
    }
}
