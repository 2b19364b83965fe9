/*
 * Sends push notifications titled BCRM. Target cids are resolved through BcrmTokenService by role
 * code or by manager id, then handed to GetuiUtils.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.common.model.PushContent;
import com.brivitra.agent.common.utils.GetuiUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NotificationService {

    @Autowired
    private BcrmTokenService bcrmTokenService;

    /**
     * 通知角色相关账号
     */
    public void sendNotificationByRoleCode(String roleCode,String content){
        List<String> cids = bcrmTokenService.findCidsByRoleCode(roleCode);
        send(content,cids);
    }

    public void sendNotificationByManagerId(long managerId,String content){
        List<String> cids = bcrmTokenService.findCidsByManagerId(managerId);
        send(content,cids);
    }

    public void send(String content,List<String> cids){
        // Null or empty targets send nothing, so users with no recent token are skipped without
        // error.
        if (cids == null || cids.isEmpty()){
            return ;
        }
        PushContent pushContent = new PushContent();
        pushContent.setContent(content);
        // The title is the same for every message; only the content varies.
        pushContent.setTitle("BCRM");
        // One cid goes through singlePush, while two or more go through the list push.
        if (cids.size() == 1){
            GetuiUtils.singlePush(cids.get(0),pushContent);
        }else{
            GetuiUtils.push(cids,pushContent);
        }
    }
}
