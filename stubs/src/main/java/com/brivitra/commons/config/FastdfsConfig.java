package com.brivitra.commons.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the maker's commons library bean FastdfsConfig: which upload system is used
 * ("fastdfs" or OSS) and the tracker and access paths of each.
 */
@Component
public class FastdfsConfig {

    @Value("${fileupload.system:}")
    private String uploadSystem;

    @Value("${fastdfs.fdfs.tracker.path:}")
    private String fastdfsTrackerPath;

    @Value("${fastdfs.access.path:}")
    private String fastdfsAccessPath;

    @Value("${paas.oss.access.path:}")
    private String paasOssAccessPath;

    public String getUploadSystem() {
        return uploadSystem;
    }

    public String getFastdfsTrackerPath() {
        return fastdfsTrackerPath;
    }

    public String getFastdfsAccessPath() {
        return fastdfsAccessPath;
    }

    public String getPaasOssAccessPath() {
        return paasOssAccessPath;
    }
}
