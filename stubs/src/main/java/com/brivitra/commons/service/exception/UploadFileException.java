package com.brivitra.commons.service.exception;

/** Stand-in for the maker's commons library class UploadFileException: an upload failed. */
public class UploadFileException extends RuntimeException {

    public UploadFileException() {
        super("upload failed");
    }

    public UploadFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
