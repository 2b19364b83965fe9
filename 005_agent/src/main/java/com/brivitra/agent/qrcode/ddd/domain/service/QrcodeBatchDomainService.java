/*
 * Generates a batch of QR codes in the background: it records the batch as generating, inserts one
 * unactivated-code row per requested code, renders each row's activation URL as a 128 by 128 PNG
 * into a zip archive, and uploads the archive. The batch row then gets the upload link or a failed
 * status, and the local zip file is removed. The work runs on the ExecutorUtils pool, so generate
 * returns before any code exists. delete loads a batch, applies its delete step and writes it
 * back.
 */
package com.brivitra.agent.qrcode.ddd.domain.service;

import com.brivitra.agent.qrcode.ddd.domain.model.QrcodeBatch;
import com.brivitra.agent.qrcode.ddd.domain.model.QrcodeBatchId;
import com.brivitra.agent.qrcode.ddd.domain.model.QrcodeUnactivated;
import com.brivitra.agent.qrcode.ddd.domain.model.QrcodeUnactivatedId;
import com.brivitra.agent.qrcode.ddd.domain.repository.QrcodeBatchRepository;
import com.brivitra.agent.qrcode.ddd.domain.repository.QrcodeUnactivatedRepository;
import com.brivitra.agent.qrcode.ddd.domain.service.common.ExecutorUtils;
import com.brivitra.agent.qrcode.ddd.domain.service.common.QrcodeConstant;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.commons.service.dto.UploadFlie;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

import javax.imageio.ImageIO;

import org.apache.commons.compress.archivers.zip.Zip64Mode;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class QrcodeBatchDomainService {

    private static final Logger log = LoggerFactory.getLogger(QrcodeBatchDomainService.class);
    @Autowired
    private QrcodeBatchRepository qrcodeBatchRepository;

    @Autowired
    private QrcodeUnactivatedRepository qrcodeUnactivatedRepository;

    @Autowired
    private UploadFileService uploadFileService;

    @Autowired
    private Environment environment;

    public void generate(Long generateNumer, Long creator){

        // The domain is checked on the calling thread, so a missing or empty merchant.web.domain
        // fails the request at once instead of inside the background task.
        if(Objects.equals(environment.getProperty("merchant.web.domain"),null)||Objects.equals(environment.getProperty("merchant.web.domain"),"")){
            throw new BaseException("","商户域名配置为空，请配置商户域名配置项后再生成");
        }
        // Taken before submission, so the elapsed time logged at the end includes time spent
        // waiting in the pool queue.
        Long begin=System.currentTimeMillis();
        // Submitted with the default 180-second limit and no callback; if generation runs longer
        // the worker calls stop on the thread, and exceptions thrown here only reach the worker's
        // uncaught-exception handler.
        ExecutorUtils.submit(new Runnable() {
            @Override
            public void run() {
                LocalDateTime now = LocalDateTime.now();
                // The batch id is the 12-digit yyMMddHHmmss time followed by a random number in
                // 0..9999 padded to four digits, e.g. a random 42 becomes 0042, giving a 16-digit
                // number that fits in a Long.
                Long batchId = Long.valueOf(DateTimeFormatter.ofPattern("yyMMddHHmmss").format(now)
                        + new DecimalFormat("0000").format((int) (Math.random() * 10000)));
                QrcodeBatch qrcodeBatch = new QrcodeBatch(batchId, generateNumer, creator, QrcodeBatch.DeleteStatus.FALSE, QrcodeBatch.Status.GENERATING);
                // Saved as GENERATING before any code is made, so the batch is visible while the
                // archive is built; the finally block moves it on to success or failure.
                qrcodeBatchRepository.save(qrcodeBatch);

                // The zip is written to the process working directory under the batch id and
                // removed again in the innermost finally.
                String zipName = batchId + "." + "zip";
                log.info("===========开始批次号"+batchId+"二的维码生成=============");
                ZipArchiveOutputStream zaos = null;
                boolean completed = false;
                try {
                    File zipFile = new File(zipName);
                    zaos = new ZipArchiveOutputStream(zipFile);
                    // AsNeeded switches to Zip64 structures only when entry sizes or counts
                    // require it.
                    zaos.setUseZip64(Zip64Mode.AsNeeded);

                    for (int i = 0; i < generateNumer; i++) {
                        // The row is inserted first because its database key becomes the code
                        // number and part of the encoded URL.
                        Long qrid = qrcodeUnactivatedRepository.insert(new QrcodeUnactivated(batchId));
                        // Pads the key to ten digits, e.g. 123 becomes 0000000123; this string
                        // names the PNG entry and is the id parameter in the URL.
                        String qrcodeNumber = new DecimalFormat("0000000000").format(qrid);
                        String content = environment.getProperty("merchant.web.domain") + "/api/qrcode/activated-commit?id=" + qrcodeNumber;

                        BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE,
                                128, 128, QrcodeConstant.hints);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(32);
                        BufferedImage image = MatrixToImageWriter.toBufferedImage(bitMatrix);
                        // Keeps ImageIO from creating a temporary cache file when writing to the
                        // in-memory stream.
                        ImageIO.setUseCache(false);

                        // 流转换
                        ImageIO.write(image, "png", byteArrayOutputStream);
                        ZipArchiveEntry zipArchiveEntry = new ZipArchiveEntry(qrcodeNumber + "." + "png");
                        zaos.putArchiveEntry(zipArchiveEntry);
                        try {
                            zaos.write(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
                            zaos.closeArchiveEntry();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                        // Reloads the row just inserted so generated can record the code number
                        // and content before the full update writes them back.
                        QrcodeUnactivated qrcodeUnactivated = qrcodeUnactivatedRepository.fromId(new QrcodeUnactivatedId(qrid));
                        qrcodeUnactivated.generated(qrcodeNumber, content);
                        qrcodeUnactivatedRepository.update(qrcodeUnactivated);
                    }
                    zaos.finish();
                    // Set only after finish has written the archive's central directory, so the
                    // finally block never uploads a partial archive.
                    completed = true;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                } finally {
                    // Runs even after generation threw; only a completed archive is uploaded,
                    // otherwise the batch is marked failed. A missing file raises
                    // FileNotFoundException and takes the IOException branch, marking the batch failed.
                    try {
                        if (zaos != null) {
                            zaos.close();
                        }
                        if (completed) {
                            try (InputStream isa = new FileInputStream(new File(zipName))) {
                                UploadFlie uploadFlie = uploadFileService.upload(isa, "zip");
                                qrcodeBatch.uploadSuccess(uploadFlie.getLink());
                                qrcodeBatchRepository.update(qrcodeBatch);
                            }
                        } else {
                            qrcodeBatch.uploadFailed();
                            qrcodeBatchRepository.update(qrcodeBatch);
                        }
                    } catch (IOException e) {
                        qrcodeBatch.uploadFailed();
                        qrcodeBatchRepository.update(qrcodeBatch);
                        throw new RuntimeException(e);
                    }finally {
                        // Runs whether the upload succeeded, failed or threw, so the zip file is
                        // removed in each case.
                        new File(zipName).delete();
                        log.info("===========批次号"+batchId+"的二维码生成结束，耗时"+(System.currentTimeMillis()-begin)+"ms=============");

                    }

                }
            }
        });

    }

    public void delete(Long id){
        // The changed batch is persisted with an update rather than by removing the row.
        QrcodeBatch qrcodeBatch=qrcodeBatchRepository.fromId(new QrcodeBatchId(id));
        qrcodeBatch.delete();
        qrcodeBatchRepository.update(qrcodeBatch);
    }

}
