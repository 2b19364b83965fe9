package com.brivitra.agent.promote.mvc.service.model;

/**
 * 蓝海活动查询: request of the Alipay OpenAPI method alipay.open.sp.blueseaactivity.query.
 */
public class AliLanHaiQueryRequest extends AliOpenApiRequest<AliLanHaiQueryResponse> {

    public AliLanHaiQueryRequest() {
        super("alipay.open.sp.blueseaactivity.query", AliLanHaiQueryResponse.class);
    }
}
