/*
 * Carries one uploaded file as a stream, a byte array and a name; nothing here links the stream to
 * the bytes.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.Data;

import java.io.InputStream;

@Data
public class UploadDirectRequest {

	private InputStream is;
    private byte[] file;
    private String filename;

  /**
   * Stores all three references as given, without copying the array.
   */
  public UploadDirectRequest(InputStream is, byte[] file, String filename) {
	this.is = is;
	this.file = file;
	this.filename = filename;
  }

  public UploadDirectRequest() {
  }
}
