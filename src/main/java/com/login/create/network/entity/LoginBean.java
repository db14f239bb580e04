package com.login.create.network.entity;

/**
 * <pre>
 *      desc  : 登录和上传凭证的返回
 * </pre>
 * Login answers with the user's token; the upload-token request answers with an upload token and
 * the domain the uploaded files are served from.
 */

public class LoginBean {
    public String token;
    /**
     * Base of the URL that upload2QiNiu returns; a missing trailing slash is added there.
     */
    public String domain;
}
