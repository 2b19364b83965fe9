/*
 * Translates branch values through BranchEnum: toLocal looks up a code from an interface name, and
 * toAggregate looks up a name from a local code.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.BranchEnum;

import org.springframework.util.StringUtils;

public class BranchConverter implements Converter {

    @Override
    public Object toLocal(String obj) {
        if (StringUtils.isEmpty(obj)) {
            return null;
        }
        return BranchEnum.getCodeByName(obj);
    }

    @Override
    public String toAggregate(Object obj) {
        if (obj == null) {
            return null;
        }
        // Any non-null object is accepted, because it is turned into its string form before the
        // lookup.
        return BranchEnum.getNameByCode(obj.toString());
    }

}
