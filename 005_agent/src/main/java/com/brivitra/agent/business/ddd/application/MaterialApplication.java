/*
 * Application service for advertising materials. create builds a Material from a command, stamped
 * with the current time, and saves it. delete loads a material by id and removes it. The download
 * and upload methods pass the command's values to the domain service and wrap its answer in a
 * result object. The class is @Transactional, so each public method runs in a Spring transaction,
 * and a runtime exception such as MaterialNotExistException ends it with a rollback. The injected
 * repository and domain service are shared by all calls.
 */
package com.brivitra.agent.business.ddd.application;

import com.brivitra.agent.business.ddd.application.command.CreateMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.DeleteMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.DownloadMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.UploadMaterialCommand;
import com.brivitra.agent.business.ddd.application.dto.DownloadMaterialResult;
import com.brivitra.agent.business.ddd.application.dto.UploadMaterialResult;
import com.brivitra.agent.business.ddd.application.exception.MaterialNotExistException;
import com.brivitra.agent.business.ddd.domain.model.Material;
import com.brivitra.agent.business.ddd.domain.model.MaterialId;
import com.brivitra.agent.business.ddd.domain.repository.MaterialRepository;
import com.brivitra.agent.business.ddd.domain.service.MaterialDomainService;
import com.brivitra.agent.business.ddd.domain.service.dto.UploadMaterial;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.application.Application;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 广告素材
 */
@Service
@Transactional
public class MaterialApplication implements Application {

    private static final Logger log = LoggerFactory.getLogger(MaterialApplication.class);

    @Autowired
    private MaterialRepository materialRepository;

    @Autowired
    private MaterialDomainService materialDomainService;

    /**
     * 创建广告素材
     * @param command
     */
    public void create(CreateMaterialCommand command) {
        // The creation time comes from the server clock here, not from the command. The command's
        // raw managerId is wrapped in a ManagerId before it reaches the model.
        Material material = new Material(command.getName(), command.getUrl(), command.getDescription(), command.getType(), new ManagerId(command.getManagerId()), new Date());
        materialRepository.save(material);
    }

    /**
     * 删除广告素材
     * @param command
     */
    public void delete(DeleteMaterialCommand command) {
        Material material = materialRepository.fromId(new MaterialId(command.getId()));
        // A missing id is reported as MaterialNotExistException rather than ignored, so a caller
        // can tell "nothing to delete" apart from success.
        if (material == null) {
            throw new MaterialNotExistException();
        }
        materialRepository.delete(material);
    }

    /**
     * 获取素材下载地址
     * @param command
     * @return
     */
    public DownloadMaterialResult getDownloadUrl(DownloadMaterialCommand command) {
        // Only the name from the command is passed on, and the URL the domain service returns is
        // wrapped unchanged.
        String url = materialDomainService.getDownloadUrl(command.getName());
        DownloadMaterialResult result = new DownloadMaterialResult();
        result.setUrl(url);
        return result;
    }

    /**
     * 上传素材
     * @param command
     * @return
     */
    public UploadMaterialResult upload(UploadMaterialCommand command) {
        UploadMaterial back = materialDomainService.upload(command.getFile(), command.getUploadType(),command.getId());
        UploadMaterialResult result = new UploadMaterialResult();
        // BeanUtils.copyProperties copies each property whose name matches and whose type is
        // assignable between UploadMaterial and the result DTO. A property found on only one side
        // is left unset without any error, so renaming a field on either class silently changes
        // the output.
        BeanUtils.copyProperties(back, result);
        return result;
    }

}
