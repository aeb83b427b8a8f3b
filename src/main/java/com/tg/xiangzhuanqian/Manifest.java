package com.tg.xiangzhuanqian;

public final class Manifest {
  /**
   * Custom permission named under the application id, required for receiving remote push.
   */
  public static final class permission {
    /**
     * Permission required to receive Remote push.
     */
    public static final String JPUSH_MESSAGE = "com.tg.xiangzhuanqian.permission.JPUSH_MESSAGE";
  }
}
