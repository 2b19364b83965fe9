package com.brivitra.commons.oss;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

/**
 * Stand-in for the maker's commons library class FastdfsUtils (FastDFS client). The file goes to a
 * local store: the tracker path setting names its directory (a "host:port" tracker falls back to
 * /tmp/agent-fastdfs). Returns the storage path "group1/M00/xx/uuid.ext" to append to the access
 * path.
 */
public class FastdfsUtils {

    public static String uploadFile(byte[] content, String fileName, String trackerPath) {
        String ext = fileName != null && fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String id = UUID.randomUUID().toString().replace("-", "");
        String path = "group1/M00/" + id.substring(0, 2) + "/" + id + ext;
        String root = trackerPath == null || trackerPath.isEmpty() || trackerPath.contains(":") ? "/tmp/agent-fastdfs" : trackerPath;
        Path target = Paths.get(root, path);
        try {
            Files.createDirectories(target.getParent());
            Files.write(target, content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return path;
    }
}
