/*
 * Builds the download address for a stored file name and chooses between two storage back ends by
 * a configuration value.
 */
package com.brivitra.agent.openapp.ddd.domain.service;

import com.brivitra.agent.openapp.ddd.domain.service.config.ApplicationUploadConfig;
import com.brivitra.agent.common.sal.AliyunInterface;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MerchantAapplicationDomainService {
    @Autowired
    private AliyunInterface aliyunInterface;

    @Autowired
    private ApplicationUploadConfig applicationUploadConfig;

    /**
     * 获取文件下载路径
     */
    public String getDownloadUrl(String name) throws Exception{
        // The literal is on the left, so a null upload-system setting does not throw; it falls
        // through to the Aliyun branch.
        if("fastdfs".equals(applicationUploadConfig.getUploadSystem())){
            // Plain concatenation with no separator added, so the access path must end with one.
            // For example, "files/" plus "a.png" gives "files/a.png".
            return applicationUploadConfig.getFastdfsAccessPath()+name;
        }else {
            return aliyunInterface.getDownloadURL(name);
        }
    }
}
