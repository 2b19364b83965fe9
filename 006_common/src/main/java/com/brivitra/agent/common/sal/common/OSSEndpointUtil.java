/*
 * Turns an OSS endpoint that names a public region into the internal endpoint for that region by
 * replacing the region part of the host name.
 */
package com.brivitra.agent.common.sal.common;

import java.util.HashMap;
import java.util.Map;

public class OSSEndpointUtil {
    /**
     * Region id to internal host prefix; most entries add vpc100-, while a few use an -internal
     * suffix instead.
     */
    static Map<String,String> REGION_TO_VPCENDPOINT = new HashMap<String,String>() {
        {
            put("oss-cn-hangzhou","vpc100-oss-cn-hangzhou");
            put("oss-cn-shanghai","vpc100-oss-cn-shanghai");
            put("oss-cn-qingdao","vpc100-oss-cn-qingdao");
            put("oss-cn-beijing","vpc100-oss-cn-beijing");
            put("oss-cn-shenzhen","vpc100-oss-cn-shenzhen");
            put("oss-us-west-1","vpc100-oss-us-west-1");
            put("oss-us-east-1","oss-us-east-1-internal");
            put("oss-ap-southeast-1","vpc100-oss-ap-southeast-1");
            put("oss-ap-southeast-2","vpc100-oss-ap-southeast-2");
            put("oss-ap-northeast-1","oss-ap-northeast-1-internal");
            put("oss-eu-central-1","oss-eu-central-1-internal");
            put("oss-me-east-1","oss-me-east-1-internal");
        }
    };
    /**
     * Returns after the first region that matches, and HashMap order is unspecified. For example,
     * "oss-cn-hangzhou.aliyuncs.com" becomes "vpc100-oss-cn-hangzhou.aliyuncs.com". Unknown
     * regions come back unchanged, and a null endpoint throws NullPointerException.
     */
    public static String regionReplaceToVPCEndpoint(String endpoint){
        for(Map.Entry<String,String> entry:REGION_TO_VPCENDPOINT.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            // The value check stops a second rewrite, because an endpoint that already holds
            // "vpc100-oss-cn-hangzhou" also contains the key.
            if(endpoint.contains(key) && !endpoint.contains(value)){
                return endpoint.replace(key,value);
            }
        }
        return endpoint;
    }
}
