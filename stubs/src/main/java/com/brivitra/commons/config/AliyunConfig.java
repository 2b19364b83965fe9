package com.brivitra.commons.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/** Stand-in for the maker's commons library bean AliyunConfig: the public (outer) domain under which uploaded OSS files are served. */
@Component
public class AliyunConfig {

    @Value("${aliyun.oss.outer-domain:}")
    private String outerDomain;

    public String getOuterDomain() {
        return outerDomain;
    }
}
