/*
 * Class-level Bean Validation constraint whose check runs in MyBankMerchantValidator. It is
 * retained at runtime so the validator can find it on the annotated type.
 */
package com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * <p>
 * 网商银行商户校验注解, 由 {@link MyBankMerchantValidator} 按提交步骤校验
 * </p>
 *
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = MyBankMerchantValidator.class)
public @interface MyBankMerchantValid {

    // The braces make this a message key looked up in the validation resource bundle, not literal
    // text.
    String message() default "{validate.message}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
