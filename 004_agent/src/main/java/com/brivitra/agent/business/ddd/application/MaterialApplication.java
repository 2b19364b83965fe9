package com.brivitra.agent.business.ddd.application;

import com.brivitra.agent.business.ddd.application.command.CreateMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.DeleteMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.DownloadMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.UploadMaterialCommand;
import com.brivitra.agent.business.ddd.application.dto.DownloadMaterialResult;
import com.brivitra.agent.business.ddd.application.dto.UploadMaterialResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 素材文件
 */
@RequestMapping("/business-material-application")
public interface MaterialApplication {

    /**
     * 上传素材
     */
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    public UploadMaterialResult upload(UploadMaterialCommand command);

    /**
     * 生成素材
     */
    @RequestMapping(value = "/create", method = RequestMethod.POST)
    public void create(CreateMaterialCommand command);

    /**
     * 删除素材
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public void delete(DeleteMaterialCommand command);

    /**
     * 获取下载地址
     */
    @RequestMapping(value = "/getdownloadurl", method = RequestMethod.POST)
    public DownloadMaterialResult getDownloadUrl(DownloadMaterialCommand command);

}
