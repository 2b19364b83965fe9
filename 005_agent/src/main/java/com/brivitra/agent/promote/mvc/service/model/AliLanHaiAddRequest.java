package com.brivitra.agent.promote.mvc.service.model;

/**
 * 蓝海活动申报: request of the Alipay OpenAPI method alipay.open.sp.blueseaactivity.create.
 */
public class AliLanHaiAddRequest extends AliOpenApiRequest<AliLanHaiAddResponse> {

    public AliLanHaiAddRequest() {
        super("alipay.open.sp.blueseaactivity.create", AliLanHaiAddResponse.class);
    }
}
