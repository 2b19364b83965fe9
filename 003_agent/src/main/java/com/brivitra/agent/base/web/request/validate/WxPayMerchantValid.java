/*
 * Class-level Bean Validation constraint checked by WxPayMerchantValidator. Its default message
 * says the end time must be later than the start time, and groups and payload are the attributes
 * the constraint contract requires.
 */
package com.brivitra.agent.base.web.request.validate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/***
 * @Description  用于最后一步日期的合法性
 */
@Documented
@Constraint(validatedBy = WxPayMerchantValidator.class)
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface WxPayMerchantValid {

    String message() default "结束时间必须大于起始时间";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

}
