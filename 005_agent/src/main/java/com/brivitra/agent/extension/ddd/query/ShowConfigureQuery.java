/*
 * Lists poster template rows, optionally filtered by pay entry, copies each into a
 * ShowConfigureDTO and adds a poster link. The link depends on FastdfsConfig: when the upload
 * system is "fastdfs", the stored path is appended to the access path; otherwise the Aliyun
 * interface produces the URL.
 */
package com.brivitra.agent.extension.ddd.query;

import com.brivitra.agent.extension.ddd.dal.condition.ShowConfigureCondition;
import com.brivitra.agent.extension.ddd.dal.dto.ShowConfigureDTO;
import com.brivitra.agent.extension.ddd.dal.mapper.ShowConfigureDalMapper;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.agent.common.sal.AliyunInterface;
import com.brivitra.partner.platform.model.InOrderPayPosterTmp;
import com.brivitra.partner.platform.model.InOrderPayPosterTmpExample;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 入录配置
 */
@Service
public class ShowConfigureQuery {
    @Autowired
    private ShowConfigureDalMapper showConfigureDalMapper;

    @Autowired
    private AliyunInterface aliyunInterface;

    @Autowired
    private FastdfsConfig fastdfsConfig;

    public List<ShowConfigureDTO> searchAll(ShowConfigureCondition condition) {

        InOrderPayPosterTmpExample example = new InOrderPayPosterTmpExample();
        // A null or empty payEntry list adds no criteria, so every row is selected.
        if(condition.getPayEntry()!=null&&condition.getPayEntry().size()>0){
            example.createCriteria().andPayEntryIn(condition.getPayEntry());
        }

        List<ShowConfigureDTO> resultList=new ArrayList<>();

        List<InOrderPayPosterTmp> list=showConfigureDalMapper.selectByExample(example);
        if (list!=null && list.size()>0){
            for(InOrderPayPosterTmp in:list){
                ShowConfigureDTO dto=new ShowConfigureDTO();
                // Copies the properties whose names match. posterOssUrl is filled separately
                // below.
                BeanUtils.copyProperties(in,dto);
                String link=null;
                // Rows with a null or empty poster path keep a null link.
                if(StringUtils.isNotEmpty(in.getPosterOss())){
                    if("fastdfs".equals(fastdfsConfig.getUploadSystem())){
                        // Plain concatenation with no separator added, so the access path must end
                        // where the stored path begins.
                        link=fastdfsConfig.getFastdfsAccessPath()+in.getPosterOss();
                    }else {
                        link=aliyunInterface.getDownloadURL(in.getPosterOss());
                    }
                }

                dto.setPosterOssUrl(link);
                resultList.add(dto);
            }
        }
        return resultList;
    }
}
