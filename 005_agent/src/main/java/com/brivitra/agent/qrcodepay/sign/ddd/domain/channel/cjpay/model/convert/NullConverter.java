/*
 * Default converter for FieldTransfer.converterClazz; both directions ignore their input and
 * return null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert;

public class NullConverter implements Converter {

    @Override
    public Object toLocal(String obj) {
        return null;
    }

    @Override
    public String toAggregate(Object obj) {
        return null;
    }
}
