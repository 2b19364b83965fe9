/*
 * Two-way conversion between an interface string and a local value, chosen per field through
 * FieldTransfer.converterClazz.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert;

public interface Converter {

    Object toLocal(String obj);

    String toAggregate(Object obj);
}
