package com.brivitra.commons.service;

import com.brivitra.commons.service.dto.UploadFlie;
import com.brivitra.commons.service.exception.UploadFileException;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Stand-in for the maker's commons library bean UploadFileService (file storage on OSS). Files are
 * kept under the directory of setting upload.store.dir with key "yyyyMMdd/uuid.suffix"; links are
 * setting upload.access.url + key, and a stored file is read back by its key.
 */
@Service
public class UploadFileService {

    @Value("${upload.store.dir:/tmp/agent-upload}")
    private String storeDir;

    @Value("${upload.access.url:}")
    private String accessUrl;

    public UploadFlie upload(InputStream in, String suffix) {
        String ext = suffix == null ? "" : suffix.startsWith(".") ? suffix : "." + suffix;
        String key = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        Path target = Paths.get(storeDir, key);
        try {
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UploadFileException("cannot store " + key, e);
        }
        UploadFlie file = new UploadFlie();
        file.setKey(key);
        file.setLink(key);
        file.setPreviewLink(getSingleUrl(key));
        return file;
    }

    /** The link of one stored key; null for an empty key. */
    public String getSingleUrl(String key) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        if (key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        return accessUrl + key;
    }

    /** The links of keys separated by separator, joined with the same separator. */
    public String getMultiUrl(String keys, String separator) {
        if (StringUtils.isEmpty(keys)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String key : keys.split(java.util.regex.Pattern.quote(separator))) {
            if (StringUtils.isEmpty(key)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(getSingleUrl(key));
        }
        return sb.toString();
    }

    public String getDownloadUrl(String key) {
        return getSingleUrl(key);
    }

    /** The stored file of a key (e.g. a WeChat Pay certificate); UploadFileException when it is absent. */
    public File getWxOSSFile(String key) {
        File file = Paths.get(storeDir, key).toFile();
        if (!file.isFile()) {
            throw new UploadFileException("no stored file " + key, null);
        }
        return file;
    }
}
