package com.welnevik.yilian.mvp.entity;

/**
 * Answer of the Retrofit save calls (step, sleep, target, profile, family ...): code and message.
 */
public class PutStepModel extends BaseModel {
}
