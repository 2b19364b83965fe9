/*
 * Class-level Bean Validation constraint whose check is done by MyBankMerchantValidator on the
 * whole annotated object.
 */
package com.brivitra.agent.base.web.request.validate.mybank;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 网商进件分步校验，由 MyBankMerchantValidator 按 step 校验对应步骤的信息
 */
@Documented
@Constraint(validatedBy = MyBankMerchantValidator.class)
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface MyBankMerchantValid {

    // Default text reported when MyBankMerchantValidator rejects the object; each use of the
    // annotation may override it.
    String message() default "网商进件信息不合法";

    // groups and payload are the attributes Bean Validation requires on every constraint
    // annotation, so removing them breaks the constraint.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
