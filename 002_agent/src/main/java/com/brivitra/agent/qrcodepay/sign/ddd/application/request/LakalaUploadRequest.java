/*
 * Carries an upload's content, either as a stream or as a byte array, together with its file name.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.InputStream;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LakalaUploadRequest {

    /**
     * Held by reference; the no-args constructor leaves it null, and nothing here reads or closes
     * it.
     */
    private InputStream is;

    private byte[] file;

    private String filename;
}
