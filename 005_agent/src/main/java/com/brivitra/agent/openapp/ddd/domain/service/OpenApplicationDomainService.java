/*
 * Runs the open application use cases, each in its own Spring transaction: create, edit, stop,
 * start and key reset. Each method loads the application through OpenApplicationRepository,
 * changes it through a domain method and writes it back with update, which stamps the current
 * time. Name uniqueness is checked with fromName, whose OpenApplicationNoExitException means the
 * name is free, so creation and the no-conflict edit path run inside catch blocks. Failures are
 * thrown without a throws clause, so they are unchecked, and Spring's default rule rolls the
 * transaction back for them.
 */
package com.brivitra.agent.openapp.ddd.domain.service;

import com.brivitra.agent.openapp.ddd.domain.exception.OpenApplicationNoExitException;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplication;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplicationId;
import com.brivitra.agent.openapp.ddd.domain.repository.OpenApplicationRepository;
import com.brivitra.agent.openapp.ddd.domain.service.command.CreateOpenApplication;
import com.brivitra.agent.openapp.ddd.domain.service.command.UpdateOpenApplication;
import com.brivitra.agent.openapp.ddd.domain.service.exception.OpenApplicationCreateNullRelatedException;
import com.brivitra.agent.openapp.ddd.domain.service.exception.OpenApplicationNameRepeatException;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class OpenApplicationDomainService {
    @Autowired
    private OpenApplicationRepository openApplicationRepository;

    @Autowired
    private ManagerRepository managerRepository;

    // 创建应用
    @Transactional
    public String createOpenApplication(CreateOpenApplication createOpenApplication) {
        // The manager is loaded before the name check, but its absence is only acted on once the
        // name is known to be free.
        Manager manager =
                managerRepository.fromId(createOpenApplication.getManagerId());

        try {
            // fromName either returns a match, meaning the name is taken, or throws, which sends
            // control to the catch block that creates the application.
            OpenApplication openApplication = openApplicationRepository.fromName(createOpenApplication.getName());
            if(openApplication!=null){
                //提交申请的应用名称重复
                throw new OpenApplicationNameRepeatException();
            }
            return null;
        } catch (OpenApplicationNoExitException e) {
            if(manager!=null){
                // The constructor receives only name, display terminal, URL, icon and manager id.
                // The serial number is filled in afterwards by saveAndGenrateSerialNumber from the
                // row's id.
                OpenApplication openApplication =
                        new OpenApplication(createOpenApplication.getName(),
                                createOpenApplication.getDisplayTerminal(),
                                createOpenApplication.getUrl(),
                                createOpenApplication.getIcon(),
                                createOpenApplication.getManagerId());
                openApplicationRepository.saveAndGenrateSerialNumber(openApplication);
                // Returns the key held by the new domain object, so the caller receives it at
                // creation.
                return openApplication.getKey();
            }else{
                //数据异常，创建用户并没有关联
                throw new OpenApplicationCreateNullRelatedException();
            }
        }
    }

    // 编辑应用
    @Transactional
    public void editOpenApplication(UpdateOpenApplication updateOpenApplication) {
        // fromId returns null for a missing application, and the else branch below handles that
        // case.
        OpenApplication openApplication = openApplicationRepository.fromId(updateOpenApplication.getOpenApplicationId());
        if(openApplication!=null){
            try {
                OpenApplication repeatOenApplication =openApplicationRepository.fromName(updateOpenApplication.getName());
                // A name already used by an application with a different id is rejected. A match
                // with this same application means the name is unchanged, and the edit goes on.
                if(repeatOenApplication.getId().getId()!=updateOpenApplication.getOpenApplicationId().getId()
                        && repeatOenApplication!=null){
                    //提交申请的应用名称重复
                    throw new OpenApplicationNameRepeatException();
                }
                openApplication.updateOpenApplicationInEdit(updateOpenApplication.getName(),
                        updateOpenApplication.getDisplayTerminal(),
                        updateOpenApplication.getUrl(),
                        updateOpenApplication.getIcon()
                );
                openApplicationRepository.update(openApplication);
            } catch (OpenApplicationNoExitException e) {
                // No application has the new name, so the same edit and update run here as in the
                // try block.
                openApplication.updateOpenApplicationInEdit(updateOpenApplication.getName(),
                        updateOpenApplication.getDisplayTerminal(),
                        updateOpenApplication.getUrl(),
                        updateOpenApplication.getIcon()
                );
                openApplicationRepository.update(openApplication);
            }

        }else{
            //应用不存在
            throw new OpenApplicationNoExitException();
        }

    }

    //停用应用
    @Transactional
    public void shutdown(OpenApplicationId openApplicationId) {
        OpenApplication openApplication = openApplicationRepository.fromId(openApplicationId);
        if(openApplication!=null){
            // The state change happens on the domain object, and update then stores it with a
            // fresh update time.
            openApplication.shutDown();
            openApplicationRepository.update(openApplication);
        }else{
            throw new OpenApplicationNoExitException();
        }
    }

    //启用应用
    @Transactional
    public void start(OpenApplicationId openApplicationId) {
        OpenApplication openApplication = openApplicationRepository.fromId(openApplicationId);
        if(openApplication!=null){
            // Follows the same steps as shutdown: load, change state, persist, or throw when the
            // id matches nothing.
            openApplication.start();
            openApplicationRepository.update(openApplication);
        }else{
            throw new OpenApplicationNoExitException();
        }
    }
    //重置密钥
    @Transactional
    public String resetKey(OpenApplicationId openApplicationId) {
        OpenApplication openApplication = openApplicationRepository.fromId(openApplicationId);
        if(openApplication!=null){
            // The domain object produces the new key, update stores it, and the key is then
            // returned to the caller.
            openApplication.resetKey();
            openApplicationRepository.update(openApplication);
            return openApplication.getKey();
        }else{
            throw new OpenApplicationNoExitException();
        }
    }

}
