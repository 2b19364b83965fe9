/*
 * Static table from a numeric pay channel id to the default (entry, type) pairs that
 * setDefaultPayConf seeds for a merchant. Each list is a fixed-size Arrays.asList, so add and
 * remove on it throw, while the map itself is an ordinary HashMap. Ids without an entry, such as
 * 2, 5 and 15, yield null from get.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.common;

import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PayConfMap {

  /**
   * Channel 1 gets both WXPAY pairs, while channel 3 below gets only MICRO_PAY.
   */
  static final List<PayConf> WeixinPayConf = Arrays.asList(
          new PayConf(PayEntry.WXPAY, PayType.SCAN_PAY),
          new PayConf(PayEntry.WXPAY, PayType.MICRO_PAY)
  );

  static final List<PayConf> WxSubConf = Arrays.asList(
          new PayConf(PayEntry.WXPAY, PayType.MICRO_PAY)
  );

  static final List<PayConf> AliPayConf = Arrays.asList(
          new PayConf(PayEntry.ALIPAY, PayType.SCAN_PAY),
          new PayConf(PayEntry.ALIPAY, PayType.MICRO_PAY)
  );

  static final List<PayConf> LklIndirectPayConf = Arrays.asList(
          new PayConf(PayEntry.CARDPAY, PayType.POS_PAY)
  );

  /**
   * Channels 7 and 9 share the same four WXPAY and ALIPAY pairs, as does channel 14.
   */
  static final List<PayConf> PufaIndirectPayConf = Arrays.asList(
          new PayConf(PayEntry.WXPAY, PayType.SCAN_PAY),
          new PayConf(PayEntry.WXPAY, PayType.MICRO_PAY),
          new PayConf(PayEntry.ALIPAY, PayType.SCAN_PAY),
          new PayConf(PayEntry.ALIPAY, PayType.MICRO_PAY)
  );

  static final List<PayConf> LklDirectPayConf = Arrays.asList(
          new PayConf(PayEntry.CARDPAY, PayType.POS_PAY)
  );

  static final List<PayConf> PufaDirectPayConf = Arrays.asList(
          new PayConf(PayEntry.WXPAY, PayType.SCAN_PAY),
          new PayConf(PayEntry.WXPAY, PayType.MICRO_PAY),
          new PayConf(PayEntry.ALIPAY, PayType.SCAN_PAY),
          new PayConf(PayEntry.ALIPAY, PayType.MICRO_PAY)
  );

  /**
   * Listed in BESTPAY order SCAN_PAY then MICRO_PAY, the order setDefaultPayConf checks and saves
   * them.
   */
  static final List<PayConf> BestPayConf = Arrays.asList(
          new PayConf(PayEntry.BESTPAY,PayType.SCAN_PAY),
          new PayConf(PayEntry.BESTPAY,PayType.MICRO_PAY)
  );

  static final List<PayConf> LbfConf = Arrays.asList(
          new PayConf(PayEntry.LBFPAY,PayType.INSTALLMENT_PAY)
  );

  static final List<PayConf> AliAuthConf = Arrays.asList(
          new PayConf(PayEntry.ALIPAY,PayType.ALI_PAY_FUND_AUTH)
  );
  
  /**
   * Channel 13 adds a fifth pair, UNIONPAY with SCAN_PAY, to the four WXPAY and ALIPAY pairs.
   */
  static final List<PayConf> LklPolyConf = Arrays.asList(
          new PayConf(PayEntry.WXPAY, PayType.SCAN_PAY),
          new PayConf(PayEntry.WXPAY, PayType.MICRO_PAY),
          new PayConf(PayEntry.ALIPAY, PayType.SCAN_PAY),
          new PayConf(PayEntry.ALIPAY, PayType.MICRO_PAY),
          new PayConf(PayEntry.UNIONPAY, PayType.SCAN_PAY)
  );

  static final List<PayConf> myBankPolyConf = Arrays.asList(
          new PayConf(PayEntry.WXPAY, PayType.SCAN_PAY),
          new PayConf(PayEntry.WXPAY, PayType.MICRO_PAY),
          new PayConf(PayEntry.ALIPAY, PayType.SCAN_PAY),
          new PayConf(PayEntry.ALIPAY, PayType.MICRO_PAY)
  );

  static final List<PayConf> chinaumsPayConf = Arrays.asList(
          new PayConf(PayEntry.CARDPAY,PayType.POS_PAY)
  );

  /**
   * Double-brace initialisation builds an anonymous HashMap subclass filled when the class loads.
   * The map is public and not wrapped, so any code can put or remove channel ids at runtime and
   * every later setDefaultPayConf call sees the change.
   */
  public static final HashMap<Integer,List<PayConf>> payConfMap = new HashMap<Integer,List<PayConf>>(){{
    put(1,WeixinPayConf);
    put(3,WxSubConf);
    put(4,AliPayConf);
    put(6,LklIndirectPayConf);
    put(7,PufaIndirectPayConf);
    put(8,LklDirectPayConf);
    put(9,PufaDirectPayConf);
    put(10,BestPayConf);
    put(11,LbfConf);
    put(12,AliAuthConf);
    put(13,LklPolyConf);
    put(14,myBankPolyConf);
    put(16,chinaumsPayConf);
  }};
}
