/*
 * Builds a login verification picture and its answer together. A 90 by 32 RGB image is filled
 * white and crossed by 8 random lines, then 4 characters from a fixed alphabet are drawn on it.
 * The same characters are returned as text with the image in a CodeImage, so the caller can keep
 * the text and send the picture.
 */
package com.brivitra.agent.common.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;

/**
 * Image verification code for the login page: 4 random characters drawn with noise lines.
 */
public class CodeImageUtil {

    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int WIDTH = 90;
    private static final int HEIGHT = 32;

    public static CodeImage getCodeImage() {
        StringBuilder code = new StringBuilder();
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, WIDTH, HEIGHT);
            // Noise lines use channel values below 220, which keeps them visible on the white
            // background.
            for (int i = 0; i < 8; i++) {
                g.setColor(new Color(RANDOM.nextInt(220), RANDOM.nextInt(220), RANDOM.nextInt(220)));
                g.drawLine(RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT), RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT));
            }
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
            for (int i = 0; i < 4; i++) {
                char c = CHARS.charAt(RANDOM.nextInt(CHARS.length()));
                code.append(c);
                // Characters get darker colours, below 120 per channel. They are placed at x = 8 +
                // i*20, which gives 8, 28, 48 and 68, on baseline 24 of the 32-pixel height.
                g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
                g.drawString(String.valueOf(c), 8 + i * 20, 24);
            }
        } finally {
            // Released in finally, so the graphics context is freed even when drawing throws.
            g.dispose();
        }
        return new CodeImage(code.toString(), image);
    }

    public static class CodeImage {
        private final String code;
        private final BufferedImage image;

        public CodeImage(String code, BufferedImage image) {
            this.code = code;
            this.image = image;
        }

        public String getCode() {
            return code;
        }

        public BufferedImage getImage() {
            return image;
        }
    }
}
