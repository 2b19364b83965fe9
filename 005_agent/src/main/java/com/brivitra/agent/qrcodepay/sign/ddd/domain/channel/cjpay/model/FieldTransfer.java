package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.Converter;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.NullConverter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表单POST请求包装接口转换数据字段
 */
@Target(value = {ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldTransfer {

    /**
     * 接口字段名称
     */
    String name();

    /**
     * 该字段调用接口的逻辑类型
     */
    FieldTypeEnum type() default FieldTypeEnum.NORMAL;

    /**
     * 数据类型转换器类
     */
    Class<? extends Converter> converterClazz() default NullConverter.class;
}
