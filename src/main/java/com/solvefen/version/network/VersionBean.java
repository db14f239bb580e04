package com.solvefen.version.network;

/**
 * 服务器上的最新版本
 */
public class VersionBean {

    /** 更新日志,一行一条 */
    public String body;
    /** 版本号,如 1.0.2 */
    public String number;
    /** 安装包地址 */
    public String apk_file;
    /** 0 可跳过,其它为强制更新 */
    public int is_force;
}
