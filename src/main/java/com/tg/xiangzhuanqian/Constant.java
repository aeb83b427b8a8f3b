/*
 * Holds app-wide values in public static fields; none is final, so any code can reassign them at
 * run time, and the empty strings stay in place until something sets them.
 */
package com.tg.xiangzhuanqian;

public class Constant {

    /**
     * Android platform permission names, writing external storage and reading phone state, kept
     * together in one array.
     */
    public static String[] permsPermission = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE};

    public static String VersionName = "";

    public static String SP_NAME = "readmakemoney";

    public static String SP_USER = "sp_user";

    public static String ROOT_PATH = "/";
    public static String DIR_PATH = "netprofit";
    public static String APK_NAME = "netprofit.apk";
    public static String PHONE = "13800000000";
    public static String EMAIL = "contact@mail.example";

    public static String channel = "";

    public static int TOLOGIN_REQUEST = 9999;
    public static int FROMLOGIN_RESULT = 9998;

    public static String TOKEN = "";

    public static String JPUSH_ALIAS = "prd_cas_";

    public static String WEB_URL = "http://www.app-site.example";

    public static String INVITED_CODE="INVITED_CODE";

    public static String REGISTRATION_ID = "resitrationid";

    public static String invite_code = "";
}
