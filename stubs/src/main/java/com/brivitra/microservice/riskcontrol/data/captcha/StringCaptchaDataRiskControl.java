package com.brivitra.microservice.riskcontrol.data.captcha;

import com.brivitra.microservice.riskcontrol.data.captcha.dto.CaptchaImageDTO;
import com.brivitra.microservice.riskcontrol.data.captcha.dto.CaptchaValidDTO;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the maker's risk-control library class StringCaptchaDataRiskControl: a 4-character
 * text captcha drawn as PNG. Codes and signatures live in Redis (string keys, 5 minutes) under the
 * client session id, through the connection of the given template.
 */
public class StringCaptchaDataRiskControl implements CaptchaDataRiskControl {

    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final long TTL_MINUTES = 5;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final StringRedisTemplate redis;
    private final String sessionId;

    public StringCaptchaDataRiskControl(RedisTemplate redisTemplate, String sessionId) {
        this.redis = new StringRedisTemplate(redisTemplate.getConnectionFactory());
        this.sessionId = sessionId;
    }

    @Override
    public CaptchaImageDTO getCaptchaImage() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        redis.opsForValue().set(codeKey(token), code.toString(), TTL_MINUTES, TimeUnit.MINUTES);
        return new CaptchaImageDTO(Base64.getEncoder().encodeToString(draw(code.toString())), token);
    }

    @Override
    public CaptchaValidDTO valid(String token, String code) {
        if (token == null || code == null) {
            return new CaptchaValidDTO(false, null);
        }
        String key = codeKey(token);
        String expected = redis.opsForValue().get(key);
        redis.delete(key);
        if (expected == null || !expected.equalsIgnoreCase(code.trim())) {
            return new CaptchaValidDTO(false, null);
        }
        String sig = UUID.randomUUID().toString().replace("-", "");
        redis.opsForValue().set(sigKey(), sig, TTL_MINUTES, TimeUnit.MINUTES);
        return new CaptchaValidDTO(true, sig);
    }

    @Override
    public boolean validSig(String sig) {
        String expected = redis.opsForValue().get(sigKey());
        if (expected == null) {
            throw new IllegalStateException("no solved captcha for session " + sessionId);
        }
        redis.delete(sigKey());
        return expected.equals(sig);
    }

    private String codeKey(String token) {
        return "captcha:code:" + sessionId + ":" + token;
    }

    private String sigKey() {
        return "captcha:sig:" + sessionId;
    }

    private static byte[] draw(String code) {
        int width = 100;
        int height = 40;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, height);
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
                g.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(height), RANDOM.nextInt(width), RANDOM.nextInt(height));
            }
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            for (int i = 0; i < code.length(); i++) {
                g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
                g.drawString(String.valueOf(code.charAt(i)), 10 + i * 22, 30);
            }
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
