package com.brivitra.agent.promote.mvc.service.model;

/**
 * 蓝海活动修改: request of the Alipay OpenAPI method alipay.open.sp.blueseaactivity.modify.
 */
public class AliLanHaiEditRequest extends AliOpenApiRequest<AliLanHaiEditResponse> {

    public AliLanHaiEditRequest() {
        super("alipay.open.sp.blueseaactivity.modify", AliLanHaiEditResponse.class);
    }
}
