package com.welnevik.yilian.mvp.entity;

/**
 * Result type of the health detail screens' PutBoolView.
 */
public class ProposalModel extends BaseModel {
}
