package com.welnevik.yilian.mvp.entity;

/**
 * Answer of user/user/registerSms: only code and message are read.
 */
public class GetCodeModel extends BaseModel {
}
