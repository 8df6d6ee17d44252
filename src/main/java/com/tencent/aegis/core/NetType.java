/*
 * Network kinds, each with a fixed int code from getValue; other, code 100, is the fallback
 * AegisUserConfig uses for null.
 */
package com.tencent.aegis.core;

public enum NetType {
  wifi(1),
  net2g(2),
  net3g(3),
  net4g(4),
  net5g(5),
  net6g(6),
  other(100);

  NetType(int value) {
    this.value = value;
  }

  private int value;

  public final int getValue() {
    return this.value;
  }


}
