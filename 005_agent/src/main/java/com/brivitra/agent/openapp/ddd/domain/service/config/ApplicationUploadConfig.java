/*
 * Holds file-upload settings that Spring injects from the fileupload.system,
 * fastdfs.fdfs.tracker.path and fastdfs.access.path properties, and exposes them through read-only
 * getters.
 */
package com.brivitra.agent.openapp.ddd.domain.service.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ApplicationUploadConfig {

    /**
     * 文件上传默认方式
     */
    @Value("${fileupload.system:}")
    private String uploadSystem;

    /**
     * fastdfs tracker path
     */
    @Value("${fastdfs.fdfs.tracker.path:}")
    private String fastdfsTrackerPath;

    /**
     * fastdfs access path
     */
    @Value("${fastdfs.access.path:}")
    private String fastdfsAccessPath;



    public String getUploadSystem() {
        return uploadSystem;
    }

    public String getFastdfsTrackerPath() {
        return fastdfsTrackerPath;
    }

    public String getFastdfsAccessPath() {
        return fastdfsAccessPath;
    }
}
