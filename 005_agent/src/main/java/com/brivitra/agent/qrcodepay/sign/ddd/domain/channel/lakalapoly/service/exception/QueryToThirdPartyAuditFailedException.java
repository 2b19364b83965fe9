/*
 * Exception with code 006006 and a fixed Chinese message saying a request to a third party failed.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class QueryToThirdPartyAuditFailedException extends BaseException {

    public QueryToThirdPartyAuditFailedException() {
        super("006006", "请求第三方检索失败");
    }

}
