/*
 * Handles poster display entries. uploadFile stores an image either in FastDFS or through
 * aliyunInterface, chosen by configuration, and returns its key with a preview link. publish
 * creates or updates the Show tied to a pay entry. stopShow takes down a Show found by id. Each
 * public method runs in a transaction, and whether the repository saves or updates depends on
 * whether a Show was found.
 */
package com.brivitra.agent.extension.ddd.application;

import com.brivitra.agent.extension.ddd.application.command.StopShowConfigureCommand;
import com.brivitra.agent.extension.ddd.application.command.UpdateShowConfigureCommand;
import com.brivitra.agent.extension.ddd.application.dto.PayPosterUploadFile;
import com.brivitra.agent.extension.ddd.application.exception.ShowConfigureNotExistException;
import com.brivitra.agent.extension.ddd.domain.model.Show;
import com.brivitra.agent.extension.ddd.domain.model.ShowId;
import com.brivitra.agent.extension.ddd.domain.repository.ShowRepository;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.oss.FastdfsUtils;
import com.brivitra.agent.common.sal.AliyunInterface;
import com.brivitra.dddbase.domain.shared.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ShowConfigureApplication {

    @Autowired
    private AliyunInterface aliyunInterface;
    @Autowired
    private ShowRepository showRepository;
    @Autowired
    private FastdfsConfig uploadConfig;

    /**
     * 上传文件
     *
     * @param filename    文件名称，包括后缀
     * @param inputStream 文件流
     * @throws IOException
     */
    public PayPosterUploadFile uploadFile(String filename, InputStream inputStream) throws IOException {

        String key;
        String downloadLink;
        //上传到什么地方
        if ("fastdfs".equals(uploadConfig.getUploadSystem())) {
            //字节流上传
            key = FastdfsUtils.uploadFile(IOUtils.toByteArray(inputStream), filename, uploadConfig.getFastdfsTrackerPath());
            // In the FastDFS branch the whole stream is read into memory before upload, and the
            // returned key is appended to the configured access path to form the link.
            downloadLink = uploadConfig.getFastdfsAccessPath() + key;
        } else {
            LocalDate localDate = LocalDate.now();
            // Prefixing the current date as yyyyMMdd keeps same-named files from different days
            // apart; the same name uploaded twice on one day yields the same key.
            key = localDate.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "/"+ filename;
            // 上传文件
            aliyunInterface.uploadFile(inputStream,key);
            // 获取图片预览连接
            downloadLink = aliyunInterface.getDownloadURL(key);
        }
        PayPosterUploadFile payPosterUploadFile = new PayPosterUploadFile();
        payPosterUploadFile.setPic(key);
        // The preview link is set only for a non-null, non-empty key; otherwise it stays unset
        // while pic still holds the key.
        if (key != null && !"".equals(key)) {
            payPosterUploadFile.setPreviewLink(downloadLink);
        }
        return payPosterUploadFile;
    }

    /**
     * 上架海报
     *
     * @param updateShowConfigureCommand
     */
    public void publish(UpdateShowConfigureCommand updateShowConfigureCommand) {
        Show.PayEntry payEntry = Show.PayEntry.getPayEntry(updateShowConfigureCommand.getPayEntry());
        // A Show is looked up by pay entry, so publishing again for the same entry updates the
        // found Show rather than saving another.
        Show show = showRepository.fromPayEntry(payEntry);
        if (show == null) {
            show = new Show(Show.Status.getStatus(updateShowConfigureCommand.getStatus()), updateShowConfigureCommand.getPosterUrl(), updateShowConfigureCommand.getPosterOss(), payEntry, new Timestamp());
            showRepository.save(show);
        } else {
            show.publish(Show.Status.getStatus(updateShowConfigureCommand.getStatus()), updateShowConfigureCommand.getPosterUrl(), updateShowConfigureCommand.getPosterOss());
            // An existing Show is persisted through update, not save.
            showRepository.update(show);
        }
    }

    /**
     * 下架海报
     *
     * @param stopShowConfigureCommand
     */
    public void stopShow(StopShowConfigureCommand stopShowConfigureCommand) {

        Show show = showRepository.fromId(new ShowId(stopShowConfigureCommand.getId()));
        if (show == null) {
            // Unlike publish, stopShow never creates a Show; an unknown id fails here.
            throw new ShowConfigureNotExistException();
        } else {
            show.stopShow();
            showRepository.update(show);
        }
    }
}
